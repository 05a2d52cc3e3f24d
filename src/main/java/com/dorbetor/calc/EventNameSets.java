/*
 * Two fixed event-name sets for membership tests: blankEvents has a single entry, and actionEvents
 * has eight names such as play_start and dislike. Both are unmodifiable, so adding to them throws.
 */
package com.dorbetor.calc;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@com.lorradex.annotation.Metadata(data = {0, 1, 260, 57})
public class EventNameSets {
    public static final Set<String> blankEvents = Collections.unmodifiableSet(new HashSet(Arrays.asList("")));
    public static final Set<String> actionEvents = Collections.unmodifiableSet(new HashSet(Arrays.asList("dislike", "play_start", "customer_play_start", "play_30p", "play_over", "feed_over", "customer_feed_over", "stay_page")));
}
