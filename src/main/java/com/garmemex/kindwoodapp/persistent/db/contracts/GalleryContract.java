/*
 * Defines the SQLite table caching gallery albums, flattening each album's media fields into the
 * same row.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

public interface GalleryContract extends BaseColumns {

    String TABLE_NAME = "tbl_gallery";

    /**
     * Every column name here carries a col_ prefix, unlike the other tables, so raw SQL written
     * against this table must use these constants rather than bare names.
     */
    String COLUMN_ID = "col_id";
    String COLUMN_TITLE = "col_title";
    String COLUMN_DESCRIPTION = "col_description";
    String COLUMN_STATUS = "col_status";
    String COLUMN_ORDER = "col_order";
    String COLUMN_IMAGES_COUNT = "col_images_count";
    String COLUMN_MEDIA_MODEL_ID = "col_media_model_id";
    String COLUMN_MEDIA_COLLECTION_NAME = "col_media_collection_name";
    String COLUMN_MEDIA_URL = "col_media_url";

    /**
     * _ID is a local autoincrement key, and COLUMN_ID is not unique.
     */
    String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_ID + " BIGINT,"
            + COLUMN_TITLE + " TEXT,"
            + COLUMN_DESCRIPTION + " TEXT,"
            + COLUMN_STATUS + " BIGINT,"
            + COLUMN_ORDER + " BIGINT,"
            + COLUMN_IMAGES_COUNT + " BIGINT,"
            + COLUMN_MEDIA_MODEL_ID + " BIGINT,"
            + COLUMN_MEDIA_COLLECTION_NAME + " TEXT,"
            + COLUMN_MEDIA_URL + " TEXT"
            + ")";
}
