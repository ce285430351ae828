package app.core;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * AppCompat's alert-dialog button handler (kind 0): a button message calls its click listener with the dialog held
 * in payload (a WeakReference), and message 1 dismisses the dialog. The library roles that stood under the same
 * name are in EventHandlerLibraryRoles.
 */
public final class EventHandler extends Handler {

    public final int kind;
    public Object payload;

    /**
     * Binds to the creating thread's Looper, so it must be built on a thread that has one.
     */
    public EventHandler() {
        kind = 0;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (kind) {
            case 0:
                // Button codes are the negative DialogInterface constants, so they never clash
                // with what == 1, the dismiss request.
                if (msg.what != DialogInterface.BUTTON_POSITIVE &&
                    msg.what != DialogInterface.BUTTON_NEGATIVE &&
                    msg.what != DialogInterface.BUTTON_NEUTRAL
                ) {
                    if (msg.what == 1) {
                        ((DialogInterface) msg.obj).dismiss();
                    }
                } else {
                    ((DialogInterface.OnClickListener) msg.obj)
                            .onClick((DialogInterface) ((WeakReference) payload).get(), msg.what);
                }
                return;
        }
    }
}
