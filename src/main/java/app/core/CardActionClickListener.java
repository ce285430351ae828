/*
 * Handles taps on card list items by reading the tapped item's data and branching on the fixed
 * action index given at construction. Both branches first check that the holder is still bound to
 * the adapter. They then parse the item data into request parameters and store it in the adapter's
 * shared extras field. Index 0 either requests card limits or shows an error dialog, and any other
 * index opens the full card statement screen. A parse failure is rethrown unchecked.
 */
package app.core;

import android.view.View;

import com.jalretix.gblkenya.ui.R;

public final class CardActionClickListener implements View.OnClickListener {

    /**
     * Fixed action selector set by the creator, not the row's adapter position; 0 means card
     * limits and any other value means statement.
     */
    public final int position;
    /**
     * Adapter whose data list, JSON parser, activity and extras field both branches read and
     * write.
     */
    public final CardListAdapter2 owner;
    public final CardViewHolder2 holder;

    public CardActionClickListener(CardListAdapter2 adapter, CardViewHolder2 holder,
            int position) {
        this.position = position;
        owner = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Branches on the fixed action index, so one listener class can serve both buttons of a
        // card row.
        switch (position) {
            case 0: {
                CardListAdapter2 owner = this.owner;
                // getBindingAdapterPosition returns -1 once the holder is detached, so late clicks
                // during removal or rebinding do nothing.
                if (holder.getBindingAdapterPosition() != -1) {
                    try {
                        if (false) {
                            throw (FormException) null;
                        }
                        // The clicked view's id is used as the index into the adapter's data list,
                        // so that id must have been set to the item's index when binding.
                        owner.extras = (RequestParams) owner.jsonParser.parse(
                                (owner.dataList.get(view.getId())).toString());
                        // Only items whose fourth key matches the expected value may request
                        // limits; any other item shows the error text instead.
                        if (((RequestParams) owner.extras).get(Constants.keyNames[3]).equals(
                                StringDecoder.decode(-10226101821121L))) {
                            String options = ActionNames.encodedTable172[0];
                            String call = StringUtils.asString(
                                    ((RequestParams) owner.extras).get(
                                            StringDecoder.decode(-10234691755713L)));
                            String password = StringUtils.asString(
                                    ((RequestParams) owner.extras).get(
                                            StringDecoder.decode(-10273346461377L)));
                            String id = StringUtils.asString(
                                    ((RequestParams) owner.extras).get(
                                            StringDecoder.decode(-10316296134337L)));
                            StringUtils.asString(
                                    ((RequestParams) owner.extras).get(
                                            StringDecoder.decode(-10389310578369L)));
                            StringUtils.asString(
                                    ((RequestParams) owner.extras).get(
                                            StringDecoder.decode(-10419375349441L)));
                            StringUtils.asString(
                                    ((RequestParams) owner.extras).get(
                                            StringDecoder.decode(-10466619989697L)));
                            StringUtils.asString(
                                    ((RequestParams) owner.extras).get(
                                            StringDecoder.decode(-10513864629953L)));
                            // The three extracted values and the selected option entry are handed
                            // to the adapter's static request helper.
                            CardListAdapter2.requestCardLimits(owner, options, call, password, id);
                        } else {
                            // The error string comes from resources so it follows the device
                            // locale.
                            String msg = owner.activity.getResources().getString(
                                    R.string.cardslmtDetailserror);
                            DialogUtils.showSuccessDialog(owner.activity, msg);
                        }
                    } catch (FormException e) {
                        // Wraps the checked parse exception so the click handler, which cannot
                        // declare it, still fails loudly.
                        throw new RuntimeException(e);
                    }

                }
                return;
            }
            default: {
                CardListAdapter2 owner = this.owner;
                if (holder.getBindingAdapterPosition() != -1) {
                    try {
                        if (false) {
                            throw (FormException) null;
                        }
                        owner.extras = (RequestParams) owner.jsonParser.parse(
                                (owner.dataList.get(view.getId())).toString());
                        StringUtils.asString(
                                ((RequestParams) owner.extras).get(Constants.keyNames[3]));
                        // Serialises the whole parsed parameter object back to JSON and passes it
                        // on as the card or account value.
                        String cardOrAccNm = RequestParams.toJsonString(
                                (RequestParams) owner.extras);
                        String st = StringUtils.asString(
                                ((RequestParams) owner.extras).get(
                                        StringDecoder.decode(-10561109270209L)));
                        String endDate = StringUtils.asString(
                                ((RequestParams) owner.extras).get(
                                        StringDecoder.decode(-10604058943169L)));
                        String accountNo = StringUtils.asString(
                                ((RequestParams) owner.extras).get(
                                        StringDecoder.decode(-10642713648833L)));
                        String title = owner.activity.getResources().getString(R.string.unblkcrds);
                        // Opens the statement screen from the adapter's activity, passing the date
                        // range, account number and a localized title.
                        Navigator.startMyCardFullStatement(cardOrAccNm, st, endDate, accountNo,
                                title,
                                owner.activity);
                    } catch (FormException e) {
                        throw new RuntimeException(e);
                    }
                }

                return;
            }
        }
    }
}
