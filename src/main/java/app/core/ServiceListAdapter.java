/*
 * List adapter whose behaviour is fixed by the constructor through mode. Each mode inflates its
 * own row layout in onCreateViewHolder and casts the entries of items to its own type in
 * onBindViewHolder: AccountItem, TransactionReceipt or DeviceInfo3. The constructors copy booleans
 * from a flags array into showIcon and showSubtitle, which then toggle row views during binding.
 * titleText, subtitleText and iconUrl are shared scratch fields that every bind overwrites, so
 * they only hold the last bound row's values. Images are fetched with Glide from a path appended
 * to AppEndpoints.baseUrl.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public final class ServiceListAdapter extends BaseRecyclerAdapter {

    /**
     * Must be assigned before use; the no-argument constructor leaves it null, and getItemCount
     * then throws on items.size().
     */
    public ArrayList items;
    public Activity activity;

    public boolean showSubtitle;
    public boolean showIcon;

    public Typeface typeface;

    public String titleText;
    public String subtitleText;
    public String iconUrl;
    /**
     * In mode 1 this holds the tag string that onBindViewHolder casts to String. In modes 0 and 2,
     * onCreateViewHolder overwrites it with the new view holder.
     */
    public Object holder;
    /**
     * In mode 0 this holds the last inflated row View; in mode 1 it holds the last created
     * SpinnerHolder, which leaves holder free for the tag string.
     */
    public Object cachedView;

    // mode 0: DefaultCustomListWithSubmenuRowLay
    // mode 1: DropdownRowLay
    // mode 2: ViewGuideInfoRowLay
    public final int mode;

    /* ---------------- CONSTRUCTOR: mode 2 ----------------
       ()
     */
    public ServiceListAdapter() {
        super();
        this.mode = 2;
    }

    /* ---------------- CONSTRUCTOR: mode 0 ----------------
       (ArrayList, boolean[], Activity)
     */
    public ServiceListAdapter(ArrayList itemList, boolean[] flags, Activity act) {
        super();
        this.mode = 0;

        titleText = StringDecoder.decode(-14134522060481L);
        subtitleText = StringDecoder.decode(-14138817027777L);
        iconUrl = StringDecoder.decode(-14143111995073L);

        try {
            activity = act;
            items = itemList;
            // Mode 0 reads flags[0] into showIcon and flags[1] into showSubtitle, the reverse of
            // mode 1. flags needs at least two entries, or the catch is reached before the
            // typeface is loaded.
            showIcon = flags[0];
            showSubtitle = flags[1];

            typeface = DialogUtils.loadTypeface(activity, ResourceKeys.fontNames[2]);
        } catch (Exception e) {
            try { String d = AppConstants2.logTag; } catch (Exception ignored) {}
        }
    }

    /* ---------------- CONSTRUCTOR: mode 1 ----------------
       (ArrayList, boolean[], String, Activity)
     */
    public ServiceListAdapter(ArrayList itemList, boolean[] flags, String tag, Activity act) {
        super();
        this.mode = 1;

        // Both flags start from the same default entry and keep it if flags is null, because
        // reading flags[0] then throws into the catch.
        showSubtitle = ResourceKeys.defaultFlags[1];
        showIcon = ResourceKeys.defaultFlags[1];

        StringDecoder.decode(-13477392064193L);
        titleText = StringDecoder.decode(-13481687031489L);
        StringDecoder.decode(-13485981998785L);
        StringDecoder.decode(-13490276966081L);
        StringDecoder.decode(-13494571933377L);
        subtitleText = StringDecoder.decode(-13498866900673L);
        iconUrl = StringDecoder.decode(-13503161867969L);
        StringDecoder.decode(-13507456835265L);
        // holder first takes a decoded default and is replaced by tag below only if every flag
        // read succeeds.
        holder = StringDecoder.decode(-13511751802561L);
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-13516046769857L);

        try {
            activity = act;
            items = itemList;

            showSubtitle = flags[0];
            showIcon = flags[1];
            // Reading flags[2] needs a three-entry array. With two entries the exception lands
            // after showSubtitle and showIcon are set, but before holder takes the tag and before
            // maxRetries changes.
            boolean unused = flags[2];

            holder = tag;

            // Sets a static field on DialogUtils, so creating a mode 1 adapter changes that value
            // for every other reader of DialogUtils.
            DialogUtils.maxRetries = -1;
        } catch (Exception e) {
            String[] ss = DialogUtils.strings;
            try { String d = AppConstants2.logTag; } catch (Exception ignored) {}
        }
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The mode value is replaced by the position, so each row reports its own view type;
        // position 4 gives type 4. onCreateViewHolder takes no type and builds rows by mode alone.
        int viewType = mode;
        viewType = position;
        return viewType;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder3 holder, int position) {
        switch (mode) {

            // mode 0 → ImageTextViewHolder
            case 0: {
                ImageTextViewHolder vh = (ImageTextViewHolder) holder;
                ArrayList list = items;

                try {
                    // Null item fields become empty strings, so the length checks below never see
                    // null.
                    titleText = ParseUtils.nullToEmpty(((AccountItem) list.get(position)).headerTitle);
                    subtitleText = ParseUtils.nullToEmpty(((AccountItem) list.get(position)).subtitle);
                    iconUrl = ParseUtils.nullToEmpty(((AccountItem) list.get(position)).iconPath);

                    vh.cATextView.setText(ParseUtils.nullToEmpty(titleText));
                    vh.cATextViewDesc.setText(ParseUtils.nullToEmpty(subtitleText));

                    // In mode 0, showSubtitle (flags[1]) decides whether the image is shown, and
                    // showIcon (flags[0]) decides whether the description line is shown.
                    if (iconUrl.length() != 0 && showSubtitle) {
                        // The stored relative path is made absolute by prefixing the activity's
                        // base URL, and iconUrl keeps the full URL afterwards.
                        iconUrl = AppEndpoints.
                                baseUrl(activity)+iconUrl;

                        com.bumptech.glide.RequestBuilder IR = com.bumptech.glide.Glide.with(activity).load(iconUrl)
                                .apply(new com.bumptech.glide.request.RequestOptions());

                        IR.into(vh.cAImageView);

                        vh.cAImageView.setVisibility(View.VISIBLE);
                    } else {
                        // An empty path hides the image even when showSubtitle is true.
                        vh.cAImageView.setVisibility(View.GONE);
                    }

                    if (showIcon == true) {
                        vh.cATextViewDesc.setVisibility(View.VISIBLE);
                    } else {
                        vh.cATextViewDesc.setVisibility(View.GONE);
                    }

                    ImageView image = vh.cAImageView;

                } catch (Exception e) {
                    try { String d = AppConstants2.logTag; } catch (Exception ignored) {}
                }
                break;
            }

            // mode 1 → SpinnerHolder
            case 1: {
                SpinnerHolder vh = (SpinnerHolder) holder;
                Activity act = activity;
                ArrayList list = items;

                try {
                    String name = ParseUtils.nullToEmpty(((TransactionReceipt) list.get(position)).name);
                    // In mode 1, the code, currency and status fields feed titleText, subtitleText
                    // and iconUrl; status is then treated as an image path.
                    titleText = ParseUtils.nullToEmpty(((TransactionReceipt) list.get(position)).code);
                    subtitleText = ParseUtils.nullToEmpty(((TransactionReceipt) list.get(position)).currency);
                    iconUrl = ParseUtils.nullToEmpty(((TransactionReceipt) list.get(position)).status);
                    String date = ParseUtils.nullToEmpty(((TransactionReceipt) list.get(position)).date);
                    String amount = ParseUtils.nullToEmpty(((TransactionReceipt) list.get(position)).amount);
                    String type = ParseUtils.nullToEmpty(((TransactionReceipt) list.get(position)).type);
                    String channel = ParseUtils.nullToEmpty(((TransactionReceipt) list.get(position)).channel);

                    TextView spinnerValue = vh.spinValue;
                    TextView spinnerValueOne = vh.spinValueOne;

                    spinnerValue.setText(ParseUtils.nullToEmpty(titleText));
                    spinnerValueOne.setText(ParseUtils.nullToEmpty(subtitleText));

                    if (showSubtitle == true) {
                        spinnerValueOne.setVisibility(View.VISIBLE);
                    } else {
                        spinnerValueOne.setVisibility(View.GONE);
                    }

                    // Only the last row hides the divider: with three items, position 2 gets GONE
                    // while positions 0 and 1 get VISIBLE.
                    if (items.size() - 1 == position) {
                        vh.spinValueView.setVisibility(View.GONE);
                    } else {
                        vh.spinValueView.setVisibility(View.VISIBLE);
                    }

                    ImageView spinnerIcon = vh.spinnerIcon;

                    // When showIcon is true the icon view is hidden; when it is false, its
                    // visibility is left as it was.
                    if (showIcon == true) {
                        spinnerIcon.setVisibility(View.GONE);
                    }

                    if (iconUrl.length() != 0) {
                        iconUrl = AppEndpoints.baseUrl(act)+iconUrl;

                        com.bumptech.glide.RequestBuilder IR = com.bumptech.glide.Glide.with(act).load(iconUrl)
                                        .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.banklogo));

                        IR.into(spinnerIcon);
                    } else {
                        // Without an image path, the icon depends on whether the tag in holder
                        // matches accountTypes[1] ignoring case: a match sets debitacc, and
                        // anything else sets creditacc.
                        if (((String) this.holder).equalsIgnoreCase(ResourceKeys.accountTypes[1])) {
                            spinnerIcon.setImageResource(R.drawable.debitacc);
                        } else {
                            spinnerIcon.setImageResource(R.drawable.creditacc);
                        }
                    }
                } catch (Exception e) {
                    String[] ss = DialogUtils.strings;
                    try { String d = AppConstants2.logTag; } catch (Exception ignored) {}
                }
                break;
            }

            // mode 2 → DetailsViewHolder
            case 2: {
                DetailsViewHolder vh = (DetailsViewHolder) holder;
                ArrayList list = items;

                try {
                    // In mode 2 the item's hint, title and subtitle fill the number, details and
                    // sub-details texts, in that order.
                    titleText = ParseUtils.nullToEmpty(((DeviceInfo3) list.get(position)).hint);
                    subtitleText = ParseUtils.nullToEmpty(((DeviceInfo3) list.get(position)).title);
                    iconUrl = ParseUtils.nullToEmpty(((DeviceInfo3) list.get(position)).subtitle);

                    vh.numberText.setText(titleText);
                    vh.detailsText.setText(subtitleText);
                    vh.subDetailsText.setText(iconUrl);

                    // The row and the info icon are only ever switched to visible here; when both
                    // flags are false they keep whatever visibility they already had.
                    if (showIcon == true || showSubtitle == true) {
                        vh.subDetailsRow.setVisibility(View.VISIBLE);
                    }

                    if (showIcon == true) {
                        // level is used directly as a drawable resource id.
                        vh.infoIcon.setImageResource(((DeviceInfo3) list.get(position)).level);
                        vh.infoIcon.setVisibility(View.VISIBLE);
                    }

                    if (showSubtitle == true) {
                        vh.subDetailsText.setVisibility(View.VISIBLE);
                    }

                    String hideValue = StringDecoder.decode(-17334272696001L);
                    // A sub-details text equal to this decoded string, ignoring case, is hidden
                    // even if showSubtitle made it visible just above, because this check runs
                    // last.
                    if (iconUrl.equalsIgnoreCase(hideValue)) {
                        vh.subDetailsText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    try { String d = AppConstants2.logTag; } catch (Exception ignored) {}
                }
                break;
            }
        }
    }

    @Override
    public ItemViewHolder3 onCreateViewHolder(ViewGroup parent) {

        switch (mode) {

            // mode 0 → default custom list with submenu
            case 0: {
                final Typeface tf = typeface;
                try {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    // Inflated against parent without attaching, so the root's layout_* attributes apply.
                    cachedView = inflater.inflate(R.layout.defaultcustomlistwithsubmenurowlay, parent, false);

                    View row = (View) cachedView;
                    ImageTextViewHolder vh = new ImageTextViewHolder(row);

                    vh.cAImageView = (ImageView) row.findViewById(R.id.listServIcon);
                    vh.cATextView = (TextView) row.findViewById(R.id.listServName);
                    vh.cATextViewDesc = (TextView) row.findViewById(R.id.listSubServName);

                    vh.cATextView.setTypeface(tf);
                    vh.cATextViewDesc.setTypeface(tf);

                    // The new holder is returned through holder. If inflation throws, whatever
                    // holder held before is returned instead, which is null for a fresh mode 0
                    // adapter.
                    holder = vh;
                } catch (Exception e) {
                    try { String d = AppConstants2.logTag; } catch (Exception ignored) {}
                }
                return (ImageTextViewHolder) holder;
            }

            // mode 1 → DropdownRowLay
            case 1: {
                try {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    View row = inflater.inflate(R.layout.dropdownrowlay, parent, false);

                    // The SpinnerHolder goes into cachedView rather than holder, so the tag string
                    // in holder is still there for onBindViewHolder.
                    cachedView = new SpinnerHolder(this, row);
                } catch (Exception e) {
                    String[] ss = DialogUtils.strings;
                    try { String d = AppConstants2.logTag; } catch (Exception ignored) {}
                }
                return (SpinnerHolder) cachedView;
            }

            // mode 2 → ViewGuideInfoRowLay
            case 2: {
                try {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    View row = inflater.inflate(R.layout.viewguideinforowlay, parent, false);

                    // If inflation throws, the previous holder is returned, which is null on a
                    // fresh adapter.
                    holder = new DetailsViewHolder(this, row);
                } catch (Exception e) {
                    try { String d = AppConstants2.logTag; } catch (Exception ignored) {}
                }
                return (DetailsViewHolder) holder;
            }
        }

        // Reached only for a mode outside 0 to 2, which none of the constructors set.
        return null;
    }
}
