/*
 * Builds media-browser items from plain values, folding browsable and playable into the item's
 * flags.
 */
package app.media;

import android.media.MediaDescription;
import android.media.browse.MediaBrowser.MediaItem;
import android.net.Uri;
import android.os.Bundle;

// Media-browser items; the media type (6 video) travels in the extras under "media_type".
public class BrowseItems {

    public static MediaItem create(String id, boolean browsable, boolean playable, int mediaType, String title, String subtitle, String art, Bundle extras) {
        // Copies the caller's extras into a new Bundle, so adding media_type leaves their bundle
        // unchanged.
        Bundle bundle = extras == null ? new Bundle() : new Bundle(extras);
        bundle.putInt("media_type", mediaType);
        MediaDescription description = new MediaDescription.Builder().setMediaId(id).setTitle(title).setSubtitle(subtitle)
                .setIconUri(art == null ? null : Uri.parse(art)).setExtras(bundle).build();
        // Both flags may be set; a folder that is also playable gets FLAG_BROWSABLE |
        // FLAG_PLAYABLE.
        return new MediaItem(description, (browsable ? MediaItem.FLAG_BROWSABLE : 0) | (playable ? MediaItem.FLAG_PLAYABLE : 0));
    }
}
