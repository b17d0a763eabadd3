/*
 * Declares a store read by key with a default for absent keys, plus an Editor that stages
 * putString, putLong and remove calls. The staged changes take effect together on commit, so
 * callers read, call edit, chain their changes and finish with commit.
 */
package com.dralafen.store;

import java.util.Map;

/**
 * Read side of a key/value store, with an Editor for changes.
 */
public interface KeyValueStore {
    long getLong(String key, long defValue);

    String getString(String key, String defValue);

    boolean exists();

    Map getAll();

    Editor edit();

    interface Editor {
        Editor putString(String key, String value);

        Editor putLong(String key, long value);

        Editor remove(String key);

        /**
         * Applies the changes and writes the store to disk; false when the write failed.
         */
        boolean commit();
    }
}
