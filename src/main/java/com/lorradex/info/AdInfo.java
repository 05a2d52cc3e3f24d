/*
 * Holds one ad's descriptive values (text fields, size, timestamp and an extra JSONObject)
 * together with a countable flag, in public fields with getters. Builder collects the same values
 * through chainable setters, and build() copies them into a fresh AdInfo through the static
 * setters. countable is not part of the builder, so it stays false on built objects until it is
 * set directly.
 */
package com.lorradex.info;

import com.lorradex.annotation.Metadata;

import org.json.JSONObject;

@Metadata(codes = {0, 1, 411, 36})
public class AdInfo {
  public JSONObject extra;

  public String title;

  public int height;
  
  public long timestamp;
  
  public int width;

  public String type;

  public String url;
  
  // The static setters take the target explicitly and return the value just stored, so an
  // assignment can be used as an expression; a null adInfo throws NullPointerException.
  public static int setHeight(AdInfo adInfo, int height) {
    return adInfo.height = height;
  }
  
  public static long setTimestamp(AdInfo adInfo, long timestamp) {
    return adInfo.timestamp = timestamp;
  }
  
  public static int setWidth(AdInfo adInfo, int width) {
    return adInfo.width = width;
  }

  public static String setType(AdInfo adInfo, String type) {
    return adInfo.type = type;
  }

  public static String setUrl(AdInfo adInfo, String url) {
    return adInfo.url = url;
  }

  public static String setTitle(AdInfo adInfo, String title) {
    return adInfo.title = title;
  }

  public static JSONObject setExtra(AdInfo adInfo, JSONObject extra) {
    return adInfo.extra = extra;
  }

  public String getType() {
    return this.type;
  }

  public String getUrl() {
    return this.url;
  }

  public String getTitle() {
    return this.title;
  }

  // Set for ads whose impressions count; CounterHelper adds only for these.
  public boolean countable;

  public boolean isCountable() {
    return this.countable;
  }

  public JSONObject getExtra() {
    return this.extra;
  }
  
  public int getHeight() {
    return this.height;
  }
  
  public long getTimestamp() {
    return this.timestamp;
  }
  
  public int getWidth() {
    return this.width;
  }
  
  // Each setter returns this for chaining, and the last call for a field wins. Fields never set
  // reach build() as null for the strings and extra, and as 0 for width, height and timestamp.
  @Metadata(codes = {0, 1, 411, 41})
  public static class Builder {
    public JSONObject extra;

    public String title;
    
    public int height;
    
    public long timestamp;
    
    public String type;
    
    public String url;
    
    public int width;
    
    // Each call creates a new AdInfo, so one builder can produce several instances. Those
    // instances all hold the same extra JSONObject reference, not copies of it.
    public AdInfo build() {
      AdInfo adInfo = new AdInfo();
      AdInfo.setTitle(adInfo, this.title);
      AdInfo.setUrl(adInfo, this.url);
      AdInfo.setType(adInfo, this.type);
      AdInfo.setWidth(adInfo, this.width);
      AdInfo.setHeight(adInfo, this.height);
      AdInfo.setTimestamp(adInfo, this.timestamp);
      AdInfo.setExtra(adInfo, this.extra);
      return adInfo;
    }
    
    public Builder setExtra(JSONObject extra) {
      this.extra = extra;
      return this;
    }
    
    public Builder setHeight(int height) {
      this.height = height;
      return this;
    }
    
    public Builder setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }
    
    public Builder setType(String type) {
      this.type = type;
      return this;
    }
    
    public Builder setUrl(String url) {
      this.url = url;
      return this;
    }
    
    public Builder setWidth(int width) {
      this.width = width;
      return this;
    }
    
    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }
  }
}
