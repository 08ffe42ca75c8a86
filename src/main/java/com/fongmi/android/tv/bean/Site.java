/*
 * A configured site; selection and style lookups on its fields tolerate nulls.
 */
package com.fongmi.android.tv.bean;

import java.util.Objects;

public class Site {

    public String key, name, api;
    public Style style;
    public boolean index, selected;
    /**
     * Defaults to true until set otherwise.
     */
    public boolean searchable = true;

    public String getKey() { return key; }
    public String getName() { return name; }
    public String getApi() { return api; }
    public Style getStyle() { return style; }
    /**
     * Never returns null: own style, then fallback, then a new "rect" style.
     */
    public Style getStyle(Style fallback) { return style != null ? style : fallback != null ? fallback : new Style("rect"); }
    public boolean isIndex() { return index; }
    public boolean isSearchable() { return searchable; }
    /**
     * Objects.equals lets two null keys match; a null current clears selection.
     */
    public void setSelected(Site current) { selected = current != null && Objects.equals(key, current.key); }
}
