package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

/** A row of the notification list (notificationmsgsrowlay), bound by AdapterContext in mode 0. */
public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final View containerView;
    public final TextView titleView;
    public final ImageView badgeView;
    public final TextView subjectView;
    public final TextView messageView;
    public final TextView amountView;
    public final TextView dueView;
    public final TextView dateView;
    public final TextView sweepsView;
    public final TextView actionView;

    public NotificationViewHolder(View view) {
        super(view);
        containerView = view.findViewById(R.id.containerView);
        titleView = view.findViewById(R.id.titleView);
        badgeView = view.findViewById(R.id.badgeView);
        subjectView = view.findViewById(R.id.subjectView);
        messageView = view.findViewById(R.id.messageView);
        amountView = view.findViewById(R.id.amountView);
        dueView = view.findViewById(R.id.dueView);
        dateView = view.findViewById(R.id.dateView);
        sweepsView = view.findViewById(R.id.sweepsView);
        actionView = view.findViewById(R.id.actionView);
    }
}
