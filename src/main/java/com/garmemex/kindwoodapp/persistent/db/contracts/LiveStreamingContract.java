/*
 * Defines the SQLite table caching live-streaming videos, storing each video's own fields and its
 * cover image's fields flattened into cover_-prefixed columns of the same row.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

public interface LiveStreamingContract extends BaseColumns {

    String TABLE_NAME = "tbl_live_streaming_videos";

    String COLUMN_ID = "id";
    String COLUMN_MASJID_ID = "masjid_id";
    String COLUMN_TITLE = "title";
    String COLUMN_AUTHOR = "author";
    String COLUMN_VIDEO_LENGTH = "video_length";
    String COLUMN_COVER_IMAGE = "cover_image";
    String COLUMN_VIDEO_URL = "video_url";
    String COLUMN_VIDEO_ID = "video_id";
    String COLUMN_IS_ENABLED = "is_enabled";
    String COLUMN_CREATED_AT = "created_at";
    String COLUMN_UPDATED_AT = "updated_at";
    String COLUMN_DELETED_AT = "deleted_at";
    /**
     * The cover_ columns hold the cover record's own id, masjid id, file details and timestamps,
     * so one row carries both video and cover without a join.
     */
    String COLUMN_COVER_ID = "cover_id";
    String COLUMN_COVER_MASJID_ID = "cover_masjid_id";
    String COLUMN_COVER_FILENAME = "cover_filename";
    String COLUMN_COVER_MIME = "cover_mime";
    String COLUMN_COVER_ORIGINAL_FILENAME = "cover_original_filename";
    String COLUMN_COVER_URL = "cover_url";
    String COLUMN_COVER_TYPE = "cover_type";
    String COLUMN_COVER_CREATED_AT = "cover_created_at";
    String COLUMN_COVER_UPDATED_AT = "cover_updated_at";
    String COLUMN_COVER_DELETED_AT = "cover_deleted_at";

    /**
     * _ID is a local autoincrement key, and COLUMN_ID has no uniqueness constraint. cover_image is
     * a BIGINT, while the cover's details live in the separate cover_ columns. is_enabled is a
     * BIGINT number, and deleted_at and the other timestamps are stored as TEXT.
     */
    String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_ID + " BIGINT,"
            + COLUMN_MASJID_ID + " BIGINT,"
            + COLUMN_TITLE + " TEXT,"
            + COLUMN_AUTHOR + " TEXT,"
            + COLUMN_VIDEO_LENGTH + " TEXT,"
            + COLUMN_COVER_IMAGE + " BIGINT,"
            + COLUMN_VIDEO_URL + " TEXT,"
            + COLUMN_VIDEO_ID + " TEXT,"
            + COLUMN_IS_ENABLED + " BIGINT,"
            + COLUMN_CREATED_AT + " TEXT,"
            + COLUMN_UPDATED_AT + " TEXT,"
            + COLUMN_DELETED_AT + " TEXT,"
            + COLUMN_COVER_ID + " BIGINT,"
            + COLUMN_COVER_MASJID_ID + " BIGINT,"
            + COLUMN_COVER_FILENAME + " TEXT,"
            + COLUMN_COVER_MIME + " TEXT,"
            + COLUMN_COVER_ORIGINAL_FILENAME + " TEXT,"
            + COLUMN_COVER_URL + " TEXT,"
            + COLUMN_COVER_TYPE + " TEXT,"
            + COLUMN_COVER_CREATED_AT + " TEXT,"
            + COLUMN_COVER_UPDATED_AT + " TEXT,"
            + COLUMN_COVER_DELETED_AT + " TEXT" + ")";
}
