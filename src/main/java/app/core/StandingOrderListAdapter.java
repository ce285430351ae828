package app.core;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.othserv.stndord.orddetails.StandingOrderDetails;

/**
 * Manages and displays all the Standing orders for an Account
 */
public final class StandingOrderListAdapter extends BaseRecyclerAdapter implements StringCallback {

  public BracketedList orderList;
  public final JsonParser entryConverter = new JsonParser(5, (byte) 0);
  public JsonObject orderEntry, currentEntry;
  public final RemoteMessageData orderRepository = new RemoteMessageData();
  public String channel, orderName = StringDecoder.decode(-16818876620481L);
  public String orderAmount = StringDecoder.decode(-16823171587777L), orderFrequency = StringDecoder.decode(-16831761522369L);
  public String orderStatus = StringDecoder.decode(-16840351456961L), orderAccount = StringDecoder.decode(-16836056489665L);
  /**
   * Static, so it is shared by every adapter; accept dismisses whichever task was started last.
   */
  public static NetworkTask progressDialog;
  public StandingOrderDetails orderDetails;
  public String orderType = StringDecoder.decode(-16775926947521L);
  public final String channelCode = StringDecoder.decode(-16780221914817L);
  public Typeface titleTypeface, bodyTypeface;
  public BracketedList fromAccount = SessionFactory.resolve(-16844646424257L), toAccount = new BracketedList(), amountField = new BracketedList();
  public ConfigLoader orderDetail;
  public StandingOrderViewHolder holder;

  /**
   * Constructs An instance of <code>StandingOrderListAdapter</code> enabling the listing of
   * standing orders
   * 
   * @param orderList the order list as text, sorted after parsing
   * @param channel the order transaction channel
   * @param context The Activity Context The Activity Framework Hosting the View
   */
  public StandingOrderListAdapter(String orderList, String channel, StandingOrderDetails context) {
    // Decoded values that are not kept.
    StringDecoder.decode(-16767337012929L);
    StringDecoder.decode(-16771631980225L);
    StringDecoder.decode(-16784516882113L);
    StringDecoder.decode(-16788811849409L);
    StringDecoder.decode(-16793106816705L);
    StringDecoder.decode(-16797401784001L);
    StringDecoder.decode(-16801696751297L);
    StringDecoder.decode(-16805991718593L);
    StringDecoder.decode(-16810286685889L);
    StringDecoder.decode(-16814581653185L);
    StringDecoder.decode(-16827466555073L);
    StringDecoder.decode(-16848941391553L);
    StringDecoder.decode(-16853236358849L);
    // Failures are swallowed: orderList is left empty if parsing fails, or stays unsorted if only
    // sorting fails.
    try {
      orderDetails = context;
      this.channel = channel;
      this.orderList = (BracketedList) entryConverter.parse(orderList);
      // Positions used in binding and in click listeners refer to this sorted order.
      this.orderList = AccountDataHelper.sortAscending(this.orderList, KeyTables.listKeys[12]);
    } catch (Exception e) {
      if (this.orderList == null) {
        this.orderList = new BracketedList();
      }
      String[] errorStrings = DialogHelper.errorStrings;
      try {
        String tag = ErrorLog.tag;
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Inflates a standing order row and wraps it in a new View Holder
   */
  @Override
  public final ItemViewHolder3 onCreateViewHolder(ViewGroup parent) {
    try {
      // With a null parent, the layout_ attributes of the row's root are not applied.
      View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stndordlistrow, null);
      holder = new StandingOrderViewHolder(this, contactView);
      return holder;
    } catch (Exception e) {
      String[] errorStrings = DialogHelper.errorStrings;
      try {
        String tag = ErrorLog.tag;
      } catch (Exception ignored) {
      }
      // On failure, the holder created last is returned, or null if none exists yet.
      return holder;
    }
  }

  /**
   * Configures the Views for the view holder at the given position for display
   * 
   * @param holder the view holder
   * @param position the position
   */
  @Override
  public final void onBindViewHolder(ItemViewHolder3 holder, int position) {
    StandingOrderViewHolder viewHolder = (StandingOrderViewHolder) holder;
    try {
      // Each bind parses the entry again, and these fields end up holding the last bound row's
      // values.
      String order = ParseUtils.toTrimmedString(orderList.get(position));
      currentEntry = (JsonObject) entryConverter.parse(order);
      orderName = ParseUtils.toTrimmedString(currentEntry.get(ResourceKeys.orderKeys[3]));
      orderAmount = ParseUtils.toTrimmedString(currentEntry.get(ResourceKeys.orderKeys[12]));
      orderFrequency = ParseUtils.toTrimmedString(currentEntry.get(ResourceKeys.orderKeys[10]));
      orderAccount = ParseUtils.toTrimmedString(currentEntry.get(ResourceKeys.orderKeys[11]));
      orderStatus = ParseUtils.toTrimmedString(currentEntry.get(ResourceKeys.orderKeys[15]));
      viewHolder.orderNameValue.setText(StringDecoder.decode(-16857531326145L) + orderName);
      // frequencyValue gets the amount, and amountView gets the account followed by the frequency.
      viewHolder.frequencyValue.setText(StringDecoder.decode(-16861826293441L) + orderAmount);
      viewHolder.amountView.setText(orderAccount + StringDecoder.decode(-16866121260737L) + orderFrequency);
      viewHolder.statusView.setText(orderDetails.getResources().getString(R.string.statussi) + StringDecoder.decode(-16874711195329L) + orderStatus);
      // The listener keeps the position from bind time.
      viewHolder.statusValue.setOnClickListener(new FooterNavController(this, position, 5));
    } catch (Exception e) {
      String[] errorStrings = DialogHelper.errorStrings;
      try {
        String tag = ErrorLog.tag;
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Obtains the number of views in this view holder. The number of views viewed equals the number of
   * registered orders in this cached list of orders.
   * 
   * @return int The number of cached standing orders
   */

  @Override
  public final int getItemCount() {
    return orderList.size();
  }

  /**
   * Gives each position its own view type
   */
  @Override
  public final int getItemViewType(int position) {
    // With one view type per position, a holder is reused only for its own position.
    return position;
  }

  /**
   * Sends the request for the selected order's details, or shows a network error when the network
   * cannot be used.
   * 
   * @param adapter The adapter listing the order
   * @param order The order selected by the user
   */
  public static void startOrderLoad(StandingOrderListAdapter adapter, String order) {
    StandingOrderDetails orderDetails = adapter.orderDetails;
    try {
      // The order type is added to the fetched request before it is sent.
      adapter.orderEntry = adapter.orderRepository.fetchSync(orderDetails, order);
      adapter.orderEntry.put(KeyTables.requestKeys[20], adapter.orderType);
      // Without a usable network no request is sent, and progressDialog keeps its earlier value.
      if (DialogHelper.isNetworkUsable(orderDetails)) {
        progressDialog = new NetworkTask(1);
        progressDialog.activity = orderDetails;
        progressDialog.callback = adapter;
        progressDialog.execute(JsonObject.toJsonString(adapter.orderEntry));
      } else {
        DialogHelper.showNetworkError(orderDetails);
      }
    } catch (Exception e) {
      String[] errorStrings = DialogHelper.errorStrings;
      try {
        String tag = ErrorLog.tag;
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Handles the response to the standing order detail request.
   * 
   * @param rawOutput The response text
   */
  @Override
  public final void accept(String rawOutput) {
    try {
      progressDialog.dialog.dismiss();
      // nullToEmpty makes a null response and an empty one both end in the server error dialog.
      if (ParseUtils.nullToEmpty(rawOutput).isEmpty() || ParseUtils.nullToEmpty(rawOutput).length() == 0) {
        DialogHelper.showServerErrorDialog(orderDetails);
      } else if (rawOutput.equalsIgnoreCase(ResponseCodes.timeoutResponse)) {
        DialogHelper.showTimeoutError(orderDetails);
      } else {
        orderDetail = new ConfigLoader(orderDetails, rawOutput);
        // Checks run in order: both values empty, update required, no default or a secondary
        // message, preferred value present, otherwise error.
        if (ParseUtils.nullToEmpty(orderDetail.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(orderDetail.getTertiaryValue()).length() == 0) {
          DialogHelper.showServerErrorDialog(orderDetails);
        } else if (orderDetail.getTertiaryValue().equalsIgnoreCase(ResponseCodes.updateRequired)) {
          DialogHelper.launchApplicationUpdate(orderDetails, orderDetail.getPrimaryValue());
        } else if (orderDetail.getDefaultValue().length() == 0 || orderDetail.getSecondaryValue().length() != 0) {
          if (orderDetail.getSecondaryValue().equalsIgnoreCase(ResponseCodes.sessionExpired)) {
            DialogHelper.showLogoutDialog(orderDetails, orderDetail.getPrimaryValue());
          } else {
            DialogHelper.showSuccessDialog(orderDetails, orderDetail.getPrimaryValue());
          }
        } else if (orderDetail.getPreferredValue().length() != 0) {
          if (orderDetail.getDefaultValue().equals(ResponseCodes.successCode)) {
            amountField = orderDetail.getItems(ResourceKeys.amountKeys[2]);
            fromAccount = orderDetail.getItems(ResourceKeys.detailKeys[1]);
            toAccount = orderDetail.getItems(ResourceKeys.detailKeys[2]);
            // Details open when the amount list has entries, or when both account lists do;
            // otherwise an error is shown.
            if (!DialogHelper.isNonEmpty(amountField)) {
              if (!DialogHelper.isNonEmpty(fromAccount) || !DialogHelper.isNonEmpty(toAccount)) {
                DialogHelper.showTypefaceText(orderDetails, orderDetails.getResources().getString(R.string.stndOrdDetailErr));
                return;
              }
            }
            // These locals shadow the fields of the same names; this.fromAccount and
            // this.toAccount are the lists stored just above.
            String orderStatus = orderDetail.findValue(ResourceKeys.detailKeys[0]);
            // The lists are handed on as JSON text.
            String orderAmount = BracketedList.toJsonString(amountField);
            String fromAccount = BracketedList.toJsonString(this.fromAccount);
            String toAccount = BracketedList.toJsonString(this.toAccount);
            ActivityNavigator.startViewStandingOrderDetails(orderStatus, orderAmount, fromAccount, toAccount, orderType, channelCode, channel, orderDetails);
          } else {
            DialogHelper.showSuccessDialog(orderDetails, orderDetail.getPreferredValue());
          }
        } else {
          DialogHelper.showServerErrorDialog(orderDetails);
        }
      }
    } catch (Exception e) {
      String[] errorStrings = DialogHelper.errorStrings;
      try {
        String tag = ErrorLog.tag;
      } catch (Exception ignored) {
      }
      // Any exception while handling the response ends here, including progressDialog never having
      // been set.
      DialogHelper.showServerErrorDialog(orderDetails);
    }
  }
}
