package app.core;

/**
 * A list-row handler whose kind says which screen's list it serves. Kind 20: the transaction types
 * of TransactionHistoryFragment; the tapped type's code (the row's hint) is asked for from the server.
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
        if (kind == 20) {
            TransactionHistoryFragment fragment = (TransactionHistoryFragment) target;
            ListItem item = (ListItem) fragment.historyItems.get(position);
            fragment.startRequest(item.hint);
        }
    }
}
