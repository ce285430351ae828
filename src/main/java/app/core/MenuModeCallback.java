package app.core;

/**
 * Row taps of the loan details payment menu (kind 4, LoanDetails) and of the payment beneficiaries
 * menu (kind 12, PaymentManageBeneficiaryMenus). Neither menu's routing is in the code: a tap
 * records the row as the other menu handlers do and ends, as their unmatched codes do, with the
 * coming-soon notice.
 */
public final class MenuModeCallback implements ItemClickListener.Handler {
    public final int kind;
    public final Object target;

    public MenuModeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(int position) {
        DialogUtils.pinAttemptCount = position;
        DialogUtils.showComingSoon(target);
    }
}
