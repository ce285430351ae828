/*
 * Packs one screen action into a Runnable: the constructor fixes an integer type and a target
 * object, and run() switches on the type, casts the target and then finishes that screen, opens
 * the dashboard or the more-services menu, or recreates an activity. Most branches wrap the
 * navigation call in a try that discards exceptions, so a failed finish or start does not escape
 * run(). Cases 3 and 31 make their call without a try. Navigator supplies the dashboard and menu
 * starts, and RecreateHelper supplies the reflected fields, method and main handler used by the
 * recreate branch.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import com.jalretix.postlogin.mb.bpay.BillPayMainActivity;
import com.jalretix.postlogin.mb.bpay.confim.BillPayConfirmation;
import com.jalretix.postlogin.mb.bpay.frg.BillPayBenDetails;
import com.jalretix.postlogin.mb.bpay.generic.BillerBusinessMenus;
import com.jalretix.postlogin.mb.bpay.generic.BillerCompanyMenus;
import com.jalretix.postlogin.mb.cards.CardLimitsActivity;
import com.jalretix.postlogin.mb.cards.CardServiceMenus;
import com.jalretix.postlogin.mb.discover.AdditinalAccountForm;
import com.jalretix.postlogin.mb.ft.trf.B2BPayBillTransferMenus;
import com.jalretix.postlogin.mb.ft.trf.B2BTillTransferMenus;
import com.jalretix.postlogin.mb.ft.trf.B2CTransferMenus;
import com.jalretix.postlogin.mb.mangeben.benconfim.AddBeneficiaryConfirmation;
import com.jalretix.postlogin.mb.myacc.AccountsConfirmation;
import com.jalretix.postlogin.mb.myacc.AccountsSpendsActivity;
import com.jalretix.preposlogincommon.ApplicationUpdate;

import java.lang.reflect.Method;

/**
 * Runs one of several small actions of the app's screens chosen by type. target must be the object
 * that case casts to, or run() throws ClassCastException. Type 30 (FAQ's back press) opens the
 * dashboard and type 31 closes the screen it is given (the back press of the screens that have no
 * type of their own). Any type not matched, 29 included, goes to the CardServiceMenus branch. The
 * library actions that stood under this name (a spring animation step, CameraX camera and session
 * steps, a slider redraw, channel and request cancels) are in ActionRunnableLibraryRoles.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Fixed at construction; it picks the branch in run() and so also decides which class target
     * has to be.
     */
    public final int type;
    /**
     * The screen, fragment or activity the chosen branch acts on; it is held as Object and cast
     * only when run() executes, so a mismatch goes unnoticed until then.
     */
    public final Object target;

    public ActionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Used only by the recreate branch (type 2), where it marks API 26 or 27, the versions on
        // which the reflected relaunch method is required.
        boolean onApi26Or27 = false;
        switch (this.type) {
            case 0:
                AccountsConfirmation accountsConfirmation = (AccountsConfirmation) this.target;
                try {
                    accountsConfirmation.finish();
                } catch (Exception ignored) {
                }
                return;
            case 1:
                AccountsSpendsActivity accountsSpendsActivity = (AccountsSpendsActivity) this.target;
                try {
                    Navigator.startMoreServiceMenus(accountsSpendsActivity);
                } catch (Exception ignored) {
                }
                return;
            case 2:
                Activity activity = (Activity) this.target;
                // Returns early, so nothing is recreated for an activity that is already
                // finishing.
                if (activity.isFinishing()) {
                    return;
                }
                int sdkVersion = Build.VERSION.SDK_INT;
                // From Android 9 onward the platform recreate() is used directly and all
                // reflection is skipped.
                if (sdkVersion >= Build.VERSION_CODES.P) {
                    Class activityClass = RecreateHelper.activityClass;
                    activity.recreate();
                    return;
                }
                Class activityClass2 = RecreateHelper.activityClass;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1) {
                    onApi26Or27 = true;
                }
                // On API 26/27 the activity is relaunched through the reflected method; any failure falls back to recreate().
                Method method = RecreateHelper.recreateMethod;
                // Reflection is tried only when its pieces are present: on API 26/27
                // recreateMethod must be non-null, and on every version below 9 at least one of
                // fallbackField or fallbackHandle must be set. For example, SDK 27 with
                // recreateMethod null, or SDK 25 with both fallbacks null, skips the block and
                // reaches the plain recreate() below.
                if ((!onApi26Or27 || method != null) && (RecreateHelper.fallbackField != null || RecreateHelper.fallbackHandle != null)) {
                    try {
                        // token and instance are read reflectively from the activity. If either is
                        // null the block is left and the plain recreate() below runs.
                        Object token = RecreateHelper.tokenField.get(activity);
                        if (token != null) {
                            Object instance = RecreateHelper.instanceField.get(activity);
                            if (instance != null) {
                                Application application = activity.getApplication();
                                ActivityCallbacks activityCallbacks = new ActivityCallbacks(activity);
                                // The lifecycle callbacks are registered before the relaunch so
                                // they are in place for it. The DispatchRunnable carrying the
                                // token goes to the main handler, so it runs only after the
                                // current message returns.
                                application.registerActivityLifecycleCallbacks(activityCallbacks);
                                Handler handler = RecreateHelper.mainHandler;
                                DispatchRunnable dispatchRunnable = new DispatchRunnable(activityCallbacks, 2, token);
                                handler.post(dispatchRunnable);
                                try {
                                    int sdkInt2 = Build.VERSION.SDK_INT;
                                    boolean isApi26Or27 = false;
                                    if (sdkInt2 == Build.VERSION_CODES.O || sdkInt2 == Build.VERSION_CODES.O_MR1) {
                                        isApi26Or27 = true;
                                    }
                                    if (isApi26Or27) {
                                        // The reflected method is called only here, on the
                                        // instance with the token and fixed null, zero and false
                                        // arguments. Below API 26 the normal recreate() is used
                                        // instead, even though callbacks were registered above.
                                        method.invoke(instance, token, null, null, 0, false, null, null, false, false);
                                        return;
                                    } else {
                                        activity.recreate();
                                        return;
                                    }
                                } finally {
                                    // Because the unregister is posted in finally, the callbacks
                                    // are removed after a successful relaunch and also when invoke
                                    // throws. In the throwing case, the catch below swallows the
                                    // error and control falls to the plain recreate().
                                    handler.post(new UnregisterCallbacksRunnable(application, 2, activityCallbacks));
                                }
                            }
                        }
                    } catch (Throwable th) {
                    }
                }
                // Reached when reflection was skipped, when token or instance was null, or when
                // anything in the try threw.
                activity.recreate();
                return;
            case 3:
                ((AddBeneficiaryConfirmation) this.target).goBack();
                return;
            case 4:
                AdditinalAccountForm additinalAccountForm = (AdditinalAccountForm) this.target;
                try {
                    // A failed finish() is caught here and not retried.
                    additinalAccountForm.finish();
                } catch (Exception ex) {
                    String[] strings = FontLoader.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
                return;
            case 6:
                int i3 = ApplicationUpdate.DEFAULT;
                ApplicationUpdate applicationUpdate = (ApplicationUpdate) this.target;
                applicationUpdate.getClass();
                try {
                    applicationUpdate.finish();
                } catch (Exception ex2) {
                    String[] strings = FontLoader.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
                return;
            case 7:
                B2BPayBillTransferMenus b2BPayBillTransferMenus = (B2BPayBillTransferMenus) this.target;
                try {
                    // returnToMenu decides the exit: true opens the dashboard, false finishes this
                    // screen so the one beneath it shows again.
                    if (b2BPayBillTransferMenus.returnToMenu) {
                        Navigator.startDashboard(b2BPayBillTransferMenus);
                    } else {
                        b2BPayBillTransferMenus.finish();
                    }
                } catch (Exception ignored) {
                }
                return;
            case 8:
                B2BTillTransferMenus b2BTillTransferMenus = (B2BTillTransferMenus) this.target;
                try {
                    // Same rule as type 7, keyed on this screen's own returnToMenu flag.
                    if (b2BTillTransferMenus.returnToMenu) {
                        Navigator.startDashboard(b2BTillTransferMenus);
                    } else {
                        b2BTillTransferMenus.finish();
                    }
                } catch (Exception ignored) {
                }
                return;
            case 9:
                B2CTransferMenus b2CTransferMenus = (B2CTransferMenus) this.target;
                try {
                    // Same rule again, using the returnToMenu flag of this transfer screen.
                    if (b2CTransferMenus.returnToMenu) {
                        Navigator.startDashboard(b2CTransferMenus);
                    } else {
                        b2CTransferMenus.finish();
                    }
                } catch (Exception ignored) {
                }
                return;
            case 11:
                BillPayBenDetails billPayBenDetails = (BillPayBenDetails) this.target;
                try {
                    billPayBenDetails.finish();
                } catch (Exception ignored) {
                }
                return;
            case 12:
                BillPayConfirmation billPayConfirmation = (BillPayConfirmation) this.target;
                try {
                    billPayConfirmation.finish();
                } catch (Exception ignored) {
                }
                return;
            case 13:
                BillPayMainActivity billPayMainActivity = (BillPayMainActivity) this.target;
                try {
                    // Here the flag is returnToHome: true opens the dashboard, false finishes the
                    // screen.
                    if (billPayMainActivity.returnToHome) {
                        Navigator.startDashboard(billPayMainActivity);
                    } else {
                        billPayMainActivity.finish();
                    }
                } catch (Exception ignored) {
                }
                return;
            case 14:
                BeneficiaryListFragment beneficiaryListFragment = (BeneficiaryListFragment) this.target;
                try {
                    // The dashboard is started from the fragment's host activity rather than from
                    // the fragment, and any failure is discarded.
                    Navigator.startDashboard(beneficiaryListFragment.getHostActivity());
                } catch (Exception ignored) {
                }
                return;
            case 15:
                int i4 = BillerBusinessMenus.defaultIndex;
                BillerBusinessMenus billerBusinessMenus = (BillerBusinessMenus) this.target;
                try {
                    billerBusinessMenus.finish();
                } catch (Exception ignored) {
                }
                return;
            case 16:
                BillerCategoryFragment billerCategoryFragment = (BillerCategoryFragment) this.target;
                try {
                    // As with type 14, the host activity is what starts the dashboard.
                    Navigator.startDashboard(billerCategoryFragment.getHostActivity());
                } catch (Exception ignored) {
                }
                return;
            case 17:
                int i5 = BillerCompanyMenus.DEFAULT_MODE;
                BillerCompanyMenus billerCompanyMenus = (BillerCompanyMenus) this.target;
                try {
                    billerCompanyMenus.finish();
                } catch (Exception ignored) {
                }
                return;
            case 28:
                CardLimitsActivity cardLimitsActivity = (CardLimitsActivity) this.target;
                try {
                    cardLimitsActivity.finish();
                } catch (Exception ignored) {
                }
                return;
            case 30:
                try {
                    // The cast sits inside the try, so in this branch a target that is not an
                    // Activity is swallowed along with any navigation error.
                    Navigator.startDashboard((Activity) this.target);
                } catch (Exception ignored) {
                }
                return;
            case 31:
                ((Activity) this.target).finish();
                return;
            default:
                // The cast is outside the try, so a target of any other class that reaches this
                // default throws from run().
                CardServiceMenus cardServiceMenus = (CardServiceMenus) this.target;
                cardServiceMenus.getClass();
                try {
                    Navigator.startDashboard(cardServiceMenus);
                } catch (Exception ex5) {
                    String[] strings = FontLoader.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
                return;
        }
    }
}
