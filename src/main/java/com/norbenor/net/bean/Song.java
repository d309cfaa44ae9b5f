/*
 * Serializable bean with no fields that can travel in an Intent or Bundle.
 */
package com.norbenor.net.bean;

import java.io.Serializable;

public class Song implements Serializable {
}
