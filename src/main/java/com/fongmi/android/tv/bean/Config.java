package com.fongmi.android.tv.bean;

// A saved config address.
public class Config {

    public int id;
    public String url;
}
