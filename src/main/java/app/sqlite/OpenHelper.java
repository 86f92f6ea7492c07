/*
 * Gives a writable SQLite database, toggles write-ahead logging, and is released through
 * Closeable.
 */
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.Closeable;

public interface OpenHelper extends Closeable {
  SupportSQLiteDatabase getWritableDatabase();

  void setWriteAheadLoggingEnabled(boolean enable);
}
