/*
 * Bottom-sheet picker that shows a titled, searchable list of items and tracks which one is
 * chosen. The constructor stores the data and loads fonts. onCreateView inflates the layout, binds
 * the views, builds a SpinnerAdapter over the items, preselects initialValue when it is found and
 * wires the click and text listeners. onStart then opens the sheet fully expanded. The no-argument
 * constructor leaves activity, items and fonts null.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public final class ListHelper extends BaseBottomSheet {

    public Activity activity;
    public Typeface bodyTypeface;
    public Typeface titleTypeface;
    public SpinnerAdapter adapter;
    public IntHandler listener;

    public String title;

    public ArrayList items;
    public boolean[] enabledFlags;
    public String initialValue;

    /**
     * Position of the chosen item, or -1 while nothing is chosen.
     */
    public int selectedIndex;


    public TextInputEditText searchInput;
    public RecyclerView listView;
    public ImageView closeButton;
    public Button submitButton;
    public RelativeLayout rootLayout;
    public TextView titleView;

    public ListHelper() {
    }

    public ListHelper(String title, ArrayList items, String initialValue, boolean[] enabledFlags, Activity activity, IntHandler listener) {
        StringDecoder.decode(-38718914862785L);
        try {
            this.activity = activity;
            this.title = title;
            this.enabledFlags = enabledFlags;
            this.items = items;
            this.listener = listener;
            this.initialValue = initialValue;
            this.selectedIndex = -1;
            String[] fontNames = ResourceKeys.o00oO00O;
            DialogUtils.loadTypeface(activity, fontNames[1]);
            // titleTypeface ends up only on the submit button, while bodyTypeface is used for the
            // title and the search field.
            this.titleTypeface = DialogUtils.loadTypeface(activity, fontNames[7]);
            this.bodyTypeface = DialogUtils.loadTypeface(activity, fontNames[2]);


        } catch (Exception e) {
            // A failure here is swallowed, so the object is still created with any later fields
            // left unset.
            String[] strArr2 = DialogUtils.encodedStringArray;
            try {
                String str3 = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
    }



    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        // onRestoreState runs before inflation and gets the saved bundle, which can be null on
        // first creation.
        DialogUtils.initializeApp(activity);
        onRestoreState(bundle);
        View inflate = layoutInflater.inflate(R.layout.bottomsheetdailoglay, viewGroup, false);
        try {
            // If a lookup throws, the later view fields stay null; the next try block then fails
            // at its first use and is caught, and the inflated view is still returned without
            // wiring.
            this.searchInput = (TextInputEditText) inflate.findViewById(R.id.edtDetailsSearch);
            this.listView = (RecyclerView) inflate.findViewById(R.id.comRecyList);
            this.rootLayout = (RelativeLayout) inflate.findViewById(R.id.btmSheetBackLay);
            this.titleView = (TextView) inflate.findViewById(R.id.hdrTitle);
            this.closeButton = (ImageView) inflate.findViewById(R.id.closeImage);
            this.submitButton = (Button) inflate.findViewById(R.id.btnSub);
        } catch (Exception e) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String str = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
        String initialValue = this.initialValue;
        Typeface typeface = this.bodyTypeface;
        try {
            this.titleView.setTypeface(typeface);
            this.titleView.setText(this.title);
            this.searchInput.setTypeface(typeface);
            // Orientation 1 is vertical; the layout is not reversed.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, 1, false);
            this.listView.setLayoutManager(linearLayoutManager);
            this.listView.setNestedScrollingEnabled(false);

            // The adapter gets a reference to this sheet, so it can reach setSelectedIndex.
            SpinnerAdapter listAdapter = new SpinnerAdapter(this.items, this.initialValue, this.enabledFlags, this, this.activity);
            this.adapter = listAdapter;
            this.listView.setAdapter(listAdapter);

            // Through nullToEmpty, a null initial value skips preselection just as an empty one
            // does.
            String nullToEmpty = ParseUtils.nullToEmpty(initialValue);

            // Preselect the initial value when it is in the list.
            if (!nullToEmpty.isEmpty()) {
                // A -1 result keeps selectedIndex at -1 and leaves the submit button untouched.
                this.selectedIndex = AccountDataHelper.indexOfAccount(initialValue, this.items);
                if (this.selectedIndex != -1) {
                    FormFieldHelper.setButtonEnabled(this.submitButton, ResourceKeys.o00oOo0O[0]);
                }
            }
            this.submitButton.setTypeface(this.titleTypeface);
            // The second ClickHandler argument tells each handler its view: 0 for the background,
            // 1 for the close icon and 2 for submit.
            this.rootLayout.setOnClickListener(new ClickHandler(this, 0));
            this.closeButton.setOnClickListener(new ClickHandler(this, 1));
            this.submitButton.setOnClickListener(new ClickHandler(this, 2));
            this.searchInput.addTextChangedListener(new TextWatcherAdapter(15, this));

        } catch (Exception e2) {
            String[] strArr2 = DialogUtils.encodedStringArray;
            try {
                String str2 = AppConstants2.primaryKey;
            } catch (Exception unused2) {
            }
        }
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Guarded because the dialog field can be null, in which case the sheet setup is skipped.
        BottomSheetDialog sheetDialog = (BottomSheetDialog) this.dialog;
        if (sheetDialog != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(sheetDialog.findViewById(R.id.design_bottom_sheet));
            // Peek height -1 is the automatic peek height and state 3 is expanded, so the sheet
            // opens fully.
            behavior.setPeekHeight(-1);
            behavior.setState(3);
            behavior.setSkipCollapsed(false);
        }
    }

    @Override
    public final int getThemeResId() {
        return R.style.NoBackgroundDialogTheme;
    }

    /**
     * Records the chosen position; -1 clears the selection but leaves the submit button as it was.
     */
    public final void setSelectedIndex(int index) {
        try {
            this.selectedIndex = index;
            if (index != -1) {
                FormFieldHelper.setButtonEnabled(this.submitButton, ResourceKeys.o00oOo0O[0]);
            }
        } catch (Exception e) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String str = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
    }
}
