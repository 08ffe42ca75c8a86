/*
 * Holds one filter's options; setSelected stores init before applying SwitchConsumer to each
 * value.
 */
package com.fongmi.android.tv.bean;

import app.stream.SwitchConsumer;

import java.util.List;

public class Filter {

    public String key, name, init;
    public List<Value> value;

    public String getKey() { return key; }

    public void setSelected(String init) {
        this.init = init;
        value.forEach(new SwitchConsumer(this, 12));
    }

    /**
     * A value is selected when its v equals init; with a null init no value matches.
     */
    public static void onValue(Filter filter, Value value) { value.selected = value.v.equals(filter.init); }
}
