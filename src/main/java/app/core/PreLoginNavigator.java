/*
 * Routes a tap on a pre-login menu item: the constructor reads the item's title and hint, and
 * routeAction compares the hint with RequestCodes.optionCodes to open the FAQ screen, ask for
 * location, or send a server request. setAction builds and posts that request through a
 * ProgressDialog2 whose callback is accept, which dismisses the dialog, parses the reply and opens
 * the contact or forex screen or shows a dialog. The pending action, last request, loader and
 * parsed reply are statics shared by all instances, and every step reads
 * GlobalClass.currentActivity. accept relies on setAction having run first, since it reads loader
 * and pendingAction.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.prelogin.forex.PreLoginForexRatesDetails;
import com.jalretix.prelogin.preDefault.ContactUsActivity;
import com.jalretix.prelogin.preDefault.PreFAQ;

import java.util.ArrayList;

public final class PreLoginNavigator implements ResponseListener {

    /**
     * Replaced by each setAction call with the request built for the pending action.
     */
    public static RequestParams requestBuilder = new RequestParams();
    public static final RequestBuilder2 requestBuilderFactory = new RequestBuilder2();
    /**
     * Set by setAction and read by accept to dismiss its dialog; an accept call while it is still
     * null ends in the catch and shows the server error dialog.
     */
    public static ProgressDialog2 loader;
    public static ResponseParser serverResponse;

    /**
     * Holds the action code of the last request; accept compares it with the contact and forex
     * codes to pick a screen.
     */
    public static String pendingAction = StringDecoder.decode(-6090048315073L);

    public LocationFinder locationFinder;

    /**
     * Filled by accept for the contact action with item lists taken from the reply.
     */
    public AccountList titleBuffer = new AccountList();
    public AccountList messageBuffer = new AccountList();

    /**
     * The application context must be a GlobalClass; the cast comes before currentActivity is set,
     * so a failed cast or an out-of-range position is caught and nothing is routed.
     */
    public PreLoginNavigator(ArrayList stringArrayListT, int position, Activity activity) {
        new AccountList();
        new AccountList();
        boolean flag = Constants.flagValues[0];
        StringDecoder.decode(-5574652239553L);
        itemUrl = StringDecoder.decode(-5578947206849L);

        try {
            GlobalClass applicationObj = (GlobalClass) activity.getApplicationContext();
            GlobalClass.currentActivity = activity;

            // itemUrl ends up holding the item's title, replacing the value set above;
            // requestLocation passes it to LocationFinder.
            itemUrl=((ListItem) stringArrayListT.get(position)).title;
            String cardValue = ((ListItem) stringArrayListT.get(position)).hint;

            String[] arrayOfString = RequestCodes.optionCodes;
            // The hint, not the title, decides the route.
            routeAction(arrayOfString,cardValue,activity);
        } catch (Exception exception) {
        }
    }

    public String itemUrl;

    /**
     * Routes on the first option code equal to value ignoring case, checking indexes 0 to 4 in
     * order; a match on index 4 does nothing. Without a usable network only the network error is
     * shown. Any exception, such as a null value or a shorter array, ends routing with no message.
     */
    public final void routeAction(String[] optionArr, String value, Activity activity){

        try {
            if (!FontLoader.isNetworkUsable(activity)) {
                FontLoader.showNetworkError(activity);
            } else {

                if (value.equalsIgnoreCase(optionArr[0])) {
                    setAction(ActionNames.contactUsCodes[0]);
                }

                else if (value.equalsIgnoreCase(optionArr[1])) {
                    try {
                        // Coordinates are reset first, so they read zero unless requestLocation
                        // later stores a fresh fix.
                        GlobalClass.lastX = 0.0d;
                        GlobalClass.lastY = 0.0d;
                        if (!ContactPermissions.hasLocationPermission(GlobalClass.currentActivity)){

                            String dlg=StringDecoder.decode(-5737860996801L);
                            String dlg2=StringDecoder.decode(-5918249623233L);
                            String[] requestArr={dlg,dlg2};
                            // Asks for both permissions with request code 100 and does not look up
                            // a location in this call.
                            ContactPermissions2.requestPermissions(GlobalClass.currentActivity, requestArr, 100);

                        } else {
                            requestLocation();
                        }
                    } catch (Exception e) {
                    }
                }

                else if (value.equalsIgnoreCase(optionArr[2])){
                    Activity activityObj = GlobalClass.currentActivity;
                    // One shared Intent is reused by each navigation in this class, which sets its
                    // class and flags every time.
                    Intent intentObj = IntentHolder.sharedIntent;
                    intentObj.setClass(activityObj, PreFAQ.class);
                    // The same flag as the other branches use.
                    intentObj.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activityObj.startActivity(intentObj);
                    // Finishes the current activity and its affinity group so the new screen is
                    // left on its own.
                    activityObj.finish();
                    activityObj.finishAffinity();
                }

                else if (value.equalsIgnoreCase(optionArr[3])) {
                    setAction(ActionNames.forexRatesCodes[0]);
                }

                else if (value.equalsIgnoreCase(optionArr[4])) {
                }
            }
        } catch (Exception exception) {
        }
    }

    /**
     * With Defaults.useLocationHost set, the lookup is handed to LocationFinder.locate with the
     * item title. Otherwise a LocationFinder is started here; if tracking is on afterwards, its
     * fix's latitude and longitude go to GlobalClass.lastX and lastY, else a dialog with the first
     * location key is shown.
     */
    public final void requestLocation() {
        try {
            boolean featureEnabled = Defaults.useLocationHost;
            if (featureEnabled) {
                String url = itemUrl;
                String title = Constants.locationKeys[0];
                Activity activity = GlobalClass.currentActivity;
                new LocationFinder().locate(activity, url, title);
            } else {
                String str = Constants.locationKeys[0];
                Activity activity = GlobalClass.currentActivity;

                LocationFinder locationFinder = new LocationFinder();

                // Both flags start false, so if startTracking throws before turning tracking on,
                // the dialog branch below is taken.
                locationFinder.gpsEnabled = false;
                locationFinder.tracking = false;

                StringDecoder.decode(-163376045661889L);

                // a failure while starting leaves tracking off
                try {
                    locationFinder.message = str;
                    locationFinder.startTracking(activity);
                } catch (Exception e) {
                }

                // Kept in the field so the longitude read below uses the same finder.
                this.locationFinder = locationFinder;

                boolean trackingObject = locationFinder.tracking;
                if (trackingObject) {
                    try {
                        Location location = locationFinder.location;
                        // With no fix, the finder's current latitude is used as it stands;
                        // longitude below is handled the same way.
                        if (location != null) {
                            locationFinder.latitude = location.getLatitude();
                        }
                    } catch (Exception e) {
                    }
                    double latitude = locationFinder.latitude;

                    locationFinder = this.locationFinder;

                    try {
                        Location location = locationFinder.location;
                        if (location != null) {
                            locationFinder.longitude = location.getLongitude();
                        }
                    } catch (Exception e) {
                    }
                    double longitude = locationFinder.longitude;

                    // lastX holds the latitude and lastY the longitude.
                    GlobalClass.lastX = latitude;
                    GlobalClass.lastY = longitude;
                } else {
                    String lstrT = Constants.locationKeys[0];
                    LocationDialogHelper.showDialog(GlobalClass.currentActivity, lstrT);
                }
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Records str and stores the built request before checking the network, so both change even
     * when nothing is sent. With a usable network a new ProgressDialog2 replaces loader, gets the
     * current activity and this object as callback, and runs with the request as JSON.
     */
    public final void setAction(String str) {
        try {
            pendingAction = str;

            RequestParams requestData = requestBuilderFactory.build(GlobalClass.currentActivity, pendingAction);
            requestBuilder = requestData;

            if (FontLoader.isNetworkUsable(GlobalClass.currentActivity))
            {
                loader = new ProgressDialog2(1);
                loader.activity = GlobalClass.currentActivity;
                loader.callback = this;
                ProgressDialog2 progressDialog = loader;

                String requestJson=RequestParams.toJsonString(requestBuilder);
                progressDialog.execute(requestJson);
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public final void accept(String response) {
        String dataObj, nullValue;

        try {
            // Dismissed first, so the dialog closes on every path.
            loader.progressDialog.dismiss();
            String responseParsed = StringUtils.nullToEmpty(response);

            // A null reply becomes empty here, so response is non-null in the branches below.
            if (responseParsed.isEmpty() || responseParsed.length() == 0) {
                FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
            } else if (response.equalsIgnoreCase(ResponseCodes.timeoutResponse)) {
                FontLoader.showTimeoutError(GlobalClass.currentActivity);
            } else {
                serverResponse = new ResponseParser(GlobalClass.currentActivity, response);

                // Example: a reply whose primary and tertiary values are both empty shows the
                // server error dialog; a tertiary value equal to updateRequired starts the update
                // flow with the primary value as its message.
                nullValue = StringUtils.nullToEmpty(serverResponse.getPrimaryValue());

                if (nullValue.length() == 0 && StringUtils.nullToEmpty(serverResponse.getTertiaryValue()).length() == 0) {
                    FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                } else if (serverResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.updateRequired)) {

                    String message = serverResponse.getPrimaryValue();

                    Activity currentContext = GlobalClass.currentActivity;
                    FontLoader.launchApplicationUpdate(currentContext, message);
                } else {
                    // When the default value is empty, the primary value is shown in the success
                    // dialog and no screen opens.
                    dataObj = serverResponse.getDefaultValue();
                    if (dataObj.length() == 0) {
                        String message = serverResponse.getPrimaryValue();

                        Activity activityContext = GlobalClass.currentActivity;
                        FontLoader.showSuccessDialog(activityContext, message);
                    } else {
                        // A default value other than the success code shows the preferred value as
                        // the dialog message; an empty preferred value shows the server error
                        // dialog instead.
                        if (serverResponse.getPreferredValue().length() != 0) {
                            if (serverResponse.getDefaultValue().equals(ResponseCodes.successCode)) {
                                String actionValue, cmValue;

                                // The screen is chosen from the action saved by setAction, not
                                // from anything in the reply.
                                nullValue = pendingAction;
                                if (nullValue.equalsIgnoreCase(ActionNames.contactUsCodes[0])) {

                                    String itemLoc=StringDecoder.decode(-5591832108737L);
                                    AccountList titlesArray=serverResponse.getItems(itemLoc);

                                    String itemLoc2=StringDecoder.decode(-5656256618177L);
                                    AccountList subtitlesArray=serverResponse.getItems(itemLoc2);

                                    titleBuffer =titlesArray;
                                    messageBuffer =subtitlesArray;

                                    // The contact screen opens only if the title list is
                                    // non-empty; both lists are flattened with formatList and
                                    // passed as two string extras.
                                    if (FontLoader.isNonEmpty(titleBuffer)) {
                                        AccountList titleValue = titleBuffer;
                                        actionValue = AccountList.formatList(titleValue);

                                        AccountList cmVal = messageBuffer;
                                        cmValue = AccountList.formatList(cmVal);

                                        Activity activiyObj = GlobalClass.currentActivity;
                                        Intent intentObj = IntentHolder.sharedIntent;

                                        intentObj.setClass(activiyObj, ContactUsActivity.class);
                                        intentObj.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        String keyVal=StringDecoder.decode(-387861101321921L);
                                        intentObj.putExtra(keyVal ,actionValue);
                                        keyVal=StringDecoder.decode(-387925525831361L);
                                        intentObj.putExtra(keyVal ,cmValue);

                                        activiyObj.startActivity(intentObj);
                                        activiyObj.finish();
                                        activiyObj.finishAffinity();
                                    } else {
                                        String errMsg = GlobalClass.currentActivity.getResources().getString(R.string.contUsErr);

                                        Activity activityObj = GlobalClass.currentActivity;
                                        FontLoader.showTypefaceText(activityObj, errMsg);
                                    }
                                    // Returns so the forex check below is skipped for the contact
                                    // action.
                                    return;
                                }

                                String action = pendingAction;
                                if (action.equalsIgnoreCase(ActionNames.forexRatesCodes[0])) {
                                    ResponseParser local6 = serverResponse;
                                    String optionStr = Constants.titleText;
                                    // The forex screen opens only when the reply has a non-empty
                                    // value under Constants.titleText, which is also the extra's
                                    // name; other actions with the success code do nothing.
                                    boolean flagVal = local6.lookupSetting(optionStr).isEmpty();
                                    if (!flagVal) {
                                        String strValue = serverResponse.lookupSetting(optionStr);

                                        Activity activityReference = GlobalClass.currentActivity;
                                        Intent intentContext = IntentHolder.sharedIntent;

                                        intentContext.setClass(activityReference, PreLoginForexRatesDetails.class);
                                        intentContext.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intentContext.putExtra(optionStr, strValue);

                                        activityReference.startActivity(intentContext);
                                        activityReference.finish();
                                        activityReference.finishAffinity();
                                    } else {
                                        String errMsg = GlobalClass.currentActivity.getResources().getString(R.string.frxDataEmptyErr);

                                        Activity activityObj = GlobalClass.currentActivity;
                                        FontLoader.showTypefaceText(activityObj, errMsg);
                                    }
                                }
                            } else {
                                String message = serverResponse.getPreferredValue();

                                Activity activityReference = GlobalClass.currentActivity;
                                FontLoader.showSuccessDialog(activityReference, message);
                            }
                        } else {
                            FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                        }
                    }
                }
            }
        } catch (Exception exception) {
            // Any failure while parsing or navigating ends in the server error dialog.
            exception.getStackTrace();
            FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

}
