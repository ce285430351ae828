/*
 * Shows a list of payment cards in a recycler view and sends a card payment request to a server,
 * then turns the reply into a dialog or a screen change. The constructor parses the JSON text into
 * detailsList, which drives getItemCount and onBindViewHolder. Each bound row writes its status,
 * type and number into shared fields and gets CardClickListener instances. payment builds a
 * request through asyncDownloader and sends it with a ProgressDialog2 task, with this adapter as
 * the callback, so the reply arrives in accept.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class CardPaymentAdapter extends BaseRecyclerAdapter implements StringCallback {

   /**
    * Set by payment just before sending. accept dismisses its inner dialog first, so if accept
    * runs without a prior payment the dismiss throws and the catch shows the server error dialog.
    */
   public ProgressDialog2 progressDialog;
   public Typeface typeface;
   public View rowView;
   public CardViewHolder3 holder;
   /**
    * The request most recently built by payment; it is serialized to JSON text and handed to the
    * ProgressDialog2 task.
    */
   public JsonObject commitAsyncEager;
   /**
    * Wrapper around the latest reply, replaced on every accept call that gets past the empty and
    * timeout checks.
    */
   public ConfigLoader paymentResult;

   /**
    * Stays null when the constructor fails to parse its input, and getItemCount then reports zero
    * rows.
    */
   public BracketedList detailsList = null;

   /**
    * One parser, shared by the constructor for the whole list and by onBindViewHolder for each
    * row.
    */
   public final JsonParser jsonCodec = new JsonParser(5, (byte) 0);

   /**
    * Overwritten on every bind, so it holds whichever row was bound last, not a chosen card.
    */
   public JsonObject currentRow;
   public boolean isActive;
   /**
    * result, cardNumber and cardType are written both by each bind and by payment; the last writer
    * wins.
    */
   public String result;
   public String cardNumber;
   public String cardType;
   public final RemoteMessageData asyncDownloader;
   /**
    * Set by payment and read by accept to choose between the navigation, empty-data and success
    * branches.
    */
   public String transactionType;
   /**
    * Created empty here; accept reads four of its values when it starts the card payment screen.
    */
   public JsonObject requestParams;

   public final Activity activity;


  public CardPaymentAdapter(Activity activity, String jsonData) {
    new JsonObject();
    currentRow = null;
    StringDecoder.decode(-12283391155905L);
    isActive = false;
    StringDecoder.decode(-12287686123201L);
    StringDecoder.decode(-12291981090497L);
    StringDecoder.decode(-12296276057793L);
    StringDecoder.decode(-12300571025089L);
    result = StringDecoder.decode(-12304865992385L);
    StringDecoder.decode(-12309160959681L);
    StringDecoder.decode(-12313455926977L);
    cardNumber = StringDecoder.decode(-12317750894273L);
    StringDecoder.decode(-12322045861569L);
    StringDecoder.decode(-12326340828865L);
    cardType = StringDecoder.decode(-12330635796161L);
    StringDecoder.decode(-12334930763457L);
    StringDecoder.decode(-12339225730753L);
    StringDecoder.decode(-12343520698049L);
    String configKey = ResourceKeys.configKeys[3];
    StringDecoder.decode(-12347815665345L);
    asyncDownloader = new RemoteMessageData();
    transactionType = StringDecoder.decode(-12352110632641L);
    boolean flag = ResourceKeys.enabledFlags[1];
    new BracketedList();
    requestParams = new JsonObject();
    new BracketedList();
    new BracketedList();
    StringDecoder.decode(-12356405599937L);
    StringDecoder.decode(-12360700567233L);
    this.activity = activity;

    // A parse failure is swallowed, leaving detailsList null so the list shows no rows.
    try {
      detailsList = (BracketedList) jsonCodec.parse(jsonData);
    } catch (Exception e) {
      try {
         String primaryKey = AppConstants2.primaryKey;
      } catch (Exception ignored) {
      }
    }
  }

   /**
    * Static, so the adapter is passed in explicitly. It records the type and card fields on the
    * adapter, then adds cardType, cardName and paymentId to the base request under keys from
    * ResourceKeys.
    */
   public static void payment(CardPaymentAdapter adapter, String transactionType, String cardType, String cardName, String cardNumber, String paymentId) {
      Activity activity = adapter.activity;

      try {
         adapter.transactionType = transactionType;
         // The request object is stored in commitAsyncEager in the same step, so the later puts
         // through either reference change the same object.
         JsonObject request = adapter.commitAsyncEager = adapter.asyncDownloader.getData(activity, transactionType);
         adapter.cardNumber = cardNumber;
         adapter.cardType = cardType;
         String[] requestKeys = ResourceKeys.requestKeys;
         request.put(requestKeys[0], cardType);
         adapter.commitAsyncEager.put(requestKeys[1], cardName);
         adapter.commitAsyncEager.put(ResourceKeys.requestExtraKeys[5], paymentId);
         // The request is sent only when the network is usable; otherwise the network error dialog
         // is shown and nothing is sent.
         if (DialogUtils.isNetworkUsable(activity)) {
            ProgressDialog2 fetcher = new ProgressDialog2(1);
            adapter.progressDialog = fetcher;
            fetcher.activity = activity;
            // Pointing the task's callback at this adapter is what routes the server reply into
            // accept.
            fetcher.callback = adapter;
            fetcher.execute(JsonObject.toJsonString(adapter.commitAsyncEager));
            return;
         }

         DialogUtils.showNetworkError(activity);
      } catch (Exception e) {
         e.getStackTrace();
      }
   }

   /**
    * Checks the reply in a fixed order, and the first match wins. An empty or null reply, a reply
    * equal to a fixed string, and a reply with neither primary nor tertiary value each show an
    * error. A tertiary value equal to stringKey21 launches an update. The remaining branches
    * depend on the default, secondary and preferred values.
    */
   @Override
   public final void accept(String response) {
      Activity activity = this.activity;

      try {
         progressDialog.progressDialog.dismiss();
         // nullToEmpty turns a null reply into an empty string, so null goes to the server error
         // dialog instead of throwing.
         if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
            DialogUtils.showServerErrorDialog(activity);
            return;
         }

         if (response.equalsIgnoreCase(StringDecoder.decode(-12695708016321L))) {
            DialogUtils.showTimeoutError(activity);
            return;
         }

         // The parsed reply is kept in paymentResult for the later checks.
         if (ParseUtils.nullToEmpty((paymentResult = new ConfigLoader(activity, response)).getPrimaryValue()).length() == 0
                 && ParseUtils.nullToEmpty(paymentResult.getTertiaryValue()).length() == 0) {
            DialogUtils.showServerErrorDialog(activity);
            return;
         }

         if (paymentResult.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
            DialogUtils.launchApplicationUpdate(activity, paymentResult.getPrimaryValue());
            return;
         }

         // An empty default value, or any secondary value, marks the reply as a plain message. For
         // example, with a default of "" the branch is taken whatever the secondary value is: a
         // secondary equal to stringKey19 shows the logout dialog, anything else shows the success
         // dialog with the primary value.
         if (paymentResult.getDefaultValue().length() == 0 || paymentResult.getSecondaryValue().length() != 0) {
            if (paymentResult.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
               DialogUtils.showLogoutDialog(activity, paymentResult.getPrimaryValue());
               return;
            }

            DialogUtils.showSuccessDialog(activity, paymentResult.getPrimaryValue());
            return;
         }

         // Past this point the default value is non-empty and the secondary is empty, and an empty
         // preferred value still counts as a server error.
         if (paymentResult.getPreferredValue().length() == 0) {
            DialogUtils.showServerErrorDialog(activity);
            return;
         }

         // For the stringKey4 result, only the transaction type matching encodedTable173[0] opens
         // the card payment screen, with four request fields, three reply values and the
         // creditpaytitle text. Any other type shows dataEmptyErr.
         if (paymentResult.getDefaultValue().equals(ResponseCodes.stringKey4)) {
            if (transactionType.equalsIgnoreCase(StringTables.encodedTable173[0])) {
               String firstValue = paymentResult.findValue(StringDecoder.decode(-12734362721985L));
               String secondValue = paymentResult.findValue(StringDecoder.decode(-12803082198721L));
               String thirdValue = paymentResult.findValue(StringDecoder.decode(-12850326838977L));
               ActivityNavigator.startMyCardPayment(JsonObject.toJsonString(requestParams),
                       ParseUtils.toTrimmedString(requestParams.get(StringDecoder.decode(-12884686577345L))),
                       ParseUtils.toTrimmedString(requestParams.get(StringDecoder.decode(-12927636250305L))),
                       ParseUtils.toTrimmedString(requestParams.get(StringDecoder.decode(-12966290955969L))),
                       ParseUtils.toTrimmedString(requestParams.get(StringDecoder.decode(-13013535596225L))),
                       firstValue, secondValue, thirdValue,
                       activity.getResources().getString(R.string.creditpaytitle), activity);
               return;
            }

            DialogUtils.showTypefaceText(activity, activity.getResources().getString(R.string.dataEmptyErr));
            return;
         }

         // A stringKey5 result shows the preferred value, except for the type matching
         // encodedTable166[0]; every other combination ends here with no dialog.
         if (paymentResult.getDefaultValue().equals(ResponseCodes.stringKey5)
                 && !transactionType.equalsIgnoreCase(StringTables.encodedTable166[0])) {
            DialogUtils.showSuccessDialog(activity, paymentResult.getPreferredValue());
            return;
         }
      } catch (Exception e) {
         e.getStackTrace();
         DialogUtils.showServerErrorDialog(activity);
      }
   }

   @Override
   public final int getItemCount() {
      return detailsList == null ? 0 : detailsList.size();
   }

   /**
    * Returning the position gives each row its own view type number.
    */
   @Override
   public final int getItemViewType(int position) {
      return position;
   }

   /**
    * Re-parses the row from its string form, then fills the type, the grouped card number and the
    * status text. The status colour is green when result matches a fixed string and red otherwise,
    * and both branches set the same underlined makePayment label.
    */
   @Override
   public final void onBindViewHolder(ItemViewHolder3 viewHolder, int position) {
      CardViewHolder3 cardHolder = (CardViewHolder3) viewHolder;

      try {
         JsonObject row = currentRow = (JsonObject) jsonCodec.parse(detailsList.get(position).toString());
         String[] rowKeys = ResourceKeys.rowKeys;
         // The status that picks the colour comes from rowKeys[3].
         result = ParseUtils.toTrimmedString(row.get(rowKeys[3]));
         ParseUtils.toTrimmedString(currentRow.get(rowKeys[3]));
         cardType = ParseUtils.toTrimmedString(currentRow.get(StringDecoder.decode(-12364995534529L)));
         ParseUtils.toTrimmedString(currentRow.get(StringDecoder.decode(-12416535142081L)));
         cardNumber = ParseUtils.toTrimmedString(currentRow.get(StringDecoder.decode(-12459484815041L)));
         ParseUtils.toTrimmedString(currentRow.get(StringDecoder.decode(-12532499259073L)));

         // Insert a separator after every fourth character of the card number
         StringBuilder builder = new StringBuilder();
         // Example: a 10-character number gets separators after index 3 and index 7, giving groups
         // 1234, 5678 and 90.
         for (int index = 0; index < cardNumber.length(); index++) {
            builder.append(cardNumber.charAt(index));
            // The last-index test prevents a trailing separator: an 8-character number gets one
            // only after index 3, not after index 7.
            if (index != cardNumber.length() - 1 && (index + 1) % 4 == 0) {
               builder.append(StringDecoder.decode(-12562564030145L));
            }
         }

         String formattedNumber = builder.toString();
         TextView cardTypeView = cardHolder.cardType;
         View hideBalanceIcon = cardHolder.icHideBalance;
         TextView cardStatus = cardHolder.cardStatus;
         TextView status = cardHolder.status;
         cardTypeView.setText(cardType);
         cardHolder.cardNo.setText(formattedNumber);
         cardStatus.setText(ParseUtils.toTrimmedString(currentRow.get(StringDecoder.decode(-12575448932033L))));
         ParseUtils.toTrimmedString(currentRow.get(StringDecoder.decode(-12622693572289L)));
         // The row position is stored as the view id on the status label, the hide-balance icon
         // and the balance view.
         status.setId(position);
         boolean active = result.equalsIgnoreCase(StringDecoder.decode(-12682823114433L));
         Context context = this.activity;
         if (active) {
            cardStatus.setTextColor(context.getColor(R.color.green));
            SpannableString text = new SpannableString(context.getResources().getString(R.string.makePayment));
            text.setSpan(new UnderlineSpan(), 0, text.length(), 0);
            status.setText(text);
         } else {
            cardStatus.setTextColor(context.getColor(R.color.redClr));
            SpannableString text = new SpannableString(context.getResources().getString(R.string.makePayment));
            text.setSpan(new UnderlineSpan(), 0, text.length(), 0);
            status.setText(text);
         }

         hideBalanceIcon.setId(position);
         cardHolder.availableBalance.setId(position);
         // Both listeners get this adapter and the holder; variant 0 is for the icon and variant 1
         // for the status label.
         hideBalanceIcon.setOnClickListener(new CardClickListener(this, cardHolder, 0));
         status.setOnClickListener(new CardClickListener(this, cardHolder, 1));
      } catch (Exception e) {
         try {
            String primaryKey = AppConstants2.primaryKey;
         } catch (Exception ignored) {
         }
      }
   }

   @Override
   public final ItemViewHolder3 onCreateViewHolder(ViewGroup parent) {
      try {
         // Inflates the row layout with no parent root and keeps both the view and the new holder
         // in fields.
         rowView =
                 LayoutInflater.from(parent.getContext())
                         .inflate(
                                 R.layout.cardpaymentdetailsrowlay,
                                 null
                         );
         return holder = new CardViewHolder3(this, rowView);
      } catch (Exception e) {
         try {
            String primaryKey = AppConstants2.primaryKey;
         } catch (Exception ignored) {
         }
         return holder;
      }
   }
}
