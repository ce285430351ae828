package app.core;

import android.view.View;
import android.widget.Button;

import com.jalretix.gblkenya.ui.R;

/**
 * Binding of the common button row (btnLay) that forms include: its submit button btnSub, which
 * screens also reach as button.
 */
public final class ButtonLayoutBinding {
    public final View root;
    public final Button btnSub;
    public final Button button;

    private ButtonLayoutBinding(View root, Button btnSub) {
        this.root = root;
        this.btnSub = btnSub;
        this.button = btnSub;
    }

    public static ButtonLayoutBinding bind(View root) {
        Button btnSub = ViewBinder.findChildViewById(root, R.id.btnSub);
        if (btnSub == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnSub));
        }
        return new ButtonLayoutBinding(root, btnSub);
    }
}
