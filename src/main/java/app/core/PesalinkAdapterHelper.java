package app.core;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The state of a searchable beneficiary list that InputTextWatcher (mode 2) filters as the user
 * types: all rows (items, the first columnCount of them are searched), the matches (pendingItems),
 * the row parsed last (changeListeners, read with spacing), and how the matches are shown in
 * recyclerView for details: compactMode as a grid, grouped through the typed adapter, otherwise a
 * plain list. labelA and labelB hold the two texts of the row compared last.
 */
public final class PesalinkAdapterHelper {
    public static String labelA;
    public static String labelB;

    public AccountList items = new AccountList();
    public AccountList pendingItems = new AccountList();
    public int columnCount;
    public JsonObject changeListeners;
    public final JsonParser spacing = new JsonParser(5, (byte) 0);
    public RecyclerView recyclerView;
    public boolean compactMode;
    public boolean grouped;
    public String filterText;
    public Activity details;

    /** The matches as a two-column grid of the same beneficiary rows the plain list shows. */
    public void setupGrid(AccountList list, String filterText) {
        recyclerView.setLayoutManager(new GridLayoutManager(details, 2));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new BeneficiaryAdapter2(details, AccountList.formatList(list), filterText));
    }
}
