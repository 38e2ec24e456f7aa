/*
 * Holds one preview page's type, url, cover and duration, and can pass through a Parcel.
 * writeToParcel and the Parcel constructor handle the four fields in the same order: string,
 * string, string, long. CREATOR rebuilds instances from that stream.
 */
package com.solterix.pxt.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of the full-screen preview (PreviewAct): type "image" or "video" and its url.
 */
public class PreviewData implements Parcelable {
    private String type;
    private String url;
    private String cover;
    private long duration;

    public PreviewData(String type, String url, String cover, long duration) {
        this.type = type;
        this.url = url;
        this.cover = cover;
        this.duration = duration;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding a field means adding it at the same
     * position in both methods, or every later value shifts.
     */
    protected PreviewData(Parcel in) {
        type = in.readString();
        url = in.readString();
        cover = in.readString();
        duration = in.readLong();
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(cover);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        // Returns 0 since no file descriptors are written.
        return 0;
    }

    public static final Creator<PreviewData> CREATOR = new Creator<PreviewData>() {
        @Override
        public PreviewData createFromParcel(Parcel in) {
            return new PreviewData(in);
        }

        @Override
        public PreviewData[] newArray(int size) {
            return new PreviewData[size];
        }
    };
}
