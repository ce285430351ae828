package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Broadcast receiver; kind chooses its owner. Kind 1 is PinDialogFragment's SMS receiver: a
 * retrieved SMS whose status is a success fills the PIN box with the first six-digit code of the
 * message (the PIN length the sheet's watcher uses).
 */
public final class ReceiverHandle extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public ReceiverHandle(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.kind != 1 || intent == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS || message == null) {
            return;
        }
        Matcher code = Pattern.compile("\\d{6}").matcher(message);
        PinDialogFragment sheet = (PinDialogFragment) this.owner;
        if (code.find() && sheet.pinView != null) {
            sheet.pinView.setText(code.group());
        }
    }
}
