package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/**
 * The prompt that PinConfirmDialog shows while it reads a finger: its title and message, and a
 * close icon. ActionCallback (kind 6) dismisses it when the reading ends.
 */
public final class FingerprintPromptDialog extends Dialog {

    public FingerprintPromptDialog(String title, String subtitle, String id, String key, String action, Activity activity) {
        super(activity);
        setContentView(R.layout.fplogindilaoglay);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        ((TextView) findViewById(R.id.comDialogTitle)).setText(title);
        ((TextView) findViewById(R.id.tvFpMsg)).setText(subtitle);
        // Closing the prompt also stops the fingerprint reading.
        findViewById(R.id.closeImage).setOnClickListener(v -> {
            dismiss();
            if (PinConfirmDialog.fingerprintAuth != null) {
                PinConfirmDialog.fingerprintAuth.cancelAuthentication();
            }
        });
    }
}
