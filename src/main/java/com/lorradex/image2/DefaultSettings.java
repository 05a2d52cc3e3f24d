/*
 * Empty Marker implementation that ImageManager falls back to when the config supplies no
 * settings.
 */
package com.lorradex.image2;

import com.lorradex.annotation.ClassTag;
import com.lorradex.loader.Marker;

@ClassTag(value = {0, 1, 130, 54})
public class DefaultSettings implements Marker {
}
