/*
 * Defines the SQLite table for dated prayer timings of a masjid, with one constant per column and
 * a CREATE TABLE statement assembled from them. Each prayer has a pair of columns with _a and _i
 * suffixes, while sunrise and sunset have one column each.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

public interface PrayerTimingsMonthlyContract extends BaseColumns {
    /**
     * The table and statement constants are named TABLE_PRAYER_MONTHLY and
     * CREATE_TABLE_PRAYER_MONTHLY, not the TABLE_NAME and CREATE_TABLE used by most other
     * contracts.
     */
    String TABLE_PRAYER_MONTHLY = "tbl_prayer_monthly";
    String COLUMN_ID = "id";
    String COLUMN_MASJID_ID = "masjid_id";
    /**
     * The date and all times are TEXT, so ORDER BY and range filters compare them as strings. For
     * example, 05:30 sorts before 12:15, but 5:30 sorts after 12:15 because '5' is greater than
     * '1'.
     */
    String COLUMN_DATE = "prayer_date";
    String COLUMN_FAJR_A = "prayer_fajr_a";
    String COLUMN_FAJR_I = "prayer_fajr_i";
    String COLUMN_SUNRISE = "prayer_sunrise";
    String COLUMN_DAHUR_A = "prayer_dahur_a";
    String COLUMN_DAHUR_I = "prayer_dahur_i";
    String COLUMN_ASAR_A = "prayer_asar_a";
    String COLUMN_ASAR_I = "prayer_asar_i";
    String COLUMN_MAGRIB_A = "prayer_magrib_a";
    String COLUMN_MAGRIB_I = "prayer_magrib_i";
    String COLUMN_SUNSET = "prayer_sunset";
    String COLUMN_ISHA_A = "prayer_isha_a";
    String COLUMN_ISHA_I = "prayer_isha_i";
    String COLUMN_CREATED_AT = "created_at";
    String COLUMN_UPDATED_AT = "updated_at";
    String CREATE_TABLE_PRAYER_MONTHLY = "CREATE TABLE "+TABLE_PRAYER_MONTHLY+"("+_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            +COLUMN_ID+" BIGINT,"
            +COLUMN_MASJID_ID+" BIGINT,"
            +COLUMN_DATE+" TEXT,"
            +COLUMN_FAJR_A+" TEXT,"
            +COLUMN_FAJR_I+" TEXT,"
            +COLUMN_SUNRISE+" TEXT,"
            +COLUMN_DAHUR_A+" TEXT,"
            +COLUMN_DAHUR_I+" TEXT,"
            +COLUMN_ASAR_A+" TEXT,"
            +COLUMN_ASAR_I+" TEXT,"
            +COLUMN_MAGRIB_A+" TEXT,"
            +COLUMN_MAGRIB_I+" TEXT,"
            +COLUMN_SUNSET+" TEXT,"
            +COLUMN_ISHA_A+" TEXT,"
            +COLUMN_ISHA_I+" TEXT,"
            +COLUMN_CREATED_AT+" TEXT,"
            +COLUMN_UPDATED_AT+" TEXT"
            +")";
}
