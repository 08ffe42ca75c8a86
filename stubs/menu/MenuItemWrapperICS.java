// Stand-in for AppCompat's MenuItemWrapperICS (outside library).
package menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import menuitem.SupportMenuItem;

/**
 * Setters here return whatever the wrapped item returns, not this wrapper as AppCompat's class
 * does, and the context argument is ignored.
 */
public class MenuItemWrapperICS implements MenuItem {
    private final SupportMenuItem i;
    public MenuItemWrapperICS(Context context, SupportMenuItem item) { i = item; }
    public int getItemId() { return i.getItemId(); }
    public int getGroupId() { return i.getGroupId(); }
    public int getOrder() { return i.getOrder(); }
    public MenuItem setTitle(CharSequence t) { return i.setTitle(t); }
    public MenuItem setTitle(int r) { return i.setTitle(r); }
    public CharSequence getTitle() { return i.getTitle(); }
    public MenuItem setTitleCondensed(CharSequence t) { return i.setTitleCondensed(t); }
    public CharSequence getTitleCondensed() { return i.getTitleCondensed(); }
    public MenuItem setIcon(Drawable d) { return i.setIcon(d); }
    public MenuItem setIcon(int r) { return i.setIcon(r); }
    public Drawable getIcon() { return i.getIcon(); }
    public MenuItem setIntent(Intent n) { return i.setIntent(n); }
    public Intent getIntent() { return i.getIntent(); }
    public MenuItem setShortcut(char n, char a) { return i.setShortcut(n, a); }
    public MenuItem setNumericShortcut(char c) { return i.setNumericShortcut(c); }
    public char getNumericShortcut() { return i.getNumericShortcut(); }
    public MenuItem setAlphabeticShortcut(char c) { return i.setAlphabeticShortcut(c); }
    public char getAlphabeticShortcut() { return i.getAlphabeticShortcut(); }
    public MenuItem setCheckable(boolean b) { return i.setCheckable(b); }
    public boolean isCheckable() { return i.isCheckable(); }
    public MenuItem setChecked(boolean b) { return i.setChecked(b); }
    public boolean isChecked() { return i.isChecked(); }
    public MenuItem setVisible(boolean b) { return i.setVisible(b); }
    public boolean isVisible() { return i.isVisible(); }
    public MenuItem setEnabled(boolean b) { return i.setEnabled(b); }
    public boolean isEnabled() { return i.isEnabled(); }
    public boolean hasSubMenu() { return i.hasSubMenu(); }
    /**
     * The wrapped item's submenu comes back as is here, whereas AppCompat wraps it.
     */
    public SubMenu getSubMenu() { return i.getSubMenu(); }
    /**
     * The listener is handed over unwrapped here, whereas AppCompat wraps it so the click callback
     * receives the wrapper item.
     */
    public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener l) { return i.setOnMenuItemClickListener(l); }
    public ContextMenu.ContextMenuInfo getMenuInfo() { return i.getMenuInfo(); }
    public void setShowAsAction(int a) { i.setShowAsAction(a); }
    public MenuItem setShowAsActionFlags(int a) { return i.setShowAsActionFlags(a); }
    public MenuItem setActionView(View v) { return i.setActionView(v); }
    public MenuItem setActionView(int r) { return i.setActionView(r); }
    public View getActionView() { return i.getActionView(); }
    public MenuItem setActionProvider(ActionProvider p) { return i.setActionProvider(p); }
    public ActionProvider getActionProvider() { return i.getActionProvider(); }
    public boolean expandActionView() { return i.expandActionView(); }
    public boolean collapseActionView() { return i.collapseActionView(); }
    public boolean isActionViewExpanded() { return i.isActionViewExpanded(); }
    public MenuItem setOnActionExpandListener(OnActionExpandListener l) { return i.setOnActionExpandListener(l); }
}
