/*
 * Handles clicks in the PIN bottom sheet, with mode selecting the action. Modes 0 and 1 dismiss
 * the sheet. Mode 2 reads the trimmed PIN, validates it and, when it passes, hands the processed
 * PIN to the dialog's pin listener. Any other mode toggles whether the PIN field shows its actual
 * text and relabels the toggle. In mode 2 and above an exception is caught and the click just
 * returns. The dialog's pinLabel and stateFlags are the state this listener writes.
 */
package app.core;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.jalretix.application.InternalHostActivity;
import com.jalretix.gblkenya.ui.R;

public final class PinFormClickListener implements View.OnClickListener {
    public final int mode;
    public final TPinBottomSheetDialog owner;

    public PinFormClickListener(TPinBottomSheetDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TPinBottomSheetDialog dialog = this.owner;
        switch (mode) {
            case 0:
                dialog.dismissSheet();
                return;
            case 1:
                dialog.dismissSheet();
                return;
            case 2:
                try {
                    // The PIN is stored on the dialog before validation, so pinLabel holds the
                    // latest entry even when validation fails.
                    dialog.pinLabel = dialog.pinView.getText().toString().trim();
                    SessionGuard.track(dialog.getPinLength());
                    // validateFields takes parallel arrays with one slot per field. Here there is
                    // only the PIN, with its label, the two limits from ConfigTables and two flags
                    // from ResourceKeys.
                    String[] fieldVal = new String[]{dialog.pinLabel};
                    String[] fieldLabel = new String[]{ConfigTables.stringTable[10]};
                    int[] minLength = new int[]{ConfigTables.limitsFour[0]};
                    int[] maxLength = new int[]{ConfigTables.limitsFour[1]};
                    boolean[] required = new boolean[]{ResourceKeys.resourceFlags[1]};
                    boolean[] expected = new boolean[]{ResourceKeys.resourceFlags[1]};
                    if (FieldValidator.validateFields(fieldVal, fieldLabel, minLength, maxLength, required, expected, dialog.getPinLength())) {
                        // Only a PIN that passes validation reaches the listener, after processAud
                        // has transformed it.
                        dialog.secondQuestion.onPinEntered(InternalHostActivity.processAud(dialog.pinLabel));
                        // The PIN view is refocused the same way whether validation passes or
                        // fails.
                        InputFields.focusPinView(dialog.pinView, dialog.getPinLength());
                    } else {
                        InputFields.focusPinView(dialog.pinView, dialog.getPinLength());
                    }
                } catch (Exception e) {
                    String[] strings = DialogUtils.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
                return;
            default:
                try {
                    EditTarget editText = dialog.pinView;
                    boolean[] showFlags = dialog.stateFlags;
                    // A view with no text uses a decoded constant, so trim is never null before
                    // the empty check.
                    String trim = (editText.getText() == null ? StringDecoder.decodeString(-40686009884353L) : dialog.pinView.getText().toString().trim());
                    // An empty PIN shows the enterpin message in the securityQuestion view and
                    // returns before the show state changes.
                    if (trim.isEmpty()) {
                        String pinError = dialog.requireContext().getString(R.string.enterpin);
                        DialogUtils.showTypefaceText(dialog.securityQuestion, pinError);
                        return;
                    }
                    // stateFlags[0] is the show state. Flipping it unmasks or masks the field, and
                    // while the text is shown the toggle reads hide.
                    showFlags[0] = !showFlags[0];
                    dialog.pinView.setShowActualText(showFlags[0]);
                    dialog.showView.setText(showFlags[0] ? dialog.requireContext().getString(R.string.hide) : dialog.requireContext().getString(R.string.show));
                    TextView textView = dialog.showView;
                    // underline the show/hide toggle
                    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                } catch (Exception e) {
                    String[] strings = DialogUtils.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
                return;
        }
    }
}
