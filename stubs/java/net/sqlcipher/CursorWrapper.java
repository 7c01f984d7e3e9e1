// Stand-in for SQLCipher's net.sqlcipher.CursorWrapper: hands every call to an
// android.database.Cursor.
package net.sqlcipher;

public class CursorWrapper extends android.database.CursorWrapper implements Cursor {

    public CursorWrapper(android.database.Cursor cursor) {
        super(cursor);
    }
}
