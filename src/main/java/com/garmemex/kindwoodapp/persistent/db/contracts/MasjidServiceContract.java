/*
 * Defines the SQLite table for per-masjid service entries, with column-name constants and the
 * CREATE TABLE statement that uses them, keyed locally by an autoincrementing _id.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

public interface MasjidServiceContract extends BaseColumns {
    String TABLE_NAME = "tbl_masjid_services";
    String COLUMN_ID = "id";
    String COLUMN_MASJID_ID = "masjid_id";
    String COLUMN_TITLE = "title";
    String COLUMN_DESCRIPTION = "description";
    /**
     * SQLite has no boolean type, so this flag lives in a BIGINT column with INTEGER affinity and
     * is read back as a number.
     */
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
