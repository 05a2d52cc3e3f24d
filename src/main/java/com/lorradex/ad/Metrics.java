/*
 * Plain holder of counters, time-like longs, flags and labels, with no logic beyond field access.
 * All fields are public, so the accessor methods and direct field access read and write the same
 * state interchangeably. No setter checks its argument, so negative, zero or null values are
 * stored as given. Numeric fields start at zero, references at null and booleans at false, except
 * visible, which starts true, and version, which starts at 1. Nothing here computes one field from
 * another, so values such as duration and the start and end pair stay consistent only if callers
 * keep them so.
 */
package com.lorradex.ad;

import org.json.JSONObject;

import com.lorradex.annotation.Metadata;

@Metadata(values = {0, 1, 163, 1897})
public class Metrics {
    // Every long and int here starts at zero, so a zero read back cannot tell an unset field apart
    // from a stored zero.
    public long startTime;
    public long duration;
    public long lastUpdate;
    // Held as a long here, unlike the String session id on Event, so the two cannot be assigned to
    // each other directly.
    public long sessionId;
    public int level;
    // Stays null until setExtras is called, so callers of getExtras must handle null.
    public JSONObject extras;
    public int count;
    public long expireTime;
    public long offset;
    public long created;
    public double ratio;
    public long total;
    public long elapsed;
    public long start;
    public long end;
    public String name;
    public String title;
    public long mark;
    public int status;
    public int code;
    public long base;
    public int priority;
    public long deadline;
    public long window;
    public long sum;
    public long peak;
    public int flags;
    public long key;
    public long rate;
    public boolean enabled;
    public boolean flagged;
    public long limit;
    public long span;
    // Starts false explicitly, matching the default every other boolean here gets.
    public boolean paused = false;
    // The only boolean that starts true, so a fresh instance reports isVisible() as true until
    // setVisible(false) is called.
    public boolean visible = true;
    // Starts at 1 rather than zero, so getVersion on a new instance returns 1.
    public int version = 1;

    public Metrics() {
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getOffset() {
        return this.offset;
    }

    public int getCount() {
        return this.count;
    }

    public long getDuration() {
        return this.duration;
    }

    public int getFlags() {
        return this.flags;
    }

    public long getWindow() {
        return this.window;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public long getPeak() {
        return this.peak;
    }

    public long getEnd() {
        return this.end;
    }

    public int getStatus() {
        return this.status;
    }

    public long getStart() {
        return this.start;
    }

    public long getRate() {
        return this.rate;
    }

    public long getLimit() {
        return this.limit;
    }

    // Returns the stored object itself, so changes made to it by the caller show up in this
    // instance too.
    public JSONObject getExtras() {
        return this.extras;
    }

    public double getRatio() {
        return this.ratio;
    }

    public String getTitle() {
        return this.title;
    }

    public long getTotal() {
        return this.total;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getCode() {
        return this.code;
    }

    public long getSpan() {
        return this.span;
    }

    public long getCreated() {
        return this.created;
    }

    // Setters store their argument directly with no range check; for example setOffset(-5) leaves
    // getOffset() returning -5.
    public void setOffset(long _offset) {
        this.offset = _offset;
    }

    public void setSum(long _sum) {
        this.sum = _sum;
    }

    public void setCount(int _count) {
        this.count = _count;
    }

    public void setDeadline(long _deadline) {
        this.deadline = _deadline;
    }

    public void setSpan(long _span) {
        this.span = _span;
    }

    public void setFlags(int _flags) {
        this.flags = _flags;
    }

    public void setBase(long _base) {
        this.base = _base;
    }

    public void setLastUpdate(long _lastUpdate) {
        this.lastUpdate = _lastUpdate;
    }

    public void setStart(long _start) {
        this.start = _start;
    }

    public void setStatus(int _status) {
        this.status = _status;
    }

    public void setElapsed(long _elapsed) {
        this.elapsed = _elapsed;
    }

    public void setKey(long _key) {
        this.key = _key;
    }

    public void setCreated(long _created) {
        this.created = _created;
    }

    public void setDuration(long _duration) {
        this.duration = _duration;
    }

    public void setSessionId(long _sessionId) {
        this.sessionId = _sessionId;
    }

    public void setRate(long _rate) {
        this.rate = _rate;
    }

    public void setPeak(long _peak) {
        this.peak = _peak;
    }

    public void setPriority(int _priority) {
        this.priority = _priority;
    }

    public void setCode(int _code) {
        this.code = _code;
    }

    public void setExpireTime(long _expireTime) {
        this.expireTime = _expireTime;
    }

    public void setMark(long _mark) {
        this.mark = _mark;
    }

    // Overwrites the starting value of 1 with no check, so zero or a negative version is accepted.
    public void setVersion(int _version) {
        this.version = _version;
    }

    public void setWindow(long _window) {
        this.window = _window;
    }

    public void setEnd(long _end) {
        this.end = _end;
    }

    public void setTotal(long _total) {
        this.total = _total;
    }

    public void setLevel(int _level) {
        this.level = _level;
    }

    public void setStartTime(long _startTime) {
        this.startTime = _startTime;
    }

    public void setLimit(long _limit) {
        this.limit = _limit;
    }

    // Any double is stored, including NaN or values outside zero to one; nothing here bounds the
    // ratio.
    public void setRatio(double _ratio) {
        this.ratio = _ratio;
    }

    public void setFlagged(boolean _flagged) {
        this.flagged = _flagged;
    }

    public void setName(String _name) {
        this.name = _name;
    }

    public void setTitle(String _title) {
        this.title = _title;
    }

    public void setEnabled(boolean _enabled) {
        this.enabled = _enabled;
    }

    // Keeps the caller's reference, so the caller and this instance share one JSON object after
    // the call.
    public void setExtras(JSONObject _extras) {
        this.extras = _extras;
    }

    public void setVisible(boolean _visible) {
        this.visible = _visible;
    }

    // Returns 1 unless setVersion has been called.
    public int getVersion() {
        return this.version;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public String getName(){
       return this.name;
    }

    public long getDeadline(){
       return this.deadline;
    }

    public int getLevel(){
       return this.level;
    }

    public boolean isVisible(){
       return this.visible;
    }

    public long getElapsed(){
       return this.elapsed;
    }

    public long getLastUpdate(){
       return this.lastUpdate;
    }

    public boolean isEnabled(){
       return this.enabled;
    }

    public long getKey(){
       return this.key;
    }

    public long getBase(){
       return this.base;
    }

    public boolean isFlagged(){
       return this.flagged;
    }

    // Reads whatever setSum last stored; nothing here adds values into sum.
    public long getSum(){
       return this.sum;
    }

}
