/*
 * Defines the SQLite table for user information, including a token column, with column-name
 * constants and a CREATE TABLE statement built from them.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

public interface UserContract extends BaseColumns {
    String TABLE_NAME = "user_info";
    String COLUMN_TOKEN = "token";

    String COLUMN_ID = "id";
    /**
     * The value is camelCase masjidId, unlike the snake_case masjid_id in other tables, so raw SQL
     * must use it as written.
     */
    String COLUMN_MASJID_ID = "masjidId";
    String COLUMN_NAME = "name";
    String COLUMN_USERNAME = "username";
    String COLUMN_EMAIL = "email";
    String COLUMN_PROFILE_IMAGE = "profile_image";
    String COLUMN_PROFILE_IMAGE_LOCAL = "profile_image_local";
    String COLUMN_PROFILE_ID = "profile_id";
    String COLUMN_USER_TYPE = "user_type";
    String COLUMN_PHONE_NUMBER = "phone_number";
    String COLUMN_ADDRESS = "address";
    String COLUMN_CREATED = "created_at";
    String COLUMN_UPDATED = "updated_at";
    /**
     * profile_image_local is declared after profile_image but created as the last column, which
     * matters only when cursor columns are read by index.
     */
    String CREATE_TABLE = "CREATE TABLE "+TABLE_NAME +"("+
            _ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+
            COLUMN_TOKEN+" TEXT,"+
            COLUMN_ID+" BIGINT,"+
            COLUMN_MASJID_ID+" BIGINT,"+
            COLUMN_NAME+" TEXT,"+
            COLUMN_USERNAME+" TEXT,"+
            COLUMN_EMAIL+" TEXT,"+
            COLUMN_PROFILE_IMAGE+" TEXT,"+
            COLUMN_PROFILE_ID+" BIGINT,"+
            COLUMN_USER_TYPE+" BIGINT,"+
            COLUMN_PHONE_NUMBER+" TEXT,"+
            COLUMN_ADDRESS+" TEXT,"+
            COLUMN_CREATED+" TEXT,"+
            COLUMN_UPDATED+" TEXT,"+
            COLUMN_PROFILE_IMAGE_LOCAL+" TEXT"+
            ")";
}
