package app.core;

import com.jalretix.postlogin.mb.bpay.ViewAllBillPayBenDetails;
import com.jalretix.postlogin.mb.myacc.fullstmt.StatementMenus;
import com.jalretix.postlogin.mb.othserv.cheque.StopChequefrmActivity;
import com.jalretix.postlogin.mb.othserv.stndord.StandingOrderMain;
import com.jalretix.postlogin.mb.othserv.stndord.orddetails.ViewStandingOrderDetails;
import com.jalretix.postlogin.mb.othserv.stndord.stndordconfm.StandingOrderConfirmation;

/**
 * Runs one of several deferred actions of the app's screens, chosen by type (2 and 5 close the
 * standing-order confirmation and stop-cheque screens, 3 and 4 go to the dashboard, 11 and 12 close
 * the bill-pay beneficiaries and standing-order details). Each type expects its own target class,
 * so a mismatched pair throws ClassCastException when run. The library types that stood under this
 * name (a preference queue, a side-sheet settle step, CameraX and Tasks steps) are in
 * TaskRunner7LibraryRoles.
 */
public final class TaskRunner7 implements Runnable {
    // Selects which deferred action run() performs on the target.
    public final int type;
    public final Object target;

    public TaskRunner7(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 2:
                StandingOrderConfirmation standingOrderConfirmation = (StandingOrderConfirmation) this.target;
                // Any exception from finish() is swallowed, so this task never throws.
                try {
                    standingOrderConfirmation.finish();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 3:
                StandingOrderMain standingOrderMain = (StandingOrderMain) this.target;
                // A navigation failure is swallowed and nothing is reported.
                try {
                    ActivityNavigator.startDashboard(standingOrderMain);
                    return;
                } catch (Exception e2) {
                    String[] strArr = DialogUtils.encodedStringArray;
                    try {
                        String str2 = AppConstants2.primaryKey;
                    } catch (Exception e3) {
                    }
                    return;
                }
            case 4:
                StatementMenus statementMenus = (StatementMenus) this.target;
                try {
                    ActivityNavigator.startDashboard(statementMenus);
                    return;
                } catch (Exception e4) {
                    String[] strArr2 = DialogUtils.encodedStringArray;
                    try {
                        String str3 = AppConstants2.primaryKey;
                    } catch (Exception e5) {
                    }
                    return;
                }
            case 5:
                StopChequefrmActivity stopChequefrmActivity = (StopChequefrmActivity) this.target;
                try {
                    stopChequefrmActivity.finish();
                    return;
                } catch (Exception e6) {
                    return;
                }
            case 11:
                ViewAllBillPayBenDetails viewAllBillPayBenDetails = (ViewAllBillPayBenDetails) this.target;
                try {
                    viewAllBillPayBenDetails.finish();
                    return;
                } catch (Exception e7) {
                    return;
                }
            case 12:
                ViewStandingOrderDetails viewStandingOrderDetails = (ViewStandingOrderDetails) this.target;
                try {
                    viewStandingOrderDetails.finish();
                    return;
                } catch (Exception e8) {
                    return;
                }
        }
    }
}
