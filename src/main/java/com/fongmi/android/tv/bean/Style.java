/*
 * Names the layout type of vods and passes between components as a one-string Parcelable.
 */
package com.fongmi.android.tv.bean;

import android.os.Parcel;
import android.os.Parcelable;

// How vods are laid out: "rect", "oval" or "list".
public class Style implements Parcelable {

    public String type;

    public Style(String type) { this.type = type; }

    /**
     * A new instance on each call.
     */
    public static Style list() { return new Style("list"); }
    /**
     * Constant first, so a null type is neither list nor oval.
     */
    public boolean isList() { return "list".equals(type); }
    public boolean isOval() { return "oval".equals(type); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(type); }

    public static final Creator<Style> CREATOR = new Creator<>() {
        public Style createFromParcel(Parcel in) { return new Style(in.readString()); }
        public Style[] newArray(int size) { return new Style[size]; }
    };
}
