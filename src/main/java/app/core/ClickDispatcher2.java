package app.core;

import android.view.View;

/**
 * Both actionType branches close the sheet, so actionType does not change what a click does.
 */
public final class ClickDispatcher2 implements View.OnClickListener {
    public final BenDetailsBottomSheet owner;

    @Override
    public void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                this.owner.dismissSheet();
                break;
            }
            default: {
                this.owner.dismissSheet();
                break;
            }
        }
    }

    public final int actionType;
    public ClickDispatcher2(BenDetailsBottomSheet owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }
}
