package app.core;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final CommonListBottomSheet owner;

    public ClickHandler(CommonListBottomSheet owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 only calls SettingsManager. Mode 1 first resets the selection to -1 and replaces
        // the search text. Any other mode applies the stored selection, and does nothing while it
        // is -1.
        switch (this.mode) {
            case 0:
                CommonListBottomSheet sheet = this.owner;
                sheet.SettingsManager();
                break;
            case 1:
                CommonListBottomSheet resetSheet = this.owner;
                resetSheet.setPrivacyMode = -1;
                resetSheet.searchInput.setText(StringDecoder.decode(-38714619895489L));
                resetSheet.SettingsManager();
                break;
            default:
                CommonListBottomSheet selectSheet = this.owner;
                int selection = selectSheet.setPrivacyMode;
                if (selection != -1) {
                    selectSheet.showCount.selectItem(selection);
                    selectSheet.SettingsManager();
                    break;
                }
                break;
        }
    }
}
