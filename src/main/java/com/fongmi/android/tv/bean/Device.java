package com.fongmi.android.tv.bean;

// A device found on the network; type tells an app instance from a media renderer.
public class Device {

    public int type;

    public int getType() { return type; }
}
