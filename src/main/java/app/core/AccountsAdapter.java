/*
 * Lists the user's accounts as rows and requests the details of one account from the server. The
 * constructor parses the accounts JSON into the list that getItemCount and onBindViewHolder read,
 * and each bound row shows one account number and routes clicks to this adapter. startRequest
 * builds the request from paramBuilder and accountData, then runs it on a NetworkTask whose
 * callback is this adapter. accept turns the reply into the loan details screen, a dialog or an
 * error. accept dismisses the dialog of the task that startRequest stores in the static
 * progressDialog field, so each reply must follow a request.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.othserv.loans.LoanDetails;

import java.util.AbstractMap;

public final class AccountsAdapter extends BaseRecyclerAdapter implements StringCallback {
   /**
    * Static, so it holds the most recently started task across all adapter instances; accept
    * dismisses its dialog.
    */
   public static NetworkTask progressDialog;
   public Activity activity;
   /**
    * Stays null when the constructor's parse throws; getItemCount then reports no rows.
    */
   public BracketedList accounts;
   /**
    * Not assigned in this class; it must hold the selected account before startRequest reads its
    * account-number field.
    */
   public JsonObject accountData;
   public JsonObject detailsParams;
   public ConfigLoader loanData;
   public AccountViewHolder lastHolder;
   /**
    * accept replaces this with the account number from a successful details reply.
    */
   public String lastAccount;
   public final RemoteMessageData paramBuilder;
   public View rowView;
   public Typeface typeface;

   /**
    * Stores the activity and parses accountsJson; if parsing throws, accounts stays null and the
    * list is empty.
    */
   public AccountsAdapter(Activity activity, String accountsJson) {
      super();
      this.accounts = null;
      this.accountData = null;
      StringDecoder.decode(-15367177674433L);
      String configKey = Constants.configKeys[3];
      StringDecoder.decode(-15371472641729L);
      this.lastAccount = StringDecoder.decode(-15375767609025L);
      this.paramBuilder = new RemoteMessageData();
      StringDecoder.decode(-15380062576321L);

       try {
           this.activity = activity;
           this.accounts = StringUtils.parseObject(accountsJson);
       } catch (Exception e) {
          try {
             String key = AppConstants2.primaryKey;
          } catch (Exception ignored) {
          }
       }

   }

   /**
    * Builds and sends the details request for one account; without a usable network it shows the
    * network error and sends nothing. Any exception, such as a null accountData, ends the call
    * before a task starts.
    */
   public final void startRequest(String account) {
      Activity currentActivity = this.activity;

       try {
           // fetchSync supplies the base parameters; the result is kept in detailsParams and
           // extended in place below.
           this.detailsParams = this.paramBuilder.fetchSync(currentActivity, account);
           JsonObject params = this.detailsParams;
           String[] requestKeys = StringTables2.requestKeys;
           String accountKey = Constants.accountKeys[0];
           // Reads accountData under accountKeys[0], the same key each row displays, and adds its
           // trimmed value to the request.
           params.put(requestKeys[28], StringUtils.toTrimmedString(this.accountData.get(accountKey)));
           if (FontLoader.isNetworkUsable(currentActivity)) {
               NetworkTask task = new NetworkTask(1);
               // Stored before execute so that accept can reach this task's progress dialog when
               // the reply arrives.
               progressDialog = task;
               task.activity = currentActivity;
               task.callback = this;
               // The whole parameter object is sent as one JSON string; the reply comes back
               // through accept.
               task.execute(JsonObject.toJsonString(this.detailsParams));
               return;
           }

           FontLoader.showNetworkError(currentActivity);
       } catch (Exception e) {
          e.getStackTrace();
       }

   }

   /**
    * Handles the reply to startRequest. Each path ends in one screen, dialog or error, and any
    * exception falls back to the server error dialog.
    */
   @Override
   public final void accept(String response) {
      Activity currentActivity = this.activity;

       try {
           // Throws if no task was ever started; the catch then shows the server error dialog.
           progressDialog.progressDialog.dismiss();
           invalidResponse:
           {
               emptyResponse:
               {
                   // A null or empty reply skips this block and reaches the server error dialog
                   // after the emptyResponse block.
                   if (!StringUtils.nullToEmpty(response).isEmpty()) {
                       if (StringUtils.nullToEmpty(response).length() == 0) {
                           break emptyResponse;
                       }

                       // A timeout reply gets its own error and is not parsed.
                       if (response.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                           FontLoader.showTimeoutError(currentActivity);
                           return;
                       }

                       this.loanData = new ConfigLoader(currentActivity, response);
                       // A reply with neither a primary nor a tertiary value breaks out of
                       // invalidResponse and shows the server error dialog.
                       if (StringUtils.nullToEmpty(this.loanData.getPrimaryValue()).length() != 0 || StringUtils.nullToEmpty(this.loanData.getTertiaryValue()).length() != 0) {
                           // The update code is checked before every other status; the primary
                           // value is passed on to the update flow.
                           if (this.loanData.getTertiaryValue().equalsIgnoreCase(StringKeys.updateRequiredCode)) {
                               FontLoader.launchApplicationUpdate(currentActivity, this.loanData.getPrimaryValue());
                               return;
                           }

                           // With a default code and no secondary code, the default code decides
                           // the outcome; otherwise only the secondary code is checked, for
                           // logout.
                           if (this.loanData.getDefaultValue().length() != 0 && this.loanData.getSecondaryValue().length() == 0) {
                               if (this.loanData.getPreferredValue().length() != 0) {
                                   // Example: a default code equal to successCode leads to the
                                   // account lookup; any other default code shows the preferred
                                   // value in a dialog.
                                   if (this.loanData.getDefaultValue().equals(StringKeys.successCode)) {
                                       ConfigLoader details = this.loanData;
                                       String detailsKey = Constants.detailsKey;
                                       this.lastAccount = details.findValue(detailsKey);
                                       // An account that is blank after trimming shows the
                                       // empty-details error instead of opening the screen.
                                       if (StringUtils.toTrimmedString(this.lastAccount).length() != 0) {
                                           String extraKey = Constants.extraKey;
                                           String extraValue = FontLoader.getExtraString(currentActivity, extraKey);
                                           String accountNumber = this.lastAccount;
                                           Intent intent = Navigator.sharedIntent;
                                           intent.setClass(currentActivity, LoanDetails.class);
                                           // The shared Intent is reconfigured on each use;
                                           intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                           // The extra value is read under extraKey and forwarded
                                           // under that same key, next to the account number under
                                           // detailsKey.
                                           intent.putExtra(extraKey, extraValue);
                                           intent.putExtra(detailsKey, accountNumber);
                                           currentActivity.startActivity(intent);
                                           return;
                                       }

                                       FontLoader.showTypefaceText(currentActivity, currentActivity.getResources().getString(R.string.loanAccDetailsEmptyErr));
                                       return;
                                   }

                                   FontLoader.showSuccessDialog(currentActivity, this.loanData.getPreferredValue());
                                   return;
                               }

                               // A default code without a preferred value is treated as a server
                               // error.
                               FontLoader.showServerErrorDialog(currentActivity);
                               return;
                           }

                           if (this.loanData.getSecondaryValue().equalsIgnoreCase(StringKeys.logoutCode)) {
                               FontLoader.showLogoutDialog(currentActivity, this.loanData.getPrimaryValue());
                               return;
                           }

                           // Reached for a secondary code other than logout, or for a missing
                           // default code; either way the primary value is shown.
                           FontLoader.showSuccessDialog(currentActivity, this.loanData.getPrimaryValue());
                           return;
                       }
                       break invalidResponse;
                   }
               }

               FontLoader.showServerErrorDialog(currentActivity);
               return;
           }

           FontLoader.showServerErrorDialog(currentActivity);
       } catch (Exception e) {
          e.getStackTrace();
          FontLoader.showServerErrorDialog(currentActivity);
       }

   }

   @Override
   public final int getItemCount() {
      // Zero when the constructor could not parse the accounts.
      return this.accounts == null ? 0 : this.accounts.size();
   }

   @Override
   public final int getItemViewType(int position) {
      // Each position reports its own view type.
      return position;
   }

   @Override
   public final void onBindViewHolder(ItemViewHolder3 holder, int position) {
      AccountViewHolder viewHolder = (AccountViewHolder)holder;

       try {
           // Each entry is turned into a string and parsed into a map before the account number is
           // read from it.
           AbstractMap map = StringUtils.parseRecord(this.accounts.get(position).toString());
           TextView accountNumberView = viewHolder.accountNumberView;

           View accountCard = viewHolder.accountCard;

           accountNumberView.setText(StringUtils.toTrimmedString(map.get(Constants.accountKeys[0])));
           // The card's id is the row position, so the clicked view carries its row index.
           accountCard.setId(position);

           // A new ClickRouter with code 24 and this adapter is attached on each bind.
           accountCard.setOnClickListener(new ClickRouter(24, this));

       } catch (Exception e) {
          try {
             String key = AppConstants2.primaryKey;
          } catch (Exception ignored) {
          }

       }

   }

   @Override
   public final ItemViewHolder3 onCreateViewHolder(ViewGroup parent) {
       try {
           LayoutInflater inflater = LayoutInflater.from(parent.getContext());
           // Inflated with no parent, so layout parameters declared on the layout's root are not
           // applied.
           this.rowView = inflater.inflate(R.layout.accountsrowlay, (ViewGroup) null);
           this.lastHolder = new AccountViewHolder(this, this.rowView);
           return this.lastHolder;
       } catch (Exception e) {
           try {
               String key = AppConstants2.primaryKey;
           } catch (Exception ignored) {
           }
           // On failure returns the holder from the previous successful call, or null if there was
           // none.
           return this.lastHolder;
       }
   }
}
