package app.core;

import android.app.Dialog;
import android.view.View;

public final class DialogViewFinder extends ViewSource {

    public final BaseDialogFragment owner;
    public final ViewHolder viewHolder;

    public DialogViewFinder(BaseDialogFragment baseDialogFragment, ViewHolder viewHolder) {
        this.owner = baseDialogFragment;
        this.viewHolder = viewHolder;
    }

    @Override
    public final View getViewAt(int i) {
        ViewHolder viewHolder = this.viewHolder;
        if (viewHolder.isAttached()) {
            return viewHolder.findViewById(i);
        }
        Dialog dialog = this.owner.dialog;
        if (dialog != null) {
            return dialog.findViewById(i);
        }
        return null;
    }

    @Override
    public final boolean hasContent() {
        // True once either the holder is attached or the dialog has been created.
        if (this.viewHolder.isAttached() || this.owner.isDialogCreated) {
            return true;
        }
        return false;
    }
}
