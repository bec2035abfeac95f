/*
 * Parcelable holder of one text value, so it can be put into a Bundle or Intent. writeToParcel
 * writes only text, and the Parcel constructor reads it back in the same position. Any added field
 * must be written and read in matching order, or later values shift. Android looks up the static
 * CREATOR field to rebuild instances from a Parcel.
 */
package com.jalrarix.propertyconsultant.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HeaderBean implements Parcelable {
    /**
     * Package-private with no modifier, so other classes in this package can read and write it
     * without the accessors.
     */
    String text;

    public HeaderBean() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
    }

    /**
     * Must read fields in exactly the order writeToParcel wrote them. Today that is the single
     * string.
     */
    protected HeaderBean(Parcel in) {
        this.text = in.readString();
    }

    public static final Parcelable.Creator<HeaderBean> CREATOR = new Parcelable.Creator<HeaderBean>() {
        @Override
        public HeaderBean createFromParcel(Parcel source) {
            return new HeaderBean(source);
        }

        @Override
        public HeaderBean[] newArray(int size) {
            // Returns an array of nulls of the given size, which Android fills in itself.
            return new HeaderBean[size];
        }
    };

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
