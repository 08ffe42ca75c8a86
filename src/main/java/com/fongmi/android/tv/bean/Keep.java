package com.fongmi.android.tv.bean;

// A favourite, kept under the config whose url it remembers.
public class Keep {

    public String config;
    public int cid;

    public static void onConfig(Keep keep, Config config) { if (config.url.equals(keep.config)) keep.cid = config.id; }
}
