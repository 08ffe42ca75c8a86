// Stand-in for MediaBrowserServiceCompat.
package session;

import android.app.Service;
import android.content.Intent;
import android.os.*;
import android.service.media.MediaBrowserService;

import app.ui.binding.LayoutBinding;
import browser.RemoteUserInfo;

public abstract class MediaBrowserServiceCompat extends Service {
    // Set only while a browser callback runs.
    public ConnectionRecord mCurConnection;
    public LayoutBinding impl;

    @Override public void onCreate() {
        super.onCreate();
        impl = new LayoutBinding(this);
        impl.createService();
    }

    @Override public IBinder onBind(Intent intent) { return ((MediaBrowserService) impl.field).onBind(intent); }

    /**
     * Returns the framework MediaBrowserService.BrowserRoot, where MediaBrowserServiceCompat's
     * onGetRoot returns the compat library's own BrowserRoot class.
     */
    public abstract MediaBrowserService.BrowserRoot onGetRoot(String packageName, int uid, Bundle hints);

    public abstract void onLoadChildren(String parentId, compat.ResultSink result);

    public static class ConnectionRecord {
        public final RemoteUserInfo browserInfo;

        public ConnectionRecord(RemoteUserInfo browserInfo) { this.browserInfo = browserInfo; }
    }
}
