package app.core;

import android.view.View;

/**
 * Clicks on a credit card payment row (CardPaymentAdapter): kind 0 is the hide-balance icon, which
 * shows or hides the row's available balance; kind 1 is the "make payment" label, which sends the
 * payment request for the card of that row (the view's id holds the row position, set on bind).
 */
public final class CardClickListener implements View.OnClickListener {
    public final CardPaymentAdapter adapter;
    public final CardViewHolder3 holder;
    public final int kind;

    public CardClickListener(CardPaymentAdapter adapter, CardViewHolder3 holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            View balance = holder.availableBalance;
            balance.setVisibility(balance.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            return;
        }
        try {
            // The row is read with the same keys onBindViewHolder reads it with: card type, card
            // name, card number and the row's payment id, in that order.
            JsonObject row = (JsonObject) adapter.jsonCodec.parse(adapter.detailsList.get(view.getId()).toString());
            String cardType = ParseUtils.toTrimmedString(row.get(StringDecoder.decode(-12364995534529L)));
            String cardName = ParseUtils.toTrimmedString(row.get(StringDecoder.decode(-12416535142081L)));
            String cardNumber = ParseUtils.toTrimmedString(row.get(StringDecoder.decode(-12459484815041L)));
            String paymentId = ParseUtils.toTrimmedString(row.get(StringDecoder.decode(-12532499259073L)));
            // The card that the payment screen shows and pays (CardPaymentAdapter.accept hands it on).
            adapter.requestParams = row;
            // The payment details request: the one whose reply CardPaymentAdapter.accept opens the payment screen for.
            CardPaymentAdapter.payment(adapter, StringTables.encodedTable173[0], cardType, cardName, cardNumber, paymentId);
        } catch (Exception e) {
            DialogUtils.showServerErrorDialog(adapter.activity);
        }
    }
}
