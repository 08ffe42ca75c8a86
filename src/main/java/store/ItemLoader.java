/*
 * Looks up a media entry by key in the shared entry cache.
 */
package store;

import common.MediaEntry;

public final class ItemLoader {
    public static MediaEntry load(String key) { return Cache.ENTRIES.get(key); }
}
