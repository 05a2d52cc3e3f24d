package com.lorradex.ook;

/** A byte range of a task's file: start, current write offset and end (-1 = to the end). */
public class SegmentInfo {
    private final int id;
    private final int index;
    private final long start;
    private final long end;
    private volatile long current;

    public SegmentInfo(int id, int index, long start, long end) {
        this.id = id;
        this.index = index;
        this.start = start;
        this.end = end;
        this.current = start;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }
}
