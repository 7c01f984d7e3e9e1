/*
 * Defines the SQLite table for a masjid's daily Ramadan schedule, with column-name constants and a
 * CREATE TABLE statement built from them, keyed locally by an autoincrementing _id.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

public interface RamadanScheduleContract extends BaseColumns {
    String TABLE_NAME = "tbl_ramadan_schedule";
    String COLUMN_ID = "id";
    String COLUMN_MASJID_ID = "masjid_id";
    String COLUMN_DATE = "date";
    String COLUMN_SAHR_TIME = "sahr_time";
    String COLUMN_IFTAR_TIME = "iftar_time";
    String COLUMN_TARAWEEH_TIME = "taraweeh_time";
    /**
     * Both juzz bounds are TEXT, like the times, so SQL compares and sorts them as strings and
     * "10" comes before "9". A query needs a CAST to INTEGER when numeric order matters.
     */
    String COLUMN_TARAWEEH_JUZZ_FROM = "taraweeh_juzz_from";
    String COLUMN_TARAWEEH_JUZZ_TO = "taraweeh_juzz_to";
    String COLUMN_IMAM = "imam";
    String COLUMN_TAHAJJUD_TIME = "tahajjud_time";
    String COLUMN_TAHAJJUD_IMAM = "tahajjud_imam";
    String COLUMN_CREATED_AT = "created_at";
    String COLUMN_UPDATED_AT = "updated_at";

    String CREATE_TABLE = "CREATE TABLE "+TABLE_NAME+"("+_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            +COLUMN_ID+" BIGINT,"
            +COLUMN_MASJID_ID+" BIGINT,"
            +COLUMN_DATE+" TEXT,"
            +COLUMN_SAHR_TIME+" TEXT,"
            +COLUMN_IFTAR_TIME+" TEXT,"
            +COLUMN_TARAWEEH_TIME+" TEXT,"
            +COLUMN_TARAWEEH_JUZZ_FROM+" TEXT,"
            +COLUMN_TARAWEEH_JUZZ_TO+" TEXT,"
            +COLUMN_IMAM+" TEXT,"
            +COLUMN_TAHAJJUD_TIME+" TEXT,"
            +COLUMN_TAHAJJUD_IMAM+" TEXT,"
            +COLUMN_CREATED_AT+" TEXT,"
            +COLUMN_UPDATED_AT+" TEXT"
            +")";
}
