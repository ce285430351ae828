/*
 * Handles clicks on a card-balance row, with kind picking the action. Kinds 0 and 1 toggle the
 * first or second balance between a masked placeholder string and a value built from two fields of
 * the row's parsed JSON. Each toggle swaps the eye icon and sets an adapter flag (isError or
 * isLoading) to true when the value is shown and false when it is masked. Any other kind reads
 * account, token, email and currency fields and passes them, with a fixed table entry, to
 * CardBalanceAdapter.startPayment. Every action first re-parses the item into
 * adapter.detailsParams, which all rows share. A click does nothing when the holder has no binding
 * position.
 */
package app.core;

import android.view.View;

import com.jalretix.gblkenya.ui.R;

public final class ClickHandler3 implements View.OnClickListener {
    public final int kind;
    public final CardBalanceAdapter owner;
    public final CardBalanceViewHolder holder;

    public ClickHandler3(CardBalanceAdapter owner, CardBalanceViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CardBalanceAdapter adapter = owner;
                CardBalanceViewHolder viewHolder = this.holder;
                // -1 is RecyclerView's no-position value, meaning the holder is not bound, so the
                // click is ignored.
                int position = viewHolder.getBindingPosition();
                if (position != -1) {
                    try {
                        // Overwrites the adapter-wide detailsParams with this row's item, so it
                        // always reflects the last clicked row.
                        adapter.detailsParams = (JsonObject) adapter.converter.parse(adapter.items.get(position).toString());
                        // Toggle between the hidden and the shown balance
                        if (!viewHolder.balanceText.getText().toString().equals(adapter.activity.getResources().getString(R.string.emptyBalcurrency))) {
                            // This row's balance is currently shown, so this click masks it; the
                            // row's own text decides visibility.
                            viewHolder.balanceText.setText(adapter.activity.getResources().getString(R.string.emptyBalcurrency));
                            viewHolder.eyeIcon.setImageResource(R.drawable.redeyeclose);
                            adapter.isError = false;
                        } else {
                            // Builds the shown text from two fields of the item joined by a
                            // separator.
                            viewHolder.balanceText.setText(ParseUtils.toTrimmedString(adapter.detailsParams.get(StringDecoder.decode(-7258279419585L)))
                                    + StringDecoder.decode(-7296934125249L)
                                    + ParseUtils.toTrimmedString(adapter.detailsParams.get(StringDecoder.decode(-7305524059841L))));
                            viewHolder.eyeIcon.setImageResource(R.drawable.redeyeopen);
                            adapter.isError = true;
                        }
                    } catch (CryptoException e) {
                        // A parse failure is only logged and leaves the row's text and icon as
                        // they were.
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                CardBalanceAdapter adapter1 = owner;
                CardBalanceViewHolder viewHolder1 = this.holder;
                int position1 = viewHolder1.getBindingPosition();
                if (position1 != -1) {
                    try {
                        adapter1.detailsParams = (JsonObject) adapter1.converter.parse(adapter1.items.get(position1).toString());
                        // As for the first balance, this row's own text decides visibility.
                        if (!viewHolder1.secondBalanceText.getText().toString().equals(adapter1.activity.getResources().getString(R.string.emptyBalcurrency))) {
                            viewHolder1.secondBalanceText.setText(adapter1.activity.getResources().getString(R.string.emptyBalcurrency));
                            viewHolder1.secondEyeIcon.setImageResource(R.drawable.redeyeclose);
                            // The second balance keeps its own flag, isLoading, mirroring what
                            // isError does for the first.
                            adapter1.isLoading = false;
                        } else {
                            viewHolder1.secondBalanceText.setText(ParseUtils.toTrimmedString(adapter1.detailsParams.get(StringDecoder.decode(-7374243536577L)))
                                    + StringDecoder.decode(-7412898242241L)
                                    + ParseUtils.toTrimmedString(adapter1.detailsParams.get(StringDecoder.decode(-7421488176833L))));
                            viewHolder1.secondEyeIcon.setImageResource(R.drawable.redeyeopen);
                            adapter1.isLoading = true;
                        }
                    } catch (CryptoException e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                CardBalanceAdapter adapter2 = owner;
                if (this.holder.getBindingPosition() != -1) {
                    try {
                        // Unlike the toggles, this takes the item index from the clicked view's
                        // id; the binding position only decides whether the click is handled.
                        adapter2.detailsParams = (JsonObject) adapter2.converter.parse(adapter2.items.get(view.getId()).toString());
                        String strackPrnLoadPin = StringTables.values[0];
                        String oaccountNo = ParseUtils.toTrimmedString(adapter2.detailsParams.get(StringDecoder.decode(-7494502620865L)));
                        String otoken = ParseUtils.toTrimmedString(adapter2.detailsParams.get(StringDecoder.decode(-7533157326529L)));
                        String oemail = ParseUtils.toTrimmedString(adapter2.detailsParams.get(StringDecoder.decode(-7576106999489L)));
                        ParseUtils.toTrimmedString(adapter2.detailsParams.get(StringDecoder.decode(-7649121443521L)));
                        ParseUtils.toTrimmedString(adapter2.detailsParams.get(StringDecoder.decode(-7679186214593L)));
                        String currency = ParseUtils.toTrimmedString(adapter2.detailsParams.get(StringDecoder.decode(-7726430854849L)));
                        ParseUtils.toTrimmedString(adapter2.detailsParams.get(StringDecoder.decode(-7773675495105L)));
                        CardBalanceAdapter.startPayment(adapter2, strackPrnLoadPin, oaccountNo, otoken, oemail, currency);
                    } catch (CryptoException e) {
                        // Here a parse failure is rethrown unchecked, while the toggles only log
                        // it.
                        throw new RuntimeException(e);
                    }
                }
                return;
        }
    }
}
