package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/**
 * One listener serves four actions chosen by context: 0 and 2 start an action, 1 toggles the
 * balance display, and any other value shows account details.
 */
public final class ClickListener implements View.OnClickListener {
    // Selects which action this listener performs
    public final int context;
    public final AccountSliderAdapter apiService;
    public final int cursor;

    /**
     * The argument order differs from the field order: position is the row position and action selects the
     * action.
     */
    public ClickListener(AccountSliderAdapter accountSliderAdapter, int position, int action) {
        this.context = action;
        this.apiService = accountSliderAdapter;
        this.cursor = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int position = this.cursor;
        AccountSliderAdapter adapter = this.apiService;
        switch (this.context) {
            case 0: {
                String current = GlobalState.text;
                adapter.pendingIndex = position;
                // The view id indexes accountList and balanceHidden, while pendingIndex
                // indexes the per-row view arrays.
                int id = view.getId();
                try {
                    String key = StringUtil.process(adapter.accountList.get(id).toString());
                    adapter.accountAlias = StringUtil.asText((adapter.selectionMap = (JsonObject) adapter.accountCache.parse(key)).get(Keys.mainField));
                    adapter.fetchAccounts(ActionCodes.primaryCodes[0]);
                } catch (Exception e) {}
                return;
            }
            case 1: {
                // Toggles the balance display of the tapped account
                String current = GlobalState.text;
                adapter.pendingIndex = position;
                int id = view.getId();
                boolean[] balanceVisible = adapter.balanceHidden;
                boolean shown;
                boolean[] flagValues;
                boolean hiddenFlag;
                try {
                    String key = StringUtil.process(adapter.accountList.get(id).toString());
                    adapter.selectionMap = (JsonObject) adapter.accountCache.parse(key);
                    // Everything that can throw is read before any view changes, so a failure
                    // returns with the UI untouched.
                    shown = balanceVisible[id];
                    flagValues = Keys.flagValues;
                    hiddenFlag = flagValues[0];
                } catch (Exception e) {
                    return;
                }
                TextView[] balanceViews = adapter.accountNoTexts;
                TextView[] maskedViews = adapter.aliasTexts;
                Context appContext = adapter.hostActivity;
                ImageView[] eyeIcons = adapter.hideBalanceIcons;
                try {
                    // If the stored flag equals flagValues[0], the balance text is written
                    // directly and the flag becomes flagValues[1]; otherwise checkSelectedAccount is
                    // called.
                    if (shown == hiddenFlag) {
                        eyeIcons[adapter.pendingIndex].setImageResource(R.drawable.eyeaccclose);
                        adapter.currencyTexts[adapter.pendingIndex].setText(StringUtil.process(adapter.balanceValue));
                        adapter.accountBalanceTexts[adapter.pendingIndex]
                                .setText(appContext.getResources().getString(R.string.emptyBal)
                                + StringDecoder.decode(-14551133888193L) + adapter.balanceValue);
                        // Both branches hide the mask and show the balance.
                        maskedViews[adapter.pendingIndex].setVisibility(View.GONE);
                        balanceViews[adapter.pendingIndex].setVisibility(View.VISIBLE);
                        boolean toggled = flagValues[1];
                        balanceVisible[adapter.pendingIndex] = toggled;
                    } else {
                        eyeIcons[adapter.pendingIndex].setImageResource(R.drawable.eyeaccclose);
                        maskedViews[adapter.pendingIndex].setVisibility(View.GONE);
                        balanceViews[adapter.pendingIndex].setVisibility(View.VISIBLE);
                        adapter.checkSelectedAccount();
                    }
                    // This runs after either branch, so the summary uses adapter.balanceValue as it
                    // stands at this point.
                    adapter.blockedLayouts[adapter.pendingIndex].setVisibility(View.GONE);
                    adapter.blockedAmountTexts[adapter.pendingIndex]
                            .setText(appContext.getResources().getString(R.string.emptyBal)
                            + StringDecoder.decode(-14559723822785L) + adapter.balanceValue);
                } catch (Exception e) {}
                return;
            }
            case 2: {
                String current = GlobalState.text;
                adapter.pendingIndex = position;
                int id = view.getId();
                try {
                    String key = StringUtil.process(adapter.accountList.get(id).toString());
                    adapter.accountAlias = StringUtil.asText((adapter.selectionMap = (JsonObject) adapter.accountCache.parse(key)).get(Keys.mainField));
                    adapter.fetchAccounts(ActionCodes.secondaryCodes[0]);
                } catch (Exception e) {}
                return;
            }
            default: {
                String current = GlobalState.text;
                adapter.pendingIndex = position;
                // Four detail lines are filled from mainField, secondField, thirdField and
                // fourthField, in that order.
                String[] details = new String[4];
                int id = view.getId();
                Activity activity = adapter.hostActivity;
                try {
                    String key = StringUtil.process(adapter.accountList.get(id).toString());
                    details[0] = StringUtil.asText((adapter.selectionMap = (JsonObject) adapter.accountCache.parse(key)).get(Keys.mainField));
                    details[1] = StringUtil.asText(adapter.selectionMap.get(Keys.secondField));
                    details[2] = StringUtil.asText(adapter.selectionMap.get(Keys.thirdField));
                    details[3] = StringUtil.asText(adapter.selectionMap.get(Keys.fourthField));
                    DialogUtils.shareAccount(activity, DialogUtils.buildShareMessage(details, activity));
                } catch (Exception e) {
                    String[] fallback = DialogUtils.encodedStringArray;
                    try {
                        String text = GlobalState.text;
                    } catch (Exception e1) {}
                }
                return;
            }
        }
    }
}
