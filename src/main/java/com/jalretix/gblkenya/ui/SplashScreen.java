/*
 * Runs the launch screen: onCreate lays out the views, stores config values and calls
 * runStartupChecks, which either finishes through finishSafely, posts a delayed DelayedTask(this,
 * 0), or calls showIntroVideo. showIntroVideo ends the screen when the bound service reports
 * ready; otherwise it plays a video with player listeners and a three-second DelayedTask(this, 1),
 * or goes straight to the promotional or login screen. onStart binds IsolatedService through
 * serviceConnection and onStop unbinds it, so the service is only consulted while the activity is
 * started.
 */
package com.jalretix.gblkenya.ui;

import app.core.BaseActivity;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.Defaults;
import app.core.EventHub;
import app.core.FontLoader;
import app.core.Hasher;
import app.core.IntentHolder;
import app.core.IntentLauncher;
import app.core.LiveDataHolder;
import app.core.NetworkUtils;
import app.core.RemoteService;
import app.core.SignatureUtils;
import app.core.SplashCompletionListener;
import app.core.SplashErrorListener;
import app.core.SplashPlayerListener;
import app.core.ServiceConnectionImpl;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.ThemeMode;
import app.core.ThemeResolver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.jalretix.application.GlobalClass;
import com.jalretix.application.InternalHostActivity;
import com.jalretix.prelogin.promoscreens.PromotionalScreens;
import com.jalretix.sec.IsolatedService;

import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Random;

public class SplashScreen extends BaseActivity {
  /**
   * Assigned to this in onCreate, so every method that passes it on must run after that
   * assignment.
   */
  public SplashScreen activity;
  public static final int DEFAULT_FLAG = 0;
  public VideoView videoView;
  public ImageView splashIcon;
  public TextView animatedText;

  public RemoteService remoteService;
  /**
   * Built in the constructor and reused by the bind in onStart and both unbind calls, so the
   * object unbound is the one that was bound.
   */
  public final ServiceConnectionImpl serviceConnection;
  public boolean isBound;

  public SplashScreen() {
    StringDecoder.decode(-123291115888321L);
    serviceConnection = new ServiceConnectionImpl(this);
  }


  /**
   * Does nothing once the activity is finishing, so a second call after finish() returns without
   * launching again; any exception is swallowed so callers on error paths can rely on it.
   */
  public final void finishSafely() {
    try {
      String value = Defaults.label;
      if (!isFinishing()) {
        IntentLauncher.launch(activity);
        finish();
      }
    } catch (final Exception e) {
    }
  }

  public final void openPromotionalScreens() {
    try {
      // The mode value is stored first, even when the activity is already finishing.
      Constants.storeValue(GlobalClass.currentActivity, Constants.storedMode, Constants.modeVal);
      if (isFinishing()) {
        return;
      }
      boolean loggedIn = FontLoader.getBooleanPref(activity, Constants.loginStatus);
      if (!loggedIn) {
        Activity ctx = activity;
        // The shared intent is changed in place; setClass and setFlags overwrite whatever an
        // earlier user set on it.
        Intent intent = IntentHolder.sharedIntent;
        intent.setClass(ctx, PromotionalScreens.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
        ctx.finish();
        ctx.finishAffinity();
      } else {
        IntentHolder.startLoginScreen(activity);
      }
      finish();
    } catch(final Exception e) {
    }
  }

  public final void runStartupChecks() {
    try {
      boolean signatureValid = SignatureUtils.isSignatureValid(activity);
      if (!signatureValid) {
        finishSafely();
        return;
      }

      // Only feeds the violation test below; either hash check returning true is enough.
      boolean tampered = Hasher.isPrimaryHashed() || Hasher.isSecondaryHashed();

      String rootStatus = FontLoader.getRootStatus(activity);
      // Rooted when the status equals the first entry of rootStatusValues, ignoring case;
      // otherwise EventHub.checkHub decides.
      boolean rooted = rootStatus.equalsIgnoreCase(Constants.rootStatusValues[0]);

      if (!rooted) {
        LiveDataHolder holder = EventHub.holder;
        rooted = EventHub.checkHub(activity);
      }

      boolean emulator;
      // Either InternalHostActivity check returning true skips the probe chain and marks an
      // emulator outright.
      if (!InternalHostActivity.emulaorCheck() && !InternalHostActivity.isRunningOnEmulator()) {
        SplashScreen screen = activity;
        boolean detected = false;
        // Every probe runs in turn; the last one that completed decides the result
        try {
          detected = NetworkUtils.check();
          detected = FontLoader.isDeviceModified();
          detected = Hasher.isSecondaryHashed();
          String hash = null;
          try {
            hash = Hasher.getHash(screen);
            // If getHash throws, this branch is skipped, expectedHash keeps its earlier value and
            // hash stays null for the comparison below.
            if (Defaults.useSecondaryHash) {
              Hasher.expectedHash = StringDecoder.decode(-503142318513857L);
            } else {
              Hasher.expectedHash = StringDecoder.decode(-503421491388097L);
            }
          } catch (final Exception e) {
          }
          detected = Hasher.expectedHash.equals(hash);
          detected = Hasher.isPrimaryHashed();
        } catch (final Exception e) {
          try {
            String value = Defaults.label;
          } catch (final Exception e1) {
          }
        }
        emulator = detected;
      } else {
        emulator = true;
      }

      // Combined with the emulator and VPN results only under featureFlag3, never in the violation
      // test.
      boolean debuggerAttached = FontLoader.isAdbEnabled(activity);

      boolean vpn = false;
      try {
        Enumeration<NetworkInterface> nets = NetworkInterface.getNetworkInterfaces();
        // The first up interface whose name starts with one of the three decoded prefixes sets vpn
        // and ends the loop; an exception while listing leaves vpn false.
        for (NetworkInterface ni : java.util.Collections.list(nets)) {
          if (ni.isUp()) {
            String name = ni.getName();
            if (name != null && (name.startsWith(StringDecoder.decode(-471024553074369L)) || name.startsWith(StringDecoder.decode(-471041732943553L)) || name.startsWith(StringDecoder.decode(-471058912812737L)))) {
              vpn = true; break;
            }
          }
        }
      } catch(final Exception e) {
        try {
          String value = Defaults.label;
        } catch (final Exception e1) {
        }
      }
      // Runs only when no interface matched; a null manager, no active network or missing
      // capabilities all leave vpn false.
      if (!vpn) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(StringDecoder.decode(-470968718499521L));
        if (cm != null) {
          Network active = cm.getActiveNetwork();
          if (active != null) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(active);
            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
              vpn = true;
            }
          }
        }
      }

      ThemeMode mode = ThemeResolver.resolve(activity);
      // Emulator, debugger and VPN results play no part here, so a violation always wins over
      // them.
      boolean violation = tampered || rooted || mode == ThemeMode.RESTRICTED || mode == ThemeMode.BLOCKED;
      if (violation) {
        // nextInt(900) yields 0 to 899, so the delay spans 400 to 1299 ms; a draw of 500 gives 900
        // ms before DelayedTask(this, 0) runs on the main looper.
        long delay = 400 + new Random().nextInt(900);
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 0), delay);
        return;
      }

      // With featureFlag3 off, an emulator, debugger or VPN is ignored and the video path runs.
      if (Defaults.featureFlag3 && (emulator || debuggerAttached || vpn)) {
        finishSafely();
        return;
      }

      showIntroVideo();
    } catch(final Exception e3) {
      String[] table = FontLoader.stringTable;
      try {
        String value = Defaults.label;
      } catch (final Exception e) {
      }
      // Any exception escaping the checks ends the task and kills the process; System.exit runs
      // only if killProcess has not already ended it.
      try {
        finishAndRemoveTask();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
      } catch(final Exception e4) {
      }
    }
  }

  public final void showIntroVideo() {
    try {
      boolean shouldFinish = false;
      // Without a binding the service is skipped and the video or promotional path is taken.
      if (isBound) {
        try {
          if (remoteService.isReady()) {
            finishSafely();
            shouldFinish = true;
          } else {
            // When unbound here, the later unbind in onStop finds no binding and its catch absorbs
            // the resulting exception.
            getApplicationContext().unbindService(serviceConnection);
          }
        } catch (final RemoteException e) {
          String[] table = FontLoader.stringTable;
          try {
            String value = Defaults.label;
          } catch (final Exception e1) {
          }
        }
      }
      if (!shouldFinish) {
        // featureFlag1 chooses between playing the video and opening the promotional screens at
        // once.
        if (Defaults.featureFlag1) {
          splashIcon.setVisibility(View.GONE);
          animatedText.setVisibility(View.GONE);
          videoView.setVisibility(View.VISIBLE);

          // The URI joins a decoded prefix, the package name, a decoded separator and a fixed
          // numeric string.
          Uri videoUri = Uri.parse(StringDecoder.decode(-123952540851905L) + getPackageName() + StringDecoder.decode(-124038440197825L) + "2131820584");
          videoView.setVideoURI(videoUri);

          videoView.setOnPreparedListener(new SplashPlayerListener(this));
          videoView.setOnCompletionListener(new SplashCompletionListener(this));
          videoView.setOnErrorListener(new SplashErrorListener(this));

          // Posted whether or not the video completes, so DelayedTask(this, 1) and the completion
          // or error listener may both act on this activity.
          new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 1), 3000);
        } else {
          openPromotionalScreens();
        }
      } else {
        // Reached after finishSafely already ran above; if that call finished the activity, this
        // second call does nothing.
        finishSafely();
      }
    } catch (final Exception e2) {
      // Any failure while setting up the video falls back to the promotional screens.
      openPromotionalScreens();
      String[] table = FontLoader.stringTable;
      try {
        String value = Defaults.label;
      } catch (final Exception e4) {
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate; failures are ignored so the layout is still set.
    try { 
      FontLoader.resetFontScale(this);
      ButtonUtils.setSecureWindow(this);
      FontLoader.handleStoredLogin(this);
    } catch(final Exception e) {
    }

    super.onCreate(savedInstanceState);

    setContentView(R.layout.splashlay);
    activity = this;
    // The views must be found before runStartupChecks, since showIntroVideo changes their
    // visibility.
    videoView = findViewById(R.id.videoView);
    splashIcon = findViewById(R.id.splashIcon);
    animatedText = findViewById(R.id.anitext);

    try {
      String[] keys = Constants.configKeys;
      // Indexes 3 and 4 of configKeys are left unwritten.
      Constants.storeValue(activity, keys[0], StringDecoder.decode(-123295410855617L));
      Constants.storeValue(activity, keys[1], StringDecoder.decode(-123368425299649L));
      Constants.storeValue(activity, keys[2], StringDecoder.decode(-123428554841793L));
      Constants.storeValue(activity, keys[5], StringDecoder.decode(-123501569285825L));
      Constants.storeValue(activity, keys[6], StringDecoder.decode(-123578878697153L));
      Constants.storeValue(activity, keys[7], StringDecoder.decode(-123647598173889L));
      Constants.storeValue(activity, keys[8], StringDecoder.decode(-123716317650625L));

      String saved = FontLoader.getSelectedNumber(activity);
      // A null or empty saved number calls handleStoredLogin a second time.
      if (StringUtils.nullToEmpty(saved).isEmpty()) {
        FontLoader.handleStoredLogin(activity);
      }

      Typeface customFont = Typeface.createFromAsset(activity.getAssets(), StringDecoder.decode(-123780742160065L));
      animatedText.setTypeface(customFont);

      System.out.println(StringDecoder.decode(-123849461636801L) + Defaults.tagF);

      try {
        // runStartupChecks catches its own exceptions, so the normal path returns here.
        runStartupChecks();
        return;
      } catch(final Exception e2) {
        String[] table = FontLoader.stringTable;
      }
    } catch(final Exception e) {
      String[] table = FontLoader.stringTable;
      try {
        String value = Defaults.label;
        return;
      } catch (final Exception e1) {
        return;
      }
    }

    try {
      String value = Defaults.label;
    } catch (final Exception e) {
    }
  }


  @Override
  public final void onPause() {
    super.onPause();
    // Playback is stopped only while the video is running.
    if (videoView != null && videoView.isPlaying()) {
      videoView.stopPlayback();
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    try {
      Intent intent = new Intent(this, IsolatedService.class);
      // BIND_AUTO_CREATE creates the service if needed; a failed bind is ignored and leaves
      // showIntroVideo on its unbound path.
      getApplicationContext().bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    } catch(final Exception e) {
    }
  }

  @Override
  public final void onStop() {
    try {
      // Unbinds before super.onStop; an exception, such as when the connection was already
      // unbound, is swallowed.
      getApplicationContext().unbindService(serviceConnection);
    } catch(final Exception e) {
    }
    super.onStop();
  }
}
