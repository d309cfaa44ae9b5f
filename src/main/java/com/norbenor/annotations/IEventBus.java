/*
 * Runtime marker, inherited by subclasses, that makes BaseActivity register the activity with
 * EventBus.
 */
package com.norbenor.annotations;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface IEventBus {
}
