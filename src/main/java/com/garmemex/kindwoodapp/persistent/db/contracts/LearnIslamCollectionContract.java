/*
 * Defines the SQLite table storing learn-Islam collection items: Quranic text, translations,
 * hadith, references and media links, together with a category and a favourite flag.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

public interface LearnIslamCollectionContract extends BaseColumns {

    String TABLE_NAME = "tbl_learn_islam_collection";

    String COLUMN_ID = "id";
    String COLUMN_HASH = "hash";
    String COLUMN_TYPE_ID = "type_id";
    String COLUMN_CATEGORY_MAP_ID = "category_map_id";
    /**
     * The stored name is col_order because ORDER is a reserved SQL word and would need quoting as
     * a bare column name.
     */
    String COLUMN_ORDER = "col_order";
    String COLUMN_TITLE = "title";
    String COLUMN_QURAN_ARABIC = "quran_arabic";
    String COLUMN_QURAN_TRANSLATION = "quran_translation";
    String COLUMN_ARABIC = "arabic";
    String COLUMN_ROMAN = "roman";
    String COLUMN_TRANSLATION = "translation";
    String COLUMN_HADITH = "hadith";
    String COLUMN_FAZAIL = "fazail";
    String COLUMN_DESCRIPTION = "description";
    String COLUMN_WAQIAH = "waqiah";
    String COLUMN_REFERENCE = "reference";
    String COLUMN_AUDIO = "audio";
    String COLUMN_IMAGE = "image";
    String COLUMN_ENABLED = "enabled";
    String COLUMN_DATE = "date";
    String COLUMN_CATEGORY = "category";
    /**
     * Declared as INTEGER while the other numeric columns use BIGINT; SQLite gives both integer
     * affinity, so the stored values behave the same.
     */
    String COLUMN_IS_FAVOURITE = "is_favourite";

    /**
     * _ID is a local autoincrement key, and COLUMN_ID, the server id, carries no uniqueness
     * constraint, so inserting the same item again adds another row rather than replacing the
     * first.
     */
    String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_ID + " BIGINT,"
            + COLUMN_HASH + " TEXT,"
            + COLUMN_TYPE_ID + " BIGINT,"
            + COLUMN_CATEGORY_MAP_ID + " BIGINT,"
            + COLUMN_ORDER + " BIGINT,"
            + COLUMN_TITLE + " TEXT,"
            + COLUMN_QURAN_ARABIC + " TEXT,"
            + COLUMN_QURAN_TRANSLATION + " TEXT,"
            + COLUMN_ARABIC + " TEXT,"
            + COLUMN_ROMAN + " TEXT,"
            + COLUMN_TRANSLATION + " TEXT,"
            + COLUMN_HADITH + " TEXT,"
            + COLUMN_FAZAIL + " TEXT,"
            + COLUMN_DESCRIPTION + " TEXT,"
            + COLUMN_WAQIAH + " TEXT,"
            + COLUMN_REFERENCE + " TEXT,"
            + COLUMN_AUDIO + " TEXT,"
            + COLUMN_IMAGE + " TEXT,"
            + COLUMN_ENABLED + " BIGINT,"
            + COLUMN_DATE + " TEXT,"
            + COLUMN_CATEGORY + " TEXT,"
            + COLUMN_IS_FAVOURITE + " INTEGER"
            + ")";
}
