package app.core;

import android.content.Context;
import android.os.Build;

/**
 * Starts every request: fetchSync gives the map with the action code and the fields that each
 * request carries (session, app version, device), to which the screen adds its own fields.
 */
public class RemoteMessageData {

    public static final String ACTION_KEY = "action";
    public static final String SESSION_KEY = "session";
    public static final String VERSION_KEY = "version";
    public static final String DEVICE_KEY = "device";

    public RemoteMessageData() {
    }

    /**
     * The session is the value stored at login under StringTables2.decodedText04; it is empty before
     * login.
     */
    public RequestParams fetchSync(Object context, String actionCode) {
        RequestParams params = new RequestParams();
        params.put(ACTION_KEY, ParseUtils.nullToEmpty(actionCode));
        String session = "";
        String version = "";
        if (context instanceof Context) {
            Context ctx = (Context) context;
            try {
                session = ParseUtils.nullToEmpty(FontLoader.getStringPref(ctx, StringTables2.decodedText04));
            } catch (Exception ignored) {
            }
            try {
                version = ParseUtils.nullToEmpty(
                        ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName);
            } catch (Exception ignored) {
            }
        }
        params.put(SESSION_KEY, session);
        params.put(VERSION_KEY, version);
        params.put(DEVICE_KEY, ParseUtils.nullToEmpty(Build.MODEL));
        return params;
    }

    public RequestParams buildRequest(Object context, String actionCode) {
        return fetchSync(context, actionCode);
    }

    public RequestParams build(Object context, String actionCode) {
        return fetchSync(context, actionCode);
    }

    public RequestParams createParams(Object context, String actionCode) {
        return fetchSync(context, actionCode);
    }

    public RequestParams getData(Object context, String actionCode) {
        return fetchSync(context, actionCode);
    }

    public RequestParams buildParams(Object context, String actionCode) {
        return fetchSync(context, actionCode);
    }

    public RequestParams create(Object context, String actionCode) {
        return fetchSync(context, actionCode);
    }
}
