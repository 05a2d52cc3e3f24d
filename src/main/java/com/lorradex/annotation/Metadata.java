package com.lorradex.annotation;

/** Build metadata that the SDK's classes carry; one annotation for the names meta, oeo, com.app.meta and com.adsdk.meta. */
public @interface Metadata {
   int[] value() default {};

   int[] data() default {};

   int[] values() default {};

   int[] mv() default {};

   int[] codes() default {};

   int[] ids() default {};

   int[] bytes() default {};

   int[] version() default {};
}
