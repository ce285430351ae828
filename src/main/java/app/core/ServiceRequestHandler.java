/*
 * Sends a service request and turns the server's reply into the next screen or dialog.
 * saveServiceData records the request type and value and builds RequestParams. When the network is
 * usable, it starts a ProgressDialog2 task with this handler as the callback. accept dismisses
 * that task's dialog, parses the reply with ResponseParser and branches on its codes and the
 * stored serviceType. startRequest sets the current activity and request tags, then may navigate
 * directly depending on the access check. Most request state is held in static fields, so every
 * instance shares it and the latest saveServiceData call wins.
 */
package app.core;

import android.app.Activity;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public final class ServiceRequestHandler implements ResponseListener {
    /**
     * Latest parsed reply; it is static and is replaced on each non-empty, non-timeout response.
     */
    public static ResponseParser serviceResponse;
    /**
     * Set only by saveServiceData; accept dereferences it first, so a reply arriving before any
     * request ends in the server error dialog.
     */
    public static ProgressDialog2 progressTask;
    /**
     * Replaced by requestBuilder.fetchSync on each saveServiceData call before the value is added.
     */
    public static RequestParams requestParams = new RequestParams();
    public static final RequestBuilder2 requestBuilder = new RequestBuilder2();
    /**
     * Type of the last saved request; accept compares it with ActionNames tables to choose where
     * to route.
     */
    public static String serviceType = StringDecoder.decode(-4462255709889L);
    public static String serviceValue = StringDecoder.decode(-4466550677185L);
    public static int pendingCount = 0;

    /**
     * Filled from RequestCodes.encodedStrings57 in startRequest, where entries 0 and 1 are
     * compared, so it needs at least two elements.
     */
    public String typeNames[];
    public String selectedType;
    public String requestKey;
    public String pendingLabel;
    public String requestTag;
    public String secondaryLabel;
    public String extraData;
    /**
     * These lists are replaced from the parsed reply in accept; the constructor values only apply
     * until the first list payload arrives.
     */
    public AccountList accountList;
    public AccountList bankList;
    public AccountList typeList;
    public AccountList currencyList;
    public AccountList itemList;
    public AccountList detailList;
    public BracketedList favoriteList;

    public ServiceRequestHandler() {
        boolean b = Constants.flags[0];
        selectedType = StringDecoder.decode(-4406421135041L);
        requestKey = StringDecoder.decode(-4410716102337L);
        pendingLabel = StringDecoder.decode(-4415011069633L);
        requestTag = StringDecoder.decode(-4419306036929L);
        secondaryLabel = StringDecoder.decode(-4423601004225L);
        extraData = StringDecoder.decode(-4427895971521L);
        accountList = new AccountList();
        bankList = new AccountList();
        typeList = SessionFactory.createAccountList();
        currencyList = new AccountList();
        itemList = new AccountList();
        detailList = new AccountList();
        favoriteList = new BracketedList();
        new AccountList();
    }

    /**
     * Receives the raw reply. The checks run in order and the first match decides: empty reply,
     * timeout code, neither primary nor tertiary value, update code, message reply, then list
     * payload. Any other case, and any exception, shows the server error dialog.
     */
    @Override
    public final void accept(String data) {
        try {
            progressTask.progressDialog.dismiss();
            String value = StringUtils.nullToEmpty(data);

            if ((value.isEmpty()) || (StringUtils.nullToEmpty(data).length() == 0)) {
                FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
            } else if (data.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(GlobalClass.currentActivity);
            } else {
                serviceResponse = new ResponseParser(GlobalClass.currentActivity, data);
                if ((StringUtils.nullToEmpty(serviceResponse.getPrimaryValue()).length() == 0) && (
                                StringUtils.nullToEmpty(serviceResponse.getTertiaryValue()).length() == 0)
                ) {
                    FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                } else if (serviceResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                    String msg = serviceResponse.getPrimaryValue();
                    FontLoader.launchApplicationUpdate(GlobalClass.currentActivity, msg);
                } else if ((serviceResponse.getDefaultValue().length() == 0) || serviceResponse.getSecondaryValue().length() != 0) {
                    if (serviceResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                        String msg = serviceResponse.getPrimaryValue();
                        FontLoader.showLogoutDialog(GlobalClass.currentActivity, msg);
                    } else {
                        String msg = serviceResponse.getPrimaryValue();
                        FontLoader.showSuccessDialog(GlobalClass.currentActivity, msg);
                    }
                } else if (serviceResponse.getPreferredValue().length() != 0) {
                    accountList = serviceResponse.getItems(Constants.accountListKey);
                    currencyList = serviceResponse.getItems(Constants.currencyListKey);
                    typeList =  serviceResponse.getItems(Constants.typeListKey);
                    itemList = serviceResponse.getItems(Constants.itemListKey);
                    favoriteList = 
                            serviceResponse.getItems(Constants.favoriteListKey);
                    bankList = 
                            serviceResponse.getItems(Constants.bankListKey);
                    detailList = serviceResponse.getItems(Constants.detailListKey);
                    serviceResponse.getItems(Constants.featureListKey);
                    // With the stringKey4 code, serviceType picks the route; for example, a
                    // request saved with encodedTable067[3] opens the other-bank menus with the
                    // formatted account list, or reports that the list is empty.
                    if (serviceResponse.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                        if (serviceType.equalsIgnoreCase(ActionNames.encodedTable067[3])) {
                            if (accountList.size() != 0) {
                                String key = requestKey;
                                String type = selectedType;
                                Navigator.startOtherBankMenus(key, key, type, AccountList.formatList(accountList), StringDecoder.decode(-4457960742593L), GlobalClass.currentActivity);
                                return;
                            }
                            String errMsg = GlobalClass.currentActivity.getResources().getString(R.string.servListEmptyErr);
                            FontLoader.showTypefaceText(GlobalClass.currentActivity, errMsg);
                        } else if (serviceType.equalsIgnoreCase(ActionNames.encodedTable028[0])) {
                            if (itemList.size() <= 0) {
                                String string = GlobalClass.currentActivity.getResources().getString(R.string.favDetailsEmpty);
                                FontLoader.showTypefaceText(GlobalClass.currentActivity, string);
                            }
                        } else if (serviceType.equalsIgnoreCase(ActionNames.encodedTable004[0])) {
                            // Routes only when favorites exist; an empty favoriteList shows
                            // nothing.
                            if (!favoriteList.isEmpty()) {
                                Navigator.routeMobileMoneyTransfer(requestKey, requestTag, favoriteList, extraData, GlobalClass.currentActivity);
                            }
                        } else if ((currencyList.size() <= 0) || (accountList.size() <= 0) || (
                                        typeList.size() <= 0)
                        ) {
                            String emptyErr = GlobalClass.currentActivity.getResources().getString(R.string.bankOrFtTypesOrCurrEmptyErr);
                            FontLoader.showTypefaceText(GlobalClass.currentActivity, emptyErr);
                        }
                    } else if (serviceType.equalsIgnoreCase(ActionNames.encodedTable062[1])) {
                        Navigator.routeMobileMoneyTransfer(requestKey, requestTag, favoriteList, extraData, GlobalClass.currentActivity);
                    } else {
                        String msg = serviceResponse.getPreferredValue();
                        FontLoader.showSuccessDialog(GlobalClass.currentActivity, msg);
                    }
                } else {
                    FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    /**
     * Stores tag as both requestTag and requestKey and reqType as selectedType, which accept reads
     * later. When checkAccessPermission returns false, the first type opens the other-bank menus
     * with decoded arguments and the second shows the coming-soon notice; when it returns true,
     * the method returns at once.
     */
    public final void startRequest(Activity activity, String tag, String reqType) {
        try {
            GlobalClass app = (GlobalClass) activity.getApplicationContext();
            GlobalClass.currentActivity = activity;
            requestTag = tag;
            requestKey = tag;
            selectedType = reqType;
            typeNames = RequestCodes.encodedStrings57;
            boolean isBankingAllowed = ListUtil.checkAccessPermission(activity, reqType);
            if (!isBankingAllowed) {
                if (selectedType.equalsIgnoreCase(typeNames[0])) {
                    String tag2 = requestKey;
                    Navigator.startOtherBankMenus(tag2, tag2, selectedType, StringDecoder.decode(-4449370808001L), StringDecoder.decode(-4453665775297L), activity);
                } else if (selectedType.equalsIgnoreCase(typeNames[1])) {
                    FontLoader.showComingSoon(activity);
                }
            } else return;
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String msg = Defaults.primaryKey;
            } catch (Exception ex) {
            }
        }
        return;
    }

    /**
     * serviceType and serviceValue are static and read by accept, so they are set before the task
     * starts.
     */
    public final void saveServiceData(String type, String value, String extra) {
        try {
            serviceType = type;
            serviceValue = value;
            extraData = extra;
            requestParams = requestBuilder.fetchSync(GlobalClass.currentActivity, type);
            // The value goes under a different parameter key for encodedTable067[3], the same type
            // that accept routes to the other-bank menus.
            if (serviceType.equalsIgnoreCase(ActionNames.encodedTable067[3])) {
                requestParams.put(AccountStrings.decodedTable42[15], serviceValue);
            } else {
                requestParams.put(AccountStrings.decodedTable53[4], serviceValue);
            }
            // Without a usable network no task is created, so progressTask keeps the task from the
            // previous request.
            boolean isNetworkUsable = FontLoader.isNetworkUsable(GlobalClass.currentActivity);
            if (isNetworkUsable) {
                // The new task gets the current activity and this handler as its callback before
                // execute, and the parameters are sent as one JSON string.
                progressTask = new ProgressDialog2(1);
                progressTask.activity = GlobalClass.currentActivity;
                progressTask.callback = this;
                String jsonStr = RequestParams.toJsonString(requestParams);
                progressTask.execute(jsonStr);
            } else {
                FontLoader.showNetworkError(GlobalClass.currentActivity);
            }
        } catch (Exception e) {
            // Exceptions here are swallowed, and no dialog is shown.
            e.getStackTrace();
        }
    }
}
