// Stand-in for AppCompat's SupportMenuItem (outside library).
package menuitem;

import android.view.MenuItem;

public interface SupportMenuItem extends MenuItem {
}
