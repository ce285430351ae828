/*
 * Shows a bottom sheet with a header and a grid of items, held fully expanded and not draggable.
 * The argument constructor stores the items, column count, titles, listener and form, and loads
 * typefaces through the form. onCreateView later reads those fields to inflate the layout, style
 * the header and attach a GridLayoutManager, a spacing decoration and a SheetAdapter. onStart
 * forces the expanded state. Errors during view lookup and setup are caught, so the inflated
 * layout is returned even when part of the setup did not run.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.cards.blockcards.BlockCardForm;

import java.util.ArrayList;

public final class BlockCardSheetDialog extends BaseBottomSheet {
    public BlockCardForm blockCardForm;
    public RecyclerView recyclerView;
    public RelativeLayout backLayout;
    public boolean showSubTitle;
    public String title;
    public String subTitle;
    public Typeface backTypeface;
    public Typeface titleTypeface;
    /**
     * spanCount sets both the grid's columns and the decoration's columns. The argument
     * constructor replaces the default of 2, while itemSpacing stays 40.
     */
    public int spanCount = 2, itemSpacing = 40;
    public ArrayList items;
    public boolean showAdapterFlag;
    public ItemClickListener.Handler listener;

    public TextView backTitleText;
    public TextView subTitleText;
    public TextView titleText;
    public ImageView closeImage;

    /**
     * Leaves every configuration field at its default: null references, false flags and 2 columns.
     */
    public BlockCardSheetDialog() {
    }

    public BlockCardSheetDialog(final ArrayList items,
                                final boolean showAdapterFlag,
                                final int spannedCount, final boolean showSubTitle,
                                final String title, final String subTitle,
                                final BlockCardForm blockCardForm,
                                final ItemClickListener.Handler listener) {
        super();
        this.title = StringDecoder.decode(-37494849183425L);
        StringDecoder.decode(-37499144150721L);
        this.subTitle = StringDecoder.decode(-37503439118017L);
        StringDecoder.decode(-37507734085313L);
        StringDecoder.decode(-37512029052609L);
        StringDecoder.decode(-37516324019905L);

        // All fields are assigned before any typeface is loaded. A failing load therefore leaves
        // the configuration stored, with only the later typefaces left null.
        try {
            this.blockCardForm = blockCardForm;
            this.showAdapterFlag = showAdapterFlag;
            this.spanCount = spannedCount;
            this.items = items;
            this.listener = listener;
            this.showSubTitle = showSubTitle;
            this.subTitle = subTitle;
            this.title = title;

            DialogUtils.loadTypeface(blockCardForm, ResourceKeys.stringKeys[1]);
            // Shared by the title and, when it is shown, the subtitle.
            titleTypeface = DialogUtils.loadTypeface(blockCardForm, ResourceKeys.stringKeys[2]);
            backTypeface = DialogUtils.loadTypeface(blockCardForm, ResourceKeys.stringKeys[7]);
        } catch (Exception e) {
            // Failures are swallowed; the values are only read.
            String[] errorKeys = DialogUtils.errorKeys;
            try {
                String errorMessage = ErrorStrings.message;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public int getTheme() {
        return R.style.NoBackgroundDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        DialogUtils.initializeApp(blockCardForm);
        applyArguments(savedInstanceState);
        // attachToRoot is false, so inflate returns the new layout itself rather than adding it to
        // container.
        final View layout = inflater.inflate(R.layout.bottomsheetdailoglay, container, false);
        // If a lookup throws, the later view fields stay null. The first call on them below then
        // throws into the next catch, skipping the rest of the setup.
        try {
            recyclerView = layout.findViewById(R.id.comRecyList);
            backLayout = layout.findViewById(R.id.btmSheetBackLay);
            titleText = layout.findViewById(R.id.hdrTitle);
            backTitleText = layout.findViewById(R.id.hdrBackTitle);
            subTitleText = layout.findViewById(R.id.hdrSubTitle);
            closeImage = layout.findViewById(R.id.closeImage);
        } catch (Exception e) {
            String[] errorKeys = DialogUtils.errorKeys;
            try {
                String errorMessage = ErrorStrings.message;
            } catch (Exception ignored) {
            }
        }
        final int spannedCount = spanCount;
        final Typeface backTypeface0 = backTypeface;
        final Typeface titleTypeface0 = titleTypeface;

        try {
            backTitleText.setTypeface(backTypeface0);
            titleText.setTypeface(titleTypeface0);
            titleText.setText(title);

            // When showSubTitle is false, the subtitle view keeps whatever visibility the layout
            // gives it, and its text and typeface are not set.
            if (showSubTitle) {
                subTitleText.setVisibility(View.VISIBLE);
                subTitleText.setTypeface(titleTypeface0);
                subTitleText.setText(subTitle);
            }

            // Lays items out vertically in spannedCount columns; with 2 columns and 5 items that
            // is 3 rows, the last holding one item.
            final GridLayoutManager manager = new GridLayoutManager(getHostActivity(), spannedCount);
            recyclerView.setLayoutManager(manager);
            // Keeps the list from passing its scrolls to the enclosing bottom sheet as nested
            // scrolls.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new GridSpacingDecoration(spannedCount, itemSpacing, false));
            int unusedKey = ResourceKeys.intKeys[0];
            final SheetAdapter adapter = new SheetAdapter(items, showAdapterFlag, listener,
                    BlockCardSheetDialog.this, getHostActivity());
            recyclerView.setAdapter(adapter);

            backLayout.setOnClickListener(new DelegatingClickListener(this, 0));
            closeImage.setOnClickListener(new DelegatingClickListener(this, 1));
        } catch (Exception e) {
            String[] errorKeys = DialogUtils.errorKeys;
            try {
                String errorMessage = ErrorStrings.message;
            } catch (Exception ignored) {
            }
        }
        return layout;
    }

    /** The back area and the close icon (DelegatingClickListener, either kind) close the sheet. */
    public final void handleClick() {
        dismissSheet();
    }

    @Override
    public void onStart() {
        super.onStart();
        final android.app.Dialog dialog = this.dialog;
        // Skipped when the base holds no dialog yet.
        if (dialog != null) {
            final View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            final BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // -1 equals BottomSheetBehavior.PEEK_HEIGHT_AUTO.
            bottomSheetBehavior.setPeekHeight(-1);
            // Opened fully expanded, and with dragging off, swipes cannot collapse or hide it; the
            // back area and close icon remain the in-sheet ways to close it.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setDraggable(false);
        }
    }
}
