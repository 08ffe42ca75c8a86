// Stand-in for AndroidX core's ContentInfoCompat builder (outside library).
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class CompatContentBuilder implements ContentBuilder {
    public ClipData clip;
    public int source;
    private Uri linkUri;
    private Bundle extras;
    public void setLinkUri(Uri uri) { linkUri = uri; }
    public void setExtras(Bundle extras) { this.extras = extras; }
    /**
     * Returns a framework ContentInfo without flags, not AndroidX's ContentInfoCompat.
     */
    public ContentInfo build() { return new ContentInfo.Builder(clip, source).setLinkUri(linkUri).setExtras(extras).build(); }
}
