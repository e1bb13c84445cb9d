// Stand-in for the Baidu map SDK, which no registry serves: the device position the map's location
// layer shows.
package com.baidu.mapapi.map;

/**
 * This stub keeps only latitude, longitude and speed; Baidu's class also carries direction and
 * accuracy.
 */
public final class MyLocationData {
    public final double latitude;
    public final double longitude;
    public final float speed;

    MyLocationData(double latitude, double longitude, float speed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
    }

    public static final class Builder {
        private double mLatitude;
        private double mLongitude;
        private float mSpeed;

        public Builder latitude(double latitude) {
            mLatitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            mLongitude = longitude;
            return this;
        }

        public Builder speed(float speed) {
            mSpeed = speed;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(mLatitude, mLongitude, mSpeed);
        }
    }
}
