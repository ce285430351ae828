package app.core;

import com.jalretix.postlogin.mb.bpay.bpayresult.BillPaySuccess;
import com.jalretix.postlogin.mb.tranhis.TransactionHistoryDetails;

/**
 * Subscriber whose onNext, on each emitted tick, builds request parameters on the target activity
 * and sends them, with kind choosing the activity type. Kind 0 serves a bill-payment result screen
 * and any other kind a transaction-history detail screen; both branches perform the same steps
 * against different activity fields. onError and onComplete take no action for either kind.
 */
public final class TransactionResultObserver extends DisposableSubscriber {
    public final TimedActivity target; public final int kind;

    /**
     * The activity passed here must be a BillPaySuccess when kind is 0 and a
     * TransactionHistoryDetails otherwise, since onNext casts it accordingly.
     */
    public TransactionResultObserver( TimedActivity observer ,final int kind ) {
        this.kind= kind;
        this.target= observer;
    }

    @Override
    public final void onNext(Object value){
        TimedActivity context= this.target;
        switch(this.kind){
            case 0:{
                Long tick= (Long)value;
                String requestKey= StringTables.encodedTable030[2];
                int defaultValue= BillPaySuccess.DEFAULT_MODE;
                {
                    BillPaySuccess activity= (BillPaySuccess) context;
                    try {
                        // Parameters are rebuilt on each tick and stored on the activity before
                        // any values are added, so the dialog below sends the most recently built
                        // set.
                        activity.helper = activity.disposables.buildParams(activity, requestKey);
                        String[] keys = AccountStrings.decodedTable43;
                        // Each extra passes through nullToEmpty before it is put, so an extra
                        // missing from the activity's intent does not become a null parameter.
                        activity.helper.put(keys[0], StringUtils.nullToEmpty(FontLoader.getExtraString(activity, Constants.extraKeys[8])));
                        activity.helper.put(AccountStrings.decodedTable24[4], Constants.fixedValues[0]);
                        activity.helper.put(keys[20], StringUtils.nullToEmpty(FontLoader.getExtraString(activity, keys[20])));
                        // The request is sent only when the network is usable; otherwise the user
                        // sees a network error and no dialog is created.
                        if (FontLoader.isNetworkUsable(activity)) {
                            // The dialog is stored on the activity and wired to it as both
                            // activity and callback before send runs, so it is already in place
                            // when the request goes out.
                            ProgressDialog2 dialog = new ProgressDialog2(1);
                            activity.progressHelper = dialog;
                            dialog.activity = activity;
                            dialog.callback = activity;
                            JsonObject params = activity.helper;
                            dialog.send(JsonObject.toJsonString(params));
                        } else {
                            FontLoader.showNetworkError(activity);
                        }
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                    // Returning here ends onNext, so case 0 never runs into the default branch.
                    return;
            }
            }
            default:
            {
                Long tick= (Long)value;
                String requestKey= StringTables.encodedTable030[2];
                int defaultCode= TransactionHistoryDetails.defaultCode;
                {
                    // Same sequence as the bill-payment branch, but the parameters go to headerBar
                    // and the dialog to loader.
                    TransactionHistoryDetails activity= (TransactionHistoryDetails) context;
                    try {
                        activity.headerBar = activity.disposables.buildParams(activity, requestKey);
                        String[] keys = AccountStrings.decodedTable43;
                        activity.headerBar.put(keys[0], StringUtils.nullToEmpty(FontLoader.getExtraString(activity, Constants.extraKeys[8])));
                        activity.headerBar.put(AccountStrings.decodedTable24[4], Constants.fixedValues[0]);
                        activity.headerBar.put(keys[20], StringUtils.nullToEmpty(FontLoader.getExtraString(activity, keys[20])));
                        // Without a usable network an error is shown and nothing is sent for this
                        // tick.
                        if (FontLoader.isNetworkUsable(activity)) {
                            ProgressDialog2 dialog = new ProgressDialog2(1);
                            activity.loader = dialog;
                            dialog.activity = activity;
                            dialog.callback = activity;
                            JsonObject params = activity.headerBar;
                            dialog.send(JsonObject.toJsonString(params));
                        } else {
                            FontLoader.showNetworkError(activity);
                        }
                    } catch (Exception e) {
                        // As in the first branch, failures end at this catch and do not reach
                        // onError.
                        e.getStackTrace();
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void onError(Throwable value){
        switch(this.kind){
            case 0:{
                break;
            }
            default:{
                break;
            }
        }
    }

    private final void reportFinish(){
    }

    private final void reportFailure( Throwable value ){
    }

    private final void reportCancel( Throwable value ){
    }

    @Override
    public final void onComplete(){
        switch(this.kind){
            case 0:{
                break;
            }
            default:{
                break;
            }
        }
    }

    private final void reportStart(){
    }
}
