/*
 * Defines the SQLite table for volunteer services, with column-name constants and a CREATE TABLE
 * statement. Its columns and types match the masjid services table exactly, and only the table
 * name differs. The two statements are separate strings, so a change to one schema does not carry
 * over to the other.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

public interface VolunteerServiceContract extends BaseColumns {
    String TABLE_NAME = "tbl_volunteer_services";
    String COLUMN_ID = "id";
    String COLUMN_MASJID_ID = "masjid_id";
    String COLUMN_TITLE = "title";
    String COLUMN_DESCRIPTION = "description";
    String COLUMN_ENABLED = "enabled";
    String COLUMN_ICON = "icon";
    String COLUMN_IMAGE = "image";
    String COLUMN_CREATED_AT = "created_at";
    String COLUMN_UPDATED_AT = "updated_at";
    String CREATE_TABLE = "CREATE TABLE "+TABLE_NAME+"("+_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            +COLUMN_ID+" BIGINT,"
            +COLUMN_MASJID_ID+" BIGINT,"
            +COLUMN_TITLE+" TEXT,"
            +COLUMN_DESCRIPTION+" TEXT,"
            +COLUMN_ENABLED+" BIGINT,"
            +COLUMN_ICON+" TEXT,"
            +COLUMN_IMAGE+" TEXT,"
            +COLUMN_CREATED_AT+" TEXT,"
            +COLUMN_UPDATED_AT+" TEXT"
            +")";

}
