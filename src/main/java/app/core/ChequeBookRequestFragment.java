/*
 * Runs a cheque book request form: onCreateView binds the dropdowns and submit button, applies
 * typefaces, then calls loadAccounts to fill the source-account dropdown from stored account data
 * and the leafs dropdown from the filterKey data. A click on submit leads to submitRequest, which
 * reads the form and resolves the payload, then to startRequest, which sends the request map
 * through a NetworkTask that reports back to accept. The action field carries state across that
 * round trip: startRequest sets it and accept reads it. A success on the first step opens a
 * confirmation screen that is handed actionCodes[1] as the next action; other outcomes end in a
 * result, logout, update or error dialog.
 */
package app.core;

import com.google.android.material.textfield.TextInputEditText;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class ChequeBookRequestFragment extends BaseFragment implements StringCallback, ActionListener, View.OnClickListener {
   public TextView srcAccLabel;
   public MaterialAutoCompleteTextView srcAccSpinner;
   public TextView bookLabel;
   public MaterialAutoCompleteTextView noOfBooksSpinner;
   public TextView leafLabel;
   public MaterialAutoCompleteTextView leafsSpinner;
   public TextView branchLabel;
   public MaterialAutoCompleteTextView branchSpinner;
   public Button submitButton;
   public Typeface regularTypeface;
   public Typeface boldTypeface;
   /**
    * Value found in the account data for the chosen source account; startRequest sends it under
    * requestFieldKeys[1] on every request, including later steps.
    */
   public String requestPayload;
   public JsonObject requestMap;
   public ConfigLoader response;
   /**
    * Task for the request in flight; accept dismisses its progress dialog, so it must have been
    * assigned by startRequest before a result arrives.
    */
   public NetworkTask dialog;
   /**
    * Set by the two-argument constructor, then replaced in loadAccounts with the stored value
    * under accountsKey; that stored data feeds the source-account dropdown and the payload lookup
    * in submitRequest.
    */
   public String accountType;
   public String srcAccount;
   /**
    * JSON source that loadAccounts turns into branchList.
    */
   public String filterKey;
   public String leafCount;
   /**
    * Filled from the selected branchList item in onItemSelected; if nothing is selected it keeps
    * its constructor default and is still sent with each request.
    */
   public String branchCode;
   /**
    * Item lists read from a first-step response; both must be non-empty before the confirmation
    * screen opens, and they are formatted with BracketedList.formatList for it.
    */
   public BracketedList sourceField;
   public BracketedList destinationField;
   public String secondaryCode;
   /**
    * AccountItem entries built in loadAccounts; null until then, so onItemSelected relies on
    * loadAccounts having run.
    */
   public ArrayList branchList;
   /**
    * Produces the base request map for each action in startRequest.
    */
   public final RemoteMessageData requestBuilder;
   /**
    * Action code of the last request sent; accept compares it with actionCodes[0] and
    * actionCodes[1] to choose how to handle the response.
    */
   public String action;

   /**
    * Sets defaults for the string fields and creates empty item lists and a fresh request builder;
    * branchList stays null until loadAccounts.
    */
   public ChequeBookRequestFragment() {
      StringDecoder.decodeString(-240238780391105L);
      StringDecoder.decodeString(-240243075358401L);
      this.srcAccount = StringDecoder.decodeString(-240247370325697L);
      StringDecoder.decodeString(-240251665292993L);
      this.requestPayload = StringDecoder.decodeString(-240255960260289L);
      StringDecoder.decodeString(-240260255227585L);
      StringDecoder.decodeString(-240264550194881L);
      StringDecoder.decodeString(-240268845162177L);
      this.leafCount = StringDecoder.decodeString(-240273140129473L);
      this.branchCode = StringDecoder.decodeString(-240277435096769L);
      StringDecoder.decodeString(-240281730064065L);
      String label = ResourceKeys.labelTexts[1];
      StringDecoder.decodeString(-240286025031361L);
      StringDecoder.decodeString(-240290319998657L);
      StringDecoder.decodeString(-240294614965953L);
      this.accountType = StringDecoder.decodeString(-240298909933249L);
      StringDecoder.decodeString(-240303204900545L);
      this.filterKey = StringDecoder.decodeString(-240307499867841L);
      StringDecoder.decodeString(-240311794835137L);
      this.branchList = null;
      this.requestBuilder = new RemoteMessageData();
      this.action = StringDecoder.decodeString(-240316089802433L);
      this.secondaryCode = StringDecoder.decodeString(-240320384769729L);
      this.sourceField = new BracketedList();
      this.destinationField = new BracketedList();
   }

   /**
    * Starts from the same defaults as the no-argument constructor, then keeps the given
    * accountType and filterKey; loadAccounts later overwrites accountType with the stored account
    * data.
    */
   public ChequeBookRequestFragment(String accountType, String filterKey) {
      StringDecoder.decodeString(-240324679737025L);
      StringDecoder.decodeString(-240328974704321L);
      this.srcAccount = StringDecoder.decodeString(-240333269671617L);
      StringDecoder.decodeString(-240337564638913L);
      this.requestPayload = StringDecoder.decodeString(-240341859606209L);
      StringDecoder.decodeString(-240346154573505L);
      StringDecoder.decodeString(-240350449540801L);
      StringDecoder.decodeString(-240354744508097L);
      this.leafCount = StringDecoder.decodeString(-240359039475393L);
      this.branchCode = StringDecoder.decodeString(-240363334442689L);
      StringDecoder.decodeString(-240367629409985L);
      String label = ResourceKeys.labelTexts[1];
      StringDecoder.decodeString(-240371924377281L);
      StringDecoder.decodeString(-240376219344577L);
      StringDecoder.decodeString(-240380514311873L);
      this.accountType = StringDecoder.decodeString(-240384809279169L);
      StringDecoder.decodeString(-240389104246465L);
      this.filterKey = StringDecoder.decodeString(-240393399213761L);
      StringDecoder.decodeString(-240397694181057L);
      this.branchList = null;
      this.requestBuilder = new RemoteMessageData();
      this.action = StringDecoder.decodeString(-240401989148353L);
      this.secondaryCode = StringDecoder.decodeString(-240406284115649L);
      this.sourceField = new BracketedList();
      this.destinationField = new BracketedList();
      this.accountType = accountType;
      this.filterKey = filterKey;
   }

   /**
    * Reads the trimmed source account and leaf count and hands both to FieldValidator. The request
    * starts only when areAllFieldsFilled returns false and validateFields then passes;
    * validateFields receives the host activity.
    */
   public final void submitRequest() {
      try {
         this.srcAccount = this.srcAccSpinner.getText().toString().trim();
         this.leafCount = this.leafsSpinner.getText().toString().trim();
         if (!FieldValidator.areAllFieldsFilled(new String[]{this.srcAccount, this.leafCount})) {
            String[] values = new String[]{this.srcAccount, this.leafCount};
            int[] limits = ConfigTables.limitsTwenty;
            String[] labels = new String[]{ConfigTables.stringTable[60], ConfigTables.stringTable[60]};
            // Both fields share one label and one range: the minimum is limitsTwenty[0] and the
            // maximum is limitsTwenty[1].
            int[] minLengths = new int[]{limits[0], limits[0]};
            int[] maxLengths = new int[]{limits[1], limits[1]};
            boolean flag = ResourceKeys.flags[1];
            if (FieldValidator.validateFields(values, labels, minLengths, maxLengths, new boolean[]{flag, flag}, new boolean[]{flag, flag}, this.getHostActivity())) {
               // Finds the payload for srcAccount in the accountType data, using lookupKey and
               // lookupField as the search key and result field.
               this.requestPayload = AccountDataHelper.findValueByKey(this.accountType, this.srcAccount, ResourceKeys.lookupKey, ResourceKeys.lookupField);
               // actionCodes[0] marks the first-step request, and accept branches on it. An
               // exception anywhere in this method ends the submission with the server error dialog.
               this.startRequest(StringTables.actionCodes[0]);
            }
         }

      } catch (Exception e) {
         DialogUtils.showServerErrorDialog(this.getHostActivity());
      }
   }

   /**
    * The action is stored before the map is built so that accept, which runs later, knows which
    * step this response belongs to. Each call starts from a fresh map from fetchSync and then adds
    * the current payload and branchCode.
    */
   public final void startRequest(String action) {
      try {
         this.action = action;
         this.requestMap = this.requestBuilder.fetchSync(this.getHostActivity(), action);
         this.requestMap.put(StringTables2.requestFieldKeys[1], this.requestPayload);
         this.requestMap.put(StringTables2.extraFieldKeys[44], this.branchCode);
         // Without a usable network no task is created, so dialog still refers to any earlier
         // task.
         if (DialogUtils.isNetworkUsable(this.getHostActivity())) {
            this.dialog = new NetworkTask(1);
            this.dialog.activity = this.getHostActivity();
            // Setting this fragment as the callback is what routes the server result into accept.
            this.dialog.callback = this;
            this.dialog.execute(JsonObject.toJsonString(this.requestMap));
         } else {
            DialogUtils.showNetworkError(this.getHostActivity());
         }

      } catch (Exception e) {
         e.getStackTrace();
         DialogUtils.showServerErrorDialog(this.getHostActivity());
      }
   }

   /**
    * Sets up both dropdowns. The source-account dropdown uses the stored account data, and the
    * leafs dropdown gets items built from filterKey. Exceptions are caught, so a failure leaves
    * the remaining setup undone.
    */
   public final void loadAccounts() {
      try {
         String accountsKey = ResourceKeys.accountsKey;
         this.accountType = ParseUtils.nullToEmpty(DialogUtils.loadStoredValue(this.getHostActivity(), accountsKey));
         boolean[] flags = ResourceKeys.flags;
         DropdownHelper.setupSuggestionClick(this.srcAccSpinner, this.accountType, flags[0], this.getHostActivity());
         String filter = this.filterKey;
         // The four keys tell buildAccountItemsFromJson which JSON fields each AccountItem is read
         // from; the first two come from jsonFieldKeys[1] and jsonFieldKeys[7].
         String[] fieldKeys = new String[4];
         String[] jsonFieldKeys = ResourceKeys.jsonFieldKeys;
         fieldKeys[0] = jsonFieldKeys[1];
         fieldKeys[1] = jsonFieldKeys[7];
         fieldKeys[2] = StringDecoder.decodeString(-240410579082945L);
         fieldKeys[3] = StringDecoder.decodeString(-240414874050241L);
         boolean flag = flags[1];
         this.branchList = AccountDataHelper.buildAccountItemsFromJson(filter, flag, flag, fieldKeys);
         MaterialAutoCompleteTextView leafs = this.leafsSpinner;
         flag = flags[1];
         // branchList is shown in leafsSpinner under selectionKeys[7], with this fragment as the
         // listener, so picking an item reaches onItemSelected with that key.
         DropdownHelper.setupListDropdown(leafs, this.branchList, new boolean[]{flag, flag}, flags[0], ResourceKeys.selectionKeys[7], this, this.getHostActivity());
      } catch (Exception e) {
         String[] messages = DialogUtils.encodedStringArray;
         try {
            String key = AppConstants2.primaryKey;
         } catch (Exception ignored) {
         }
      }
   }

   @Override
   public final void onItemSelected(String key, int position) {
      try {
         // Only selections tagged selectionKeys[7] change branchCode. The position is used as an
         // index into branchList, so that list must be the one the dropdown was built from; an
         // out-of-range position is absorbed by the catch.
         if (key.equalsIgnoreCase(ResourceKeys.selectionKeys[7])) {
            this.branchCode = ParseUtils.nullToEmpty(((AccountItem)this.branchList.get(position)).displayValue);
         }
      } catch (Exception e) {
         String[] messages = DialogUtils.encodedStringArray;
         try {
            String primaryKey = AppConstants2.primaryKey;
         } catch (Exception ignored) {
         }
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // App initialisation and state restore run before the layout is inflated.
      DialogUtils.initializeApp(this.getHostActivity());
      this.restoreState(savedInstanceState);
      View view = inflater.inflate(R.layout.chequebookreqfrmlay, container, false);

      try {
         this.srcAccLabel = (TextView)view.findViewById(R.id.tvSrcAcc);
         this.srcAccSpinner = (MaterialAutoCompleteTextView)view.findViewById(R.id.autoComSrcAccsSpin);
         this.bookLabel = (TextView)view.findViewById(R.id.tvBook);
         this.noOfBooksSpinner = (MaterialAutoCompleteTextView)view.findViewById(R.id.autoComNoOfBooksSpin);
         this.leafLabel = (TextView)view.findViewById(R.id.tvLeaf);
         this.leafsSpinner = (MaterialAutoCompleteTextView)view.findViewById(R.id.autoComLeafsSpin);
         this.branchLabel = (TextView)view.findViewById(R.id.tvBranch);
         this.branchSpinner = (MaterialAutoCompleteTextView)view.findViewById(R.id.autoComBranchNamesSpin);
         this.submitButton = (Button)view.findViewById(R.id.btnSub);
         LinearLayout footerLayout = (LinearLayout)view.findViewById(R.id.ftrLay);
         // Only the submit button gets this fragment as its click listener; the dropdowns report
         // through onItemSelected.
         view.findViewById(R.id.btnSub).setOnClickListener(this);
      } catch (Exception e) {
         String[] messages = DialogUtils.encodedStringArray;
         try {
            String key = AppConstants2.primaryKey;
         } catch (Exception ignored) {
         }
      }

      try {
         String[] fontNames = ResourceKeys.fontNames;
         DialogUtils.loadTypeface(this.getHostActivity(), fontNames[1]);
         this.regularTypeface = DialogUtils.loadTypeface(this.getHostActivity(), fontNames[2]);
         this.boldTypeface = DialogUtils.loadTypeface(this.getHostActivity(), fontNames[7]);
         DialogUtils.loadTypeface(this.getHostActivity(), fontNames[6]);
         String extraKey = ResourceKeys.extraKey;
         ParseUtils.nullToEmpty(DialogUtils.getExtraString(this.getHostActivity(), extraKey));
         this.srcAccLabel.setTypeface(this.regularTypeface);
         this.srcAccSpinner.setTypeface(this.regularTypeface);
         this.branchLabel.setTypeface(this.regularTypeface);
         this.branchSpinner.setTypeface(this.regularTypeface);
         this.leafLabel.setTypeface(this.regularTypeface);
         this.leafsSpinner.setTypeface(this.regularTypeface);
         this.bookLabel.setTypeface(this.regularTypeface);
         this.noOfBooksSpinner.setTypeface(this.regularTypeface);
         this.submitButton.setTypeface(this.boldTypeface);
         // The source-account and leafs dropdowns and the submit button go to
         // FormFieldHelper.watchFields; no text input fields are passed.
         FormFieldHelper.watchFields((TextInputEditText[])null, new MaterialAutoCompleteTextView[]{this.srcAccSpinner, this.leafsSpinner}, this.submitButton, this.getHostActivity());
         // Runs last, after the views are bound, because it configures srcAccSpinner and
         // leafsSpinner.
         this.loadAccounts();
      } catch (Exception e) {
         String[] messages = DialogUtils.encodedStringArray;
         try {
            String key = AppConstants2.primaryKey;
         } catch (Exception ignored) {
         }
      }

      return view;
   }

   /**
    * Handles the server reply in a fixed order. An empty reply shows a server error. The timeout
    * marker shows a timeout error. If both the primary and tertiary values are empty, a server
    * error is shown. An update status launches the app update. Only then is the response code
    * examined. Any exception shows the server error dialog.
    */
   @Override
   public final void accept(String result) {
      try {
         this.dialog.progressDialog.dismiss();
         // Null or empty text counts as no reply.
         if (!ParseUtils.nullToEmpty(result).isEmpty() && ParseUtils.nullToEmpty(result).length() != 0) {
            if (result.equalsIgnoreCase(StringKeys.timeoutMarker)) {
               DialogUtils.showTimeoutError(this.getHostActivity());
               return;
            }

            this.response = new ConfigLoader(this.getHostActivity(), result);
            // A response with neither a primary nor a tertiary value is treated as a server error.
            if (ParseUtils.nullToEmpty(this.response.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(this.response.getTertiaryValue()).length() == 0) {
               DialogUtils.showServerErrorDialog(this.getHostActivity());
               return;
            }

            if (this.response.getTertiaryValue().equalsIgnoreCase(StringKeys.updateStatus)) {
               String message = this.response.getPrimaryValue();
               DialogUtils.launchApplicationUpdate(this.getHostActivity(), message);
               return;
            }

            // The normal path needs a default (status) value and an empty secondary value;
            // otherwise the secondary value is checked for logout.
            if (this.response.getDefaultValue().length() != 0 && this.response.getSecondaryValue().length() == 0) {
               // An empty preferred value shows a server error even when the code is success.
               if (this.response.getPreferredValue().length() != 0) {
                  if (this.response.getDefaultValue().equals(StringKeys.successCode)) {
                     if (this.action.equalsIgnoreCase(StringTables.actionCodes[0])) {
                        // On the first step a response without responseKeys[1] reaches no branch,
                        // so accept ends without showing anything.
                        if (this.response.resolveValue(ResourceKeys.responseKeys[1]).length() != 0) {
                           this.sourceField = this.response.getItems(ResourceKeys.responseKeys[1]);
                           this.destinationField = this.response.getItems(ResourceKeys.responseKeys[2]);
                           if (DialogUtils.isNonEmpty(this.sourceField) && DialogUtils.isNonEmpty(this.destinationField)) {
                              this.secondaryCode = this.response.findValue(ResourceKeys.mbNumberKey);
                              // The shared mbNumberValue is replaced only by a non-empty value, so
                              // an empty one keeps the earlier value.
                              if (!this.secondaryCode.isEmpty()) {
                                 DialogUtils.mbNumberValue = this.secondaryCode;
                              }

                              String firstValue = this.response.findValue(ResourceKeys.responseKeys[0]);
                              String sourceText = BracketedList.formatList(this.sourceField);
                              String destinationText = BracketedList.formatList(this.destinationField);
                              String thirdValue = this.response.findValue(ResourceKeys.responseKeys[3]);
                              String fourthValue = this.response.findValue(ResourceKeys.responseKeys[4]);
                              String fifthValue = this.response.findValue(ResourceKeys.responseKeys[5]);
                              boolean enabled = this.response.isTrue(ResourceKeys.responseKeys[7]);
                              // The confirmation screen receives the formatted values and
                              // actionCodes[1] as the action for the next step.
                              ActivityNavigator.startChequeConfirmation(firstValue, sourceText, destinationText, thirdValue, fourthValue, fifthValue, enabled, StringTables.actionCodes[1], this.getHostActivity());
                           } else {
                              String message = this.getResources().getString(R.string.dataEmptyErr);
                              DialogUtils.showTypefaceText(this.getHostActivity(), message);
                           }
                        }
                     } else {
                        // Success for any action other than the first step shows the transfer
                        // result.
                        TransactionDialogs.showTransferResult(this.response, this.action, DialogUtils.resultTitle, ResourceKeys.flags[1], this.getHostActivity());
                     }
                  } else if (this.action.equalsIgnoreCase(StringTables.actionCodes[1])) {
                     TransactionDialogs.showTransferResult(this.response, this.action, DialogUtils.resultTitle, ResourceKeys.flags[1], this.getHostActivity());
                  } else {
                     String message = this.response.getPreferredValue();
                     DialogUtils.showSuccessDialog(this.getHostActivity(), message);
                  }

               } else {
                  DialogUtils.showServerErrorDialog(this.getHostActivity());
               }
            } else if (this.response.getSecondaryValue().equalsIgnoreCase(StringKeys.logoutStatus)) {
               String message = this.response.getPrimaryValue();
               DialogUtils.showLogoutDialog(this.getHostActivity(), message);
            } else {
               String message = this.response.getPrimaryValue();
               DialogUtils.showSuccessDialog(this.getHostActivity(), message);
            }
         } else {
            DialogUtils.showServerErrorDialog(this.getHostActivity());
         }
      } catch (Exception e) {
         e.getStackTrace();
         DialogUtils.showServerErrorDialog(this.getHostActivity());
      }
   }

   /**
    * Every click refreshes the session first, even one that submits nothing. Submission runs only
    * for the submit button and only when the clock check passes; exceptions are swallowed.
    */
   @Override
   public final void onClick(View view) {
      try {
         SessionGuard.refreshSession(this.getHostActivity());
         if (!DialogUtils.isClockTampered() && view.getId() == R.id.btnSub) {
            this.submitRequest();
         }
      } catch (Exception e) {
      }

   }
}
