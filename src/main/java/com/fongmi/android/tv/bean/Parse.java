package com.fongmi.android.tv.bean;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

// One parser: type 1 answers JSON {"url": ...} for url + key; any other type is a web page loaded in a WebView.
public class Parse {
    public String name;
    public Integer type;
    public String url;
    public String ext;
    public Map<String, String> header = new HashMap<>();
    public boolean selected;

    public Integer getType() { return type == null ? 0 : type; }

    public void setSelected(Parse current) { selected = current != null && Objects.equals(name, current.name); }
}
