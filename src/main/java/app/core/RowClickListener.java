package app.core;

import android.view.View;

/**
 * The click of a view that holds no action (recent activity, recent transaction and
 * notification-setting rows, the promotion banners): the view takes the click, and nothing else
 * happens.
 */
public final class RowClickListener implements View.OnClickListener {
    public RowClickListener(int kind) {
    }

    @Override
    public void onClick(View view) {
    }
}
