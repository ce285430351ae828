/*
 * Opens links for services picked by name. The activity's extra string is parsed twice with the
 * shared ENTRY_KEY parser: first as a BracketedList, then its first element is parsed as a
 * JsonObject. The result replaces the static serviceMap, so every instance sees the last map
 * loaded. openService then routes the name to launchDialer or shareOnWhatsApp, while
 * loadServiceMap only refreshes the map. Both set GlobalClass.currentActivity first, which
 * launchDialer needs for its network check and for opening links.
 */
package app.core;

import android.app.Activity;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.pdefault.PosLoginContactUs;

public final class ServiceNavigator {

    public String[] serviceNames;
    public static JsonObject serviceMap = new JsonObject();

    public static final JsonParser ENTRY_KEY = new JsonParser(5, (byte) 0);

    static {
        new BracketedList();
    }

    public ServiceNavigator() {
        StringDecoder.decode(-6223192301249L);
        StringDecoder.decode(-6227487268545L);
        StringDecoder.decode(-6231782235841L);
    }

    public final void openService(Activity activity, String serviceType, String serviceName) {
        try {
            GlobalClass global = (GlobalClass) activity.getApplicationContext();
            // Must be set before launchDialer runs, since launchDialer reads the activity only
            // from this static field.
            GlobalClass.currentActivity = activity;
            serviceNames = StringConstants.encodedStrings06;

            String raw = ParseUtils.nullToEmpty(
                    DialogUtils.getExtraString(
                            activity,
                            StringDecoder.decode(-6236077203137L)
                    )
            );
            JsonParser parser = ENTRY_KEY;
            // A payload that does not parse to a BracketedList throws into the catch below, and
            // serviceMap keeps its previous value.
            String rawJson = ParseUtils.toTrimmedString(((BracketedList) parser.parse(raw)).get(0));
            serviceMap = (JsonObject) parser.parse(rawJson);

            // Names are matched ignoring case. Positions 0 to 4 use the key and link type at the
            // same index, while positions 6 and 7 use index 10 and 11.
            if (serviceName.equalsIgnoreCase(serviceNames[0])) {
                Object v = serviceMap.get(ResourceKeys.serviceKeys[0]);
                // For the first two services, a missing or whitespace-only entry shows the
                // upComingServ string instead of opening anything.
                if (v == null || v.toString().trim().isEmpty()) {
                    String msg = activity.getResources().getString(R.string.upComingServ);
                    DialogUtils.showTypefaceText(activity, msg);
                } else {
                    launchDialer(serviceType, ResourceKeys.linkTypes[0], ParseUtils.toTrimmedString(serviceMap.get(ResourceKeys.serviceKeys[0])));
                }
            } else if (serviceName.equalsIgnoreCase(serviceNames[1])) {
                Object v = serviceMap.get(ResourceKeys.serviceKeys[1]);
                if (v == null || v.toString().trim().isEmpty()) {
                    String msg = activity.getResources().getString(R.string.upComingServ);
                    DialogUtils.showTypefaceText(activity, msg);
                } else {
                    launchDialer(serviceType, ResourceKeys.linkTypes[1], ParseUtils.toTrimmedString(serviceMap.get(ResourceKeys.serviceKeys[1])));
                }
            } else if (serviceName.equalsIgnoreCase(serviceNames[2])) {
                // Here only a missing key or an empty string counts as absent; a blank string
                // is still launched.
                if (serviceMap.get(ResourceKeys.serviceKeys[2]) == null || serviceMap.get(ResourceKeys.serviceKeys[2]).toString().isEmpty()) {
                    String msg = activity.getResources().getString(R.string.upComingServ);
                    DialogUtils.showTypefaceText(activity, msg);
                } else {
                    launchDialer(serviceType, ResourceKeys.linkTypes[2], ParseUtils.toTrimmedString(serviceMap.get(ResourceKeys.serviceKeys[2])));
                }
            } else if (serviceName.equalsIgnoreCase(serviceNames[3])) {
                // This value goes to shareOnWhatsApp without the emptiness check used for the
                // other services.
                String phone = ParseUtils.toTrimmedString(serviceMap.get(ResourceKeys.serviceKeys[3]));
                DialogUtils.shareOnWhatsApp(activity, phone);
            } else if (serviceName.equalsIgnoreCase(serviceNames[4])) {
                if (serviceMap.get(ResourceKeys.serviceKeys[4]) == null || serviceMap.get(ResourceKeys.serviceKeys[4]).toString().isEmpty()) {
                    String msg = activity.getResources().getString(R.string.upComingServ);
                    DialogUtils.showTypefaceText(activity, msg);
                } else {
                    launchDialer(serviceType, ResourceKeys.linkTypes[4], ParseUtils.toTrimmedString(serviceMap.get(ResourceKeys.serviceKeys[4])));
                }
            } else if (serviceName.equalsIgnoreCase(serviceNames[6])) {
                // These two entries are opened without any emptiness check.
                launchDialer(serviceType, ResourceKeys.linkTypes[10], ParseUtils.toTrimmedString(serviceMap.get(ResourceKeys.serviceKeys[10])));
            } else if (serviceName.equalsIgnoreCase(serviceNames[7])) {
                launchDialer(serviceType, ResourceKeys.linkTypes[11], ParseUtils.toTrimmedString(serviceMap.get(ResourceKeys.serviceKeys[11])));
            }

        } catch (Exception e) {
            String[] ss = DialogUtils.strings;
            try { String d = AppConstants2.logTag; } catch (Exception ignored) {}
        }
    }

    /**
     * Repeats openService's parse and stops there, leaving the result in serviceMap for later
     * lookups.
     */
    public final void loadServiceMap(PosLoginContactUs activity) {
        try {
            GlobalClass global = (GlobalClass) activity.getApplicationContext();
            GlobalClass.currentActivity = activity;
            serviceNames = StringConstants.encodedStrings06;

            String raw = ParseUtils.nullToEmpty(
                    DialogUtils.getExtraString(
                            activity,
                            StringDecoder.decode(-6317681581761L)
                    )
            );
            JsonParser parser = ENTRY_KEY;
            String rawJson = ParseUtils.toTrimmedString(((BracketedList) parser.parse(raw)).get(0));
            serviceMap = (JsonObject) parser.parse(rawJson);

        } catch (Exception e) {
            String[] ss = DialogUtils.strings;
            try { String d = AppConstants2.logTag; } catch (Exception ignored) {}
        }
    }

    public final void launchDialer(String serviceType, String key, String value) {
        try {
            // When offline, the network error is shown and no link is opened.
            if (DialogUtils.isNetworkUsable(GlobalClass.currentActivity)) {
                String tag = AppConstants2.logTag;

                // When the link type contains the decoded string, value is prefixed with a second
                // decoded string before opening; otherwise value is opened as given.
                if (key.contains(StringDecoder.decode(-6399285960385L))) {
                    String full = StringDecoder.decode(-6425055764161L) + value;
                    DialogUtils.openUrl(GlobalClass.currentActivity, full);
                } else {
                    DialogUtils.openUrl(GlobalClass.currentActivity, value);
                }
            } else {
                DialogUtils.showNetworkError(GlobalClass.currentActivity);
            }
        } catch (Exception e) {
            String[] ss = DialogUtils.strings;
            try { String d = AppConstants2.logTag; } catch (Exception ignored) {}
        }
    }
}
