package store;

import java.util.concurrent.ConcurrentHashMap;

import common.MediaEntry;

// The media library's items by media id.
public final class Cache {
    public static final ConcurrentHashMap<String, MediaEntry> ENTRIES = new ConcurrentHashMap<>();
}
