/*
 * One option of a filter; selected is set when v equals the filter's init.
 */
package com.fongmi.android.tv.bean;

public class Value {

    public String n, v;
    public boolean selected;
}
