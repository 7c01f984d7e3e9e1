/*
 * Maps each alarm choice to a fixed int code for storage and back again, using a static lookup
 * table that is filled once when the enum class is initialised.
 */
package com.garmemex.kindwoodapp.persistent.prefs;

import java.util.HashMap;
import java.util.Map;

public enum PrayerAlarmSetting {
    DEFAULT(0),
    SILENT(1),
    SHORT_ADHAN(2),
    LONG_ADHAN(3);

    private static Map<Integer, PrayerAlarmSetting> map = new HashMap<>();

    static {
        for (PrayerAlarmSetting setting : PrayerAlarmSetting.values()) {
            map.put(setting.value, setting);
        }
    }

    private int value;

    PrayerAlarmSetting(int value) {
        this.value = value;
    }

    /**
     * Looks the code up in the table; a code with no constant, such as 7, returns null.
     */
    public static PrayerAlarmSetting valueOf(int value) {
        return map.get(value);
    }

    public int getValue() {
        return value;
    }
}
