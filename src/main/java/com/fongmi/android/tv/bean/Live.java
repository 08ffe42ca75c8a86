package com.fongmi.android.tv.bean;

// A live source (a list of channels).
public class Live {

    public String name;
    public boolean selected;

    public void setSelected(Live current) { selected = current != null && name.equals(current.name); }
}
