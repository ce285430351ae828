/*
 * Drives a RecyclerView in one of four row layouts, chosen by the constructor and stored in mode:
 * mode 0 shows result groups, each with a nested one-column list; mode 1 shows SessionInfo entries
 * with a bolded host and an optional remote image; mode 2 shows contacts parsed from JSON; mode 3
 * shows service results whose visibility rules depend on a service type string. getItemCount,
 * onCreateViewHolder and onBindViewHolder each switch on mode. The untyped fields hold different
 * things per mode, so a cast that fits one mode fails in another. Binding writes each row's values
 * into the shared text fields before copying them to the holder, so those fields only describe the
 * most recently bound row. Most steps catch and discard exceptions, leaving a row partly filled
 * rather than stopping the list.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultsAdapter extends BaseRecyclerAdapter {

    /**
     * Replaced on each mode-0 bind that gets this far with the adapter for that group's nested
     * list, so it refers to whichever group row was bound last; being static, it is shared by
     * every instance.
     */
    public static ListAdapter3 subAdapter;

    /* Which row layout this adapter serves; fixed by the constructor used. */
    public final int mode;
    /**
     * Mode 1 keeps its List of SessionInfo here and mode 2 its JsonParser; modes 0 and 3 start
     * with null, and onCreateViewHolder then stores each newly inflated row view here.
     */
    public Object dataSource;
    /**
     * Per-row scratch text rewritten by each bind, except in mode 3, where it holds the service
     * type from the constructor and bind never overwrites it.
     */
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    /**
     * Holds the extra string in mode 2, the list of nested row strings in mode 0, and per-row text
     * in modes 1 and 3.
     */
    public Serializable extraValue;
    /**
     * The row list for modes 0, 2 and 3; in mode 1, bind reuses it for the SessionInfo being
     * shown.
     */
    public Object rows;
    /**
     * The parsed JsonObject of the row being bound in modes 0, 2 and 3, or in mode 1 the label and
     * then the full image URL built from it.
     */
    public Serializable currentRow;
    public final Activity activity;
    /**
     * Set only in modes 0 and 3, where it styles the group title or the name and value views.
     */
    public Typeface titleTypeface;

    /* A LayoutInflater or a Typeface, depending on the mode. */
    public Object sharedResource;

    /* The last created view holder, or a parsed list in mode 0. */
    public Object tempObject;

    /**
     * Mode 1: arrayList holds SessionInfo entries, read by position in onBindViewHolder.
     * dataSource starts as the empty list and is replaced only after the inflater is obtained, so
     * if that step throws, the adapter reports zero rows.
     */
    public ResultsAdapter(Activity activity, ArrayList arrayList) {
        this.mode = 1;
        this.dataSource = Collections.EMPTY_LIST;
        this.primaryText = StringDecoder.decode(-15221148786369L);
        this.secondaryText = StringDecoder.decode(-15225443753665L);
        this.tertiaryText = StringDecoder.decode(-15229738720961L);
        this.extraValue = StringDecoder.decode(-15234033688257L);
        this.currentRow = StringDecoder.decode(-15238328655553L);
        boolean z = ResourceKeys.featureFlags[1];
        this.activity = activity;
        try {
            this.sharedResource = LayoutInflater.from(activity);
            this.dataSource = arrayList;
            FontLoader.getBooleanPref(activity, ResourceKeys.prefKey);
        } catch (Exception e) {
            try {
                String str = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Mode 3, served by the default branches: serviceType is the service type matched against serviceTypes
     * when binding. titleTypeface styles name and value, and sharedResource styles detail and
     * initials.
     */
    public ResultsAdapter(AccountList jsonList, Activity activity, String serviceType) {
        this.mode = 3;
        this.dataSource = null;
        this.primaryText = StringDecoder.decode(-17299912957633L);
        this.secondaryText = StringDecoder.decode(-17304207924929L);
        this.tertiaryText = StringDecoder.decode(-17308502892225L);
        this.extraValue = StringDecoder.decode(-17312797859521L);
        String defaultText = ResourceKeys.defaultTexts[0];
        // Empty defaults that stay in place if the try block below fails before assigning them.
        this.rows = new AccountList();
        this.currentRow = new JsonObject();
        this.activity = activity;
        try {
            // Overwrites the decoded default; bind reads this field as the service type.
            this.primaryText = serviceType;
            this.rows = jsonList;
            String[] fontNames = ResourceKeys.fontNames;
            // rows and primaryText are assigned before the fonts load, so a font failure still
            // leaves the rows in place.
            this.titleTypeface = FontLoader.loadTypeface(activity, fontNames[2]);
            this.sharedResource = FontLoader.loadTypeface(activity, fontNames[7]);
            FontLoader.loadTypeface(activity, fontNames[5]);
        } catch (Exception e) {
            String[] strArr2 = FontLoader.encodedStringArray;
            try {
                String str2 = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Mode 2: contactsJson is a JSON array of contacts, sorted by contactKeys[0]. extra is kept in
     * extraValue.
     */
    public ResultsAdapter(Activity activity, String contactsJson, String extra) {
        this.mode = 2;
        // The same parser instance is kept in dataSource, and bind reuses it to parse each row
        // string.
        JsonParser jsonParser = new JsonParser(5, (byte) 0);
        this.dataSource = jsonParser;
        this.primaryText = StringDecoder.decode(-16196106362561L);
        this.secondaryText = StringDecoder.decode(-16200401329857L);
        this.tertiaryText = StringDecoder.decode(-16204696297153L);
        StringDecoder.decode(-16208991264449L);
        StringDecoder.decode(-16213286231745L);
        this.extraValue = StringDecoder.decode(-16217581199041L);
        StringDecoder.decode(-16221876166337L);
        StringDecoder.decode(-16226171133633L);
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-16230466100929L);
        // Stays the empty list if contactsJson fails to parse.
        this.rows = new AccountList();
        this.activity = activity;
        try {
            this.extraValue = extra;
            AccountList jsonList = (AccountList) jsonParser.parse(contactsJson);
            this.rows = jsonList;
            // Rows are ordered ascending by contactKeys[0], the key bind shows in namePrefixView;
            // if sorting throws, the unsorted parsed list set just above remains.
            this.rows = AccountDataHelper.sortAscending((BracketedList) jsonList, ResourceKeys.contactKeys[0]);
        } catch (Exception e) {
            try {
                String str3 = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Mode 0: groupsJson is a JSON array of result groups. If it fails to parse, rows keeps its empty
     * list and no rows are shown.
     */
    public ResultsAdapter(Activity activity, String groupsJson) {
        this.mode = 0;
        this.dataSource = null;
        this.primaryText = StringDecoder.decode(-13434442391233L);
        this.secondaryText = StringDecoder.decode(-13438737358529L);
        this.tertiaryText = ResourceKeys.defaultTexts[0];
        StringDecoder.decode(-13443032325825L);
        StringDecoder.decode(-13447327293121L);
        this.rows = new AccountList();
        this.currentRow = new JsonObject();
        // tempObject and extraValue start as empty lists; each bind replaces them with the group's
        // nested items.
        this.tempObject = new AccountList();
        this.extraValue = new AccountList();
        this.activity = activity;
        try {
            // The groups are parsed before the fonts and inflater, so a later failure still leaves
            // them counted.
            this.rows = ParseUtils.parseArray(groupsJson);
            String[] fontNames = ResourceKeys.fontNames;
            this.titleTypeface = FontLoader.loadTypeface(activity, fontNames[2]);
            FontLoader.loadTypeface(activity, fontNames[5]);
            FontLoader.loadTypeface(activity, fontNames[7]);
            // Obtained last; mode 0 in onCreateViewHolder inflates its rows through this inflater.
            this.sharedResource = LayoutInflater.from(activity);
        } catch (Exception e) {
            try {
                String str3 = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0: {
                // Only mode 0 guards the size read: if it throws, -1 is returned.
                int count = -1;
                try {
                    count = ((AccountList) this.rows).size();
                } catch (Exception unused) {
                }
                return count;
            }
            case 1:
                // Counts the constructor's list, so an empty list or a failed constructor gives 0.
                return ((List) this.dataSource).size();
            case 2:
                return ((AccountList) this.rows).size();
            default:
                return ((AccountList) this.rows).size();
        }
    }

    @Override
    public final int getItemViewType(int i) {
        int currentMode = this.mode;
        // Returns the position itself, so every row has its own view type and RecyclerView only
        // reuses a holder for that same position; mode plays no part.
        return i;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder3 rowViewHolder, int i) {
        Activity activity = this.activity;
        switch (this.mode) {
            case 0: {
                ItemViewHolder7 itemViewHolder = (ItemViewHolder7) rowViewHolder;
                try {
                    // Each group is stored as text and parsed into a JsonObject again on every
                    // bind.
                    JsonObject row = ParseUtils.parseRecord(((AccountList) this.rows).get(i).toString());
                    this.currentRow = row;
                    String[] fieldKeys = ResourceKeys.fieldKeys;
                    // fieldKeys[1] becomes the title passed to the nested adapter, fieldKeys[2]
                    // the visible title, and fieldKeys[4] a JSON array string of the group's
                    // nested entries.
                    this.tertiaryText = ParseUtils.asString(row.get(fieldKeys[1]));
                    this.primaryText = ParseUtils.asString(((JsonObject) this.currentRow).get(fieldKeys[2]));
                    this.secondaryText = ParseUtils.asString(((JsonObject) this.currentRow).get(fieldKeys[4]));
                    TextView titleView = itemViewHolder.titleView;
                    RecyclerView subResultsList = itemViewHolder.subResultsList;
                    titleView.setText(this.primaryText);
                    itemViewHolder.titleView.setVisibility(View.VISIBLE);
                    itemViewHolder.detailsLayout.setBackground(activity.getDrawable(R.drawable.detailsrowbg));
                    this.tempObject = new AccountList();
                    // The nested array is parsed, then each element is converted with toString
                    // into a fresh list, so the nested adapter gets strings; for example, a
                    // two-element array gives a list of two strings.
                    this.tempObject = ParseUtils.parseArray(this.secondaryText);
                    this.extraValue = new AccountList();
                    for (int index = 0; index < ((AccountList) this.tempObject).size(); index++) {
                        ((AccountList) this.extraValue).add(((AccountList) this.tempObject).get(index).toString());
                    }
                    subResultsList.setLayoutManager(new GridLayoutManager(activity, 1));
                    String title = this.tertiaryText;
                    AccountList values = (AccountList) this.extraValue;
                    // A new nested adapter is built on every bind, even when the same group is
                    // bound again.
                    subAdapter = new ListAdapter3(values, activity, title);
                    // Keeps the nested list from scrolling on its own inside the outer list.
                    subResultsList.setNestedScrollingEnabled(false);
                    subResultsList.setAdapter(subAdapter);
                    return;
                } catch (Exception e) {
                    try {
                        String str = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                }
                return;
            }
            case 1: {
                // The holder is kept in tempObject and the SessionInfo in rows, and later lines
                // read them back through those fields.
                this.tempObject = (CurrencyRateViewHolder) rowViewHolder;
                SessionInfo sessionInfo = (SessionInfo) ((List) this.dataSource).get(i);
                this.rows = sessionInfo;
                try {
                    this.primaryText = ParseUtils.orEmpty(sessionInfo.host);
                    this.secondaryText = ParseUtils.orEmpty(((SessionInfo) this.rows).path);
                    this.tertiaryText = ParseUtils.orEmpty(((SessionInfo) this.rows).token);
                    this.extraValue = ParseUtils.orEmpty(((SessionInfo) this.rows).region);
                    this.currentRow = ParseUtils.orEmpty(((SessionInfo) this.rows).label);
                    // The text joins path, a decoded string, host and another decoded string, so
                    // the host starts at the path length plus the first decoded string's length,
                    // unless the host text first appears within the path, where indexOf would find
                    // it.
                    String rowText = this.secondaryText + StringDecoder.decode(-15242623622849L) + this.primaryText + StringDecoder.decode(-15255508524737L);
                    SpannableString spannableString = new SpannableString(rowText);
                    int indexOf = rowText.indexOf(this.primaryText);
                    int end = this.primaryText.length() + indexOf;
                    // Text inserted at either edge of the host is not bolded.
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOf, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((CurrencyRateViewHolder) this.tempObject).currencyText.setText(spannableString);
                    ((CurrencyRateViewHolder) this.tempObject).buyRateText.setText(this.tertiaryText);
                    ((CurrencyRateViewHolder) this.tempObject).sellRateText.setText((String) this.extraValue);
                    // A non-empty label is appended to the host from AppEndpoints.resolveHost and
                    // loaded into flagView with Glide; an empty label hides flagView.
                    if (((String) this.currentRow).length() != 0) {
                        this.currentRow = AppEndpoints.resolveHost(activity) + (String) this.currentRow;
                        com.bumptech.glide.Glide.with(activity).load((String) this.currentRow)
                                .apply(new com.bumptech.glide.request.RequestOptions()).into(((CurrencyRateViewHolder) this.tempObject).flagView);
                        ((CurrencyRateViewHolder) this.tempObject).flagView.setVisibility(View.VISIBLE);
                    } else {
                        ((CurrencyRateViewHolder) this.tempObject).flagView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    try {
                        String str4 = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                }
                return;
            }
            case 2: {
                ContactViewHolder contactViewHolder = (ContactViewHolder) rowViewHolder;
                try {
                    // Parsed with the constructor's JsonParser, not ParseUtils.
                    JsonObject row = (JsonObject) ((JsonParser) this.dataSource).parse(ParseUtils.asString(((AccountList) this.rows).get(i)));
                    this.currentRow = row;
                    String[] contactKeys = ResourceKeys.contactKeys;
                    // contactKeys[0], the sort key, goes to namePrefixView, contactKeys[1] to
                    // contactNameView and contactKeys[2] to contactNoView.
                    this.tertiaryText = ParseUtils.asString(row.get(contactKeys[0]));
                    this.secondaryText = ParseUtils.asString(((JsonObject) this.currentRow).get(contactKeys[1]));
                    this.primaryText = ParseUtils.asString(((JsonObject) this.currentRow).get(contactKeys[2]));
                    TextView namePrefixView = contactViewHolder.namePrefixView;
                    View detailsRow = contactViewHolder.detailsRow;
                    namePrefixView.setText(ParseUtils.orEmpty(this.tertiaryText));
                    contactViewHolder.contactNameView.setText(ParseUtils.orEmpty(this.secondaryText));
                    contactViewHolder.contactNoView.setText(ParseUtils.orEmpty(this.primaryText));
                    // The position is stored as the row view's id before the listener is attached,
                    // so the clicked view carries its row position.
                    detailsRow.setId(i);
                    detailsRow.setOnClickListener(new NumpadClickListener(4, this));
                    return;
                } catch (Exception e) {
                    try {
                        String str = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                }
                return;
            }
            default: {
                ServiceResultViewHolder holder = (ServiceResultViewHolder) rowViewHolder;
                // In this mode sharedResource holds the Typeface for detail and initials;
                // serviceType is read from primaryText, which bind leaves untouched here.
                Typeface typeface = (Typeface) this.sharedResource;
                Typeface typeface2 = this.titleTypeface;
                String serviceType = this.primaryText;
                try {
                    JsonObject row = ParseUtils.parseRecord(((AccountList) this.rows).get(i).toString());
                    this.currentRow = row;
                    String[] fieldKeys = ResourceKeys.fieldKeys;
                    // fieldKeys[8] is the name, fieldKeys[9] the value and fieldKeys[10] the
                    // detail; the initials are built from the name.
                    this.secondaryText = ParseUtils.asString(row.get(fieldKeys[8]));
                    this.tertiaryText = ParseUtils.asString(((JsonObject) this.currentRow).get(fieldKeys[9]));
                    this.extraValue = ParseUtils.asString(((JsonObject) this.currentRow).get(fieldKeys[10]));
                    TextView nameView = holder.nameView;
                    TextView initialsView = holder.initialsView;
                    TextView detailView = holder.detailView;
                    TextView valueView = holder.valueView;
                    nameView.setTypeface(typeface2);
                    valueView.setTypeface(typeface2);
                    detailView.setTypeface(typeface);
                    initialsView.setTypeface(typeface);
                    holder.nameView.setText(ParseUtils.orEmpty(this.secondaryText));
                    valueView.setText(ParseUtils.orEmpty(this.tertiaryText));
                    detailView.setText(ParseUtils.orEmpty((String) this.extraValue));
                    // An empty value hides the value and separator; otherwise the initials come
                    // from the name.
                    boolean isEmpty = ParseUtils.orEmpty(this.tertiaryText).isEmpty();
                    View separatorView = holder.separatorView;
                    if (isEmpty) {
                        valueView.setVisibility(View.GONE);
                        separatorView.setVisibility(View.GONE);
                    } else {
                        initialsView.setText(ParseUtils.orEmpty(FontLoader.getFirstChars(this.secondaryText)));
                        valueView.setVisibility(View.VISIBLE);
                    }
                    // Each branch below ends with the separator hidden, so it is never visible
                    // after a bind that completes.
                    String[] serviceTypes = ResourceKeys.serviceTypes;
                    // serviceTypes[1] is checked first, so a type containing both [1] and [0]
                    // takes this branch, with the smaller 12sp value text.
                    if (serviceType.contains(serviceTypes[1])) {
                        separatorView.setVisibility(View.GONE);
                        valueView.setVisibility(View.VISIBLE);
                        valueView.setTextSize(12.0f);
                        if (ParseUtils.orEmpty(this.tertiaryText).isEmpty()) {
                            valueView.setVisibility(View.GONE);
                            separatorView.setVisibility(View.GONE);
                        } else {
                            separatorView.setVisibility(View.GONE);
                            initialsView.setText(ParseUtils.orEmpty(FontLoader.getFirstChars(this.secondaryText)));
                            valueView.setVisibility(View.VISIBLE);
                        }
                    } else if (serviceType.contains(serviceTypes[0])) {
                        separatorView.setVisibility(View.GONE);
                        valueView.setVisibility(View.GONE);
                        if (ParseUtils.orEmpty(this.tertiaryText).isEmpty()) {
                            valueView.setVisibility(View.GONE);
                            separatorView.setVisibility(View.GONE);
                        } else {
                            initialsView.setText(ParseUtils.orEmpty(FontLoader.getFirstChars(this.secondaryText)));
                            valueView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        separatorView.setVisibility(View.GONE);
                    }
                    // Runs last and overrides the value visibility set above: a type containing
                    // serviceTypes[7] hides the value and shows a clickable actionIcon, and any
                    // other type shows the value, even where an earlier step hid it for being
                    // empty.
                    boolean contains = serviceType.contains(serviceTypes[7]);
                    ImageView actionIcon = holder.actionIcon;
                    if (contains) {
                        valueView.setVisibility(View.GONE);
                        actionIcon.setVisibility(View.VISIBLE);
                        actionIcon.setOnClickListener(new ActionClickListener3(this, 14, holder));
                    } else {
                        valueView.setVisibility(View.VISIBLE);
                        actionIcon.setVisibility(View.GONE);
                    }
                    // The detail line is shown only when its text is non-empty.
                    if (ParseUtils.orEmpty((String) this.extraValue).isEmpty()) {
                        detailView.setVisibility(View.GONE);
                        return;
                    }
                    detailView.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e) {
                    String[] strArr3 = FontLoader.encodedStringArray;
                    try {
                        String str2 = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                }
                return;
            }
        }
    }

    @Override
    public final ItemViewHolder3 onCreateViewHolder(ViewGroup viewGroup) {
        switch (this.mode) {
            case 0: {
                ItemViewHolder7 itemViewHolder = null;
                try {
                    // Inflated without a parent; the view is also kept in dataSource, which mode 0
                    // does not otherwise read.
                    this.dataSource = ((LayoutInflater) this.sharedResource).inflate(R.layout.commonresmainrowlay, null);
                    View inflate = (View) this.dataSource;
                    ItemViewHolder7 created = new ItemViewHolder7(inflate);
                    created.detailsLayout = (LinearLayout) inflate.findViewById(R.id.detailsLay);
                    TextView titleView = created.titleView = (TextView) inflate.findViewById(R.id.resTitle);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.fieldIcon);
                    created.subResultsList = (RecyclerView) inflate.findViewById(R.id.subResRowRVLay);
                    // The title typeface is applied once at creation, not on each bind.
                    titleView.setTypeface(this.titleTypeface);
                    itemViewHolder = created;
                } catch (Exception e) {
                    try {
                        String str = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                }
                // null when inflation or lookup fails.
                return itemViewHolder;
            }
            case 1:
                try {
                    // Uses the inflater from the constructor and inflates against the parent with
                    // attachToRoot false.
                    View inflate2 = ((LayoutInflater) this.sharedResource).inflate(R.layout.commonforexratesdetailslay, viewGroup, false);
                    this.tempObject = new CurrencyRateViewHolder(this, inflate2);
                } catch (Exception e) {
                    try {
                        String str2 = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                }
                // Read back from tempObject, so if creation fails, the previously created holder
                // is returned, or whatever tempObject held before.
                return (CurrencyRateViewHolder) this.tempObject;
            case 2: {
                ContactViewHolder contactViewHolder;
                try {
                    // sharedResource is never set in mode 2, so the inflater comes from the
                    // parent's context.
                    View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.phonecontactlistrowlay, null);
                    contactViewHolder = new ContactViewHolder(this, inflate3);
                    this.tempObject = contactViewHolder;
                } catch (Exception e) {
                    try {
                        String str3 = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                    // On failure, the last holder created is returned again.
                    contactViewHolder = (ContactViewHolder) this.tempObject;
                }
                return contactViewHolder;
            }
            default: {
                ServiceResultViewHolder serviceResultViewHolder;
                try {
                    // sharedResource is a Typeface in this mode, so the inflater comes from the
                    // parent's context; the view is kept in dataSource, which mode 3 does not
                    // otherwise read.
                    this.dataSource = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trxservresrowlay, null);
                    serviceResultViewHolder = new ServiceResultViewHolder((View) this.dataSource);
                    this.tempObject = serviceResultViewHolder;
                } catch (Exception e) {
                    String[] strArr = FontLoader.encodedStringArray;
                    try {
                        String str4 = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                    // On failure, the last holder created is returned again.
                    serviceResultViewHolder = (ServiceResultViewHolder) this.tempObject;
                }
                return serviceResultViewHolder;
            }
        }
    }
}
