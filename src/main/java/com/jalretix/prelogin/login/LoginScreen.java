/*
 * Runs the login screen. It inflates the login layout, checks every required view by id and packs
 * them into nested RecordType and AnimationCallback records held in viewBindings. It then switches
 * between a customer tab and an agent tab, each of which places its own login fragment in the
 * screen frame. onCreate loads typefaces, reads the remembered-user and agent-mode preferences,
 * calls selectLoginMode, wires one shared click listener and starts the permission chain with
 * ensureNotificationPermission. Permission results come back through onRequestPermissionsResult,
 * which either shows a settings dialog or continues the chain by request code.
 */
package com.jalretix.prelogin.login;

import app.core.RequestParams;
import app.core.ViewBinder;
import app.core.ButtonConfigBuilder;
import app.core.ResponseListener;
import app.core.FontLoader;
import app.core.TaskRunner;
import app.core.AccountStrings;
import app.core.AnimationCallback;
import app.core.ContactPermissions;
import app.core.Defaults;
import app.core.LoginSubFragment;
import app.core.MpinLoginFragment;
import app.core.ContactPermissions2;
import app.core.PermissionCancelListener;
import app.core.SettingsClickListener;
import app.core.Constants;
import app.core.IntentHolder;
import app.core.RecordType;
import app.core.IntentLauncher;
import app.core.LoginFragment;
import app.core.StringUtils;
import app.core.StringDecoder;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.application.InternalHostActivity;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.prelogin.preDefault.DefaultChangeCountry;

/**
 * Acts as the ResponseListener, whose accept reports a server error. It is also the single
 * View.OnClickListener that onCreate registers on both tabs, the switch-user row, both header
 * images and the fingerprint row.
 */
public class LoginScreen extends InternalHostActivity implements ResponseListener, View.OnClickListener {
    /**
     * Built only in onCreate and null before it. By the casts used later, first is the fingerprint
     * binding, second the tab record, fifth the switch-user record, sixth the version text, and
     * third and fourth the two header images.
     */
    public RecordType viewBindings;
    /**
     * Self reference set in onCreate. onRequestPermissionsResult passes it to FontLoader.isReady
     * and IntentLauncher.launch, so it must be set before any permission request returns.
     */
    public LoginScreen thisScreen;

    /**
     * Loaded in onCreate from Constants.fontNames[7]. It is given to the selected tab label, the
     * switch-user label, the version text and both fingerprint texts.
     */
    public Typeface primaryTypeface;
    /**
     * Loaded in onCreate from Constants.fontNames[2]. styleTabs gives it to the label of the tab
     * that is not selected.
     */
    public Typeface secondaryTypeface;
    /**
     * True selects the agent tab. The constructor seeds it from Constants.flags[0], onCreate
     * replaces it with the stored preference, and selectLoginMode saves it under agentLoginKey.
     * styleTabs reads this field, not its parameters, to choose which underline is visible.
     */
    public boolean agentLogin;
    /**
     * Read in onCreate from the boolean preference keyed by
     * ButtonConfigBuilder.getQuaternaryValue(). Together with a non-empty countryCode, it makes
     * the customer tab open MpinLoginFragment.
     */
    public boolean hasRememberedUser;
    /**
     * Null until selectLoginMode chooses the customer or agent list. It is then passed to the
     * reset dialog when the switch-user row is clicked.
     */
    public String[] userNames;
    /**
     * Overwritten only on the customer MPIN path and on the agent path. The plain LoginFragment
     * path keeps whatever value was there before.
     */
    public String currentUserId;
    /**
     * Replaced on each customer selection by the preference keyed by
     * ButtonConfigBuilder.getSecondaryValue(). A null or empty value blocks the MPIN path.
     */
    public String countryCode = StringDecoder.decode(-258943362965185L);

    /**
     * Runs before onCreate. agentLogin starts from Constants.flags[0], and hasRememberedUser and
     * userNames start cleared until onCreate reads the preferences.
     */
    public LoginScreen() {
        StringDecoder.decode(-258947657932481L);
        StringDecoder.decode(-258951952899777L);
        String commonString = Constants.commonStrings[1];
        StringDecoder.decode(-258956247867073L);
        StringDecoder.decode(-258960542834369L);
        boolean[] flags = Constants.flags;
        agentLogin = flags[0];
        boolean secondFlag = flags[1];
        hasRememberedUser = false;
        userNames = null;
        StringDecoder.decode(-258964837801665L);
        currentUserId = StringDecoder.decode(-258969132768961L);
        StringDecoder.decode(-182909556924097L);
        new RequestParams();
        StringDecoder.decode(-258973427736257L);
    }

    @Override
    public final void accept(String response) {
        // Any response ends in the server error dialog
        try {
            // Throwing null raises a NullPointerException, so control always reaches the catch
            // block. The response text is never read before the dialog is shown with this activity
            // as its context.
            throw null;
        } catch (Exception exception) {
            String[] strings = FontLoader.sharedStrings;
            String key = Defaults.primaryKey;
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * Saves the chosen mode first, then restyles the tabs and swaps the fragment in the screen
     * frame under the matching tag. All exceptions are swallowed. Because agentLogin is written
     * and saved before any view is touched, a later failure (for example viewBindings still null)
     * leaves the preference changed while the tabs and fragment stay as they were.
     */
    public final void selectLoginMode(boolean isAgent, boolean shouldPersist) {
        try {
            agentLogin = isAgent;
            Constants.putBoolean(this, Constants.agentLoginKey, agentLogin);
            if (!isAgent) {
                userNames = Constants.customerUserNames;
                // Customer order puts primaryTypeface and mbTabSelClr on the customer side, and
                // secondaryTypeface and tabUnSelClr on the agent side.
                styleTabs(new Typeface[]{primaryTypeface, secondaryTypeface}, getColor(R.color.mbTabSelClr), getColor(R.color.tabUnSelClr));
                countryCode = FontLoader.getStringPref(this, ButtonConfigBuilder.getSecondaryValue());
                ButtonConfigBuilder.savePreferences(this);
                // Both branches hide the switch-user row. Example: hasRememberedUser true with
                // countryCode null becomes "" through nullToEmpty, which is empty, so
                // LoginFragment is shown instead of MpinLoginFragment.
                if (hasRememberedUser && !StringUtils.nullToEmpty(countryCode).isEmpty()) {
                    ((LinearLayout) ((RecordType) viewBindings.fifth).first).setVisibility(View.GONE);
                    FontLoader.replaceFragment(new MpinLoginFragment(), Constants.fragmentTags[0], this);
                    // Only this path refreshes currentUserId for the customer. The reset dialog
                    // later receives this value.
                    currentUserId = ButtonConfigBuilder.getPrimaryValue();
                } else {
                    ((LinearLayout) ((RecordType) viewBindings.fifth).first).setVisibility(View.GONE);
                    FontLoader.replaceFragment(new LoginFragment(), Constants.fragmentTags[0], this);
                }
            } else {
                userNames = Constants.agentUserNames;
                // The agent order is the reverse of the customer one, so the agent label gets
                // primaryTypeface and ageTabSelClr while the customer side gets tabUnSelClr.
                styleTabs(new Typeface[]{secondaryTypeface, primaryTypeface}, getColor(R.color.tabUnSelClr), getColor(R.color.ageTabSelClr));
                // Stores the same tag that is used to place LoginSubFragment as the login type.
                Constants.putString(this, Constants.loginTypeKey, Constants.fragmentTags[4]);
                FontLoader.replaceFragment(new LoginSubFragment(), Constants.fragmentTags[4], this);
                currentUserId = Constants.agentUserId;
            }
        } catch (Exception exception) {
            String[] strings = FontLoader.sharedStrings;
            String key = Defaults.primaryKey;
        }
    }

    /**
     * First step of the permission chain. On API 33 and above, it checks the permission whose
     * denial dialog uses the notificationPermissions text. If that permission is missing, it
     * requests it under code 213 and returns. The result handler calls this method again once the
     * request is granted, which then reaches proceedAfterPermissions. Older API levels go straight
     * to the location step.
     */
    public final void ensureNotificationPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int permissionState = ContactPermissions.NONE;
                boolean hasNotificationPermission = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        hasNotificationPermission = ContactPermissions.hasPermissions(this, StringDecoder.decode(-190606138318529L));
                    } catch (Exception exception) {
                        String[] strings = FontLoader.sharedStrings;
                        String key = Defaults.primaryKey;
                        // A failed check counts as granted, so the chain moves on instead of
                        // prompting.
                        hasNotificationPermission = true;
                    }
                }
                if (!hasNotificationPermission) {
                    // Code 213 must match the 213 case in onRequestPermissionsResult. The early
                    // return defers the location step until the result arrives.
                    requestPermissions(new String[]{StringDecoder.decode(-259244010675905L)}, 213);
                    return;
                }
            }
            proceedAfterPermissions();
        } catch (Exception exception) {
            String[] strings = FontLoader.sharedStrings;
            String key = Defaults.primaryKey;
        }
    }

    /**
     * Last step of the chain, handing the location check to ContactPermissions with this activity.
     * The result handler sends code 100 back here, so this step runs again after a location prompt
     * is answered with a grant.
     */
    public final void proceedAfterPermissions() {
        try {
            ContactPermissions.hasLocationPermission(this);
        } catch (Exception exception) {
            String[] strings = FontLoader.sharedStrings;
            String key = Defaults.primaryKey;
        }
    }

    /**
     * typefaces[0] and customerTabColor go to the sixth label and the fourth underline.
     * typefaces[1] and agentTabColor go to the fifth label and the second underline. The array
     * needs at least two entries. Any failure is swallowed, which leaves the styling partly
     * applied.
     */
    public final void styleTabs(Typeface[] typefaces, int customerTabColor, int agentTabColor) {
        try {
            ((TextView) ((RecordType) viewBindings.second).sixth).setTypeface(typefaces[0]);
            ((TextView) ((RecordType) viewBindings.second).fifth).setTypeface(typefaces[1]);
            ((TextView) ((RecordType) viewBindings.second).sixth).setTextColor(customerTabColor);
            ((View) ((RecordType) viewBindings.second).fourth).setBackgroundColor(customerTabColor);
            ((TextView) ((RecordType) viewBindings.second).fifth).setTextColor(agentTabColor);
            ((View) ((RecordType) viewBindings.second).second).setBackgroundColor(agentTabColor);
            // In customer mode the first underline is shown and the second is INVISIBLE. In agent
            // mode the first is INVISIBLE, so it keeps its space, while the second is shown.
            if (!agentLogin) {
                ((View) ((RecordType) viewBindings.second).fourth).setVisibility(View.VISIBLE);
                ((View) ((RecordType) viewBindings.second).second).setVisibility(View.INVISIBLE);
            } else {
                ((View) ((RecordType) viewBindings.second).fourth).setVisibility(View.INVISIBLE);
                ((View) ((RecordType) viewBindings.second).second).setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Every click first writes a preference under AccountStrings.decodedText04, including clicks
     * on fpLay, which has no action. The mode a tab selects comes from the values in
     * Constants.flags, not from the tab id alone. The customer tab passes flags[1] as both
     * arguments, while the agent tab passes flags[0] and flags[1].
     */
    @Override
    public void onClick(View view) {
        try {
            Constants.putString(this, AccountStrings.decodedText04, StringDecoder.decode(-258977722703553L));
            int viewId = view.getId();
            if (viewId == R.id.cusLoginLay) {
                boolean shouldPersist = Constants.flags[1];
                selectLoginMode(shouldPersist, shouldPersist);
            } else if (viewId == R.id.agentLoginLay) {
                selectLoginMode(Constants.flags[0], Constants.flags[1]);
            } else if (viewId == R.id.switchUserLay) {
                try {
                    // The second entry is the same key that onCreate uses to read
                    // hasRememberedUser.
                    FontLoader.showResetAppDialog(userNames, new String[]{currentUserId, ButtonConfigBuilder.getQuaternaryValue()}, this);
                } catch (Exception exception) {
                    String[] strings = FontLoader.sharedStrings;
                    String key = Defaults.primaryKey;
                }
            } else if (viewId == R.id.fpLay) {
                // nothing to do
            } else if (viewId == R.id.switchCountry) {
                // Reuses a shared Intent. setClass and setFlags overwrite its target and flags,
                // and setFlags replaces every earlier flag instead of adding to it.
                Intent intent = IntentHolder.sharedIntent;
                intent.setClass(this, DefaultChangeCountry.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // finish closes this screen, and finishAffinity also closes the activities below
                // it in the task that share its affinity. Back therefore cannot return to the
                // login screen after the country switch.
                finish();
                finishAffinity();
            } else if (viewId == R.id.switchLang) {
                // Hands this activity and Constants.flags[0] to FontLoader for the restart.
                FontLoader.restartToCountryChange(Constants.flags[0], this);
            }
        } catch (Exception exception) {
            String[] strings = FontLoader.sharedStrings;
            String key = Defaults.primaryKey;
        }
    }

    /**
     * Binds views by hand before any setup. Every required view is looked up by id. The first
     * missing one ends onCreate with a NullPointerException whose message ends in that view's
     * resource name. Only when all views are found is content set and the screen configured.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.resetFontScale(this);
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached. setContentView attaches the root further down.
        View rootView = getLayoutInflater().inflate(R.layout.loginmainlay, null, false);
        // missingId always holds the root-level id being checked, so the final throw names the
        // right view. fpMissingId and tabsMissingId do the same inside fpLayMain and loginTabsLay.
        int missingId = R.id.fpLayMain;
        View fpLayMain = ViewBinder.findChildViewById(rootView, R.id.fpLayMain);
        // A break out of this block, or falling out of it when fpLayMain is null, reaches the
        // root-level throw at the end. A failure inside fpLayMain or loginTabsLay throws its own
        // message before that.
        missingView:
        {
            if (fpLayMain != null) {
                int fpMissingId = R.id.fpLay;
                LinearLayout fpLay = (LinearLayout) ViewBinder.findChildViewById(fpLayMain, R.id.fpLay);
                if (fpLay != null) {
                    LinearLayout fpLayMainLayout = (LinearLayout) fpLayMain;
                    fpMissingId = R.id.fpLoginIcon;
                    ImageView fpLoginIcon = (ImageView) ViewBinder.findChildViewById(fpLayMain, R.id.fpLoginIcon);
                    if (fpLoginIcon != null) {
                        fpMissingId = R.id.tvLoginWith;
                        TextView tvLoginWith = (TextView) ViewBinder.findChildViewById(fpLayMain, R.id.tvLoginWith);
                        if (tvLoginWith != null) {
                            fpMissingId = R.id.tvUseFpLogin;
                            TextView tvUseFpLogin = (TextView) ViewBinder.findChildViewById(fpLayMain, R.id.tvUseFpLogin);
                            if (tvUseFpLogin != null) {
                                // Groups the fingerprint row and its two labels. Later code uses
                                // first as a click target and second and third as labels that get
                                // primaryTypeface.
                                AnimationCallback fingerprintBinding = new AnimationCallback(fpLay, tvLoginWith, tvUseFpLogin, 11);
                                missingId = R.id.hdrLay;
                                RelativeLayout hdrLay = (RelativeLayout) ViewBinder.findChildViewById(rootView, R.id.hdrLay);
                                if (hdrLay != null) {
                                    missingId = R.id.loginTabsLay;
                                    View loginTabsLay = ViewBinder.findChildViewById(rootView, R.id.loginTabsLay);
                                    if (loginTabsLay != null) {
                                        int tabsMissingId = R.id.agentLoginLay;
                                        LinearLayout agentLoginLay = (LinearLayout) ViewBinder.findChildViewById(loginTabsLay, R.id.agentLoginLay);
                                        if (agentLoginLay != null) {
                                            tabsMissingId = R.id.agentLoginLine;
                                            View agentLoginLine = ViewBinder.findChildViewById(loginTabsLay, R.id.agentLoginLine);
                                            if (agentLoginLine != null) {
                                                tabsMissingId = R.id.complteView;
                                                View complteView = ViewBinder.findChildViewById(loginTabsLay, R.id.complteView);
                                                if (complteView != null) {
                                                    tabsMissingId = R.id.cusLoginLay;
                                                    LinearLayout cusLoginLay = (LinearLayout) ViewBinder.findChildViewById(loginTabsLay, R.id.cusLoginLay);
                                                    if (cusLoginLay != null) {
                                                        tabsMissingId = R.id.cusLoginLine;
                                                        View cusLoginLine = ViewBinder.findChildViewById(loginTabsLay, R.id.cusLoginLine);
                                                        if (cusLoginLine != null) {
                                                            LinearLayout loginTabsLayout = (LinearLayout) loginTabsLay;
                                                            tabsMissingId = R.id.tvAgentLogin;
                                                            TextView tvAgentLogin = (TextView) ViewBinder.findChildViewById(loginTabsLay, R.id.tvAgentLogin);
                                                            if (tvAgentLogin != null) {
                                                                tabsMissingId = R.id.tvCusLogin;
                                                                TextView tvCusLogin = (TextView) ViewBinder.findChildViewById(loginTabsLay, R.id.tvCusLogin);
                                                                if (tvCusLogin != null) {
                                                                    // Later code uses first and third as the clickable
                                                                    // tab rows, second and fourth as the underline
                                                                    // views, and fifth and sixth as the labels.
                                                                    RecordType tabsBinding = new RecordType(agentLoginLay, agentLoginLine, cusLoginLay, cusLoginLine, tvAgentLogin, tvCusLogin, 10);
                                                                    missingId = R.id.screenFrameLay;
                                                                    FrameLayout screenFrameLay = (FrameLayout) ViewBinder.findChildViewById(rootView, R.id.screenFrameLay);
                                                                    if (screenFrameLay != null) {
                                                                        missingId = R.id.switchCountry;
                                                                        ImageView switchCountry = (ImageView) ViewBinder.findChildViewById(rootView, R.id.switchCountry);
                                                                        if (switchCountry != null) {
                                                                            missingId = R.id.switchLang;
                                                                            ImageView switchLang = (ImageView) ViewBinder.findChildViewById(rootView, R.id.switchLang);
                                                                            if (switchLang != null) {
                                                                                missingId = R.id.switchUserLay;
                                                                                View switchUserLay = ViewBinder.findChildViewById(rootView, R.id.switchUserLay);
                                                                                if (switchUserLay != null) {
                                                                                    LinearLayout switchUserLayout = (LinearLayout) switchUserLay;
                                                                                    TextView tvSwitchUser = (TextView) ViewBinder.findChildViewById(switchUserLay, R.id.tvSwitchUser);
                                                                                    if (tvSwitchUser != null) {
                                                                                        // first is the row that selectLoginMode hides and
                                                                                        // that takes clicks. second is the label that gets
                                                                                        // primaryTypeface.
                                                                                        RecordType switchUserBinding = new RecordType(switchUserLayout, 6, tvSwitchUser);
                                                                                        missingId = R.id.tvAppVersion;
                                                                                        TextView tvAppVersion = (TextView) ViewBinder.findChildViewById(rootView, R.id.tvAppVersion);
                                                                                        if (tvAppVersion != null) {
                                                                                            RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                                            this.viewBindings = new RecordType(rootLayout, fingerprintBinding, tabsBinding, switchCountry, switchLang, switchUserBinding, tvAppVersion, 9);
                                                                                            setContentView(rootLayout);
                                                                                            // Set before the permission chain starts, because
                                                                                            // the result handler relies on it.
                                                                                            this.thisScreen = this;
                                                                                            try {
                                                                                                FontLoader.loadTypeface(this, Constants.fontNames[1]);
                                                                                                FontLoader.loadTypeface(this, Constants.fontNames[5]);
                                                                                                // Only fontNames[2] and fontNames[7] are kept, for
                                                                                                // styleTabs and the labels.
                                                                                                this.secondaryTypeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
                                                                                                this.primaryTypeface = FontLoader.loadTypeface(this, Constants.fontNames[7]);
                                                                                                FontLoader.loadTypeface(this, Constants.fontNames[6]);
                                                                                                ((TextView) ((RecordType) this.viewBindings.fifth).second).setTypeface(this.primaryTypeface);
                                                                                                ((TextView) this.viewBindings.sixth).setTypeface(this.primaryTypeface);
                                                                                                TextView appVersionView = (TextView) this.viewBindings.sixth;
                                                                                                String key = Defaults.primaryKey;
                                                                                                // The text set next is stored even though the view
                                                                                                // is GONE, so it appears only if the view is made
                                                                                                // visible later.
                                                                                                appVersionView.setVisibility(View.GONE);
                                                                                                ((TextView) this.viewBindings.sixth).setText(getResources().getString(R.string.appVerPILOT));
                                                                                                ((AnimationCallback) this.viewBindings.first).second.setTypeface(this.primaryTypeface);
                                                                                                ((AnimationCallback) this.viewBindings.first).third.setTypeface(this.primaryTypeface);
                                                                                                FontLoader.resetAppSettings(this);
                                                                                                // Both preferences must be read before
                                                                                                // selectLoginMode, which decides the fragment from
                                                                                                // them. Reading them later would pick the fragment
                                                                                                // from the constructor defaults.
                                                                                                this.hasRememberedUser = FontLoader.getBooleanPref(this, ButtonConfigBuilder.getQuaternaryValue());
                                                                                                this.agentLogin = FontLoader.getBooleanPref(this, Constants.agentLoginKey);
                                                                                                // selectLoginMode swallows its own exceptions, so
                                                                                                // the listeners below are still registered if the
                                                                                                // fragment swap fails.
                                                                                                selectLoginMode(this.agentLogin, Constants.flags[0]);
                                                                                                ((LinearLayout) ((RecordType) this.viewBindings.second).third).setOnClickListener(this);
                                                                                                ((LinearLayout) ((RecordType) this.viewBindings.second).first).setOnClickListener(this);
                                                                                                ((LinearLayout) ((RecordType) this.viewBindings.fifth).first).setOnClickListener(this);
                                                                                                ((ImageView) this.viewBindings.fourth).setOnClickListener(this);
                                                                                                ((ImageView) this.viewBindings.third).setOnClickListener(this);
                                                                                                ((LinearLayout) ((AnimationCallback) this.viewBindings.first).first).setOnClickListener(this);
                                                                                            } catch (Exception exception) {
                                                                                                String[] strings = FontLoader.sharedStrings;
                                                                                                String key = Defaults.primaryKey;
                                                                                            }
                                                                                            // Runs outside any try block, so an exception here
                                                                                            // leaves onCreate before the permission chain
                                                                                            // starts.
                                                                                            AnimationCallback.attach(this, new TaskRunner(17, this));
                                                                                            try {
                                                                                                String key = Defaults.primaryKey;
                                                                                                // Starts the permission chain only after the content
                                                                                                // and listeners are in place.
                                                                                                ensureNotificationPermission();
                                                                                                return;
                                                                                            } catch (Exception exception2) {
                                                                                                String[] strings = FontLoader.sharedStrings;
                                                                                                String key = Defaults.primaryKey;
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    } else {
                                                                                        // Only tvSwitchUser has its own throw inside
                                                                                        // switchUserLay. A missing tvAppVersion instead
                                                                                        // falls through to the break below.
                                                                                        throw new NullPointerException(StringDecoder.decode(-77137397325505L).concat(switchUserLayout.getResources().getResourceName(R.id.tvSwitchUser)));
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Example: if tvAppVersion is missing, missingId
                                                                    // already equals R.id.tvAppVersion, and this break
                                                                    // reaches the root-level throw that names it.
                                                                    break missingView;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Reached when any tab child is missing. tabsMissingId
                                        // names the first one that failed, because each lookup
                                        // updates it just before checking.
                                        throw new NullPointerException(StringDecoder.decode(-98655183478465L).concat(loginTabsLay.getResources().getResourceName(tabsMissingId)));
                                    }
                                }
                                // Reached when hdrLay or loginTabsLay is missing, with missingId
                                // already pointing at that view.
                                break missingView;
                            }
                        }
                    }
                }
                // Reached when a child of fpLayMain is missing, naming it through fpMissingId.
                throw new NullPointerException(StringDecoder.decode(-69226067566273L).concat(fpLayMain.getResources().getResourceName(fpMissingId)));
            }
        }
        // Reached when fpLayMain is missing or a root-level lookup breaks out. missingId names
        // that view.
        throw new NullPointerException(StringDecoder.decode(-98242866618049L).concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * A single non-granted result takes the denial path, which ends the chain. Only a full grant
     * continues the chain, through the switch.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty grantResults array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            // The first result that is not granted decides the outcome, and the remaining results
            // are not examined.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    boolean anyDenied = false;
                    for (String permission : permissions) {
                        // With code 207 and a rationale due, the launch happens instead of the
                        // dialog and the handler stops there.
                        if (ContactPermissions2.shouldShowRationale(this, permission) && requestCode == 207) {
                            try {
                                if (!FontLoader.isReady(this.thisScreen)) {
                                    IntentLauncher.launch(this.thisScreen);
                                }
                                return;
                            } catch (Exception exception) {
                                String[] strings = FontLoader.sharedStrings;
                                String key = Defaults.primaryKey;
                                return;
                            }
                        }
                        // Checks the live permission state rather than the grantResults entry, so
                        // a permission granted in the meantime does not count as denied.
                        if (ContactPermissions2.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                            anyDenied = true;
                        }
                    }
                    if (anyDenied) {
                        StringDecoder.decode(-259561838255809L);
                        String resourceMsg;
                        // Example: code 213 gives the notificationPermissions text, code 100 the
                        // location text, and any other code (such as 207) falls to the
                        // read-contacts text.
                        if (requestCode == 213) {
                            resourceMsg = getResources().getString(R.string.notificationPermissions);
                        } else if (requestCode == 100) {
                            resourceMsg = getResources().getString(R.string.locationPermission);
                        } else {
                            resourceMsg = getResources().getString(R.string.readContactPermissions);
                        }
                        // Not cancelable, so only the settings button or the cancel button closes
                        // it. The cancel listener receives requestCode.
                        new AlertDialog.Builder(this, R.style.AlertDialogTheme).setTitle(getResources().getString(R.string.apPerDialogTitle)).setMessage(resourceMsg).setPositiveButton(getResources().getString(R.string.apPerOKBtn), new SettingsClickListener(2, this)).setNegativeButton(getResources().getString(R.string.cancel), new PermissionCancelListener(this, requestCode)).setCancelable(false).create().show();
                    }
                    // Returns even when no permission is still denied, so a partial grant never
                    // continues the chain.
                    return;
                }
            }
            // Full grant continues the chain through fall-through. Code 207 launches if not ready
            // and then goes on to the notification step. Code 213 re-checks notifications, which
            // goes on to the location step once granted. Code 100 goes only to the location step.
            switch (requestCode) {
                case 207:
                    try {
                        if (!FontLoader.isReady(this.thisScreen)) {
                            IntentLauncher.launch(this.thisScreen);
                        }
                    } catch (Exception exception) {
                        String[] strings = FontLoader.sharedStrings;
                        String key = Defaults.primaryKey;
                    }
                    // fall through
                case 213:
                    ensureNotificationPermission();
                    return;
                case 100:
                    proceedAfterPermissions();
                    return;
                // After a full grant for any other code, nothing else runs.
                default:
                    return;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only the superclass resume runs. The mode and permission steps run only from onCreate and
     * from the click and permission callbacks.
     */
    @Override
    public final void onResume() {
        boolean z = Constants.flags[1];
        super.onResume();
    }
}
