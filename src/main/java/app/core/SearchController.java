/*
 * Shows a list of account entries in a RecyclerView and narrows it as the user types. bind or
 * bindAlternate stores the list, query, layout flags and listener, picks a grid or list adapter,
 * and registers a SearchTextWatcher on the text field. filter then parses each entry, keeps those
 * whose title or subtitle contains the lower-cased text, and rebuilds the adapter. The two bind
 * methods differ only in the item key they pass and in the watcher mode, 0 or 1. Each public
 * method catches its own exceptions and returns without rethrowing.
 */
package app.core;

import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

public final class SearchController {
   /**
    * These are static, so the last values read during filtering are shared by every instance.
    */
   public static String searchTitle;
   public static String searchSubtitle;
   public final JsonParser cache;
   public int itemCount;
   public RecyclerView recyclerView;
   public String query;
   public boolean gridMode;
   public JsonObject currentItem;
   public HostActivity listener;
   public boolean expanded;
   public AccountList items;
   public AccountList filteredItems;

   static {
      // The static strings are decoded once, when the class loads.
      StringDecoder.decode(-6197422497473L);
      searchTitle = StringDecoder.decode(-6201717464769L);
      searchSubtitle = StringDecoder.decode(-6206012432065L);
   }

   public SearchController() {
      this.items = new BracketedList();
      new JsonObject();
      // The starting layout flag comes from a shared flag table, and expanded starts equal to it.
      this.gridMode = ResourceKeys.flagValues[1];
      this.expanded = this.gridMode;
      this.filteredItems = new BracketedList();
      this.currentItem = new JsonObject();
      this.cache = new JsonParser(5, (byte) 0);
      // Stays -1 until a bind call sets it, and while it is -1 the filter loop scans nothing.
      this.itemCount = -1;
   }

   public void bind(RecyclerView view, TextInputEditText editText, AccountList list, String query, boolean expanded, boolean gridMode, HostActivity listener) {
      try {
         this.items = list;
         this.query = query;
         this.gridMode = gridMode;
         this.expanded = expanded;
         this.recyclerView = view;
         this.listener = listener;
         if (gridMode) {
            // Grid mode shows at most 4 entries: 10 entries give an itemCount of 4, and 3 entries
            // give 3. filter scans only this many, so entries after the fourth are never matched.
            this.itemCount = 4;
            if (list.size() < 4) {
               this.itemCount = list.size();
            }
            this.showGrid(list, query);
         } else {
            // In list mode every entry can be searched.
            this.itemCount = list.size();
            if (expanded) {
               DialogUtils.setupAdapterForType(view, BracketedList.formatList(list), ResourceKeys.itemKeys[0], query, listener);
            } else {
               DialogUtils.setupAdapterForType(view, BracketedList.formatList(list), ResourceKeys.itemKeys[0], query, listener);
            }
         }
         // Registers the mode 0 watcher, whereas bindAlternate registers mode 1.
         editText.addTextChangedListener(new SearchTextWatcher(this, editText, 0));
         return;
      } catch (Exception e) {
         String[] strings = DialogUtils.encodedStringArray;
         try {
            String text = StringTables2.packageTable;
         } catch (Exception ignored) {
         }
         return;
      }
   }

   public void bindAlternate(RecyclerView view, TextInputEditText editText, AccountList list, String query, boolean expanded, boolean gridMode, HostActivity listener) {
      try {
         this.items = list;
         this.query = query;
         this.gridMode = gridMode;
         this.expanded = expanded;
         this.recyclerView = view;
         this.listener = listener;
         if (gridMode) {
            this.itemCount = 4;
            if (list.size() < 4) {
               this.itemCount = list.size();
            }
            this.showGrid(list, query);
         } else {
            this.itemCount = list.size();
            if (expanded) {
               // Uses item key 20, where bind uses key 0.
               DialogUtils.setupAdapterForType(view, BracketedList.formatList(list), ResourceKeys.itemKeys[20], query, listener);
            } else {
               DialogUtils.setupAdapterForType(view, BracketedList.formatList(list), ResourceKeys.itemKeys[20], query, listener);
            }
         }
         editText.addTextChangedListener(new SearchTextWatcher(this, editText, 1));
         return;
      } catch (Exception e) {
         String[] strings = DialogUtils.encodedStringArray;
         try {
            String text = StringTables2.packageTable;
         } catch (Exception ignored) {
         }
         return;
      }
   }

   public void showGrid(AccountList list, String query) {
      try {
         // The grid has four columns, matching the cap of 4 set in bind.
         GridLayoutManager manager = new GridLayoutManager(this.recyclerView.getContext(), 4);
         this.recyclerView.setLayoutManager(manager);
         this.recyclerView.addItemDecoration(new GridSpacingDecoration(4, 0, true));
         this.recyclerView.setNestedScrollingEnabled(false);
         String formatted = BracketedList.formatList(list);
         HostActivity host = this.listener;
         LimitsAdapter adapter = new LimitsAdapter(formatted, query, host);
         this.recyclerView.setAdapter(adapter);
         return;
      } catch (Exception e) {
         String[] strings = DialogUtils.encodedStringArray;
         try {
            String text = StringTables2.packageTable;
         } catch (Exception ignored) {
         }
         return;
      }
   }

   public void filter(String text) {
      try {
         // The text is lower-cased with the default locale so it can be compared with the
         // lower-cased fields.
         String needle = text.toLowerCase(Locale.getDefault());
         // A fresh list is made on each call, so results from the previous text are dropped.
         this.filteredItems = new BracketedList();
         if (needle.length() == 0) {
            // Empty text restores the whole list, including entries beyond itemCount.
            this.filteredItems = this.items;
         } else {
            for (int i = 0; i < this.itemCount; i++) {
               String raw = StringUtil.valueOf(this.items.get(i));
               // Each entry is turned into text and parsed. The parsed object is kept in
               // currentItem and added to the results if it matches.
               JsonObject item = this.currentItem = (JsonObject) this.cache.parse(raw);
               String[] keys = KeyTables.fieldKeys;
               // Title and subtitle are both lower-cased, so matches ignore case.
               searchTitle = StringUtil.valueOf(item.get(keys[9])).toLowerCase();
               searchSubtitle = StringUtil.valueOf(this.currentItem.get(keys[7])).toLowerCase();
               if (searchTitle.contains(needle) || searchSubtitle.contains(needle)) {
                  this.filteredItems.add(this.currentItem);
               }
            }
         }
         // When there are matches, the view is shown again, since an earlier call may have hidden
         // it. The adapter is then rebuilt for the current mode: grid, key 0 when expanded, or key
         // 20 otherwise.
         if (DialogUtils.isNotEmpty(this.filteredItems)) {
            this.recyclerView.setVisibility(View.VISIBLE);
            if (this.gridMode) {
               this.showGrid(this.filteredItems, this.query);
               return;
            }
            if (this.expanded) {
               DialogUtils.setupAdapterForType(this.recyclerView, BracketedList.formatList(this.filteredItems), ResourceKeys.itemKeys[0], this.query, this.listener);
               return;
            }
            DialogUtils.setupAdapterForType(this.recyclerView, BracketedList.formatList(this.filteredItems), ResourceKeys.itemKeys[20], this.query, this.listener);
            return;
         }
         // The list is hidden when nothing matches.
         this.recyclerView.setVisibility(View.GONE);
         return;
      } catch (Exception e) {
         String[] strings = DialogUtils.encodedStringArray;
         try {
            String value = StringTables2.packageTable;
         } catch (Exception ignored) {
         }
         return;
      }
   }
}
