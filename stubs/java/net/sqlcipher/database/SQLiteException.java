// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteException.
package net.sqlcipher.database;

public class SQLiteException extends android.database.SQLException {

    public SQLiteException() {
    }

    public SQLiteException(String error) {
        super(error);
    }
}
