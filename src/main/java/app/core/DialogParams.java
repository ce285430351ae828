package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

/** What a dialog is built from (ConfigHolder2.buildDialog): its context, title, icon, views and list. */
public final class DialogParams {
    public final Context context;
    public final LayoutInflater inflater;
    public CharSequence title;
    public Drawable icon;
    public View customView;
    public View customTitleView;
    /** The list's adapter (a ListAdapter), or null for a dialog without a list. */
    public Object adapter;
    public boolean isSingleChoice;
    public int checkedItem = -1;
    public DialogInterface.OnClickListener onClickListener;
    public AlertDialogListener keyListener;

    public DialogParams(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
