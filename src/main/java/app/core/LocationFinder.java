/*
 * Finds nearby service locations for the pre-login screens. locate checks connectivity and the
 * location provider, shows a progress dialog and hands off to DelayedUiThread with this instance.
 * fetchLocations starts a DownloadTask2 with this instance as its callback, and accept handles the
 * response by showing an error or opening PreLoginLocationDetails. The current activity, location
 * name, category, request task and parameters pass between these steps through static fields, so
 * fetchLocations must run before accept, and each call overwrites those values for every instance.
 * startTracking is a separate synchronous read of the last known location.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.text.SpannableString;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.prelogin.locateUs.PreLoginLocationDetails;

import java.util.HashMap;
import java.util.Timer;

public final class LocationFinder implements StringCallback {
    public static double latitude;
    public static double longitude;
    /**
     * Static, so these are shared by every LocationFinder; the most recent locate or
     * fetchLocations call decides what accept later reads.
     */
    public static ProgressDialog progressDialog;
    public static DownloadTask2 requestTask;
    public static HashMap requestParams;
    public static String locationName = StringDecoder.decode(-167048242699969L);
    public static String category;
    public Timer refreshTimer;
    public Capability locationTracker;
    public LocationManager locationManager;
    public boolean fallbackUsed;
    public boolean searching;
    public final OneShotLocationListener gpsListener;
    public final OneShotLocationListener networkListener;

    static {
        StringDecoder.decode(-167052537667265L);
        category = StringDecoder.decode(-167056832634561L);
    }

    /**
     * One-shot fix for the pre-login services strip: startTracking reads the last known location
     * of the GPS provider (when gpsEnabled and it is on) or else of the network provider; tracking
     * tells whether a fix was found, message is what to show when it was not.
     */
    public boolean gpsEnabled;
    public boolean tracking;
    public String message;
    public Location location;

    /**
     * Suppressing the lint check does not grant permission; without location permission,
     * getLastKnownLocation throws SecurityException.
     */
    @android.annotation.SuppressLint("MissingPermission")
    public final void startTracking(Activity activity) {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Cleared first so that a fix from an earlier call is not reported when both providers now
        // come up empty.
        location = null;
        if (gpsEnabled) {
            // getLastKnownLocation returns a cached fix without starting a new request, so the
            // result can be old, or null if none is cached.
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (location == null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        tracking = location != null;
    }

    public LocationFinder() {
        fallbackUsed = false;
        searching = false;
        // Two listeners bound to this finder, created with arguments 0 and 1.
        gpsListener = new OneShotLocationListener(this, 0);
        networkListener = new OneShotLocationListener(this, 1);
    }

    @Override
    public final void accept(String response) {
        try {
            // Uses the requestTask set by fetchLocations. If accept runs before that, requestTask
            // is null, and the resulting NullPointerException is caught below, which shows the
            // server error dialog.
            requestTask.progressDialog.dismiss();
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                return;
            }
            // A response equal to StringKeys.stringKey1, ignoring case, is treated as a network
            // failure instead of data.
            if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showNetworkError(GlobalClass.currentActivity);
                return;
            }
            // Counts the items under the first service code; a count of 0 shows the nearLocErr
            // text, and no screen is opened.
            int recordCount = new ResponseParser(GlobalClass.currentActivity, response).getItems(ResourceKeys.serviceCodes[0]).size();
            String address;
            if (recordCount == 0) {
                address = GlobalClass.currentActivity.getResources().getString(R.string.nearLocErr);
                DialogUtils.showTypefaceText(GlobalClass.currentActivity, address);
                return;
            }
            address = GlobalClass.currentActivity.getResources().getString(R.string.nearLoc);
            String name = locationName;
            // Only a category matching providerTypes[0] opens PreLoginLocationDetails; the
            // category here is the one stored by the latest fetchLocations call.
            if (category.equalsIgnoreCase(ResourceKeys.providerTypes[0])) {
                Activity activity = GlobalClass.currentActivity;
                // The same static intent is reused on every call, so any extras left from earlier
                // uses stay on it unless they are overwritten here.
                Intent intent = PreLoginNavigator2.sharedIntent;
                intent.setClass(activity, PreLoginLocationDetails.class);
                // setFlags replaces any flags already on the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ResourceKeys.extraTitle, address);
                intent.putExtra(ResourceKeys.extraLocationName, name);
                // The location name is written under two extra keys, and the raw response is
                // passed along whole.
                intent.putExtra(StringDecoder.decode(-388007130209985L), name);
                intent.putExtra(ResourceKeys.extraResponse, response);
                activity.startActivity(intent);

            } else if (category.equalsIgnoreCase(ResourceKeys.providerTypes[1])) {

            }
        } catch (Exception error) {
            String[] strings = DialogUtils.encodedStringArray;
            try {
                String subject = AppConstants2.primaryKey;
            } catch (Exception ignored) {

            }
            // Any exception during parsing or launching ends in the generic server error dialog.
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    public final void locate(Activity activity, String locationName, String errorMessage) {
        try {
            DialogUtils.loadTypeface(activity, ResourceKeys.fontNames[1]);
            GlobalClass globalClass = (GlobalClass) activity.getApplicationContext();
            // Sets the static current activity that fetchLocations and accept later use for their
            // dialogs and intents.
            GlobalClass.currentActivity = activity;
            LocationFinder.locationName = locationName;
            if (DialogUtils.isNetworkUsable(activity)) {
                LocationManager locationManager = (LocationManager) activity.getSystemService(StringDecoder.decode(-166597271133889L));
                boolean providerEnabled = locationManager.isProviderEnabled(StringDecoder.decode(-166635925839553L));
                if (providerEnabled) {
                    progressDialog = new ProgressDialog(activity);
                    SpannableString spannableString = new SpannableString(activity.getResources().getString(R.string.findLoc));
                    progressDialog.setMessage(spannableString);
                    // Neither an outside touch nor back can close this dialog, so it stays up
                    // until code dismisses it.
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // Work continues on DelayedUiThread, which receives this instance and the
                    // error message.
                    new DelayedUiThread(this, activity, errorMessage).start();
                } else if (!LocationFinder.locationName.equalsIgnoreCase(StringTables.encodedTable002[0])) {
                    LocationDialogHelper.showDialog(activity, errorMessage);
                }
            } else {
                DialogUtils.showNetworkError(activity);
            }
        } catch (Exception error) {
            return;
        }
    }

    public final void fetchLocations(String searchEndpoint, String category) {
        try {
            // Stored statically before the network check, so accept compares against this category
            // even when this call's request never starts.
            LocationFinder.category = category;
            if (DialogUtils.isNetworkUsable(GlobalClass.currentActivity)) {
                requestTask = new DownloadTask2();
                requestTask.message = StringDecoder.decode(-29957181578945L);
                requestTask.activity = GlobalClass.currentActivity;
                requestTask.callback = this;
                // The static requestParams map is passed by reference, so it must hold the
                // intended parameters before this call.
                requestTask.params = requestParams;
                // execute returns right away; the response later arrives through accept, because
                // this instance is the callback.
                requestTask.execute(searchEndpoint);

            } else {
                DialogUtils.showNetworkError(GlobalClass.currentActivity);
            }
        } catch (Exception e) {
            String[] strings = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ex) {

            }
        }
    }

}
