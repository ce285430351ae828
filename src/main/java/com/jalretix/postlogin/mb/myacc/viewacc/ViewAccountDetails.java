/*
 * Shows one account's details: it reads an account record and a balance from the launching intent,
 * fills the card, share text and theme, and lets the user hide, reveal or refresh the balance.
 * Fields resolved in onCreate are shared state read by the click handler, the balance toggle and
 * the network callback, so onCreate has to run first. Tapping the eye icon goes through
 * toggleBalanceVisibility, which calls fetchAccountDetails when the masked text is on screen. That
 * request is sent by a NetworkTask, and its reply arrives in accept, which writes the balance into
 * the view and calls toggleBalanceVisibility(2) to reveal it.
 */
package com.jalretix.postlogin.mb.myacc.viewacc;

import app.core.BracketedList;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.NetworkTask;
import app.core.ValueResolver2;
import app.core.ProgressTracker2;
import app.core.AccountDataHelper;
import app.core.StringKeys;
import app.core.ConfigLoader;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.ResourceKeys;
import app.core.CommonListFragment;
import app.core.TimedActivity;
import app.core.ParseUtils;
import app.core.StringDecoder;
import app.core.RemoteMessageData;
import app.core.RequestParams;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.myacc.MyAccountMenus;

/**
 * Implements StringCallback so the NetworkTask built in fetchAccountDetails can hand its reply to
 * accept, and OnClickListener for the five views registered in onCreate.
 */
public class ViewAccountDetails extends TimedActivity implements StringCallback, View.OnClickListener {

    public TextView titleText;
    public CardView cardLayout;
    public ImageView accountTypeLogo;
    public TextView accountTypeLabel;
    public TextView accountNumberText;
    public TextView availableBalanceText;
    public TextView shareText;
    public TextView trxDurationText;
    public TextView incomeText;
    public TextView totalIncomeText;
    public TextView expenseText;
    public TextView totalExpenseText;
    public TextView tabOneText;
    public TextView tabTwoText;
    public ImageView hideBalanceIcon;
    public TextView setDefaultText;
    public LinearLayout tabsLayout;
    /**
     * Value pulled from accountKey in onCreate and sent with the balance request in
     * fetchAccountDetails.
     */
    public String resolvedAccountId;
    /**
     * Derived from the theme in onCreate; it decides whether the request gets extra entries and
     * whether accept shows the returned balance.
     */
    public String accountType;
    public String accountOwnerId;
    public String currencyCode;
    public String incomeAmount;
    public String expenseAmount;
    /**
     * Raw account record passed in the intent; AccountDataHelper pulls each displayed field out of
     * it.
     */
    public String accountKey;
    /**
     * Holds the currency-prefixed balance from the intent, or the text read back from the balance
     * view once the eye icon or a reply has toggled it.
     */
    public String balanceText;
    /**
     * Masked placeholder shown when the balance is hidden; toggleBalanceVisibility also treats a
     * match with it as the signal to fetch a fresh balance.
     */
    public String emptyBalanceText;
    public String shareDetails;
    public String accountNumber;
    public String accountName;
    public ConfigLoader accountData;
    public Typeface typeface;
    /**
     * Assigned only in fetchAccountDetails; accept dismisses its progress dialog.
     */
    public NetworkTask loader;
    public RequestParams requestParams;
    public String totalIncomeAmount;
    public String currentCurrencyLabel;
    public String currentTheme;
    public final RemoteMessageData requestBuilder;

    /**
     * Gives each string field a decoded default so none is null before onCreate replaces them, and
     * creates the request objects reused by fetchAccountDetails.
     */
    public ViewAccountDetails() {
        StringDecoder.decode(-238297455173313L);
        StringDecoder.decode(-238301750140609L);
        StringDecoder.decode(-238306045107905L);
        emptyBalanceText = StringDecoder.decode(-238310340075201L);
        balanceText = StringDecoder.decode(-238314635042497L);
        accountKey = StringDecoder.decode(-238318930009793L);
        resolvedAccountId = StringDecoder.decode(-238323224977089L);
        accountNumber = StringDecoder.decode(-238327519944385L);
        accountName = StringDecoder.decode(-238331814911681L);
        currencyCode = StringDecoder.decode(-238336109878977L);
        accountOwnerId = StringDecoder.decode(-238340404846273L);
        incomeAmount = StringDecoder.decode(-238344699813569L);
        totalIncomeAmount = StringDecoder.decode(-238348994780865L);
        currentCurrencyLabel = StringDecoder.decode(-238353289748161L);
        expenseAmount = StringDecoder.decode(-238357584715457L);
        currentTheme = StringDecoder.decode(-238361879682753L);
        shareDetails = StringDecoder.decode(-238366174650049L);
        StringDecoder.decode(-238370469617345L);
        boolean flag = ResourceKeys.stateFlags[1];
        new BracketedList();
        requestParams = new RequestParams();
        requestBuilder = new RemoteMessageData();
        accountType = StringDecoder.decode(-238374764584641L);
        StringDecoder.decode(-238379059551937L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
		setContentView(R.layout.viewaccdetailslay);
		
		// View binding runs in its own try so a lookup failure is logged while the second block
		// still runs, though that block will then fail on the first unbound view.
		try{
			RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.hdrLay);
			ImageView backButton = (ImageView) findViewById(R.id.hdrBack);
			titleText = (TextView) findViewById(R.id.hdrTitle);
			cardLayout = (CardView) findViewById(R.id.accDetailsCrdLay);
			accountTypeLogo = (ImageView) findViewById(R.id.accTypeLogo);
			accountTypeLabel = (TextView) findViewById(R.id.tvAccNoType);
			accountNumberText = (TextView) findViewById(R.id.tvAccNo);
			availableBalanceText = (TextView) findViewById(R.id.tvAccAvailBal);
			hideBalanceIcon = (ImageView) findViewById(R.id.viewHideBalIcon);
			LinearLayout shareLayout = (LinearLayout) findViewById(R.id.accShareLay);
			shareText = (TextView) findViewById(R.id.tvAccShare);
			setDefaultText = (TextView) findViewById(R.id.tvSetDefAcc);
			SwitchCompat defaultSwitch = (SwitchCompat) findViewById(R.id.swiSetDefAccDsp);
			trxDurationText = (TextView) findViewById(R.id.tvTrxDuration);
			incomeText = (TextView) findViewById(R.id.tvInCome);
			totalIncomeText = (TextView) findViewById(R.id.tvTotalIncome);
			expenseText = (TextView) findViewById(R.id.tvExpense);
			totalExpenseText = (TextView) findViewById(R.id.tvTotalExpense);
			tabsLayout = (LinearLayout) findViewById(R.id.tabsLay);
			tabOneText = (TextView) findViewById(R.id.tabMenuOne);
			tabTwoText = (TextView) findViewById(R.id.tabMenuTwo);
			
			// Each registered id is dispatched by onClick; the switch and header layout get no
			// listener here.
			findViewById(R.id.hdrBack).setOnClickListener(this);
			findViewById(R.id.tabMenuOne).setOnClickListener(this);
			findViewById(R.id.viewHideBalIcon).setOnClickListener(this);
			findViewById(R.id.accShareLay).setOnClickListener(this);
			findViewById(R.id.tabMenuTwo).setOnClickListener(this);
		}catch(Exception ex){
			ex.printStackTrace();
		}

		try {
			// Several faces are loaded, but only fonts[2] is kept and applied to the text views
			// below.
			String[] fonts = ResourceKeys.fontNames;
			DialogUtils.loadTypeface(this,fonts[1]);
			typeface = DialogUtils.loadTypeface(this,fonts[2]);
			DialogUtils.loadTypeface(this,fonts[5]);
			DialogUtils.loadTypeface(this,fonts[7]);
			DialogUtils.loadTypeface(this,fonts[6]);

			String mobKey = getResources().getString(R.string.accounts);
			titleText.setText(mobKey);
			titleText.setTypeface(typeface);
			accountTypeLabel.setTypeface(typeface);
			accountNumberText.setTypeface(typeface);
			availableBalanceText.setTypeface(typeface);
			setDefaultText.setTypeface(typeface);
			trxDurationText.setTypeface(typeface);
			incomeText.setTypeface(typeface);
			totalIncomeText.setTypeface(typeface);
			expenseText.setTypeface(typeface);
			totalExpenseText.setTypeface(typeface);
			shareText.setTypeface(typeface);
			
			// Both extras go through nullToEmpty, so later length checks and comparisons never see
			// null.
			accountKey = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,ResourceKeys.accountExtraKey));
			balanceText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,ResourceKeys.balanceExtraKey));
			resolvedAccountId = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.accountIdKey,accountKey));
			accountNumber = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.accountNumberKey,accountKey));
			accountName = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.accountNameKey,accountKey));
			currencyCode = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.currencyKey,accountKey));
			currentTheme = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.themeKey,accountKey));
			// The account type is resolved from the theme value and not read directly from the
			// record.
			accountType = ValueResolver2.resolveFallback(StringTables2.decodedTable38[0],currentTheme);
		
			// An account record without a currency falls back to the app's default currency
			// string, so the prefixes built below always start with some currency text.
			if(ParseUtils.nullToEmpty(currencyCode).length()==0){
				currencyCode = getResources().getString(R.string.currValue);
			}

			accountOwnerId = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.ownerIdKey,accountKey));
			incomeAmount = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.incomeKey,accountKey));
			totalIncomeAmount = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.totalIncomeKey,accountKey));
			expenseAmount = ParseUtils.nullToEmpty(AccountDataHelper.getValueIfPresent(ResourceKeys.expenseKey,accountKey));
			// The currency label comes from stored preferences, not from the account record.
			currentCurrencyLabel = ParseUtils.nullToEmpty(DialogUtils.getStringPref(this,ResourceKeys.currencyLabelPrefKey));

			accountNumberText.setText(accountNumber);
			accountTypeLabel.setText(accountName);
			 
			shareDetails = DialogUtils.buildShareMessage(new String[]{currentCurrencyLabel,resolvedAccountId,accountName,currencyCode,totalIncomeAmount,expenseAmount, accountOwnerId,incomeAmount},this);
			
			// Built from the final currencyCode, so it has to come after the fallback above.
			emptyBalanceText = currencyCode+StringDecoder.decode(-238383354519233L)+getResources().getString(R.string.emptyBal);
			
			// Only a non-empty balance gets the currency prefix, so a missing extra stays empty
			// and toggleBalanceVisibility(0) then shows the masked text.
			if(ParseUtils.nullToEmpty(balanceText).length()!=0){
				balanceText = currencyCode+StringDecoder.decode(-238391944453825L)+balanceText;
			}

			ProgressTracker2.applyAccountTheme(currentTheme,cardLayout,accountTypeLogo,this);
			// For the theme matching this table entry, text turns to the regular text colour, the
			// dot icon is used, and the tab strip is removed.
			if (currentTheme.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
				accountTypeLabel.setTextColor(getColor(R.color.textClr));
				accountNumberText.setTextColor(getColor(R.color.textClr));
				shareText.setTextColor(getColor(R.color.textClr));
				availableBalanceText.setTextColor(getColor(R.color.textClr));

				accountNumberText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dotblack,0,0,0);

				tabsLayout.setVisibility(View.GONE);
			}
			
			// Runs after balanceText and emptyBalanceText are final: with type 0 the intent
			// balance is shown as-is, with no read-back from the view.
			toggleBalanceVisibility(0);
			// Opens the first tab so its fragment is loaded when the screen first appears.
			selectTab(0);
			 
		} catch(Exception ex){
            // Any failure while filling the screen leaves the views as far as they got, and
            // nothing is shown to the user.
            String[] messages = DialogUtils.encodedStringArray;
            try {
                String errorKey = AppConstants2.primaryKey;
            } catch (Exception e) {
            }
		}
    }

    @Override
    public final void onBackPressed() {

        goBack();
    }

    @Override
    public final void accept(final String text) {
        try {
			
			// Assumes fetchAccountDetails has set loader; a callback without it throws and falls
			// to the server-error dialog in the catch.
			loader.progressDialog.dismiss();
			
			if(!ParseUtils.nullToEmpty(text).isEmpty() && ParseUtils.nullToEmpty(text).length()!=0){

				// A reply equal to this key is reported as a timeout and is not parsed.
				if (text.equalsIgnoreCase(StringKeys.stringKey1)) {
					
					DialogUtils.showTimeoutError(this);
					
				} else {
					accountData = new ConfigLoader(this,text);

					// A reply with neither primary nor tertiary value is treated as unreadable.
					if (ParseUtils.nullToEmpty(accountData.getPrimaryValue()).length()==0 && ParseUtils.nullToEmpty(accountData.getTertiaryValue()).length()==0) {
						
						DialogUtils.showServerErrorDialog(this);
						
					} else if (accountData.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
						
						// The primary value is passed on to the update flow when the tertiary
						// value matches this key.
						DialogUtils.launchApplicationUpdate(this,accountData.getPrimaryValue());
						
					} else if (accountData.getStatusCode().length()==0 || accountData.getSecondaryValue().length()!=0) {
						
						// Any non-empty secondary value, or a missing status code, ends here with
						// a dialog carrying the primary value.
						if (accountData.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
						
							DialogUtils.showLogoutDialog(this,accountData.getPrimaryValue());
						
						} else {
							
							DialogUtils.showSuccessDialog(this,accountData.getPrimaryValue());
						}
						
					} else if (accountData.getPreferredValue().length()==0) {

						// Passing the earlier checks but having no preferred value still counts as
						// a server error.
						DialogUtils.showServerErrorDialog(this);
						
					}else{

							// Only this status key leads to the balance; any other status shows
							// the preferred value as a message.
							if(accountData.getStatusCode().equals(StringKeys.stringKey4)){
								
								// Replies for other account types are accepted without changing
								// the screen.
								if (accountType.equalsIgnoreCase(StringTables.encodedTable056[0]) || accountType.equalsIgnoreCase(StringTables.encodedTable147[0])) {
									
									DialogUtils.showAvailableBalance(availableBalanceText,accountData.getItems(ResourceKeys.balanceItemsKey),this);
		
										// Type 2 re-reads the balance view that
										// showAvailableBalance just filled, so the fetched value
										// is shown with the visible-eye icon.
										toggleBalanceVisibility(2);
								}
								
							} else {
								
								DialogUtils.showSuccessDialog(this, accountData.getPreferredValue());
							}
					}
				}
			} else{

				// A null or empty reply is treated as a server error.
				DialogUtils.showServerErrorDialog(this);
			}
		} catch (Exception e) {
            String[] msg = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {}
			// Parsing or dialog failures still give the user a server-error message.
			DialogUtils.showServerErrorDialog(this);
		}
    }

    /**
     * Back press and the header back icon both restart MyAccountMenus through this method.
     */
    public final void goBack(){
        try {
            // The Intent is a shared instance held by ActivityNavigator; setClass retargets it
            // each time before use.
            Intent back = ActivityNavigator.sharedIntent;
            back.setClass(this, MyAccountMenus.class);
            back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(back);
        }catch(Exception e){
            String[] msg = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    /**
     * Index 0 swaps in the list fragment and highlights the first tab; index 1 only moves the
     * highlight, leaving the fragment in place.
     */
    public final void selectTab(int index) {
        try {
            if(index == 0)
                DialogUtils.replaceFragment(new CommonListFragment(),getResources().getString(R.string.accOption),this);
            ProgressTracker2.highlightTab(new TextView[]{tabOneText,tabTwoText},new String[]{getResources().getString(R.string.accOption),getResources().getString(R.string.lastTenTrx)},index,typeface,this);
        }catch (Exception ignored){}
    }

    /**
     * Example: balance shown, tap (type 1) reads that text, it differs from the mask, so the else
     * branch hides it; tap again reads the mask, which triggers a fetch and sets the mask with the
     * visible icon until accept calls type 2 with the fetched value.
     */
    public final void toggleBalanceVisibility(int type){
        try {
            // Type 0 keeps the intent value; types 1 and 2 use what the view currently shows.
            if (type != 0)
                balanceText = availableBalanceText.getText().toString().trim();

            // The masked text on screen means the real balance is unknown, so a fresh one is
            // requested.
            if (balanceText.equalsIgnoreCase(emptyBalanceText)) {
                fetchAccountDetails(accountType);
            }

            // Reveals when there is text and this is not a tap, or when the tap was on the mask; a
            // tap on a shown balance falls to the hiding branch.
            if (ParseUtils.nullToEmpty(balanceText).length() != 0 && (type != 1 || balanceText.equalsIgnoreCase(emptyBalanceText))) {

                // The dark icon suits the theme matched here; the white variant is used for every
                // other theme.
                if (currentTheme.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    hideBalanceIcon.setImageResource(R.drawable.eyeview);
                } else {
                    hideBalanceIcon.setImageResource(R.drawable.eyeviewwhite);
                }
                availableBalanceText.setText(balanceText);
                boolean flag = ResourceKeys.stateFlags[1];
            } else {

                if (currentTheme.equalsIgnoreCase(StringTables2.decodedTable27[1])) {
                    hideBalanceIcon.setImageResource(R.drawable.eyehide);
                } else {
                    hideBalanceIcon.setImageResource(R.drawable.eyehidewhite);
                }
                availableBalanceText.setText(emptyBalanceText);
                boolean flag = ResourceKeys.stateFlags[0];

            }
        }catch(Exception e){
            String[] msg = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Clicks are acted on only when isClockTampered returns false.
            if (!DialogUtils.isClockTampered()) {

                int viewIndex = v.getId();

                if (viewIndex == R.id.hdrBack) {
                    goBack();
                } else if(viewIndex == R.id.viewHideBalIcon){
                    toggleBalanceVisibility(1);
                } else if(viewIndex == R.id.tabMenuOne){
                    selectTab(0);
                } else if(viewIndex == R.id.tabMenuTwo){
                    selectTab(1);
                } else if(viewIndex == R.id.accShareLay){
                    // Shares the text built in onCreate, so later balance changes do not alter it.
                    DialogUtils.shareAccount(this,shareDetails);
                }
            }
        }catch(Exception e){
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    public final void fetchAccountDetails(String type){
        try {
			
			// Overwrites accountType with the argument; toggleBalanceVisibility always passes the
			// current value.
			accountType = type;

            // The base request comes from requestBuilder, and account-specific entries are added
            // on top.
            requestParams = requestBuilder.fetchSync(this,type);

			// Only these two account types carry the account id, default numbers and a fixed
			// option in the request.
			if (accountType.equalsIgnoreCase(StringTables.encodedTable056[0]) || accountType.equalsIgnoreCase(StringTables.encodedTable147[0])) {
				
				requestParams.put(StringTables2.decodedTable40[1], resolvedAccountId);
				requestParams.put(StringTables2.decodedTable24[1], DialogUtils.getDefaultNumbers());
				requestParams.put(StringTables2.decodedTable24[0], StringTables2.decodedTable23[1]);
			}

            // Without a usable network no task is created, so loader keeps its earlier value and
            // accept is not called.
            if(DialogUtils.isNetworkUsable(this)) {
                // The task is wired to this activity before sending so its reply reaches accept.
                loader = new NetworkTask(1);
                loader.activity = this;
                loader.callback = this;
                loader.sendRequest(RequestParams.toJsonString(requestParams));
            }else{
                DialogUtils.showNetworkError(this);
            }
        }catch(Exception e){
            String[] msg = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {}
        }
    }
}
