package app.core;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final ListHelper owner;

    public ClickHandler(ListHelper owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 only dismisses the sheet. Mode 1 first resets the selection to -1 and replaces
        // the search text. Any other mode applies the stored selection, and does nothing while it
        // is -1.
        switch (this.mode) {
            case 0:
                ListHelper sheet = this.owner;
                sheet.dismiss();
                break;
            case 1:
                ListHelper resetSheet = this.owner;
                resetSheet.selectedIndex = -1;
                resetSheet.searchInput.setText(StringDecoder.decode(-38714619895489L));
                resetSheet.dismiss();
                break;
            default:
                ListHelper selectSheet = this.owner;
                int selection = selectSheet.selectedIndex;
                if (selection != -1) {
                    selectSheet.listener.handle(selection);
                    selectSheet.dismiss();
                    break;
                }
                break;
        }
    }
}
