// Stand-in for AndroidX core's InputContentInfoCompat API 25 impl (outside library).
package inputinfo;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * This stub has no releasePermission, which the AndroidX impl also forwards.
 */
public final class ContentInfoImpl {
    private final InputContentInfo info;
    public ContentInfoImpl(InputContentInfo info) { this.info = info; }
    public void requestPermission() { info.requestPermission(); }
    public Object unwrap() { return info; }
    public ClipDescription getDescription() { return info.getDescription(); }
    public Uri getContentUri() { return info.getContentUri(); }
    public Uri getLinkUri() { return info.getLinkUri(); }
}
