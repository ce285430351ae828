package com.jalretix.gblkenya.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;


import com.jalretix.application.GlobalClass;
import com.jalretix.preposlogincommon.LaunchScreenPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/** The app starts: GlobalClass.onCreate runs, and the launcher SplashScreen is created with its layout. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndSplashScreenShowsItsLayout() {
        GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();
        assertSame(app, GlobalClass.instance);

        // The package gets a signer (not the bank's): the signature check then refuses, as on any
        // re-signed build, and the splash screen takes its own path for that.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        SigningInfo signingInfo = new SigningInfo();
        shadowOf(signingInfo).setSignatures(new Signature[] {new Signature("0a0b0c")});
        info.signingInfo = signingInfo;

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
        assertNotNull(splash.findViewById(R.id.splashIcon));
        assertNotNull(splash.findViewById(R.id.videoView));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchScreenPermissions.class.getName(), next.getComponent().getClassName());
    }
}
