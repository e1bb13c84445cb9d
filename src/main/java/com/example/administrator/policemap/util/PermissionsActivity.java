/*
 * Runs a runtime-permission round trip for a caller. The static starter packs the permissions into
 * the intent; onCreate arms the one-time check flag; onResume either finishes at once when nothing
 * is missing or sends one system request; onRequestPermissionsResult then finishes with the
 * verdict. Each path ends in setResult followed by finish, so the caller reads the answer in
 * onActivityResult under its own request code.
 */
package com.example.administrator.policemap.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * Asks for the permissions it is started with. Answers PERMISSIONS_GRANTED when all are granted
 * and PERMISSIONS_DENIED (1) when any is refused; the caller then closes.
 */
public class PermissionsActivity extends AppCompatActivity {

    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "permissions";

    private PermissionsChecker mChecker;
    /**
     * Cleared once the request is out, so coming back from the system dialog does not ask again.
     */
    private boolean isRequireCheck;

    /**
     * The varargs arrive as a String[] and travel as an array extra.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChecker = new PermissionsChecker(this);
        // Set only in onCreate, so a recreated activity checks again.
        isRequireCheck = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs again when the system dialog closes; the cleared flag leaves the verdict
        // to the result callback.
        if (isRequireCheck) {
            String[] permissions = getPermissions();
            if (mChecker.lacksPermissions(permissions)) {
                isRequireCheck = false;
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            } else {
                // Also reached with an empty permission list, since nothing can then be missing.
                allPermissionsGranted();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores results of requests it did not send.
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // An interrupted request delivers empty result arrays and is treated as a refusal.
        if (grantResults.length > 0 && hasAllPermissionsGranted(grantResults)) {
            allPermissionsGranted();
        } else {
            Toast.makeText(this, "缺少必要权限，程序无法运行", Toast.LENGTH_SHORT).show();
            setResult(PERMISSIONS_DENIED);
            finish();
        }
    }

    private String[] getPermissions() {
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing extra becomes an empty array, which ends in PERMISSIONS_GRANTED.
        return permissions == null ? new String[0] : permissions;
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            // One refusal is enough to fail the whole set.
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
