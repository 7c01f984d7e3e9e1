/*
 * Defines the SQLite table for notifications, with one constant per column and the CREATE TABLE
 * statement that lists them. Besides the notification fields, each row also holds from, to, total
 * and per-page pagination values, so paging figures are stored with every record.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

/**
 * This interface does not extend BaseColumns, so _ID is referenced through BaseColumns explicitly
 * and is not inherited by anything that implements it.
 */
public interface NotificationsContract {
    String TABLE_NAME = "tbl_notifications";
    String COLUMN_ID = "id";
    String COLUMN_MASJID_ID = "masjid_id";
    String COLUMN_TITLE = "title";
    String COLUMN_CREATED_BY = "created_by";
    String COLUMN_DESCRIPTION = "description";
    String COLUMN_URL = "url";
    String COLUMN_TYPE = "type";
    String COLUMN_CREATED_AT = "created_at";
    String COLUMN_UPDATED_AT = "updated_at";
    String COLUMN_DELIVERED = "delivered";
    String COLUMN_SEND_TYPE = "send_type";
    String COLUMN_COUNTRY = "country";
    String COLUMN_FROM = "from_pagination";
    String COLUMN_TO = "to_pagination";
    String COLUMN_TOTAL = "total";
    String COLUMN_PER_PAGE = "per_page";
    /**
     * The constant is named CREATE_TABLE_NOTIFICATIONS rather than CREATE_TABLE, unlike most
     * contracts here, and it places updated_at last, after the pagination columns.
     */
    String CREATE_TABLE_NOTIFICATIONS = "CREATE TABLE "+ TABLE_NAME +"("+
            BaseColumns._ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+
            COLUMN_ID+" BIGINT,"+
            COLUMN_MASJID_ID+" BIGINT,"+
            COLUMN_TITLE+" TEXT,"+
            COLUMN_CREATED_BY+" BIGINT,"+
            COLUMN_DESCRIPTION+" TEXT,"+
            COLUMN_URL+" TEXT,"+
            COLUMN_TYPE+" BIGINT,"+
            COLUMN_CREATED_AT+" TEXT,"+
            COLUMN_DELIVERED+" TEXT,"+
            COLUMN_SEND_TYPE+" TEXT,"+
            COLUMN_COUNTRY+" TEXT,"+
            COLUMN_FROM+" BIGINT,"+
            COLUMN_TO+" BIGINT,"+
            COLUMN_TOTAL+" BIGINT,"+
            COLUMN_PER_PAGE+" BIGINT,"+
            COLUMN_UPDATED_AT+" TEXT"+
            ")";
}
