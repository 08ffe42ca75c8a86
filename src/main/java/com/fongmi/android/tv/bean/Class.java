/*
 * A site category that passes between screens as a Parcelable; writeToParcel and CREATOR must keep
 * the same field order.
 */
package com.fongmi.android.tv.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// One category of a site. Its filters travel through Cache, not through the parcel.
public class Class implements Parcelable {

    public String typeId, typeName;
    public Style style;
    public boolean folder;
    /**
     * transient keeps Gson from reading or writing filters; Cache.put keeps them by typeId
     * instead.
     */
    public transient List<Filter> filters;

    public String getTypeId() { return typeId; }
    public String getTypeName() { return typeName; }
    public Style getStyle() { return style; }
    public boolean isFolder() { return folder; }
    public List<Filter> getFilters() { return filters; }
    public void setFilters(List<Filter> filters) { this.filters = filters; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeId);
        dest.writeString(typeName);
        dest.writeParcelable(style, flags);
        // folder goes as an int, 1 for true, since it is written with writeInt.
        dest.writeInt(folder ? 1 : 0);
    }

    public static final Creator<Class> CREATOR = new Creator<>() {
        public Class createFromParcel(Parcel in) {
            Class type = new Class();
            type.typeId = in.readString();
            type.typeName = in.readString();
            type.style = in.readParcelable(Style.class.getClassLoader());
            // Any int other than 1 reads back as false.
            type.folder = in.readInt() == 1;
            return type;
        }
        public Class[] newArray(int size) { return new Class[size]; }
    };
}
