package com.lorradex.xaf;

import com.lorradex.info.AdInfo;
import com.lorradex.oeo.ClassInfo;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Adds to a counter only for ads that are counted.
 */
@ClassInfo(value = {0, 1, 2381, 47})
public class CounterHelper {

    // Does nothing for a null counter, a null ad, or an ad whose isCountable() is false.
    public static void addCount(AtomicLong counter, int delta, AdInfo adItem) {
        if (adItem != null && adItem.isCountable() && counter != null) {
            counter.getAndAdd(delta);
        }
    }

    public CounterHelper() {
        super();
    }
}
