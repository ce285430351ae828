package app.core;

import android.app.Activity;

import com.jalretix.application.GlobalClass;

/**
 * Starts the transfer request a beneficiary or card row asks for: PaymentSender's request, under
 * either an index into AccountStrings.actions or the row's own action code.
 */
public final class TransferResponseHandler {
    public final PaymentSender sender = new PaymentSender();

    public void launchAction(int optionIndex, Activity activity, String value) {
        sender.launchAction(optionIndex, activity, value);
    }

    public void launchAction(String actionCode, Activity activity, String value) {
        send(activity, value, null, actionCode, Constants.booleanValues[0]);
    }

    public void launchActionWithValue(String pin, String secondaryInfo, String actionCode, Activity activity) {
        send(activity, pin, secondaryInfo, actionCode, Constants.booleanValues[1]);
    }

    /** The same as launchActionWithValue. */
    public void process(String pin, String secondaryInfo, String actionCode, Activity activity) {
        launchActionWithValue(pin, secondaryInfo, actionCode, activity);
    }

    private void send(Activity activity, String value, String secondaryInfo, String actionCode, boolean requiresConfirm) {
        GlobalClass.currentActivity = activity;
        sender.referenceId = value;
        if (secondaryInfo != null) {
            sender.secondaryValue = secondaryInfo;
        }
        sender.requiresConfirm = requiresConfirm;
        PaymentSender.currentAction = actionCode;
        sender.runRequest(ActionNames.endpoints[0], actionCode);
    }
}
