/*
 * Mutable holder for a slot's label, index, level and status; level and status have setters but no
 * getters, so they are read through the public fields.
 */
package com.lorradex.ad;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 163, 79})
public class Slot {
    public String label;
    public int index;
    public int level;
    public int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIndex() {
        return this.index;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
