/*
 * Opens a statement screen for the card row that was clicked: mode 0 opens the mini statement and
 * any other mode opens the full statement. The clicked view's id is the index into the adapter's
 * item list. That entry is resolved through the adapter's cache, the record is stored back on the
 * adapter, and Navigator receives the record as JSON, three trimmed values from it, a title string
 * and the activity.
 */
package app.core;

import android.view.View;

import com.jalretix.gblkenya.ui.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested, so every other value, whatever it is, opens the full statement.
     */
    public final int mode;
    public final CardListAdapter host;
    public final CardViewHolder provider;

    public ActionClickListener(CardListAdapter ssb, CardViewHolder provider, int i) {
        this.mode = i;
        this.host = ssb;
        this.provider = provider;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CardListAdapter ssb = this.host;
                // A position of -1 means the holder is not bound to a row, so the click does
                // nothing.
                if (this.provider.getPosition() != -1) {
                    try {
                        // The view id is the row index set at bind time. The entry's string form
                        // is the cache key, and the record found there replaces the adapter's
                        // inflater field before it is read below.
                        ssb.inflater = (RequestParams) ((AccountCache) ssb.jsonParser).lookup(((AccountList) ssb.items).get(view.getId()).toString());
                        RequestParams utilBean = (RequestParams) ssb.inflater;
                        Navigator.startMyCardMiniStatement(RequestParams.toJsonString(utilBean), StringUtils.toTrimmedString(((RequestParams) ssb.inflater).get(StringDecoder.decode(-9483072478913L))), StringUtils.toTrimmedString(((RequestParams) ssb.inflater).get(StringDecoder.decode(-9526022151873L))), StringUtils.toTrimmedString(((RequestParams) ssb.inflater).get(StringDecoder.decode(-9564676857537L))), ssb.activity.getResources().getString(R.string.cardmStmt), ssb.activity);
                        return;
                    } catch (FormException gb) {
                        // A FormException from the lookup or a field read is rethrown unchecked,
                        // so it is not swallowed inside the click handler.
                        throw new RuntimeException(gb);
                    }
                }
                return;
            default:
                CardListAdapter ssb2 = this.host;
                if (this.provider.getPosition() != -1) {
                    try {
                        ssb2.inflater = (RequestParams) ((AccountCache) ssb2.jsonParser).lookup(((AccountList) ssb2.items).get(view.getId()).toString());
                        RequestParams utilBean2 = (RequestParams) ssb2.inflater;
                        // Same steps as mode 0, but it opens the full-statement screen with its
                        // own three keys and title.
                        Navigator.startMyCardFullStatement(RequestParams.toJsonString(utilBean2), StringUtils.toTrimmedString(((RequestParams) ssb2.inflater).get(StringDecoder.decode(-9611921497793L))), StringUtils.toTrimmedString(((RequestParams) ssb2.inflater).get(StringDecoder.decode(-9654871170753L))), StringUtils.toTrimmedString(((RequestParams) ssb2.inflater).get(StringDecoder.decode(-9693525876417L))), ssb2.activity.getResources().getString(R.string.cardfStmt), ssb2.activity);
                        return;
                    } catch (FormException gb2) {
                        throw new RuntimeException(gb2);
                    }
                }
                return;
        }
    }
}
