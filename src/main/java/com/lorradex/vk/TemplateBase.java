package com.lorradex.vk;

import com.lorradex.ad.AdData;

/** A source of native-ad layout templates: picks the template JSON for an ad, scene and style. */
public abstract class TemplateBase {
    public abstract String resolve(AdData adData, int sceneId, int style);
}
