/*
 * Shows a searchable list of AccountItem entries passed in by the caller, with the header title
 * and subtitle also taken from intent extras. onCreate renders the full list through showItems and
 * then attaches a TextWatcherAdapter to the search box. filterItems rebuilds filteredItems from
 * allItems by matching each item's name without regard to case, then renders the result. The back
 * header button returns to the previous screen, and accept answers every server response with the
 * error dialog.
 */
package com.jalretix.postlogin.mb.pdefault;

import app.core.JsonObject;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.AppConstants2;
import app.core.TextWatcherAdapter;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.AccountItem;
import app.core.ParseUtils;
import app.core.BracketedList;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.utils.NoMenuEditText;

import java.util.ArrayList;
import java.util.Locale;

public class DefaultDynamicImagesSpinnerDetailsSelection extends TimedActivity implements StringCallback, View.OnClickListener {

    /**
     * Holds the full list from the intent extra. It is null until onCreate assigns it, and
     * filterItems reads it on every search.
     */
    public ArrayList allItems = null;
    /**
     * Holds the list currently on screen. After onCreate, or after an empty filter, it is the same
     * object as allItems rather than a copy.
     */
    public ArrayList filteredItems = new ArrayList();
    public NoMenuEditText searchEdit;
    /**
     * itemCode, itemName, itemValue and itemExtra are overwritten for each item that filterItems
     * scans. After a search they hold the fields of the last item checked, whether or not it
     * matched.
     */
    public String itemCode = StringDecoder.decode(-243309682007745L);
    public RecyclerView recyclerView;
    /**
     * firstFlag and secondFlag are replaced from intent extras in onCreate and passed together as
     * a two-element array to setupImageSpinnerList.
     */
    public boolean firstFlag = ResourceKeys.booleanFlags[1];
    public TextView titleView;
    public Typeface headerFont;
    public Typeface titleFont;
    public TextView headerTitle;
    public String itemName = StringDecoder.decode(-243313976975041L);
    public String itemValue = StringDecoder.decode(-243318271942337L);
    public String itemExtra = StringDecoder.decode(-243322566909633L);
    public String titleText = StringDecoder.decode(-243296797105857L), subtitleText = StringDecoder.decode(-243301092073153L);

    public Typeface searchFont;
    public boolean secondFlag = ResourceKeys.booleanFlags[1];
    /**
     * Built when the activity is created, with code 16 and this activity. It is attached to the
     * search box only after the first render in onCreate.
     */
    public final TextWatcherAdapter textWatcher = new TextWatcherAdapter(16, this);

    public DefaultDynamicImagesSpinnerDetailsSelection() {
        boolean defaultFlag = ResourceKeys.booleanFlags[0];
        int defaultValue = ResourceKeys.intValues[0];
        new BracketedList();
        StringDecoder.decode(-243305387040449L);
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-243326861876929L);
        StringDecoder.decode(-243331156844225L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonspinnerrecylerlistlay);
        try {

            ImageView backButton = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            titleView = findViewById(R.id.menusHeaderTitle);
            searchEdit = findViewById(R.id.edtSpinItemSearch);
            recyclerView = findViewById(R.id.commRecySpinnerLay);
            findViewById(R.id.hdrBack).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            headerFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            titleFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            searchFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            DialogUtils.getBooleanExtraValue(this, ResourceKeys.booleanExtraKey);
            DialogUtils.getIntExtraValue(this, ResourceKeys.intExtraKey);

            // nullToEmpty turns a missing title or subtitle extra into empty header text.
            titleText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.titleKey));
            subtitleText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.subtitleKey));
            headerTitle.setTypeface(headerFont);
            headerTitle.setText(titleText);
            titleView.setText(subtitleText);
            titleView.setTypeface(titleFont);
            titleView.setVisibility(View.VISIBLE);
            searchEdit.setTypeface(searchFont);

            // The new list is replaced at once by the intent extra. If that extra is absent,
            // getSerializableExtra returns null and allItems becomes null.
            allItems = new ArrayList();
            firstFlag = DialogUtils.getBooleanExtraValue(this, ResourceKeys.firstFlagKey);
            secondFlag = DialogUtils.getBooleanExtraValue(this, ResourceKeys.secondFlagKey);
            allItems = (ArrayList) getIntent().getSerializableExtra(ResourceKeys.itemsKey);
            // Both fields point to the same list here, so the first render shows every item passed
            // in.
            filteredItems = allItems;
            showItems(allItems);
            searchEdit.addTextChangedListener(textWatcher);
        } catch (Exception e) {
            String[] errors = DialogUtils.errorTable;
            try {
                String text = AppConstants2.errorText;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            int clickId = view.getId();
            if (clickId == R.id.hdrBack) {
                // Calls the superclass directly, so the back press skips this class's own
                // onBackPressed override.
                super.onBackPressed();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Rebinds the RecyclerView on every call, using whatever list is passed and the current values
     * of both flags.
     */
    public final void showItems(ArrayList items) {
        try {
            DialogUtils.setupImageSpinnerList(recyclerView, items, new boolean[]{firstFlag, secondFlag}, this);
        } catch (Exception e) {
            String[] errors = DialogUtils.errorTable;
            try {
                String text = AppConstants2.errorText;
            } catch (Exception ignored) {
            }
        }


    }

    // Keeps the items whose name contains the filter text, ignoring case
    public static void filterItems(DefaultDynamicImagesSpinnerDetailsSelection activity, String filter) {
        try {
            // Both the filter and each name are lowercased with the default locale so they compare
            // in the same case. For example, "Sav" becomes "sav" and matches the name "Savings
            // Account", which becomes "savings account".
            filter = filter.toLowerCase(Locale.getDefault());
            activity.filteredItems = new ArrayList();
            // An empty filter restores the full list by reference instead of scanning it.
            if (filter.length() == 0) {
                activity.filteredItems = activity.allItems;
            } else {
                for (int progress = 0; progress < activity.allItems.size(); progress++) {
                    // Each field passes through nullToEmpty, so a null field becomes an empty
                    // string in the copied item.
                    activity.itemCode = ParseUtils.nullToEmpty(((AccountItem) activity.allItems.get(progress)).code);
                    activity.itemName = ParseUtils.nullToEmpty(((AccountItem) activity.allItems.get(progress)).name);
                    activity.itemValue = ParseUtils.nullToEmpty(((AccountItem) activity.allItems.get(progress)).value);
                    activity.itemExtra = ParseUtils.nullToEmpty(((AccountItem) activity.allItems.get(progress)).extra);
                    // Only the name is searched. The code, value and extra never decide a match.
                    if (ParseUtils.nullToEmpty(ParseUtils.nullToEmpty(activity.itemName).toLowerCase(Locale.getDefault())).contains(filter)) {
                        // A new AccountItem with the four cleaned fields is added instead of the
                        // original object.
                        AccountItem tripleString = new AccountItem(activity.itemCode, activity.itemName, activity.itemValue, activity.itemExtra);
                        activity.filteredItems.add(tripleString);
                    }
                }
            }
            // Runs for both branches, so clearing the search also redraws the full list.
            activity.showItems(activity.filteredItems);
        } catch (Exception e) {
            String[] errors = DialogUtils.errorTable;
            try {
                String text = AppConstants2.errorText;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void accept(String content) {
        try {
            // Throwing null raises a NullPointerException, which the catch always takes. Every
            // call therefore shows the server error dialog, whatever content holds.
            throw null;
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }

    }
}
