/*
 * Starts a stored intent for a result when a dialog button is clicked, then dismisses the dialog.
 * onClick calls launchIntent, which casts the target according to kind and passes request code 2.
 * A null intent starts nothing, and an ActivityNotFoundException is caught, so the finally block
 * still closes the dialog.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.GoogleApiActivity;

/**
 * Kind 0 starts the intent from a GoogleApiActivity target, any other kind from a Fragment;
 * both use request code 2.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the cast in launchIntent: 0 means GoogleApiActivity and any other value means
     * Fragment, so a target of the wrong type throws ClassCastException.
     */
    public final int kind;
    public final Intent intent;
    public final Object target;

    public final void launchIntent() {
        switch (kind) {
            case 0:
                Intent intent = this.intent;
                if (intent != null) {
                    ((GoogleApiActivity) target).startActivityForResult(intent, 2);
                }

                break;
            default: {
                Intent intent2 = this.intent;
                if (intent2 != null) {
                    ((Fragment) target).startActivityForResult(intent2, 2);
                }
            }
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        try {
            launchIntent();
        } catch (ActivityNotFoundException e) {
            Build.FINGERPRINT.contains("generic");
        } finally {
            // Runs whether or not the launch succeeded, so the dialog closes even when no activity
            // handles the intent.
            dialog.dismiss();
        }
    }

    public DialogClickListener(Intent intent, Object target, int kind) {
        this.kind = kind;
        this.intent = intent;
        this.target = target;
    }
}
