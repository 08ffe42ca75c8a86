// Stand-in for AndroidX leanback's Presenter (outside library).
package androidx.leanback.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike leanback, declares no abstract onUnbindViewHolder.
 */
public abstract class Presenter {
    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder holder, Object item);

    public static class ViewHolder {
        public final View view;

        public ViewHolder(View view) { this.view = view; }
    }
}
