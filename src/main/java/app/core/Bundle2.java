package app.core;

/**
 * A list-row handler whose kind says which screen's list it serves: ActionHolder's row of that kind
 * (8: PesalinkManageBeneficiaryMenus, 20: the transaction types of TransactionHistoryFragment).
 */
public final class Bundle2 implements ItemClickListener.Handler {
    public final int kind;
    public final Object target;

    public Bundle2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(int position) {
        new ActionHolder(kind, target).onItemClick(position);
    }
}
