/*
 * Two on/off switches stored as ints, where only the value 1 counts as on, plus a JSON form of
 * both. Both start at 1, so a new instance reports both as on.
 */
package com.lorradex.ad;

import org.json.JSONObject;

import com.lorradex.annotation.Metadata;
import com.lorradex.log.AdLogger;

@Metadata(values = {0, 1, 163, 327})
public class Switches {
    public int highlight = 1;
    public int active = 1;

    public Switches() {
    }

    public void setHighlight(int _highlight) {
        this.highlight = _highlight;
    }

    public void setActive(int _active) {
        this.active = _active;
    }

    // Any value other than 1, including 2 or a negative number, reads as off.
    public boolean isHighlight() {
        if (this.highlight == 1) return true;
        return false;
    }

    public boolean isActive() {
        if (this.active == 1) return true;
        return false;
    }

    // A failed put is logged and the object is still returned, possibly without one of its keys.
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("ah", this.highlight);
            obj.put("am", this.active);
        } catch (Exception exec) {
            AdLogger.log(exec.toString());
        }
        return obj;
    }
}
