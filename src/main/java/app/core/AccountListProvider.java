package app.core;

/**
 * Hands screens a new, empty AccountList to fill.
 */
public final class AccountListProvider {

    private AccountListProvider() {}

    public static AccountList newList() {
        return new AccountList();
    }
}
