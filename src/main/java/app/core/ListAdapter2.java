/*
 * Recycler adapter whose behaviour is fixed at construction by viewType. With viewType 0 it binds
 * header rows from ResultDescription entries; each header gets a nested list of options through an
 * OptionsPanel, and all nested lists share one view pool. With viewType 1 it binds flat menu rows
 * from ListItem entries. The constructor stores the list, the icon flag and the activity.
 * onCreateViewHolder inflates the layout for the mode, and onBindViewHolder fills it. The fields
 * title, contactType, extra and holderView are overwritten during binding, so after a bind they
 * hold values from the last row bound.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public final class ListAdapter2 extends BaseRecyclerAdapter {
    public Activity activity;
    /**
     * Untyped list. Header mode casts its elements to ResultDescription and row mode casts them to
     * ListItem.
     */
    public ArrayList items;
    public boolean showIcons;
    /**
     * Set once. It picks the constructor branch, the layout inflated, how item types are reported
     * and how rows are bound.
     */
    public final int viewType;
    // Holds the row view holder, or the option list built while binding a header row.
    public Object holderView;
    public Object headerView;
    public String title;
    public String contactType;
    /**
     * In header mode this holds the RecycledViewPool shared by every nested option list. In row
     * mode each bind overwrites it with the subtitle of the item being bound.
     */
    public Object extra;
    public Typeface typeface;
    public Typeface serviceTypeface;
    /**
     * Static, so each header bind replaces the manager left by any earlier bind in any instance.
     * Each nested RecyclerView keeps the manager it was given when it was bound.
     */
    public static LinearLayoutManager linearLayoutManager;
    /**
     * Values of viewType. 0 selects header rows with nested option lists, and 1 selects flat menu
     * rows.
     */
    private final static int
            MENU_HDR_ROW_LAY_TYPE = 0, MENU_ROW_LAY_TYPE = 1;

    public ListAdapter2(ArrayList items, boolean showIcons, Activity activity, int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case MENU_ROW_LAY_TYPE: {
                // The default flags are read first. showIcons is then overwritten by the
                // constructor argument a few lines below.
                boolean[] flags = ResourceKeys.defaultFlags;
                this.showIcons = flags[0];
                boolean secondFlag = flags[1];
                this.title = StringDecoder.decode(-14787357089473L);
                this.contactType = StringDecoder.decode(-14791652056769L);
                this.extra = StringDecoder.decode(-14795947024065L);
                String s2 = StringDecoder.decode(-182909556924097L);
                String s3 = StringDecoder.decode(-14800241991361L);
                String s4 = StringDecoder.decode(-14804536958657L);
                try {
                    this.activity = activity;
                    this.showIcons = showIcons;
                    this.items = items;
                    // onBindViewHolder compares this value with non-negative positions. Setting it
                    // to -1 therefore leaves every row with the transparent background until it is
                    // set to a real position.
                    DialogUtils.pinAttemptCount = -1;
                } catch (Exception exc) {
                    try {
                        String str2 = AppConstants2.primaryKey;
                    } catch (Exception e2) {
                    }
                }
                return;
            }
            default: {
                headerView = null;
                this.items = new ArrayList();
                holderView = null;
                this.title = StringDecoder.decode(-13528931671745L);
                StringDecoder.decode(-13533226639041L);
                this.contactType = StringDecoder.decode(-13537521606337L);
                // One pool is created per adapter. onBindViewHolder attaches it to every nested
                // option list, so those lists can reuse each other's row views.
                this.extra = new RecyclerView.RecycledViewPool();
                try {
                    this.activity = activity;
                    this.showIcons = showIcons;
                    this.items = items;
                    String[] fontNames = ResourceKeys.fontNames;
                    // Three typefaces are loaded, but only the third result is kept, as the
                    // typeface for the header text.
                    DialogUtils.loadTypeface(activity, fontNames[2]);
                    DialogUtils.loadTypeface(activity, fontNames[5]);
                    this.typeface = DialogUtils.loadTypeface(activity, fontNames[7]);
                    // Starts as an empty list. Each header bind replaces it with a new option
                    // list.
                    holderView = new ArrayList();
                } catch (Exception exc) {
                    try {
                        String str = AppConstants2.primaryKey;
                    } catch (Exception edxe) {
                    }
                }
                return;
            }
        }
    }

    @Override
    public ItemViewHolder3 onCreateViewHolder(ViewGroup parent) {
        MenuRowViewHolder menuRowViewHolder;
        MenuHeaderViewHolder menuHdrRowViewHolder = null;

        switch (viewType) {
            case MENU_HDR_ROW_LAY_TYPE:
                try {
                    // Inflated with a null parent, so the root layout params are not taken from
                    // the RecyclerView. The inflated view is also kept in headerView.
                    headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menushdrrowonelay, null);
                    View view = (View) headerView;
                    MenuHeaderViewHolder holder = new MenuHeaderViewHolder(view);
                    holder.titleText = view.findViewById(R.id.servHdrName);
                    holder.iconView = view.findViewById(R.id.servIcon);
                    holder.subMenuList = view.findViewById(R.id.subMenusRowRecyLay);
                    menuHdrRowViewHolder = holder;
                } catch (Exception exc) {
                    try {
                        String str = AppConstants2.primaryKey;
                    } catch (Exception e2) {
                    }
                }
                // Returns null if inflating the layout or finding the views threw.
                return menuHdrRowViewHolder;

            default:
                try {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.defaultcustomlistwithsubmenurowlay, null);
                    // The new holder is also stored in holderView, and the row-mode bind writes
                    // its text and icons through that field. If creation fails, the holder already
                    // stored there is returned instead.
                    holderView = menuRowViewHolder = new MenuRowViewHolder(this, itemView);
                } catch (Exception exc) {
                    try {
                        String str = AppConstants2.primaryKey;
                    } catch (Exception e2) {
                    }
                    menuRowViewHolder = (MenuRowViewHolder) holderView;
                }
                return menuRowViewHolder;
        }
    }


    @Override
    public int getItemViewType(int position) {
        ResultDescription resultDescription;
        switch (viewType) {
            case MENU_HDR_ROW_LAY_TYPE:
                ArrayList arrayList = items;
                if (arrayList == null) {
                    return 0;
                }
                 resultDescription = (ResultDescription) arrayList.get(position);
                return 0;
            default:
                return position;
        }
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case MENU_HDR_ROW_LAY_TYPE:
                ArrayList arrayList = items;
                if (arrayList == null) {
                    return 0;
                }
                return arrayList.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder3 itemViewHolder3, int i) {
        boolean z = showIcons;
        ArrayList arrayList = items;

        switch (viewType) {
            case MENU_HDR_ROW_LAY_TYPE:
                MenuHeaderViewHolder sub1 = (MenuHeaderViewHolder) itemViewHolder3;
                try {
                    // Reads the subtitle, title and url of the entry at i. Nulls become empty
                    // strings, so the string calls below work on every entry. The subtitle becomes
                    // the header text and also the key for collecting options. The title chooses
                    // the icon.
                    String subtitle = ((ResultDescription) arrayList.get(i)).subtitle;
                    String title = ((ResultDescription) arrayList.get(i)).title;
                    String url = ((ResultDescription) arrayList.get(i)).url;
                    this.title = StringUtils.nullToEmpty(subtitle);
                    StringUtils.nullToEmpty(url);
                    this.contactType = StringUtils.nullToEmpty(title);
                    TextView textView = sub1.titleText;
                    RecyclerView recyclerView = sub1.subMenuList;
                    textView.setText(this.title);
                    textView.setTypeface(this.typeface);
                    ImageView imageView = sub1.iconView;

                    if (z) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    // contactType is matched against entries of ResourceKeys.contactTypes,
                    // ignoring case, and the first match picks the drawable. If nothing matches,
                    // no image resource is set for this row.
                    if (this.contactType.equalsIgnoreCase(ResourceKeys.contactTypes[0]) || this.contactType.equalsIgnoreCase(ResourceKeys.contactTypes[6]) || this.contactType.equalsIgnoreCase(ResourceKeys.contactTypes[13]) || this.contactType.equalsIgnoreCase(ResourceKeys.contactTypes[14])) {
                        imageView.setImageResource(R.drawable.phonecall);
                    } else if (this.contactType.equalsIgnoreCase(ResourceKeys.contactTypes[9])) {
                        imageView.setImageResource(R.drawable.phonecall);
                    } else if (this.contactType.equalsIgnoreCase(ResourceKeys.contactTypes[2])) {
                        imageView.setImageResource(R.drawable.whatsappcall);
                    } else if (this.contactType.equalsIgnoreCase(ResourceKeys.contactTypes[3])) {
                        imageView.setImageResource(R.drawable.preconmail);
                    } else if (this.contactType.equalsIgnoreCase(ResourceKeys.contactTypes[4])) {
                        imageView.setImageResource(R.drawable.website);
                    } else if (this.contactType.equalsIgnoreCase(ResourceKeys.contactTypes[11])) {
                        imageView.setImageResource(R.drawable.postmailicon);
                    } else if (this.contactType.equalsIgnoreCase(ResourceKeys.contactTypes[12])) {
                        imageView.setImageResource(R.drawable.postmailicon);
                    }
                    // When contactType matches entry 5 of contactTypes, the header text is hidden.
                    if (this.contactType.equalsIgnoreCase(ResourceKeys.contactTypes[5])) {
                        textView.setVisibility(View.GONE);
                    }
                    // holderView gets a fresh list for each bind. The list holds one Option, made
                    // from the bound entry's title and url, for every entry whose subtitle equals
                    // this header's subtitle. For example, three entries that share the subtitle
                    // give three Options.
                    holderView = new ArrayList();
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (this.title.equals(((ResultDescription) arrayList.get(j)).subtitle)) {
                            String optionTitle = StringUtils.nullToEmpty(title);
                            String optionUrl = StringUtils.nullToEmpty(url);
                            Option option = new Option(optionTitle, optionUrl);
                            ((ArrayList) holderView).add(option);
                        }
                    }

                    recyclerView.getContext();

                    // A new LinearLayoutManager is created per bind, vertical by default. Its
                    // initial prefetch count equals the number of nested items, so the nested
                    // list's rows can be laid out ahead of scrolling.
                    linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
                    linearLayoutManager.setInitialPrefetchItemCount(((ResultDescription) arrayList.get(i)).items.size());
                    recyclerView.setLayoutManager(linearLayoutManager);
                    // arrayList now refers to the entry's nested items, and the OptionsPanel
                    // displays them. Nested scrolling is turned off so the outer list does the
                    // scrolling.
                    arrayList = ((ResultDescription) arrayList.get(i)).items;
                    OptionsPanel iuVar = new OptionsPanel(activity, arrayList);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(iuVar);
                    // Attaches the pool that the constructor stored in extra for this mode, so all
                    // nested lists share recycled views.
                    recyclerView.setRecycledViewPool((RecyclerView.RecycledViewPool) extra);
                } catch (Exception exc) {
                    try {
                        String str = AppConstants2.primaryKey;
                    } catch (Exception e2) {
                    }
                }
            return;

        default:
            MenuRowViewHolder viewHolder = (MenuRowViewHolder) itemViewHolder3;
            try {
                // The item's hint is stored in title and drives the visibility checks below. Its
                // title is shown both as the header text and as the service name, and its subtitle
                // as the sub-service text. Its level is used as the icon's drawable resource.
                title = ((ListItem) arrayList.get(i)).hint;
                contactType = ((ListItem) arrayList.get(i)).title;
                extra = ((ListItem) arrayList.get(i)).subtitle;
                ((MenuRowViewHolder) holderView).headerText.setText(contactType);
                ((MenuRowViewHolder) holderView).serviceNameText.setText(contactType);
                ((MenuRowViewHolder) holderView).subServiceText.setText((String) extra);
                ((MenuRowViewHolder) holderView).serviceIcon.setImageResource(((ListItem) arrayList.get(i)).level);
                // If the hint contains the first entry of encodedStrings02, the row is shown as a
                // section header: the menu row is hidden and the header text is shown. If the hint
                // also contains the second entry, margins {0, 100, 0, 0} are applied to the header
                // text.
                if (title.contains(StringConstants.encodedStrings02[0])) {
                    ((MenuRowViewHolder) holderView).menuRowLayout.setVisibility(View.GONE);
                    ((MenuRowViewHolder) holderView).headerText.setVisibility(View.VISIBLE);
                    if (title.contains(StringConstants.encodedStrings02[1])) {
                        DialogUtils.setViewMargins(((MenuRowViewHolder) holderView).headerText, new int[]{0, 100, 0, 0});
                    }

                } else {
                    ((MenuRowViewHolder) holderView).menuRowLayout.setVisibility(View.VISIBLE);
                    ((MenuRowViewHolder) holderView).headerText.setVisibility(View.GONE);
                }
                // When showIcons is false the icon is hidden. No branch here makes it visible
                // again.
                if (!z) {
                    ((MenuRowViewHolder) holderView).serviceIcon.setVisibility(View.GONE);
                }
                // Only the row whose position equals DialogUtils.pinAttemptCount gets the selected
                // border. Every other row is reset to the transparent background, so a view that
                // was highlighted at another position loses that highlight when rebound.
                if (DialogUtils.pinAttemptCount == i) {
                    viewHolder.menuRowLayout.setBackgroundResource(R.drawable.defselboader);
                } else {
                    viewHolder.menuRowLayout.setBackgroundResource(R.drawable.transbg);
                }

                // If the hint equals entry 2 of encodedStrings34, ignoring case, the sub-service
                // text is hidden. The arrow becomes INVISIBLE, so it still takes up layout space.
                if (title.equalsIgnoreCase(StringConstants.encodedStrings34[2])) {
                    ((MenuRowViewHolder) holderView).subServiceText.setVisibility(View.GONE);
                    ((MenuRowViewHolder) holderView).arrowIcon.setVisibility(View.INVISIBLE);
                }

                ImageView imageView3 = ((MenuRowViewHolder) holderView).serviceIcon;

            } catch (Exception e2) {
                // Any exception thrown while binding is swallowed, so the row can be left partly
                // filled.
                try {
                    String str = AppConstants2.primaryKey;
                } catch (Exception edf) {
                }
            }
            return;

        }

    }
}
