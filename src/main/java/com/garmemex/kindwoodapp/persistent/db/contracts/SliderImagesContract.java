/*
 * Defines the home_slider_images SQLite table, with column-name constants and a CREATE TABLE
 * statement built from them.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

/**
 * This interface does not extend BaseColumns, so _ID comes from BaseColumns explicitly. The table
 * name also lacks the tbl_ prefix used by most other tables here.
 */
public interface SliderImagesContract {
    String TABLE_NAME = "home_slider_images";
    String COLUMN_ID="id";
    String COLUMN_MASJID_ID="masjid_id";
    String COLUMN_FILENAME="filename";
    String COLUMN_MIME="mime";
    String COLUMN_ORIGINAL_FILENAME="original_filename";
    String COLUMN_URL="url";
    String COLUMN_TYPE="type";
    String COLUMN_CREATED_AT="created_at";
    String COLUMN_UPDATED_AT="updated_at";
    String CREATE_TABLE="CREATE TABLE "+TABLE_NAME+"("+
            BaseColumns._ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+
            COLUMN_ID + " BIGINT,"+
            COLUMN_MASJID_ID + " BIGINT,"+
            COLUMN_FILENAME + " TEXT,"+
            COLUMN_MIME + " TEXT,"+
            COLUMN_ORIGINAL_FILENAME + " TEXT,"+
            COLUMN_URL + " TEXT,"+
            COLUMN_TYPE + " TEXT,"+
            COLUMN_CREATED_AT + " TEXT,"+
            COLUMN_UPDATED_AT + " TEXT"+
            ")";
}
