package app.core;

import android.view.View;

import com.jalretix.postlogin.mb.discover.DebitCardApplicationActivity;

/**
 * The application-type choice of the debit card application: the new-card box and its radio (0, 2)
 * choose a new card, the replacement box and its radio (1, 3) a replacement.
 */
public final class ApplicationTypeClickListener implements View.OnClickListener {
    public final DebitCardApplicationActivity activity;
    public final int kind;

    public ApplicationTypeClickListener(DebitCardApplicationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.selectApplicationType(kind == 0 || kind == 2);
    }
}
