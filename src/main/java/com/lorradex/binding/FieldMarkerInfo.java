package com.lorradex.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The key a field is bound from, and where the value comes from (source or scope). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldMarkerInfo {
    String key();

    String source() default "";

    String scope() default "";
}
