/* Stand-in for the AMap search SDK (not served): one input tip (a place); Parcelable, as it is
 * passed in Intents. */
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class Tip implements Parcelable {
    private final String name;
    private final String district;
    private final String adcode;
    private final String address;
    private final LatLonPoint point;

    /**
     * Only the stub's input-tips search can build a Tip here, unlike the SDK, whose Tip has a
     * public no-argument constructor and setters.
     */
    Tip(String name, String district, String adcode, String address, LatLonPoint point) {
        this.name = name;
        this.district = district;
        this.adcode = adcode;
        this.address = address;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getAddress() {
        return address;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    @Override
    public String toString() {
        return "name:" + name + " district:" + district + " adcode:" + adcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(district);
        dest.writeString(adcode);
        dest.writeString(address);
        dest.writeInt(point == null ? 0 : 1);
        if (point != null) {
            dest.writeDouble(point.getLatitude());
            dest.writeDouble(point.getLongitude());
        }
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel in) {
            String name = in.readString();
            String district = in.readString();
            String adcode = in.readString();
            String address = in.readString();
            LatLonPoint point = null;
            if (in.readInt() == 1) {
                double lat = in.readDouble();
                double lon = in.readDouble();
                point = new LatLonPoint(lat, lon);
            }
            return new Tip(name, district, adcode, address, point);
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
