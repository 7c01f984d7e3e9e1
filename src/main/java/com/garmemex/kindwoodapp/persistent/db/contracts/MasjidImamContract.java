/*
 * Defines the SQLite table for imam records tied to a masjid, with each column name as a constant
 * and a CREATE TABLE statement built from them.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

public interface MasjidImamContract extends BaseColumns {
    String TABLE_NAME = "tbl_masjid_imam";
    String COLUMN_ID = "id";
    /**
     * The constant name and its value differ, because the column is called masjid_code, so raw SQL
     * must use that string. It is declared BIGINT, which gives it INTEGER affinity under SQLite's
     * type rules.
     */
    String COLUMN_MASJID_ID = "masjid_code";
    String COLUMN_NAME = "name";
    String COLUMN_TITLE = "title";
    String COLUMN_DESCRIPTION = "description";
    String COLUMN_PHONE = "phone";
    String COLUMN_ADDRESS = "address";
    String COLUMN_EMAIL = "email";
    String COLUMN_ATTACHMENT_ID = "attachment_id";
    String COLUMN_CREATED_AT = "created_at";
    String COLUMN_UPDATED_AT = "updated_at";
    String COLUMN_IMAGE = "image";
    String CREATE_TABLE = "CREATE TABLE "+TABLE_NAME+"("+_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            +COLUMN_ID+" BIGINT,"
            +COLUMN_MASJID_ID+" BIGINT,"
            +COLUMN_NAME+" TEXT,"
            +COLUMN_TITLE+" TEXT,"
            +COLUMN_DESCRIPTION+" TEXT,"
            +COLUMN_PHONE+" TEXT,"
            +COLUMN_ADDRESS+" TEXT,"
            +COLUMN_EMAIL+" TEXT,"
            +COLUMN_ATTACHMENT_ID+" BIGINT,"
            +COLUMN_CREATED_AT+" TEXT,"
            +COLUMN_UPDATED_AT+" TEXT,"
            +COLUMN_IMAGE+" TEXT"
            +")";
}
