/*
 * Runs the pre-login landing screen. onCreate inflates the layout, stores the views in fields,
 * makes this activity the click listener for four of them and applies a loaded typeface. onClick
 * records the interaction, ignores the tap when FontLoader.isClockTampered reports true, and
 * otherwise sends it by view id to IntentHolder's login or individual screen.
 * onRequestPermissionsResult reacts to a permission request by opening the permissions screen or
 * showing a rationale text; it uses hostScreen, which onCreate sets to this.
 */
package com.jalretix.prelogin.preDefault;

import app.core.ActivityTracker;
import app.core.BaseActivity;
import app.core.ContactPermissions2;
import app.core.Constants;
import app.core.FontLoader;
import app.core.IntentHolder;
import app.core.IntentLauncher;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.window.OnBackInvokedDispatcher;

import com.jalretix.gblkenya.ui.R;

public class PreLoginMain extends BaseActivity implements View.OnClickListener {

    /**
     * Loaded from Constants.fontNames[7] in onCreate and applied to all seven text views and
     * buttons held in the fields below.
     */
    public Typeface appTypeface;
    public TextView welcomeText;
    public TextView accTypeText;
    public TextView openAccText;
    public LinearLayout openAccLayout;
    public TextView dontHaveAccText;
    public Button solePropButton;
    public Button individualButton;
    public Button loginButton;
    /**
     * Set to this in onCreate after the views are wired; onRequestPermissionsResult passes it to
     * FontLoader.hasActiveSim and IntentLauncher.startPermissionsScreen, so it is null until
     * onCreate has run.
     */
    public PreLoginMain hostScreen;

    // From API 33 hands back the platform's dispatcher; below it the regular back handling runs
    // and null is handed back.
    @Override
    public final OnBackInvokedDispatcher getOnBackInvokedDispatcher() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return super.getOnBackInvokedDispatcher();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
        }
        // Also reached when the super call throws, so callers get null on any API level in that
        // case.
        return null;
    }

    /**
     * Each id is tested with its own if rather than else-if; a view has one id, so at most one
     * branch acts. btnLogin and tvOpenAcc both lead to IntentHolder.openLogin, and individualBtn
     * leads to IntentHolder.openIndividual.
     */
    @Override
    public void onClick(View v) {
        try {
            ActivityTracker.onUserInteraction(this);
            // The interaction is recorded before this check, so a tap counts as user activity even
            // when it is then dropped.
            if (FontLoader.isClockTampered()) return;
            int id = v.getId();
            if (id == R.id.btnLogin) {
                IntentHolder.openLogin(this);

            }
            if (id==R.id.tvOpenAcc){
                IntentHolder.openLogin(this);

            }
            if (id==R.id.solePropBtn){
                }
            if (id==R.id.individualBtn){
                IntentHolder.openIndividual(this);
            }



        } catch (Exception e) {
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so FontLoader sees the activity before BaseActivity's own
        // setup.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preloginmainlay);
        try {
            welcomeText = findViewById(R.id.tvWelcome);
            accTypeText = findViewById(R.id.tvAccType);
            openAccText = findViewById(R.id.tvOpenAcc);
            openAccLayout = findViewById(R.id.openAccLay);
            dontHaveAccText = findViewById(R.id.tvDontHavAcc);
            solePropButton = findViewById(R.id.solePropBtn);
            individualButton = findViewById(R.id.individualBtn);
            loginButton = findViewById(R.id.btnLogin);
            findViewById(R.id.solePropBtn).setOnClickListener(this);
            findViewById(R.id.individualBtn).setOnClickListener(this);
            findViewById(R.id.btnLogin).setOnClickListener(this);
            findViewById(R.id.tvOpenAcc).setOnClickListener(this);

        } catch (Exception e) {
        }
        hostScreen = this;
        try {

            // The return values for indexes 1, 2 and 6 are discarded; only the typeface for index
            // 7 is kept in appTypeface.
            FontLoader.loadTypeface(this, Constants.fontNames[1]);
            FontLoader.loadTypeface(this, Constants.fontNames[2]);
            appTypeface = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);
            // These calls rely on the fields filled in the first try block; if one lookup came
            // back null, the call on it throws and the styling steps after it are skipped.
            welcomeText.setTypeface(appTypeface);
            accTypeText.setTypeface(appTypeface);
            solePropButton.setTypeface(appTypeface);
            individualButton.setTypeface(appTypeface);
            loginButton.setTypeface(appTypeface);
            dontHaveAccText.setTypeface(appTypeface);
            openAccText.setTypeface(appTypeface);
            openAccText.setText(FontLoader.underline(getResources().getString(R.string.openAcc)));
            // GONE removes openAccLayout from the layout pass as well as hiding it, so it takes up
            // no space.
            openAccLayout.setVisibility(View.GONE);

        } catch (Exception e) {
        }
    }

    /**
     * Treats the request as granted only when every entry of grantResults is PERMISSION_GRANTED;
     * for example [GRANTED, DENIED] sets permissionGranted to false.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty grantResults array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            boolean permissionGranted = true;
            if (grantResults.length > 0) {
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = false;
                    }
                }
            }
            if (permissionGranted) {

                try {
                    // On a full grant only request code 101 is acted on: the permissions screen
                    // opens when FontLoader.hasActiveSim reports false for hostScreen.
                    if (requestCode == 101) {
                        if (!FontLoader.hasActiveSim(hostScreen)) {
                            IntentLauncher.startPermissionsScreen(hostScreen);
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                boolean shouldShowOne = false;
                // Permissions are walked in request order, and requestCode is not checked on this
                // path. The first permission for which ContactPermissions2.shouldShowRationale is
                // true opens the permissions screen (again only without an active SIM) and ends
                // the method, so later permissions are not examined.
                for (String s : permissions) {
                    if (ContactPermissions2.shouldShowRationale(this, s)) {
                        try {
                            if (!FontLoader.hasActiveSim(hostScreen)) {
                                IntentLauncher.startPermissionsScreen(hostScreen);
                            }
                        } catch (Exception e) {

                        }
                        return;
                    }

                    // One permission not held is enough to show the rationale dialog.
                    if (ContactPermissions2.checkPermission(this, s) != PackageManager.PERMISSION_GRANTED)
                        shouldShowOne = true;
                }
                if (shouldShowOne) {
                    // Reached only when no permission called for a rationale and at least one is
                    // still not held.
                    FontLoader.showPermissionRationale(getResources().getString(R.string.readPhonePermissions), this);
                }
            }
        } catch (Exception e) {

        }
    }
}
