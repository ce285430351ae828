package app.core;

import android.view.View;

/**
 * A click that closes the profile screen's photo dialog (kind 4: the "deny" row).
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfilePicBaseActivity activity;

    public IndexedClickListener(int kind, ProfilePicBaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.photoDialog != null) {
            activity.photoDialog.dismiss();
        }
    }
}
