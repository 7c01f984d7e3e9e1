/*
 * Stateless bridge from tasbeeh count operations to the DBHelper singleton. insertCount and
 * deleteAll take plain values, while getCount and deleteCount pass the caller-built columns,
 * selection and arguments straight through.
 */
package com.garmemex.kindwoodapp.quotes.https.model.repo.tasbeeh;

import com.garmemex.kindwoodapp.persistent.db.DBHelper;

public class TasbeehRepoImpl {

    public void insertCount(int id, int count) {
        DBHelper.getInstance().insertTasbeehCount(id, count);
    }

    public int getCount(String[] columns, String selection, String[] selectionArgs) {
        return DBHelper.getInstance().getTasbeehCount(columns, selection, selectionArgs);
    }

    public void deleteCount(String[] columns, String selection, String[] selectionArgs) {
        DBHelper.getInstance().deleteTasbeehCount(columns, selection, selectionArgs);
    }

    public void deleteAll() {
        DBHelper.getInstance().deleteAllTasbeeh();
    }

}
