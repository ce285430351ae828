/*
 * Click listener whose behaviour is fixed by the constructor that built it. Type 0, built with a
 * MobileMoneyC2BAccTransfer screen, loads SpinnerHelper.filteredList into a
 * MaterialAutoCompleteTextView as a dropdown, or through an account picker dialog when selectable.
 * Type 1, built with an Activity, stops an optional LifecycleCallback refresh, then matches
 * menuKey against ResourceKeys.actionKeys to navigate or to dispatch a request through a new
 * ActionHandler. Both paths work through static state in SpinnerHelper, GlobalClass and
 * ActivityNavigator.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.ft.FCYTransferMenus;
import com.jalretix.postlogin.mb.ft.FundsTransferMenus;
import com.jalretix.postlogin.mb.ft.trf.ownft.MobileMoneyC2BAccTransfer;

import java.util.ArrayList;

public final class MenuItemClickListener implements View.OnClickListener {
    public final boolean selectable;
    public final Object host;
    public final int type;
    public final String menuKey;
    public final KeyEvent.Callback callback;

    /**
     * Menu form: callback holds the Activity that onClick casts back and navigates from.
     */
    public MenuItemClickListener(LifecycleCallback bd, String menuKey, boolean selectable, Activity activity) {
        this.type = 1;
        this.host = bd;
        this.menuKey = menuKey;
        this.selectable = selectable;
        this.callback = activity;
    }

    /**
     * Account form: callback holds the text view to fill, and menuKey is passed on to the picker
     * dialog.
     */
    public MenuItemClickListener(MobileMoneyC2BAccTransfer transfer, boolean selectable, MaterialAutoCompleteTextView materialAutoCompleteTextView, String stringArg) {
        this.type = 0;
        this.host = transfer;
        this.selectable = selectable;
        this.callback = materialAutoCompleteTextView;
        this.menuKey = stringArg;
    }

    @Override
    public final void onClick(View view) {
        boolean selectable = this.selectable;
        Object host = this.host;
        KeyEvent.Callback callback = this.callback;
        // The casts below only hold for the constructor that set type, and every type other than 0
        // takes the menu path.
        switch (this.type) {
            case 0:
                MobileMoneyC2BAccTransfer pToAccountList = (MobileMoneyC2BAccTransfer) host;
                SessionGuard.track(pToAccountList);
                if (!selectable) {
                    // The new adapter goes into the static SpinnerHelper.accountAdapter and
                    // replaces any adapter stored there earlier.
                    ArrayList accountList = SpinnerHelper.filteredList;
                    // All three flags take the same value, defaultFlags[1].
                    boolean[] showAccountFlags = {ResourceKeys.defaultFlags[1], ResourceKeys.defaultFlags[1], ResourceKeys.defaultFlags[1]};
                    SpinnerHelper.accountAdapter = new AccountSpinnerAdapter(accountList, showAccountFlags, ResourceKeys.dropdownKeys[0], pToAccountList);
                    final MaterialAutoCompleteTextView ed = (MaterialAutoCompleteTextView) callback;
                    ed.setThreshold(1);
                    ed.setAdapter(SpinnerHelper.accountAdapter);
                    // Dismissing before showing reopens the popup with the new adapter even when
                    // it was already open.
                    ed.dismissDropDown();
                    ed.showDropDown();
                } else {
                    ArrayList<String> accountList2 = SpinnerHelper.filteredList;
                    String titleString = pToAccountList.getResources().getString(R.string.seldesAccNo);
                    boolean[] showAccountFlags2 = {ResourceKeys.defaultFlags[1], ResourceKeys.defaultFlags[1], ResourceKeys.defaultFlags[1]};

                    // The dialog gets the same filtered list, a title from the seldesAccNo
                    // resource and dropdownKeys[1] instead of [0], and two arguments are passed as
                    // null.
                    SpinnerHelper.showAccountPickerDialog((MaterialAutoCompleteTextView) callback, null, accountList2, menuKey, titleString, null, showAccountFlags2, ResourceKeys.dropdownKeys[1], pToAccountList);

                }
                break;
            default:
                final LifecycleCallback lifecycleCallback = (LifecycleCallback) host;
                // host may be null here; stopRefresh is skipped then.
                if (lifecycleCallback != null) {
                    lifecycleCallback.stopRefresh();
                }

                final ActionHandler actionHandler = new ActionHandler();
                Activity activity = (Activity) callback;

                // Any Exception thrown while routing is caught, for example a failed cast of the
                // application context or a null menuKey, and the click then ends with no further
                // action.
                try {
                    GlobalClass applicationContext = (GlobalClass) activity.getApplicationContext();
                    // The static currentActivity points at this activity before any branch runs.
                    GlobalClass.currentActivity = activity;

                    // Keys are compared case-insensitively in order, and the first match wins.
                    if (menuKey.equalsIgnoreCase(ResourceKeys.actionKeys[0])) {
                        String sSession = DialogUtils.getStringPref(activity, StringTables2.decodedText04);
                        // A stored session value of more than 5 characters sends the request, and
                        // a shorter one opens the login screen instead.
                        if (StringUtils.nullToEmpty(sSession).length() > 5) {
                            actionHandler.prepareAndDispatchRequest(StringTables.encodedTable015[0],
                                    StringDecoder.decode(-6171652693697L));
                        } else {
                            PreLoginNavigator2.startLoginScreen(activity);
                        }
                    } else if (menuKey.equalsIgnoreCase(ResourceKeys.actionKeys[1])) {
                        actionHandler.prepareAndDispatchRequest(StringTables.encodedTable015[0],
                                StringDecoder.decode(-6175947660993L));
                    } else if (menuKey.equalsIgnoreCase(ResourceKeys.actionKeys[2])) {
                        ActivityNavigator.startDashboard(activity);
                    } else if (menuKey.equalsIgnoreCase(ResourceKeys.actionKeys[3])) {
                        ActivityNavigator.restartSecuritySettingMenus(activity);
                    } else if (menuKey.equalsIgnoreCase(ResourceKeys.actionKeys[4])) {
                        ActivityNavigator.startProfileInformation(activity, StringDecoder.decode(-6180242628289L));
                    } else if (menuKey.equalsIgnoreCase(ResourceKeys.actionKeys[5])) {
                        // sharedIntent is one shared instance, so setClass and setFlags overwrite
                        // whatever an earlier caller left on it.
                        Intent intent = ActivityNavigator.sharedIntent;
                        intent.setClass(activity, FundsTransferMenus.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } else if (menuKey.equalsIgnoreCase(ResourceKeys.actionKeys[6])) {
                        ActivityNavigator.startManageBeneficiaryMenus(activity);
                    } else if (menuKey.equalsIgnoreCase(ResourceKeys.actionKeys[7])) {
                        ActivityNavigator.startCardServiceMenus(activity);
                    } else if (menuKey.equalsIgnoreCase(ResourceKeys.actionKeys[8])) {
                        ActivityNavigator.startOtherServiceMenus(activity);
                    } else if (menuKey.equalsIgnoreCase(ResourceKeys.actionKeys[9])) {
                        ActivityNavigator.startMoreServiceMenus(activity);
                    } else if (menuKey.equalsIgnoreCase(ResourceKeys.actionKeys[10])) {
                        // Same shared-intent launch as for FundsTransferMenus, but finish and
                        // finishAffinity then close this activity and the activities below it in
                        // its task.
                        Intent intent = ActivityNavigator.sharedIntent;
                        intent.setClass(activity, FCYTransferMenus.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                        activity.finishAffinity();
                    } else if (menuKey.equalsIgnoreCase(ResourceKeys.actionKeys[11]))
                    {
                        actionHandler.prepareAndDispatchRequest(StringTables.encodedTable055[0],
                                StringDecoder.decode(-6184537595585L));
                    } else if (menuKey.equalsIgnoreCase(ResourceKeys.actionKeys[12]))
                    {
                        ActivityNavigator.startMobileMoneyMenus(activity);
                    } else if (menuKey.equalsIgnoreCase(ResourceKeys.actionKeys[13]))
                    {
                        ActivityNavigator.startPesalinkMenus(activity);
                    } else if (menuKey.equalsIgnoreCase(ResourceKeys.actionKeys[14]))
                    {
                        ActivityNavigator.startBillPayMenus(activity);
                    } else if (menuKey.equalsIgnoreCase(ResourceKeys.actionKeys[15])) {
                        // Keys 2 and 15 both lead to the dashboard.
                        ActivityNavigator.startDashboard(activity);
                    } else if (selectable)
                    {
                        activity.finish();
                    }
                    else
                    {
                        ActivityNavigator.startDashboard(activity);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }
}
