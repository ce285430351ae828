/*
 * A ResponseListener whose accept shows the server error dialog for the current activity every
 * time, whatever the response.
 */
package app.core;

import com.jalretix.application.GlobalClass;

public final class ErrorReporter2 implements ResponseListener {
    static {
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-4496615448257L);
        StringDecoder.decode(-4500910415553L);
    }

    @Override
    public void accept(String response) {
        try {
            // Throwing null raises a NullPointerException, and the catch below turns it into that
            // dialog.
            throw null;
        } catch (Exception ex) {
            ex.getStackTrace();
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }
}
