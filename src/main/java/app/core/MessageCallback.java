/*
 * Handles Handler messages according to mode. Mode 0 throws a ClassCastException built from
 * msg.obj for what 0 or 1 and leaves other messages unhandled. Any other mode recycles the
 * RecyclableItem in msg.obj on what 1 and reports the message handled.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {

    public final int mode;

    public MessageCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (mode) {
            case 0:
                if (msg.what == 0) {
                    throw ViewConversions.newClassCastException(msg.obj);
                } else if (msg.what == 1) {
                    throw ViewConversions.newClassCastException(msg.obj);
                } else {
                    return false;
                }


            default:
                if (msg.what == 1) {
                    ((RecyclableItem) msg.obj).recycle();
                    return true;
                }
                return false;
        }
    }
}
