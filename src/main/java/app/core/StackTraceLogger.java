package app.core;

import com.jalretix.application.GlobalClass;

public final class StackTraceLogger implements StringCallback {
    static {
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-6167357726401L);
    }

    // Whatever is passed in, a server error dialog is shown on the current activity.
    @Override
    public final void accept(final String s) {
        try {
            // throw null raises a NullPointerException, so the catch block always runs.
            throw null;
        } catch (Exception ex) {
            ex.getStackTrace();
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
            return;
        }
    }
}
