/*
 * Defines the SQLite table for question categories, with column-name constants and a CREATE TABLE
 * statement built from them.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

public interface QuestionCategoriesContract extends BaseColumns {
    String TABLE_NAME = "tbl_question_categories";
    String COLUMN_ID = "col_id";
    String COLUMN_MASJID_ID = "masjid_id";
    String COLUMN_NAME = "name";
    String COLUMN_ENABLED = "enabled";
    String COLUMN_ORDER = "col_order";
    String COLUMN_CREATED_AT = "created_at";
    String COLUMN_UPDATED_AT = "updated_at";
    String COLUMN_QUESTIONS_COUNT = "questions_count";
    /**
     * _ID is BIGINT PRIMARY KEY, not INTEGER PRIMARY KEY, so SQLite does not make it an alias of
     * the rowid and does not fill it in. Each insert must supply it, and a repeated value fails
     * the primary-key constraint.
     */
    String CREATE_TABLE = "CREATE TABLE "+ TABLE_NAME +"("+
            BaseColumns._ID+" BIGINT PRIMARY KEY,"+
            COLUMN_ID+" INTEGER,"+
            COLUMN_MASJID_ID+" BIGINT,"+
            COLUMN_NAME+" TEXT,"+
            COLUMN_ENABLED+" BIGINT,"+
            COLUMN_ORDER+" BIGINT,"+
            COLUMN_CREATED_AT+" TEXT,"+
            COLUMN_UPDATED_AT+" TEXT,"+
            COLUMN_QUESTIONS_COUNT+" BIGINT"+
            ")";
}
