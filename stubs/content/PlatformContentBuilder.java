// Stand-in for AndroidX core's ContentInfoCompat API 31 builder (outside library).
package content;

import android.content.ClipData;

import viewcompat.CompatContentBuilder;

public final class PlatformContentBuilder extends CompatContentBuilder {
    public PlatformContentBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
