/*
 * Handles clicks on rows of a BalanceAdapter and picks a behaviour from the action code fixed at
 * construction: expand the clicked row, share its account record, show a coming-soon notice, or
 * collapse all rows. Each branch works on the adapter through the owner field. The expand and
 * share branches use the clicked view's id as a row position, so the adapter must give each row
 * view an id equal to its position.
 */
package app.core;

import android.app.Activity;
import android.view.View;

public final class ClickHandler5 implements View.OnClickListener {
    public final int action;
    public final BalanceAdapter owner;

    public ClickHandler5(BalanceAdapter panel, int action) {
        this.action = action;
        this.owner = panel;
    }

    public ClickHandler5(BalanceAdapter panel, AccountViewHolder5 row, int action) {
        this.action = action;
        this.owner = panel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BalanceAdapter panel = this.owner;
        switch (this.action) {
            case 0:
                // Action 0 passes the view id as the position to expand.
                panel.setExpandedPosition(view.getId());
                return;
            case 1:
                // The view id doubles as the index into items, so ids must match record
                // positions.
                int id = view.getId();
                Activity activity = panel.activity;
                try {
                    // The parsed record stays in selectedAccDetails, so the panel keeps the last record
                    // that was shared.
                    panel.selectedAccDetails = (JsonObject) panel.converter.parse(panel.items.get(id).toString());
                    // The share text takes the header string stored in preferences, then seven
                    // record fields in a fixed order: title, name, number, code, date, amount and
                    // note, each passed through StringUtils.toTrimmedString.
                    FontLoader.shareAccount(activity, FontLoader.buildShareMessage(new String[]{FontLoader.getStringPref(activity, Constants.PREF_SHARE_HEADER), StringUtils.toTrimmedString(panel.selectedAccDetails.get(Constants.KEY_TITLE)), StringUtils.toTrimmedString(panel.selectedAccDetails.get(Constants.KEY_NAME)), StringUtils.toTrimmedString(panel.selectedAccDetails.get(Constants.KEY_NUMBER)), StringUtils.toTrimmedString(panel.selectedAccDetails.get(Constants.KEY_CODE)), StringUtils.toTrimmedString(panel.selectedAccDetails.get(Constants.KEY_DATE)), StringUtils.toTrimmedString(panel.selectedAccDetails.get(Constants.KEY_AMOUNT)), StringUtils.toTrimmedString(panel.selectedAccDetails.get(Constants.KEY_NOTE))}, activity));
                    return;
                } catch (Exception e) {
                    try {
                        String key = Defaults.primaryKey;
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
            case 2:
                FontLoader.showComingSoon(panel.activity);
                return;
            default:
                // Any action code other than 0, 1 or 2 collapses the list by passing -1 as the
                // expanded position.
                panel.setExpandedPosition(-1);
                return;
        }
    }
}
