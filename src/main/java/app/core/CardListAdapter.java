/*
 * Builds the rows of one RecyclerView list, and the final viewType field picks which kind of list
 * it is. The kinds are payment cards (0), statement entries (1 and any other value), card
 * block/unblock rows (2), custom categories (3), a single confirmation row (4) and favourites (5).
 * A constructor fills items and jsonParser with the row source for its kind. getItemCount,
 * onCreateViewHolder and onBindViewHolder then switch on the same viewType to size, inflate and
 * fill rows. The untyped fields double as scratch state that each bind overwrites, so the values
 * left from the last bound row stay in them.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalretix.gblkenya.ui.R;

import java.util.AbstractMap;
import java.util.List;

/**
 * The adapter is also a ResponseListener. Its accept method ignores the response text and ends by
 * showing the server error dialog through FontLoader.
 */
public final class CardListAdapter extends RecyclerAdapter implements ResponseListener {
    /**
     * This is fixed at construction and is the only switch value used for counting, inflating and
     * binding rows. Values 0 to 5 have their own branches. Any other value follows the default
     * (statement row) branches.
     */
    public final int viewType;

    /**
     * This supplies resources, colours and the dialog host. Only the constructors that take an
     * Activity set it, so an adapter built with just a viewType has it null.
     */
    public Activity activity;

    /**
     * This holds the row source. It is an AccountList or BracketedList of row keys for most kinds,
     * and a parsed object for kind 4. In onCreateViewHolder, kinds 1 and default cast it to a
     * LayoutInflater.
     */
    public Object items;

    /**
     * For kinds 0, 2, 3 and 5 this is the AccountCache that turns a row key into a JsonObject.
     * Kinds 1 and default read it as a List of StatementEntry. Kind 4 replaces it with the created
     * ConfirmHolder.
     */
    public Object jsonParser;

    /**
     * This is a LayoutInflater for kind 3. Elsewhere it is scratch: the statement holder being
     * bound, the record looked up in showDeleteConfirmation, or the nested detail map in kind 4.
     */
    public Object inflater;

    /**
     * Each bind overwrites this with the row's record (a JsonObject, an AbstractMap or a
     * StatementEntry), so it only ever describes the most recently bound row.
     */
    public Object currentItem;

    /**
     * In favourites mode this keeps the userCommand constructor argument, which
     * showDeleteConfirmation passes to the dialog. No favourites binding path overwrites it.
     */
    public String cardNumber;

    /**
     * Besides a colour string in kind 3, this is the currency in statement rows and the freshly
     * inflated View in onCreateViewHolder.
     */
    public Object colorValue;

    public String cardTitle;

    /**
     * In kind 3 this holds the ServiceViewHolder being created or bound. In kind 4 it holds
     * FontLoader.mbNumberValue for the title.
     */
    public Object holder;

    public String status;

    /**
     * Only the kind 4 constructor loads this. Kind 4 binding applies it to every text view of the
     * confirmation row.
     */
    public Typeface typeface;

    /**
     * Besides amount text, this keeps the last holder built for kinds 0, 2 and 5.
     * onCreateViewHolder returns that holder again if inflating a new one fails.
     */
    public Object amountText;

    /**
     * This fills a block/unblock row. It looks up the row record, shows the title, the grouped
     * card number and the status, then picks the action label and status colour. The method
     * returns without rethrowing on any exception, so a recycled row can keep text from its
     * earlier item.
     */
    private final void bindBlockCard(RecyclerView.ViewHolder viewHolder, int position) {
        BlockCardHolder blockCardHolder = (BlockCardHolder) viewHolder;
        try {
            // The row key is the item's toString() form. The AccountCache returns the full record
            // for that key, and the cast fails unless that record is a JsonObject.
            currentItem = (JsonObject) ((AccountCache) jsonParser).lookup(((AccountList) items).get(position).toString());
            // The adapter position is stored as the view id on the row layout, the action text and
            // the block view.
            blockCardHolder.rowLayout.setId(position);
            status = StringUtils.toTrimmedString(((JsonObject) currentItem).get(Constants.cardListKeys[3]));
            StringUtils.toTrimmedString(((JsonObject) currentItem).get(Constants.cardListKeys[3]));
            cardTitle = StringUtils.toTrimmedString(((JsonObject) currentItem).get(StringDecoder.decode(-9113705291457L)));
            StringUtils.toTrimmedString(((JsonObject) currentItem).get(StringDecoder.decode(-9165244899009L)));
            cardNumber = StringUtils.toTrimmedString(((JsonObject) currentItem).get(StringDecoder.decode(-9208194571969L)));
            StringUtils.toTrimmedString(((JsonObject) currentItem).get(StringDecoder.decode(-9281209016001L)));
            // groups the card number in blocks of four
            String maskedCardNumberWithSpaces2 = "";
            // A separator goes after every fourth character but never after the last one. An
            // 8-character number gives 4 digits, separator, 4 digits. A 6-character number gives 4
            // digits, separator, 2 digits. An empty number gives an empty string.
            for (int index = 0; index < cardNumber.length(); index++) {
                maskedCardNumberWithSpaces2 += cardNumber.charAt(index);
                if (index != cardNumber.length() - 1 && (index + 1) % 4 == 0) {
                    maskedCardNumberWithSpaces2 += StringDecoder.decode(-9311273787073L);
                }
            }

            blockCardHolder.titleText.setText(cardTitle);
            blockCardHolder.numberText.setText(maskedCardNumberWithSpaces2);
            blockCardHolder.statusText.setText(StringUtils.toTrimmedString(((JsonObject) currentItem).get(StringDecoder.decode(-9324158688961L))));
            StringUtils.toTrimmedString(((JsonObject) currentItem).get(StringDecoder.decode(-9371403329217L)));
            blockCardHolder.actionText.setId(position);
            SpannableString content;
            // The comparison ignores case. A matching status gives a green status and the blkcrds
            // label. Any other value, including an empty one, gives red and the unblkcrds label.
            if (status.equalsIgnoreCase(StringDecoder.decode(-9431532871361L))) {
                blockCardHolder.statusText.setTextColor(this.activity.getColor(R.color.green));
                content = new SpannableString(this.activity.getResources().getString(R.string.blkcrds));
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                blockCardHolder.actionText.setText(content);
            } else {
                blockCardHolder.statusText.setTextColor(this.activity.getColor(R.color.redClr));
                content = new SpannableString(this.activity.getResources().getString(R.string.unblkcrds));
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                blockCardHolder.actionText.setText(content);
            }
            blockCardHolder.blockActionView.setId(position);
            // Both listeners receive the same holder. Index 0 is attached to the action text and
            // index 1 to the block view.
            blockCardHolder.actionText.setOnClickListener(new CardActionListener(this, blockCardHolder, 0));
            blockCardHolder.blockActionView.setOnClickListener(new CardActionListener(this, blockCardHolder, 1));
        } catch (Exception e) {
            try {
                String tag = ErrorLog.tag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * This fills a custom category row from six keyed values. typeText shows status, a separator,
     * the amount rounded by StringUtils.roundToString, then a suffix. amountTxt shows the currency
     * (or currValue when empty), a separator, and the title (or zeroAmt when empty). The icon's
     * GradientDrawable background is then tinted with the record's colour string.
     */
    private final void bindCustomCategory(RecyclerView.ViewHolder viewHolder, int position) {
        holder = (ServiceViewHolder) viewHolder;
        try {
            currentItem = (JsonObject) ((AccountCache) jsonParser).lookup(((AccountList) items).get(position).toString());
            StringUtils.toTrimmedString(((JsonObject) currentItem).get(Constants.customCategoryKeys[0]));
            status = StringUtils.toTrimmedString(((JsonObject) currentItem).get(Constants.customCategoryKeys[1]));
            cardNumber = StringUtils.toTrimmedString(((JsonObject) currentItem).get(Constants.customCategoryKeys[2]));
            cardTitle = StringUtils.toTrimmedString(((JsonObject) currentItem).get(Constants.customCategoryKeys[3]));
            amountText = StringUtils.toTrimmedString(((JsonObject) currentItem).get(Constants.customCategoryKeys[4]));
            colorValue = StringUtils.toTrimmedString(((JsonObject) currentItem).get(Constants.customCategoryKeys[5]));
            // An empty value is replaced by the resource default before display, so a row never
            // shows a blank currency or figure.
            if (cardNumber.isEmpty()) {
                cardNumber = this.activity.getResources().getString(R.string.currValue);
            }
            if (cardTitle.isEmpty()) {
                cardTitle = this.activity.getResources().getString(R.string.zeroAmt);
            }
            StringDecoder.decode(-13344248078017L);
            ((ServiceViewHolder) holder).typeText.setText(status + StringDecoder.decode(-13361427947201L) + StringUtils.roundToString((String) amountText) + StringDecoder.decode(-13370017881793L));
            ((ServiceViewHolder) holder).amountTxt.setText(cardNumber + StringDecoder.decode(-13378607816385L) + cardTitle);
            ((ServiceViewHolder) holder).imageIcon.setId(position);
            ((GradientDrawable) ((ServiceViewHolder) holder).imageIcon.getBackground()).setColor(Color.parseColor((String) colorValue));
        } catch (Exception e) {
            // Failures end here and leave the row partly bound. Examples are Color.parseColor
            // rejecting the colour string or the icon background not being a GradientDrawable.
            try {
                String tag = ErrorLog.tag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * This fills a favourites row with a name and an account number. It attaches two
     * ToggleClickListener2 handlers, index 0 on the icon and index 1 on the delete view, and both
     * views carry the position as their id.
     */
    private final void bindFavourite(RecyclerView.ViewHolder viewHolder, int position) {
        FavouriteViewHolder favouriteHolder = (FavouriteViewHolder) viewHolder;
        try {
            // Here the row key is trimmed with StringUtils.toTrimmedString before lookup, unlike
            // the card rows, which use toString().
            currentItem = (JsonObject) ((AccountCache) jsonParser).lookup(StringUtils.toTrimmedString(((AccountList) items).get(position)));
            favouriteHolder.nameView.setText(StringUtils.toTrimmedString(((JsonObject) currentItem).get(FavouriteKeys.fieldKeys[9])));
            favouriteHolder.accountNoView.setText(StringUtils.toTrimmedString(((JsonObject) currentItem).get(FavouriteKeys.detailKeys[1])));
            favouriteHolder.iconView.setId(position);
            favouriteHolder.deleteView.setId(position);
            favouriteHolder.iconView.setOnClickListener(new ToggleClickListener2(this, 0));
            favouriteHolder.deleteView.setOnClickListener(new ToggleClickListener2(this, 1));
        } catch (Exception e) {
            try {
                String tag = ErrorLog.tag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * This reads the favourite at the position into the inflater field. When confirm is false,
     * nothing else happens. When confirm is true, it builds a message and opens the confirmation
     * dialog, and a lookup failure is swallowed, so no dialog appears.
     */
    public void showDeleteConfirmation(int position, boolean confirm) {
        Activity activity = this.activity;
        try {
            inflater = (JsonObject) ((AccountCache) jsonParser).lookup(StringUtils.toTrimmedString(((AccountList) items).get(position)));
            StringUtils.toTrimmedString(((JsonObject) inflater).get(FavouriteKeys.recordKeys[3]));
            if (confirm) {
                String[] keys = FavouriteKeys.actionKeys;
                // status receives the record's keys[5] value. That value and the key itself are
                // both passed to the dialog.
                status = StringUtils.toTrimmedString(((JsonObject) inflater).get(keys[5]));
                cardTitle = activity.getResources().getString(R.string.areYouSureYouWant);
                colorValue = activity.getResources().getString(R.string.delFavMessage);
                // Two placeholders in the areYouSureYouWant text are replaced in turn. The first
                // becomes the delFavMessage text and the second becomes the favourite's name (the
                // same field bindFavourite shows).
                cardTitle = StringUtils.replace(cardTitle, StringDecoder.decode(-15130954473153L), (String) colorValue, true);
                cardTitle = StringUtils.replace(cardTitle, StringDecoder.decode(-15182494080705L), StringUtils.toTrimmedString(((JsonObject) inflater).get(FavouriteKeys.fieldKeys[9])), true);
                // cardNumber here is the userCommand kept by the favourites constructor.
                FontLoader.showConfirmationDialog(activity.getResources().getString(R.string.confirmation), cardTitle, status, keys[5], cardNumber, StringDecoder.decode(-15216853819073L), DialogActions.actionNames[1], activity);
                return;
            }
        } catch (Exception e) {
            try {
                String tag = ErrorLog.tag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Kinds 1 and default count the StatementEntry list in jsonParser. Every other kind counts the
     * keys in items. A null source throws here, because this method has no catch.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return ((AccountList) items).size();
            case 1:
                return ((List) jsonParser).size();
            case 2:
                return ((AccountList) items).size();
            case 3:
                return ((AccountList) items).size();
            case 4:
                return ((AccountList) items).size();
            case 5:
                return ((AccountList) items).size();
            default:
                return ((List) jsonParser).size();
        }
    }

    /**
     * The row position is returned as the type. onCreateViewHolder does not receive it and picks
     * the layout from the viewType field instead.
     */
    @Override
    public final int getItemViewType(int position) {
        int type = viewType;
        return position;
    }

    /**
     * This inflates one layout per kind. Kinds 0, 2, 4 and 5 inflate with the parent's context and
     * no root. Kinds 1, 3 and default use a LayoutInflater held in a field and pass the parent
     * without attaching.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        switch (viewType) {
            case 0: {
                CardViewHolder cardViewHolder;
                try {
                    // With a null root, the row's layout parameters are not taken from the parent.
                    colorValue = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardnonactivelistrowlay, null);
                    cardViewHolder = new CardViewHolder(this, (View) colorValue);
                    amountText = cardViewHolder;
                } catch (Exception e) {
                    try {
                        String tag = ErrorLog.tag;
                    } catch (Exception ignored) {
                    }
                    // On failure, the holder kept from the previous successful creation is reused.
                    // On the first call that is null.
                    cardViewHolder = (CardViewHolder) amountText;
                }
                return cardViewHolder;
            }
            case 1:
                try {
                    // items is cast to a LayoutInflater here. If the cast or inflation fails, the
                    // method returns whatever holder the inflater field held before.
                    View view = ((LayoutInflater) items).inflate(R.layout.ministmtrowlay, parent, false);
                    inflater = new TransactionViewHolder3(this, view);
                } catch (Exception e) {
                    try {
                        String tag = ErrorLog.tag;
                    } catch (Exception ignored) {
                    }
                }
                return (TransactionViewHolder3) inflater;
            case 2: {
                BlockCardHolder blockCardHolder;
                try {
                    colorValue = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardblockrowlay, null);
                    blockCardHolder = new BlockCardHolder(this, (View) colorValue);
                    amountText = blockCardHolder;
                } catch (Exception e) {
                    try {
                        String tag = ErrorLog.tag;
                    } catch (Exception ignored) {
                    }
                    blockCardHolder = (BlockCardHolder) amountText;
                }
                return blockCardHolder;
            }
            case 3:
                try {
                    // This uses the LayoutInflater that the kind 3 constructor stores in the
                    // inflater field.
                    View view = ((LayoutInflater) inflater).inflate(R.layout.customcategorylistrowlay, parent, false);
                    holder = new ServiceViewHolder(this, view);
                } catch (Exception e) {
                    try {
                        String tag = ErrorLog.tag;
                    } catch (Exception ignored) {
                    }
                }
                return (ServiceViewHolder) holder;
            case 4: {
                ConfirmHolder confirmHolder;
                try {
                    colorValue = LayoutInflater.from(parent.getContext()).inflate(R.layout.confirmdbrowlay, null);
                    confirmHolder = new ConfirmHolder((View) colorValue);
                    // The new holder is stored in jsonParser, and this is the holder returned
                    // again if a later creation fails.
                    jsonParser = confirmHolder;
                } catch (Exception e) {
                    String[] lookup42 = FontLoader.encodedStringArray;
                    try {
                        String tag = ErrorLog.tag;
                    } catch (Exception ignored) {
                    }
                    confirmHolder = (ConfirmHolder) jsonParser;
                }
                return confirmHolder;
            }
            case 5: {
                FavouriteViewHolder favouriteHolder;
                try {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favlistrowlay, null);
                    favouriteHolder = new FavouriteViewHolder(this, view);
                    amountText = favouriteHolder;
                } catch (Exception e) {
                    try {
                        String tag = ErrorLog.tag;
                    } catch (Exception ignored) {
                    }
                    favouriteHolder = (FavouriteViewHolder) amountText;
                }
                return favouriteHolder;
            }
            default:
                try {
                    View view = ((LayoutInflater) items).inflate(R.layout.ministmtrowlay, parent, false);
                    inflater = new StatementRowHolder(this, view);
                } catch (Exception e) {
                    try {
                        String tag = ErrorLog.tag;
                    } catch (Exception ignored) {
                    }
                }
                return (StatementRowHolder) inflater;
        }
    }

    /**
     * Kinds 2, 3 and 5 delegate to their bind helpers. Kinds 0, 1, 4 and default bind inline, each
     * inside its own catch, which swallows the error.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0: {
                CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
                try {
                    // This uses the same lookup and card-number grouping as bindBlockCard. Instead
                    // of a block action, it adds two underlined statement links, cardfstament and
                    // cardmstament.
                    currentItem = (JsonObject) ((AccountCache) jsonParser).lookup(((AccountList) items).get(position).toString());
                    cardViewHolder.rowLayout.setId(position);
                    status = StringUtils.toTrimmedString(((JsonObject) currentItem).get(Constants.cardListKeys[3]));
                    StringUtils.toTrimmedString(((JsonObject) currentItem).get(Constants.cardListKeys[3]));
                    cardTitle = StringUtils.toTrimmedString(((JsonObject) currentItem).get(StringDecoder.decode(-9822374895297L)));
                    StringUtils.toTrimmedString(((JsonObject) currentItem).get(StringDecoder.decode(-9873914502849L)));
                    cardNumber = StringUtils.toTrimmedString(((JsonObject) currentItem).get(StringDecoder.decode(-9916864175809L)));
                    StringUtils.toTrimmedString(((JsonObject) currentItem).get(StringDecoder.decode(-9989878619841L)));
                    StringUtils.toTrimmedString(((JsonObject) currentItem).get(StringDecoder.decode(-10019943390913L)));
                    // groups the card number in blocks of four
                    String maskedCardNumberWithSpaces = "";
                    // Example: a 12-character number gives three groups of four with two
                    // separators, because index 11 is the last character and gets none.
                    for (int index = 0; index < cardNumber.length(); index++) {
                        maskedCardNumberWithSpaces += cardNumber.charAt(index);
                        if (index != cardNumber.length() - 1 && (index + 1) % 4 == 0) {
                            maskedCardNumberWithSpaces += StringDecoder.decode(-10054303129281L);
                        }
                    }
                    cardViewHolder.cardTypeText.setText(cardTitle);
                    cardViewHolder.cardNumberText.setText(maskedCardNumberWithSpaces);
                    cardViewHolder.cardStatusText.setText(StringUtils.toTrimmedString(((JsonObject) currentItem).get(StringDecoder.decode(-10067188031169L))));
                    SpannableString content = new SpannableString(this.activity.getResources().getString(R.string.cardfstament));
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    cardViewHolder.expiryText.setText(content);
                    StringUtils.toTrimmedString(((JsonObject) currentItem).get(StringDecoder.decode(-10114432671425L)));
                    content = new SpannableString(this.activity.getResources().getString(R.string.cardmstament));
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    cardViewHolder.statusText.setText(content);
                    cardViewHolder.statusText.setId(position);
                    // A status equal to the StringDecoder value, ignoring case, colours the status
                    // text green. Everything else colours it red.
                    if (status.equalsIgnoreCase(StringDecoder.decode(-10174562213569L))) {
                        cardViewHolder.cardStatusText.setTextColor(this.activity.getColor(R.color.green));
                    } else {
                        cardViewHolder.cardStatusText.setTextColor(this.activity.getColor(R.color.redClr));
                    }
                    cardViewHolder.expiryText.setId(position);
                    // Index 0 goes on statusText, which shows the cardmstament link. Index 1 goes
                    // on expiryText, which shows the cardfstament link. Both views carry the
                    // position as their id.
                    cardViewHolder.statusText.setOnClickListener(new ActionClickListener(this, cardViewHolder, 0));
                    cardViewHolder.expiryText.setOnClickListener(new ActionClickListener(this, cardViewHolder, 1));
                    return;
                } catch (Exception e) {
                    try {
                        String tag = ErrorLog.tag;
                    } catch (Exception ignored) {
                    }
                    return;
                }
            }
            case 1: {
                inflater = (TransactionViewHolder3) viewHolder;
                // The cast and the list read come before the try. A wrong element type or an
                // out-of-range position throws out of onBindViewHolder.
                StatementEntry entry = (StatementEntry) ((List) jsonParser).get(position);
                currentItem = entry;
                try {
                    cardTitle = StringUtils.nullToEmpty(entry.date);
                    colorValue = StringUtils.nullToEmpty(((StatementEntry) currentItem).currency);
                    amountText = StringUtils.nullToEmpty(((StatementEntry) currentItem).amount);
                    cardNumber = StringUtils.nullToEmpty(((StatementEntry) currentItem).entryType);
                    status = StringUtils.nullToEmpty(((StatementEntry) currentItem).narration);
                    // A missing currency falls back to the currValue resource, so the amount text
                    // always begins with a currency.
                    if (((String) colorValue).isEmpty()) {
                        colorValue = this.activity.getResources().getString(R.string.currValue);
                    }
                    ((TransactionViewHolder3) inflater).dateTime.setText(StringUtils.nullToEmpty(cardTitle));
                    ((TransactionViewHolder3) inflater).description.setText(StringUtils.nullToEmpty(status));
                    ((TransactionViewHolder3) inflater).amount.setText((String) colorValue + StringDecoder.decode(-11682095734465L) + ((String) amountText));
                    // An entryType exactly equal to the dr resource, case-sensitive, gets debit
                    // colours and the debit icon. Any other non-empty value gets credit styling.
                    // An empty value also gets credit colours and icon but a different label.
                    if (StringUtils.nullToEmpty(cardNumber).length() != 0) {
                        if (StringUtils.nullToEmpty(cardNumber).equals(this.activity.getResources().getString(R.string.dr))) {
                            ((TransactionViewHolder3) inflater).drCr.setTextColor(this.activity.getColor(R.color.drClr));
                            ((TransactionViewHolder3) inflater).amount.setTextColor(this.activity.getColor(R.color.drClr));
                            ((TransactionViewHolder3) inflater).drCr.setText(StringDecoder.decode(-11690685669057L));
                            ((TransactionViewHolder3) inflater).typeIcon.setImageResource(R.drawable.debit);
                            return;
                        }
                        ((TransactionViewHolder3) inflater).drCr.setText(StringDecoder.decode(-11699275603649L));
                        ((TransactionViewHolder3) inflater).amount.setTextColor(this.activity.getColor(R.color.crClr));
                        ((TransactionViewHolder3) inflater).drCr.setTextColor(this.activity.getColor(R.color.crClr));
                        ((TransactionViewHolder3) inflater).typeIcon.setImageResource(R.drawable.credit);
                        return;
                    }
                    ((TransactionViewHolder3) inflater).drCr.setText(StringDecoder.decode(-11707865538241L));
                    ((TransactionViewHolder3) inflater).amount.setTextColor(this.activity.getColor(R.color.crClr));
                    ((TransactionViewHolder3) inflater).drCr.setTextColor(this.activity.getColor(R.color.crClr));
                    ((TransactionViewHolder3) inflater).typeIcon.setImageResource(R.drawable.credit);
                    return;
                } catch (Exception e) {
                    try {
                        String tag = ErrorLog.tag;
                    } catch (Exception ignored) {
                    }
                    return;
                }
            }
            // The helper does the casting and swallows its own errors.
            case 2:
                bindBlockCard(viewHolder, position);
                return;
            case 3:
                bindCustomCategory(viewHolder, position);
                return;
            case 4: {
                ConfirmHolder confirmHolder = (ConfirmHolder) viewHolder;
                Typeface primaryRegularTypeface = this.typeface;
                try {
                    // The row is parsed from its string form into a record. remarksInput shows the
                    // miniStatementKeys[2] value.
                    AbstractMap record = StringUtils.parseRecord(((AccountList) items).get(position).toString());
                    currentItem = record;
                    status = StringUtils.toTrimmedString(record.get(Constants.miniStatementKeys[2]));
                    cardTitle = StringUtils.toTrimmedString(((JsonObject) currentItem).get(Constants.miniStatementKeys[4]));
                    new AccountList();
                    // The miniStatementKeys[4] value is itself parsed, and its listKeys[0] entry
                    // is parsed again. The amount for reasonSpinner and the text for reasonLabel
                    // come from this inner map.
                    AbstractMap detail = StringUtils.parseRecord(StringUtils.parseRecord(cardTitle).get(Constants.listKeys[0]).toString());
                    inflater = detail;
                    amountText = StringUtils.toTrimmedString(detail.get(Constants.miniStatementKeys[9]));
                    cardNumber = StringUtils.toTrimmedString(((JsonObject) inflater).get(Constants.miniStatementKeys[8]));
                    // The title value comes from FontLoader.mbNumberValue, not from the row. A
                    // null value makes the indexOf call throw, and the catch below swallows it.
                    holder = FontLoader.mbNumberValue;
                    confirmHolder.remarksInput.setTypeface(primaryRegularTypeface);
                    confirmHolder.reasonSpinner.setTypeface(primaryRegularTypeface);
                    confirmHolder.reasonLabel.setTypeface(primaryRegularTypeface);
                    confirmHolder.submitButton.setTypeface(primaryRegularTypeface);
                    confirmHolder.boldTypeface.setTypeface(primaryRegularTypeface);
                    confirmHolder.remarksInput.setText(StringUtils.nullToEmpty(status));
                    confirmHolder.reasonLabel.setText(StringUtils.nullToEmpty(cardNumber));
                    confirmHolder.reasonSpinner.setText(StringUtils.nullToEmpty((String) amountText));
                    String mbvalue = (String) holder;
                    // The title is a fixed prefix followed by the number, and only the number is
                    // coloured.
                    String tit = StringDecoder.decode(-14344975457985L) + mbvalue;
                    SpannableString spnText = new SpannableString(tit);
                    // With a 10-character prefix and a 4-character number, start is 10 and end is
                    // 14. If the number also occurred inside the prefix, indexOf would return that
                    // earlier position. An empty number gives a zero-length span at 0.
                    int start = tit.indexOf(mbvalue);
                    int end = start + mbvalue.length();
                    // Text typed at either edge does not take the colour.
                    spnText.setSpan(new ForegroundColorSpan(this.activity.getColor(R.color.textbluClr)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    confirmHolder.boldTypeface.setText(spnText);
                    // The ClickRouter takes this adapter and the code 14.
                    confirmHolder.submitButton.setOnClickListener(new ClickRouter(14, this));
                    return;
                } catch (Exception e) {
                    String[] lookup42 = FontLoader.encodedStringArray;
                    try {
                        String tag = ErrorLog.tag;
                    } catch (Exception ignored) {
                    }
                    return;
                }
            }
            case 5:
                bindFavourite(viewHolder, position);
                return;
            default: {
                // This mirrors kind 1 field by field with StatementRowHolder. Kind 1 and default
                // differ only in holder type and in the StringDecoder values used.
                inflater = (StatementRowHolder) viewHolder;
                StatementEntry entry = (StatementEntry) ((List) jsonParser).get(position);
                currentItem = entry;
                try {
                    cardTitle = StringUtils.nullToEmpty(entry.date);
                    colorValue = StringUtils.nullToEmpty(((StatementEntry) currentItem).currency);
                    amountText = StringUtils.nullToEmpty(((StatementEntry) currentItem).amount);
                    cardNumber = StringUtils.nullToEmpty(((StatementEntry) currentItem).entryType);
                    status = StringUtils.nullToEmpty(((StatementEntry) currentItem).narration);
                    if (((String) colorValue).isEmpty()) {
                        colorValue = this.activity.getResources().getString(R.string.currValue);
                    }
                    ((StatementRowHolder) inflater).dateTime.setText(StringUtils.nullToEmpty(cardTitle));
                    ((StatementRowHolder) inflater).description.setText(StringUtils.nullToEmpty(status));
                    ((StatementRowHolder) inflater).amount.setText((String) colorValue + StringDecoder.decode(-15650645515969L) + ((String) amountText));
                    if (StringUtils.nullToEmpty(cardNumber).length() != 0) {
                        if (StringUtils.nullToEmpty(cardNumber).equals(this.activity.getResources().getString(R.string.dr))) {
                            ((StatementRowHolder) inflater).drCr.setTextColor(this.activity.getColor(R.color.drClr));
                            ((StatementRowHolder) inflater).amount.setTextColor(this.activity.getColor(R.color.drClr));
                            ((StatementRowHolder) inflater).drCr.setText(StringDecoder.decode(-15659235450561L));
                            ((StatementRowHolder) inflater).typeIcon.setImageResource(R.drawable.debit);
                            return;
                        }
                        ((StatementRowHolder) inflater).drCr.setText(StringDecoder.decode(-15667825385153L));
                        ((StatementRowHolder) inflater).amount.setTextColor(this.activity.getColor(R.color.crClr));
                        ((StatementRowHolder) inflater).drCr.setTextColor(this.activity.getColor(R.color.crClr));
                        ((StatementRowHolder) inflater).typeIcon.setImageResource(R.drawable.credit);
                        return;
                    }
                    ((StatementRowHolder) inflater).drCr.setText(StringDecoder.decode(-15676415319745L));
                    ((StatementRowHolder) inflater).amount.setTextColor(this.activity.getColor(R.color.crClr));
                    ((StatementRowHolder) inflater).drCr.setTextColor(this.activity.getColor(R.color.crClr));
                    ((StatementRowHolder) inflater).typeIcon.setImageResource(R.drawable.credit);
                    return;
                } catch (Exception e) {
                    try {
                        String tag = ErrorLog.tag;
                    } catch (Exception ignored) {
                    }
                    return;
                }
            }
        }
    }

    /**
     * The response argument is never read. Each branch throws null, which raises a
     * NullPointerException that its own catch handles. Every branch therefore ends by showing the
     * server error dialog on activity.
     */
    @Override
    public void accept(String response) {
        switch (viewType) {
            case 0:
                // always ends in the server error dialog
                try {
                    throw null;
                } catch (Exception je) {
                    je.getStackTrace();
                    FontLoader.showServerErrorDialog(this.activity);
                    return;
                }
            case 2:
                try {
                    throw null;
                } catch (Exception je) {
                    je.getStackTrace();
                    FontLoader.showServerErrorDialog(this.activity);
                    return;
                }
            default:
                try {
                    throw null;
                } catch (Exception je) {
                    try {
                        String tag = ErrorLog.tag;
                    } catch (Exception ignored) {
                    }
                    FontLoader.showServerErrorDialog(this.activity);
                    return;
                }
        }
    }

    /**
     * Only viewType is set. activity, items and jsonParser stay null until assigned elsewhere, and
     * getItemCount and binding read them without a null check.
     */
    public CardListAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * This constructor fixes viewType at 5 (favourites). cardList is read into a BracketedList
     * through a new AccountCache, then sorted.
     */
    public CardListAdapter(Activity activity, String cardList, String userCommand) {
        this.viewType = 5;
        StringDecoder.decode(-15092299767489L);
        this.status = StringDecoder.decode(-15096594734785L);
        StringDecoder.decode(-15100889702081L);
        StringDecoder.decode(-15105184669377L);
        StringDecoder.decode(-15109479636673L);
        this.cardNumber = StringDecoder.decode(-15113774603969L);
        this.cardTitle = StringDecoder.decode(-15118069571265L);
        this.colorValue = StringDecoder.decode(-15122364538561L);
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-15126659505857L);
        // The same cache later resolves each row key in bindFavourite and showDeleteConfirmation.
        AccountCache accountCache = new AccountCache(5, (byte) 0);
        this.jsonParser = accountCache;
        try {
            this.activity = activity;
            // The command is kept in cardNumber for showDeleteConfirmation. If this step fails,
            // the earlier StringDecoder value remains.
            this.cardNumber = userCommand;
            BracketedList list = (BracketedList) accountCache.lookup(cardList);
            this.items = list;
            // The sort is by the fieldKeys[8] value. If the lookup or cast throws first, items
            // stays unset and getItemCount will fail.
            this.items = ListUtil.sortAscending(list, FavouriteKeys.fieldKeys[8]);
        } catch (Exception je) {
            try {
                String tag = ErrorLog.tag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * This sets up the row source for kinds 2, 3 and 4. Every other viewType, including 0, takes
     * the default branch.
     */
    public CardListAdapter(int viewType, Activity activity, String cardList) {
        this.viewType = viewType;
        switch (viewType) {
            // Block/unblock rows: cardList is resolved through a fresh AccountCache into the
            // AccountList of row keys that bindBlockCard walks.
            case 2: {
                this.items = null;
                AccountCache accountCache = new AccountCache(5, (byte) 0);
                this.jsonParser = accountCache;
                new RequestParams();
                this.currentItem = null;
                StringDecoder.decode(-9032100912833L);
                StringDecoder.decode(-9036395880129L);
                StringDecoder.decode(-9040690847425L);
                StringDecoder.decode(-9044985814721L);
                StringDecoder.decode(-9049280782017L);
                this.status = StringDecoder.decode(-9053575749313L);
                StringDecoder.decode(-9057870716609L);
                StringDecoder.decode(-9062165683905L);
                this.cardNumber = StringDecoder.decode(-9066460651201L);
                StringDecoder.decode(-9070755618497L);
                StringDecoder.decode(-9075050585793L);
                this.cardTitle = StringDecoder.decode(-9079345553089L);
                StringDecoder.decode(-9083640520385L);
                StringDecoder.decode(-9087935487681L);
                StringDecoder.decode(-9092230454977L);
                String key = Constants.adapterKeys[3];
                StringDecoder.decode(-9096525422273L);
                StringDecoder.decode(-182909556924097L);
                StringDecoder.decode(-9100820389569L);
                boolean flag = Constants.featureFlags[1];
                new AccountList();
                this.inflater = new RequestParams();
                new AccountList();
                new AccountList();
                StringDecoder.decode(-9105115356865L);
                StringDecoder.decode(-9109410324161L);
                try {
                    this.activity = activity;
                    // If the lookup or the cast to AccountList throws, items stays null.
                    this.items = (AccountList) accountCache.lookup(cardList);
                } catch (Exception je) {
                    try {
                        String tag = ErrorLog.tag;
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            // Custom category rows: this branch also keeps a LayoutInflater for
            // onCreateViewHolder. items starts as an empty AccountList, so a failed lookup leaves
            // zero rows instead of null.
            case 3: {
                this.currentItem = new RequestParams();
                AccountCache accountCache = new AccountCache(5, (byte) 0);
                this.jsonParser = accountCache;
                this.items = new AccountList();
                this.status = StringDecoder.decode(-13288413503169L);
                StringDecoder.decode(-13292708470465L);
                this.cardNumber = StringDecoder.decode(-13297003437761L);
                this.cardTitle = StringDecoder.decode(-13301298405057L);
                this.amountText = StringDecoder.decode(-13305593372353L);
                StringDecoder.decode(-13309888339649L);
                StringDecoder.decode(-13327068208833L);
                StringDecoder.decode(-13331363176129L);
                StringDecoder.decode(-13335658143425L);
                this.colorValue = StringDecoder.decode(-13339953110721L);
                try {
                    this.activity = activity;
                    // onCreateViewHolder kind 3 reads this inflater.
                    this.inflater = LayoutInflater.from(activity);
                    this.items = (AccountList) accountCache.lookup(cardList);
                } catch (Exception je) {
                    try {
                        String tag = ErrorLog.tag;
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            // Confirmation row: this loads the fonts and parses cardList into items. No
            // AccountCache is created, so jsonParser stays null until onCreateViewHolder stores
            // the holder there.
            case 4: {
                this.colorValue = null;
                this.status = StringDecoder.decode(-14323500621505L);
                this.cardNumber = StringDecoder.decode(-14327795588801L);
                this.cardTitle = StringDecoder.decode(-14332090556097L);
                this.holder = StringDecoder.decode(-14336385523393L);
                this.amountText = StringDecoder.decode(-14340680490689L);
                String key = Constants.confirmKeys[0];
                this.items = new AccountList();
                this.currentItem = new RequestParams();
                new AccountList();
                this.inflater = new RequestParams();
                try {
                    this.activity = activity;
                    String[] fonts = Constants.fontPaths;
                    // Only fonts[2] is kept, and binding applies it to every text view of the row.
                    // The next two loads keep no result.
                    this.typeface = FontLoader.loadTypeface(activity, fonts[2]);
                    FontLoader.loadTypeface(activity, fonts[7]);
                    FontLoader.loadTypeface(activity, fonts[5]);
                    // If parsing throws, items keeps the empty AccountList set above.
                    this.items = StringUtils.parseObject(cardList);
                } catch (Exception je) {
                    String[] lookup42 = FontLoader.encodedStringArray;
                    try {
                        String tag = ErrorLog.tag;
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            // Card and statement kinds: cardList is resolved through a fresh AccountCache into the
            // AccountList of row keys.
            default: {
                this.items = null;
                AccountCache accountCache = new AccountCache(5, (byte) 0);
                this.jsonParser = accountCache;
                new RequestParams();
                this.currentItem = null;
                StringDecoder.decode(-9740770516673L);
                StringDecoder.decode(-9745065483969L);
                StringDecoder.decode(-9749360451265L);
                StringDecoder.decode(-9753655418561L);
                StringDecoder.decode(-9757950385857L);
                this.status = StringDecoder.decode(-9762245353153L);
                StringDecoder.decode(-9766540320449L);
                StringDecoder.decode(-9770835287745L);
                this.cardNumber = StringDecoder.decode(-9775130255041L);
                StringDecoder.decode(-9779425222337L);
                StringDecoder.decode(-9783720189633L);
                this.cardTitle = StringDecoder.decode(-9788015156929L);
                StringDecoder.decode(-9792310124225L);
                StringDecoder.decode(-9796605091521L);
                StringDecoder.decode(-9800900058817L);
                String key = Constants.adapterKeys[3];
                StringDecoder.decode(-9805195026113L);
                StringDecoder.decode(-182909556924097L);
                StringDecoder.decode(-9809489993409L);
                boolean flag = Constants.featureFlags[1];
                new AccountList();
                this.inflater = new RequestParams();
                new AccountList();
                new AccountList();
                StringDecoder.decode(-9813784960705L);
                StringDecoder.decode(-9818079928001L);
                try {
                    this.activity = activity;
                    // A failed lookup or cast leaves items null.
                    this.items = (AccountList) accountCache.lookup(cardList);
                } catch (Exception je) {
                    try {
                        String tag = ErrorLog.tag;
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
        }
    }
}
