/*
 * Passes the clicked view's id and an action code to BeneficiaryAdapter4.handleAction. The code
 * comes from the mode given at construction.
 */
package app.core;

import android.view.View;

public final class IdClickListener implements View.OnClickListener {
    public final int mode;
    public final BeneficiaryAdapter4 listener;

    public IdClickListener(BeneficiaryAdapter4 beneficiaryAdapter4, int mode) {
        this.mode = mode;
        this.listener = beneficiaryAdapter4;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 pass their own number as the code, and mode 2 and any other mode pass 2;
        // for example, mode 7 calls handleAction(id, 2).
        switch (this.mode) {
            case 0:
                int id = view.getId();
                this.listener.handleAction(id, 0);
                return;
            case 1:
                int id2 = view.getId();
                this.listener.handleAction(id2, 1);
                return;
            case 2:
                int id3 = view.getId();
                this.listener.handleAction(id3, 2);
                return;
            default:
                int id4 = view.getId();
                this.listener.handleAction(id4, 2);
                return;
        }
    }
}
