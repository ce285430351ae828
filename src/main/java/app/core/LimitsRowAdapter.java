/*
 * Binds limit and activity rows into a RecyclerView, with the layout, parsing and binding chosen
 * by a mode fixed at construction. The constructor parses the given string into rows with an
 * AccountCache. onCreateViewHolder inflates the layout for the mode, and onBindViewHolder fills
 * one row. Modes other than 1 parse each row string again, while mode 1 reads rows as they are
 * through bindTransactionRow. Most fields are scratch state shared across binds and overwritten
 * per row, and several Object fields hold different types depending on the path. Exceptions in
 * parsing and binding are caught and dropped, leaving a row partly filled.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

import java.text.NumberFormat;
import java.util.AbstractList;
import java.util.Currency;

// mode 0 binds limit rows, mode 1 transaction limit rows, any other mode recent activity rows
public final class LimitsRowAdapter extends BaseRecyclerAdapter implements ResponseListener
{

    /**
     * Row last read or parsed; overwritten on each bind, so it only reflects the row being bound
     * at that moment.
     */
    public RequestParams currentRow;
    /**
     * Parser made in every constructor branch; it parses the input string and, in modes other than
     * 1, each row string during binding.
     */
    public final AccountCache decoder;
    public Activity activity;
    /**
     * Every constructor branch sets this to an empty list before parsing, so if parsing throws the
     * adapter reports zero items rather than failing on null.
     */
    public AccountList rows;
    /**
     * Always given a String where assigned, and cast back to String when read.
     */
    public Object amount;
    public String currency;
    public String value;
    /**
     * Type depends on the path: a LimitViewHolder when creating or binding in mode 0, an
     * AccountList from the mode 1 constructor, and a String in the mode 2 constructor and in
     * activity binding, where it carries the reference text.
     */
    public Object holder;
    public String label;
    public String maxAmount;
    public String minAmount;
    /**
     * A LayoutInflater after the constructor's mode 1 and default branches, but the activity-row
     * create path reuses it to hold the last RecentActivityHolder it made.
     */
    public Object inflater;
    /**
     * A NumberFormat while binding mode 0, the new LimitsViewHolder when creating mode 1 holders,
     * and a String in the mode 2 constructor and activity binding, where it carries the normalized
     * title.
     */
    public Object formatter;
    public Typeface regularFont;
    public Typeface boldFont;
    /**
     * The constructor branches on 1, 2 and anything else, while create and bind branch on 0, 1 and
     * anything else. So mode 0 is set up by the constructor's default branch, and mode 2 uses the
     * activity-row paths.
     */
    public final int mode;

    /**
     * Fills a mode 1 row. Unlike the other modes, the row is taken from rows as a RequestParams
     * that is already parsed, with no per-row parse. An exception in either try block jumps to the
     * final block after the label, which only reads Defaults.primaryKey. Views set before the
     * failure keep their new values; the rest keep what the recycled holder showed.
     */
    private final void bindTransactionRow(ItemViewHolder3 viewHolder, int position)
    {
        LimitsViewHolder limitHolder = (LimitsViewHolder) viewHolder;
        l1:
        {
            String[] keys;
            Context context;
            boolean empty;
            Exception e;
            try {
                // Keys index Constants.tranLimitKeys: 1 is the label, 2 the currency, 5 the enable
                // state, 7 feeds the daily limit view and 8 the single limit view. The reads of 0,
                // 9 and 10 here are discarded.
                RequestParams row = currentRow = (RequestParams) rows.get(position);
                keys = Constants.tranLimitKeys;
                StringUtils.toText(row.get(keys[0]));
                label = StringUtils.toText(currentRow.get(keys[1]));
                currency = StringUtils.toText(currentRow.get(keys[2]));
                StringUtils.toText(currentRow.get(keys[7]));
                StringUtils.toText(currentRow.get(keys[8]));
                StringUtils.toText(currentRow.get(keys[9]));
                StringUtils.toText(currentRow.get(keys[10]));
                maxAmount = StringUtils.toText(currentRow.get(keys[5]));
                // An empty row currency is replaced by a fixed default string.
                if (currency.isEmpty()) currency = StringDecoder.decode(-13266938666689L);
                // value is the field set by the constructor, not a row value; once found empty, it
                // is replaced by the currValue resource and keeps that for later binds.
                empty = value.isEmpty();
            } catch (Exception e1) {
                e = e1;
                break l1;
            }
            context = activity;
            try {
                if (empty) value = context.getResources().getString(R.string.currValue);
                limitHolder.limitTypeView.setText(label);
                limitHolder.singleLimitValue.setText(StringUtils.toText(currentRow.get(keys[8])));
                limitHolder.dailyLimitValue.setText(StringUtils.toText(currentRow.get(keys[7])));
                // The edit view, switch, details row and change-limit view all take the adapter
                // position as their id.
                limitHolder.editView.setId(position);
                limitHolder.limitSwitch.setId(position);
                limitHolder.limitsDetailsRow.setId(position);
                // maxAmount holds the row's enable state here. A case-insensitive match with
                // limitStates[0] turns the switch on, shows the enable text in blue and enables
                // editing. Any other value, empty included, turns it off, shows the disable text
                // in red and disables editing.
                if (maxAmount.equalsIgnoreCase(Constants.limitStates[0])) {
                    limitHolder.limitSwitch.setChecked(true);
                    limitHolder.enableDisableView.setText(context.getResources().getString(R.string.enablelimit));
                    limitHolder.enableDisableView.setTextColor(context.getColor(R.color.textbluClr));
                    limitHolder.editView.setEnabled(true);
                } else {
                    limitHolder.limitSwitch.setChecked(false);
                    limitHolder.enableDisableView.setText(context.getResources().getString(R.string.disablelimit));
                    limitHolder.enableDisableView.setTextColor(context.getColor(R.color.redClr));
                    limitHolder.editView.setEnabled(false);
                }
                limitHolder.changeLimitView.setId(position);
                // A new listener is set on every bind, replacing any listener left on a recycled
                // holder.
                limitHolder.editView.setOnClickListener(new ClickListener2(this, 4, limitHolder));
                return;
            } catch (Exception e1) {
                e = e1;
            }
        }
        try {
            String key = Defaults.primaryKey;
        } catch (Exception e) {
        }
    }

    @Override
    public void accept(String s) {
        try {
            // Whatever string arrives, the throw raises a NullPointerException that the catch
            // takes at once, so this always ends by showing the error dialog on the activity.
            throw null;
        } catch (Exception e) {
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e1) {
            }
            DialogUtils.showError(activity);
        }
    }

    @Override
    public final int getItemCount()
    {
        // All three branches return the size of rows.
        switch (mode) {
            case 0:
                return rows.size();
            case 1:
                return rows.size();
            default:
                return rows.size();
        }
    }

    @Override
    public final int getItemViewType(int position)
    {
        int currentMode = mode;
        // Returns the position itself, so every position is its own view type whatever the mode.
        return position;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder3 viewHolder, int position)
    {
        // All branches write the shared scratch fields, so a field that one row does not overwrite
        // keeps the previous row's value.
        Context context = activity;
        AbstractList list = rows;
        AccountCache parser = decoder;
        switch (mode) {
            case 0:
                holder = (LimitViewHolder) viewHolder;
                try {
                    // Mode 0 parses the row's string form with decoder. Keys index
                    // Constants.limitKeys: 3 is the type code, 2 the currency and 1 the current
                    // amount.
                    RequestParams row = currentRow = (RequestParams) parser.parse(list.get(position).toString());
                    String[] keys = Constants.limitKeys;
                    String s = value = StringUtils.toText(row.get(keys[3]));
                    String[] typeCodes = AccountStrings.limitTypeCodes;
                    // Codes are compared case-insensitively and a later match overrides an earlier
                    // one; if none matches, label keeps whatever it held from the previous bind or
                    // the constructor.
                    if (s.equalsIgnoreCase(typeCodes[0])) label = AccountStrings.limitTypeLabels[0];
                    if (value.equalsIgnoreCase(typeCodes[1])) label = AccountStrings.limitTypeLabels[1];
                    if (value.equalsIgnoreCase(typeCodes[2])) label = AccountStrings.limitTypeLabels[2];
                    currency = StringUtils.toText(currentRow.get(keys[2]));
                    // Both bounds are fixed strings, not row values, and must parse as numbers or
                    // the Double.valueOf and Float.parseFloat calls below throw.
                    maxAmount = StringDecoder.decode(-11394332925633L);
                    minAmount = StringDecoder.decode(-11402922860225L);
                    amount = StringUtils.toText(currentRow.get(keys[1]));
                    // An empty row currency falls back to the currValue resource, which then goes
                    // to Currency.getInstance. A code that method rejects throws
                    // IllegalArgumentException and ends this row's binding through the catch.
                    if (currency.isEmpty())
                        currency = context.getResources().getString(R.string.currValue);
                    ((LimitViewHolder) holder).tvLimitType.setText(label);
                    ((LimitViewHolder) holder).tvLimitType.setText(label);
                    // Uses the default locale's currency pattern, limited to two fraction digits
                    // before the row's currency is applied.
                    NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                    formatter = currencyInstance;
                    currencyInstance.setMaximumFractionDigits(2);
                    ((NumberFormat) formatter).setCurrency(Currency.getInstance(currency));
                    ((NumberFormat) formatter).format(Double.valueOf(maxAmount));
                    ((NumberFormat) formatter).format(Double.valueOf((String) amount));
                    ((NumberFormat) formatter).format(Double.valueOf(minAmount));
                    ((LimitViewHolder) holder).tvMinLimit.setText(StringDecoder.decode(-11428692664001L)
                            + ((NumberFormat) formatter).format(Double.valueOf(maxAmount)));
                    ((LimitViewHolder) holder).tvCurrentLimit.setText(StringDecoder.decode(-11467347369665L)
                            + ((NumberFormat) formatter).format(Double.valueOf((String) amount)));
                    ((LimitViewHolder) holder).tvMaxLimit.setText(StringDecoder.decode(-11510297042625L)
                            + ((NumberFormat) formatter).format(Double.valueOf(minAmount)));
                    ((LimitViewHolder) holder).limitSlider.setValueTo(Float.parseFloat(minAmount));
                    ((LimitViewHolder) holder).limitSlider.setLabelFormatter(new DynamicRangesHolder(10, this));
                    ((LimitViewHolder) holder).limitSlider.setValue(Float.valueOf((String) amount).floatValue());
                    ((LimitViewHolder) holder).tvCurrentLimit.setText(StringDecoder.decode(-11553246715585L)
                            + ((NumberFormat) formatter).format(Float.valueOf(((LimitViewHolder) holder).limitSlider.getValue())));
                    ((LimitViewHolder) holder).limitSlider.setEnabled(false);
                    // Clearing before adding stops a recycled holder from gaining one more
                    // listener per bind, and the value is set again once the listener is attached.
                    // The range slider then gets the same upper bound and the amount as its only
                    // value, and both sliders stay disabled.
                    SliderChangeListener listener = new SliderChangeListener(this);
                    ((LimitViewHolder) holder).limitSlider.clearOnChangeListeners();
                    ((LimitViewHolder) holder).limitSlider.addOnChangeListener(listener);
                    ((LimitViewHolder) holder).limitSlider.setValue(Float.valueOf((String) amount).floatValue());
                    ((LimitViewHolder) holder).tvCurrentLimit.setText(StringDecoder.decode(-11596196388545L)
                            + ((NumberFormat) formatter).format(Float.valueOf(((LimitViewHolder) holder).limitSlider.getValue())));
                    ((LimitViewHolder) holder).limitRangeSlider.setEnabled(false);
                    ((LimitViewHolder) holder).limitRangeSlider.setValueTo(Float.parseFloat(minAmount));
                    ((LimitViewHolder) holder).limitRangeSlider.setLabelFormatter(new Mapper2(13, this));
                    ((LimitViewHolder) holder).limitRangeSlider.setValues(Float.valueOf((String) amount));
                    ((LimitViewHolder) holder).tvCurrentLimit.setText(StringDecoder.decode(-11639146061505L)
                            + ((NumberFormat) formatter).format(Float.valueOf(((LimitViewHolder) holder).limitSlider.getValue())));
                    ((LimitViewHolder) holder).tvChangeLimit.setId(position);
                    ((LimitViewHolder) holder).tvChangeLimit.setOnClickListener(new ClickListener3(7, this));
                } catch (Exception e) {
                    // Any failure in mode 0, such as a non-numeric amount or a rejected currency
                    // code, is dropped here and the row stays partly bound.
                    try {
                        String key = Defaults.primaryKey;
                    } catch (Exception e1) {
                    }
                }
                return;
            case 1:
                bindTransactionRow(viewHolder, position);
                return;
            default:
                // An exception in any of the three try blocks below jumps to the final block after
                // the label, which only reads Defaults.primaryKey.
                RecentActivityHolder activityHolder = (RecentActivityHolder) viewHolder;
                l1:
                {
                    TextView titleView;
                    Exception e;
                    try {
                        // Parses through StringUtils.toText rather than toString. Keys index
                        // Constants.activityKeys: 4 is the amount, 5 the text after it, 6 the
                        // date, 8 the reference, 9 the type compared below, 10 the type label, and
                        // 11 both the normalized title and the raw description.
                        RequestParams row = currentRow = (RequestParams) parser.parse(StringUtils.toText(list.get(position)));
                        String[] keys = Constants.activityKeys;
                        StringUtils.toText(row.get(keys[3]));
                        amount = StringUtils.toText(currentRow.get(keys[4]));
                        minAmount = StringUtils.toText(currentRow.get(keys[5]));
                        maxAmount = StringUtils.toText(currentRow.get(keys[6]));
                        formatter = StringUtils.normalize(StringUtils.toText(currentRow.get(keys[11])));
                        StringUtils.toText(currentRow.get(keys[7]));
                        holder = StringUtils.toText(currentRow.get(keys[8]));
                        currency = StringUtils.toText(currentRow.get(keys[9]));
                        label = StringUtils.toText(currentRow.get(keys[10]));
                        value = StringUtils.toText(currentRow.get(keys[11]));
                        // amount is normalized only for this emptiness check; the shown text is
                        // the raw amount, unless it was empty and the currValue resource replaced
                        // it.
                        if (StringUtils.normalize((String) amount).length() == 0)
                            amount = context.getResources().getString(R.string.currValue);
                        titleView = activityHolder.titleView;
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                    View rowView = activityHolder.rowView;
                    TextView typeView = activityHolder.typeView;
                    boolean equalsIgnoreCase;
                    try {
                        titleView.setText(StringUtils.normalize((String) formatter));
                        activityHolder.referenceView.setText((String) holder);
                        activityHolder.descriptionView.setText(value);
                        activityHolder.dateView.setText(maxAmount);
                        activityHolder.amountView
                                .setText((String) amount + StringDecoder.decode(-16316365446849L) + minAmount);
                        typeView.setText(label);
                        // Only the key 9 value picks the colour: a case-insensitive match with
                        // activityTypes[1] uses crClr, any other value uses redClr.
                        equalsIgnoreCase = currency.equalsIgnoreCase(Constants.activityTypes[1]);
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                    View extraView = activityHolder.extraView;
                    try {
                        if (equalsIgnoreCase) {
                            // extraView is hidden for both types.
                            extraView.setVisibility(View.GONE);
                            typeView.setTextColor(context.getColor(R.color.crClr));
                        } else {
                            typeView.setTextColor(context.getColor(R.color.redClr));
                            extraView.setVisibility(View.GONE);
                        }
                        // The row takes its position as id; its click listener, unlike the other
                        // modes, is built without a reference to this adapter.
                        rowView.setId(position);
                        rowView.setOnClickListener(new RowClickListener(3));
                        return;
                    } catch (Exception e1) {
                        e = e1;
                    }
                }
                try {
                    String key = Defaults.primaryKey;
                } catch (Exception e) {
                }
        }
    }

    @Override
    public final ItemViewHolder3 onCreateViewHolder(ViewGroup group)
    {
        // Each branch stores the new holder in a shared field and returns it through that field:
        // holder in mode 0, formatter in mode 1, inflater otherwise. If inflation throws, the
        // catch drops it and whatever the field held before is cast and returned instead.
        switch (mode) {
            case 0:
                try {
                    // Relies on the LayoutInflater set by the constructor; passing false leaves
                    // attaching the row view to the RecyclerView.
                    View view = ((LayoutInflater) inflater).inflate(R.layout.limitsrowlay, group, false);
                    holder = new LimitViewHolder(this, view);
                } catch (Exception e) {
                    try {
                        String key = Defaults.primaryKey;
                    } catch (Exception e1) {
                    }
                }
                return (LimitViewHolder) holder;
            case 1:
                try {
                    View view = ((LayoutInflater) inflater).inflate(R.layout.tranlimitsrowlay, group, false);
                    formatter = new LimitsViewHolder(this, view);
                } catch (Exception e) {
                    try {
                        String key = Defaults.primaryKey;
                    } catch (Exception e1) {
                    }
                }
                return (LimitsViewHolder) formatter;
            default:
                RecentActivityHolder activityHolder;
                try {
                    // Builds its own inflater from the parent's context, so this branch does not
                    // depend on the inflater field, which the mode 2 constructor never sets.
                    View view = LayoutInflater.from(group.getContext()).inflate(R.layout.recentactivityrowlay, null);
                    activityHolder = new RecentActivityHolder(this, view);
                    inflater = activityHolder;
                } catch (Exception e) {
                    try {
                        String key = Defaults.primaryKey;
                    } catch (Exception e1) {
                    }
                    // After a failure this returns the holder left by the last successful call
                    // here, or whatever else the field holds.
                    activityHolder = (RecentActivityHolder) inflater;
                }
                return activityHolder;
        }
    }

    /**
     * Each branch fills the scratch fields with its own defaults, creates the parser and an empty
     * rows list, then parses s inside a try, so a string that fails to parse leaves rows empty.
     */
    public LimitsRowAdapter(int mode, Activity activity, String s)
    {
        super();
        this.mode = mode;
        switch (mode) {
            case 1: {
                currentRow = new RequestParams();
                AccountCache parser = new AccountCache(5, (byte) 0);
                decoder = parser;
                rows = new AccountList();
                holder = new AccountList();
                label = StringDecoder.decode(-13219694026433L);
                StringDecoder.decode(-13223988993729L);
                value = StringDecoder.decode(-13228283961025L);
                currency = StringDecoder.decode(-13232578928321L);
                StringDecoder.decode(-13236873895617L);
                StringDecoder.decode(-13241168862913L);
                StringDecoder.decode(-13245463830209L);
                StringDecoder.decode(-13249758797505L);
                StringDecoder.decode(-13254053764801L);
                StringDecoder.decode(-13258348732097L);
                StringDecoder.decode(-13262643699393L);
                // Both bounds start at the second enable state; bindTransactionRow later
                // overwrites maxAmount with each row's state.
                minAmount = Constants.limitStates[1];
                maxAmount = Constants.limitStates[1];
                try {
                    // activity is assigned before parsing, so it is kept even when s fails to
                    // parse; the other branches do the same.
                    this.activity = activity;
                    inflater = LayoutInflater.from(activity);
                    // s is parsed twice, so rows and holder get separate results.
                    rows = (AccountList) parser.parse(s);
                    holder = (AccountList) parser.parse(s);
                } catch (Exception e) {
                    try {
                        String key = Defaults.primaryKey;
                    } catch (Exception e1) {
                    }
                }
                break;
            }
            case 2: {
                // Mode 2 sets neither inflater nor currentRow; its views are inflated from the
                // parent's context in onCreateViewHolder.
                StringDecoder.decode(-16243351002817L);
                StringDecoder.decode(-16247645970113L);
                StringDecoder.decode(-16251940937409L);
                label = StringDecoder.decode(-16256235904705L);
                value = StringDecoder.decode(-16260530872001L);
                currency = StringDecoder.decode(-16264825839297L);
                maxAmount = StringDecoder.decode(-16269120806593L);
                minAmount = StringDecoder.decode(-16273415773889L);
                amount = StringDecoder.decode(-16277710741185L);
                StringDecoder.decode(-16282005708481L);
                holder = StringDecoder.decode(-16286300675777L);
                StringDecoder.decode(-16290595643073L);
                StringDecoder.decode(-16294890610369L);
                StringDecoder.decode(-16299185577665L);
                StringDecoder.decode(-16303480544961L);
                formatter = StringDecoder.decode(-16307775512257L);
                StringDecoder.decode(-182909556924097L);
                StringDecoder.decode(-16312070479553L);
                AccountCache parser = decoder = new AccountCache(5, (byte) 0);
                rows = new AccountList();
                try {
                    this.activity = activity;
                    rows = (AccountList) parser.parse(s);
                } catch (Exception e) {
                    try {
                        String key = Defaults.primaryKey;
                    } catch (Exception e1) {
                    }
                }
                break;
            }
            default: {
                // Mode 0 and every mode other than 1 and 2 land here; the inflater set below is
                // what onCreateViewHolder uses in mode 0.
                currentRow = new RequestParams();
                AccountCache parser = new AccountCache(5, (byte) 0);
                decoder = parser;
                rows = new AccountList();
                label = StringDecoder.decode(-11364268154561L);
                value = StringDecoder.decode(-11368563121857L);
                currency = StringDecoder.decode(-11372858089153L);
                maxAmount = StringDecoder.decode(-11377153056449L);
                minAmount = StringDecoder.decode(-11381448023745L);
                amount = StringDecoder.decode(-11385742991041L);
                StringDecoder.decode(-11390037958337L);
                try {
                    this.activity = activity;
                    inflater = LayoutInflater.from(activity);
                    rows = (AccountList) parser.parse(s);
                } catch (Exception e) {
                    try {
                        String key = Defaults.primaryKey;
                    } catch (Exception e1) {
                    }
                }
            }
        }
    }
}
