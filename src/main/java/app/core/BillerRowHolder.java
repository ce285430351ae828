package app.core;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

/** A row of ViewFactory's biller-style list (layout billersrowlay): logo, name, description, separator and button. */
public final class BillerRowHolder extends RecyclerView.ViewHolder {
    public final ImageView logoView;
    public final TextView nameView;
    public final TextView descriptionView;
    public final View separator;
    public final Button submitButton;

    public BillerRowHolder(ViewFactory adapter, View itemView) {
        super(itemView);
        logoView = itemView.findViewById(R.id.logoView);
        nameView = itemView.findViewById(R.id.nameView);
        descriptionView = itemView.findViewById(R.id.descriptionView);
        separator = itemView.findViewById(R.id.separator);
        submitButton = itemView.findViewById(R.id.submitButton);
    }
}
