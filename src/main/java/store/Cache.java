package store;

import android.media.browse.MediaBrowser.MediaItem;

import java.util.concurrent.ConcurrentHashMap;

import common.MediaEntry;

// The media library's items by media id.
public final class Cache {
    public static final ConcurrentHashMap<String, MediaEntry> ENTRIES = new ConcurrentHashMap<>();

    // A browse item kept as the library's item, under its media id.
    public static void put(MediaItem item) {
        CharSequence title = item.getDescription().getTitle();
        ENTRIES.put(item.getMediaId(), new MediaEntry(item.getMediaId(), title == null ? null : title.toString()));
    }
}
