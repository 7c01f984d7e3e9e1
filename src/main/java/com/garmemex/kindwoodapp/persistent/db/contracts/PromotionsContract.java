/*
 * Defines the SQLite table for promotions through column-name constants that feed the CREATE TABLE
 * statement. It also holds a LOCAL_DIR name that the statement does not use.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

public interface PromotionsContract extends BaseColumns {
    String LOCAL_DIR = "Promotions";
    String TABLE_NAME = "tbl_promotions";
    String COLUMN_ID = "id";
    String COLUMN_TITLE = "title";
    String COLUMN_DESCRIPTION = "description";
    String COLUMN_URL = "url";
    String COLUMN_IMAGE_URL = "image_url";
    String COLUMN_BACKGROUND_COLOR = "background_color";
    String COLUMN_FONT_COLOR = "font_color";
    String COLUMN_IS_ENABLED = "is_enabled";
    String COLUMN_CREATED_AT = "created_at";
    String COLUMN_UPDATED_AT = "updated_at";
    /**
     * Named col_order because ORDER is an SQL keyword, and a bare order column would need quoting
     * in every statement.
     */
    String COLUMN_ORDER = "col_order";
    /**
     * The value is masijid_id as written, unlike masjid_id in the other tables, so joins against
     * those tables must name each side's column explicitly.
     */
    String COLUMN_MASIJID_ID = "masijid_id";
    String COLUMN_IS_SUPER = "is_super";
    String COLUMN_FILE_NAME = "column_file_name";
    String CREATE_TABLE = "CREATE TABLE "+ TABLE_NAME +"("+
            _ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+
            COLUMN_ID+" BIGINT,"+
            COLUMN_TITLE+" TEXT,"+
            COLUMN_DESCRIPTION+" TEXT,"+
            COLUMN_URL+" TEXT,"+
            COLUMN_IMAGE_URL+" TEXT,"+
            COLUMN_BACKGROUND_COLOR+" TEXT,"+
            COLUMN_FONT_COLOR+" TEXT,"+
            COLUMN_IS_ENABLED+" BIGINT,"+
            COLUMN_CREATED_AT+" TEXT,"+
            COLUMN_UPDATED_AT+" TEXT,"+
            COLUMN_ORDER+" BIGINT,"+
            COLUMN_MASIJID_ID+" BIGINT,"+
            COLUMN_IS_SUPER+" BIGINT,"+
            COLUMN_FILE_NAME+" TEXT"+
            ")";
}
