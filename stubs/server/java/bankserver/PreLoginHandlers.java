package bankserver;

import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.BracketedList;
import app.core.Constants;
import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.StringKeys;

import java.util.Map;

/**
 * The bank's answers to the pre-login services (part P1) that need no session: the forex rates
 * (PreLoginNavigator -> PreLoginForexRatesDetails), one row per currency under the app's record
 * keys, handed on as one list under Constants.titleText; self-registration with a bank account
 * (SelfRegisterMain: the form, then the one-time code typed in PinDialogFragment).
 */
public final class PreLoginHandlers {

    private PreLoginHandlers() {
    }

    public static void register(BankServer server) {
        server.on(ActionNames.forexRatesCodes[0], PreLoginHandlers::forexRates);
        server.on(ActionNames.encodedTable009[4], PreLoginHandlers::registerAccount);
        server.on(ActionNames.encodedTable009[6], PreLoginHandlers::confirmRegistration);
    }

    /**
     * The registration form: the account must be the customer's whose mobile number is sent; a
     * customer who already has an MPIN is told so; else a one-time code goes to the phone and the
     * PIN sheet's texts come back.
     */
    public static void registerAccount(Call call) {
        String mobile = call.field(AccountStrings.decodedTable26[4]);
        synchronized (call.bank) {
            JsonObject account = call.bank.first("accounts", "number", call.field(AccountStrings.decodedTable26[0]));
            JsonObject customer = account == null ? null : call.bank.first("customers", "id", Bank.text(account, "customer"));
            if (customer == null || !Bank.text(customer, "mobile").equals(mobile)) {
                call.failure("The account number and the mobile number do not match our records.");
                return;
            }
            if (!Bank.text(customer, "mpin").isEmpty()) {
                call.success("You are already registered for mobile banking. Please log in.");
                call.put(ResponseParser.CODE_KEY, StringKeys.stringKey8);
                return;
            }
            customer.put("email", call.field(AccountStrings.paramKeys[12]));
            customer.put("otp", String.format("%06d", call.bank.random.nextInt(1000000)));
        }
        call.success("Enter the code sent to your phone.");
        call.put(Constants.firstPinKey, "Verify your phone");
        call.put(Constants.secondPinKey, "Enter the code sent to");
        call.put(Constants.thirdPinKey, "60");
        call.put(Constants.fourthPinKey, "*****" + mobile.substring(Math.max(0, mobile.length() - 4)));
        call.put(Constants.fifthPinKey, "Self registration");
    }

    /**
     * The code typed for the registration: when it is the one sent, the customer gets a first MPIN
     * (sent by SMS), which the first login asks to change.
     */
    public static void confirmRegistration(Call call) {
        synchronized (call.bank) {
            JsonObject customer = call.bank.customerByMobile(call.field(AccountStrings.decodedTable26[4]));
            String code = customer == null ? "" : Bank.text(customer, "otp");
            if (code.isEmpty() || !code.equals(call.field(AccountStrings.decodedTable01[0]))) {
                call.failure("The code is wrong.");
                return;
            }
            customer.remove("otp");
            customer.put("mpin", String.format("%04d", call.bank.random.nextInt(10000)));
            ((JsonObject) customer.get("setup")).put("changeMpin", Boolean.TRUE);
        }
        call.success("You are registered for mobile banking. Your first MPIN has been sent to your phone by SMS.");
    }

    /**
     * A document photo of the identity check (IDVerificationPreview: the form's value0..value3 are
     * the check's token, the file name, the document type and the file type; file0 the photo). The
     * bank keeps it with the check; the first document of a check asks for the face liveness step,
     * a later one leaves the check almost done. Answered as the reply's JSON text.
     */
    public static String upload(Bank bank, String contentType, String body) {
        Call call = new Call(bank, new JsonObject());
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        Map<String, String> parts = new java.util.HashMap<>();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"(\\w+)\"[^\\r]*\\r\\n(?:[^\\r]+\\r\\n)*\\r\\n").matcher(part);
            if (m.find()) {
                parts.put(m.group(1), part.substring(m.end()).replaceFirst("\\r\\n$", ""));
            }
        }
        String token = parts.getOrDefault("value0", "");
        if (token.isEmpty() || parts.getOrDefault("file0", "").isEmpty()) {
            call.failure("The photo could not be read. Please take it again.");
            return call.reply.toString();
        }
        synchronized (bank) {
            boolean first = bank.where("kycDocuments", "token", token).isEmpty();
            JsonObject document = new JsonObject();
            document.put("token", token);
            document.put("file", parts.getOrDefault("value1", ""));
            document.put("type", parts.getOrDefault("value2", ""));
            document.put("size", (long) parts.get("file0").length());
            bank.list("kycDocuments").add(document);
            call.success(first ? "Your document has been received. Next, a face check." : "Your documents have been received.");
            call.put(ResponseParser.SESSION_KEY, first ? ResponseCodes.livenessRequired : ResponseCodes.almostDone);
        }
        return call.reply.toString();
    }

    public static void forexRates(Call call) {
        BracketedList rows = new BracketedList();
        synchronized (call.bank) {
            for (Object item : call.bank.list("forexRates")) {
                Map rate = (Map) item;
                JsonObject row = new JsonObject();
                row.put(ResourceKeys.recordKeys[2], Bank.text(rate, "currency"));
                row.put(ResourceKeys.recordKeys[7], String.format("Buy %.2f / Sell %.2f",
                        Bank.amount(rate, "buy"), Bank.amount(rate, "sell")));
                rows.add(row);
            }
        }
        call.success("Today's forex rates.");
        if (!rows.isEmpty()) {
            call.put(Constants.titleText, rows.toString());
        }
    }
}
