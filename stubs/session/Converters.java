// Stand-in for media3's LegacyConversions.
package session;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.media.browse.MediaBrowser;
import android.os.Bundle;

import common.MediaEntry;

public final class Converters {
    /**
     * Every item gets only the playable flag in this stub, whereas media3 sets the browsable and
     * playable flags from the item's metadata.
     */
    public static MediaBrowser.MediaItem toBrowserItem(MediaEntry item, Bitmap art) { return new MediaBrowser.MediaItem(toDescription(item, art), MediaBrowser.MediaItem.FLAG_PLAYABLE); }

    public static MediaDescription toDescription(MediaEntry item, Bitmap art) { return new MediaDescription.Builder().setMediaId(item.mediaId).setTitle(item.title).setIconBitmap(art).build(); }

    public static Bundle toCommandArgs(Context context, Bundle extras) { return extras == null ? null : new Bundle(extras); }
}
