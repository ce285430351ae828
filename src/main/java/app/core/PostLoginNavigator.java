/*
 * Parses a server reply into a ConfigLoader, sorts it by its status codes into update, error,
 * can't-sign-in or different-device dialogs, and on success copies many reply fields into stored
 * preferences through ResourceKeys before calling navigateNextScreen. navigateToDashboard and
 * postLog share the same dispatch but write partly different preference keys; onOTPVerified skips
 * the dispatch and stores an already parsed ConfigLoader. navigateNextScreen reads four setup
 * statuses from the reply's settings and either opens the first required setup screen, or opens a
 * terms dialog or the dashboard. The static response field is replaced on every parse, so all
 * instances see the latest reply.
 */
package app.core;

import android.content.Intent;
import android.os.CountDownTimer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.pdefault.DefaultSetSecurityQuestions;
import com.jalretix.postlogin.mb.pdefault.LoginOTPVerify;
import com.jalretix.postlogin.mb.pdefault.chMpin.DefaultChangeMPinNew;
import com.jalretix.postlogin.mb.pdefault.chTpin.DefaultChangeTpin;
import com.jalretix.postlogin.mb.pdefault.chTpin.DefaultSetTpin;

public final class PostLoginNavigator {

    /* ====================== FIELDS ====================== */

    public boolean redirectPending;
    /**
     * Set in navigateNextScreen from a stored preference; true shows the web terms dialog, false
     * goes straight to the dashboard.
     */
    public boolean verified;

    /**
     * Static, so every instance shares it; navigateToDashboard and postLog overwrite it on each
     * call, while onOTPVerified works on the ConfigLoader it is given and leaves this untouched.
     */
    public static ConfigLoader response;

    /**
     * mPinStatus and the three statuses below are each compared to defaultValues[1]; any that
     * differs triggers the setup redirect in navigateNextScreen.
     */
    public String mPinStatus;
    public String changeTpinStatus;
    public String securityQuestionStatus;
    public String setTpinStatus;

    /* ====================== CONSTRUCTOR ====================== */

    public PostLoginNavigator() {
        // All statuses start at defaultValues[1], the value navigateNextScreen treats as needing
        // no setup screen.
        mPinStatus = ResourceKeys.defaultValues[1];
        changeTpinStatus = ResourceKeys.defaultValues[1];
        setTpinStatus = ResourceKeys.defaultValues[1];
        securityQuestionStatus = ResourceKeys.defaultValues[1];
        // Both flags get the same initial value; navigateNextScreen recomputes each before use.
        redirectPending = verified = ResourceKeys.defaultFlags[1];

        StringDecoder.decode(-278227766124225L);
    }

    /**
     * Handles a reply by running its status checks in a fixed order, each of which returns after
     * showing its dialog. Only a valid reply with content is stored under the fixed ResourceKeys
     * names and passed on to navigateNextScreen with no timer and the given fingerprint callback.
     * Any exception, including a parse failure, ends in the generic server error dialog.
     */
    public final void navigateToDashboard(
            String number,
            String responseStr,
            FingerprintAuthCallback callback,
            HostActivity activity
    ) {
        try {
            // Only mPinStatus is reset here; navigateNextScreen resets all four statuses again
            // before reading them.
            mPinStatus = ResourceKeys.defaultValues[1];
            response = new ConfigLoader(activity, responseStr);

            // nullToEmpty keeps a null tertiary value from throwing; null or empty skips every
            // check below and shows the server error dialog.
            if (ParseUtils.nullToEmpty(response.getTertiaryValue()).length() != 0) {

                // Checked first, so a reply matching stringKey21 only launches the update prompt
                // even if its secondary value would match a later code.
                if (response.getTertiaryValue()
                        .equalsIgnoreCase(StringKeys.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(
                            activity,
                            response.getPrimaryValue()
                    );
                    return;
                }

                // Cancels any pending fingerprint prompt before the dialog, and passes enabledKey
                // to updateBiometricSetting; postLog passes the MenuLoader key instead.
                if (response.getSecondaryValue().equals(StringKeys.stringKey15)) {
                    invokeCallback(callback);
                    DialogUtils.updateBiometricSetting(
                            activity, ResourceKeys.enabledKey
                    );
                    DialogUtils.showInfoDialog(
                            response.getPrimaryValue(),
                            DialogUtils.encodedString40,
                            activity.getResources().getString(R.string.okStr),
                            activity
                    );
                    return;
                }

                // Two status codes share the same plain error dialog with the reply's primary
                // text.
                if (response.getSecondaryValue().equals(StringKeys.stringKey18)
                        || response.getSecondaryValue().equals(StringKeys.stringKey17)) {
                    DialogUtils.showErrorDialog(
                            activity,
                            response.getPrimaryValue()
                    );
                    return;
                }

                if (response.getSecondaryValue().equals(StringKeys.stringKey20)) {
                    // Passes defaultFlags[0] as the third argument; postLog passes defaultFlags[1]
                    // for the same code.
                    DialogUtils.showCantSignInDialog(
                            number,
                            response.getPrimaryValue(),
                            ResourceKeys.defaultFlags[0],
                            activity
                    );
                    return;
                }

                if (response.getSecondaryValue().equals(StringKeys.stringKey16)) {
                    // The status is stored before the different-device dialog, so it persists even
                    // though this call stops here.
                    ResourceKeys.putString(
                            activity,
                            StringTables2.decodedText04,
                            response.getStatus()
                    );
                    DialogUtils.showDifferentDeviceDialog(
                            number,
                            response.getPrimaryValue(),
                            activity
                    );
                    return;
                }

                if (response.isValid()) {

                    // Storing goes ahead only when the reply has content and its fallback value
                    // does not equal the decoded marker string; otherwise the error branch below
                    // picks a message.
                    if (response.hasContent()
                            && !response.getFallbackValue().equalsIgnoreCase(
                            StringDecoder.decode(-278232061091521L)
                    )) {

                        // These three entries go under fixed ResourceKeys names; postLog writes
                        // the same kind of data under keys from MenuLoader.
                        ResourceKeys.putBoolean(
                                activity,
                                ResourceKeys.loginFlagKey,
                                ResourceKeys.defaultFlags[0]
                        );
                        ResourceKeys.putString(
                                activity,
                                ResourceKeys.numberKey,
                                number
                        );
                        ResourceKeys.putBoolean(
                                activity,
                                ResourceKeys.enabledKey,
                                response.isEnabled()
                        );
                        ResourceKeys.putString(
                                activity,
                                StringTables2.decodedText04,
                                response.getStatus()
                        );
                        // Lets the ConfigLoader write its own data using the activity before the
                        // key loops below.
                        response.storeValue(activity);

                        // Each boolean key is read from the reply and stored under the same name.
                        for (int i = 0; i < ResourceKeys.booleanKeys.length; i++) {
                            ResourceKeys.putBoolean(
                                    activity,
                                    ResourceKeys.booleanKeys[i],
                                    response.isTrue(ResourceKeys.booleanKeys[i])
                            );
                        }

                        // Values are read under one key set and stored under a parallel one
                        for (int i = 0; i < ResourceKeys.responseValueKeys.length; i++) {
                            ResourceKeys.putString(
                                    activity,
                                    ResourceKeys.storedValueKeys[i],
                                    response.findValue(ResourceKeys.responseValueKeys[i])
                            );
                        }

                        // Settings are stored under their own names; navigateNextScreen reads the
                        // first four from the reply again, not from these stored copies.
                        for (int i = 0; i < ResourceKeys.settingKeys.length; i++) {
                            ResourceKeys.putString(
                                    activity,
                                    ResourceKeys.settingKeys[i],
                                    response.findSetting(ResourceKeys.settingKeys[i])
                            );
                        }

                        // Each list is flattened by BracketedList.formatList into one string
                        // before storing.
                        for (int i = 0; i < ResourceKeys.listKeys.length; i++) {
                            ResourceKeys.putString(
                                    activity,
                                    ResourceKeys.listKeys[i],
                                    BracketedList.formatList(
                                            response.getItems(ResourceKeys.listKeys[i])
                                    )
                            );
                        }

                        ResourceKeys.putString(
                                activity,
                                ResourceKeys.itemsKey,
                                BracketedList.formatList(
                                        response.getItems(ResourceKeys.itemsKey)
                                )
                        );

                        // Two or more items under listKey store defaultFlags[0]; zero or one
                        // stores defaultFlags[1]. For example, three items give defaultFlags[0].
                        if (response.getItems(ResourceKeys.listKey).size() > 1) {
                            ResourceKeys.putBoolean(
                                    activity,
                                    ResourceKeys.hasMultipleKey,
                                    ResourceKeys.defaultFlags[0]
                            );
                        } else {
                            ResourceKeys.putBoolean(
                                    activity,
                                    ResourceKeys.hasMultipleKey,
                                    ResourceKeys.defaultFlags[1]
                            );
                        }

                        // No timer exists on this path, so null is passed; the callback goes along
                        // so navigateNextScreen can cancel it before leaving.
                        navigateNextScreen(
                                response, null, callback, number, activity
                        );
                    } else {
                        // The fallback check tests getFallbackValue but shows getFallbackMessage;
                        // if the fallback is empty the primary text is shown, and if both are
                        // empty the generic server error.
                        if (response.getFallbackValue().length() != 0) {
                            DialogUtils.showErrorDialog(
                                    activity,
                                    response.getFallbackMessage()
                            );
                        } else if (response.getPrimaryValue().length() != 0) {
                            DialogUtils.showErrorDialog(
                                    activity,
                                    response.getPrimaryValue()
                            );
                        } else {
                            DialogUtils.showServerErrorDialog(activity);
                        }
                    }

                } else {
                    // An invalid reply shows its primary text if there is any, else the generic
                    // server error.
                    if (response.getPrimaryValue().length() != 0) {
                        DialogUtils.showErrorDialog(
                                activity,
                                response.getPrimaryValue()
                        );
                    } else {
                        DialogUtils.showServerErrorDialog(activity);
                    }
                }

            } else {
                DialogUtils.showServerErrorDialog(activity);
            }

        } catch (Exception e) {
            e.getStackTrace();
            // Any exception in parsing, storing or navigation ends here with the generic server
            // error dialog.
            DialogUtils.showServerErrorDialog(activity);
        }
    }

    /**
     * Runs the same ordered status dispatch as navigateToDashboard, but on success writes login
     * data under keys from MenuLoader, stores the number only when one is already saved, remaps
     * one value key, and also stores the arrayKeys lists. Unlike navigateToDashboard it leaves
     * mPinStatus as it is before navigateNextScreen resets it.
     */
    public final void postLog(
            String number,
            String responseStr,
            FingerprintAuthCallback callback,
            HostActivity activity
    ) {
        try {
            response = new ConfigLoader(activity, responseStr);

            if (ParseUtils.nullToEmpty(response.getTertiaryValue()).length() != 0) {

                if (response.getTertiaryValue()
                        .equalsIgnoreCase(StringKeys.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(
                            activity,
                            response.getPrimaryValue()
                    );
                    return;
                }

                if (response.getSecondaryValue().equals(StringKeys.stringKey15)) {
                    invokeCallback(callback);
                    // The biometric setting is written under MenuLoader.getPrimaryValue() here,
                    // the same key that receives isEnabled further down.
                    DialogUtils.updateBiometricSetting(
                            activity, MenuLoader.getPrimaryValue()
                    );
                    DialogUtils.showInfoDialog(
                            response.getPrimaryValue(),
                            DialogUtils.encodedString40,
                            activity.getResources().getString(R.string.okStr),
                            activity
                    );
                    return;
                }

                if (response.getSecondaryValue().equals(StringKeys.stringKey18)
                        || response.getSecondaryValue().equals(StringKeys.stringKey17)) {
                    DialogUtils.showErrorDialog(
                            activity,
                            response.getPrimaryValue()
                    );
                    return;
                }

                if (response.getSecondaryValue().equals(StringKeys.stringKey20)) {
                    // Passes defaultFlags[1], where navigateToDashboard passes defaultFlags[0].
                    DialogUtils.showCantSignInDialog(
                            number,
                            response.getPrimaryValue(),
                            ResourceKeys.defaultFlags[1],
                            activity
                    );
                    return;
                }

                if (response.getSecondaryValue().equals(StringKeys.stringKey16)) {
                    ResourceKeys.putString(
                            activity,
                            StringTables2.decodedText04,
                            response.getStatus()
                    );
                    DialogUtils.showDifferentDeviceDialog(
                            number,
                            response.getPrimaryValue(),
                            activity
                    );
                    return;
                }

                if (response.isValid()) {

                    // Same content and marker test as navigateToDashboard, with a separately
                    // decoded marker string.
                    if (response.hasContent()
                            && !response.getFallbackValue().equalsIgnoreCase(
                            StringDecoder.decode(-278257830895297L)
                    )) {

                        // Both flags receive defaultFlags[0]; onOTPVerified writes the same pair.
                        ResourceKeys.putBoolean(
                                activity,
                                MenuLoader.getQuaternaryValue(),
                                ResourceKeys.defaultFlags[0]
                        );
                        ResourceKeys.putBoolean(
                                activity,
                                ResourceKeys.flagKey,
                                ResourceKeys.defaultFlags[0]
                        );

                        // The number is written here only when a non-empty value is already stored
                        // under that key; with nothing stored this is skipped, though
                        // navigateNextScreen writes the number under the same key before it
                        // branches.
                        if (DialogUtils.getStringPref(
                                activity,
                                MenuLoader.getSecondaryValue()
                        ).length() != 0) {
                            ResourceKeys.putString(
                                    activity,
                                    MenuLoader.getSecondaryValue(),
                                    number
                            );
                        }

                        ResourceKeys.putBoolean(
                                activity,
                                MenuLoader.getPrimaryValue(),
                                response.isEnabled()
                        );
                        // The value under valueKey is stored under the MenuLoader tertiary key
                        // rather than under its own name.
                        ResourceKeys.putString(
                                activity,
                                MenuLoader.getTertiaryValue(),
                                response.findValue(ResourceKeys.valueKey)
                        );
                        ResourceKeys.putString(
                                activity,
                                StringTables2.decodedText04,
                                response.getStatus()
                        );
                        response.storeValue(activity);

                        for (int i = 0; i < ResourceKeys.booleanKeys.length; i++) {
                            ResourceKeys.putBoolean(
                                    activity,
                                    ResourceKeys.booleanKeys[i],
                                    response.isTrue(ResourceKeys.booleanKeys[i])
                            );
                        }

                        // Every value key is stored under its own name except the one matching
                        // valueKeys[1] ignoring case, which goes under
                        // MenuLoader.getTertiaryValue(). With three keys, entries 0 and 2 keep
                        // their names and entry 1 is remapped.
                        for (int i = 0; i < ResourceKeys.valueKeys.length; i++) {
                            String key = ResourceKeys.valueKeys[i];
                            ResourceKeys.putString(
                                    activity,
                                    key
                                            .equalsIgnoreCase(
                                                    ResourceKeys.valueKeys[1]
                                            ) ? MenuLoader.getTertiaryValue() : key,
                                    response.findValue(ResourceKeys.valueKeys[i])
                            );
                        }

                        for (int i = 0; i < ResourceKeys.settingKeys.length; i++) {
                            ResourceKeys.putString(
                                    activity,
                                    ResourceKeys.settingKeys[i],
                                    response.findSetting(ResourceKeys.settingKeys[i])
                            );
                        }

                        for (int i = 0; i < ResourceKeys.listKeys.length; i++) {
                            ResourceKeys.putString(
                                    activity,
                                    ResourceKeys.listKeys[i],
                                    BracketedList.formatList(
                                            response.getItems(ResourceKeys.listKeys[i])
                                    )
                            );
                        }

                        // The arrayKeys lists are stored only by postLog and onOTPVerified, not by
                        // navigateToDashboard.
                        for (int i = 0; i < ResourceKeys.arrayKeys.length; i++) {
                            ResourceKeys.putString(
                                    activity,
                                    ResourceKeys.arrayKeys[i],
                                    BracketedList.formatList(
                                            response.getItems(ResourceKeys.arrayKeys[i])
                                    )
                            );
                        }

                        ResourceKeys.putString(
                                activity,
                                ResourceKeys.itemsKey,
                                BracketedList.formatList(
                                        response.getItems(ResourceKeys.itemsKey)
                                )
                        );

                        if (response.getItems(ResourceKeys.listKey).size() > 1) {
                            ResourceKeys.putBoolean(
                                    activity,
                                    ResourceKeys.hasMultipleKey,
                                    ResourceKeys.defaultFlags[0]
                            );
                        } else {
                            ResourceKeys.putBoolean(
                                    activity,
                                    ResourceKeys.hasMultipleKey,
                                    ResourceKeys.defaultFlags[1]
                            );
                        }

                        navigateNextScreen(
                                response, null, callback, number, activity
                        );
                    } else {
                        if (response.getFallbackValue().length() != 0) {
                            DialogUtils.showErrorDialog(
                                    activity,
                                    response.getFallbackMessage()
                            );
                        } else if (response.getPrimaryValue().length() != 0) {
                            DialogUtils.showErrorDialog(
                                    activity,
                                    response.getPrimaryValue()
                            );
                        } else {
                            DialogUtils.showServerErrorDialog(activity);
                        }
                    }

                } else {
                    if (response.getPrimaryValue().length() != 0) {
                        DialogUtils.showErrorDialog(
                                activity,
                                response.getPrimaryValue()
                        );
                    } else {
                        DialogUtils.showServerErrorDialog(activity);
                    }
                }

            } else {
                DialogUtils.showServerErrorDialog(activity);
            }

        } catch (Exception e) {
            // Any exception ends with the generic server error dialog.
            DialogUtils.showServerErrorDialog(activity);
        }
    }

    /**
     * Stores an already parsed ConfigLoader without any status dispatch, then calls
     * navigateNextScreen with the OTP countdown timer and no fingerprint callback. It writes the
     * number unconditionally and stores every value key under its own name, unlike postLog. Any
     * exception shows the generic server error dialog.
     */
    public final void onOTPVerified(
            String number,
            CountDownTimer timer,
            ConfigLoader config,
            LoginOTPVerify activity
    ) {
        try {
            ResourceKeys.putBoolean(
                    activity,
                    MenuLoader.getQuaternaryValue(),
                    ResourceKeys.defaultFlags[0]
            );
            ResourceKeys.putBoolean(
                    activity,
                    ResourceKeys.flagKey,
                    ResourceKeys.defaultFlags[0]
            );
            // Written without the existing-value check that postLog applies.
            ResourceKeys.putString(
                    activity,
                    MenuLoader.getSecondaryValue(),
                    number
            );
            ResourceKeys.putString(
                    activity,
                    MenuLoader.getTertiaryValue(),
                    config.findValue(ResourceKeys.valueKey)
            );
            ResourceKeys.putBoolean(
                    activity,
                    MenuLoader.getPrimaryValue(),
                    config.isEnabled()
            );

            config.storeValue(activity);

            for (int i = 0; i < ResourceKeys.booleanKeys.length; i++) {
                ResourceKeys.putBoolean(
                        activity,
                        ResourceKeys.booleanKeys[i],
                        config.isTrue(ResourceKeys.booleanKeys[i])
                );
            }

            // No remapping of valueKeys[1] here; each value is stored under its own key name.
            for (int i = 0; i < ResourceKeys.valueKeys.length; i++) {
                ResourceKeys.putString(
                        activity,
                        ResourceKeys.valueKeys[i],
                        config.findValue(ResourceKeys.valueKeys[i])
                );
            }

            for (int i = 0; i < ResourceKeys.settingKeys.length; i++) {
                ResourceKeys.putString(
                        activity,
                        ResourceKeys.settingKeys[i],
                        config.findSetting(ResourceKeys.settingKeys[i])
                );
            }

            for (int i = 0; i < ResourceKeys.listKeys.length; i++) {
                ResourceKeys.putString(
                        activity,
                        ResourceKeys.listKeys[i],
                        BracketedList.formatList(
                                config.getItems(ResourceKeys.listKeys[i])
                        )
                );
            }

            for (int i = 0; i < ResourceKeys.arrayKeys.length; i++) {
                ResourceKeys.putString(
                        activity,
                        ResourceKeys.arrayKeys[i],
                        BracketedList.formatList(
                                config.getItems(ResourceKeys.arrayKeys[i])
                        )
                );
            }

            ResourceKeys.putString(
                    activity,
                    ResourceKeys.itemsKey,
                    BracketedList.formatList(
                            config.getItems(ResourceKeys.itemsKey)
                    )
            );

            if (config.getItems(ResourceKeys.listKey).size() > 1) {
                ResourceKeys.putBoolean(
                        activity,
                        ResourceKeys.hasMultipleKey,
                        ResourceKeys.defaultFlags[0]
                );
            } else {
                ResourceKeys.putBoolean(
                        activity,
                        ResourceKeys.hasMultipleKey,
                        ResourceKeys.defaultFlags[1]
                );
            }

            // The timer goes along so navigateNextScreen can cancel it before leaving; no
            // fingerprint prompt exists here, so callback is null.
            navigateNextScreen(
                    config, timer, null, number, activity
            );

        } catch (Exception e) {
            e.getStackTrace();
            // Any exception in storing or navigation ends with the generic server error dialog.
            DialogUtils.showServerErrorDialog(activity);
        }
    }

    /**
     * Reads the four setup statuses and the verified flag, stores the number, then picks one path.
     * If any status differs from the default, it may start the first required setup screen; if all
     * match, it opens the terms dialog or the dashboard when listKeys[0] has entries, else shows a
     * data-empty alert. Before leaving, the timer is cancelled and the fingerprint callback is
     * invoked.
     */
    public final void navigateNextScreen(
            ConfigLoader response,
            CountDownTimer timer,
            FingerprintAuthCallback callback,
            String number,
            HostActivity activity
    ) {
        try {
            // If a findSetting call below throws, statuses not yet read keep this default and the
            // catch shows the server error dialog.
            mPinStatus = ResourceKeys.defaultValues[1];
            changeTpinStatus = ResourceKeys.defaultValues[1];
            securityQuestionStatus = ResourceKeys.defaultValues[1];
            setTpinStatus = ResourceKeys.defaultValues[1];

            // settingKeys must hold at least four entries. A null status makes a comparison below
            // throw, and the catch at the end of this method then shows the generic server error.
            mPinStatus = response.findSetting(ResourceKeys.settingKeys[0]);
            changeTpinStatus = response.findSetting(ResourceKeys.settingKeys[1]);
            securityQuestionStatus = response.findSetting(ResourceKeys.settingKeys[2]);
            setTpinStatus = response.findSetting(ResourceKeys.settingKeys[3]);

            // Checks the preference stored under prefKey for a record matching the decoded table
            // entry and the two option keys; the result later chooses between the terms dialog and
            // the dashboard.
            verified = ListUtil.hasMatchingRecord(
                    DialogUtils.getStringPref(activity, ResourceKeys.prefKey),
                    StringTables2.decodedTable14[0],
                    ResourceKeys.optionKeys[0],
                    ResourceKeys.optionKeys[2]
            );

            // Stored before any branch, so the number persists even when an alert is shown instead
            // of navigating.
            ResourceKeys.putString(
                    activity,
                    MenuLoader.getSecondaryValue(),
                    number
            );

            // Any status differing from the default sends the user to a mandatory setup screen
            if (!mPinStatus.equalsIgnoreCase(ResourceKeys.defaultValues[1])
                    || !changeTpinStatus.equalsIgnoreCase(ResourceKeys.defaultValues[1])
                    || !setTpinStatus.equalsIgnoreCase(ResourceKeys.defaultValues[1])
                    || !securityQuestionStatus.equalsIgnoreCase(ResourceKeys.defaultValues[1])) {

                // Each redirect pass starts from defaultFlags[1]; only a missing security-question
                // entry below changes it.
                redirectPending = ResourceKeys.defaultFlags[1];

                // Only the security-question status needs extra data: all three entries must be
                // non-empty.
                if (securityQuestionStatus.equalsIgnoreCase(ResourceKeys.defaultValues[0])) {
                    if (response.findEntry(StringTables2.decodedTable54[1]).length() != 0
                            && response.findEntry(StringTables2.decodedTable54[2]).length() != 0
                            && response.findEntry(StringTables2.decodedTable54[3]).length() != 0) {
                        redirectPending = ResourceKeys.defaultFlags[1];

                        // The three entries are joined with AppConstants2.tagC between them;
                        // entries "a", "b", "c" give "a", tagC, "b", tagC, "c" as one string.
                        ResourceKeys.putString(
                                activity,
                                ResourceKeys.resultKey,
                                response.findEntry(StringTables2.decodedTable54[1])
                                        + AppConstants2.tagC
                                        + response.findEntry(StringTables2.decodedTable54[2])
                                        + AppConstants2.tagC
                                        + response.findEntry(StringTables2.decodedTable54[3])
                        );
                    } else {
                        // Missing security-question data sets defaultFlags[0] and shows an alert.
                        redirectPending = ResourceKeys.defaultFlags[0];
                        DialogUtils.showAlert(
                                activity,
                                activity.getResources().getString(R.string.secQuesDataEmptyErr)
                        );
                    }
                }

                if (!redirectPending) {
                    if (timer != null) {
                        try {
                            // Cancel failures are ignored so the redirect still happens.
                            timer.cancel();
                        } catch (Exception ignored) {
                        }
                    }

                    // Cancels any pending fingerprint prompt before leaving the screen.
                    invokeCallback(callback);

                    // Priority is mPin, then security questions, then set Tpin, then change Tpin,
                    // and only the first status equal to defaultValues[0] starts a screen. For
                    // example, with mPinStatus and setTpinStatus both equal to it, only
                    // DefaultChangeMPinNew opens; a status that differs from the default without
                    // equalling defaultValues[0] starts none.
                    if (mPinStatus.equalsIgnoreCase(ResourceKeys.defaultValues[0])) {
                        // The intent object is shared: setClass and setFlags replace its target
                        // and flags, but extras already placed on it stay with it.
                        Intent intent = ActivityNavigator.sharedIntent;
                        intent.setClass(activity, DefaultChangeMPinNew.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        // This branch only finishes the current activity; the other three also
                        // call finishAffinity, which closes the activities below it in the same
                        // task.
                        activity.finish();
                    } else if (securityQuestionStatus.equalsIgnoreCase(ResourceKeys.defaultValues[0])) {
                        Intent intent = ActivityNavigator.sharedIntent;
                        intent.setClass(activity, DefaultSetSecurityQuestions.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                        activity.finishAffinity();
                    } else if (setTpinStatus.equalsIgnoreCase(ResourceKeys.defaultValues[0])) {
                        Intent intent = ActivityNavigator.sharedIntent;
                        intent.setClass(activity, DefaultSetTpin.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                        activity.finishAffinity();
                    } else if (changeTpinStatus.equalsIgnoreCase(ResourceKeys.defaultValues[0])) {
                        Intent intent = ActivityNavigator.sharedIntent;
                        intent.setClass(activity, DefaultChangeTpin.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                        activity.finishAffinity();
                    }

                }

            } else {
                // With all statuses at the default, navigation needs entries under listKeys[0];
                // without them only an alert is shown and the timer and callback are left running.
                if (response.hasEntries(ResourceKeys.listKeys[0])) {

                    if (timer != null) {
                        try {
                            timer.cancel();
                        } catch (Exception ignored) {
                        }
                    }

                    invokeCallback(callback);

                    // A matching stored record shows the web terms dialog; otherwise the number is
                    // stored again and the dashboard opens directly.
                    if (verified) {
                        TermsDialogs.showWebTermsDialog(number, activity);
                    } else {
                        ResourceKeys.putString(
                                activity,
                                MenuLoader.getSecondaryValue(),
                                number
                        );
                        ActivityNavigator.startDashboard(activity);
                    }

                } else {
                    DialogUtils.showAlert(
                            activity,
                            activity.getResources().getString(R.string.dataEmptyErr)
                    );
                }
            }

        } catch (Exception e) {
            // Any exception, such as a null status or a short settingKeys array, shows the generic
            // server error dialog.
            DialogUtils.showServerErrorDialog(activity);
        }
    }

    /* ====================== HELPER ====================== */

    public static void invokeCallback(FingerprintAuthCallback callback) {
        // A null callback is skipped, and exceptions from cancelAuthentication are ignored so
        // callers go on to their dialog or navigation.
        if (callback != null) {
            try {
                callback.cancelAuthentication();
            } catch (Exception ignored) {
            }
        }
    }
}
