/*
 * Makes a bottom sheet dialog fill nearly the full display height when it opens, expands it and
 * turns off dragging, then makes the dialog non-cancelable. The owning WebScreen supplies the
 * activity whose display metrics give the height.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalretix.gblkenya.ui.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final WebScreen owner;

    public BottomSheetShowListener(WebScreen webViewSheetDialog) {
        this.owner = webViewSheetDialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        WebScreen fragment = this.owner;
        try {
            // The sheet container inside the dialog. If it cannot be found, the cast or
            // BottomSheetBehavior.from throws into the catch, and only the cancel settings below
            // are applied.
            FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) fragment.requireActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Sheet fills the screen height minus a small top margin
            int sheetHeight = displayMetrics.heightPixels - 100;
            if (layoutParams != null) {
                layoutParams.height = sheetHeight;
            }
            bottomSheet.setLayoutParams(layoutParams);
            // The sheet is fully expanded and cannot be dragged, so the user cannot swipe it down
            // or partly collapse it.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setDraggable(false);
        } catch (Exception e) {
            try {
                String str = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
        // These calls sit outside the try, so back presses and taps outside the sheet never
        // dismiss the dialog, even when resizing failed.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }
}
