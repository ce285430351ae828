/*
 * Fills confirmation screens. populateTable turns a JSON list string into table rows of title and
 * value. The setup methods attach adapters to RecyclerViews, using list keys read from activity
 * extras or passed in. All views, params and keys are static fields that each call overwrites, so
 * a later call replaces what an earlier one left. Each method catches its own exceptions, so a
 * failure can leave a view partly filled or unchanged.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public abstract class ResultTableHelper {

    public static TableRow.LayoutParams rowParams;
    public static TextView titleView;
    public static TextView valueView;
    public static View dividerView;
    public static TableRow row;

    public static JsonObject item;
    public static BracketedList items;
    public static LinearLayout rowLayout;
    public static String listKey;
    public static String listKey2;
    public static CardListAdapter adapter;

    static {
        // listKey and listKey2 start with decoded defaults that the setup methods overwrite.
        StringDecoder.decode(-28982224002753L);
        Object state = SharedState.value;
        listKey = StringDecoder.decode(-28986518970049L);
        listKey2 = StringDecoder.decode(-28990813937345L);
        StringDecoder.decode(-28995108904641L);
    }

    /**
     * Each list item is parsed as a record and inflated into one row. The title is the item's
     * responseKeys[8] value plus a colon resource, and the value is its responseKeys[9] value.
     */
    public static void populateTable(TableLayout table, String itemList, Typeface viewFont1, Typeface viewFont2, TimedActivity mContext) {
        try {
            int index;
            items = StringUtils.parseObject(itemList);

            // Zero width with weight 1 lets each row's content fill the table width; the one-pixel
            // bottom margin separates rows.
            rowParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            rowParams.setMargins(0, 0, 0, 1);

            // For an empty list the table's visibility and children are left alone, so rows from
            // an earlier call remain.
            if (DialogUtils.isNonEmpty(items)) {
                table.setVisibility(View.VISIBLE);
                table.removeAllViews();

                for (index = 0; index < items.size(); index++) {
                    item = StringUtils.parseRecord(items.get(index).toString());

                    rowLayout = (LinearLayout) mContext.getLayoutInflater().inflate(R.layout.commonconfrmrowlayone, null);
                    titleView = rowLayout.findViewById(R.id.confrmTitle);
                    valueView = rowLayout.findViewById(R.id.confrmValue);
                    dividerView = rowLayout.findViewById(R.id.viewLay);
                    titleView.setTypeface(viewFont2);
                    valueView.setTypeface(viewFont1);

                    titleView.setText(StringUtils.toTrimmedString(item.get(Constants.responseKeys[8])) + mContext.getResources().getString(R.string.colon));
                    valueView.setText(StringUtils.toTrimmedString(item.get(Constants.responseKeys[9])));

                    // Only the last row hides its divider; with three items, rows 0 and 1 keep
                    // theirs.
                    if (index == items.size() - 1) {
                        dividerView.setVisibility(View.GONE);
                    }
                    row = new TableRow(mContext);
                    row.addView(rowLayout, rowParams);
                    table.addView(row);
                }
            }
        } catch (Exception ignored) {
            String[] texts = DialogUtils.errorTexts;
            try {
                String message = ErrorLog.message;
            } catch (Exception ignoredAgain) {
            }
        }
    }

    /**
     * The key is passed in rather than read from an extra. An empty key leaves the recycler
     * without a layout manager or adapter, and a null key throws and is caught.
     */
    public static void setupRecycler(RecyclerView recyclerView, String listType, boolean isCommonLayout, TimedActivity activity) {
        try {
            listKey = listType;
            if (listKey.length() > 0) {
                // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed; with nested
                // scrolling off, the list scrolls with its parent.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                recyclerView.setNestedScrollingEnabled(false);

                if (isCommonLayout) {
                    recyclerView.setAdapter(new CommonConfirmAdapter(activity, listKey));
                } else {
                    // Each setup method passes its own first argument to ViewFactory: 0, 1 or
                    // 2.
                    recyclerView.setAdapter(new ViewFactory(0, activity, listKey));
                }
            }
        } catch (Exception ignored) {
            String[] texts = DialogUtils.errorTexts;
            try {
                String message = ErrorLog.message;
            } catch (Exception ignoredAgain) {
            }
        }
    }

    public static void setupSingleRecycler(RecyclerView recyclerView, boolean isCommonLayout, TimedActivity activity) {
        try {
            // A missing extra counts as an empty key, so nothing is set up.
            listKey = StringUtils.nullToEmpty(DialogUtils.getExtraString(activity, Constants.confirmListKey));
            if (listKey.length() > 0) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                recyclerView.setNestedScrollingEnabled(false);

                if (isCommonLayout) {
                    recyclerView.setAdapter(new CommonConfirmAdapter(activity, listKey));
                } else {
                    recyclerView.setAdapter(new ViewFactory(1, activity, listKey));
                }
            }
        } catch (Exception ignored) {
            String[] texts = DialogUtils.errorTexts;
            try {
                String message = ErrorLog.message;
            } catch (Exception ignoredAgain) {
            }
        }
    }

    /**
     * Each recycler is set up on its own. The first is set up only when the card list key is
     * present, the second only when the confirm list key is. The card adapter is kept in the
     * static adapter field.
     */
    public static void setupRecyclerPair(RecyclerView recyclerView1, RecyclerView recyclerView2, boolean isCommonLayout, Activity activity) {
        try {
            listKey = StringUtils.nullToEmpty(DialogUtils.getExtraString(activity, Constants.confirmListKey));
            listKey2 = StringUtils.nullToEmpty(DialogUtils.getExtraString(activity, Constants.cardListKey));

            if (listKey2.length() > 0) {
                recyclerView1.setLayoutManager(new LinearLayoutManager(recyclerView1.getContext(), 1, false));
                recyclerView1.setNestedScrollingEnabled(false);

                adapter = new CardListAdapter(4, activity, listKey2);
                recyclerView1.setNestedScrollingEnabled(false);
                recyclerView1.setAdapter(adapter);
                recyclerView1.setVisibility(View.VISIBLE);
            }

            if (listKey.length() > 0) {
                recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 1, false));
                recyclerView2.setNestedScrollingEnabled(false);

                if (isCommonLayout) {
                    recyclerView2.setAdapter(new CommonConfirmAdapter(activity, listKey));
                } else {
                    recyclerView2.setAdapter(new ViewFactory(2, activity, listKey));
                }
            }
        } catch (Exception ignored) {
            String[] texts = DialogUtils.errorTexts;
            try {
                String message = ErrorLog.message;
            } catch (Exception ignoredAgain) {
            }
        }
    }

    /**
     * Delegates entirely to setupSingleRecycler.
     */
    public static void setupTable(RecyclerView recyclerView, boolean isCommonLayout, TimedActivity activity) {
        setupSingleRecycler(recyclerView, isCommonLayout, activity);
    }
}
