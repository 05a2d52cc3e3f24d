/*
 * Holds effect settings (a JSON object, an effect handler, scale, weight, an enabled flag and a
 * count) as an AdConfig built through the nested Builder. Callers chain the Builder's setters,
 * then call build or buildConfig, which pass the builder to the Options constructor; it copies
 * each value through the Builder's static accessors after the AdConfig constructor has handled the
 * same builder. Later setter calls change only the builder, not an Options already built, though
 * the JSONObject and handler references are shared rather than copied.
 */
package com.lorradex.view.effect;

import com.lorradex.ads.AdConfig;
import com.lorradex.core.EffectHandler;
import com.lorradex.annotation.Metadata;

import org.json.JSONObject;

@Metadata(
    data = {0, 1, 703, 58}
)
public class Options extends AdConfig {

   public JSONObject json;
   public EffectHandler handler;
   public float scale;
   public float weight;
   public boolean enabled;
   // The initializer 3 is replaced in the constructor by the builder's count, so it holds only
   // until that assignment; a builder whose setCount was never called gives 0.
   public int count = 3;


   public Options(Options.Builder builder) {
      super(builder);
      this.json = Options.Builder.getJson(builder);
      this.handler = Options.Builder.getHandler(builder);
      this.scale = Options.Builder.getScale(builder);
      this.weight = Options.Builder.getWeight(builder);
      this.enabled = Options.Builder.isEnabled(builder);
      this.count = Options.Builder.getCount(builder);
   }

   public JSONObject getJson() {
      return this.json;
   }

   public int getCount() {
      return this.count;
   }

   public float getScale() {
      return this.scale;
   }

   public float getWeight() {
      return this.weight;
   }

   public EffectHandler getHandler() {
      return this.handler;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   @Metadata(
      data = {0, 1, 703, 120}
   )
   public static class Builder extends AdConfig.Builder {

      public JSONObject json;
      public float weight;
      public float scale;
      public boolean enabled;
      public EffectHandler handler;
      // Starts at 0, unlike Options.count, because Java defaults an uninitialized int field to 0.
      public int count;


      public static JSONObject getJson(Options.Builder builder) {
         return builder.json;
      }

      public static EffectHandler getHandler(Options.Builder builder) {
         return builder.handler;
      }

      public static float getScale(Options.Builder builder) {
         return builder.scale;
      }

      public static float getWeight(Options.Builder builder) {
         return builder.weight;
      }

      public static boolean isEnabled(Options.Builder builder) {
         return builder.enabled;
      }

      public static int getCount(Options.Builder builder) {
         return builder.count;
      }

      @Override
      public AdConfig buildConfig() {
         return build();
      }

      public Options build() {
         return new Options(this);
      }

      public Options.Builder setJson(JSONObject json) {
          this.json = json;
         return this;
      }

      public Options.Builder setHandler(EffectHandler handler) {
          this.handler = handler;
         return this;
      }

      public Options.Builder setWeight(float weight) {
          this.weight = weight;
         return this;
      }

      public Options.Builder setEnabled(boolean enabled) {
          this.enabled = enabled;
         return this;
      }

      public Options.Builder setScale(float scale) {
          this.scale = scale;
         return this;
      }

      public Options.Builder setCount(int count) {
          this.count = count;
         return this;
      }
   }
}
