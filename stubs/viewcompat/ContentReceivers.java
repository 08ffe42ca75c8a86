// Stand-in for AndroidX core's ViewCompat.performReceiveContent (outside library).
package viewcompat;

import android.view.ContentInfo;
import android.view.View;

public final class ContentReceivers {
    // Returns the part no receiver consumed, or null.
    public static ContentInfo performReceive(View view, ContentInfo payload) { return view.performReceiveContent(payload); }
}
