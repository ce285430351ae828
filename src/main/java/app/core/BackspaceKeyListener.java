/*
 * One key listener serves five screens. The kind chosen at construction decides how target is cast
 * and what a backspace (KEYCODE_DEL) resets. Kind 0 only resets a counter on a TextInputWatcher.
 * Kinds 1 and 2 clear beneficiary inputs and reset the meter dropdown on the add and edit
 * electricity forms. Kind 3, and any other kind, clear account inputs and re-run
 * FormFieldHelper.watchFields on the international and other-bank edit forms.
 * ResourceKeys.flags[1] is read on every backspace to choose which inputs are cleared. Every path
 * returns false, so the key event is never consumed.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.billers.ElectricityPayAddBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.editben.bpay.ElectricityPayEditBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.editben.ft.intrbank.InternationalBankEditBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.editben.ft.othbank.OtherBankEditBeneficiary;

public final class BackspaceKeyListener implements View.OnKeyListener {
    /**
     * Selects the branch in onKey. Values 0, 1, 2 and 3 map to their own target types, and any
     * other value falls to the other-bank branch. The target must be of the matching type.
     */
    public final int kind;
    public final Object target;

    public BackspaceKeyListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The key action is not checked, so a backspace runs its branch for both the down and the up
     * event. Returning false lets the view still apply the deletion.
     */
    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                // Backspace resets the watcher's linesCount to 1; other keys leave it unchanged.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    ((TextInputWatcher) this.target).linesCount = 1;
                    return false;
                }
                return false;
            case 1:
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    boolean flagEnabled = ResourceKeys.flags[1];
                    // The cast sits outside the try, so a target that is not this form throws
                    // ClassCastException to the caller instead of being dropped.
                    ElectricityPayAddBeneficiary electricityPayAddBeneficiary = (ElectricityPayAddBeneficiary) this.target;
                    try {
                        // With the flag set, the mobile number, name and nickname inputs go to
                        // clearTextsAndFocusFirst; otherwise only the name input does.
                        if (flagEnabled) {
                            InputFields.clearTextsAndFocusFirst(new TextInputEditText[]{electricityPayAddBeneficiary.mobileNoInput, electricityPayAddBeneficiary.benNameInput, electricityPayAddBeneficiary.nickNameInput});
                            electricityPayAddBeneficiary.meterNoDropdown.setText(StringDecoder.decodeString(-230502089531073L));
                        } else {
                            InputFields.clearTextsAndFocusFirst(new TextInputEditText[]{electricityPayAddBeneficiary.benNameInput});
                            electricityPayAddBeneficiary.meterNoDropdown.setText(StringDecoder.decodeString(-230506384498369L));
                        }
                        // The hint and the drawables are reset whichever branch ran. Passing
                        // resource id 0 for every side removes all four drawables.
                        electricityPayAddBeneficiary.meterNoDropdown.setHint(StringDecoder.decodeString(-230510679465665L));
                        electricityPayAddBeneficiary.meterNoDropdown.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } catch (Exception e) {
                    }
                    return false;
                }
                return false;
            case 2:
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    boolean flagEnabled = ResourceKeys.flags[1];
                    ElectricityPayEditBeneficiary electricityPayEditBeneficiary = (ElectricityPayEditBeneficiary) this.target;
                    try {
                        if (flagEnabled) {
                            InputFields.clearTextsAndFocusFirst(new TextInputEditText[]{electricityPayEditBeneficiary.mobileNoInput, electricityPayEditBeneficiary.benNameInput, electricityPayEditBeneficiary.nickNameInput});
                            electricityPayEditBeneficiary.meterNoDropdown.setText(StringDecoder.decodeString(-233766264676033L));
                        } else {
                            InputFields.clearTextsAndFocusFirst(new TextInputEditText[]{electricityPayEditBeneficiary.benNameInput});
                            electricityPayEditBeneficiary.meterNoDropdown.setText(StringDecoder.decodeString(-233770559643329L));
                        }
                        electricityPayEditBeneficiary.meterNoDropdown.setHint(StringDecoder.decodeString(-233774854610625L));
                        // The edit form removes its drawables with null Drawables instead of
                        // resource id 0; both clear all four sides.
                        electricityPayEditBeneficiary.meterNoDropdown.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } catch (Exception e2) {
                    }
                    return false;
                }
                return false;
            case 3:
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    boolean flagEnabled = ResourceKeys.flags[1];
                    InternationalBankEditBeneficiary internationalBankEditBeneficiary = (InternationalBankEditBeneficiary) this.target;
                    try {
                        if (flagEnabled) {
                            InputFields.clearTextsAndFocusFirst(new TextInputEditText[]{internationalBankEditBeneficiary.sourceAccountEditText, internationalBankEditBeneficiary.srcDetailsEditText});
                            // Focus is set again on the source account input after the clear, and
                            // only in the flagged branch.
                            FocusHelper.focusInput(internationalBankEditBeneficiary.sourceAccountEditText);
                        } else {
                            InputFields.clearTextsAndFocusFirst(new TextInputEditText[]{internationalBankEditBeneficiary.beneficiaryAccountNumberEditText, internationalBankEditBeneficiary.srcDetailsEditText});
                        }
                        // Runs after either branch, handing both account inputs, networkLabel and
                        // the screen itself to FormFieldHelper.watchFields.
                        FormFieldHelper.watchFields(new TextInputEditText[]{internationalBankEditBeneficiary.sourceAccountEditText, internationalBankEditBeneficiary.beneficiaryAccountNumberEditText}, null, internationalBankEditBeneficiary.networkLabel, internationalBankEditBeneficiary);
                    } catch (Exception e3) {
                    }
                    return false;
                }
                return false;
            // Reached for kind 4 and for any value outside 0–3, including negative values.
            default:
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    boolean flagEnabled = ResourceKeys.flags[1];
                    OtherBankEditBeneficiary otherBankEditBeneficiary = (OtherBankEditBeneficiary) this.target;
                    try {
                        if (flagEnabled) {
                            InputFields.clearTextsAndFocusFirst(new TextInputEditText[]{otherBankEditBeneficiary.benAccNoEdit, otherBankEditBeneficiary.mobileNoEdit});
                            FocusHelper.focusInput(otherBankEditBeneficiary.benAccNoEdit);
                        } else {
                            InputFields.clearTextsAndFocusFirst(new TextInputEditText[]{otherBankEditBeneficiary.nickNameEdit, otherBankEditBeneficiary.mobileNoEdit});
                        }
                        FormFieldHelper.watchFields(new TextInputEditText[]{otherBankEditBeneficiary.benAccNoEdit, otherBankEditBeneficiary.nickNameEdit}, null, otherBankEditBeneficiary.submitButton, otherBankEditBeneficiary);
                    } catch (Exception e4) {
                    }
                    return false;
                }
                return false;
        }
    }
}
