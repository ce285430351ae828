/*
 * Reads a payment-result JSON string from the success screen's extras and keeps the extracted
 * fields in static state for other code to read. bindPaymentResult parses the string into
 * responseMap and takes the merchant name, status and reference from it. It then parses the first
 * element of a nested array into detailMap to get the transaction id. Currency starts from a
 * preset and switches to a string resource when one detail field is empty, and a click listener is
 * then attached to the given button. Because the fields are static, each call overwrites the
 * values left by the previous call.
 */
package app.core;

import android.widget.Button;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.bpay.bpayresult.GovPaySuccess;

import java.util.ArrayList;

public abstract class PaymentResultBinder {

    public static final JsonObject EMPTY = new JsonObject();
    /**
     * Starts as an empty JsonObject from the static block and is replaced on each parse.
     */
    public static JsonObject responseMap;
    public static JsonObject detailMap;
    public static String merchantName;

    public static String currency;
    public static String status;

    public static String reference;
    public static String transactionId;

    // Decodes the stored strings once when the class is loaded
    static {
        new JsonObject();
        new JsonObject();
        responseMap = new JsonObject();
        new JsonObject();
        new AccountList();
        new AccountList();
        detailMap = new JsonObject();
        new JsonObject();
        new AccountList();
        new JsonObject();
        StringDecoder.decode(-28827605180097L);
        StringDecoder.decode(-28831900147393L);
        StringDecoder.decode(-28836195114689L);
        StringDecoder.decode(-28840490081985L);
        StringDecoder.decode(-28844785049281L);
        transactionId = StringDecoder.decode(-28849080016577L);
        StringDecoder.decode(-28853374983873L);
        reference = StringDecoder.decode(-28857669951169L);
        merchantName = StringDecoder.decode(-28861964918465L);
        StringDecoder.decode(-28866259885761L);
        StringDecoder.decode(-28870554853057L);
        status = StringDecoder.decode(-28874849820353L);
        StringDecoder.decode(-28879144787649L);
        currency = StringDecoder.decode(-28883439754945L);
        StringDecoder.decode(-28887734722241L);
        StringDecoder.decode(-28892029689537L);
        StringDecoder.decode(-28896324656833L);
        StringDecoder.decode(-28900619624129L);
        StringDecoder.decode(-28904914591425L);
        StringDecoder.decode(-28909209558721L);
        StringDecoder.decode(-28913504526017L);
        StringDecoder.decode(-28917799493313L);
        StringDecoder.decode(-28922094460609L);
        StringDecoder.decode(-28926389427905L);
        StringDecoder.decode(-28930684395201L);
        StringDecoder.decode(-28934979362497L);
        StringDecoder.decode(-28939274329793L);
        StringDecoder.decode(-28943569297089L);
        StringDecoder.decode(-28947864264385L);
        new ArrayList<>();
    }

    public static void bindPaymentResult(Button paymentIndicator, GovPaySuccess data) {


        try {
            String jsonData = FontLoader.getExtraString(data, ResourceKeys.extraKey);
            jsonData = StringUtils.nullToEmpty(jsonData);
            responseMap = StringUtils.parseRecord(jsonData);
            merchantName = StringUtils.toTrimmedString(responseMap.get(ResourceKeys.fieldKeys[9]));
            // Currency comes from the preset values, or the resource default below, and is never read from the response.
            currency = ResourceKeys.presetValues[1];
            status = StringUtils.toTrimmedString(responseMap.get(ResourceKeys.fieldKeys[16]));
            reference = StringUtils.toTrimmedString(responseMap.get(ResourceKeys.fieldKeys[25]));
            // Reads field 19 as text, parses it as an array and parses element 0 of that array as
            // a record. Any exception here skips every later step, so transactionId, the currency
            // override and the click listener stay unset, while the fields assigned above keep
            // their new values.
            detailMap = StringUtils.parseRecord(StringUtils.parseObject(StringUtils.toTrimmedString(responseMap.get(ResourceKeys.fieldKeys[19])).toString()).get(0).toString());
            transactionId = StringUtils.toTrimmedString(detailMap.get(ResourceKeys.fieldKeys[21]));

            // Checks the detail field at index 20 after trimming; when it has text, the preset
            // currency assigned earlier stays in place.
            if (StringUtils.toTrimmedString(detailMap.get(ResourceKeys.fieldKeys[20])).isEmpty()) {
                currency = data.getResources().getString(R.string.currValue);
            }

            // Attached only after every field parses, so a failed parse leaves the button without
            // this handler.
            paymentIndicator.setOnClickListener(new GovPaySuccessClickListener(data));

            return;
        } catch (Exception e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            try {
                String token = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }


    }


}
