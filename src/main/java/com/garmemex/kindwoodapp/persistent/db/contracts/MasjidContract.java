/*
 * Defines the SQLite schema for masjid records. It holds a table name, one string constant per
 * column name and a CREATE TABLE statement built from those constants, so queries can use the same
 * names the table was created with. The statement is a compile-time constant concatenation of the
 * other fields.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

/**
 * Extending BaseColumns brings in _ID, which serves below as the local autoincrementing primary
 * key. The separate id column is an ordinary BIGINT with no uniqueness constraint, so two rows may
 * hold the same id.
 */
public interface MasjidContract extends BaseColumns {
    String TABLE_NAME = "tbl_masjid";
    String COLUMN_ID = "id";
    String COLUMN_MASJID_CODE = "masjid_code";
    String COLUMN_NAME = "name";
    String COLUMN_DESCRIPTION = "description";
    String COLUMN_ADDRESS = "address";
    String COLUMN_ZIP = "zip";
    String COLUMN_COORDINATES = "coordinates";
    String COLUMN_CONTACT_NAME = "contact_name";
    String COLUMN_PHONE_1 = "phone_1";
    String COLUMN_PHONE_2 = "phone_2";
    String COLUMN_LOGO = "logo";
    String COLUMN_BIG_IMAGE = "big_image";
    String COLUMN_WEBSITE = "website";
    String COLUMN_EMAIL = "email";
    String COLUMN_STATUS = "status";
    String COLUMN_CREATED_AT = "created_at";
    String COLUMN_UPDATED_AT = "updated_at";
    String COLUMN_CITY = "city";
    String COLUMN_COUNTRY = "country";
    String COLUMN_STATE = "state";
    String COLUMN_NOTIFICATION_TOPIC = "notification_topic";
    /**
     * The statement lists columns in a different order from the declarations: notification_topic
     * follows masjid_code. This matters only to code that reads cursor columns by position rather
     * than by name.
     */
    String CREATE_TABLE = "CREATE TABLE "+TABLE_NAME+"("+_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            +COLUMN_ID+" BIGINT,"
            +COLUMN_MASJID_CODE+" TEXT,"
            +COLUMN_NOTIFICATION_TOPIC+" TEXT,"
            +COLUMN_NAME+" TEXT,"
            +COLUMN_DESCRIPTION+" TEXT,"
            +COLUMN_ADDRESS+" TEXT,"
            +COLUMN_ZIP+" TEXT,"
            +COLUMN_COORDINATES+" TEXT,"
            +COLUMN_CONTACT_NAME+" TEXT,"
            +COLUMN_PHONE_1+" TEXT,"
            +COLUMN_PHONE_2+" TEXT,"
            +COLUMN_LOGO+" TEXT,"
            +COLUMN_BIG_IMAGE+" TEXT,"
            +COLUMN_WEBSITE+" TEXT,"
            +COLUMN_EMAIL+" TEXT,"
            +COLUMN_STATUS+" BIGINT,"
            +COLUMN_CREATED_AT+" TEXT,"
            +COLUMN_UPDATED_AT+" TEXT,"
            +COLUMN_CITY+" TEXT,"
            +COLUMN_COUNTRY+" TEXT,"
            +COLUMN_STATE+" TEXT"
            +")";
}
