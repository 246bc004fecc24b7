/*
 * Field annotation holding a view id, kept at run time for reflection; the value is -1 when none
 * is given.
 */
package com.zenvaro.yswb.peking.activity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ViewId {
    int value() default -1;
}
