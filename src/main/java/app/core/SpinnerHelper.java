/*
 * Binds lists of accounts and options to auto-complete fields, recycler lists and a picker dialog
 * on the app's screens. Most setups first turn a records string into a list with loadAccountList,
 * which also replaces the shared filteredList and accounts fields, and do nothing more when that
 * list is empty. A non-empty list gets an adapter, kept in a static field, plus listeners that
 * handle the user's pick. The cache loaders read saved account data from preferences into
 * cachedValue and the three value fields, then fill the given views. The setup methods wrap their
 * work in a try, so an exception stops them partway and is not passed to the caller.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.ft.trf.ownft.OwnAccountTransfer;
import com.jalretix.postlogin.mb.myacc.AccountsSpendsActivity;
import com.jalretix.postlogin.mb.othserv.loans.LoanRequest;
import com.jalretix.postlogin.mb.pdefault.DefaultSourceAccountSelection;

import java.util.ArrayList;

public abstract class SpinnerHelper {
    /**
     * Each static adapter holds the last one its setup built and is replaced on the next call.
     * accountAdapter is shared by setupOwnAccountTransfer, setupBenefitAccounts and
     * setupSpendsPicker, so it refers to whichever of them last ran with a non-empty list and
     * inline mode off.
     */
    public static SpinnerItemAdapter suggestionAdapter;
    public static String selectedKey;
    public static SourceAccountAdapter sourceAdapter;
    public static BottomSheetDialog2 pageAdapter;
    public static ListAdapter3 listAdapter;
    public static ListHelper loanListAdapter;
    public static CommonSourceAdapter loanAdapter;

    public static AccountSpinnerAdapter accountAdapter;
    /**
     * setupListDropdown, setupActivityClick and setupTypedClick each take a parameter of the same
     * name, which hides this field, so none of them reads it.
     */
    public static String baseKey = StringDecoder.decode(-29068123348673L);
    public static final BracketedList emptyList;
    public static BankSpinnerAdapter pendingRequest;
    /**
     * Replaced on every loadAccountList call, including those made inside the setups and through
     * parseAccounts; a screen that kept an earlier reference still holds the old list while this
     * field moves on.
     */
    public static ArrayList filteredList;
    /** The accounts last loaded (filteredList), which the pickers show; accountItems is a screen's own parse. */
    public static ArrayList accounts, accountItems;
    /**
     * Set by setupBenefitAccounts and setupSpendsPicker. After setupBenefitAccounts it is the same
     * list object as filteredList and accounts, since it comes from loadAccountList;
     * setupSpendsPicker builds it directly and leaves those two fields alone.
     */
    public static ArrayList benefitList;
    /**
     * Holds the records string last read from preferences by loadCachedValues or
     * loadCachedAccounts; firstValue and secondValue both take its keyNumber entry and thirdValue
     * its keyType entry.
     */
    public static String cachedValue;
    public static String firstValue;
    public static String secondValue;
    public static String thirdValue;
    static {
        StringDecoder.decode(-29072418315969L);
        StringDecoder.decode(-29076713283265L);
        StringDecoder.decode(-29081008250561L);
        // cachedValue, filteredList and benefitList start as null and stay null until a load or
        // setup method assigns them.
        cachedValue = null;
        firstValue = StringDecoder.decode(-29085303217857L);
        secondValue = StringDecoder.decode(-29089598185153L);
        thirdValue = StringDecoder.decode(-29093893152449L);
        StringDecoder.decode(-29098188119745L);
        StringDecoder.decode(-29102483087041L);
        StringDecoder.decode(-29106778054337L);
        emptyList = new BracketedList();
        new JsonObject();
        new BracketedList();
        filteredList = null;
        benefitList = null;
        selectedKey = StringDecoder.decode(-29111073021633L);
    }

    /**
     * Sets up auto-complete suggestion dropdown for a text field.
     */
    public static void setupSuggestions(final MaterialAutoCompleteTextView autoCompleteTxtView, String[] displayItems, String[] subItems, boolean addHeader, boolean isCardSuggestions,
                                           final Activity activity) {
        // An empty displayItems array sets nothing up, and a null one throws here and ends in the
        // catch. On success the new adapter replaces suggestionAdapter.
        try {if (displayItems.length != 0) {
             suggestionAdapter = new SpinnerItemAdapter(displayItems, subItems, addHeader,activity);
                // A threshold of 1 lets the field filter and offer suggestions after a single
                // typed character.
                autoCompleteTxtView.setThreshold(1);
                autoCompleteTxtView.setAdapter(suggestionAdapter);
                // Closing and reopening the popup makes it list the new adapter's rows at once,
                // before the user types anything.
                autoCompleteTxtView.dismissDropDown();
                autoCompleteTxtView.showDropDown();
                autoCompleteTxtView.setOnItemClickListener(new DropdownItemClick(isCardSuggestions, autoCompleteTxtView, 2));}} catch (Exception e) {
            // Any exception thrown above ends here and is not passed on, so the field keeps only
            // the steps finished before it.
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        } }

    /**
     * Shows a dialog for picking an account from a list.
     */
    public static void showAccountPickerDialog( MaterialAutoCompleteTextView secondCardNumTxtView,
                                                  MaterialAutoCompleteTextView bankTxtView, ArrayList featureList,
                                                  String headerTitle, String buttonLabel, TextView statusPlan,
                                                  boolean[] boolArray, String tag, Activity activity) {
       // The dialog is built before the try and shown after it, so it still opens when a step
       // inside the try throws, with only the steps before the failure applied.
       DropdownDialog dialog = new DropdownDialog(activity);
        // Replaced by the field's text further down; this value remains only when a step before
        // that throws.
        dialog.currentFieldName = StringDecoder.decode(-42318097456833L);
        StringDecoder.decode(-42322392424129L);
        StringDecoder.decode(-42326687391425L);

        try {
            DialogUtils.resetFontScale(activity);
            // throws when the application is not a GlobalClass
            GlobalClass globalClass = (GlobalClass) activity.getApplicationContext();
            GlobalClass.currentActivity = activity;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dropdowndailoglay);
            dialog.bindViews();
            dialog.bindViews();
            dialog.linkedDialog = dialog;
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // dimAmount runs from 0, no dimming, to 1, black; 0.7 darkens what lies behind the
            // dialog by 70 percent and takes effect through FLAG_DIM_BEHIND below.
            layoutParams.dimAmount = 0.7f;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // A touch outside closes the dialog without reaching AccountPickListener.
            dialog.setCanceledOnTouchOutside(true);
            final Typeface typeface4 = DialogUtils.loadTypeface(GlobalClass.currentActivity, ResourceKeys.accountFields[1]);
            final Typeface typeface5 = DialogUtils.loadTypeface(GlobalClass.currentActivity, ResourceKeys.accountFields[5]);
            // Only titleTypeface is applied below, to the title; it is loaded from entry 7 of
            // ResourceKeys.accountFields.
            final Typeface titleTypeface = DialogUtils.loadTypeface(GlobalClass.currentActivity, ResourceKeys.accountFields[7]);
            final Typeface typeface7 = DialogUtils.loadTypeface(GlobalClass.currentActivity, ResourceKeys.accountFields[2]);
            dialog.currentFieldName = secondCardNumTxtView.getText().toString();
            dialog.currentFieldName.getClass();
            // In this class's callers headerTitle is the records string the list was built from
            // and goes to AccountPickListener, while buttonLabel is the text the title shows.
            final ServiceListAdapter dialogAdapter = new ServiceListAdapter(featureList, boolArray, tag,activity);
            dialog.titleTextView.setText(buttonLabel);
            dialog.titleTextView.setTypeface(titleTypeface);
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the first row at the
            // top.
            dialog.recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
            RecyclerView recyclerView = dialog.recyclerView;
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration();
            // Rows are separated by the R.drawable.dividerline drawable.
            dividerItemDecoration.drawable = activity.getDrawable(R.drawable.dividerline);
            recyclerView.addItemDecoration(dividerItemDecoration);
            dialog.recyclerView.setAdapter(dialogAdapter);
            // Row taps go to AccountPickListener with the dialog and both fields; the benefit pickers pass
            // null for bankTxtView and statusPlan.
            dialog.recyclerView.addOnItemTouchListener(new ItemClickListener(activity, new AccountPickListener(dialog, featureList, secondCardNumTxtView, bankTxtView, statusPlan, headerTitle, activity)));
       } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        }
       dialog.show();

    }
    public static void setupSourceAccounts(final RecyclerView recyclerView, final String plans, final boolean flag,
                                              final DefaultSourceAccountSelection sourceAccountSelection) {
        // The load runs through loadAccountList, so filteredList and accounts change even when the
        // list turns out empty and nothing is shown.
        try {filteredList = loadAccountList(plans);
            filteredList.size();
            if (filteredList.size() != 0) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                int count = ResourceKeys.counts[0];
                boolean enabled = ResourceKeys.flags[1];
               sourceAdapter = new SourceAccountAdapter(filteredList, flag, sourceAccountSelection);
               recyclerView.setNestedScrollingEnabled(false);
               recyclerView.setAdapter(sourceAdapter);
                // With flag true, rows get no touch listener from here; the adapter also receives
                // flag.
                if (!flag) {
                    // RowPickHandler gets 4 and the selection screen here; setupLoanRecycler and
                    // setupRecyclerList pass 3 and 5 with their own targets.
                    recyclerView.addOnItemTouchListener(new ItemClickListener(sourceAccountSelection, new RowPickHandler(recyclerView, 4, sourceAccountSelection)));
                }}
        } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        } }


    public static void setupLoanDropdown(final AppCompatAutoCompleteTextView autocompleTextView, String[] stringArray, String[] vStringArray, boolean sym, boolean isSpinner, boolean spinner, boolean isText, final LoanRequest auth) {
        // With spinner true the field is preset before the length check: isText picks stringArray,
        // otherwise vStringArray, at index ResourceKeys.indexes[0]. An array too short for that
        // index throws, which skips the listeners below.
        try { if (spinner) {
                if (isText) {
                    autocompleTextView.setText(stringArray[ResourceKeys.indexes[0]]);
                } else {
                    autocompleTextView.setText(vStringArray[ResourceKeys.indexes[0]]);
                }
            }
            if (stringArray.length != 0) {
                autocompleTextView.setOnClickListener(new DropdownClickListener2(auth, stringArray, vStringArray, sym, autocompleTextView, 0));
                autocompleTextView.setOnItemClickListener(new ItemSelectListener2(isSpinner, autocompleTextView));
            } }

        catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        } }

    public static void setupRequestDropdown(final MaterialAutoCompleteTextView autocompleTextView, String[] stringArray, String[] vStringArray, boolean sym, boolean isSpinner, boolean spinner, boolean isText, final BaseActivity auth) {
        try {
            if (spinner) {
                if (isText) {
                    autocompleTextView.setText(stringArray[ResourceKeys.indexes[0]]);
                } else {
                    autocompleTextView.setText(vStringArray[ResourceKeys.indexes[0]]);
                }
            }
            // Same shape as setupLoanDropdown, but the click listener gets code 3 and a
            // BaseActivity, and item picks go to DropdownItemClick with 0.
            if (stringArray.length != 0) {

                autocompleTextView.setOnClickListener(new DropdownClickListener2(auth, stringArray, vStringArray, sym, autocompleTextView, 3));
                autocompleTextView.setOnItemClickListener(new DropdownItemClick(isSpinner, autocompleTextView, 0));
            } }

        catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        } }

    public static void setupListDropdown(final MaterialAutoCompleteTextView autotextView, final ArrayList autoDet, boolean[] flag,
                                            boolean cardTypeSuggestions, String baseKey, ActionListener error, final Activity activity) {
        // An empty autoDet leaves the field with no listeners; baseKey and error are passed only
        // to the item-click handler.
        try { if (autoDet.size() != 0) {

                autotextView.setOnClickListener(new ViewClickHandler(activity, autoDet, flag, autotextView));
                autotextView.setOnItemClickListener(new ItemClickHandler(cardTypeSuggestions, autoDet, autotextView, error, baseKey, activity));
            } }

        catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        } }

    public static void setupTextClickDropdown(final MaterialAutoCompleteTextView autocompleTextView, String[] stringArray, String[] vStringArray, boolean sym, boolean isSpinner, boolean spinner, boolean isText, final String plans, final ActionListener action, final HostActivity access) {
        try {
            if (spinner) {
                if (isText) {
                    autocompleTextView.setText(stringArray[ResourceKeys.indexes[0]]);
                } else {
                    autocompleTextView.setText(vStringArray[ResourceKeys.indexes[0]]);
                }
            }
            // No length check guards these listeners, so with spinner false they are attached even
            // to empty arrays; TextItemClick also receives action and plans.
            autocompleTextView.setOnClickListener(new DropdownClickListener2(access, stringArray, vStringArray, sym,autocompleTextView, 2));
            autocompleTextView.setOnItemClickListener(new TextItemClick(isSpinner, action, plans, autocompleTextView));
        } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        } }

    public static void setupClickDropdown(final MaterialAutoCompleteTextView autocompleTextView, String[] stringArray, String[] vStringArray, boolean sym, boolean isSpinner, final Activity activity) {
        // Nothing is preset here, unlike the spinner variants; both listeners need a non-empty
        // stringArray.
        try {  if (stringArray.length != 0) {
                autocompleTextView.setOnClickListener(new DropdownClickListener2(activity, stringArray, vStringArray, sym, autocompleTextView, 4));
                autocompleTextView.setOnItemClickListener(new DropdownItemClick(isSpinner, autocompleTextView, 1));
            } }

        catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        } }


    public static void setupOwnAccountTransfer(MaterialAutoCompleteTextView cardNumTxtView, MaterialAutoCompleteTextView secondCardNumTxtView, String bankCards, TextView statusPlan, boolean group, boolean gtpin, final OwnAccountTransfer context) {
        try { filteredList = loadAccountList(bankCards);
            StringDecoder.decode(-29033763610305L);
            if (filteredList.size() != 0) {
                String nullToEmpty = secondCardNumTxtView.getText().toString();
                // Narrowing needs both text in secondCardNumTxtView and gtpin true: the records
                // string is filtered by keyNumber against that text and loaded again. With an
                // empty other field or gtpin false, the full list from the first load stays.
                if (ParseUtils.nullToEmpty(nullToEmpty).length() != 0) {
                    if (gtpin) {
                        BracketedList object = AccountDataHelper.filterObjectsNotEqual(bankCards, ResourceKeys.keyNumber, nullToEmpty);
                        // getClass() throws NullPointerException when the filter returns null,
                        // which sends control to the catch before filteredList is replaced.
                        object.getClass();
                        filteredList = loadAccountList(BracketedList.formatList(object));
                    }
                }
            }
            // Checked again because the narrowing can leave no accounts, in which case nothing is
            // registered or shown.
            if (filteredList.size() != 0) {
                SessionGuard.register(context);
                // group false fills the field's own dropdown with accountAdapter; group true opens
                // the picker dialog titled with R.string.selSrcAcc instead, and then no item-click
                // listener is set on the field.
                if (!group) {
                    accountAdapter = new AccountSpinnerAdapter(filteredList, new boolean[]{ ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1]}, ResourceKeys.labels[0], context);
                    cardNumTxtView.setThreshold(1);
                    cardNumTxtView.setAdapter(accountAdapter);
                    cardNumTxtView.dismissDropDown();
                    cardNumTxtView.showDropDown();
                } else {
                    showAccountPickerDialog(cardNumTxtView, secondCardNumTxtView, filteredList, bankCards, context.getResources().getString(R.string.selSrcAcc), statusPlan, new boolean[]{ ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1]}, ResourceKeys.labels[0], context);
                }
                if (!group) {
                    cardNumTxtView.setOnItemClickListener(new TransferItemClick(cardNumTxtView, context, bankCards, statusPlan));
                }
            }
            filteredList.size();} catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        }}

    public static void setupRecyclerList(final RecyclerView recyclerView, AccountList jsonObject, boolean gtpin, final Activity activity) {
        try { emptyList.size();
            // jsonObject is shown as given rather than passed through loadAccountList, so the
            // shared lists stay as they are; gtpin becomes the adapter's second flag.
            if (jsonObject.size() != 0) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                listAdapter = new ListAdapter3(jsonObject, new boolean[]{ ResourceKeys.flags[1], gtpin}, activity);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(listAdapter);
                recyclerView.addOnItemTouchListener(new ItemClickListener(activity, new RowPickHandler(recyclerView, 5, activity)));
            } }  catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        }}

    public static void setupActivityClick(Activity activity, TextView plansField, MaterialAutoCompleteTextView secondCardNumTxtView, String baseKey, boolean cardTypeSuggestions) {
        // baseKey here is the parameter, the records string to load, not the static field.
        try {  filteredList = loadAccountList(baseKey);
            if (filteredList.size() != 0) {
                // With cardTypeSuggestions true only this click listener is attached; the
                // ItemClickAction below is skipped.
                secondCardNumTxtView.setOnClickListener(new DropdownClickListener2(activity, plansField, secondCardNumTxtView, baseKey, cardTypeSuggestions));
                if (!cardTypeSuggestions) {
                    secondCardNumTxtView.setOnItemClickListener(new ItemClickAction(secondCardNumTxtView, 2));
                }
            } }  catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        } }

    public static void setupLoanRecycler(final RecyclerView reqPosts, final MaterialAutoCompleteTextView secondCardNumTxtView, final String com, final LoanRequest auth) {
        try {
            filteredList = loadAccountList(com);
            filteredList.size();
            if (filteredList.size() != 0) {
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, so these rows scroll sideways.
                reqPosts.setLayoutManager(new LinearLayoutManager(reqPosts.getContext(), 0, false));
                int count = ResourceKeys.counts[0];
                boolean enabled = ResourceKeys.flags[0];
                loanAdapter = new CommonSourceAdapter(auth, filteredList);
                reqPosts.setNestedScrollingEnabled(false);
                reqPosts.setAdapter(loanAdapter);
               // RowPickHandler is handed the text field here, where the other recycler setups
               // hand it a screen.
               reqPosts.addOnItemTouchListener(new ItemClickListener(auth, new RowPickHandler(reqPosts, 3, secondCardNumTxtView)));
            } }catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        }
    }


    public static void setupSuggestionClick(final MaterialAutoCompleteTextView secondCardNumTxtView, String plans, boolean cardTypeSuggestions, HostActivity access) {
        try {       filteredList = loadAccountList(plans);
            if (filteredList.size() != 0) {
                // DropdownClickListener gets 0 here; setupTypedClick passes 1 with the same
                // arguments otherwise.
                secondCardNumTxtView.setOnClickListener(new DropdownClickListener(access, cardTypeSuggestions, secondCardNumTxtView, plans, 0));
                if (!cardTypeSuggestions) {
                    secondCardNumTxtView.setOnItemClickListener(new ItemClickAction(secondCardNumTxtView, 0));
                }
            } } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        } }

    public static void setupTypedClick(final MaterialAutoCompleteTextView secondCardNumTxtView, String plans, String baseKey, ActionListener key, boolean cardTypeSuggestions, HostActivity access) {
        try {   filteredList = loadAccountList(plans);
            if (filteredList.size() != 0) {
                secondCardNumTxtView.setOnClickListener(new DropdownClickListener(access, cardTypeSuggestions, secondCardNumTxtView, plans, 1));
                if (!cardTypeSuggestions) {
               // ItemClickListener3 receives the ActionListener and the baseKey parameter rather
               // than the field.
               secondCardNumTxtView.setOnItemClickListener(new ItemClickListener3(key, 1, baseKey));
                }}  } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        } }


    public static void setupBenefitAccounts(final MaterialAutoCompleteTextView cardNumTxtView, MaterialAutoCompleteTextView secondCardNumTxtView, String plans, boolean cardTypeSuggestions, final OwnAccountTransfer context) {
        // loadAccountList also sets filteredList and accounts, so all three fields refer to this
        // one list.
        try {          benefitList = loadAccountList(plans);
            StringDecoder.decode(-29038058577601L);
            benefitList.size();
            if (benefitList.size() != 0) {
                String nullToEmpty = secondCardNumTxtView.getText().toString();
                // Unlike setupOwnAccountTransfer, no extra flag is needed: any text in
                // secondCardNumTxtView reloads the list filtered by keyNumber against it.
                if (ParseUtils.nullToEmpty(nullToEmpty).length() != 0) {
                    BracketedList object = AccountDataHelper.filterObjectsNotEqual(plans, ResourceKeys.keyNumber, nullToEmpty);
                    object.getClass();
                    benefitList = loadAccountList(BracketedList.formatList(object));

                }
            }
            // Checked again because the narrowing can leave no accounts, in which case nothing is
            // registered or shown.
            if (benefitList.size() != 0) {
                SessionGuard.register(context);
                // cardTypeSuggestions false fills the field's dropdown; true opens the dialog
                // titled with R.string.selBenAcc and sets no item-click listener.
                if (!cardTypeSuggestions) {
                    accountAdapter = new AccountSpinnerAdapter(benefitList, new boolean[]{ ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1]}, ResourceKeys.labels[0], context);
                    cardNumTxtView.setThreshold(1);
                    cardNumTxtView.setAdapter(accountAdapter);
                    cardNumTxtView.dismissDropDown();
                    cardNumTxtView.showDropDown();
                } else {
                    showAccountPickerDialog(cardNumTxtView, null, benefitList, plans, context.getResources().getString(R.string.selBenAcc), null, new boolean[]{ ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1]}, ResourceKeys.labels[0], context);
                }
                if (!cardTypeSuggestions) {
                    cardNumTxtView.setOnItemClickListener(new ItemClickAction(cardNumTxtView, 3));
                }
            }
            benefitList.size();} catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        } }


    public static void setupSpendsPicker(String cardNumTxtView, MaterialAutoCompleteTextView secondCardNumTxtView, String com, boolean cardTypeSuggestions, AccountsSpendsActivity access, AccountsSpendsActivity context) {
        // buildTransferRecords is called directly, with its own last two keys in place of
        // ResourceKeys.keyTitle and keyCode, so filteredList and accounts are left untouched.
        try {                  benefitList = AccountDataHelper.buildTransferRecords(com, ResourceKeys.flags[1], ResourceKeys.flags[1], new String[]{ResourceKeys.keyName, ResourceKeys.keyNumber, ResourceKeys.keyType, ResourceKeys.keyCurrency, ResourceKeys.keyBalance, ResourceKeys.keyStatus, StringDecoder.decode(-29046648512193L), StringDecoder.decode(-29050943479489L)});
            StringDecoder.decode(-29055238446785L);
            benefitList.size();
            if (benefitList.size() != 0) {
                // cardNumTxtView is a String in this method, the text matched against keyNumber; a
                // null or empty string skips the narrowing.
                String remark = cardNumTxtView;
                if (ParseUtils.nullToEmpty(remark).length() != 0) {
                    String last4Text = remark;
                    BracketedList object = AccountDataHelper.filterObjectsNotEqual(com, ResourceKeys.keyNumber, last4Text);
                    object.getClass();
                    benefitList = AccountDataHelper.buildTransferRecords(BracketedList.formatList(object), ResourceKeys.flags[1], ResourceKeys.flags[1], new String[]{ResourceKeys.keyName, ResourceKeys.keyNumber, ResourceKeys.keyType, ResourceKeys.keyCurrency, ResourceKeys.keyBalance, ResourceKeys.keyStatus, StringDecoder.decode(-29059533414081L), StringDecoder.decode(-29063828381377L)});
                }
            }
            if (benefitList.size() != 0) {
                SessionGuard.register(context);
                if (!cardTypeSuggestions) {
                    accountAdapter = new AccountSpinnerAdapter(benefitList, new boolean[]{ ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1]}, ResourceKeys.labels[0], context);
                    secondCardNumTxtView.setThreshold(1);
                    secondCardNumTxtView.setAdapter(accountAdapter);
                    secondCardNumTxtView.dismissDropDown();
                    secondCardNumTxtView.showDropDown();
                } else {
                    showAccountPickerDialog(secondCardNumTxtView, null, benefitList, com, context.getResources().getString(R.string.selBenAcc), null, new boolean[]{ ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1]}, ResourceKeys.labels[0], context);
                }
                if (!cardTypeSuggestions) {
                    // access receives item picks through ItemClickListener3, while context hosts
                    // the adapter, the dialog and the SessionGuard registration.
                    secondCardNumTxtView.setOnItemClickListener(new ItemClickListener3(secondCardNumTxtView, 2, access));
                }
            }
            benefitList.size(); }  catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        } }




    public static void loadCachedValues(MaterialAutoCompleteTextView secondCardNumTxtView, TextView plansField, final Activity activity) {
        try {                cachedValue = DialogUtils.getStringPref(activity, ResourceKeys.prefKey);
            // An empty keyName at index indexes[0] counts as no saved pick: a record is chosen
            // from the accountPrefKey data with findMatchingObject and stored under prefKey, so
            // the next call reads it directly.
            if (ParseUtils.nullToEmpty(AccountDataHelper.getValueAt(cachedValue, ResourceKeys.indexes[0], ResourceKeys.keyName)).length() == 0) {
                BracketedList object=   new BracketedList();
                 cachedValue = DialogUtils.getStringPref(activity, ResourceKeys.accountPrefKey);
                object = AccountDataHelper.findMatchingObject(cachedValue, ResourceKeys.limits[0], ResourceKeys.defaultMarker);
                object.getClass();
                cachedValue = BracketedList.formatList(object);
                ResourceKeys.storeValue(activity, ResourceKeys.prefKey, cachedValue);
            }
            // findLastValue reads cachedValue, which is the stored pick after the fallback and
            // otherwise the prefKey string read first.
            secondValue = AccountDataHelper.findLastValue(cachedValue, ResourceKeys.keyNumber);
            firstValue = AccountDataHelper.findLastValue(cachedValue, ResourceKeys.keyNumber);
            thirdValue = AccountDataHelper.findLastValue(cachedValue, ResourceKeys.keyType);
            if (ParseUtils.nullToEmpty(firstValue).length() != 0) {
                secondCardNumTxtView.setText(ParseUtils.nullToEmpty(firstValue));
                // Login starts only when the flagPrefKey preference is false, and only after the
                // field is filled; an empty firstValue skips both.
                if (!DialogUtils.getBooleanPref(activity, ResourceKeys.flagPrefKey)) {
                    new AuthResultHandler().startLogin(activity, plansField,  cachedValue, firstValue);
                }
            } }   catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        } }

    public static ArrayList loadAccountList(String com) {
        // If building the records throws, this empty list is returned and accounts keeps its
        // earlier value.
        try {    filteredList = new ArrayList();
            filteredList.clear();
            filteredList = AccountDataHelper.buildTransferRecords(com, ResourceKeys.flags[1], ResourceKeys.flags[1], new String[]{ResourceKeys.keyName, ResourceKeys.keyNumber, ResourceKeys.keyType, ResourceKeys.keyCurrency, ResourceKeys.keyBalance, ResourceKeys.keyStatus, ResourceKeys.keyTitle, ResourceKeys.keyCode});
            accounts = filteredList; } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        }
        return filteredList;
    }


    public static void loadCachedAccounts(TextView cardTypeTxtView, TextView statusPlan, AppCompatAutoCompleteTextView secondCardNumTxtView, final TimedActivity activity) {
        try { cachedValue = DialogUtils.getStringPref(activity, ResourceKeys.prefKey);
            if (ParseUtils.nullToEmpty(AccountDataHelper.getValueAt(cachedValue, ResourceKeys.indexes[0], ResourceKeys.keyName)).length() == 0) {
                cachedValue = DialogUtils.getStringPref(activity, ResourceKeys.accountPrefKey);

                // When the accountPrefKey data parses to a non-empty object, only its entry at
                // indexes[0] is kept as a string; that string is then parsed as an array and
                // stored under prefKey.
                if (ParseUtils.parseObject(cachedValue).size() != 0) {
                    cachedValue = ParseUtils.parseObject(cachedValue).get(ResourceKeys.indexes[0]).toString();
                }

                BracketedList jArray= ParseUtils.parseArray(cachedValue);
                jArray.getClass();
                ResourceKeys.storeValue(activity, ResourceKeys.prefKey, BracketedList.formatList(jArray));
            }
            // prefKey is read again so the values below come from what is now stored, whether or
            // not the fallback ran.
            cachedValue = DialogUtils.getStringPref(activity, ResourceKeys.prefKey);
            secondValue = AccountDataHelper.getValueAt(cachedValue, ResourceKeys.indexes[0], ResourceKeys.keyNumber);
            firstValue = AccountDataHelper.getValueAt(cachedValue, ResourceKeys.indexes[0], ResourceKeys.keyNumber);
            thirdValue = AccountDataHelper.getValueAt(cachedValue, ResourceKeys.indexes[0], ResourceKeys.keyType);
            if (ParseUtils.nullToEmpty(firstValue).length() != 0) {
                // Null views are skipped; unlike loadCachedValues, no login is started here.
                if (cardTypeTxtView != null) {
                    cardTypeTxtView.setText(ParseUtils.nullToEmpty(thirdValue));
                }
                if (statusPlan != null) {
                    statusPlan.setText(ParseUtils.nullToEmpty(firstValue));
                }
                String last4Text = ParseUtils.nullToEmpty(firstValue);
                secondCardNumTxtView.setText(last4Text);

             } } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e0) {
            }
        } }

    // The names that other screens give the setups above.

    public static void setupDropdown(MaterialAutoCompleteTextView field, String[] labels, String[] values, boolean sym,
                                     boolean isSpinner, Activity activity) {
        // setupDropdown and bindStrings make the same call to setupClickDropdown.
        setupClickDropdown(field, labels, values, sym, isSpinner, activity);
    }

    public static void bindStrings(MaterialAutoCompleteTextView field, String[] labels, String[] values, boolean sym,
                                   boolean isSpinner, Activity activity) {
        setupClickDropdown(field, labels, values, sym, isSpinner, activity);
    }

    public static void bindItems(MaterialAutoCompleteTextView field, ArrayList items, boolean[] flags, boolean inline,
                                 String key, ActionListener listener, Activity activity) {
        // inline becomes cardTypeSuggestions; bindItems and setupFromList make the same call.
        setupListDropdown(field, items, flags, inline, key, listener, activity);
    }

    public static void setupFromList(MaterialAutoCompleteTextView field, ArrayList items, boolean[] flags, boolean inline,
                                     String key, ActionListener listener, Activity activity) {
        setupListDropdown(field, items, flags, inline, key, listener, activity);
    }

    public static void setupFromJson(MaterialAutoCompleteTextView field, String accounts, String key,
                                     ActionListener listener, boolean inline, Activity activity) {
        // The cast runs outside setupTypedClick's try, so an activity that is not a HostActivity
        // throws ClassCastException to the caller; key becomes baseKey and listener the
        // ActionListener.
        setupTypedClick(field, accounts, key, listener, inline, (HostActivity) activity);
    }

    public static void bindBalanceView(MaterialAutoCompleteTextView field, TextView balanceView, Activity activity) {
        // balanceView becomes plansField, the view handed to AuthResultHandler.startLogin;
        // setupAccountSpinner makes the same call.
        loadCachedValues(field, balanceView, activity);
    }

    public static void setupAccountSpinner(MaterialAutoCompleteTextView field, TextView balanceView, Activity activity) {
        loadCachedValues(field, balanceView, activity);
    }

    /** The stored accounts in the field's list, and the picked account's line in balanceView. */
    public static void loadAccounts(Activity activity, TextView balanceView, MaterialAutoCompleteTextView field,
                                    String accounts, boolean inline) {
        // accounts is the records string loaded into filteredList, and balanceView is passed on to
        // DropdownClickListener2; loadAccountBalance makes the same call.
        setupActivityClick(activity, balanceView, field, accounts, inline);
    }

    public static void loadAccountBalance(Activity activity, TextView balanceView, MaterialAutoCompleteTextView field,
                                          String accounts, boolean inline) {
        setupActivityClick(activity, balanceView, field, accounts, inline);
    }

    public static ArrayList parseAccounts(String accounts) {
        // Same as loadAccountList, so it also replaces filteredList and accounts.
        return loadAccountList(accounts);
    }

    public static void showPicker(MaterialAutoCompleteTextView field, MaterialAutoCompleteTextView second,
                                  ArrayList items, String headerTitle, String title, TextView statusPlan,
                                  boolean[] flags, String value, Activity activity) {
        showAccountPickerDialog(field, second, items, headerTitle, title, statusPlan, flags, value, activity);
    }
}
