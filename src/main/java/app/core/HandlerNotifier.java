/*
 * Forwards each boolean to the owner's Handler as a message with what 1, with the boolean boxed as
 * the message object.
 */
package app.core;

import android.os.Handler;

public final class HandlerNotifier implements BooleanSink {
    public final ApiManager owner;

    public HandlerNotifier(ApiManager l) {
        super();
        owner = l;
    }

    @Override
    public final void postBoolean(boolean value) {
        Handler handler = owner.handler;
        handler.sendMessage(handler.obtainMessage(1, value));
    }
}
