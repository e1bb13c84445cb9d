// Stand-in for the Baidu location SDK, which no registry serves: the settings of a LocationClient,
// kept so a run can read them; fixes come only when a run feeds them (see LocationClient).
package com.baidu.location;

public class LocationClientOption {
    private String mAddrType;
    private boolean mIsNeedAddress;
    private boolean mOpenGps;
    private String mCoorType = "gcj02";
    private int mScanSpan;

    public void setAddrType(String addrType) {
        mAddrType = addrType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    public boolean isOpenGps() {
        return mOpenGps;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public String getCoorType() {
        return mCoorType;
    }

    /**
     * Milliseconds between fixes the app asks for.
     */
    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public int getScanSpan() {
        return mScanSpan;
    }
}
