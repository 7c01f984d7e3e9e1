/*
 * Defines the SQLite table holding Friday prayer timings per masjid and date, with up to three
 * adhan and three iqama times stored as TEXT.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

public interface FridayPrayerTimingsContract extends BaseColumns {

    String TABLE_FIRDAY_PRAYER = "tbl_friday_prayer_timings";

    String COLUMN_ID = "id";
    String COLUMN_MASJID_ID = "masjid_id";
    String COLUMN_DATE = "prayer_date";
    String COLUMN_ADHAN_TIME_ONE = "adhan_time1";
    String COLUMN_ADHAN_TIME_TWO = "adhan_time2";
    String COLUMN_ADHAN_TIME_THREE = "adhan_time3";
    String COLUMN_IQAMA_TIME_ONE = "iqama_time_1";
    String COLUMN_IQAMA_TIME_TWO = "iqama_time2";
    String COLUMN_IQAMA_TIME_THREE = "iqama_time3";
    String COLUMN_CREATED_AT = "created_at";
    String COLUMN_UPDATED_AT = "updated_at";

    /**
     * Columns are created in iqama-then-adhan pairs, not in the order the constants are declared,
     * so code that reads a cursor by position rather than by name must follow this order. _ID is a
     * local autoincrement key, and COLUMN_ID carries no uniqueness constraint.
     */
    String CREATE_TABLE__FRIDAY_PRAYER = "CREATE TABLE " + TABLE_FIRDAY_PRAYER + "("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_ID + " BIGINT,"
            + COLUMN_MASJID_ID + " BIGINT,"
            + COLUMN_DATE + " TEXT,"
            + COLUMN_IQAMA_TIME_ONE + " TEXT,"
            + COLUMN_ADHAN_TIME_ONE + " TEXT,"
            + COLUMN_IQAMA_TIME_TWO + " TEXT,"
            + COLUMN_ADHAN_TIME_TWO + " TEXT,"
            + COLUMN_IQAMA_TIME_THREE + " TEXT,"
            + COLUMN_ADHAN_TIME_THREE + " TEXT,"
            + COLUMN_CREATED_AT + " TEXT,"
            + COLUMN_UPDATED_AT + " TEXT"
            + ")";
}
