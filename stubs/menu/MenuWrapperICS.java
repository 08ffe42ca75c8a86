// Stand-in for AppCompat's MenuWrapperICS (outside library).
package menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

public class MenuWrapperICS implements Menu {
    private final WrappableMenu m;
    public MenuWrapperICS(Context context, WrappableMenu menu) { m = menu; }
    /**
     * Items and submenus come back unwrapped here, unlike AppCompat, which wraps each returned one
     * in its own wrapper class.
     */
    public MenuItem add(CharSequence t) { return m.add(t); }
    public MenuItem add(int r) { return m.add(r); }
    public MenuItem add(int g, int id, int o, CharSequence t) { return m.add(g, id, o, t); }
    public MenuItem add(int g, int id, int o, int r) { return m.add(g, id, o, r); }
    public SubMenu addSubMenu(CharSequence t) { return m.addSubMenu(t); }
    public SubMenu addSubMenu(int r) { return m.addSubMenu(r); }
    public SubMenu addSubMenu(int g, int id, int o, CharSequence t) { return m.addSubMenu(g, id, o, t); }
    public SubMenu addSubMenu(int g, int id, int o, int r) { return m.addSubMenu(g, id, o, r); }
    public int addIntentOptions(int g, int id, int o, ComponentName c, Intent[] s, Intent in, int f, MenuItem[] out) { return m.addIntentOptions(g, id, o, c, s, in, f, out); }
    public void removeItem(int id) { m.removeItem(id); }
    public void removeGroup(int g) { m.removeGroup(g); }
    public void clear() { m.clear(); }
    public void setGroupCheckable(int g, boolean c, boolean x) { m.setGroupCheckable(g, c, x); }
    public void setGroupVisible(int g, boolean v) { m.setGroupVisible(g, v); }
    public void setGroupEnabled(int g, boolean e) { m.setGroupEnabled(g, e); }
    public boolean hasVisibleItems() { return m.hasVisibleItems(); }
    public MenuItem findItem(int id) { return m.findItem(id); }
    public int size() { return m.size(); }
    public MenuItem getItem(int n) { return m.getItem(n); }
    public void close() { m.close(); }
    public boolean performShortcut(int k, KeyEvent ev, int f) { return m.performShortcut(k, ev, f); }
    public boolean isShortcutKey(int k, KeyEvent ev) { return m.isShortcutKey(k, ev); }
    public boolean performIdentifierAction(int id, int f) { return m.performIdentifierAction(id, f); }
    public void setQwertyMode(boolean q) { m.setQwertyMode(q); }
}
