// Stand-in for SQLCipher's net.sqlcipher.Cursor (its native library cannot load on the JVM under
// Robolectric): the same cursor contract as android.database.Cursor.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
