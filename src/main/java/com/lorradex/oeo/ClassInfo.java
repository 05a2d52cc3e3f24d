package com.lorradex.oeo;

/** Build metadata that the SDK's classes carry. */
public @interface ClassInfo {
   int[] value() default {};
}
