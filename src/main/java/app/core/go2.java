package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's row holder under the name that the card and contact rows extend.
 */
public abstract class go2 extends RecyclerView.ViewHolder {

    public go2(View itemView) {
        super(itemView);
    }
}
