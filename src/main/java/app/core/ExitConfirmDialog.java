/*
 * Confirmation dialog whose accept button finishes the owning activity and whose deny button
 * dismisses it; the back key does nothing. It also serves as a string callback that, on any
 * response, applies FontLoader to the current activity.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public final class ExitConfirmDialog extends Dialog implements View.OnClickListener, StringCallback {
    static {
        new JsonObject();
        ValueTable.lookup(-182909556924097L);
    }

    /**
     * Not set by the constructor, so it must be assigned before accept is clicked; otherwise the
     * NullPointerException is swallowed by onClick's catch and nothing closes.
     */
    public Activity owner;
    public Button acceptButton;
    public Button denyButton;
    public TextView messageView;
    public TextView titleView;

    public final void onClick(View view) {
        // Any exception from either button action is caught and ignored.
        try {
            if (view.getId() == R.id.acceptBtn) {
                this.owner.finish();
                return;
            }
            if (view.getId() == R.id.denyBtn) {
                dismiss();
                return;
            }
            return;
        } catch (Exception unused) {
            return;
        }
    }

    public ExitConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void accept(String response) {
        // throw null raises a NullPointerException at once, so the catch runs on every call and
        // FontLoader.applyTo is always reached; the response string is not read.
        try {
            throw null;
        } catch (Exception unused) {
            FontLoader.applyTo(GlobalClass.currentActivity);
        }
    }
}
