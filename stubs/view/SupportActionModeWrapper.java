// Stand-in for AppCompat's SupportActionModeWrapper (outside library).
package view;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public class SupportActionModeWrapper extends ActionMode {
    public final SupportActionMode mWrappedObject;
    /**
     * The context is dropped here; AppCompat's wrapper keeps it.
     */
    public SupportActionModeWrapper(Context context, SupportActionMode mode) { mWrappedObject = mode; }
    public void setTitle(CharSequence t) { mWrappedObject.setTitle(t); }
    public void setTitle(int r) { mWrappedObject.setTitle(r); }
    public void setSubtitle(CharSequence t) { mWrappedObject.setSubtitle(t); }
    public void setSubtitle(int r) { mWrappedObject.setSubtitle(r); }
    public void setCustomView(View v) { mWrappedObject.setCustomView(v); }
    public void invalidate() { mWrappedObject.invalidate(); }
    public void finish() { mWrappedObject.finish(); }
    /**
     * Gives the menu unwrapped; AppCompat wraps it for the framework.
     */
    public Menu getMenu() { return mWrappedObject.getMenu(); }
    public CharSequence getTitle() { return mWrappedObject.getTitle(); }
    public CharSequence getSubtitle() { return mWrappedObject.getSubtitle(); }
    public View getCustomView() { return mWrappedObject.getCustomView(); }
    public MenuInflater getMenuInflater() { return mWrappedObject.getMenuInflater(); }
}
