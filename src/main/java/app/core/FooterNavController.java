/*
 * One click handler shared by several screens, where kind picks the branch in onClick and target
 * holds the object that branch works on. kind 0 picks a country in a picker dialog, 1 fills a
 * block-card reason, 2 reports a bottom-sheet choice, 3 opens a delete confirmation for a
 * notification, 4 is the post-login footer, and any higher kind loads a standing order. The
 * adapter constructor stores the row position in selectedTab. The LinearLayout constructor
 * inflates the footer into the given view, loads fonts, marks the current tab from the intent and
 * installs listeners. navigateToTab then opens the screen for a tab through
 * GlobalClass.currentActivity, which that constructor sets.
 */
package app.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hbb20.CountryCodePicker;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.cards.blockcards.BlockCardForm;
import com.jalretix.postlogin.mb.notification.NotificationMessages;

import java.util.ArrayList;

public final class FooterNavController implements View.OnClickListener {

    /**
     * For adapter kinds this is the index of the clicked row; for the footer it is the current
     * tab, 0 to 3.
     */
    public int selectedTab = 0;
    /**
     * Static, so every instance shares it and each footer constructor replaces it with the face it
     * loads.
     */
    public static Typeface typeface;
    /**
     * Its runtime type must match kind, because onClick casts it to the holder or adapter type of
     * that branch; for the footer it is set to the BottomNavigationView.
     */
    public Object target;
    public final int kind;

    /**
     * Adapter form: position is read back as the row index in onClick, and kind must name a branch
     * that fits the adapter's type.
     */
    public FooterNavController(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        target = adapter;
        selectedTab = position;
    }

    /**
     * Footer form: kind is fixed at 4, so a click on the scan-pay layout takes the footer branch
     * of onClick.
     */
    public FooterNavController(LinearLayout targetView, Activity currentActivity) {
        kind = 4;
        target = null;
        selectedTab = 0;
        StringDecoder.decode(-4505205382849L);
        ViewHandler listener = new ViewHandler(11, this);
        try {
            // The cast throws ClassCastException if the application object is not a GlobalClass,
            // and the outer catch then skips the rest of the setup.
            GlobalClass globalClass = (GlobalClass)currentActivity.getApplicationContext();
            // Stored statically because navigateToTab uses it to launch screens and to read
            // strings.
            GlobalClass.currentActivity = currentActivity;
            //load custom fonts
            String[] fontPaths = Constants.fontPaths;
            FontLoader.loadTypeface(currentActivity, fontPaths[1]);
            FontLoader.loadTypeface(currentActivity, fontPaths[2]);
            FontLoader.loadTypeface(currentActivity, fontPaths[5]);
            // Only the face at index 7 is kept; it is used for the scan-pay label and the
            // navigation labels below.
            typeface = FontLoader.loadTypeface(currentActivity, fontPaths[7]);
            FontLoader.loadTypeface(currentActivity, fontPaths[6]);
            Typeface.createFromAsset(currentActivity.getAssets(), StringDecoder.decode(-4509500350145L));

            LayoutInflater inflater = currentActivity.getLayoutInflater();
            // With attachToRoot set to true, inflate returns the root, so v is targetView and the
            // lookups below search the whole container.
            View v = inflater.inflate(R.layout.postloginfooterlay, targetView, true);

            //get bottomnavigationview
            target = v.findViewById(R.id.bottomNavigationView);
            BottomNavigationView bottomNavigationView = (BottomNavigationView)target;
            // scan pay linear layout
            View targetScanPayLay = v.findViewById(R.id.scanPayLay);
            LinearLayout scanPayLay = (LinearLayout)targetScanPayLay;
            TextView tvScanPay = (TextView)scanPayLay.findViewById(R.id.tvScanPay);
            tvScanPay.setTypeface(typeface);

            //here we show that this tab is selected, get the intent if any
            if(currentActivity.getIntent() != null){
                //we select the tab from intent
                selectedTab = FontLoader.getIntExtraValue(currentActivity, Constants.tabExtraKey);
            } else {
                selectedTab = 0;
            }

            // mark the selected tab as checked
            if (selectedTab == 0)
                bottomNavigationView.getMenu().findItem(R.id.btmHome).setChecked(Constants.flags[0]);
            else if(selectedTab == 1)
                bottomNavigationView.getMenu().findItem(R.id.btmcards).setChecked(Constants.flags[0]);
            else if(selectedTab == 2)
                bottomNavigationView.getMenu().findItem(R.id.btmdiscover).setChecked(Constants.flags[0]);
            else if(selectedTab == 3)
                bottomNavigationView.getMenu().findItem(R.id.btmprofile).setChecked(Constants.flags[0]);


            // Tab choices go to the ViewHandler, while the scan-pay layout uses this object's
            // onClick.
            bottomNavigationView.setOnItemSelectedListener(listener);
            scanPayLay.setOnClickListener(this);
            //now setting the font type

           try {
                // The label views are found through each item's view and the Material label ids;
                // the null checks skip items whose labels are missing or a typeface that failed to
                // load. This inner try keeps a styling failure from reaching the outer catch, so
                // the listeners above stay in place.
                if(bottomNavigationView.getMenu() != null){
                    // loop through all the menu items
                    for(int index = 0; index < bottomNavigationView.getMenu().size(); index++){
                        MenuItem menuItem = bottomNavigationView.getMenu().getItem(index);
                        TextView textViewSmall;
                        TextView textViewLarge;
                        View view;
                        if(menuItem != null){
                            // get the menu id
                            int id = menuItem.getItemId();
                            //here we use the menu id to get the view
                            view = bottomNavigationView.findViewById(id);
                            //first check for view group
                            if(view instanceof ViewGroup){
                                //here we just proceed to get the item for typefacing
                               // for the normal text, which is small text
                                textViewSmall = (TextView)view.findViewById(R.id.navigation_bar_item_small_label_view);
                                //for the typefacing of the texts
                               // first check if it is being retrieved
                                if(textViewSmall != null && typeface != null){
                                    //here we do the setting of the typeface
                                    textViewSmall.setTypeface(typeface);
                                }
                                //second typeface for the large text view
                                textViewLarge = (TextView)view.findViewById(R.id.navigation_bar_item_large_label_view);
                                //the second part of the check for typeface
                                if(textViewLarge != null && typeface != null){
                                    //now setting the typeface
                                    textViewLarge.setTypeface(typeface);
                                }
                            }
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (Exception exception) {
            // Any failure earlier in the constructor ends the setup quietly, and the steps after
            // the failing one do not run.
            String[] messages = FontLoader.messageTable;
            try {
                String text = Defaults.defaultText;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onClick(View btnClicked) {
        // The position and target are read once at click time, so every branch works on the row or
        // tab stored at construction.
        final int offset = this.selectedTab;
        final Object source = target;
        String cardSuccessOne;
        String cardFailMsg;
        switch (this.kind) {
            case 0: {
                PickerHolder holder = (PickerHolder)source;
                ArrayList countries = holder.countries;
                // The size check keeps an out-of-range position from throwing when the list has
                // shrunk or is missing.
                if (countries != null && countries.size() > offset) {
                    CountryCodePicker picker = holder.picker;
                    CountryEntry country = (CountryEntry)holder.countries.get(offset);
                    // The picker selects the country by its name code (and remembers it when it
                    // is set to remember the last selection).
                    picker.setCountryForNameCode(country.code);
                }

                if (btnClicked != null) {
                    ArrayList shownCountries = holder.countries;
                    if (shownCountries != null && shownCountries.size() > offset && holder.countries.get(offset) != null) {
                        InputMethodManager inManager = null;
                        // "input_method" is the input-method service name; hiding the soft
                        // keyboard before dismissing keeps it from staying on screen after the
                        // dialog closes.
                        inManager = (InputMethodManager)holder.mContext.getSystemService("input_method");
                        inManager.hideSoftInputFromWindow(btnClicked.getWindowToken(), 0);
                        holder.dialog.dismiss();
                    }
                }
                break;
            }
            case 1:{
                FormHolder fh = (FormHolder)source;
                if (fh.binding != null) {
                    BlockCardForm form = (BlockCardForm)fh.binding.tvTitle;
                    // Fills the reason field with the title of the option at the position and
                    // refreshes the submit button; a failure here, such as a bad index, is
                    // swallowed, and the option sheet is still dismissed.
                    try {
                        form.fraudReasonInput.setText(((OptionItem)form.options.get(offset)).title);
                        form.updateSubmitButton();
                    } catch (Exception ignored) {
                    }
                    form.optionSheet.dismiss();
                }

                if (fh.dialog != null) {
                    fh.dialog.dismiss();
                }
                break;
            }
            case 2:{
                SpinnerSheetAdapter a = (SpinnerSheetAdapter)source;
                BottomSheetDialog2 secondLis = a.secondListener;
                // The choice is reported to the second listener before the first one is dismissed,
                // and each step runs only if its listener is set.
                if (secondLis != null) {
                    a.secondListener.onItemSelected(offset);
                }

                BaseBottomSheet fLis = a.firstListener;
                if (fLis != null) {
                    ((BaseBottomSheet)a.firstListener).dismiss();
                }
                break;
            }
            case 3:{
                AdapterContext a2 = (AdapterContext) source;
                //first get the variables
                a2.subject = ((NotificationMessages)a2.notificationMessages).getResources().getString(R.string.areuSureYouWantDelNoti);
                ((NotificationMessages)a2.notificationMessages).getResources().getString(R.string.delBenMesg);
                try {
                    cardSuccessOne = ((NotificationMessages)a2.notificationMessages).getResources().getString(R.string.delNotification);
                    cardFailMsg = a2.subject;
                    // The notification's value at the clicked position is converted to text and
                    // passed to the yes/no dialog along with the activity.
                    String cardUID = ((NotificationItem)((ArrayList)a2.dataList).get(offset)).value.toString();
                    FontLoader.showYesNoDialog(cardSuccessOne,cardFailMsg,cardUID, StringTables.encodedTable023[4], StringDecoder.decode(-15685005254337L), StringDecoder.decode(-15689300221633L) ,StringTables.encodedTable023[3], (NotificationMessages)a2.notificationMessages);
                } catch (Exception exception) {
                    String[] messages = FontLoader.messageTable;
                    try {
                        String text = Defaults.defaultText;
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            case 4: {
                try {
                    // The footer's scan-pay click only reads the view id; a null view throws here
                    // and is swallowed by the catch.
                    btnClicked.getId();
                } catch (Exception exception) {
                    String[] messages = FontLoader.messageTable;
                    try {
                        String text = Defaults.defaultText;
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            default:{
                StandingOrderListAdapter sdAdp = (StandingOrderListAdapter)source;
                try {
                    if (false) {
                        throw (CryptoException) null;
                    }
                    // Kinds 5 and above: the entry at the position is parsed as JSON, one of its
                    // fields becomes the adapter's orderType, and the load is then started with
                    // that type in place.
                    JsonObject response = (JsonObject)sdAdp.entryConverter.parse(StringUtils.asString(sdAdp.orderList.get(offset)));
                    sdAdp.orderType = StringUtils.asString(response.get(Constants.keyNames[19]));
                    StandingOrderListAdapter.startOrderLoad(sdAdp, StringTables.encodedTable108[1]);
                } catch (CryptoException cryptoException) {
                    // The checked CryptoException is rethrown unchecked, so it is not swallowed
                    // the way the other branches' failures are.
                    throw new RuntimeException(cryptoException);
                }
                break;
            }
        }
    }

    //function to navigate to the specified tab index
    public void navigateToTab(int position){

        try{
            // The flag is reset before each navigation and set to the other value only on the home
            // branch.
            Defaults.featureFlag11 = Constants.flags[1];
            // A position outside the bounds of the title array throws here, and the catch below
            // swallows it without navigating.
            String titles = StringConstants.encodedStrings13[position];
            // The branches below run only when the tab differs from the current one and the access
            // check for the tab's title returns false; tab 2 shows a message instead of opening a
            // screen.
            if(selectedTab != position && !AccountDataHelper.checkAccessPermission(GlobalClass.currentActivity, titles)){

                //home
                if(position == 0) {
                    //dashboard menu selected
                    Defaults.featureFlag11 = Constants.flags[0];
                    ActivityNavigator.startDashboard(GlobalClass.currentActivity);
                }
                else if(position == 1){
                    //cards menu selected
                    ActivityNavigator.startCardServiceMenus(GlobalClass.currentActivity);
                }
                else if(position == 2){
                    //discover menu selected
                    String disMsg = GlobalClass.currentActivity.getString(R.string.upComingServ);
                    FontLoader.showTypefaceText(GlobalClass.currentActivity, disMsg);
                }
                else if(position == 3){
                    //profile menu selected
                    String profileTitle = StringDecoder.decode(-4578219826881L);

                    // The profile screen gets its title from the decoded string above.
                    ActivityNavigator.startProfileInformation(GlobalClass.currentActivity, profileTitle);
                }
            }
        }catch (Exception e){
            String[] messages = FontLoader.messageTable;
            try {
                String text = Defaults.defaultText;
            } catch (Exception ignored) {
            }
        }
    }
}
