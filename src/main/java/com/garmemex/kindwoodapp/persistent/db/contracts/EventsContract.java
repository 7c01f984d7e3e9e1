/*
 * Defines the SQLite table caching events, with each column name as a constant and a CREATE TABLE
 * statement built from them.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

public interface EventsContract extends BaseColumns {

    String TABLE_NAME = "tbl_events";

    String COLUMN_ID = "id";
    String COLUMN_MASJID_ID = "masjid_id";
    String COLUMN_CREATED_BY = "created_by";
    String COLUMN_IMAGE = "image";
    String COLUMN_TITLE = "title";
    String COLUMN_DESCRIPTION = "description";
    String COLUMN_SEATS = "seats";
    String COLUMN_IS_RESERVABLE = "is_reservable";
    String COLUMN_IS_REMINDED = "is_reminded";
    String COLUMN_EVENT_TYPE = "event_type";
    String COLUMN_ORGANIZE_BY = "organize_by";
    String COLUMN_FROM_DATE = "from_date";
    String COLUMN_TO_DATE = "to_date";
    String COLUMN_CREATED_AT = "created_at";
    String COLUMN_UPDATED_AT = "updated_at";
    String COLUMN_SUBSCRIBERS_COUNT = "subscribers_count";

    /**
     * _ID is a local autoincrementing key, while the server id in COLUMN_ID has no uniqueness
     * constraint, so storing the same event twice keeps two rows. Dates and times are stored as
     * TEXT, and flags such as is_reservable and is_reminded are stored as BIGINT numbers, so
     * readers must parse or compare them accordingly.
     */
    String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_ID + " BIGINT,"
            + COLUMN_MASJID_ID + " BIGINT,"
            + COLUMN_CREATED_BY + " BIGINT,"
            + COLUMN_IMAGE + " TEXT,"
            + COLUMN_TITLE + " TEXT,"
            + COLUMN_DESCRIPTION + " TEXT,"
            + COLUMN_SEATS + " BIGINT,"
            + COLUMN_IS_RESERVABLE + " BIGINT,"
            + COLUMN_IS_REMINDED + " BIGINT,"
            + COLUMN_EVENT_TYPE + " BIGINT,"
            + COLUMN_ORGANIZE_BY + " TEXT,"
            + COLUMN_FROM_DATE + " TEXT,"
            + COLUMN_TO_DATE + " TEXT,"
            + COLUMN_CREATED_AT + " TEXT,"
            + COLUMN_UPDATED_AT + " TEXT,"
            + COLUMN_SUBSCRIBERS_COUNT + " BIGINT"
            + ")";
}
