// Stand-in for AppCompat's SupportMenu (outside library).
package menu;

import android.view.Menu;

public interface WrappableMenu extends Menu {
}
