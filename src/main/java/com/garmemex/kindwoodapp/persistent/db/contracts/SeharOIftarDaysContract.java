/*
 * Defines one flattened SQLite table for sehar and iftar day entries of a masjid. The entry's own
 * columns are followed by user-prefixed columns that copy a user's details into the same row, so
 * one query returns both without a join. Column-name constants feed the CREATE TABLE statement,
 * and the same names address the columns in queries.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

public interface SeharOIftarDaysContract extends BaseColumns {
    String TABLE_NAME = "tbl_sehar_o_iftar_days";
    /**
     * Holds the entry's own id; the table's primary key is the separate autoincrementing _id.
     */
    String COLUMN_SEHRO_O_IFTAR_ID = "sehro_iftar_id";
    String COLUMN_MASJID_ID = "masjid_id";
    String COLUMN_IFTAR_USER_ID = "iftar_user_id";
    String COLUMN_SEHR_OR_IFTAR = "sehr_or_iftar";
    String COLUMN_FROM_TIME = "from_time";
    String COLUMN_TO_TIME = "to_time";
    String COLUMN_DATE = "column_date";
    String COLUMN_MESSAGE = "message";
    String COLUMN_APPROVED = "approved";
    String COLUMN_CREATED_AT = "created_at";
    String COLUMN_UPDATED_AT = "updated_at";
    /**
     * The value begins with an underscore, _deleted_at, unlike the other timestamp columns.
     */
    String COLUMN_DELETED_AT = "_deleted_at";

    String COLUMN_USER_ID = "user_id";
    String COLUMN_USER_MASJID_ID = "user_masjid_id";

    String COLUMN_USER_NAME = "user_name";
    /**
     * Two name columns exist: this one is the bare name column, and COLUMN_USER_NAME is user_name.
     * Both are created, with name first.
     */
    String COLUMN_USER_ONLY_NAME = "name";
    String COLUMN_USER_EMAIL = "user_email";
    String COLUMN_USER_PROFILE_IMAGE = "user_profile_image";
    String COLUMN_USER_TYPE = "user_type";
    String COLUMN_USER_PHONE_NUMBER = "user_phone_number";
    String COLUMN_USER_ADDRESS = "user_address";
    String COLUMN_USER_TWO_FACTOR_ENABLED = "user_two_factor_enabled";
    String COLUMN_USER_CREATED_AT = "user_created_at";
    String COLUMN_USER_UPDATED_AT = "user_updated_at";
    String CREATE_TABLE = "CREATE TABLE "+TABLE_NAME+"("+_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            +COLUMN_SEHRO_O_IFTAR_ID+" BIGINT,"
            +COLUMN_MASJID_ID+" BIGINT,"
            +COLUMN_IFTAR_USER_ID+" BIGINT,"
            +COLUMN_SEHR_OR_IFTAR+" BIGINT,"
            +COLUMN_FROM_TIME+" TEXT,"
            +COLUMN_TO_TIME+" TEXT,"
            +COLUMN_DATE+" TEXT,"
            +COLUMN_MESSAGE+" TEXT,"
            +COLUMN_APPROVED+" BIGINT,"
            +COLUMN_CREATED_AT+" TEXT,"
            +COLUMN_UPDATED_AT+" TEXT,"
            +COLUMN_DELETED_AT+" TEXT,"
            +COLUMN_USER_ID+" BIGINT,"
            +COLUMN_USER_MASJID_ID+" BIGINT,"
            +COLUMN_USER_ONLY_NAME+" TEXT,"
            +COLUMN_USER_NAME+" TEXT,"
            +COLUMN_USER_EMAIL+" TEXT,"
            +COLUMN_USER_PROFILE_IMAGE+" TEXT,"
            +COLUMN_USER_TYPE+" BIGINT,"
            +COLUMN_USER_PHONE_NUMBER+" TEXT,"
            +COLUMN_USER_ADDRESS+" TEXT,"
            +COLUMN_USER_TWO_FACTOR_ENABLED+" BIGINT,"
            +COLUMN_USER_CREATED_AT+" TEXT,"
            +COLUMN_USER_UPDATED_AT+" TEXT"
            +")";
}
