/*
 * Marker with no members, kept at runtime so reflection can see it.
 */
package com.norbenor.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CheckLogin {
}
