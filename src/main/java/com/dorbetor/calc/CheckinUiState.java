package com.dorbetor.calc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The strategies' AB state: the known AB value of each strategy id, and the last JSON result kept
 * for an id. An AB value packs the group and the conf info: group * 100 + conf info (203 is group 2,
 * conf info 3).
 */
public final class CheckinUiState {
    public static final Map<String, Integer> abGroups = new ConcurrentHashMap<>();
    public static final Map<String, String> jsonCache = new ConcurrentHashMap<>();

    private CheckinUiState() {
    }

    public static int getGroup(int abValue) {
        return abValue / 100;
    }

    public static int getConfInfo(int abValue) {
        return abValue % 100;
    }
}
