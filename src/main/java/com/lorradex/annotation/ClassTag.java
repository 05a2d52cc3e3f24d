package com.lorradex.annotation;

/** Build metadata that the SDK's classes carry. */
public @interface ClassTag {
   int[] value() default {};
}
