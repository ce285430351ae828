/*
 * Bundles many unrelated callback roles into one class: the constructor stores a role number in
 * kind and the object that role works on in mfloww. Each interface method casts mfloww to the type
 * its role expects and either forwards to it or acts on it. The roles include a consent map
 * rendered as a code string, location updates that fill shared static fields and may fetch
 * locations, progress and result forwarding, hashing a long through a shared buffer, a latch
 * countdown, closing a handle, image-source choices for a document upload, and menu clicks that
 * launch screens. Callers must pair kind with a matching object, because nothing is checked until
 * a cast fails.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.ft.PesalinkMenus;
import com.jalretix.postlogin.mb.mangeben.MmManageBeneficiaryMenus;
import com.jalretix.postlogin.mb.notification.NotificationSettingMenus;
import com.jalretix.postlogin.mb.pdefault.ChangeLanguage;
import com.jalretix.postlogin.mb.pdefault.chMpin.ChangeMPinNew;
import com.jalretix.postlogin.mb.pdefault.chTpin.ChangeTpin;
import com.jalretix.postlogin.mb.settings.MyAccountSetDefaultAndPersonalQR;
import com.jalretix.postlogin.mb.settings.mmreg.SalesOfferRegister;
import com.jalretix.postlogin.mb.settings.sec.SecuritySettingMenus;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public final class Capability implements HandleCallback, Pick, InterMods, FlagSource, Invoke, HandleCallback5,
         Reflect, ResultHandler2, ByteHandler {
    // Selects which of the merged callback roles this instance serves.
    public int kind;
    /**
     * The object this instance's role acts on, for example an EnumMap, String, ProgressListener,
     * ByteBuffer, CountDownLatch, ClosableHandle, CropActivity or menu activity. It is final, so
     * the target never changes, but kind is public and can be reassigned, after which casts may
     * fail with ClassCastException.
     */
    public final Object mfloww;

    /**
     * Generic constructor: the caller is responsible for choosing a viewType whose methods expect
     * the given value's type; neither argument is validated.
     */
    public Capability(int viewType, Object value) {
        this.kind = viewType;
        this.mfloww = value;
    }

    /**
     * Fixes kind at 25, and requireNonNull rejects a null activity with a NullPointerException
     * before the field is assigned.
     */
    public Capability(SignInHubActivity activity) {
        this.kind = 25;
        Objects.requireNonNull(activity);
        this.mfloww = activity;
    }

    /**
     * Stores a fresh copy of the given entries, so later putConsent or setConsentFromCode calls
     * change only this copy and not the caller's map; a null argument fails in putAll.
     */
    public Capability(EnumMap<ConsentType, ConsentSource> enumMap) {
        this.kind = 26;
        EnumMap<ConsentType, ConsentSource> enumMap2 = new EnumMap<>(ConsentType.class);
        this.mfloww = enumMap2;
        enumMap2.putAll(enumMap);
    }

    @Override
    public String toString() {
        if (kind == 26) {
            StringBuilder consentString = new StringBuilder("1");
            for (ConsentType consentType : ConsentType.values()) {
                ConsentSource status = (ConsentSource) ((EnumMap) mfloww).get(consentType);
                consentString.append((status == null ? ConsentSource.UNSET : status).code);
            }
            return consentString.toString();
        } else if (kind == 8) {
            return (String) mfloww;
        } else {
            return super.toString();
        }
    }

    /**
     * Writes straight into the copied map without checking kind; a null source is accepted and
     * later renders as UNSET in toString.
     */
    public void putConsent(ConsentType consentType, ConsentSource source) {
        ((EnumMap) mfloww).put(consentType, source);
    }

    /**
     * Maps a numeric result to a consent source and always overwrites any existing entry: -30
     * gives TCF, -20 and 0 both give API, -10 gives MANIFEST, 30 gives INITIALIZATION, and any
     * other value, such as 5, stores UNSET.
     */
    public void setConsentFromCode(ConsentType consentType, int errorCode) {
        ConsentSource source = ConsentSource.UNSET;
        if (errorCode == -30) {
            source = ConsentSource.TCF;
        } else if (errorCode == -20) {
            source = ConsentSource.API;
        } else if (errorCode == -10) {
            source = ConsentSource.MANIFEST;
        } else if (errorCode == 0) {
            source = ConsentSource.API;
        } else if (errorCode == 30) {
            source = ConsentSource.INITIALIZATION;
        }
        ((EnumMap) mfloww).put(consentType, source);
    }

    @Override
    public void onError(Throwable e) {
        LogHelper.log("ObserverToConsumerAdapter");
    }

    /**
     * The coordinates are written to LocationFinder's static fields before the try, so they change
     * even if later steps fail, and a null location throws here. mfloww must be a TaskRunner2
     * whose target is a DelayedUiThread, which supplies the label, the owning finder and the
     * activity.
     */
    public void onLocationChanged(Location location) {
        LocationFinder.latitude = location.getLatitude();
        LocationFinder.longitude = location.getLongitude();
        DelayedUiThread delayedRunnable = (DelayedUiThread) ((TaskRunner2) this.mfloww).target;
        String getCurrentLatLaong = delayedRunnable.label;
        String callBackString = LocationFinder.locationName;
        LocationFinder finder = delayedRunnable.owner;

        try {
            // Close the progress dialog if it is still showing.
            Dialog dialog = LocationFinder.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                LocationFinder.progressDialog.dismiss();
            }
            double latitude = LocationFinder.latitude;
            Activity activity = delayedRunnable.activity;
            // A fix is accepted only when both latitude and longitude are non-zero, so a reading
            // at exactly 0.0 on either axis takes the error path below. Accepted values are also
            // copied to GlobalClass.lastX and lastY.
            if (latitude != 0.0 && LocationFinder.longitude != 0.0 || latitude != 0.0 && LocationFinder.longitude != 0.0) {
                GlobalClass.lastX = latitude;
                GlobalClass.lastY = LocationFinder.longitude;
                // The request map is replaced, not reused, on each accepted fix, so parameters
                // from an earlier update never leak into the next fetch; nothing is fetched while
                // featureFlag18 is false.
                if (AppConstants2.featureFlag18) {
                    LocationFinder.requestParams = new HashMap<>();
                    LocationFinder.requestParams.put(StringTables.get(-166653105708737L), StringTables.get(-166704645316289L));
                    LocationFinder.requestParams.put(StringTables.get(-166734710087361L), String.valueOf(LocationFinder.latitude));
                    LocationFinder.requestParams.put(StringTables.get(-166777659760321L), String.valueOf(LocationFinder.longitude));
                    LocationFinder.requestParams.put(StringTables.get(-166820609433281L), StringTables.get(-166859264138945L));
                    LocationFinder.requestParams.put(StringTables.get(-166867854073537L), ParseUtils.nullToEmpty(DialogUtils.getStringPref(activity, ResourceKeys.locationPrefKey)));
                    finder.fetchLocations(callBackString, getCurrentLatLaong);
                }
                // Both the accepted path and the rejected path return here, so the code after the
                // try runs only when an exception was swallowed.
                return;
            }
            // The error message is suppressed when the callback name matches the first entry of
            // callbackNames, ignoring case.
            if (!callBackString.equalsIgnoreCase(LabelTables.callbackNames[0])) {
                DialogUtils.showTypefaceText(activity, activity.getResources().getString(R.string.latitudeLongitudeErr));
            }
            return;
        } catch (Exception e) {
        }
        String[] strRan = DialogUtils.encodedStringArray;
        try {
            String key = AppConstants2.primaryKey;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onProgress(int value) {
        ((ProgressListener) this.mfloww).onProgress(value);
    }

    @Override
    public void onVoidResult(Object obj) {
        Void result = (Void) obj;
    }

    @Override
    public void onFinished() {
        ((ProgressListener) this.mfloww).onFinished();
    }

    @Override
    public void updateDigest(byte[] id, Object value, MessageDigest messageDigest) {
        Long number = (Long) value;
        messageDigest.update(id);
        synchronized ((ByteBuffer) this.mfloww) {
            ((Buffer) (ByteBuffer) this.mfloww).position(0);
            messageDigest.update(((ByteBuffer) this.mfloww).putLong(number.longValue()).array());
        }
    }

    @Override
    public void onSuccess(Object ob) {
        ((ResultCallback) this.mfloww).onResult(ob);
    }

    @Override
    public void onDone(Task2 task) {
        ((CountDownLatch) this.mfloww).countDown();
    }

    @Override
    public void onComplete(Throwable error) {
        try {
            ((ClosableHandle) this.mfloww).close();
        } catch (Throwable thrown) {
            // Failures from close, checked ones included, propagate unchanged through rethrow
            // instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    // Handles a choice from the document upload's image source options (CropActivity, kind 11: camera,
    // gallery, file chooser, clear).
    @Override
    public void onOptionSelected(int position) {
        // mfloww must be a CropActivity.
        CropActivity fragment = (CropActivity) this.mfloww;
        // Both list lookups run outside the try, so an out-of-range position throws before the
        // picker is dismissed.
        ParseUtils.nullToEmpty((String) fragment.documentList.get(position));
        String code = ParseUtils.nullToEmpty((String) fragment.documentOptionList.get(position));
        try {
            // optionCodes is assigned in this first test, and the later tests read the stored
            // array, so this check must stay first. The tests are separate ifs, not else-ifs, so a
            // code equal to several entries would trigger each matching action.
            if (code.equalsIgnoreCase((fragment.optionCodes = StringConstants.imageOptionCodes)[0])) {
                ContentValues values = new ContentValues();
                values.put(StringTables.get(-215525538569921L), StringTables.get(-215585668112065L));
                values.put(StringTables.get(-215641502686913L), StringTables.get(-215684452359873L));
                values.put(StringTables.get(-215731697000129L),
                        Environment.DIRECTORY_PICTURES + StringTables.get(-215791826542273L)
                        + fragment.getString(R.string.appName));
                // The MediaStore entry is created before the camera intent is sent, and its Uri is
                // kept in pendingUri so the result handler can find where the image was written.
                fragment.pendingUri = fragment.requireContext().getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intent = new Intent(StringTables.get(-215800416476865L));
                intent.putExtra(StringTables.get(-215950740332225L), fragment.pendingUri);
                fragment.launcherThree.launch(intent);
            }
            if (code.equalsIgnoreCase(fragment.optionCodes[1])) {
                Intent intent;
                // From Android 13 (TIRAMISU) a different action and MIME type are used; both
                // versions go through launcherOne.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent = new Intent(StringTables.get(-215980805103297L));
                    intent.setType(StringTables.get(-216096769220289L));
                } else {
                    intent = new Intent(StringTables.get(-216131128958657L));
                    intent.setType(StringTables.get(-216277157846721L));
                }
                fragment.launcherOne.launch(intent);
            }
            if (code.equalsIgnoreCase(fragment.optionCodes[2])) {
                fragment.openFileChooser();
            }
            if (code.equalsIgnoreCase(fragment.optionCodes[3])) {
                fragment.resetDocumentFields();
            }
        } catch (Exception e) {
            String[] strRan = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        // The picker is dismissed after every choice, including when an exception was swallowed
        // above.
        fragment.itemPicker.dismiss();
    }

    @Override
    public void onItemClick(int index) {
        Object obj = mfloww;
        switch (kind) {
            default: {
                // The clicked index is saved in a shared static field before any other step.
                DialogUtils.pinAttemptCount = index;
                int defaultCode = SecuritySettingMenus.DEFAULT_VALUE;
                SecuritySettingMenus menus = (SecuritySettingMenus) obj;
                try {
                    // The item's title is kept for later extras, and its hint is the code matched
                    // against the security menu codes.
                    menus.selectedTitle = ((DeviceInfo3) menus.menuItems.get(index)).title;
                    String selected = menus.selectedCode = ((DeviceInfo3) menus.menuItems.get(index)).hint;
                    menus.menuLabels = StringConstants.securityMenuCodes;
                    // Navigation happens only when checkAccessPermission returns false; a true
                    // result leaves the click with no further action here.
                    if (!AccountDataHelper.checkAccessPermission(menus, selected)) {
                        if (menus.selectedCode.equalsIgnoreCase(menus.menuLabels[0])) {
                            menus.openSecurityOption(LabelTables.securityServiceCodes[0]);
                        } else if (menus.selectedCode.equalsIgnoreCase(menus.menuLabels[1])) {
                            // Every branch reuses the one shared Intent, and setClass and setFlags
                            // leave existing extras in place, so extras put by an earlier launch,
                            // such as accountExtraKey, are still on it at later launches.
                            Intent intent = ActivityNavigator.sharedIntent;
                            String key = AppConstants2.primaryKey;
                            Intent intent1 = ActivityNavigator.sharedIntent;
                            intent1.setClass(menus, ChangeMPinNew.class);
                            // Each branch resets the class and flags on the shared Intent before
                            // starting it.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            menus.startActivity(intent1);
                        } else if (menus.selectedCode.equalsIgnoreCase(menus.menuLabels[2])) {
                            Intent intent = ActivityNavigator.sharedIntent;
                            intent.setClass(menus, ChangeLanguage.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            menus.startActivity(intent);
                        } else if (menus.selectedCode.equalsIgnoreCase(menus.menuLabels[3])) {
                            Intent intent = ActivityNavigator.sharedIntent;
                            // Unlike most branches, the ChangeTpin and notification settings
                            // launches also finish this activity and its affinity, so pressing
                            // back does not return to this menu.
                            intent.setClass(menus, ChangeTpin.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            menus.startActivity(intent);
                            menus.finish();
                            menus.finishAffinity();
                        } else if (menus.selectedCode.equalsIgnoreCase(menus.menuLabels[4])) {
                            menus.openSecurityOption(LabelTables.settingServiceCodes[2]);
                        } else if (menus.selectedCode.equalsIgnoreCase(menus.menuLabels[5])) {
                            Intent intent = ActivityNavigator.sharedIntent;
                            intent.setClass(menus, NotificationSettingMenus.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            menus.startActivity(intent);
                            menus.finish();
                            menus.finishAffinity();
                        } else if (menus.selectedCode.equalsIgnoreCase(menus.menuLabels[6])) {
                            menus.openSecurityOption(LabelTables.accountServiceCodes[0]);
                        } else if (menus.selectedCode.equalsIgnoreCase(menus.menuLabels[7])) {
                            String selectedTitle = menus.selectedTitle;
                            Intent intent = ActivityNavigator.sharedIntent;
                            // The same screen is opened by two codes; only the mode extra
                            // (modeValues[29] here, [30] below) tells them apart.
                            intent.setClass(menus, MyAccountSetDefaultAndPersonalQR.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(ResourceKeys.accountExtraKey, selectedTitle);
                            intent.putExtra(ResourceKeys.modeExtraKey, ResourceKeys.modeValues[29]);
                            menus.startActivity(intent);
                        } else if (!menus.selectedCode.equalsIgnoreCase(menus.menuLabels[8])) {
                            if (menus.selectedCode.equalsIgnoreCase(menus.menuLabels[9])) {
                                String selectedTitle = menus.selectedTitle;
                                Intent intent = ActivityNavigator.sharedIntent;
                                intent.setClass(menus, MyAccountSetDefaultAndPersonalQR.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra(ResourceKeys.accountExtraKey, selectedTitle);
                                intent.putExtra(ResourceKeys.modeExtraKey, ResourceKeys.modeValues[30]);
                                menus.startActivity(intent);
                            } else if (menus.selectedCode.equalsIgnoreCase(menus.menuLabels[10])) {
                                String selectedTitle = menus.selectedTitle;
                                Intent intent = ActivityNavigator.sharedIntent;
                                intent.setClass(menus, SalesOfferRegister.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra(ResourceKeys.accountExtraKey, selectedTitle);
                                menus.startActivity(intent);
                            } else {
                                DialogUtils.showTypefaceText(menus, menus.getResources().getString(R.string.upComingServ));
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
            }
            case 7: {
                int i = MmManageBeneficiaryMenus.defaultCode;
                MmManageBeneficiaryMenus activity = (MmManageBeneficiaryMenus) obj;
                try {
                    // The title goes to lookupKeyTwo and is passed on as a screen argument, while
                    // the hint goes to lookupKeyOne and chooses the branch.
                    activity.lookupKeyTwo = ((DeviceInfo3) activity.menuItems.get(index)).title;
                    activity.lookupKeyOne = ((DeviceInfo3) activity.menuItems.get(index)).hint;
                    String prefKey = ResourceKeys.alternateLabelsKey;
                    // A boolean preference chooses between two label sets, so the codes that match
                    // depend on that stored setting.
                    activity.menuLabels = DialogUtils.getBooleanPref(activity, prefKey)
                            ? StringConstants.encodedStrings18 : StringConstants.encodedStrings17;
                    DialogUtils.getBooleanPref(activity, prefKey);
                    // Codes at indices 0, 1 and 2 each open the beneficiary details screen with a
                    // different table entry; indices 3 to 6 and unmatched codes do nothing.
                    if (activity.lookupKeyOne.equalsIgnoreCase(activity.menuLabels[0])) {
                        ActivityNavigator.startMobileMoneyManageBenDetails(activity.title,
                                activity.lookupKeyTwo, StringTables2.decodedTable63[5], activity);
                    } else if (activity.lookupKeyOne.equalsIgnoreCase(activity.menuLabels[1])) {
                        ActivityNavigator.startMobileMoneyManageBenDetails(activity.title,
                                activity.lookupKeyTwo, StringTables2.decodedTable84[0], activity);
                    } else if (activity.lookupKeyOne.equalsIgnoreCase(activity.menuLabels[2])) {
                        ActivityNavigator.startMobileMoneyManageBenDetails(activity.title,
                                activity.lookupKeyTwo, StringTables2.decodedTable84[1], activity);
                    } else if (!activity.lookupKeyOne.equalsIgnoreCase(activity.menuLabels[3])
                            && !activity.lookupKeyOne.equalsIgnoreCase(activity.menuLabels[4])
                            && !activity.lookupKeyOne.equalsIgnoreCase(activity.menuLabels[5])) {
                        activity.lookupKeyOne.equalsIgnoreCase(activity.menuLabels[6]);
                    }
                } catch (Exception e) {
                    String[] strRan = DialogUtils.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            case 12: {
                // The clicked index is saved and the list is refreshed before the try, so a
                // missing adapter throws here instead of being swallowed.
                DialogUtils.pinAttemptCount = index;
                PesalinkMenus activity = (PesalinkMenus) obj;
                activity.recyclerView.getAdapter().notifyDataSetChanged();
                ServiceRequestHandler serviceRequest = new ServiceRequestHandler();
                String title = activity.getResources().getString(R.string.pesaLinktitle);
                ArrayList<DeviceInfo3> arrayList = activity.menuItems;
                // The request is built against activity.activity, which is also made the current
                // activity in GlobalClass.
                PesalinkMenus activity2 = activity.activity;
                try {
                    GlobalClass app = (GlobalClass) activity2.getApplicationContext();
                    GlobalClass.currentActivity = activity2;
                    serviceRequest.requestTag = title;
                    serviceRequest.requestKey = arrayList.get(index).title;
                    String selected = serviceRequest.selectedType = arrayList.get(index).hint;
                    serviceRequest.typeNames = StringConstants.encodedStrings25;
                    // Labels are set only for the first two type codes; for any other code,
                    // configure still runs with whatever secondaryLabel the new handler started
                    // with.
                    if (!AccountDataHelper.checkAccessPermission(activity2, selected)) {
                        if (serviceRequest.selectedType.equalsIgnoreCase(serviceRequest.typeNames[0])) {
                            serviceRequest.pendingLabel = StringTables2.decodedTable63[14];
                            serviceRequest.secondaryLabel = StringTables2.decodedTable67[0];
                        } else if (serviceRequest.selectedType.equalsIgnoreCase(serviceRequest.typeNames[1])) {
                            serviceRequest.pendingLabel = StringTables2.decodedTable63[14];
                            serviceRequest.secondaryLabel = StringTables2.decodedTable67[1];
                        }
                        new PaymentFormPresenter().configure(23, activity2, serviceRequest.secondaryLabel);
                    }
                } catch (Exception paymentException) {
                    String[] strRan = DialogUtils.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
        }
    }

    /**
     * Because T is inferred as an unchecked type at the call site, checked throwables pass without
     * being declared or wrapped; the return type exists only so callers can write throw
     * rethrow(x), and the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
