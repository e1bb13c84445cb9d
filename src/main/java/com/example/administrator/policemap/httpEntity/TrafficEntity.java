/*
 * Carries the traffic monitor list that HttpApiService.getTrafficMonitor reads through Gson from
 * the "trafficModelList" key. Each Traffic item holds an id, a tag, a place text, two URL strings
 * and a longitude/latitude pair. Traffic implements Parcelable, so a single item can be placed in
 * an Intent or Bundle and rebuilt on the other side. Only Traffic is parcelable; the wrapper list
 * is not.
 */
package com.example.administrator.policemap.httpEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrafficEntity {

    private List<Traffic> trafficModelList;

    public TrafficEntity(List<Traffic> trafficModelList) {
        this.trafficModelList = trafficModelList;
    }

    public List<Traffic> getTrafficModelList() {
        return trafficModelList;
    }

    public void setTrafficModelList(List<Traffic> trafficModelList) {
        this.trafficModelList = trafficModelList;
    }

    public static class Traffic implements Parcelable{

        private int id;
        private String tag;
        private String places;
        private String urlOnes;
        private String urlTwos;
        /**
         * Longitude and latitude are stored separately, longitude first, and writeToParcel and the
         * Parcel constructor both keep that order.
         */
        private double locLng;
        private double locLat;

        public Traffic(int id, String tag, String places, String urlOnes, String urlTwos, double locLng, double locLat) {
            this.id = id;
            this.tag = tag;
            this.places = places;
            this.urlOnes = urlOnes;
            this.urlTwos = urlTwos;
            this.locLng = locLng;
            this.locLat = locLat;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getPlaces() {
            return places;
        }

        public void setPlaces(String places) {
            this.places = places;
        }

        public String getUrlOnes() {
            return urlOnes;
        }

        public void setUrlOnes(String urlOnes) {
            this.urlOnes = urlOnes;
        }

        public String getUrlTwos() {
            return urlTwos;
        }

        public void setUrlTwos(String urlTwos) {
            this.urlTwos = urlTwos;
        }

        public double getLocLng() {
            return locLng;
        }

        public void setLocLng(double locLng) {
            this.locLng = locLng;
        }

        public double getLocLat() {
            return locLat;
        }

        public void setLocLat(double locLat) {
            this.locLat = locLat;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel holds no file descriptors; only ints, strings
            // and doubles are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written as one int, four strings, then two doubles. The Parcel
            // constructor must read the same types in exactly this order, because a Parcel carries
            // no field names and any mismatch shifts every later value.
            dest.writeInt(this.id);
            dest.writeString(this.tag);
            dest.writeString(this.places);
            dest.writeString(this.urlOnes);
            dest.writeString(this.urlTwos);
            dest.writeDouble(this.locLng);
            dest.writeDouble(this.locLat);
        }

        /**
         * Rebuilds an item by reading values back in the order writeToParcel wrote them, so a new
         * field must be added in both places at the same position.
         */
        protected Traffic(Parcel in) {
            this.id = in.readInt();
            this.tag = in.readString();
            this.places = in.readString();
            this.urlOnes = in.readString();
            this.urlTwos = in.readString();
            this.locLng = in.readDouble();
            this.locLat = in.readDouble();
        }

        /**
         * Android finds this field by the name CREATOR when unparceling, so it must stay public
         * static final; newArray lets typed Traffic arrays be restored.
         */
        public static final Parcelable.Creator<Traffic> CREATOR = new Parcelable.Creator<Traffic>() {
            @Override
            public Traffic createFromParcel(Parcel source) {
                return new Traffic(source);
            }

            @Override
            public Traffic[] newArray(int size) {
                return new Traffic[size];
            }
        };
    }
}
