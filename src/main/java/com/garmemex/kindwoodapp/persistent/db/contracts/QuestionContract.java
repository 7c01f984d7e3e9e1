/*
 * Defines the SQLite table for questions and answers, with a CREATE TABLE statement built from the
 * column constants. Each row holds the category, asker and answerer names next to their ids.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

public interface QuestionContract {
    String TABLE_NAME = "tbl_questions";

    String COLUMN_ID = "id";
    String COLUMN_MASJID_ID = "masjid_id";
    String COLUMN_CATEGORY_ID = "category_id";
    String COLUMN_CATEGORY_NAME = "category_name";
    String COLUMN_ASK_BY_ID = "ask_by_id";
    String COLUMN_ASK_BY_NAME = "ask_by_name";
    String COLUMN_ANSWER_BY_ID = "answer_by_id";
    String COLUMN_ANSWER_BY_NAME = "answer_by_name";
    String COLUMN_QUESTION = "question";
    String COLUMN_ANSWER = "answer";
    String COLUMN_IS_FAQ = "is_faq";
    String COLUMN_IS_PRIVATE = "is_private";
    String COLUMN_CREATED_AT = "created_at";
    String COLUMN_UPDATED_AT = "updated_at";

    /**
     * No _id column is created, and id is only UNIQUE. Inserting an existing id fails unless a
     * replace conflict strategy is used, while SQLite lets several rows keep a NULL id.
     */
    String CREATE_TABLE = "CREATE TABLE "+TABLE_NAME+"("+
            COLUMN_ID+" BIGINT UNIQUE,"+
            COLUMN_MASJID_ID+" BIGINT,"+
            COLUMN_CATEGORY_ID+" BIGINT,"+
            COLUMN_CATEGORY_NAME+" TEXT,"+
            COLUMN_ASK_BY_ID+" BIGINT,"+
            COLUMN_ASK_BY_NAME+" TEXT,"+
            COLUMN_ANSWER_BY_ID+" BIGINT,"+
            COLUMN_ANSWER_BY_NAME+" TEXT,"+
            COLUMN_QUESTION+" TEXT,"+
            COLUMN_ANSWER+" TEXT,"+
            COLUMN_IS_FAQ+" BIGINT,"+
            COLUMN_IS_PRIVATE+" BIGINT,"+
            COLUMN_CREATED_AT+" TEXT,"+
            COLUMN_UPDATED_AT+" TEXT"+
            ")";


}
