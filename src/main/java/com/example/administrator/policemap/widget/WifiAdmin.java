package com.example.administrator.policemap.widget;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi radio and scans, used to tell whether the police room's network is in range.
 */
public class WifiAdmin {

    private WifiManager mWifiManager;

    public WifiAdmin(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * @return WifiManager.WIFI_STATE_*: 0 disabling, 1 disabled, 2 enabling, 3 enabled, 4 unknown
     */
    public int checkState() {
        return mWifiManager.getWifiState();
    }

    public void openWifi() {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
    }

    public void startScan() {
        mWifiManager.startScan();
    }

    /**
     * The networks found by the last scan; empty when there are none.
     */
    public List<ScanResult> getWifiList() {
        List<ScanResult> scanResults = mWifiManager.getScanResults();
        return scanResults == null ? new ArrayList<ScanResult>() : scanResults;
    }
}
