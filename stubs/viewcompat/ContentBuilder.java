// Stand-in for AndroidX core's ContentInfoCompat builder interface (outside library).
package viewcompat;

import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public interface ContentBuilder {
    void setLinkUri(Uri uri);
    void setExtras(Bundle extras);
    ContentInfo build();
}
