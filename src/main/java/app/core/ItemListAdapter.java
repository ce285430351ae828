/*
 * A RecyclerView adapter whose row layout, holder type and binding all depend on kind. Kind 0
 * shows FileMetadata as grid cells, with an optional icon loaded through Glide. Kinds 1 and 2 show
 * DeviceInfo3 as menu rows, with section headers and a selected-row border driven by the shared
 * DialogUtils.pinAttemptCount. Any other kind shows AccountItem rows with a name, a short prefix
 * and an optional detail line. Binding reuses primaryText, secondaryText and extra as scratch
 * space, so after a pass they hold the last row's values. Each create and bind step catches its
 * own exceptions, so a bad row leaves its views partly set instead of failing the list.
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

public final class ItemListAdapter extends BaseRecyclerAdapter implements StringCallback {
    /**
     * Set by onCreateViewHolder: the inflated row View for kind 0, the latest MenuRowHolder or
     * MenuViewHolder for kinds 1 and 2.
     */
    public Object currentHolder;
    /**
     * Fixed at construction. It selects both the holder type built in onCreateViewHolder and the
     * branch taken in onBindViewHolder.
     */
    public final int kind;
    /**
     * Starts from a constructor value and is overwritten on every bind: the mime type for kind 0,
     * the hint for kinds 1 and 2, and the name otherwise.
     */
    public String primaryText;
    public String secondaryText;
    /**
     * A multi-use slot. It gets a string from the boolean constructor, the subtitle during kind 1
     * and 2 binds, and the most recent ItemViewHolder2 or ServiceViewHolder2 during creation.
     */
    public Object extra;
    public Activity activity;
    /**
     * Kind 0 loads icons only when this is true. Kinds 1 and 2 hide the service icon when it is
     * false, and the other kinds show the detail line only when it is true.
     */
    public boolean showDetails;
    public ArrayList items;
    /**
     * Set only by the default branch of the flags-array constructor. It is applied to the kind 0
     * cell titles.
     */
    public Typeface typeface;
    /** The typeface of the preference text, loaded by the row holders. */
    public Object holder;

    /**
     * The flags array is read differently per kind. Kind 3 takes index 0 as showDetails, so {true}
     * gives true. Other kinds take index 1, so {true, false} gives false. A short array throws
     * inside the try, which is caught, and the fields assigned before the throw keep their values.
     */
    public ItemListAdapter(ArrayList arrayList, boolean[] zArr, Activity activity, int i) {
        this.kind = i;
        switch (i) {
            // showDetails is preset from ResourceKeys.featureFlags[1], so it keeps that value if
            // reading zArr[0] fails.
            case 3:
                this.items = null;
                this.showDetails = ResourceKeys.featureFlags[1];
                this.primaryText = StringDecoder.decode(-14808831925953L);
                this.secondaryText = StringDecoder.decode(-14813126893249L);
                StringDecoder.decode(-182909556924097L);
                StringDecoder.decode(-14817421860545L);
                try {
                    this.activity = activity;
                    this.items = arrayList;
                    this.showDetails = zArr[0];
                } catch (Exception e) {
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                }
                return;
            default:
                // showDetails starts false and is replaced by zArr[1] only if the array read
                // succeeds.
                this.showDetails = false;
                this.primaryText = StringDecoder.decode(-14027147878081L);
                StringDecoder.decode(-14031442845377L);
                this.secondaryText = StringDecoder.decode(-14035737812673L);
                try {
                    this.activity = activity;
                    this.items = arrayList;
                    boolean z = zArr[0];
                    this.showDetails = zArr[1];
                    String[] stringKeys = ResourceKeys.stringKeys;
                    DialogUtils.loadTypeface(activity, stringKeys[2]);
                    // This font is later applied to each kind 0 title in onCreateViewHolder.
                    this.typeface = DialogUtils.loadTypeface(activity, stringKeys[7]);
                } catch (Exception e) {
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                }
                return;
        }
    }

    /**
     * Both branches assign the same fields and differ only in the starting strings. Each resets
     * the shared selection index.
     */
    public ItemListAdapter(ArrayList arrayList, boolean z, Activity activity, int i) {
        this.kind = i;
        switch (i) {
            case 2: {
                boolean flag = ResourceKeys.featureFlags[1];
                this.primaryText = StringDecoder.decode(-13868234088129L);
                this.secondaryText = StringDecoder.decode(-13872529055425L);
                this.extra = StringDecoder.decode(-13876824022721L);
                StringDecoder.decode(-182909556924097L);
                StringDecoder.decode(-13881118990017L);
                StringDecoder.decode(-13885413957313L);
                try {
                    this.activity = activity;
                    this.showDetails = z;
                    this.items = arrayList;
                    // Positions start at 0, so -1 matches no row and every row draws unselected
                    // until other code sets pinAttemptCount.
                    DialogUtils.pinAttemptCount = -1;
                } catch (Exception e) {
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                }
                return;
            }
            default: {
                boolean flag = ResourceKeys.featureFlags[1];
                this.primaryText = StringDecoder.decode(-13803809578689L);
                this.secondaryText = StringDecoder.decode(-13808104545985L);
                this.extra = StringDecoder.decode(-13812399513281L);
                StringDecoder.decode(-182909556924097L);
                StringDecoder.decode(-13816694480577L);
                StringDecoder.decode(-13820989447873L);
                try {
                    this.activity = activity;
                    this.showDetails = z;
                    this.items = arrayList;
                    DialogUtils.pinAttemptCount = -1;
                } catch (Exception e) {
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                }
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        int i2 = this.kind;
        // The position itself is returned as the view type, whatever the kind.
        return position;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder3 viewHolder, int i) {
        // The flag and the list are read once for the whole bind.
        boolean z = this.showDetails;
        ArrayList arrayList = this.items;
        switch (this.kind) {
            case 0: {
                ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) viewHolder;
                try {
                    // For kind 0, the mime type becomes the cell text and the size string is the
                    // source handed to Glide.
                    this.primaryText = StringUtils.nullToEmpty(((FileMetadata) arrayList.get(i)).mimeType);
                    StringUtils.nullToEmpty(((FileMetadata) arrayList.get(i)).title);
                    this.secondaryText = StringUtils.nullToEmpty(((FileMetadata) arrayList.get(i)).size);
                    itemViewHolder2.titleView.setText(StringUtils.nullToEmpty(this.primaryText));
                    // The icon is requested only when the source is non-empty, showDetails is true
                    // and the source ends with one of four suffixes. In every other case the icon
                    // view is left untouched.
                    if (!this.secondaryText.isEmpty() && z && (this.secondaryText.endsWith(StringDecoder.decode(-14040032779969L))
                            || this.secondaryText.endsWith(StringDecoder.decode(-14061507616449L))
                            || this.secondaryText.endsWith(StringDecoder.decode(-14082982452929L))
                            || this.secondaryText.endsWith(StringDecoder.decode(-14108752256705L)))) {
                        com.bumptech.glide.Glide.with(this.activity)
                                .load(this.secondaryText)
                                .apply(new TypedEquality())
                                .listener(new GlideLoadListener())
                                .into(itemViewHolder2.iconView);
                    }
                } catch (Exception e) {
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                }
                return;
            }
            case 1: {
                MenuRowHolder listViewHolder = (MenuRowHolder) viewHolder;
                try {
                    // The hint decides between header and card, the title fills both the header
                    // and the service name, the subtitle fills the sub-name, and level is used as
                    // a drawable resource id.
                    this.primaryText = ((DeviceInfo3) arrayList.get(i)).hint;
                    this.secondaryText = ((DeviceInfo3) arrayList.get(i)).title;
                    this.extra = ((DeviceInfo3) arrayList.get(i)).subtitle;
                    listViewHolder.menuHeader.setText(this.secondaryText);
                    listViewHolder.serviceName.setText(this.secondaryText);
                    listViewHolder.subServiceName.setText((String) this.extra);
                    listViewHolder.serviceIcon.setImageResource(((DeviceInfo3) arrayList.get(i)).level);
                    String str = this.primaryText;
                    String[] strArr = StringConstants.encodedStrings02;
                    // A hint containing the first encodedStrings02 entry makes the row a section
                    // header: the card is hidden and the header shown.
                    if (str.contains(strArr[0])) {
                        listViewHolder.menuMainRow.setVisibility(View.GONE);
                        listViewHolder.menuHeader.setVisibility(View.VISIBLE);
                        // A 100-unit top margin is added only when the hint also contains the
                        // second entry and the row is not at position 0, so the first header stays
                        // flush with the top.
                        if (this.primaryText.contains(strArr[1]) && i != 0) {
                            DialogUtils.setViewMargins(listViewHolder.menuHeader,
                                    new int[]{0, 100, 0, 0});
                        }
                    } else {
                        listViewHolder.menuMainRow.setVisibility(View.VISIBLE);
                        listViewHolder.menuHeader.setVisibility(View.GONE);
                    }
                    if (!z) {
                        listViewHolder.serviceIcon.setVisibility(View.GONE);
                    }
                    // Only the row whose position equals the shared index gets the selected
                    // border.
                    if (DialogUtils.pinAttemptCount == i) {
                        listViewHolder.menuMainRow.setBackgroundResource(R.drawable.defselboader);
                    } else {
                        listViewHolder.menuMainRow.setBackgroundResource(R.drawable.defboader);
                    }
                    ImageView iconView = listViewHolder.serviceIcon;
                    // Glide's check throws when the call is not on the main thread. Here that
                    // would be caught by the handler below like any other bind failure.
                    com.bumptech.glide.util.Util.assertMainThread();
                } catch (Exception e) {
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                }
                return;
            }
            case 2: {
                MenuViewHolder menuViewHolder = (MenuViewHolder) viewHolder;
                try {
                    this.primaryText = ((DeviceInfo3) arrayList.get(i)).hint;
                    this.secondaryText = ((DeviceInfo3) arrayList.get(i)).title;
                    this.extra = ((DeviceInfo3) arrayList.get(i)).subtitle;
                    menuViewHolder.headerText.setText(this.secondaryText);
                    menuViewHolder.serviceName.setText(this.secondaryText);
                    menuViewHolder.subServiceName.setText((String) this.extra);
                    String str = this.primaryText;
                    String[] strArr = StringConstants.encodedStrings02;
                    // The same header rule as kind 1, except that the extra top margin is applied
                    // even at position 0.
                    if (str.contains(strArr[0])) {
                        menuViewHolder.cardView.setVisibility(View.GONE);
                        menuViewHolder.headerText.setVisibility(View.VISIBLE);
                        if (this.primaryText.contains(strArr[1])) {
                            DialogUtils.setViewMargins(menuViewHolder.headerText,
                                    new int[]{0, 100, 0, 0});
                        }
                    } else {
                        menuViewHolder.cardView.setVisibility(View.VISIBLE);
                        menuViewHolder.headerText.setVisibility(View.GONE);
                    }
                    if (!z) {
                        menuViewHolder.serviceIcon.setVisibility(View.GONE);
                    }
                    menuViewHolder.serviceIcon.setImageResource(((DeviceInfo3) arrayList.get(i)).level);
                    // The selected row gets a focused radio icon and a selected border; every
                    // other row gets the unfocused icon and the plain card background.
                    if (DialogUtils.pinAttemptCount == i) {
                        menuViewHolder.radioIcon.setImageResource(R.drawable.focus);
                        menuViewHolder.cardView.setBackgroundResource(R.drawable.defselboader);
                    } else {
                        menuViewHolder.radioIcon.setImageResource(R.drawable.unfocus);
                        menuViewHolder.cardView.setBackgroundResource(R.drawable.carddefbg);
                    }
                    ImageView serviceIcon = menuViewHolder.serviceIcon;
                    com.bumptech.glide.util.Util.assertMainThread();
                } catch (Exception e2) {
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                }
                return;
            }
            default: {
                ServiceViewHolder2 serviceViewHolder2 = (ServiceViewHolder2) viewHolder;
                try {
                    // A null name or detail becomes an empty string first, so the length check and
                    // the text views never see null.
                    this.primaryText = StringUtils.nullToEmpty(((AccountItem) arrayList.get(i)).name);
                    this.secondaryText = StringUtils.nullToEmpty(((AccountItem) arrayList.get(i)).detail);
                    serviceViewHolder2.serviceNameText.setText(this.primaryText);
                    // The prefix is set only for a non-empty name, so an empty name leaves the
                    // prefix view's text unchanged.
                    if (this.primaryText.length() != 0) {
                        serviceViewHolder2.servicePrefText.setText(
                                StringUtils.nullToEmpty(DialogUtils.getFirstChars(this.primaryText)));
                    }
                } catch (Exception e4) {
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                    // A failure in the name step returns here, so the detail line is not touched
                    // for that row.
                    return;
                }
                TextView subServiceNameText = serviceViewHolder2.subServiceNameText;
                try {
                    // The detail line's visibility follows showDetails, and the text is set only
                    // when it is shown.
                    if (z) {
                        subServiceNameText.setVisibility(View.VISIBLE);
                        subServiceNameText.setText(this.secondaryText);
                        return;
                    }
                    subServiceNameText.setVisibility(View.GONE);
                    return;
                } catch (Exception e5) {
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                }
                return;
            }
        }
    }

    @Override
    public final ItemViewHolder3 onCreateViewHolder(ViewGroup viewGroup) {
        switch (this.kind) {
            case 0: {
                ItemViewHolder2 itemViewHolder2;
                try {
                    // With a null root, the inflater does not apply the layout_ attributes of the
                    // row's root element.
                    this.currentHolder = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamicgridlistrowlay, (ViewGroup) null);
                    View view = (View) this.currentHolder;
                    itemViewHolder2 = new ItemViewHolder2(view);
                    TextView textView = itemViewHolder2.titleView = (TextView) view.findViewById(R.id.gridServName);
                    itemViewHolder2.iconView = (ImageView) view.findViewById(R.id.gridServIcon);
                    textView.setTypeface(this.typeface);
                    // extra keeps this holder so the catch branch can return it if a later
                    // creation fails.
                    this.extra = itemViewHolder2;
                } catch (Exception e) {
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                    itemViewHolder2 = (ItemViewHolder2) this.extra;
                }
                return itemViewHolder2;
            }
            case 1:
                try {
                    // currentHolder is replaced only after construction succeeds, so on failure
                    // the previous holder is returned.
                    this.currentHolder = new MenuRowHolder(this,
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.customlistwithsubmenurowlay, (ViewGroup) null));
                    return (MenuRowHolder) this.currentHolder;
                } catch (Exception e) {
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                    return (MenuRowHolder) this.currentHolder;
                }
            case 2:
                try {
                    this.currentHolder = new MenuViewHolder(this,
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.customlistwithsubmenurowlayone, (ViewGroup) null));
                    return (MenuViewHolder) this.currentHolder;
                } catch (Exception e2) {
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                    return (MenuViewHolder) this.currentHolder;
                }
            default:
                try {
                    // The default kind keeps its holder in extra rather than currentHolder.
                    this.extra = new ServiceViewHolder2(this,
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.customdyanmicdetailsrowlay, (ViewGroup) null));
                    return (ServiceViewHolder2) this.extra;
                } catch (Exception e4) {
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                    return (ServiceViewHolder2) this.extra;
                }
        }
    }

    @Override // app.core.StringCallback
    public void accept(String response) {
        // Always fails and ends in the server error dialog.
        try {
            throw null;
        } catch (Exception e) {
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
            // The dialog is shown on the activity stored by the constructor; the response text is
            // never consulted.
            DialogUtils.showServerErrorDialog(this.activity);
        }
    }
}
