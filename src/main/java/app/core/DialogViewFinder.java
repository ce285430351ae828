/*
 * Looks up views by id, first in the wrapped ViewSource and, if that has no content, in the owner
 * fragment's dialog. hasContent is true once either the wrapped source has content or the owner's
 * dialog has been created.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

public final class DialogViewFinder extends ViewSource {

    public final BaseDialogFragment owner;
    public final ViewSource viewHolder;

    public DialogViewFinder(BaseDialogFragment baseDialogFragment, ViewSource viewHolder) {
        this.owner = baseDialogFragment;
        this.viewHolder = viewHolder;
    }

    @Override
    public final View getViewAt(int i) {
        ViewSource viewHolder = this.viewHolder;
        if (viewHolder.hasContent()) {
            return viewHolder.getViewAt(i);
        }
        Dialog dialog = this.owner.dialog;
        if (dialog != null) {
            return dialog.findViewById(i);
        }
        // Null when the wrapped source has no content and no dialog exists.
        return null;
    }

    @Override
    public final boolean hasContent() {
        if (this.viewHolder.hasContent() || this.owner.isDialogCreated) {
            return true;
        }
        return false;
    }
}
