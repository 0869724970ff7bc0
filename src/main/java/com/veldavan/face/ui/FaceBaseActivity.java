/*
 * Base activity that, on creation, gives the shared ToygerConfig the application context if it has
 * none. It then applies the configured status-bar colour together with the subclass's bar flags.
 * Permission checks and requests cover the camera only. The system's answer to PERMISSION_REQUEST
 * is reduced to a list of the permissions not granted and passed to handlePermissionResult; the
 * list is empty when everything was granted.
 */
package com.veldavan.face.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.veldavan.face.ToygerConfig;
import com.veldavan.face.camera.utils.DisplayUtil;

import java.util.ArrayList;

/**
 * Base of the face SDK's screens: applies the system-bar settings and asks for the camera, handing
 * the permissions that were denied to handlePermissionResult.
 */
public abstract class FaceBaseActivity extends Activity {
    static final int PERMISSION_REQUEST = 1001;
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA};

    /**
     * These flags are read only in onCreate, so a subclass must set them before calling
     * super.onCreate for them to take effect.
     */
    public boolean statusBarHidden;
    public boolean navBarHidden;
    public boolean lightStatusBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ToygerConfig.getInstance().getContext() == null) {
            // Uses the application context rather than this activity, so the shared config does
            // not hold on to the screen after it closes.
            ToygerConfig.getInstance().context = getApplicationContext();
        }
        DisplayUtil.setSystemBars(getWindow(), ToygerConfig.getInstance().statusBarColor, statusBarHidden, navBarHidden, lightStatusBar);
    }

    public boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions() {
        requestPermissions(PERMISSIONS, PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass.
        if (requestCode != PERMISSION_REQUEST) {
            return;
        }
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching result, as when an interrupted request returns empty
            // results, counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        handlePermissionResult(denied);
    }

    public abstract void handlePermissionResult(ArrayList deniedPermissions);
}
