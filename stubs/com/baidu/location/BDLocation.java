// Stand-in for the Baidu location SDK, which no registry serves: one location fix (bd09ll degrees,
// speed in km/h) as LocationClient hands it to its listeners.
package com.baidu.location;

public class BDLocation {
    private double mLatitude;
    private double mLongitude;
    private float mSpeed;

    public BDLocation() {
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    @Override
    public String toString() {
        return "BDLocation{latitude=" + mLatitude + ", longitude=" + mLongitude + ", speed=" + mSpeed + "}";
    }
}
