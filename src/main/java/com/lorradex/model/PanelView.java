package com.lorradex.model;

/**
 * The renderer of a view-side ad.
 */
public interface PanelView {
}
