package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jalretix.application.InternalHostActivity;

/**
 * Callbacks of the login fragments. As a task listener it takes the push token that goes with the
 * login as its device id (kind 19: LoginFragment, kind 4: MpinLoginFragment); as a reply callback
 * (kind 18) it hands a reply on to the login fragment's own reply handling.
 */
public final class TaskCallback implements OnCompleteListener<String>, StringCallback {
    public final int kind;
    public final Object owner;

    public TaskCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            return;
        }
        String token = task.getResult();
        if (kind == 4) {
            MpinLoginFragment fragment = (MpinLoginFragment) owner;
            fragment.extraParamValue = token;
            dispatch(fragment.getActivity(), token);
        } else {
            LoginFragment fragment = (LoginFragment) owner;
            fragment.deviceId = token;
            dispatch(fragment.getActivity(), token);
        }
    }

    static void dispatch(Object activity, String token) {
        if (activity instanceof InternalHostActivity) {
            InternalHostActivity.dispatchDeviceId((InternalHostActivity) activity, token);
        }
    }

    @Override
    public final void accept(String reply) {
        ((LoginFragment) owner).accept(reply);
    }
}
