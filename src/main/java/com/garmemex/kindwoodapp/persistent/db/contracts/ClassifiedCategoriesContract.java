/*
 * Defines the SQLite table for classified categories, with column name constants and the CREATE
 * TABLE statement built from them.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

public interface ClassifiedCategoriesContract extends BaseColumns {

    String TABLE_NAME = "classified_categories";

    String COLUMN_ID = "id";
    String COLUMN_NAME = "name";
    String COLUMN_DESCRIPTION = "description";
    String COLUMN_TEMPLATE = "template";
    String COLUMN_MASJID_ID = "masjid_id";
    String COLUMN_STATUS = "status";
    String COLUMN_ICON_URL = "icon_url";
    String COLUMN_MOBILE_CARDS = "mobile_cards";

    /**
     * id is INTEGER PRIMARY KEY, so SQLite uses it as the row id and a plain insert with an
     * existing id fails; the _ID column from BaseColumns is not part of this schema.
     */
    String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "(" +
            COLUMN_ID + " INTEGER PRIMARY KEY," +
            COLUMN_NAME + " TEXT," +
            COLUMN_DESCRIPTION + " TEXT," +
            COLUMN_TEMPLATE + " INTEGER," +
            COLUMN_MASJID_ID + " INTEGER," +
            COLUMN_STATUS + " INTEGER," +
            COLUMN_ICON_URL + " TEXT," +
            COLUMN_MOBILE_CARDS + " TEXT" +
            ")";
}
