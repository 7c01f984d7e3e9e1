/*
 * Defines the SQLite table for monthly amaal entries, with each column name as a constant and the
 * CREATE TABLE statement built from them.
 */
package com.garmemex.kindwoodapp.persistent.db.contracts;

import android.provider.BaseColumns;

public interface MonthAmaalContract extends BaseColumns {
    String TABLE_NAME = "tbl_monthly_amaal";
    String COLUMN_ID = "id";
    String COLUMN_CATEGORY = "category";
    String COLUMN_AMAAL = "amaal_id";
    /**
     * The month column is an integer, so month filters compare numbers. A bound text argument such
     * as "3" is converted to 3 by the column's INTEGER affinity before the comparison.
     */
    String COLUMN_MONTH = "month";
    String COLUMN_TITLE = "title";
    String COLUMN_DESCRIPTION = "description";
    String COLUMN_REF = "ref";
    String COLUMN_CREATED_AT = "created_at";
    String COLUMN_UPDATED_AT = "updated_at";
    String CREATE_TABLE = "CREATE TABLE "+TABLE_NAME+"("+_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
            +COLUMN_ID+" BIGINT,"
            +COLUMN_CATEGORY+" BIGINT,"
            +COLUMN_AMAAL+" BIGINT,"
            +COLUMN_MONTH+" BIGINT,"
            +COLUMN_TITLE+" TEXT,"
            +COLUMN_DESCRIPTION+" TEXT,"
            +COLUMN_REF+" TEXT,"
            +COLUMN_CREATED_AT+" TEXT,"
            +COLUMN_UPDATED_AT+" TEXT"
            +")";
}
