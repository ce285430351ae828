/*
 * Drives the bill-payment screens for a chosen biller. It routes a biller type to a beneficiary or
 * payment screen, and for one category it sends a biller lookup over the network and acts on the
 * reply. The twelve untyped fields carry state between calls, and what they hold depends on the
 * constructor: mode 1 fills them with corner, size and edge parts that buildSnapshot copies into a
 * ShapeAppearanceBuilder, while any other mode fills them with strings, a session, request
 * parameters and a store for lookupBiller. lookupBiller registers this object as a NetworkTask
 * callback, so the reply arrives in accept, which reads the fields lookupBiller set. Most methods
 * catch every exception: a bad cast or index usually ends the call quietly, but accept shows a
 * server error dialog.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerDirectPayment;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.billers.ElectricityPayAddBeneficiary;

import java.util.ArrayList;

/**
 * Implements StringCallback so that the NetworkTask started in lookupBiller can pass its raw reply
 * text to accept.
 */
public final class BillerPaymentHandler implements StringCallback {
    /**
     * Each field is typed Object because its contents depend on the constructor mode:
     * buildSnapshot shows the types mode 1 needs, and lookupBiller and accept show the casts the
     * other mode needs.
     */
    public Object billerType;
    public Object billerName;
    public Object billerId;
    public Object billerData;
    public Object billerParams;
    public Object billerStore;
    public Object action;
    public Object value;
    public Object category;
    public Object typeList;
    public Object request;
    public Object response;

    /**
     * Mode 1 prepares a shape snapshot. Any other value prepares lookup state and leaves typeList,
     * request and response null until onItemSelected or lookupBiller assigns them.
     */
    public BillerPaymentHandler(int mode) {
        switch (mode) {
            case 1:
                // The fields hold the parts of a shape snapshot.
                this.typeList = new RoundedCornerShape();
                this.billerType = new RoundedCornerShape();
                this.billerName = new RoundedCornerShape();
                this.billerId = new RoundedCornerShape();
                this.action = new FloatHolder(0.0F);
                this.value = new FloatHolder(0.0F);
                this.category = new FloatHolder(0.0F);
                this.billerData = new FloatHolder(0.0F);
                this.request = new InstanceFactory(0);
                this.billerParams = new InstanceFactory(0);
                this.billerStore = new InstanceFactory(0);
                this.response = new InstanceFactory(0);
                return;
            default:
                // These decoded values are only defaults: onItemSelected overwrites billerType,
                // billerName and billerId, and lookupBiller overwrites action, value and category.
                this.billerType = StringDecoder.decode(-4187377802945L);
                this.billerName = StringDecoder.decode(-4191672770241L);
                this.billerId = StringDecoder.decode(-4195967737537L);
                this.billerData = SessionFactory.create();
                StringDecoder.decode(-4200262704833L);
                this.billerParams = new RequestParams();
                // billerStore must stay a RemoteMessageData, because lookupBiller casts it to
                // build the request parameters.
                this.billerStore = new RemoteMessageData();
                this.action = StringDecoder.decode(-4204557672129L);
                this.value = StringDecoder.decode(-4208852639425L);
                this.category = StringDecoder.decode(-4213147606721L);
                return;
        }
    }

    /**
     * Loads the config entries first, then opens DynamicBillerDirectPayment with the biller id,
     * the name and the item list in its text form. startActivity is the last step, so any
     * exception ends the call without starting the screen.
     */
    public static void launchBillerPayment(String billerId, BracketedList itemList,
            BracketedList configList, String billerName, Activity activity) {
        try {
            ConfigLoader2.getInstance().parseEntries(
                    BracketedList.formatList(configList));
            String itemsStr = BracketedList.formatList(itemList);
            // The intent is shared through ActivityNavigator, and setFlags replaces whatever flags
            // it held with FLAG_ACTIVITY_NEW_TASK alone.
            Intent intent = ActivityNavigator.sharedIntent;
            intent.setClass(activity, DynamicBillerDirectPayment.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(ResourceKeys.EXTRA_BILLER_ID, billerId);
            intent.putExtra(ResourceKeys.EXTRA_BILLER_NAME, billerName);
            intent.putExtra(ResourceKeys.EXTRA_BILLER_DATA, itemsStr);
            activity.startActivity(intent);
        } catch (Exception unused) {
            String[] arr = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * A CurveHandler of any other type also falls through with no effect.
     */
    public static void clearState(CurveHandler qo) {
        // Neither corner type keeps state that needs clearing.
        if (qo instanceof RoundedCornerShape) {
            return;
        }
        if (qo instanceof CutCornerShape) {
            return;
        }
    }

    /**
     * Sends a biller lookup for the given type. The name goes into value and the third argument
     * into category, and accept reads them when the reply arrives. This needs the default-mode
     * constructor, because billerStore is cast to RemoteMessageData; with other contents the
     * exception is caught and no request is sent.
     */
    public void lookupBiller(String billerType, String billerName,
            String billerId) {
        try {
            this.action = billerType;
            this.value = billerName;
            this.category = billerId;
            // The store builds the request parameters for the current activity and biller type,
            // and the result replaces billerParams.
            Object fetchSync = ((RemoteMessageData) this.billerStore)
                    .fetchSync(GlobalClass.currentActivity, billerType);
            this.billerParams = fetchSync;
            // The biller name is added to the request, under the fifth request key, only for the
            // first category code.
            if (((String) this.action).equalsIgnoreCase(StringTables.categoryCodes[0])) {
                ((RequestParams) this.billerParams).put(StringTables2.requestKeys[4],
                        (String) this.value);
            }
            // Without a usable network the user sees an error and no task is created, so accept is
            // never called for this lookup.
            if (!DialogUtils
                    .isNetworkUsable(GlobalClass.currentActivity)) {
                DialogUtils.showNetworkError(GlobalClass.currentActivity);
                return;
            }
            // request must hold this task before the reply comes back, because accept first
            // dismisses the task's progress dialog.
            NetworkTask networkTask = new NetworkTask(1);
            this.request = networkTask;
            networkTask.activity = GlobalClass.currentActivity;
            NetworkTask networkTask2 = (NetworkTask) this.request;
            networkTask2.callback = this;
            // The parameters are sent as a JSON string, and the reply text is delivered to accept.
            networkTask2.execute(
                    RequestParams.toJsonString((RequestParams) this.billerParams));
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Checks the lookup reply in a fixed order: first an empty error code in the raw text, then
     * the timeout marker, then the parsed fields. Any exception, such as the null request left
     * when lookupBiller never ran, shows the server error dialog.
     */
    @Override
    public void accept(String response) {
        try {
            ((NetworkTask) this.request).progressDialog.dismiss();
            // A reply whose parsed error code is empty counts as a server failure before any other
            // test runs.
            if (ResponseParser.parseErrorCode(response).isEmpty() ||
                    ResponseParser.parseErrorCode(response).length() == 0) {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                return;
            }
            if (response.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                DialogUtils.showTimeoutError(GlobalClass.currentActivity);
                return;
            }
            // The parsed reply is kept in response, so every branch below reads the same fields.
            ConfigLoader configLoader = new ConfigLoader(GlobalClass.currentActivity, response);
            this.response = configLoader;
            // Branch order matters. The update-required code on the field name is tested before
            // the step name. The logout code on the trigger id is reached only when the step name
            // is empty or a trigger id is present.
            if (ResponseParser.parseErrorCode(configLoader.getErrorCode()).length() == 0 &&
                    ResponseParser.parseErrorCode(((ConfigLoader) this.response).getFieldName()).length() == 0) {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
            } else if (((ConfigLoader) this.response).getFieldName()
                    .equalsIgnoreCase(StringKeys.updateRequiredCode)) {
                String errorCode = ((ConfigLoader) this.response).getErrorCode();
                DialogUtils.launchApplicationUpdate(GlobalClass.currentActivity, errorCode);
            } else if (((ConfigLoader) this.response).getStepName().length() != 0 &&
                    ((ConfigLoader) this.response).getTriggerId().length() == 0) {
                if (((ConfigLoader) this.response).getStatusMessage().length() != 0) {
                    // Only the success step loads the target list into billerData; any other step
                    // shows its status message instead.
                    if (((ConfigLoader) this.response).getStepName().equals(StringKeys.successCode)) {
                        ((ConfigLoader) this.response).getItems(ResourceKeys.SOURCE_LIST_KEY);
                        this.billerData = ((ConfigLoader) this.response).getItems(ResourceKeys.TARGET_LIST_KEY);
                        // Results are acted on only for the first category code; for any other
                        // category a successful reply shows nothing.
                        if (((String) this.action).equalsIgnoreCase(StringTables.categoryCodes[0])) {
                            if (DialogUtils.isNonEmpty((BracketedList) this.billerData)) {
                                // Example: the last tag in handleBillerAction calls lookupBiller
                                // with TYPE_NAMES[1] as its third argument. category then matches
                                // here, and the generic add-biller flow opens with the list in
                                // text form.
                                if (((String) this.category)
                                        .equalsIgnoreCase(ResourceKeys.TYPE_NAMES[1])) {
                                    String billers = GlobalClass.currentActivity
                                            .getResources().getString(R.string.billers);
                                    String biller = GlobalClass.currentActivity
                                            .getResources().getString(R.string.biller);
                                    String billerPayData = BracketedList.formatList((BracketedList) this.billerData);
                                    String flowType = StringTables2.flowTypes[10];
                                    ActivityNavigator.launchGenericBillerAdd(GlobalClass.currentActivity,
                                            billers, biller, billerPayData, flowType);
                                } else {
                                    // This uses the billerName field set by the constructor or
                                    // onItemSelected, not the name passed to lookupBiller, which
                                    // sits in value. It is sent under the biller id extra.
                                    String name = (String) this.billerName;
                                    String billerPayData = BracketedList.formatList((BracketedList) this.billerData);
                                    Activity activity = GlobalClass.currentActivity;
                                    Intent intent = ActivityNavigator.sharedIntent;
                                    intent.setClass(activity, BillerCategoryFragment.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra(ResourceKeys.EXTRA_BILLER_ID, name);
                                    intent.putExtra(ResourceKeys.TARGET_LIST_KEY, billerPayData);
                                    activity.startActivity(intent);
                                }
                            } else {
                                // A list that isNonEmpty rejects shows the biller details error
                                // instead of opening a screen.
                                String string = GlobalClass.currentActivity
                                        .getResources().getString(R.string.billerDetailsErr);
                                DialogUtils.showTypefaceText(GlobalClass.currentActivity,
                                        string);
                            }
                        }
                    } else {
                        String statusMessage = ((ConfigLoader) this.response).getStatusMessage();
                        DialogUtils.showSuccessDialog(GlobalClass.currentActivity, statusMessage);
                    }
                } else {
                    DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                }
            } else if (((ConfigLoader) this.response).getTriggerId().equalsIgnoreCase(StringKeys.logoutCode)) {
                String errorCode = ((ConfigLoader) this.response).getErrorCode();
                DialogUtils.showLogoutDialog(GlobalClass.currentActivity, errorCode);
            } else {
                String errorCode = ((ConfigLoader) this.response).getErrorCode();
                DialogUtils.showSuccessDialog(GlobalClass.currentActivity, errorCode);
            }
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    /**
     * Routes a biller tag, taken from the billerId argument and matched ignoring case in the order
     * written, to its add-beneficiary screen, or for one tag to a network lookup.
     */
    public void handleBillerAction(String categoryType, String billerName, String billerId,
                                   HostActivity host) {
        try {
            GlobalClass application = (GlobalClass) host.getApplicationContext();
            // Set first, because lookupBiller and accept show dialogs and start screens on
            // GlobalClass.currentActivity.
            GlobalClass.currentActivity = host;

            String[] tags = StringTables2.billerTags;
            String tag = billerId;
            // The first tag gets a dedicated electricity screen, with the tag under the second
            // request key. The next four tags share openAddBeneficiary, each passing its own tag.
            if (tag.equalsIgnoreCase(tags[0])) {
                String tagLabel = tags[0];
                Intent intent = ActivityNavigator.sharedIntent;
                intent.setClass(host, ElectricityPayAddBeneficiary.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ResourceKeys.EXTRA_BILLER_ID, categoryType);
                intent.putExtra(ResourceKeys.EXTRA_BILLER_TYPE, billerName);
                intent.putExtra(StringTables2.requestKeys[1], tagLabel);
                host.startActivity(intent);
            } else if (tag.equalsIgnoreCase(tags[1])) {
                ActivityNavigator.openAddBeneficiary(categoryType, billerName, tags[1], host);
            } else if (tag.equalsIgnoreCase(tags[3])) {
                ActivityNavigator.openAddBeneficiary(categoryType, billerName, tags[3], host);
            } else if (tag.equalsIgnoreCase(tags[6])) {
                ActivityNavigator.openAddBeneficiary(categoryType, billerName, tags[6], host);
            } else if (tag.equalsIgnoreCase(tags[2])) {
                ActivityNavigator.openAddBeneficiary(categoryType, billerName, tags[2], host);
            } else if (tag.equalsIgnoreCase(tags[8])) {
                // This tag opens no screen here. It starts the lookup with fixed values so that
                // accept takes the generic add-biller branch.
                this.lookupBiller(
                        StringTables.categoryCodes[0],
                        ResourceKeys.VALUE_KEYS[20],
                        ResourceKeys.TYPE_NAMES[1]
                );
            } else {
                // Tags that match none of the above show a coming-soon message.
                DialogUtils.showComingSoon(host);
            }
        } catch (Exception ignored) {
            String[] decodedStrArray = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored2) {
            }
        }
    }

    public void navigateToBiller(Activity currentActivity) {
        try {
            if (((String) this.billerType).equalsIgnoreCase(((String[]) this.typeList)[0])) {
                String billerTag = StringTables2.billerTags[0];
                boolean flag = ResourceKeys.FLAG_VALUES[1];
                Intent intent = ActivityNavigator.sharedIntent;
            } else if (((String) this.billerType).equalsIgnoreCase(((String[]) this.typeList)[1])) {
                String billerTag = StringTables2.billerTags[1];
                boolean flag = ResourceKeys.FLAG_VALUES[1];
                Intent intent = ActivityNavigator.sharedIntent;
            } else if (((String) this.billerType).equalsIgnoreCase(((String[]) this.typeList)[2])) {
                String billerTag = StringTables2.billerTags[3];
                boolean flag = ResourceKeys.FLAG_VALUES[1];
                Intent intent = ActivityNavigator.sharedIntent;
            } else if (((String) this.billerType).equalsIgnoreCase(((String[]) this.typeList)[3])) {
                String billerTag = StringTables2.billerTags[6];
                boolean flag = ResourceKeys.FLAG_VALUES[1];
                Intent intent = ActivityNavigator.sharedIntent;
            } else if (((String) this.billerType).equalsIgnoreCase(((String[]) this.typeList)[4])) {
                String billerTag = StringTables2.billerTags[2];
                boolean flag = ResourceKeys.FLAG_VALUES[1];
                Intent intent = ActivityNavigator.sharedIntent;
            } else {
                // A type that matches none of the first five type codes shows a coming-soon
                // message.
                DialogUtils.showComingSoon(currentActivity);
            }
        } catch (Exception unused) {
            String[] arr = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * Records the chosen list item as the current biller. When checkAccessPermission returns
     * false, it continues to openBillerFlow for the first type name and to navigateToBiller
     * otherwise; a true result stops here.
     */
    public void onItemSelected(String categoryData, ArrayList categoryList,
            int position, String categoryType, Activity activity) {
        try {
            this.billerId = categoryData;
            // title becomes the biller name and hint the biller type. A position outside the list
            // throws, which is caught and ends the call.
            this.billerName = ((ListItem) categoryList.get(position)).title;
            Object billerType = ((ListItem) categoryList.get(position)).hint;
            this.billerType = billerType;
            // typeList must be set before either routing method runs, because both cast it to
            // String[] and read indexes 0 to 4.
            this.typeList = StringConstants.billerTypeCodes;
            if (!AccountDataHelper.checkAccessPermission(activity, (String) billerType)) {
                if (categoryType.equalsIgnoreCase(ResourceKeys.TYPE_NAMES[0])) {
                    openBillerFlow(activity);
                } else {
                    navigateToBiller(activity);
                }
            }
        } catch (Exception unused) {
            String[] arr = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * Maps the index of the matching type code to a biller tag: 0 to 0, 1 to 1, 2 to 3, 3 to 6 and
     * 4 to 2, the same tags handleBillerAction sends to add-beneficiary screens. For example, a
     * billerType equal, ignoring case, to the third type code opens the manage-beneficiary details
     * with billerTags[3].
     */
    public void openBillerFlow(Activity activity) {
        try {
            if (((String) this.billerType).equalsIgnoreCase(((String[]) this.typeList)[0])) {
                ActivityNavigator.startBillPayManageBenDetails(
                        (String) this.billerId, (String) this.billerName,
                        StringTables2.billerTags[0], activity);
            } else if (((String) this.billerType).equalsIgnoreCase(((String[]) this.typeList)[1])) {
                ActivityNavigator.startBillPayManageBenDetails(
                        (String) this.billerId, (String) this.billerName,
                        StringTables2.billerTags[1], activity);
            } else if (((String) this.billerType).equalsIgnoreCase(((String[]) this.typeList)[2])) {
                ActivityNavigator.startBillPayManageBenDetails(
                        (String) this.billerId, (String) this.billerName,
                        StringTables2.billerTags[3], activity);
            } else if (((String) this.billerType).equalsIgnoreCase(((String[]) this.typeList)[3])) {
                ActivityNavigator.startBillPayManageBenDetails(
                        (String) this.billerId, (String) this.billerName,
                        StringTables2.billerTags[6], activity);
            } else if (((String) this.billerType).equalsIgnoreCase(((String[]) this.typeList)[4])) {
                ActivityNavigator.startBillPayManageBenDetails(
                        (String) this.billerId, (String) this.billerName,
                        StringTables2.billerTags[2], activity);
            } else {
                DialogUtils.showComingSoon(activity);
            }
        } catch (Exception unused) {
            String[] arr = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * Copies the twelve fields into a new builder as four corner treatments, four corner sizes and
     * four edges. It expects the mode-1 field types and catches nothing, so other contents throw
     * ClassCastException to the caller.
     */
    public ShapeAppearanceBuilder buildSnapshot() {
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
        builder.topLeftCorner = (CurveHandler) typeList;
        builder.topRightCorner = (CurveHandler) billerType;
        builder.bottomLeftCorner = (CurveHandler) billerName;
        builder.bottomRightCorner = (CurveHandler) billerId;
        builder.topLeftCornerSize = (DataItem) action;
        builder.topRightCornerSize = (DataItem) value;
        builder.bottomLeftCornerSize = (DataItem) category;
        builder.bottomRightCornerSize = (DataItem) billerData;
        builder.topEdge = (InstanceFactory) request;
        builder.rightEdge = (InstanceFactory) billerParams;
        builder.bottomEdge = (InstanceFactory) billerStore;
        builder.leftEdge = (InstanceFactory) response;
        return builder;
    }

    /**
     * Leaves every field null, so lookupBiller's store cast yields null and its fetchSync call
     * throws before any request is sent.
     */
    public BillerPaymentHandler() {}
}
