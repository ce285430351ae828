/*
 * Shows one saved beneficiary's details in a bottom sheet, with a grid of menu options under them.
 * The four-argument constructor must run first: it stores the activity, the flag, the column count
 * and the key string, parses the key as JSON and loads the typeface. onCreateView then inflates
 * the layout and reads the account number, title, name and type out of the key. It builds a
 * details line whose wording depends on that type. It fills the grid with an adapter and wires the
 * item, back and close handlers. Each stage catches its own exceptions, so a failure stops only
 * the rest of that stage.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;


/**
 * Only the four-argument constructor sets activity and typeface, so a sheet made with the empty
 * constructor reaches onCreateView with a null activity.
 */
public final class BenDetailsBottomSheet extends BaseBottomSheet {
    public Activity activity;
    public int columnCount;
    public TextView titleView;
    public ArrayList menuItems;
    public RecyclerView recyclerView;
    public RelativeLayout backLayout;
    public TextView detailsView;
    public TextView backTitleView;
    public ImageView closeImage;
    public Typeface typeface;
    public String bankType;
    /**
     * Replaced by the constructor's key, which is both parsed as JSON and used as the source for
     * every ListUtil lookup in onCreateView.
     */
    public String accountKey = StringDecoder.decode(-37331640426177L);
    public String accountName;
    public String accountNo;
    public String bankLabel = StringDecoder.decode(-37335935393473L);
    public String detailValueOne;
    public String detailsText;
    public String titleText;
    public JsonObject dataHolder;
    public String reference;
    public String remark;
    public String extraInfo;
    public boolean enabled = Constants.flags[1];
    /**
     * The constructor overwrites this with columnCount, so the spacing decoration and the
     * GridLayoutManager get the same column count.
     */
    public int spanCount = 2;
    public BottomSheetAdapter adapter;
    public String[] labels;
    /**
     * Passed as the spacing to GridSpacingDecoration, with false as its third argument.
     */
    public final int itemSpacing = 40;

    public BenDetailsBottomSheet() {
    }

    /**
     * Fills the text fields with decoded defaults before anything else, so a value onCreateView
     * never reassigns still holds a String rather than null.
     */
    public BenDetailsBottomSheet(String key, boolean enabled, int columnCount, Activity activity) {
        StringDecoder.decode(-37340230360769L);
        detailValueOne = StringDecoder.decode(-37344525328065L);
        titleText = StringDecoder.decode(-37348820295361L);
        StringDecoder.decode(-37353115262657L);
        accountName = StringDecoder.decode(-37357410229953L);
        bankType = StringDecoder.decode(-37361705197249L);
        accountNo = StringDecoder.decode(-37366000164545L);
        detailsText = StringDecoder.decode(-37370295131841L);
        reference = StringDecoder.decode(-37374590099137L);
        StringDecoder.decode(-37378885066433L);
        remark = StringDecoder.decode(-37383180033729L);
        extraInfo = StringDecoder.decode(-37387475001025L);
        new BracketedList();
        dataHolder = new JsonObject();
        JsonParser jsonParser = new JsonParser(5, (byte) 0);
        try {
            // These assignments come before the parse, so they survive a key that fails to parse;
            // the font loading after the parse is skipped in that case and typeface stays null.
            this.activity = activity;
            this.enabled = enabled;
            this.columnCount = columnCount;
            this.spanCount = columnCount;
            this.accountKey = key;
            // The cast requires the parsed key to be a JSON object; any other result throws and
            // lands in the catch below.
            JsonObject parsed = (JsonObject) jsonParser.parse(this.accountKey);
            dataHolder = parsed;
            FontLoader.loadTypeface(activity, Constants.fontAssets[1]);
            FontLoader.loadTypeface(activity, Constants.fontAssets[7]);
            // Only the result for fontAssets[2] is kept; the two loads above discard theirs.
            this.typeface = FontLoader.loadTypeface(activity, Constants.fontAssets[2]);
        } catch (Exception e) {
            String[] errorStrings = FontLoader.errorStrings;
            try {
                String message = ErrorInfo.message;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final int getTheme() {
        return R.style.NoBackgroundDialogTheme;
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Uses the activity stored by the constructor rather than one looked up from the fragment.
        Activity activity = this.activity;
        FontLoader.initializeApp(activity);
        // Restores saved state from the bundle before the layout is inflated and the fields are
        // filled.
        restoreState(bundle);
        // attachToRoot is false because the dialog attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.bendetailsbottomdailoglay, viewGroup, false);
        try {
            this.recyclerView = (RecyclerView) view.findViewById(R.id.comRecyList);
            this.backLayout = (RelativeLayout)view.findViewById(R.id.btmSheetBackLay);
            this.titleView = (TextView) view.findViewById(R.id.hdrTitle);
            this.detailsView = (TextView) view.findViewById(R.id.tvDetails);
            this.backTitleView = (TextView)view.findViewById(R.id.hdrBackTitle);
            this.closeImage = (ImageView)view.findViewById(R.id.closeImage);
        } catch (Exception e) {
            String[] errorStrings = FontLoader.errorStrings;
            try {
                String message = ErrorInfo.message;
            } catch (Exception ignored) {
            }
        }
        Typeface typeface = this.typeface;
        String key = this.accountKey;
        try {
            // A view missing from the layout stays null here, and the resulting
            // NullPointerException skips the whole setup below while the view is still returned.
            this.detailsView.setTypeface(typeface);
            this.backTitleView.setTypeface(typeface);
            this.titleView.setTypeface(typeface);
            ListUtil.getValueIfPresent(StringTables2.decodedTable40[7], key);
            String stringValue = ListUtil.getValueIfPresent(StringTables2.decodedTable40[8], key);
            this.accountNo = stringValue;
            String stringValue2 = ListUtil.getValueIfPresent(StringTables2.decodedTable40[9], key);
            this.titleText = stringValue2;
            ListUtil.getValueIfPresent(StringTables2.decodedTable40[10], key);
            String stringValue3 = ListUtil.getValueIfPresent(StringTables2.decodedTable40[15], key);
            this.accountName = stringValue3;
            String stringValue4 = ListUtil.getValueIfPresent(StringTables2.decodedTable40[12], key);
            this.detailValueOne = stringValue4;
            // bankType comes from a different table than the other fields and selects the branch
            // below; a null result makes equalsIgnoreCase throw, so the outer catch skips the rest
            // of the setup.
            this.bankType = ListUtil.getValueIfPresent(StringTables2.decodedTable53[1], key);
            String transferLabel = BeneficiaryLabels.getTransferLabel(activity, this.bankType);
            this.bankLabel = transferLabel;
            this.titleView.setText(stringValue2);
            // Each branch replaces bankLabel and joins parts with textParts[11]: the type matching
            // decodedTable64[1] gives label, separator, name, separator, number; the other matched
            // types give label, separator, number; an unmatched type shows the account number
            // alone.
            if (this.bankType.equalsIgnoreCase(StringTables2.decodedTable64[0]) || this.bankType.equalsIgnoreCase(StringTables2.decodedTable64[5])) {
                this.bankLabel = activity.getResources().getString(R.string.toSameBank);
                this.detailsText = this.bankLabel + Constants.textParts[11] + this.accountNo;
            } else if (this.bankType.equalsIgnoreCase(StringTables2.decodedTable64[1])) {
                this.bankLabel = activity.getResources().getString(R.string.toOthBankAcc);
                this.detailsText = this.bankLabel + Constants.textParts[11] + this.accountName + Constants.textParts[11] + this.accountNo;
            } else if (this.bankType.equalsIgnoreCase(StringTables2.decodedTable64[2])) {
                this.bankLabel = activity.getResources().getString(R.string.toInterBank);
                this.detailsText = this.bankLabel + Constants.textParts[11] + this.accountNo;
            } else if (this.bankType.equalsIgnoreCase(StringTables2.decodedTable64[3]) || this.bankType.equalsIgnoreCase(StringTables2.decodedTable64[4]) || this.bankType.equalsIgnoreCase(StringTables2.decodedTable64[6])) {
                this.bankLabel = activity.getResources().getString(R.string.toMM);
                this.detailsText = this.bankLabel + Constants.textParts[11] + this.accountNo;
            } else {
                this.bankLabel = StringDecoder.decode(-37391769968321L);
                this.detailsText = this.accountNo;
            }
            this.detailsView.setText(this.detailsText);
            // The menu labels come from a string array resource.
            String[] displayTextArray = requireResources().getStringArray(R.array.manageBenSubMenusArray);
            // Pairs those labels with the edit and delete icons, filtered by the enabled flag, to
            // produce the grid items.
            this.menuItems = ListUtil.buildFilteredOptions(displayTextArray, IconGroups.editDeleteIcons, Constants.textParts[2], Constants.flags[1],this.enabled,activity);
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, columnCount);
            this.recyclerView.setLayoutManager(gridLayoutManager);
            this.recyclerView.addItemDecoration(new GridSpacingDecoration(this.spanCount, this.itemSpacing, false));
            boolean flag = Constants.flags[1];
            BottomSheetAdapter bottomSheetAdapter = new BottomSheetAdapter();
            // The adapter's default title and subtitle are set outside the inner try, so they hold
            // even if the assignments below fail partway.
            bottomSheetAdapter.titleText = StringDecoder.decode(-14611263430337L);
            bottomSheetAdapter.subtitleText = StringDecoder.decode(-14615558397633L);
            // With its own catch, a failure here still lets the adapter be installed below,
            // carrying whatever fields were set.
            try {
                bottomSheetAdapter.items = this.menuItems;
                bottomSheetAdapter.showIcons = this.enabled;
                bottomSheetAdapter.showSubtitles = flag;
                bottomSheetAdapter.typeface = FontLoader.loadTypeface(activity, Constants.fontAssets[2]);
            } catch (Exception e) {
                String[] errorStrings = FontLoader.errorStrings;
                try {
                    String message = ErrorInfo.message;
                } catch (Exception ignored) {
                }
            }
            this.adapter = bottomSheetAdapter;
            this.recyclerView.setNestedScrollingEnabled(true);
            this.recyclerView.setAdapter(this.adapter);
            // Grid taps go through ItemClickListener to MenuClickHandler2, built with case 8 and
            // this sheet.
            this.recyclerView.addOnItemTouchListener(new ItemClickListener(activity, new MenuClickHandler2(8, this)));
            // The same dispatcher class serves both controls, and its second argument tells them
            // apart: 0 for the back layout, 1 for the close image.
            this.backLayout.setOnClickListener(new ClickDispatcher2(this, 0));
            this.closeImage.setOnClickListener(new ClickDispatcher2(this,1));
        } catch (Exception e) {
            String[] errorStrings = FontLoader.errorStrings;
            try {
                String message = ErrorInfo.message;
            } catch (Exception ignored) {
            }
        }
        // Returned whether or not the setup above completed.
        return view;
    }
}
