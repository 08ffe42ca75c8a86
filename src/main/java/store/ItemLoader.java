package store;

import common.MediaEntry;

public final class ItemLoader {
    // The library item for the key, or null when it is unknown.
    public static MediaEntry load(String key) { return Cache.ENTRIES.get(key); }
}
