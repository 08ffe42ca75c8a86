// Stand-in for MediaBrowserServiceCompat's platform service.
package browser;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.service.media.MediaBrowserService;

import java.util.List;

import app.ui.binding.LayoutBinding;
import session.MediaBrowserServiceCompat;

public class MediaBrowserServiceApi21 extends MediaBrowserService {
    MediaBrowserServiceCompat compat;

    public MediaBrowserServiceApi21(LayoutBinding impl, MediaBrowserServiceCompat compat) { attachBaseContext(compat); this.compat = compat; }

    @Override public BrowserRoot onGetRoot(String packageName, int uid, Bundle hints) {
        compat.mCurConnection = new MediaBrowserServiceCompat.ConnectionRecord(new RemoteUserInfo(packageName, -1, uid));
        try { return compat.onGetRoot(packageName, uid, hints); } finally { compat.mCurConnection = null; }
    }

    @Override public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> out) {
        // Passes the items through as given, whereas the real compat service parcels each compat
        // item into a platform MediaItem.
        compat.onLoadChildren(parentId, new compat.ResultSink() { public void sendResult(Object items) { out.sendResult((List) items); } });
    }
}
