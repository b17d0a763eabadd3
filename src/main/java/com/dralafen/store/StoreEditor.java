/*
 * Collects edits in a private map. On commit it copies them into the store's data under the
 * store's lock and then saves the store.
 */
package com.dralafen.store;

import java.util.HashMap;
import java.util.Map;

/**
 * Stages changes until commit applies them to the store and saves it.
 */
final class StoreEditor implements KeyValueStore.Editor {
    private final XmlMapStore store;
    /**
     * Pending edits by key. A later call for the same key replaces an earlier one, and a null
     * value marks a removal.
     */
    private final Map changes = new HashMap();

    StoreEditor(XmlMapStore store) {
        this.store = store;
    }

    @Override
    public KeyValueStore.Editor putString(String key, String value) {
        changes.put(key, value);
        return this;
    }

    @Override
    public KeyValueStore.Editor putLong(String key, long value) {
        changes.put(key, Long.valueOf(value));
        return this;
    }

    @Override
    public KeyValueStore.Editor remove(String key) {
        // Null is the removal marker that commit checks for, so a key is never both removed and
        // put in one batch.
        changes.put(key, null);
        return this;
    }

    @Override
    public boolean commit() {
        // Locking on the store keeps apply-and-write together for every editor that locks the same
        // store. The changes map is not cleared afterwards, so a second commit applies the same
        // edits again.
        synchronized (store) {
            for (Object o : changes.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                if (e.getValue() == null) store.data.remove(e.getKey());
                else store.data.put(e.getKey(), e.getValue());
            }
            return store.writeToDisk();
        }
    }
}
