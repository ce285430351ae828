/*
 * Shows a list of records in a RecyclerView in one of two styles, chosen once by the viewType
 * given to a constructor. Modes 0 to 3 show each item as a titled row holding a nested one-column
 * list. Mode 4 and any other value show biller rows, whose name, label and logo come from a cache
 * lookup. onCreateViewHolder inflates the row layout for the mode, and onBindViewHolder parses the
 * record at the position into the shared fields title, valueText, statusText and subValues before
 * filling the holder. Those fields are rewritten on every bind, so outside a bind they only
 * reflect the most recently bound row. The nested adapters live in static fields that every
 * instance shares.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.io.Serializable;

public final class ViewFactory extends RecyclerAdapter
{
    /**
     * Fixed at construction and read by every switch in the class: 1, 2 and 3 pick their own
     * branch, 4 comes only from the second constructor, and 0 or any other value from the first
     * constructor runs the default set-up.
     */
    public final int viewType;
    /**
     * Applied to the title view by holder creation in modes 0, 1 and 2. Mode 3 stores the typeface
     * at fontNames index 7 here instead of index 2.
     */
    public Typeface titleTypeface;
    public Activity activity;
    /**
     * inflatedView is the root of the row inflated last. itemCache holds an AccountList parsed
     * from statusText in modes 0 to 3, but an AccountCache that maps item keys to records in mode
     * 4.
     */
    public Object inflatedView, itemCache;
    /**
     * In mode 4 this is the enable flag from the second constructor and gates the logo. In modes 0
     * to 3 every bind reassigns it from Constants.iconFlags.
     */
    public boolean showIcon ;
    /**
     * Typed as Object because it holds two kinds of value: the LayoutInflater set by the first
     * constructor, and in mode 4 and the default case the BillerRowHolder created last by
     * onCreateViewHolder. The second constructor leaves it null until the first holder is created.
     */
    public Object inflater;
    /**
     * Scratch values rewritten per bind in modes 0 to 3. In mode 4, title keeps the type string
     * given to the second constructor and decides which record key supplies the row's name.
     */
    public String title, statusText, valueText;
    /**
     * Serializable so it can hold either an AccountList of nested entry strings (modes 0 to 3) or
     * a String button label (mode 4).
     */
    public Serializable subValues;
    /**
     * The rows. getItemCount returns its size, and each bind reads the element at the bound
     * position.
     */
    public AccountList items;
    /**
     * The record of the row bound most recently.
     */
    public JsonObject currentRecord;

    /**
     * Builds a mode 0 to 3 adapter whose rows are parsed from the type string. Every exception
     * inside the try blocks is swallowed. If a step throws, the later steps are skipped, so items
     * can keep the BillerRegistry value and inflater can stay null.
     */
    public ViewFactory(final int viewType, final Activity act, String type)
    {
        this.viewType = viewType;

        // Cases 1 and 2 and the default run the same steps with different constants. Case 3
        // differs only in which loaded typeface it keeps.
        switch(viewType)
        {
            case 1:
                inflatedView = null;
                title = StringDecoder.decode(-13408672587457L);
                statusText = StringDecoder.decode(-13412967554753L);
                valueText = Constants.defaultValues[0];
                // A starting list, replaced by the parsed type string once the try block reaches
                // its last step.
                items = BillerRegistry.getBiller(-13417262522049L);
                // RequestParams must be assignable to JsonObject for this assignment to compile.
                currentRecord = new RequestParams();itemCache = new AccountList();subValues = new AccountList();
                try
                {
                    activity   = act;
                    showIcon   = showIcon;
                    // Of the three typefaces loaded here, only the result for index 2 is kept.
                    titleTypeface = FontLoader.loadTypeface(act, Constants.fontNames[2]);
                    FontLoader.loadTypeface(act, Constants.fontNames[5]);
                    FontLoader.loadTypeface(act, Constants.fontNames[7]);
                    // Built from the activity and later cast back to LayoutInflater in
                    // onCreateViewHolder for modes 0 to 3.
                    this.inflater = LayoutInflater.from(act);
                    // Each parsed element is later turned back into a string with toString and
                    // parsed as a record on every bind.
                    this.items = StringUtils.parseObject(type);
                }

                catch(Exception ex)
                {
                }
                break;

            case 2:
                inflatedView = null;
                title = StringDecoder.decode(-14430874803905L);
                statusText = StringDecoder.decode(-14435169771201L);
                valueText = Constants.defaultValues[0];
                items = BillerRegistry.getBiller(-14439464738497L);
                currentRecord = new RequestParams();itemCache = new AccountList();subValues = new AccountList();
                try
                {
                    activity   = act;
                    showIcon   = showIcon;
                    titleTypeface = FontLoader.loadTypeface(act, Constants.fontNames[2]);
                    FontLoader.loadTypeface(act, Constants.fontNames[5]);
                    FontLoader.loadTypeface(act, Constants.fontNames[7]);
                    this.inflater = LayoutInflater.from(act);
                    this.items = StringUtils.parseObject(type);
                }

                catch(Exception ex)
                {
                }
                break;

            case 3:
                inflatedView = null;
                title = StringDecoder.decode(-17287028055745L);
                statusText = StringDecoder.decode(-17291323023041L);
                valueText = Constants.defaultValues[0];
                items = BillerRegistry.getBiller(-17295617990337L);
                currentRecord = new RequestParams();itemCache = new AccountList();subValues = new AccountList();
                try
                {
                    activity = act;
                    FontLoader.loadTypeface(act, Constants.fontNames[2]);
                    FontLoader.loadTypeface(act, Constants.fontNames[5]);
                    // Mode 3 keeps the typeface at index 7, whereas the other modes keep the one
                    // at index 2.
                    titleTypeface = FontLoader.loadTypeface(act, Constants.fontNames[7]);

                    // Needed because onCreateViewHolder in mode 3 inflates through this inflater.
                    this.inflater = LayoutInflater.from(act);
                    this.items = StringUtils.parseObject(type);
                    this.items = StringUtils.parseObject(type);
                }
                catch(Exception ex)
                {
                }
                break;

            // Also reached for viewType 0, so a mode 0 adapter gets the same set-up as modes 1 and
            // 2 with the constants of this branch.
            default:

                this.inflatedView = null;
                this.title = StringDecoder.decode(-13387197750977L);
                this.statusText = StringDecoder.decode(-13391492718273L);
                this.valueText = Constants.defaultValues[0];
                this.items = BillerRegistry.getBiller(-13395787685569L);
                this.currentRecord = new RequestParams();itemCache = new AccountList();subValues = new AccountList();

                try
                {
                    activity   = act;
                    showIcon   = showIcon;
                    titleTypeface = FontLoader.loadTypeface(act, Constants.fontNames[2]);
                    FontLoader.loadTypeface(act, Constants.fontNames[5]);
                    FontLoader.loadTypeface(act, Constants.fontNames[7]);
                    this.inflater = LayoutInflater.from(act);
                    this.items = StringUtils.parseObject(type);
                }

                catch(Exception ex)
                {
                }
                break;
        }

    }

    /**
     * Builds the biller list adapter. viewType is always 4, whatever the caller's list holds, and
     * inflater is left null because mode 4 inflates from the parent's context.
     */
    public ViewFactory(final AccountList items, final String type, final boolean enable, final Activity act)
    {
        super();
        this.viewType  = 4;
        // The cache that mode 4 binds query, using each item's string form as the key.
        this.itemCache = new AccountCache(5, (byte) 0);
        this.items     = new AccountList();
        this.currentRecord  = new RequestParams();
        this.title = StringDecoder.decode(-13679255527105L);
        StringDecoder.decode(-13683550494401L);
        this.statusText = StringDecoder.decode(-13687845461697L);
        this.valueText = StringDecoder.decode(-13692140428993L);
        // A String start value, rewritten in a bind only when title matches typeKeys[22].
        this.subValues = StringDecoder.decode(-13696435396289L);
        StringDecoder.decode(-13700730363585L);

        try
        {
            this.activity   = act;
            // Gates the logo in mode 4 binds. When false, every row shows the description text
            // instead of a logo.
            this.showIcon   = enable;
            // The caller's list replaces the empty one made above. getItemCount calls size on it,
            // so a null list would throw there.
            this.items      = items;
            // Compared case-insensitively in each bind to choose the record key that supplies the
            // row's name.
            title   = type;

        }
        catch(final Exception ex)
        {
        }

    }

    /**
     * Picks the layout and holder class by the viewType field and not by the view type
     * RecyclerView passes in. getItemViewType returns the position, so this runs once for each
     * distinct position the list shows.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent)
    {
        // Modes 0 to 3 return null when inflation or a lookup throws. Mode 4 and the default
        // return whatever BillerRowHolder is stored in inflater.
        switch(viewType)
        {
            case 1:

                try
                {
                    // Inflating with a null root means the row root's layout_ attributes are not
                    // resolved against a parent.
                    inflatedView = ((LayoutInflater)this.inflater).inflate(R.layout.commonconfirmmainrowlay, null);
                    SectionViewHolder normalHolder = new SectionViewHolder((View)inflatedView);
                    LinearLayout confirmDetailsLay = ((View)inflatedView).findViewById(R.id.confirmDetailsLay);
                    normalHolder.titleView = ((View)inflatedView).findViewById(R.id.confirmTitle);
                    normalHolder.iconView  = ((View)inflatedView).findViewById(R.id.fieldIcon);
                    // The nested list that onBindViewHolder fills with the row's sub-entries.
                    normalHolder.recyclerView2  = ((View)inflatedView).findViewById(R.id.subConfirmRowRecyLay);
                    // Applies the typeface stored by the first constructor, which is the one at
                    // index 2 for mode 1.
                    normalHolder.titleView.setTypeface(titleTypeface);

                    return normalHolder;

                }

                catch (Exception ex)
                {
                }
                // Reached only when one of the steps above throws.
                return null;
            case 2:

                try
                {
                    inflatedView = ((LayoutInflater)this.inflater).inflate(R.layout.commonconfirmmainrowlay, null);
                    ItemViewHolder5 normalHolder = new ItemViewHolder5((View)inflatedView);
                    LinearLayout confirmDetailsLay = ((View)inflatedView).findViewById(R.id.confirmDetailsLay);
                    normalHolder.titleView = ((View)inflatedView).findViewById(R.id.confirmTitle);
                    normalHolder.iconView  = ((View)inflatedView).findViewById(R.id.fieldIcon);
                    // Mode 2 uses ItemViewHolder5, whose nested list field is named itemList.
                    normalHolder.itemList  = ((View)inflatedView).findViewById(R.id.subConfirmRowRecyLay);
                    normalHolder.titleView.setTypeface(titleTypeface);

                    return normalHolder;

                }

                catch (Exception ex)
                {
                }
                return null;
            case 3:

                try
                {
                    // Mode 3 uses a result-row layout and assigns no holder fields here. The bind
                    // reads titleView, iconView, detailsLayout and subResultsList from the holder
                    // itself.
                    inflatedView   = ((LayoutInflater)inflater).inflate(R.layout.commonresmainrowlay, null);
                    // The holder receives the adapter as well as the row view.
                    DetailsViewHolder2 newHolder = new DetailsViewHolder2(this, (View)inflatedView);
                    return newHolder;
                }

                catch(Exception ex)
                {
                }
                return null;

            case 0:

                try
                {
                    // Mode 0 uses the bottom-sheet row layout and RecyclerItemHolder, whose fields
                    // are named title, thumbnail and upcomingRV.
                    inflatedView = ((LayoutInflater)this.inflater).inflate(R.layout.commonbtmsheetconfrmrowlay, null);
                    RecyclerItemHolder normalHolder = new RecyclerItemHolder((View)inflatedView);
                    LinearLayout confirmDetailsLay = ((View)inflatedView).findViewById(R.id.confirmDetailsLay);
                    normalHolder.title = ((View)inflatedView).findViewById(R.id.confirmTitle);
                    normalHolder.thumbnail  = ((View)inflatedView).findViewById(R.id.fieldIcon);
                    normalHolder.upcomingRV  = ((View)inflatedView).findViewById(R.id.subConfirmRowRecyLay);
                    // Fails if the confirmTitle view is missing from this layout, in which case
                    // the catch below leads to a null return.
                    normalHolder.title.setTypeface(titleTypeface);
                    return normalHolder;
                }

                catch(final Exception ex)
                {
                }
                return null;
            case 4:

                try
                {
                    // The holder is also stored in inflater, which the failure path below returns.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.billersrowlay, null);
                    this.inflater = new BillerRowHolder(this, view);
                    return ((BillerRowHolder)this.inflater);
                }
                catch(final Exception ex)
                {
                }
                // Reached only if inflation or holder creation throws, and returns the holder
                // stored by an earlier call. On the first call after the second constructor that
                // value is null.
                return ((BillerRowHolder)this.inflater);

            default:

                try
                {
                    // Same as mode 4: any viewType outside 0 to 4 also gets biller rows.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.billersrowlay, null);
                    this.inflater = new BillerRowHolder(this, view);
                    return ((BillerRowHolder)this.inflater);
                }
                catch(final Exception ex)
                {
                }
        }

        // falls back to the last created row holder
        return ((BillerRowHolder)this.inflater);
    }

    /**
     * In modes 0 to 3 each bind parses the item at the position into a record, reads
     * transferParams[1], [2] and [4] into valueText, title and statusText, and sets the title. It
     * then picks an icon from valueText, parses statusText as a list and gives a copy of its
     * entries to a new nested adapter. Any exception ends the bind for that row without an error.
     */
    @Override
    public final void onBindViewHolder(final ViewHolder holder, int position)
    {
        final Activity context = activity;
        // Local copy of the list, read for the position lookup in every mode.
        final AccountList items     = this.items;

        switch(viewType)
        {
            case 1:
            {
                final SectionViewHolder holder2 = (SectionViewHolder) holder;
                try
                {
                    // The row string is parsed again on every bind. If the string cannot be parsed
                    // as a record, the exception is swallowed and the holder keeps whatever an
                    // earlier bind set.
                    currentRecord = StringUtils.parseRecord(items.get(position).toString());
                    valueText     = StringUtils.toTrimmedString(currentRecord.get(Constants.transferParams[1]));
                    title         = StringUtils.toTrimmedString(currentRecord.get(Constants.transferParams[2]));
                    statusText    = StringUtils.toTrimmedString(currentRecord.get(Constants.transferParams[4]));
                    final TextView titleView = holder2.titleView;
                    final RecyclerView recycler = holder2.recyclerView2;
                    titleView.setText(title);

                    // The first match wins. A valueText containing both destinationAccountInfo[0]
                    // and [1] gets the debit icon. One containing neither gets the app icon, with
                    // showIcon taken from iconFlags[1].
                    if (valueText.contains(Constants.destinationAccountInfo[0])) {

                        showIcon = Constants.iconFlags[0];
                        holder2.iconView.setImageResource(R.drawable.debitaccgrey);
                    }

                    else if (valueText.contains(Constants.destinationAccountInfo[1])) {

                        showIcon = Constants.iconFlags[0];
                        holder2.iconView.setImageResource(R.drawable.creditaccgrey);
                    }

                    else {

                        showIcon = Constants.iconFlags[1];
                        holder2.iconView.setImageResource(R.drawable.appicon);
                    }

                    if (showIcon)

                        holder2.iconView.setVisibility(View.VISIBLE);

                    else

                        holder2.iconView.setVisibility(View.GONE);


                    holder2.iconView.setVisibility(View.GONE);
                    itemCache = new AccountList();
                    // statusText is itself a serialized list, so the record stores the row's
                    // sub-entries as one string field.
                    itemCache = StringUtils.parseObject(statusText);

                    subValues = new AccountList();

                    // Copies the string form of each entry. For example, three parsed entries give
                    // subValues three strings in the same order.
                    for (int i = 0; i < ((AccountList) itemCache).size(); i++) {

                        ((AccountList)subValues).add(((AccountList) itemCache).get(i).toString());
                    }

                    // A one-column grid, so the sub-entries stack vertically.
                    recycler.setLayoutManager(new GridLayoutManager(context, 1));
                    final AccountList subDetails = (AccountList)subValues;
                    // A static field, so each bind replaces the adapter that every instance sees.
                    // The row keeps its own reference through setAdapter.
                    altDetailAdapter = new OptionsPanel(subDetails, context);
                    // Disabling nested scrolling lets the inner list move with the outer list
                    // instead of scrolling on its own.
                    recycler.setNestedScrollingEnabled(false);
                    recycler.setAdapter(altDetailAdapter);
                }
                catch (Exception ex)
                {
                }

                break;
            }

            case 2:
            {
                final ItemViewHolder5 holder2 = (ItemViewHolder5) holder;
                try
                {
                    // Mode 2 follows the same steps as mode 1, but also passes valueText to the
                    // nested adapter as a transaction type.
                    currentRecord = StringUtils.parseRecord(items.get(position).toString());
                    valueText     = StringUtils.toTrimmedString(currentRecord.get(Constants.transferParams[1]));
                    title         = StringUtils.toTrimmedString(currentRecord.get(Constants.transferParams[2]));
                    statusText    = StringUtils.toTrimmedString(currentRecord.get(Constants.transferParams[4]));
                    final TextView titleView = holder2.titleView;
                    final RecyclerView itemList     = holder2.itemList;
                    titleView.setText(title);

                    if (valueText.contains(Constants.destinationAccountInfo[0])) {

                        showIcon = Constants.iconFlags[0];
                        holder2.iconView.setImageResource(R.drawable.debitaccgrey);
                    }

                    else if (valueText.contains(Constants.destinationAccountInfo[1])) {

                        showIcon = Constants.iconFlags[0];
                        holder2.iconView.setImageResource(R.drawable.creditaccgrey);
                    }

                    else {

                        showIcon = Constants.iconFlags[1];
                        holder2.iconView.setImageResource(R.drawable.appicon);
                    }

                    if (showIcon)

                        holder2.iconView.setVisibility(View.VISIBLE);

                    else

                        holder2.iconView.setVisibility(View.GONE);


                    holder2.iconView.setVisibility(View.GONE);
                    itemCache = new AccountList();
                    itemCache = StringUtils.parseObject(statusText);

                    subValues = new AccountList();

                    for (int y = 0; y < ((AccountList) itemCache).size(); y++) {

                        ((AccountList)subValues).add(((AccountList) itemCache).get(y).toString());
                    }

                    itemList.setLayoutManager(new GridLayoutManager(context, 1));
                    // A final local copy, so a later bind that changes the valueText field does
                    // not change what this nested adapter received.
                    final String trxnType  = valueText;
                    final AccountList subDetails = (AccountList)subValues;
                    // Stored in a static field shared by all instances, and replaced by each mode
                    // 2 bind.
                    subDetailAdapter  = new ListAdapter3(subDetails, context, trxnType);
                    itemList.setNestedScrollingEnabled(false);
                    itemList.setAdapter(subDetailAdapter);
                }
                catch (Exception ex)
                {
                }

                break;
            }

            case 3:
            {
                final DetailsViewHolder2 holder2 = (DetailsViewHolder2) holder;
                try
                {
                    // Mode 3 follows the shared steps and adds a margin change for one kind of
                    // record.
                    currentRecord = StringUtils.parseRecord(items.get(position).toString());
                    valueText     = StringUtils.toTrimmedString(currentRecord.get(Constants.transferParams[1]));
                    title         = StringUtils.toTrimmedString(currentRecord.get(Constants.transferParams[2]));
                    statusText    = StringUtils.toTrimmedString(currentRecord.get(Constants.transferParams[4]));
                    final TextView titleView   = holder2.titleView;
                    final View detailsLayout   = holder2.detailsLayout;
                    final RecyclerView subResultsList = holder2.subResultsList;
                    titleView.setText(title);

                    if (valueText.contains(Constants.destinationAccountInfo[0])) {

                        showIcon = Constants.iconFlags[0];
                        holder2.iconView.setImageResource(R.drawable.debitaccgrey);
                    }

                    else if (valueText.contains(Constants.destinationAccountInfo[1])) {

                        showIcon = Constants.iconFlags[0];
                        holder2.iconView.setImageResource(R.drawable.creditaccgrey);
                    }

                    else {

                        showIcon = Constants.iconFlags[1];
                        holder2.iconView.setImageResource(R.drawable.appicon);
                    }

                    // Rows whose valueText contains destinationAccountInfo[7] drop the top margin
                    // of the details layout. The cast needs that layout's parent to be a
                    // LinearLayout, otherwise the ClassCastException is swallowed and the rest of
                    // the bind is skipped.
                    if (valueText.contains(Constants.destinationAccountInfo[7]))

                    {

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)detailsLayout.getLayoutParams();
                        params.topMargin = 0;
                        detailsLayout.setLayoutParams(params);
                    }

                    if (showIcon)

                        holder2.iconView.setVisibility(View.GONE);

                    else

                        holder2.iconView.setVisibility(View.GONE);


                    itemCache = new AccountList();
                    itemCache = StringUtils.parseObject(statusText);

                    subValues = new AccountList();

                    for (int i = 0; i < ((AccountList) itemCache).size(); i++) {

                        ((AccountList)subValues).add(((AccountList) itemCache).get(i).toString());
                    }

                    subResultsList.setLayoutManager(new GridLayoutManager(context, 1));
                    // Passed to ResultsAdapter as the row's transaction type, the same way mode 2
                    // passes it.
                    final String trxnType  = valueText;
                    final AccountList subDetails = (AccountList)subValues;
                    // Static and shared, and replaced by each mode 3 bind.
                    resultAdapter  = new ResultsAdapter(subDetails, context, trxnType);
                    subResultsList.setNestedScrollingEnabled(false);
                    subResultsList.setAdapter(resultAdapter);
                }
                catch(Exception ex)
                {
                }

                break;
            }

            case 0:
            {
                final RecyclerItemHolder holder2 = (RecyclerItemHolder) holder;
                try
                {
                    // Mode 0 matches mode 1 step for step, using RecyclerItemHolder's field names
                    // and storing its adapter in detailAdapter.
                    currentRecord = StringUtils.parseRecord(items.get(position).toString());
                    valueText     = StringUtils.toTrimmedString(currentRecord.get(Constants.transferParams[1]));
                    title         = StringUtils.toTrimmedString(currentRecord.get(Constants.transferParams[2]));
                    statusText    = StringUtils.toTrimmedString(currentRecord.get(Constants.transferParams[4]));
                    final TextView titleView = holder2.title;
                    final RecyclerView recycler = holder2.upcomingRV;
                    titleView.setText(title);

                    if (valueText.contains(Constants.destinationAccountInfo[0])) {

                        showIcon = Constants.iconFlags[0];
                        holder2.thumbnail.setImageResource(R.drawable.debitaccgrey);
                    }

                    else if (valueText.contains(Constants.destinationAccountInfo[1])) {

                        showIcon = Constants.iconFlags[0];
                        holder2.thumbnail.setImageResource(R.drawable.creditaccgrey);
                    }

                    else {

                        showIcon = Constants.iconFlags[1];
                        holder2.thumbnail.setImageResource(R.drawable.appicon);
                    }

                    if (showIcon)

                        holder2.thumbnail.setVisibility(View.VISIBLE);

                    else

                        holder2.thumbnail.setVisibility(View.GONE);


                    holder2.thumbnail.setVisibility(View.GONE);
                    itemCache = new AccountList();
                    itemCache = StringUtils.parseObject(statusText);

                    subValues = new AccountList();

                    for (int i = 0; i < ((AccountList) itemCache).size(); i++) {

                        ((AccountList)subValues).add(((AccountList) itemCache).get(i).toString());
                    }

                    recycler.setLayoutManager(new GridLayoutManager(context, 1));
                    final AccountList subDetails = (AccountList)subValues;
                    // Replaces the static detailAdapter on each mode 0 bind. altDetailAdapter
                    // belongs to mode 1 only.
                    detailAdapter  = new OptionsPanel(subDetails, context);
                    recycler.setNestedScrollingEnabled(false);
                    recycler.setAdapter(detailAdapter);
                }
                catch(final Exception ex)
                {
                }

                break;
            }

            case 4:
            {
                // The views below are written through the holder passed in for this position.
                final BillerRowHolder holder2 = ((BillerRowHolder)holder);
                try
                {

                    this.title = title;
                    // The item's string form is the key for the cache. nullToEmpty turns a null
                    // string into an empty key.
                    currentRecord = (JsonObject)((AccountCache)itemCache).
                            lookup(StringUtils.nullToEmpty(items.get(position).toString()));
                    String userRole = StringUtils.toTrimmedString(currentRecord.get(Constants.recordKeys[5]));
                    // The status value decides below whether a logo is shown, and it is also the
                    // first argument that loadImage receives.
                    statusText  =  StringUtils.toTrimmedString(currentRecord.get(Constants.statusKey));

                    // The match ignores case. typeKeys[22] takes the name from detailKeys[2] and
                    // shows a button labelled with detailKeys[3]. typeKeys[21] takes the name from
                    // altKeys[1]. Any other type takes it from recordKeys[1].
                    if(title.equalsIgnoreCase(Constants.typeKeys[22]))
                    {

                        valueText = StringUtils.toTrimmedString(currentRecord.get(Constants.detailKeys[2]));
                        subValues  = StringUtils.toTrimmedString(currentRecord.get(Constants.detailKeys[3]));
                        holder2.submitButton.setVisibility(View.VISIBLE);
                        holder2.submitButton.setText(StringUtils.nullToEmpty((String)subValues));
                    }

                    else if(title.equalsIgnoreCase(Constants.typeKeys[21]))
                    {
                        valueText = StringUtils.toTrimmedString(currentRecord.get(Constants.altKeys[1]));
                    }

                    else
                    {valueText = StringUtils.toTrimmedString(currentRecord.get(Constants.recordKeys[1]));
                    }

                    // The description text comes from FontLoader.getFirstChars and is set only
                    // when valueText is non-empty.
                    if(!StringUtils.nullToEmpty(valueText).isEmpty())
                    {
                        final String first = FontLoader.getFirstChars(valueText);
                        holder2.descriptionView.setText(StringUtils.nullToEmpty(first));
                    }

                    // An empty or missing value shows as an empty name.
                    holder2.nameView.setText(StringUtils.nullToEmpty(valueText));

                    // The logo is shown only when all three hold: the enable flag is set,
                    // statusText is non-empty, and it ends with one of three decoded suffixes.
                    // Otherwise the description text is shown. For example, with enable false
                    // every row shows text.
                    if ((showIcon) &&

                            (!(StringUtils.nullToEmpty(statusText)).isEmpty())

                            && ((StringUtils.nullToEmpty(statusText).endsWith(StringDecoder.decode(-13705025330881L)))
                                || (StringUtils.nullToEmpty(statusText).endsWith(StringDecoder.decode(-13726500167361L)))
                                || (StringUtils.nullToEmpty(statusText).endsWith(StringDecoder.decode(-13752269971137L)))))
                    {
                        holder2.logoView.setVisibility(View.VISIBLE);
                        holder2.descriptionView.setVisibility(View.GONE);
                        FontLoader.loadImage(holder2.logoView, statusText, title);
                    }

                    else
                    {
                        holder2.logoView.setVisibility(View.GONE);
                        holder2.descriptionView.setVisibility(View.VISIBLE);
                    }

                    // Hides the separator on the last row only. With five items, position 4 has
                    // none.
                    if(position == items.size()-1)
                    {
                        holder2.separator.setVisibility(View.GONE);
                    }

                }

                catch(final Exception ex)
                {
                }

                break;
            }

            default:
            {
                // This branch casts the holder it is given but writes its views through the
                // BillerRowHolder stored in inflater, which is the holder created last by
                // onCreateViewHolder.
                final BillerRowHolder holder2 = ((BillerRowHolder)holder);
                try
                {

                    this.title = title;
                    // Same key lookup as mode 4.
                    currentRecord = (JsonObject)((AccountCache)itemCache).
                             lookup(StringUtils.nullToEmpty(items.get(position).toString()));
                    String userRole = StringUtils.toTrimmedString(currentRecord.get(Constants.recordKeys[5]));
                    statusText  =  StringUtils.toTrimmedString(currentRecord.get(Constants.statusKey));

                    // Same case-insensitive field choice as mode 4.
                    if(title.equalsIgnoreCase(Constants.typeKeys[22]))
                    {

                        valueText = StringUtils.toTrimmedString(currentRecord.get(Constants.detailKeys[2]));
                        subValues  = StringUtils.toTrimmedString(currentRecord.get(Constants.detailKeys[3]));
                        ((BillerRowHolder)inflater).submitButton.setVisibility(View.VISIBLE);
                        ((BillerRowHolder)inflater).submitButton.setText(StringUtils.nullToEmpty((String)subValues));
                    }

                    else if(title.equalsIgnoreCase(Constants.typeKeys[21]))
                    {
                        valueText = StringUtils.toTrimmedString(currentRecord.get(Constants.altKeys[1]));
                    }

                    else
                    {valueText = StringUtils.toTrimmedString(currentRecord.get(Constants.recordKeys[1]));
                    }

                    if(!StringUtils.nullToEmpty(valueText).isEmpty())
                    {
                        final String first = FontLoader.getFirstChars(valueText);
                        ((BillerRowHolder)this.inflater).descriptionView.setText(StringUtils.nullToEmpty(first));
                    }

                    ((BillerRowHolder)this.inflater).nameView.setText(StringUtils.nullToEmpty(valueText));

                // Same logo rule as mode 4, using the enable flag and the same three suffixes.
                if ((showIcon) &&

                        (!(StringUtils.nullToEmpty(statusText)).isEmpty())

                            && ((StringUtils.nullToEmpty(statusText).endsWith(StringDecoder.decode(-13705025330881L)))
                                 || (StringUtils.nullToEmpty(statusText).endsWith(StringDecoder.decode(-13726500167361L)))
                                    || (StringUtils.nullToEmpty(statusText).endsWith(StringDecoder.decode(-13752269971137L)))))
                {
                    ((BillerRowHolder)inflater).logoView.setVisibility(View.VISIBLE);
                    ((BillerRowHolder)this.inflater).descriptionView.setVisibility(View.GONE);
                    // loadImage gets the logo view, the status value and the type string.
                    FontLoader.loadImage(((BillerRowHolder)inflater).logoView, statusText, title);
                }

                else
                {
                    ((BillerRowHolder)inflater).logoView.setVisibility(View.GONE);
                    ((BillerRowHolder)this.inflater).descriptionView.setVisibility(View.VISIBLE);
                }

                // Only the last position hides the separator.
                if(position == items.size()-1)
                {
                    ((BillerRowHolder)inflater).separator.setVisibility(View.GONE);
                }

                }

                catch(final Exception ex)
                {
                }
            }
        }
    }

    /**
     * The value returned here reaches RecyclerView as the view type, while onCreateViewHolder
     * chooses its layout from the viewType field. RecyclerView reuses a holder only among rows of
     * the same view type.
     */
    @Override
    public final int getItemViewType(final int position)
    {
        // every row gets its own view type
        switch(viewType)
        {
            case 1:
                return position;

            case 2:
                return position;

            case 3:
                return position;

            case 0:
                return position;

            case 4:
                return position;

            default:
                return position;
        }
    }

    /**
     * The count is the list size in every mode, so a null items list throws here.
     */
    @Override
    public final int getItemCount()
    {
        switch(viewType)
        {
            case 1:
                return items.size();

            case 2:
                return items.size();

            case 3:
                return items.size();

            case 0:
                return items.size();

            case 4:
                return items.size();

            default:
                return items.size();
        }
    }

    /**
     * Static, so these hold the nested adapters created by the last bind of any instance in any
     * mode that sets them.
     */
    public static ListAdapter3 subDetailAdapter;
    public static OptionsPanel detailAdapter, altDetailAdapter;
    public static ResultsAdapter resultAdapter;
}
