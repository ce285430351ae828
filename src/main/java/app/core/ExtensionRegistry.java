package app.core;

import android.view.View;
import android.widget.ImageView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;
import com.jalretix.postlogin.mb.pdefault.chMpin.ChangeMPinNew;

/**
 * Click handler for the eye icons on the change-MPIN screen: index 0 is the current MPIN, 1 the
 * new one and 2 the confirmation. A click shows or masks the field's digits and swaps the icon;
 * an empty field asks for the PIN instead.
 */
public final class ExtensionRegistry implements View.OnClickListener {

    public final ChangeMPinNew screen;
    public final int index;

    public ExtensionRegistry(ChangeMPinNew screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        PinView field;
        boolean[] showActual;
        ImageView icon;
        if (index == 0) {
            field = screen.currentPinView;
            showActual = screen.showActualCurrent;
            icon = screen.currentToggleIcon;
        } else if (index == 1) {
            field = screen.newPinView;
            showActual = screen.showActualNew;
            icon = screen.newToggleIcon;
        } else {
            field = screen.confirmPinView;
            showActual = screen.showActualConfirm;
            icon = screen.confirmToggleIcon;
        }
        try {
            if (field.getText() == null || field.getText().toString().trim().isEmpty()) {
                DialogUtils.showMessage(screen, screen.getResources().getString(R.string.enterpin));
                return;
            }
            showActual[0] = !showActual[0];
            field.setShowActualText(showActual[0]);
            icon.setImageResource(showActual[0] ? R.drawable.redeyeopen : R.drawable.redeyeclose);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
