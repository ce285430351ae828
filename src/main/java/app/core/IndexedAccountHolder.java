package app.core;

/** IndexedAccountHolder: a parcelled version code and AccountRequest (fields 1 and 2, TypedParcelCreator). */
public class IndexedAccountHolder {
    public final int versionCode;
    public final AccountRequest request;

    public IndexedAccountHolder(int versionCode, AccountRequest request) {
        this.versionCode = versionCode;
        this.request = request;
    }
}
