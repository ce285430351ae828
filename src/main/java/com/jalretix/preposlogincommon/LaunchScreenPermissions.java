package com.jalretix.preposlogincommon;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import app.core.BaseActivity;
import app.core.PreLoginNavigator2;

import java.util.ArrayList;

/**
 * Asks for the permissions that the app starts with (notifications, location); once the user has
 * answered, the login screen follows.
 */
public class LaunchScreenPermissions extends BaseActivity {
    public static final int REQUEST_CODE = 207;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            missing.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        missing.add(Manifest.permission.ACCESS_FINE_LOCATION);
        missing.removeIf(p -> checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED);
        if (missing.isEmpty()) {
            PreLoginNavigator2.startLoginScreen(this);
        } else {
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PreLoginNavigator2.startLoginScreen(this);
    }
}
