// Stand-in for AppCompat's ActionMode (outside library).
package view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/**
 * An interface here; AppCompat's ActionMode is an abstract class.
 */
public interface SupportActionMode {
    void setTitle(CharSequence title);
    void setTitle(int resId);
    void setSubtitle(CharSequence subtitle);
    void setSubtitle(int resId);
    void setCustomView(View view);
    void invalidate();
    void finish();
    Menu getMenu();
    CharSequence getTitle();
    CharSequence getSubtitle();
    View getCustomView();
    MenuInflater getMenuInflater();
}
