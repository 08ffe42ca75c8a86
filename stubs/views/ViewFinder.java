// Stand-in for AndroidX viewbinding's ViewBindings (outside library).
package views;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {
    // Searches below the root, not the root itself.
    public static View findChildViewById(int id, View root) {
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View view = ((ViewGroup) root).getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
