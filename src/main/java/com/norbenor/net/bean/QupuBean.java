/*
 * Serializable and without fields, so it can travel in Intent extras.
 */
package com.norbenor.net.bean;

import java.io.Serializable;

public class QupuBean implements Serializable {
}
