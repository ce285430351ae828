/*
 * Fragment that owns a Dialog and keeps it in step with the fragment lifecycle.
 * onGetLayoutInflater2 builds and configures the dialog once through onCreateDialog and
 * setupDialog, onStart shows it, onStop hides it, and onDestroyView2 dismisses and drops it. Every
 * dismissal funnels through dismissInternal, which guards against repeats with isDismissed and
 * then either hands the saved back stack id to the parent manager or commits a removal
 * transaction. Style, theme, cancelable, showsDialog and back stack id survive recreation through
 * the bundle keys written in onSaveInstanceState and read back in onCreate.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalretix.gblkenya.ui.R;

public class BaseDialogFragment extends BaseFragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /**
     * Created in onCreate; dismissInternal compares its looper with the current one to decide
     * whether onDismiss runs directly or is posted.
     */
    public Handler handler;
    /**
     * True only while onGetLayoutInflater2 is building the dialog, so a nested inflater request
     * made from onCreateDialog returns the plain inflater instead of recursing.
     */
    public boolean isCreatingDialog;
    public Dialog dialog;
    public boolean isDismissed;
    /**
     * True while this fragment itself tears the dialog down, so onDismiss ignores the dialog's own
     * dismiss callback; onStart clears it before showing.
     */
    public boolean isDismissedByManager;
    /**
     * Set by AddFriend and cleared by dismissInternal; onAttach and onActivityCreated change
     * isDismissed only while it is false.
     */
    public boolean isShowingByTransaction;

    public final MainThreadTask dismissRunnable = new MainThreadTask(6,this);

    public final CancelListener cancelListener = new CancelListener(1,this);

    public final DismissListener dismissListener = new DismissListener(1,this);

    public int dialogStyle = 0;
    public int dialogTheme = 0;
    public boolean isCancelable;
    public boolean showsDialog;
    /**
     * -1 means no saved id; a value of 0 or more makes dismissInternal queue a ListFilter action
     * for that id instead of a remove transaction.
     */
    public int backStackId;
    /**
     * Observer added to providerCode in onAttach and removed again in onActivityCreated.
     */
    public final ConnectionManager backStackRunnable;
    public boolean isDialogCreated;

    public BaseDialogFragment() {
        isCancelable = true;
        showsDialog = true;
        backStackId = -1;
        backStackRunnable = new ConnectionManager(22,this);
        isDialogCreated = false;
    }

    public void AddFriend(ConnectionManager2 manager, String tag) {
        isDismissed = false;
        isShowingByTransaction = true;
        // Throws NullPointerException on a null manager before any transaction is built.
        manager.getClass();
        // Resetting the flags above first keeps a stale isDismissed from turning the next
        // dismissInternal into a no-op; the add op is then committed with reordering allowed and
        // without state loss.
        FragmentTransaction transaction = new FragmentTransaction(manager);
        transaction.reorderingAllowed = true;
        transaction.doAddOp(0,this, tag, 1);
        transaction.commitInternal(false);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Runs only when the dialog closed on its own; removal then allows state loss, and
        // fromOnDismiss true stops dismissInternal from calling back into this method.
        if (!isDismissedByManager) {
            if (ConnectionManager2.isLoggingEnabled(3)) {
                toString();
            }
            dismissInternal(true, true);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        // showsDialog starts true only when submitButton is 0; saved values then override it and
        // the other settings.
        showsDialog = submitButton == 0;
        if (savedInstanceState != null) {
            dialogStyle = savedInstanceState.getInt("android:style", 0);
            dialogTheme = savedInstanceState.getInt("android:theme", 0);
            isCancelable = savedInstanceState.getBoolean("android:cancelable", true);
            showsDialog = savedInstanceState.getBoolean("android:showsDialog", showsDialog);
            backStackId = savedInstanceState.getInt("android:backStackId", -1);
        }
    }

    public void setupDialog(Dialog dialog, int style) {
        // Style 3 adds not-focusable and not-touchable window flags and then falls through, so it
        // also loses its title like styles 1 and 2; any other style leaves the dialog unchanged.
        switch (style) {
            case 3:
                Window window = dialog.getWindow();
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            case 1:
            case 2:
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                break;
        }
    }

    public int getTheme() {
        return dialogTheme;
    }

    @Override
    public void onActivityCreated() {
        called = true;
        // Unless shown through AddFriend, the fragment is marked dismissed here.
        if (!isShowingByTransaction && !isDismissed) {
            isDismissed = true;
        }
        providerCode.removeObserver(backStackRunnable);
    }

    @Override
    public void onAttach(FragmentHost host) {
        super.onAttach(host);
        // Registers the back stack observer before resetting isDismissed for fragments not shown
        // through AddFriend.
        providerCode.addObserver(backStackRunnable);
        if (!isShowingByTransaction) {
            isDismissed = false;
        }
    }

    @Override
    public void onDestroyView() {
        called = true;
    }

    @Override
    public void onStart() {
        called = true;
        if (dialog != null) {
            // Cleared before show so a later dismissal made by the user reaches dismissInternal
            // through onDismiss.
            isDismissedByManager = false;
            dialog.show();
            View view = dialog.getWindow().getDecorView();
            Intrinsics.checkNotNullParameter(view, "<this>");
            // The dialog window has its own view hierarchy, so tagging its decor view lets views
            // inside it find this fragment as lifecycle, view-model-store and saved-state owner.
            view.setTag(R.id.view_tree_lifecycle_owner, this);
            view.setTag(R.id.view_tree_view_model_store_owner, this);
            view.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
    }

    @Override
    public void onStop() {
        called = true;
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public final ViewSource onGetLayoutInflater() {
        FragmentViewSource factory = new FragmentViewSource(this);
        return new DialogViewFinder(this, factory);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        called = true;
        if (dialog != null) {
            if (savedInstanceState != null) {
                // Reads the nested bundle that onSaveInstanceState stores under
                // "android:savedDialogState".
                Bundle bundle = savedInstanceState.getBundle("android:savedDialogState");
                if (bundle != null) {
                    dialog.onRestoreInstanceState(bundle);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(inflater, container, savedInstanceState);
        // Restores dialog state here only when the fragment has no view of its own and a dialog
        // exists.
        if (fragmentView == null && dialog != null) {
            if (savedInstanceState != null) {
                Bundle bundle = savedInstanceState.getBundle("android:savedDialogState");
                if (bundle != null) {
                    dialog.onRestoreInstanceState(bundle);
                }
            }
        }
    }

    @Override
    public void onDestroyView2() {
        called = true;
        if (dialog != null) {
            // Marks the teardown as manager-driven and detaches the listener so dismissing below
            // does not come back through dismissListener.
            isDismissedByManager = true;
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            if (!isDismissed) {
                onDismiss(dialog);
            }
            // Dropping the dialog and clearing isDialogCreated lets onGetLayoutInflater2 build a
            // fresh dialog for the next view.
            dialog = null;
            isDialogCreated = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (dialog != null) {
            Bundle bundle = dialog.onSaveInstanceState();
            // Saved as not showing so restoring the bundle does not reopen the dialog; onStart
            // shows it instead.
            bundle.putBoolean("android:dialogShowing", false);
            savedInstanceState.putBundle("android:savedDialogState", bundle);
        }
        // Only non-default values are written; onCreate's defaults (style 0, theme 0, cancelable
        // true, current showsDialog, id -1) cover every missing key.
        int i = dialogStyle;
        if (i != 0) {
            savedInstanceState.putInt("android:style", i);
        }
        int j = dialogTheme;
        if (j != 0) {
            savedInstanceState.putInt("android:theme", j);
        }
        boolean c = isCancelable;
        if (!c) {
            savedInstanceState.putBoolean("android:cancelable", c);
        }
        boolean b = showsDialog;
        if (!b) {
            savedInstanceState.putBoolean("android:showsDialog", b);
        }
        int backStackId = this.backStackId;
        if (backStackId != -1) {
            savedInstanceState.putInt("android:backStackId", backStackId);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater2(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater2(bundle);
        // Returns the plain inflater when no dialog is wanted or during a nested call while the
        // dialog is being created.
        if (showsDialog && !isCreatingDialog) {
            if (showsDialog && !isDialogCreated) {
                try {
                    isCreatingDialog = true;
                    Dialog dialog = onCreateDialog(bundle);
                    this.dialog = dialog;
                    // showsDialog is checked again after onCreateDialog; if it is false by then,
                    // the new dialog is discarded.
                    if (showsDialog) {
                        setupDialog(dialog, dialogStyle);
                        Context context = getContext();
                        if (context != null) {
                            // The cast throws ClassCastException when the fragment's context is
                            // not an Activity.
                            this.dialog.setOwnerActivity((Activity) context);
                        }
                        this.dialog.setCancelable(isCancelable);
                        this.dialog.setOnCancelListener(cancelListener);
                        this.dialog.setOnDismissListener(dismissListener);
                        isDialogCreated = true;
                    } else {
                        this.dialog = null;
                    }
                } finally {
                    // Reset in finally so a throwing onCreateDialog does not leave later calls
                    // stuck on the plain-inflater path.
                    isCreatingDialog = false;
                }
            }
            if (ConnectionManager2.isLoggingEnabled(2)) {
                toString();
            }
            if (dialog != null) {
                // Cloning into the dialog's context makes views inflated for this fragment pick up
                // the dialog's theme.
                return inflater.cloneInContext(this.dialog.getContext());
            }
        } else if (ConnectionManager2.isLoggingEnabled(2)) {
            toString();
        }
        return inflater;
    }

    public Dialog onCreateDialog(Bundle bundle) {
        if (ConnectionManager2.isLoggingEnabled(3)) {
            toString();
        }
        // Uses getTheme, which returns dialogTheme: 0 unless a saved value was restored.
        return new ThemedDialog(requireContext(), getTheme());
    }

    public final void dismissInternal(final boolean allowStateLoss, final boolean fromOnDismiss) {
        // A repeated call returns at once, so user, programmatic and teardown dismissals run the
        // removal only once.
        if (isDismissed) {
            return;
        }
        isDismissed = true;
        isShowingByTransaction = false;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            // The dismiss listener was detached above, so onDismiss runs here explicitly: directly
            // on the handler's thread, otherwise posted through dismissRunnable.
            if (!fromOnDismiss) {
                if (Looper.myLooper() == handler.getLooper()) {
                    onDismiss(dialog);
                } else {
                    handler.post(dismissRunnable);
                }
            }
        }
        isDismissedByManager = true;
        // A non-negative id goes to a ListFilter action queued on the parent manager and is reset
        // to -1 so a later dismissal cannot reuse it.
        if (backStackId >= 0) {
            ConnectionManager2 manager = getParentFragmentManager();
            int backStackId = this.backStackId;
            if (backStackId < 0) {
                throw new IllegalArgumentException(ExceptionFactory.concat("Bad id: ", backStackId));
            }
            ListFilter action = new ListFilter(manager, backStackId);
            manager.enqueueAction(action, allowStateLoss);
            this.backStackId = -1;
            return;
        } else {
            ConnectionManager2 manager = getParentFragmentManager();
            FragmentTransaction FragmentTransaction = new FragmentTransaction(manager);
            FragmentTransaction.reorderingAllowed = true;
            ConnectionManager2 ConnectionManager2 = this.Message2;
            // Removal is refused when the fragment is held by a manager other than the parent one
            // this transaction targets.
            if (ConnectionManager2 != null && ConnectionManager2 != FragmentTransaction.manager) {
                throw new IllegalStateException("Cannot remove Fragment attached to a different FragmentManager. Fragment " +
                        toString() + " is already attached to a FragmentManager.");
            }
            TransactionOp op = new TransactionOp(3,this);
            FragmentTransaction.addOp(op);
            // allowStateLoss selects the commit that tolerates an already saved manager state.
            if (allowStateLoss) {
                FragmentTransaction.commitInternal(true);
            } else {
                FragmentTransaction.commitInternal(false);
            }
            return;
        }
    }
}
