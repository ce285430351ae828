package app.core;

import android.view.View;

/**
 * The clicks of a picker sheet: mode 0 (the background) and 1 (the close icon) close it; mode 2
 * (submit) hands the picked row to the sheet's listener and closes it.
 */
public final class SheetClickListener implements View.OnClickListener {
    public final BaseBottomSheet sheet;
    public final int mode;

    public SheetClickListener(BaseBottomSheet sheet, int mode) {
        this.sheet = sheet;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 2 && sheet instanceof BottomSheetDialog2) {
            BottomSheetDialog2 picker = (BottomSheetDialog2) sheet;
            if (picker.listener != null) {
                picker.listener.handle(picker.selectedIndex);
            }
        }
        sheet.dismiss();
    }
}
