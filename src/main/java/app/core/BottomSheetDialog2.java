/*
 * Bottom sheet dialog that shows a titled list of items in a RecyclerView through
 * SpinnerSheetAdapter and reports the chosen index to an IntHandler. The constructor stores the
 * items, flags and listener and loads typefaces. onCreateView inflates the layout, finds the
 * views, installs the adapter and attaches SheetClickListener in modes 0, 1 and 2. onStart opens
 * the sheet fully and stops dragging. onItemSelected records the index and, when there is no
 * submit button, reports it at once and dismisses. The constructor, onCreateView and
 * onItemSelected run their steps inside try blocks whose catches do not rethrow.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public final class BottomSheetDialog2 extends BaseBottomSheet {
    public RecyclerView itemList;
    public Typeface buttonTypeface;
    /**
     * Holds -1 while nothing is chosen; onItemSelected overwrites it.
     */
    public int selectedIndex;
    public TextView titleView;
    /**
     * Set to this in onCreateView and handed to the adapter.
     */
    public BottomSheetDialog2 sheetInstance;
    public IntHandler listener;
    public ArrayList items;
    public RelativeLayout backLayout;
    public boolean allowMultiple;
    public ImageView closeImage;
    public boolean showSubmitButton;
    public Typeface headerTypeface;
    public boolean allowSearch;
    public LinearLayout searchLayout;
    public Button submitButton;
    public String title;
    public Activity activity;

    public BottomSheetDialog2() {
    }

    /**
     * zArr is read at indices 0, 1 and 3, so it needs at least four entries. A shorter array
     * throws inside the try, and the listener and typefaces are then left unset.
     */
    public BottomSheetDialog2(String str, ArrayList arrayList, boolean[] zArr, Activity activity, IntHandler intHandler) {
        // Defaults are taken from Constants.FLAGS[1] before the try, so the three flags have a
        // value even if the assignments below never run.
        boolean[] zArr2 = Constants.FLAGS;
        this.allowSearch = zArr2[1];
        this.allowMultiple = zArr2[1];
        this.selectedIndex = -1;
        this.showSubmitButton = zArr2[1];
        try {
            this.activity = activity;
            this.title = str;
            this.items = arrayList;
            this.allowSearch = zArr[0];
            this.allowMultiple = zArr[1];
            this.showSubmitButton = zArr[3];
            this.listener = intHandler;
            this.selectedIndex = -1;
            String[] fontNames = Constants.FONT_NAMES;
            this.headerTypeface = DialogUtils.loadTypeface(activity, fontNames[2]);
            DialogUtils.loadTypeface(activity, fontNames[1]);
            this.buttonTypeface = DialogUtils.loadTypeface(activity, fontNames[7]);
        } catch (Exception unused) {
            String[] strArr2 = DialogUtils.encodedStringArray;
            try {
                String s = StringHolder.value;
            } catch (Exception unused2) {
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        DialogUtils.initializeApp(this.activity);
        restoreState(savedInstanceState);
        View inflate = layoutInflater.inflate(com.jalretix.gblkenya.ui.R.layout.bottomsheetdailoglay, container, false);
        this.sheetInstance = this;
        // If a lookup or cast fails here, the later view fields stay null and the next block fails
        // on first use. The view is then returned without being configured.
        try {
            this.searchLayout = (LinearLayout) inflate.findViewById(com.jalretix.gblkenya.ui.R.id.searchLay);
            this.itemList = (RecyclerView) inflate.findViewById(com.jalretix.gblkenya.ui.R.id.comRecyList);
            this.backLayout = (RelativeLayout) inflate.findViewById(com.jalretix.gblkenya.ui.R.id.btmSheetBackLay);
            this.titleView = (TextView) inflate.findViewById(com.jalretix.gblkenya.ui.R.id.hdrTitle);
            this.closeImage = (ImageView) inflate.findViewById(com.jalretix.gblkenya.ui.R.id.closeImage);
            this.submitButton = (Button) inflate.findViewById(com.jalretix.gblkenya.ui.R.id.btnSub);
        } catch (Exception unused) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String s = StringHolder.value;
            } catch (Exception unused2) {
            }
        }
        try {
            this.titleView.setTypeface(this.headerTypeface);
            this.titleView.setText(this.title);
            // The search row is always hidden, whatever allowSearch holds.
            this.searchLayout.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            this.itemList.setLayoutManager(linearLayoutManager);
            this.itemList.setNestedScrollingEnabled(false);
            this.submitButton.setTypeface(this.buttonTypeface);
            SpinnerSheetAdapter spinnerSheetAdapter = new SpinnerSheetAdapter(this.items, this.allowSearch, this.allowMultiple, this.sheetInstance, this, this.activity);
            this.itemList.setAdapter(spinnerSheetAdapter);
            this.itemList.setNestedScrollingEnabled(false);
            // The back layout, close image and submit button share one listener class, told apart
            // by mode 0, 1 or 2.
            this.backLayout.setOnClickListener(new SheetClickListener(this, 0));
            this.closeImage.setOnClickListener(new SheetClickListener(this, 1));
            this.submitButton.setOnClickListener(new SheetClickListener(this, 2));
            // With the button hidden, onItemSelected becomes the only path that reports a choice.
            if (!this.showSubmitButton) {
                this.submitButton.setVisibility(View.GONE);
            }
        } catch (Exception unused3) {
            String[] strArr2 = DialogUtils.encodedStringArray;
            try {
                String s = StringHolder.value;
            } catch (Exception unused4) {
            }
        }
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, and the behavior
        // setup is then skipped.
        android.app.Dialog sheetDialog = getDialog();
        if (sheetDialog != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(sheetDialog.findViewById(com.jalretix.gblkenya.ui.R.id.design_bottom_sheet));
            // In BottomSheetBehavior, -1 is PEEK_HEIGHT_AUTO and state 3 is STATE_EXPANDED, so the
            // sheet opens fully and dragging is off.
            behavior.setPeekHeight(-1);
            behavior.setState(3);
            behavior.setDraggable(false);
        }
    }

    @Override
    public final int getTheme() {
        return com.jalretix.gblkenya.ui.R.style.NoBackgroundDialogTheme;
    }

    public final void onItemSelected(int i) {
        try {
            this.selectedIndex = i;
            // An index of -1 only clears the selection; any other index enables the submit button
            // with Constants.FLAGS[0].
            if (i != -1) {
                FormFieldHelper.setButtonEnabled(this.submitButton, Constants.FLAGS[0]);
            }
            // Without a submit button the index is forwarded even when it is -1. For example, i =
            // 5 calls listener.handle(5) and then dismiss().
            if (!this.showSubmitButton) {
                this.listener.handle(this.selectedIndex);
                dismiss();
            }
        } catch (Exception unused) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String s = StringHolder.value;
            } catch (Exception unused2) {
            }
        }
    }
}
