/*
 * Handles a click on one entry of an OptionsPanel by finding the Option stored at a fixed position
 * in the owner's options list and passing that option's key and value to the owner's applyOption.
 */
package app.core;

import android.view.View;

import java.util.ArrayList;

public final class ItemClickListener2 implements View.OnClickListener {
    public final int mode;
    public final OptionsPanel owner;
    /**
     * The index is looked up in owner.options only when clicked, so the option applied is
     * whichever sits there at that moment.
     */
    public final int position;

    public ItemClickListener2(OptionsPanel owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    // Both modes apply the clicked option's key and value to the owner.
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.applyOption(((Option) this.owner.options.get(this.position)).key, ((Option) this.owner.options.get(this.position)).value);
                return;
            // Any mode other than 0 takes this branch.
            default:
                this.owner.applyOption(((Option) this.owner.options.get(this.position)).key, ((Option) this.owner.options.get(this.position)).value);
                return;
        }
    }
}
