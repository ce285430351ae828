/*
 * Performs one deferred screen action, chosen by taskId, on the object passed as target, packaged
 * as a Runnable. Most cases either finish the target activity or move to another screen through
 * ActivityNavigator or PreLoginNavigator2. One case launches the mobile-money beneficiary menu and
 * closes the whole task affinity, and one asks the application object's init task for
 * configuration. The target must have the type its id expects. A wrong type throws
 * ClassCastException, which escapes from run wherever the cast sits before the try. Exceptions
 * raised inside the try blocks are swallowed, so a failed navigation leaves the user on the
 * current screen.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.button.MaterialButton;
import com.jalretix.application.GlobalClass;
import com.jalretix.postlogin.mb.bpay.itax.ItaxLookUpfrmActivity;
import com.jalretix.postlogin.mb.bpay.itax.ItaxSubformActivity;
import com.jalretix.postlogin.mb.forex.ForexRatesDetails;
import com.jalretix.postlogin.mb.ft.FundsTransferMenus;
import com.jalretix.postlogin.mb.ft.MobileMoenyMenus;
import com.jalretix.postlogin.mb.ft.trf.MobileMoneyTransferMenus;
import com.jalretix.postlogin.mb.ft.trf.ownft.MobileMoneyC2BAccTransfer;
import com.jalretix.postlogin.mb.ft.trf.ownft.MobileMoneyOwnAccTransfer;
import com.jalretix.postlogin.mb.ft.trfconfim.FundsTransferConfirmation;
import com.jalretix.postlogin.mb.ft.trfconfim.FundsTransferOnceOffConfirmation;
import com.jalretix.postlogin.mb.mangeben.ManageBeneficiaryMenus;
import com.jalretix.postlogin.mb.mangeben.MmManageBeneficiaryMenus;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft.MobileMoneyManageBenDetails;
import com.jalretix.postlogin.mb.more.MoreServiceMenus;
import com.jalretix.postlogin.mb.myacc.MyAccounts;
import com.jalretix.postlogin.mb.myacc.fullstmt.FullStatementMenus;
import com.jalretix.postlogin.mb.myacc.mini.MiniStatementMain;
import com.jalretix.postlogin.mb.pdefault.frgtpin.ForgotTPinSecurityQuestion;
import com.jalretix.postlogin.mb.pdefault.frgtpin.ForgotTPinSetTPin;
import com.jalretix.postlogin.mb.settings.sec.ManageSecurityQuestions;
import com.jalretix.prelogin.frgmpinpwd.mb.pwd.ForgotPwdMainForm;
import com.jalretix.prelogin.frgmpinpwd.mb.pwd.ForgotPwdSetNewPwd;
import com.jalretix.prelogin.login.LoginScreen;

/**
 * Runs one of several small tasks of the app's screens on the target, chosen by taskId. The
 * library tasks that stood under this name (Play Integrity client settings, a font request,
 * channel and future callbacks, a CameraX frame hand-over, a MaterialButton step) are in
 * TaskRunnerLibraryRoles.
 */
public final class TaskRunner implements Runnable {
    /**
     * Fixed at construction; picks which branch of run executes.
     */
    public final int taskId;
    /**
     * The object the action runs on, in most cases an activity; the type it must have depends on
     * taskId.
     */
    public final Object target;

    public TaskRunner(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        // The ids below have their own branch. Any other value, negatives included, falls to
        // default and treats the target as MyAccounts.
        switch (this.taskId) {
            // From the forex rates screen, opens the more-services menu.
            case 2: {
                int i4 = ForexRatesDetails.ZERO_VALUE;
                ForexRatesDetails forexRatesDetails = (ForexRatesDetails) this.target;
                try {
                    ActivityNavigator.startMoreServiceMenus(forexRatesDetails);
                } catch (Exception unused) {
                }
                return;
            }
            case 3:
                try {
                    // Backing out of the forgot-password form goes to the login screen.
                    PreLoginNavigator2.startLoginScreen((ForgotPwdMainForm) this.target);
                } catch (Exception unused) {
                }
                return;
            case 4: {
                ForgotPwdSetNewPwd forgotPwdSetNewPwd = (ForgotPwdSetNewPwd) this.target;
                try {
                    // From the set-new-password step, returns to the forgot-password form with
                    // false passed as its flag.
                    PreLoginNavigator2.startForgotPasswordForm(forgotPwdSetNewPwd, false);
                } catch (Exception unused2) {
                }
                return;
            }
            // There is no try here, so an exception from goBack, or a target of the wrong type,
            // reaches the caller of run.
            case 5:
                ((ForgotTPinSecurityQuestion) this.target).goBack();
                return;
            case 6: {
                ForgotTPinSetTPin forgotTPinSetTPin = (ForgotTPinSetTPin) this.target;
                try {
                    // The second argument is produced at runtime by EncodedStrings.decode from the
                    // constant shown.
                    ActivityNavigator.startProfileInformation(forgotTPinSetTPin, EncodedStrings.decode(-245517295197889L));
                } catch (Exception unused3) {
                }
                return;
            }
            // Also unguarded: exceptions from openFullStatement propagate to the caller.
            case 7:
                ((FullStatementMenus) this.target).openFullStatement();
                return;
            // Ids 8 and 10 both just close a transfer confirmation screen, and a failure there is
            // ignored.
            case 8:
                try {
                    ((FundsTransferConfirmation) this.target).finish();
                } catch (Exception unused4) {
                }
                return;
            case 9: {
                FundsTransferMenus fundsTransferMenus = (FundsTransferMenus) this.target;
                try {
                    // Ids 9, 15, 18, 23 and 28 return their menu to the dashboard; if that throws,
                    // the current screen stays open.
                    ActivityNavigator.startDashboard(fundsTransferMenus);
                } catch (Exception unused5) {
                }
                return;
            }
            case 10:
                try {
                    ((FundsTransferOnceOffConfirmation) this.target).finish();
                } catch (Exception unused6) {
                }
                return;
            case 13: {
                // Reads the application's initTask, casts it to TokenRequester and calls
                // getConfig. Any exception, such as a null task or a wrong type, sets initialized
                // to false, so the flag shows that setup did not complete.
                GlobalClass globalClass = (GlobalClass) this.target;
                String str = GlobalClass.currentTitle;
                try {
                    ((TokenRequester) globalClass.initTask.get()).getConfig();
                } catch (Exception unused7) {
                    globalClass.initialized.set(false);
                }
                return;
            }
            case 15:
                try {
                    ActivityNavigator.startDashboard((ItaxLookUpfrmActivity) this.target);
                } catch (Exception unused8) {
                }
                return;
            case 16: {
                ItaxSubformActivity itaxSubformActivity = (ItaxSubformActivity) this.target;
                try {
                    itaxSubformActivity.finish();
                } catch (Exception unused9) {
                    String[] keys = ResourceWrapper.messageKeys;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception unused10) {
                    }
                }
                return;
            }
            case 17: {
                LoginScreen loginScreen = (LoginScreen) this.target;
                try {
                    loginScreen.finish();
                } catch (Exception unused11) {
                    String[] keys = ResourceWrapper.messageKeys;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception unused12) {
                    }
                }
                return;
            }
            case 18:
                try {
                    ActivityNavigator.startDashboard((ManageBeneficiaryMenus) this.target);
                } catch (Exception unused13) {
                }
                return;
            case 19: {
                NetworkTask progressDialog = ManageSecurityQuestions.progressDialog;
                try {
                    ((ManageSecurityQuestions) this.target).finish();
                } catch (Exception unused14) {
                }
                return;
            }
            case 21:
                try {
                    ((MiniStatementMain) this.target).finish();
                } catch (Exception unused15) {
                }
                return;
            case 22: {
                MmManageBeneficiaryMenus mmManageBeneficiaryMenus = (MmManageBeneficiaryMenus) this.target;
                try {
                    // From mobile-money beneficiary management, goes to the mobile-money menus.
                    ActivityNavigator.startMobileMoneyMenus(mmManageBeneficiaryMenus);
                } catch (Exception unused16) {
                }
                return;
            }
            case 23: {
                MobileMoenyMenus mobileMoenyMenus = (MobileMoenyMenus) this.target;
                try {
                    ActivityNavigator.startDashboard(mobileMoenyMenus);
                } catch (Exception unused17) {
                }
                return;
            }
            case 24: {
                MobileMoneyC2BAccTransfer mobileMoneyC2BAccTransfer = (MobileMoneyC2BAccTransfer) this.target;
                try {
                    mobileMoneyC2BAccTransfer.finish();
                } catch (Exception unused18) {
                    String[] keys = ResourceWrapper.messageKeys;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception unused19) {
                    }
                }
                return;
            }
            case 25: {
                Activity activity = (MobileMoneyManageBenDetails) this.target;
                try {
                    // The navigator's Intent is shared, so its class and flags are overwritten
                    // here, and extras put on it by an earlier use are not cleared by these calls.
                    Intent intent = ActivityNavigator.sharedIntent;
                    intent.setClass(activity, MmManageBeneficiaryMenus.class);
                    // setFlags replaces any earlier flags with NEW_TASK alone, rather than adding
                    // to them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    // After the menu starts, this screen and every activity below it in the same
                    // task affinity are finished, so back cannot return to the beneficiary
                    // details.
                    activity.finish();
                    activity.finishAffinity();
                } catch (Exception unused20) {
                }
                return;
            }
            case 26: {
                MobileMoneyOwnAccTransfer mobileMoneyOwnAccTransfer = (MobileMoneyOwnAccTransfer) this.target;
                try {
                    mobileMoneyOwnAccTransfer.finish();
                } catch (Exception unused21) {
                    String[] keys = ResourceWrapper.messageKeys;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception unused22) {
                    }
                }
                return;
            }
            case 27: {
                MobileMoneyTransferMenus mobileMoneyTransferMenus = (MobileMoneyTransferMenus) this.target;
                try {
                    // launchedFromHome picks the exit: back to the dashboard when opened from
                    // home, otherwise finish to return to the previous screen.
                    if (mobileMoneyTransferMenus.launchedFromHome) {
                        ActivityNavigator.startDashboard(mobileMoneyTransferMenus);
                    } else {
                        mobileMoneyTransferMenus.finish();
                    }
                } catch (Exception unused23) {
                }
                return;
            }
            case 28: {
                MoreServiceMenus moreServiceMenus = (MoreServiceMenus) this.target;
                try {
                    ActivityNavigator.startDashboard(moreServiceMenus);
                } catch (Exception unused24) {
                    String[] keys = ResourceWrapper.messageKeys;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception unused25) {
                    }
                }
                return;
            }
            default: {
                int i3 = MyAccounts.DEFAULT_INDEX;
                try {
                    ((MyAccounts) this.target).finish();
                } catch (Exception unused26) {
                }
                return;
            }
        }
    }

}
