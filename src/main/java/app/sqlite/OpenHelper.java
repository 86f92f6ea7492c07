package app.sqlite;

import java.io.Closeable;

/**
 * Closeable, so callers should close it once they are done with the database.
 */
public interface OpenHelper extends Closeable {
  y0.b_2 getWritableDatabase();

  void setWriteAheadLoggingEnabled(boolean enable);
}
