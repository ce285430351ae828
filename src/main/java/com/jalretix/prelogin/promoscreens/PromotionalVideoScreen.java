/*
 * Plays a bundled promotional video before login, with a help button and a footer button labelled
 * with the next string. onCreate binds each required view into a PromotionalVideoBinding, loads
 * title and button typefaces, hides the header back icon and calls setupViews, which styles the
 * text, starts playback and attaches listeners. checkPermissions requests one permission under
 * code 207 when it is missing; otherwise it checks for usable SIMs and opens the permissions
 * screen when there are none. onRequestPermissionsResult calls checkPermissions again after a
 * grant or a rationale case. Clicks pass SessionGuard.check and a clock check before opening
 * login.
 */
package com.jalretix.prelogin.promoscreens;

import app.core.AppConstants2;
import app.core.ButtonLayoutBinding;
import app.core.ButtonUtils;
import app.core.AnimationCallback;
import app.core.ContactPermissions;
import app.core.FontLoader;
import app.core.IntentLauncher;
import app.core.PermissionChecker;
import app.core.PreLoginNavigator2;
import app.core.PromotionalVideoBinding;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringDecoder;
import app.core.VideoCompletionListener;
import app.core.ViewBinder;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.application.InternalHostActivity;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.utils.FullScreenVideoView;

import java.util.List;

/**
 * The activity handles clicks itself and branches on the clicked view's id.
 */
public class PromotionalVideoScreen extends InternalHostActivity implements View.OnClickListener {
    /**
     * Self-reference set in onCreate; passed as the Context to navigation and to
     * FontLoader.resetAppSettings.
     */
    public PromotionalVideoScreen screen;
    public PromotionalVideoBinding binding;
    /**
     * From fontNames[7]; applied to the help button, the subtitle and the footer button.
     */
    public Typeface buttonTypeface;

    /**
     * From fontNames[2]; applied only to the title.
     */
    public Typeface titleTypeface;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // These steps run before super.onCreate, and any exception is dropped so inflation
        // continues.
        try {
            FontLoader.resetFontScale(this);
            ButtonUtils.setSecureWindow(this);
            FontLoader.handleStoredLogin(this);
        } catch (Exception ignored) {

        }
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.promotionalvideolay, null, false);
        // Bind each child view; the id of the first one missing is reported below
        int missingId = R.id.btnHelp;
        Button helpButton = (Button) ViewBinder.findChildViewById(view, R.id.btnHelp);
        if (helpButton != null) {
            missingId = R.id.commonPromFtrLay;
            View footerView = ViewBinder.findChildViewById(view, R.id.commonPromFtrLay);
            if (footerView != null) {
                // commonPromFtrLay is wrapped by ButtonLayoutBinding, which exposes btnSub, the
                // footer button relabelled in setupViews.
                ButtonLayoutBinding footerLayout = ButtonLayoutBinding.bind(footerView);
                missingId = R.id.eduSubTitle;
                TextView subTitleView = (TextView) ViewBinder.findChildViewById(view, R.id.eduSubTitle);
                if (subTitleView != null) {
                    missingId = R.id.eduTitle;
                    TextView titleView = (TextView) ViewBinder.findChildViewById(view, R.id.eduTitle);
                    if (titleView != null) {
                        missingId = R.id.ftrLay;
                        // ftrLay is checked for presence only and is not kept in the binding.
                        if ((RelativeLayout) ViewBinder.findChildViewById(view, R.id.ftrLay) != null) {
                            missingId = R.id.hdrLay;
                            View headerView = ViewBinder.findChildViewById(view, R.id.hdrLay);
                            if (headerView != null) {
                                // The header is bound through AnimationCallback, whose backIcon is
                                // hidden after the typefaces load.
                                AnimationCallback headerLayout = AnimationCallback.bind(headerView);
                                missingId = R.id.videoView;
                                FullScreenVideoView videoView = (FullScreenVideoView) ViewBinder.findChildViewById(view, R.id.videoView);
                                if (videoView != null) {
                                    RelativeLayout root = (RelativeLayout) view;
                                    binding = new PromotionalVideoBinding(root, helpButton, footerLayout, subTitleView,
                                            titleView, headerLayout, videoView, 13);
                                    setContentView(root);

                                    screen = this;
                                    try {
                                        String[] fontNames = ResourceKeys.fontNames;
                                        FontLoader.loadTypeface(this, fontNames[1]);
                                        FontLoader.loadTypeface(this, fontNames[5]);
                                        titleTypeface = FontLoader.loadTypeface(this, fontNames[2]);
                                        buttonTypeface = FontLoader.loadTypeface(this, fontNames[7]);
                                        FontLoader.loadTypeface(this, fontNames[6]);

                                        // The back icon is hidden so the header shows no back
                                        // control on this screen.
                                        binding.headerLayout.backIcon.setVisibility(View.GONE);

                                        setupViews();
                                        String tag = AppConstants2.logTag;
                                        // Both the normal path and the catch return, so the
                                        // exception below is raised only for a missing view.
                                        return;
                                    } catch (Exception ignored) {
                                        String[] args = FontLoader.errorArgs;
                                        try {
                                            String tag = AppConstants2.logTag;
                                        } catch (Exception ignoredToo) {
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first lookup that returned null, e.g. R.id.videoView when the video
        // view is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StringDecoder.decode(-109414076554945L).concat(resourceName));
    }

    public final void setupViews() {
        try {
            binding.helpButton.setTypeface(buttonTypeface);
            binding.subTitleView.setTypeface(buttonTypeface);
            binding.titleView.setTypeface(titleTypeface);
            binding.footerLayout.btnSub.setTypeface(buttonTypeface);
            // The footer button's text is replaced with the next string from resources.
            binding.footerLayout.btnSub.setText(getResources().getString(R.string.next));
            // playVideo swallows its own failures, so the listeners below are still attached when
            // playback cannot start.
            playVideo();
            FontLoader.resetAppSettings(screen);

            binding.footerLayout.btnSub.setOnClickListener(this);
            binding.helpButton.setOnClickListener(this);

        } catch (Exception ignored) {
            String[] args = FontLoader.errorArgs;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignoredToo) {
            }
        }
    }

    /**
     * Holds the result of the last checkPermissions run; each run sets it to false before checking
     * again.
     */
    public boolean simAvailable = false;

    /**
     * When the first permission is missing, it is requested under code 207 and the method returns;
     * the answer comes back through onRequestPermissionsResult. When it is held, usable SIMs are
     * counted only if the second permission is also held, and no usable SIM opens the permissions
     * screen.
     */
    public final void checkPermissions() {
        try {
            if (checkSelfPermission(StringDecoder.decode(-264007129407169L)) != PackageManager.PERMISSION_GRANTED) {
                int onRequestPermissionsResult = ContactPermissions.NONE;
                requestPermissions(new String[]{StringDecoder.decode(-192577528307393L)}, 207);
                return;
            }
            try {
                simAvailable = false;
                if (checkSelfPermission(StringDecoder.decode(-264161748229825L)) == PackageManager.PERMISSION_GRANTED) {
                    List<SubscriptionInfo> activeSIMS = SubscriptionManager.from(getApplicationContext()).getActiveSubscriptionInfoList();

                    simAvailable = FontLoader.hasUsableSims(activeSIMS);
                } else {
                    try {
                        // Both branches store false, so simAvailable is always false when the
                        // second permission is not held.
                        FontLoader.defaultPrefKey = false;
                    } catch (Exception e) {
                        FontLoader.defaultPrefKey = false;
                    }
                    simAvailable = FontLoader.defaultPrefKey;
                }
            } catch (Exception ignored) {
                // Any exception while reading subscriptions counts as no SIM, which leads to the
                // permissions screen.
                simAvailable = false;
            }
            if (!simAvailable) {
                IntentLauncher.startPermissionsScreen(screen);
                return;
            }
        } catch (Exception ignored) {
            String[] args = FontLoader.errorArgs;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignoredToo) {
            }
        }
    }

    public final void playVideo() {
        try {
            // The URI joins a decoded prefix, the package name, ResourceKeys.uriParts[12] and a
            // fixed numeric string.
            Uri videoUri = Uri.parse(StringDecoder.decode(-263921230061249L) + this.getPackageName() + ResourceKeys.uriParts[12] + "2131820584");
            binding.videoView.setVideoURI(videoUri);
            // The completion listener receives this activity; an exception from any of these three
            // calls is dropped and no video plays.
            binding.videoView.setOnCompletionListener(new VideoCompletionListener(this));
            binding.videoView.start();
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception ignored) {
            String[] args = FontLoader.errorArgs;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignoredToo) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Here the session check runs before the clock check; a tampered clock then skips
            // every branch.
            SessionGuard.check(this);
            if (!FontLoader.isClockTampered()) {
                switch (v.getId()) {
                    case R.id.btnHelp:
                        // Opens login without calling finish, unlike the eduBtn branch.
                        PreLoginNavigator2.startLoginScreen(this);
                        break;
                    case R.id.eduBtn:
                        // The isFinishing guard means a second tap during finish opens login only
                        // once.
                        if (!isFinishing()) {
                            PreLoginNavigator2.startLoginScreen(screen);
                            finish();
                        }
                        break;
                }
            }

        } catch (Exception ignored) {

        }
    }


    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        // Called outside the try, so an exception from super propagates.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // With an empty grantResults this stays true, so code 207 still leads to
            // checkPermissions, which requests again if the permission is missing.
            boolean granted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }


            if (!granted) {

                for (String permission : permissions) {
                    // The first permission that warrants a rationale sends control back to
                    // checkPermissions, which may request again.
                    if (PermissionChecker.shouldShowRationale(this, permission)) {
                        checkPermissions();
                        return; // Exit the method to avoid showing additional dialogs
                    }
                }

                // True as soon as any listed permission is still not granted.
                boolean neverAskAgain = false;
                for (String permission : permissions) {
                    if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        neverAskAgain = true;
                        break;
                    }
                }

                if (neverAskAgain) {
                    // Shown with the read-contacts permission message when a listed permission is
                    // still not granted and none warranted a rationale.
                    FontLoader.showPermissionRationale(getResources().getString(R.string.readContactPermissions), this);
                }

            } else {
                // After a full grant, only request code 207 continues into checkPermissions and
                // its SIM check.
                if (requestCode == 207) {
                    checkPermissions();

                }
            }

        } catch (Exception ignored) {
        }
    }

}
