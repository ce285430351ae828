package app.core;

import android.view.View;

/**
 * Click listener chosen by kind: ItemClickListener4's click of that kind (2 and 16 a card row, 4 a
 * result row, 7, 8 and 9 an OTP screen's number pad, 14 a beneficiary row).
 */
public final class NumpadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public NumpadClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        new ItemClickListener4(kind, owner).onClick(view);
    }
}
