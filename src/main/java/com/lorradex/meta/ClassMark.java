package com.lorradex.meta;

/** Build metadata that the SDK's classes carry. */
public @interface ClassMark {
   int[] value() default {};
}
