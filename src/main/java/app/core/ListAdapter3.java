/*
 * A RecyclerView adapter whose four constructors each fix a mode from 0 to 3, and every callback
 * branches on that mode. Modes 0 and 3 show title and value rows, mode 1 shows title and amount
 * rows, and mode 2 shows location rows with a maps view and a click listener. Modes 0, 1 and 3
 * read records from an AccountList and parse each one into RequestParams at bind time, while mode
 * 2 reads LocationRecord objects from an ArrayList. Most fields are typed Object and hold
 * different things per mode, so each cast in a callback must match what its constructor stored.
 * Each constructor and callback catches Exception instead of letting it reach the caller.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.pdefault.wontrx.WrongTransaction;
import com.jalretix.prelogin.locateUs.PreLoginLocationDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ListAdapter3 extends BaseRecyclerAdapter {
    /**
     * Mode 1 stores the Activity here for string resources, and modes 0 and 2 store a loaded
     * typeface, which mode 0 binding applies to titles. Mode 3 leaves it null.
     */
    public Object context;
    /**
     * Mode 2 keeps its PreLoginLocationDetails here as the Context. Modes 0, 1 and 3 store the
     * last holder from onCreateViewHolder here, and that holder is returned again when a later
     * creation fails.
     */
    public Object holder;
    /**
     * This is the row source: an AccountList in modes 0, 1 and 3, read by getItemCount and by
     * binding. In mode 2 it receives a loaded typeface that mode 2 callbacks do not use.
     */
    public Object items;
    /**
     * Set once by the constructor and never changed afterwards. It is 0 for the list-with-filter
     * constructor, 1 for the flags constructor, 2 for locations and 3 for the record string.
     */
    public final int mode;
    /**
     * In mode 3 this is the WrongTransaction that supplies row colours. In the other modes
     * onCreateViewHolder overwrites it with the last inflated row view.
     */
    public KeyEvent.Callback view;
    /**
     * Modes 0 and 2 keep their filter argument here, and modes 1 and 3 overwrite it with the title
     * of the row just bound.
     */
    public String filterValue;
    /**
     * In modes 0, 1 and 3 this holds the value text of the row just bound. In mode 2 it keeps the
     * constructor's value, which binding compares with ResourceKeys.modeKeys[1].
     */
    public String valueText;
    /**
     * Holds the parsed RequestParams of the row bound last. Mode 2 instead keeps its last created
     * LocationViewHolder here.
     */
    public Object rowData;
    /**
     * The typeface loaded from ResourceKeys.keys[2] in modes 0, 1 and 2. It stays null in mode 3,
     * which sets no typeface.
     */
    public Typeface typeface;
    /**
     * Mode 2 keeps its LocationRecord list here and mode 3 its LayoutInflater. Modes 0 and 1
     * overwrite it with the title or currency label of the row being bound.
     */
    public Object payload;

    /**
     * Mode 0 stores the filter and the list first, then loads keys[2] into typeface and keys[5]
     * into context. If loading throws, the list is already in place but one or both typefaces stay
     * null.
     */
    public ListAdapter3(AccountList accountList, Activity activity, String filter) {
        this.mode = 0;
        this.view = null;
        this.filterValue = null;
        StringCodec.decode(-14443759705793L);
        this.valueText = StringCodec.decode(-14448054673089L);
        this.payload = StringCodec.decode(-14452349640385L);
        String pageKey = ResourceKeys.pageKeys[0];
        // These defaults survive only if the try block fails before replacing them. Otherwise
        // items becomes the caller's list, so a null accountList makes getItemCount throw
        // NullPointerException.
        this.items = new AccountList();
        this.rowData = new RequestParams();
        try {
            this.filterValue = filter;
            this.items = accountList;
            String[] keys = ResourceKeys.keys;
            this.typeface = DialogUtils.loadTypeface(activity, keys[2]);
            DialogUtils.loadTypeface(activity, keys[7]);
            this.context = DialogUtils.loadTypeface(activity, keys[5]);
        } catch (Exception e) {
            String[] values = DialogUtils.ZERO;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * In mode 2 the location screen serves as both the Context and the typeface source. The
     * locations go to payload, value to valueText, keys[2] to typeface, keys[1] to context and
     * keys[7] to items.
     */
    public ListAdapter3(ArrayList locations, String value, String filter, PreLoginLocationDetails preLoginLocationDetails) {
        this.mode = 2;
        this.rowData = null;
        StringCodec.decode(-16389379890881L);
        StringCodec.decode(-16397969825473L);
        StringCodec.decode(-16402264792769L);
        this.filterValue = StringCodec.decode(-16406559760065L);
        this.valueText = StringCodec.decode(-16410854727361L);
        boolean flag = ResourceKeys.flagKeys[1];
        this.view = null;
        try {
            this.holder = preLoginLocationDetails;
            this.payload = locations;
            this.valueText = value;
            this.filterValue = filter;
            String[] keys = ResourceKeys.keys;
            this.typeface = DialogUtils.loadTypeface(preLoginLocationDetails, keys[2]);
            this.context = DialogUtils.loadTypeface(preLoginLocationDetails, keys[1]);
            DialogUtils.loadTypeface(preLoginLocationDetails, keys[5]);
            this.items = DialogUtils.loadTypeface(preLoginLocationDetails, keys[7]);
        } catch (Exception e) {
            String[] values = DialogUtils.ZERO;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * In mode 1 the Activity is kept in context for string resources, and one keys[2] typeface
     * serves both the title and the subtitle.
     */
    public ListAdapter3(AccountList accountList, boolean[] flags, Activity activity) {
        this.mode = 1;
        this.items = new AccountList();
        this.rowData = new RequestParams();
        this.filterValue = StringCodec.decode(-15762314665665L);
        this.valueText = StringCodec.decode(-15766609632961L);
        this.payload = StringCodec.decode(-15770904600257L);
        StringCodec.decode(-15775199567553L);
        try {
            this.context = activity;
            this.items = accountList;
            // The flags array needs at least two entries. A shorter one throws here, after context
            // and items are set but before typeface is loaded, which leaves typeface null.
            boolean firstFlag = flags[0];
            boolean secondFlag = flags[1];
            this.typeface = DialogUtils.loadTypeface(activity, ResourceKeys.keys[2]);
        } catch (Exception e) {
            String[] values = DialogUtils.ZERO;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * In mode 3 the WrongTransaction becomes both the colour source and the inflater's Context,
     * and the row list comes from the given record string.
     */
    public ListAdapter3(String record, WrongTransaction wrongTransaction) {
        this.mode = 3;
        StringCodec.decode(-17424467009217L);
        StringCodec.decode(-17428761976513L);
        this.filterValue = StringCodec.decode(-17433056943809L);
        this.valueText = StringCodec.decode(-17437351911105L);
        new RequestParams();
        this.items = new AccountList();
        this.rowData = new RequestParams();
        try {
            this.view = wrongTransaction;
            // Kept for onCreateViewHolder, which inflates mode 3 rows with it.
            this.payload = LayoutInflater.from(wrongTransaction);
            // The record is parsed, and the entry under recordKeys[4] is trimmed and parsed again
            // as the row list. If any step throws, items keeps the empty AccountList set above, so
            // getItemCount returns 0.
            this.items = StringUtils.parseObject(StringUtils.toTrimmedString(StringUtils.parseRecord(record).get(ResourceKeys.recordKeys[4])));
        } catch (Exception e) {
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Modes 0 and 1 return the list size. Mode 2 counts payload and throws
        // NullPointerException if the locations list is null. Mode 3 returns 0 for an empty list.
        int currentMode = this.mode;
        if (currentMode == 0) {
            return ((AccountList) this.items).size();
        }
        if (currentMode != 1) {
            if (currentMode != 2) {
                AccountList accountList = (AccountList) this.items;
                if (accountList.size() != 0) {
                    return accountList.size();
                }
                return 0;
            }
            ArrayList arrayList = (ArrayList) this.payload;
            Objects.requireNonNull(arrayList);
            return arrayList.size();
        }
        return ((AccountList) this.items).size();
    }

    /**
     * Each position is its own view type, so with 3 rows the types are 0, 1 and 2 in every mode.
     * RecyclerView then reuses a pooled holder only for the same position.
     */
    @Override
    public final int getItemViewType(int i) {
        int currentMode = this.mode;
        return i;
    }

    /**
     * Every mode writes per-row values into shared fields (rowData, payload, valueText,
     * filterValue), so those hold only the last bound row. Modes 1 and 2 write to the holder being
     * bound.
     */
    @Override
    public final void onBindViewHolder(ItemViewHolder3 itemViewHolder3, int i) {
        Object listData = this.items;
        int currentMode = this.mode;
        if (currentMode == 0) {
            ConfirmRowHolder confirmRowHolder = (ConfirmRowHolder) itemViewHolder3;
            try {
                // The row is converted to a string and parsed into RequestParams. recordKeys[8]
                // gives the title, kept in payload, and recordKeys[9] gives the value, kept in
                // valueText.
                this.rowData = StringUtils.parseRecord(((AccountList) listData).get(i).toString());
                this.payload = StringUtils.toTrimmedString(((RequestParams) this.rowData).get(ResourceKeys.recordKeys[8]));
                this.valueText = StringUtils.toTrimmedString(((RequestParams) this.rowData).get(ResourceKeys.recordKeys[9]));
                TextView valueView = confirmRowHolder.confirmValue;
                TextView titleView = confirmRowHolder.confirmTitle;
                try {
                    valueView.setTypeface(this.typeface);
                    // The value uses typeface (keys[2]) and the title uses the typeface kept in
                    // context (keys[5]).
                    titleView.setTypeface((Typeface) this.context);
                    titleView.setText(StringUtils.nullToEmpty((String) this.payload));
                    valueView.setText(StringUtils.nullToEmpty(this.valueText));
                    // Set back to visible first because the same views can be bound again; a row
                    // with an empty value then hides it.
                    valueView.setVisibility(View.VISIBLE);
                    if (StringUtils.nullToEmpty(this.valueText).isEmpty()) {
                        valueView.setVisibility(View.GONE);
                    }
                    // The divider is hidden for every row in this mode, unlike mode 3, which shows
                    // it between rows.
                    confirmRowHolder.divider.setVisibility(View.GONE);
                    this.filterValue.equalsIgnoreCase(StringCodec.decode(-14456644607681L));
                    return;
                } catch (Exception e) {
                    String[] values = DialogUtils.ZERO;
                    try {
                        String key = AppConstants2.primaryKey;
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
            } catch (Exception e) {
                String[] values = DialogUtils.ZERO;
                try {
                    String key = AppConstants2.primaryKey;
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
        } else if (currentMode != 1) {
            if (currentMode != 2) {
                ResultRowHolder resultRowHolder = (ResultRowHolder) itemViewHolder3;
                WrongTransaction wrongTransaction = (WrongTransaction) this.view;
                AccountList accountList = (AccountList) listData;
                try {
                    // Uses the same record keys as mode 0: recordKeys[8] becomes the title and
                    // recordKeys[9] the value, with both coloured from the WrongTransaction
                    // resources.
                    this.rowData = StringUtils.parseRecord(accountList.get(i).toString());
                    String[] recordKeys = ResourceKeys.recordKeys;
                    StringUtils.toTrimmedString(((RequestParams) this.rowData).get(recordKeys[1]));
                    this.filterValue = StringUtils.toTrimmedString(((RequestParams) this.rowData).get(recordKeys[8]));
                    this.valueText = StringUtils.toTrimmedString(((RequestParams) this.rowData).get(recordKeys[9]));
                    TextView titleView = resultRowHolder.titleView;
                    TextView valueView = resultRowHolder.valueView;
                    View view = resultRowHolder.divider;
                    try {
                        titleView.setText(this.filterValue);
                        valueView.setText(this.valueText);
                        resultRowHolder.titleView.setTextColor(wrongTransaction.getColor(R.color.resClrTwo));
                        valueView.setTextColor(wrongTransaction.getColor(R.color.resClrOne));
                        view.setVisibility(View.VISIBLE);
                        // Only the last row hides its divider. With 4 rows, positions 0 to 2 show
                        // it and position 3 hides it.
                        if (i == accountList.size() - 1) {
                            view.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        try {
                            String key = AppConstants2.primaryKey;
                        } catch (Exception ignored) {
                        }
                        return;
                    }
                } catch (Exception e) {
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                    return;
                }
            }
            // The location screen acts as the Context for the phNo label. Further down, mapsView
            // takes the row position as its id and gets an ItemClickListener4 built with this
            // adapter.
            Context locationContext = (PreLoginLocationDetails) this.holder;
            List list = (ArrayList) this.payload;
            try {
                StringCodec.decode(-16415149694657L);
                StringCodec.decode(-16419444661953L);
                StringCodec.decode(-16423739629249L);
                StringCodec.decode(-16428034596545L);
                StringCodec.decode(-16432329563841L);
                StringCodec.decode(-16436624531137L);
                // A null list throws NullPointerException here, and the catch below absorbs it,
                // leaving this holder's views as they were.
                Objects.requireNonNull(list);
                // Needs i below the list size. Each field is fetched with its own list.get(i), and
                // the phone value feeds the label built next.
                String name = ((LocationRecord) list.get(i)).name;
                String secondLine = ((LocationRecord) list.get(i)).secondLine;
                String thirdLine = ((LocationRecord) list.get(i)).thirdLine;
                String fourthLine = ((LocationRecord) list.get(i)).fourthLine;
                String phone = ((LocationRecord) list.get(i)).phone;
                String.valueOf(((LocationRecord) list.get(i)).value);
                // The phone line is the phNo string resource, then a decoded string, then the
                // phone value.
                String phoneLine = locationContext.getResources().getString(R.string.phNo) + StringCodec.decode(-16440919498433L)
                        + phone;
                String key = AppConstants2.primaryKey;
                StringCodec.decode(-16526818844353L);
                StringCodec.decode(-16543998713537L);
                // Both branches show the same name.
                if (this.valueText.equalsIgnoreCase(ResourceKeys.modeKeys[1])) {
                    ((LocationViewHolder) itemViewHolder3).nameView.setText(name);
                } else {
                    ((LocationViewHolder) itemViewHolder3).nameView.setText(name);
                }
                ((LocationViewHolder) itemViewHolder3).addressView.setText(secondLine);
                ((LocationViewHolder) itemViewHolder3).hoursView.setText(thirdLine);
                ((LocationViewHolder) itemViewHolder3).typeView.setText(fourthLine);
                ((LocationViewHolder) itemViewHolder3).phoneView.setText(phoneLine);
                ((LocationViewHolder) itemViewHolder3).mapsView.setId(i);
                ((LocationViewHolder) itemViewHolder3).mapsView.setOnClickListener(new ItemClickListener4(6, this));
                // Glide's assertMainThread throws when called off the main thread. All views are
                // already set by then, and the catch absorbs the exception.
                com.bumptech.glide.util.Util.assertMainThread();
            } catch (Exception e) {
                String[] values = DialogUtils.ZERO;
                try {
                    String key = AppConstants2.primaryKey;
                } catch (Exception ignored) {
                }
            }
            return;
        } else {
            try {
                // currencyKeys[1] supplies the title and currencyKeys[2] the amount. The subtitle
                // joins the currValue resource, a decoded string and the amount.
                this.rowData = StringUtils.parseRecord(((AccountList) listData).get(i).toString());
                String[] currencyKeys = ResourceKeys.currencyKeys;
                this.filterValue = StringUtils.toTrimmedString(((RequestParams) this.rowData).get(currencyKeys[1]));
                this.valueText = StringUtils.toTrimmedString(((RequestParams) this.rowData).get(currencyKeys[2]));
                // This cast holds only because the mode 1 constructor stored the Activity in
                // context.
                this.payload = ((Activity) this.context).getResources().getString(R.string.currValue);
                ((ItemViewHolder8) itemViewHolder3).title.setText(StringUtils.nullToEmpty(this.filterValue));
                ((ItemViewHolder8) itemViewHolder3).title.setTypeface(this.typeface);
                ((ItemViewHolder8) itemViewHolder3).subtitle.setText(StringUtils.nullToEmpty(((String) this.payload) + StringCodec.decode(-15779494534849L) + this.valueText));
                ((ItemViewHolder8) itemViewHolder3).subtitle.setTypeface(this.typeface);
                ((ItemViewHolder8) itemViewHolder3).icon.setVisibility(View.GONE);
                return;
            } catch (Exception e) {
                String[] values = DialogUtils.ZERO;
                try {
                    String key = AppConstants2.primaryKey;
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
        }
    }

    @Override
    public final ItemViewHolder3 onCreateViewHolder(ViewGroup viewGroup) {
        int currentMode = this.mode;
        if (currentMode == 0) {
            try {
                // With a null parent, the layout params of the row's root are not taken from the
                // RecyclerView during inflation.
                this.view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.commonconfrmrowlay, null);
                ConfirmRowHolder confirmRowHolder = new ConfirmRowHolder((View) this.view);
                confirmRowHolder.confirmTitle = (TextView) ((View) this.view).findViewById(R.id.confirmTitle);
                confirmRowHolder.confirmValue = (TextView) ((View) this.view).findViewById(R.id.confirmValue);
                confirmRowHolder.divider = ((View) this.view).findViewById(R.id.view);
                // The return below reads this field. After an exception it therefore hands back
                // the previously created holder, or null if none exists yet.
                this.holder = confirmRowHolder;
            } catch (Exception e) {
                String[] values = DialogUtils.ZERO;
                try {
                    String key = AppConstants2.primaryKey;
                } catch (Exception ignored) {
                }
            }
            return (ConfirmRowHolder) this.holder;
        } else if (currentMode != 1) {
            if (currentMode == 2) {
                try {
                    // holder already holds the location screen, so mode 2 keeps the last created
                    // holder in rowData instead. On failure that holder is returned, or null
                    // before the first success.
                    this.view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.commonlocrowlay, null);
                    LocationViewHolder locationViewHolder = new LocationViewHolder(this, (View) this.view);
                    this.rowData = locationViewHolder;
                    return locationViewHolder;
                } catch (Exception e) {
                    String[] values = DialogUtils.ZERO;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                    return (LocationViewHolder) this.rowData;
                }
            }
            try {
                // Inflates with the LayoutInflater that the mode 3 constructor put in payload. If
                // it was never set, inflate on null throws and the catch returns the last holder,
                // which is null at first.
                ResultRowHolder resultRowHolder = new ResultRowHolder(this, ((LayoutInflater) this.payload).inflate(R.layout.resultrowlay, null));
                this.holder = resultRowHolder;
                return resultRowHolder;
            } catch (Exception e) {
                try {
                    String key = AppConstants2.primaryKey;
                } catch (Exception ignored) {
                }
                return (ResultRowHolder) this.holder;
            }
        } else {
            try {
                // Mode 1 rows have a title, an amount and an icon view that binding always hides.
                this.view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.packagesrowlay, null);
                ItemViewHolder8 itemViewHolder8 = new ItemViewHolder8((View) this.view);
                LinearLayout detailsRow = (LinearLayout) ((View) this.view).findViewById(R.id.detailsRowLay);
                itemViewHolder8.title = (TextView) ((View) this.view).findViewById(R.id.tvPackage);
                itemViewHolder8.subtitle = (TextView) ((View) this.view).findViewById(R.id.tvAmt);
                itemViewHolder8.icon = (ImageView) ((View) this.view).findViewById(R.id.arrpack);
                // The return reads this field, as in mode 0, so a failed creation returns the
                // prior holder or null.
                this.holder = itemViewHolder8;
            } catch (Exception e) {
                String[] values = DialogUtils.ZERO;
                try {
                    String key = AppConstants2.primaryKey;
                } catch (Exception ignored) {
                }
            }
            return (ItemViewHolder8) this.holder;
        }
    }
}
