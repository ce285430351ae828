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
public final class SliderClickListener implements View.OnClickListener {
    // Selects which action this listener performs
    public final int context;
    public final AccountSliderAdapter apiService;
    public final int cursor;

    /**
     * The argument order differs from the field order: i is the row position and i2 selects the
     * action.
     */
    public SliderClickListener(AccountSliderAdapter accountSliderAdapter, int i, int i2) {
        this.context = i2;
        this.apiService = accountSliderAdapter;
        this.cursor = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int position = this.cursor;
        AccountSliderAdapter adapter = this.apiService;
        switch (this.context) {
            case 0: {
                String current = GlobalState.text;
                adapter.selectedPosition = position;
                // The view id indexes viewAccounts and balanceVisible, while selectedPosition
                // indexes the per-row view arrays.
                int id = view.getId();
                try {
                    String key = StringUtil.process(adapter.viewAccounts.get(id).toString());
                    adapter.selectedValue = StringUtil.asText((adapter.selectedAccount = (JsonRecord) adapter.accounts.lookup(key)).get(Keys.mainField));
                    adapter.startAction(ActionCodes.primaryCodes[0]);
                } catch (Exception e) {}
                return;
            }
            case 1: {
                // Toggles the balance display of the tapped account
                String current = GlobalState.text;
                adapter.selectedPosition = position;
                int id = view.getId();
                boolean[] balanceVisible = adapter.balanceVisible;
                boolean shown;
                boolean[] flagValues;
                boolean hiddenFlag;
                try {
                    String key = StringUtil.process(adapter.viewAccounts.get(id).toString());
                    adapter.selectedAccount = (JsonRecord) adapter.accounts.lookup(key);
                    // Everything that can throw is read before any view changes, so a failure
                    // returns with the UI untouched.
                    shown = balanceVisible[id];
                    flagValues = Keys.flagValues;
                    hiddenFlag = flagValues[0];
                } catch (Exception e) {
                    return;
                }
                TextView[] balanceViews = adapter.balanceViews;
                TextView[] maskedViews = adapter.maskedViews;
                Context appContext = adapter.activity;
                ImageView[] eyeIcons = adapter.eyeIcons;
                try {
                    // If the stored flag equals flagValues[0], the balance text is written
                    // directly and the flag becomes flagValues[1]; otherwise refreshBalance is
                    // called.
                    if (shown == hiddenFlag) {
                        eyeIcons[adapter.selectedPosition].setImageResource(R.drawable.eyeaccclose);
                        adapter.amountViews[adapter.selectedPosition].setText(StringUtil.process(adapter.balance));
                        adapter.balanceTextViews[adapter.selectedPosition]
                                .setText(appContext.getResources().getString(R.string.emptyBal)
                                + StringDecoder.decode(-14551133888193L) + adapter.balance);
                        // 8 is View.GONE and 0 is View.VISIBLE, so both branches hide the mask and
                        // show the balance.
                        maskedViews[adapter.selectedPosition].setVisibility(8);
                        balanceViews[adapter.selectedPosition].setVisibility(0);
                        boolean toggled = flagValues[1];
                        balanceVisible[adapter.selectedPosition] = toggled;
                    } else {
                        eyeIcons[adapter.selectedPosition].setImageResource(R.drawable.eyeaccclose);
                        maskedViews[adapter.selectedPosition].setVisibility(8);
                        balanceViews[adapter.selectedPosition].setVisibility(0);
                        adapter.refreshBalance();
                    }
                    // This runs after either branch, so the summary uses adapter.balance as it
                    // stands at this point.
                    adapter.progressViews[adapter.selectedPosition].setVisibility(8);
                    adapter.summaryViews[adapter.selectedPosition]
                            .setText(appContext.getResources().getString(R.string.emptyBal)
                            + StringDecoder.decode(-14559723822785L) + adapter.balance);
                } catch (Exception e) {}
                return;
            }
            case 2: {
                String current = GlobalState.text;
                adapter.selectedPosition = position;
                int id = view.getId();
                try {
                    String key = StringUtil.process(adapter.viewAccounts.get(id).toString());
                    adapter.selectedValue = StringUtil.asText((adapter.selectedAccount = (JsonRecord) adapter.accounts.lookup(key)).get(Keys.mainField));
                    adapter.startAction(ActionCodes.secondaryCodes[0]);
                } catch (Exception e) {}
                return;
            }
            default: {
                String current = GlobalState.text;
                adapter.selectedPosition = position;
                // Four detail lines are filled from mainField, secondField, thirdField and
                // fourthField, in that order.
                String[] details = new String[4];
                int id = view.getId();
                Activity activity = adapter.activity;
                try {
                    String key = StringUtil.process(adapter.viewAccounts.get(id).toString());
                    details[0] = StringUtil.asText((adapter.selectedAccount = (JsonRecord) adapter.accounts.lookup(key)).get(Keys.mainField));
                    details[1] = StringUtil.asText(adapter.selectedAccount.get(Keys.secondField));
                    details[2] = StringUtil.asText(adapter.selectedAccount.get(Keys.thirdField));
                    details[3] = StringUtil.asText(adapter.selectedAccount.get(Keys.fourthField));
                    UiHelper.display(activity, UiHelper.compose(details, activity));
                } catch (Exception e) {
                    String[] fallback = UiHelper.defaultLines;
                    try {
                        String text = GlobalState.text;
                    } catch (Exception e1) {}
                }
                return;
            }
        }
    }
}
