/*
 * Defines a SQLite table caching classified cards as JSON text, one row per category id, which is
 * the primary key.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

public interface ClassifiedCardsContract {

    String TABLE_NAME = "tbl_classified_cards";

    String COLUMN_CATEGORY_ID = "category_id";
    String COLUMN_JSON = "json";

    String CREATE_TABLE = "CREATE TABLE tbl_classified_cards("
            + COLUMN_CATEGORY_ID + " INTEGER PRIMARY KEY, " + COLUMN_JSON
            + " TEXT NOT NULL" + ");";
}
