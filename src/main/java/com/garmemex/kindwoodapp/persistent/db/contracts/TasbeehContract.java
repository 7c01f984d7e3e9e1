/*
 * Defines a two-column SQLite table of ids and counts; neither column is a key, so repeated
 * inserts add duplicate rows.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

public interface TasbeehContract {
    String TABLE_NAME = "tbl_azkar_count";
    String COLUMN_ID = "id";
    String COLUMN_COUNT = "count";
    String CREATE_TABLE = "CREATE TABLE "+ TABLE_NAME +"("+
            COLUMN_ID+" BIGINT,"+
            COLUMN_COUNT+" BIGINT"+
            ")";
}
