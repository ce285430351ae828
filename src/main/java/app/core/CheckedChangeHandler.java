/*
 * Routes each checked-state change from a compound button to one of ten behaviours chosen by kind,
 * and target holds the screen, list row or widget that behaviour acts on. The caller must pair
 * each kind with the target type its branch expects. Each branch casts target without checking, so
 * a mismatch throws ClassCastException on the first toggle. Kinds 1 to 4 work on list rows: they
 * read the row's adapter position, pass a one-shot flag on the holder or adapter, then update
 * labels and call into the adapter or its static helpers. The remaining kinds mostly toggle views
 * or store a field on the target.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.more.fd.FixedDeposit;
import com.jalretix.postlogin.mb.settings.fp.FingerPrintEnableDisable;
import com.jalretix.postlogin.mb.settings.fp.FingerPrintMenus;
import com.jalretix.postlogin.mb.theme.ThemeSettingActivity;

import static app.core.ActionTables.actionCodes;
import static app.core.ActionTables.encodedTable041;
import static app.core.ActionTables.encodedTable047;
import static app.core.ActionTables.encodedTable048;
import static app.core.ActionTables.encodedTable060;
import static app.core.DecodedTables.decodedTable14;
import static app.core.DecodedTables.decodedTable22;
import static app.core.MenuCodes.encodedStrings11;
import static app.core.MenuCodes.encodedStrings34;
import static app.core.MenuCodes.encodedStrings38;
import static app.core.MenuCodes.encodedStrings39;
import static app.core.ResourceKeys.altValues;
import static app.core.ResourceKeys.booleanValues;
import static app.core.ResourceKeys.extraKeys;
import static app.core.ResourceKeys.lookupKey;
import static app.core.ResourceKeys.prefKey;
import static app.core.ResourceKeys.prefKey2;
import static app.core.ResourceKeys.stringValues;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged. Values 0 to 8 have their own cases, and any other
     * value, negative ones included, falls to the theme-setting branch.
     */
    public final int kind;
    /**
     * Object the selected branch acts on; its runtime type must match kind, for example kind 7
     * needs a FixedDeposit and kind 5 a SwitchCompat.
     */
    public final Object target;

    public CheckedChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                // Kind 0: the sheet's confirm button enabled state follows isChecked directly.
                TermsBottomSheet sheet = (TermsBottomSheet) target;
                FormFieldHelper.setButtonEnabled(sheet.confirmButton, isChecked);
                break;
            case 1: {
                String encrypted;
                LimitsViewHolder2 limitHolder = (LimitsViewHolder2) target;
                int position = limitHolder.getAdapterPosition();
                // Position -1 is RecyclerView.NO_POSITION, which is returned while the holder is
                // not bound to an item. Skipping in that case keeps updateLimit from getting an
                // invalid index. isActive must also be set, so a change arriving while it is off
                // is ignored.
                if (position != -1 && limitHolder.isActive) {
                    // isActive gets booleanValues[1] before the update runs, so the gate's next
                    // state is that constant and not the outcome of updateLimit.
                    limitHolder.isActive = booleanValues[1];
                    // The edit label is usable only while this limit switch is on.
                    limitHolder.editLabel.setEnabled(isChecked);
                    LimitsAdapter adapter = limitHolder.adapter4;
                    try {
                        // Both branches set payload and requestSender to the same values. Only
                        // valueData and the label's text and colour differ with the new state.
                        if (isChecked) {
                            adapter.valueData = stringValues[0];
                            adapter.payload = stringValues[0];
                            adapter.requestSender = stringValues[1];
                            limitHolder.enableDisableLabel.setText(
                                    adapter.activity.getResources().getString(R.string.enablelimit));
                            limitHolder.enableDisableLabel.setTextColor(adapter.activity.getColor(R.color.textbluClr));
                        } else {
                            adapter.valueData = stringValues[1];
                            adapter.payload = stringValues[0];
                            adapter.requestSender = stringValues[1];
                            limitHolder.enableDisableLabel.setText(
                                    adapter.activity.getResources().getString(R.string.disablelimit));
                            limitHolder.enableDisableLabel.setTextColor(adapter.activity.getColor(R.color.redClr));

                        }
                        // The decoded string is fixed and does not depend on the switch state;
                        // updateLimit receives it with the row position.
                        encrypted = StringDecoder.decode(-13120909778625L);
                        limitHolder.updateLimit(booleanValues[1], encrypted, position);
                    } catch (Exception e2) {
                        throw new RuntimeException(e2);
                    }
                }
                break;
            }

            case 2: {
                String encrypted ;
                LimitsViewHolder limitHolder = (LimitsViewHolder) target;
                int position = limitHolder.getAdapterPosition();
                // Same gate as kind 1, using initialized and NO_POSITION (-1).
                if (position != -1 && limitHolder.initialized) {
                    limitHolder.initialized = booleanValues[1];
                    limitHolder.editView.setEnabled(isChecked);
                    LimitsRowAdapter adapter = limitHolder.holder;
                    try {
                        // Only minAmount changes with the state here. Unlike kind 1, no payload or
                        // sender fields are written.
                        if (isChecked) {
                            adapter.minAmount = stringValues[0];
                            limitHolder.enableDisableView.setText(
                                    adapter.activity.getResources().getString(R.string.enablelimit));
                            limitHolder.enableDisableView.setTextColor(adapter.activity.getColor(R.color.textbluClr));
                        } else {
                            adapter.minAmount = stringValues[1];
                            limitHolder.enableDisableView.setText(
                                    adapter.activity.getResources().getString(R.string.disablelimit));
                            limitHolder.enableDisableView.setTextColor(adapter.activity.getColor(R.color.redClr));

                        }
                        // Kind 2 passes its own fixed decoded string to updateLimit, distinct from
                        // the one kind 1 uses.
                        encrypted = StringDecoder.decode(-13215399059137L);
                        limitHolder.updateLimit(booleanValues[1], encrypted, position);
                    } catch (Exception e2) {
                        throw new RuntimeException(e2);
                    }
                }
                break;
            }
            case 3: {
                String str;
                ToggleRowHolder holder = (ToggleRowHolder) target;
                SettingsMenuAdapter adapter = holder.adapter;
                // touched (set when the user touches the switch) works as a gate: it must be set
                // for this change to be handled, and it is cleared before the handling starts.
                if (adapter.touched) {
                    adapter.touched = booleanValues[1];
                    int pos = holder.getAdapterPosition();
                    ToggleButton toggleButton = holder.toggle;
                    SettingsMenuAdapter menuAdapter = holder.adapter;
                    // The item's hint selects the action. Each comparison ignores case, and the
                    // first matching label wins, so a hint equal to two labels takes the earlier
                    // branch.
                    if (isChecked) {
                        // The first two labels share one path. With an enrolled fingerprint, the
                        // change goes to applyMenuChange with stringValues[0]. Otherwise the
                        // toggle is set back to false and a not-registered dialog shows.
                        if (menuAdapter.items.get(pos).hint.equalsIgnoreCase(encodedStrings38[8])
                                || menuAdapter.items.get(pos).hint.equalsIgnoreCase(encodedStrings39[0])) {

                            if (DialogUtils.hasEnrolledFingerprint((Activity) menuAdapter.context)) {
                                str = StringDecoder.decode(-13846759251649L);
                                SettingsMenuAdapter.applyMenuChange(menuAdapter, encodedTable047[0], str, stringValues[0]);
                            } else {
                                // If this handler listens on toggleButton, setChecked here
                                // triggers a nested onCheckedChanged, which then sees the touched
                                // value written above.
                                toggleButton.setChecked(false);
                                DialogUtils.showNotRegisteredDialog((Activity) menuAdapter.context);
                            }
                        } else if (menuAdapter.items.get(pos).hint.equalsIgnoreCase(encodedStrings39[1])) {
                            // For the encodedStrings39[1] item, fingerprint auth starts only when
                            // the preference stored under MenuLoader.getPrimaryValue() is true.
                            // Otherwise an error text shows and the toggle gets booleanValues[1].
                            String restoredString1 = MenuLoader.getPrimaryValue();
                            if (DialogUtils.getBooleanPref((Activity) menuAdapter.context, restoredString1)) {
                                if (DialogUtils.hasEnrolledFingerprint((Activity) menuAdapter.context)) {
                                    // The hosting context must be a FingerPrintMenus activity on
                                    // this path; any other host makes the cast throw.
                                    FingerPrintMenus activity = (FingerPrintMenus) (Activity) menuAdapter.context;
                                    try {
                                        // Title and hint come from the activity's own menuRows at
                                        // pos, so that list must line up index for index with the
                                        // adapter's items.
                                        activity.fpMessage = ((ListItem) activity.menuRows.get(pos)).title;
                                        activity.promptText = ((ListItem) activity.menuRows.get(pos)).hint;
                                        activity.menuLabels = encodedStrings39;
                                        // fpMode follows promptText: label 0 gives
                                        // encodedTable047[0] and label 1 gives encodedTable048[0].
                                        // Any other prompt leaves fpMode as it was.
                                        if (activity.promptText.equalsIgnoreCase(activity.menuLabels[0])) {
                                            activity.fpMode = encodedTable047[0];
                                        } else if (activity.promptText
                                                .equalsIgnoreCase(activity.menuLabels[1])) {
                                            activity.fpMode = encodedTable048[0];
                                        }
                                        // Exceptions from the row lookups or initFpAuth are
                                        // discarded, so a failure here ends the branch with no
                                        // message.
                                        activity.initFpAuth(toggleButton, booleanValues[1]);
                                    } catch (Exception e) {
                                    }
                                }
                            } else {
                                str = ((Activity) menuAdapter.context).getResources().getString(R.string.trxFpEnbErr);
                                DialogUtils.showTypefaceText((Activity) menuAdapter.context, str);
                                toggleButton.setChecked(booleanValues[1]);
                            }
                        } else if (menuAdapter.items.get(pos).hint.equalsIgnoreCase(encodedStrings34[1])) {
                            // This item behaves the same on check and uncheck: the coming-soon
                            // dialog shows and the toggle is set to booleanValues[1].
                            DialogUtils.showComingSoon((Activity) menuAdapter.context);
                            toggleButton.setChecked(booleanValues[1]);
                        } else if (menuAdapter.items.get(pos).hint.equalsIgnoreCase(encodedStrings34[2])) {
                            // Checking the encodedStrings34[2] item always applies actionCodes[0]
                            // with stringValues[0]. Unchecking applies it with stringValues[1],
                            // and only while the prefKey2 preference is true.
                            SettingsMenuAdapter.applyMenuChange(menuAdapter, actionCodes[0], decodedTable22[5], stringValues[0]);
                        }
                    } else if (menuAdapter.items.get(pos).hint.equalsIgnoreCase(encodedStrings38[8]) || menuAdapter.items.get(
                            pos).hint.equalsIgnoreCase(encodedStrings39[0])) {
                        // On uncheck, the fingerprint items send stringValues[1], the opposite of
                        // the check path. They send it only while the preference under
                        // MenuLoader.getPrimaryValue() is true; when it is false, nothing is sent.
                        String restoredString2 = MenuLoader.getPrimaryValue();
                        if (DialogUtils.getBooleanPref((Activity) menuAdapter.context, restoredString2)) {
                            str = StringDecoder.decode(-13851054218945L);
                            SettingsMenuAdapter.applyMenuChange(menuAdapter, encodedTable047[0], str, stringValues[1]);
                        }
                    } else if (menuAdapter.items.get(pos).hint
                            .equalsIgnoreCase(encodedStrings39[1])) {
                        // This item reads prefKey directly rather than going through
                        // MenuLoader.getPrimaryValue(). It sends encodedTable048[0] with
                        // stringValues[1].
                        String restoredString3 = prefKey;
                        if (DialogUtils.getBooleanPref((Activity) menuAdapter.context, restoredString3)) {
                            str = StringDecoder.decode(-13855349186241L);
                            SettingsMenuAdapter.applyMenuChange(
                                    menuAdapter,
                                    encodedTable048[0],
                                    str,
                                    stringValues[1]);
                        }
                    } else if (menuAdapter.items.get(pos).hint.equalsIgnoreCase(encodedStrings34[1])) {
                        DialogUtils.showComingSoon((Activity) menuAdapter.context);
                        toggleButton.setChecked(booleanValues[1]);
                    } else if (menuAdapter.items.get(pos).hint.equalsIgnoreCase(encodedStrings34[2])) {
                        String restoredString4 = prefKey2;
                        if (DialogUtils.getBooleanPref((Activity) menuAdapter.context, restoredString4)) {
                            SettingsMenuAdapter.applyMenuChange(menuAdapter, actionCodes[0], decodedTable22[5], stringValues[1]);
                        }
                    }
                }
                break;
            }
            case 4:
                ServiceMenuHolder serviceHolder = (ServiceMenuHolder) target;
                SwitchRowController controller = serviceHolder.adapter3;
                // enabled (set when the user touches the switch) gates this branch the same way as above.
                if (controller.enabled) {
                    controller.enabled = booleanValues[1];
                    int position = serviceHolder.getAdapterPosition();
                    SwitchRowController rowController = serviceHolder.adapter3;
                    // The hint labels pick the action again, compared ignoring case.
                    if (isChecked) {
                        if (rowController.items.get(position).hint.equalsIgnoreCase(encodedStrings38[6])) {
                            // Checking the encodedStrings38[6] item opens fingerprint settings
                            // with booleanValues[0]. Unchecking opens them with booleanValues[1],
                            // and only while the preference under MenuLoader.getPrimaryValue() is
                            // true.
                            ActivityNavigator.startFingerPrintSettings(
                                    rowController.activity, booleanValues[0]);
                        } else if (rowController.items.get(position).hint.equalsIgnoreCase(
                                encodedStrings38[2])) {
                            // The encodedStrings38[2] item submits encodedTable041[0] with
                            // altValues[1] when checked and altValues[0] when unchecked.
                            SwitchRowController.submitValue(rowController, encodedTable041[0], altValues[1]);
                        } else if (rowController.items.get(position).hint.equalsIgnoreCase(
                                encodedStrings38[5])) {
                            // no action for this item
                        } else if (rowController.items.get(position).hint.equalsIgnoreCase(
                                encodedStrings11[0])) {
                            // Checking the terms item submits nothing. It opens a terms dialog
                            // built from the row title, decodedTable14[5], a fixed decoded string,
                            // and the activity extra under extraKeys[1] passed through
                            // ParseUtils.nullToEmpty.
                            TermsDialogs.showTermsDialog(
                                    rowController.activity,
                                    rowController.items.get(position).title,
                                    decodedTable14[5],
                                    StringDecoder.decode(-13889708924609L),
                                    ParseUtils.nullToEmpty(
                                            DialogUtils.getExtraString(rowController.activity, extraKeys[1])));
                        }

                    } else if (rowController.items.get(position).hint.equalsIgnoreCase(
                            encodedStrings38[6])) {
                        String restoredString5 = MenuLoader.getPrimaryValue();
                        if (DialogUtils.getBooleanPref(rowController.activity, restoredString5)) {
                            ActivityNavigator.startFingerPrintSettings(
                                    rowController.activity,
                                    booleanValues[1]);
                        }
                    } else if (rowController.items.get(position).hint.equalsIgnoreCase(
                            encodedStrings38[2])) {
                        SwitchRowController.submitValue(rowController, encodedTable041[0], altValues[0]);
                    } else if (rowController.items.get(position).hint.equalsIgnoreCase(
                            encodedStrings38[5])) {
                        // no action for this item
                    } else if (rowController.items.get(position).hint.equalsIgnoreCase(
                            encodedStrings11[0])) {
                        // Unchecking the terms item submits a value only when the e-commerce
                        // flag (MoreServiceMenus stores it) is on.
                        String restoredString6 = ResourceKeys.ecommerceKey;
                        if (DialogUtils.getBooleanPref(rowController.activity, restoredString6)) {
                            // Only the uncheck path reaches submitValue for this item, with
                            // encodedTable060[1] and stringValues[1].
                            SwitchRowController.submitValue(rowController, encodedTable060[1], stringValues[1]);
                        }
                    }
                }
                break;
            case 5:
                // Kind 5 copies the new state onto a SwitchCompat: booleanValues[0] when checked,
                // booleanValues[1] when not.
                SwitchCompat compat = (SwitchCompat) target;
                try {
                    if (isChecked) {
                        compat.setChecked(booleanValues[0]);
                    } else {
                        compat.setChecked(booleanValues[1]);
                    }
                } catch (Exception e3) {
                    String[] table = DialogUtils.stringTable;
                    try {
                        String em = AppKeys.primaryKey;
                    } catch (Exception e) {
                    }
                }
                break;
            case 6:
                FingerPrintEnableDisable disable = (FingerPrintEnableDisable) target;
                // termsCheckBox is cleared on every change to this switch, whichever way it goes.
                disable.termsCheckBox.setChecked(false);
                try {
                    if (isChecked) {
                        // When fingerprintEnabled is already set, the disable message shows and
                        // submit gets booleanValues[1]. Otherwise, with an enrolled fingerprint,
                        // the switch stays on, the enable message shows and submit gets
                        // booleanValues[0]. Without one, the switch is turned off and the
                        // not-registered dialog shows.
                        if (disable.fingerprintEnabled) {
                            disable.fpMessageText.setText(
                                    disable.getResources().getString(R.string.fpDisableMsg));
                            disable.buttonsLayout.setVisibility(View.VISIBLE);
                            FormFieldHelper.setButtonEnabled(disable.submitButton, booleanValues[1]);
                        } else if (DialogUtils.hasEnrolledFingerprint(disable.activity)) {
                            // setChecked with the value the switch already holds raises no
                            // listener callback, so this line causes no nested change.
                            disable.fpToggleSwitch.setChecked(true);
                            disable.fpMessageText.setText(
                                    disable.getResources().getString(R.string.fpEnableMsg));
                            disable.buttonsLayout.setVisibility(View.VISIBLE);
                            FormFieldHelper.setButtonEnabled(disable.submitButton, booleanValues[0]);
                        } else {
                            // If this handler listens on fpToggleSwitch, switching it off here
                            // fires a nested change that runs the unchecked path below.
                            disable.fpToggleSwitch.setChecked(false);
                            disable.fpMessageText.setText(
                                    disable.getResources().getString(R.string.fpEnableMsg));
                            DialogUtils.showNotRegisteredDialog(disable.activity);
                            disable.buttonsLayout.setVisibility(View.VISIBLE);
                            FormFieldHelper.setButtonEnabled(disable.submitButton, booleanValues[1]);
                        }
                    } else {
                        // submitButton first gets booleanValues[1], and the branch below may
                        // overwrite that. The buttons layout is hidden only when fingerprint is
                        // not already enabled.
                        FormFieldHelper.setButtonEnabled(disable.submitButton, booleanValues[1]);
                        if (disable.fingerprintEnabled) {
                            disable.fpMessageText.setText(
                                    disable.getResources().getString(R.string.fpDisableMsg));
                            disable.buttonsLayout.setVisibility(View.VISIBLE);
                            FormFieldHelper.setButtonEnabled(disable.submitButton, booleanValues[0]);
                        } else {
                            disable.fpMessageText.setText(
                                    disable.getResources().getString(R.string.fpEnableMsg));
                            disable.buttonsLayout.setVisibility(View.GONE);
                            FormFieldHelper.setButtonEnabled(disable.submitButton, booleanValues[1]);
                        }
                    }
                } catch (Exception e4) {
                }
                break;
            case 7:
                FixedDeposit deposit = (FixedDeposit) target;
                // Kind 7 only stores stringValues[0] or stringValues[1] in paymentCodeAlt; no view
                // changes.
                if (isChecked) {
                    deposit.paymentCodeAlt = ResourceKeys.stringValues[0];
                } else {
                    deposit.paymentCodeAlt = ResourceKeys.stringValues[1];
                }
                break;
            case 8:
                LimitEditSheet sheet2 = (LimitEditSheet) target;
                // Kind 8 keeps limitSwitch, both amount inputs and the label in step with the new
                // state. The inputs are editable only while the switch is on.
                if (isChecked) {
                    sheet2.limitSwitch.setChecked(true);
                    sheet2.dailyAmountInput.setEnabled(true);
                    sheet2.singleAmountInput.setEnabled(true);
                    sheet2.enableLabel.setText(
                            sheet2.activity.getResources().getString(R.string.enablelimit));
                    sheet2.enableLabel.setTextColor(sheet2.activity.getColor(R.color.textbluClr));
                } else {
                    sheet2.enableLabel.setText(
                            sheet2.activity.getResources().getString(R.string.disablelimit));
                    sheet2.enableLabel.setTextColor(sheet2.activity.getColor(R.color.redClr));
                    sheet2.limitSwitch.setChecked(false);
                    sheet2.dailyAmountInput.setEnabled(false);
                    sheet2.singleAmountInput.setEnabled(false);
                }
                break;
            default:
                ThemeSettingActivity themeActivity = (ThemeSettingActivity) target;
                // lightTheme takes booleanValues[0] when checked and booleanValues[1] otherwise.
                // setThemeChecked is then called with the activity's current redChecked and
                // blackChecked.
                if (isChecked) {
                    themeActivity.lightTheme = booleanValues[0];
                } else {
                    themeActivity.lightTheme = booleanValues[1];
                }
                themeActivity.setThemeChecked(themeActivity.redChecked, themeActivity.blackChecked);
                break;
        }
    }
}
