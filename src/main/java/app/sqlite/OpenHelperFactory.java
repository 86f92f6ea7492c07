package app.sqlite;

import A3.s_2;

/**
 * Creates the helper that opens the database described by configuration.
 */
public interface OpenHelperFactory {
  OpenHelper create(s_2 configuration);
}
