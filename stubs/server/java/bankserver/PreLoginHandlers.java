package bankserver;

import app.core.ActionNames;
import app.core.BracketedList;
import app.core.Constants;
import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringTables;
import app.core.StringTables2;

import java.util.Map;

/**
 * Part of the stand-in for the bank's server (see BankServer).
 * The bank's answers to the pre-login services that need no session: the forex rates
 * (PreLoginNavigator -> PreLoginForexRatesDetails), one row per currency under the app's record
 * keys, handed on as one list under Constants.titleText; the identity check's document photos;
 * forgot MPIN up to the new MPIN's form (the customer's security questions, their answers, the code sent);
 * the countries of the mobile-number prefix picker; Contact us (the bank's contact channels).
 * Self-registration is not answered: both forms (SelfRegisterMain, WalletSelfRegister) first match a
 * field (the e-mail; the wallet form's session key) against a hidden pattern (FormValidator.checkRegex)
 * and stop.
 */
public final class PreLoginHandlers {

    private PreLoginHandlers() {
    }

    public static void register(BankServer server) {
        server.on(ActionNames.forexRatesCodes[0], PreLoginHandlers::forexRates);
        server.on(ActionNames.contactUsCodes[0], PreLoginHandlers::contactUs);
        server.on(StringTables.encodedTable011[0], PreLoginHandlers::forgotMpin);
        server.on(StringTables.encodedTable011[1], PreLoginHandlers::forgotMpinAnswers);
        server.on(StringTables.encodedTable011[5], PreLoginHandlers::forgotMpinCode);
        // the prefix picker's fetch (CountryCodePicker2.setupViews): its three forms pass none of them
        // mobileNoPrefixKeys[0], so each sends requestIds[1]
        server.on(StringTables.requestIds[1], PreLoginHandlers::countries);
    }

    /**
     * A document photo of the identity check (IDVerificationPreview: the form's value0..value3 are
     * the check's token, the file name, the document type and the file type; file0 the photo). The
     * bank keeps it with the check; the first document of a check asks for the face liveness step,
     * a later one, while the check has no signature (the type CusSignature uploads), asks for the
     * signature; the signature leads to the face check. Answered as the reply's JSON text.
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
            boolean signed = false;
            for (JsonObject held : bank.where("kycDocuments", "token", token)) {
                signed |= StringTables2.decodedTable32[3].equals(held.get("type"));
            }
            boolean sign = !first && !signed;
            call.success(sign ? "Your documents have been received. Please sign to finish." : "Your document has been received. Next, a face check.");
            call.put(ResponseParser.SESSION_KEY, sign ? ResponseCodes.almostDone : ResponseCodes.livenessRequired);
        }
        return call.reply.toString();
    }

    /**
     * Forgot MPIN (ForgotPwdMainForm): the number's customer gets two security questions, the one chosen
     * from each of the first two lists (SettingsHandlers.chosenQuestion), each as a record under its own reply key (the
     * question screen's first and second question); the number comes back under the keys the question screen sends it with.
     */
    public static void forgotMpin(Call call) {
        String mobile = call.field(StringTables2.decodedTable40[4]);
        synchronized (call.bank) {
            JsonObject customer = call.bank.customerByMobile(mobile);
            if (customer == null) {
                call.failure("The mobile number is not registered for mobile banking.");
                return;
            }
            call.success("Answer your security questions to reset your MPIN.");
            call.put(StringTables2.decodedTable40[4], mobile);
            call.put(StringTables2.decodedTable44[7], mobile);
            for (int slot = 1; slot <= 2; slot++) {
                JsonObject question = SettingsHandlers.chosenQuestion(call.bank, customer, "q" + slot);
                JsonObject item = new JsonObject();
                item.put(ResourceKeys.dataKeys[1], Bank.text(question, "id"));
                item.put(ResourceKeys.dataKeys[7], Bank.text(question, "text"));
                call.put(StringTables2.decodedTable54[slot], item.toString());
            }
        }
    }

    /** The answers to forgot MPIN's questions, by question id: when both are the customer's, a code goes to the phone. */
    public static void forgotMpinAnswers(Call call) {
        answersThenCode(call, StringTables2.decodedTable40[4]);
    }

    /** A customer's answers, by question id, under the mobile number in the given field: when both are the customer's, a code goes to the phone. */
    static void answersThenCode(Call call, String mobileField) {
        Object sent = call.request.get(StringTables2.decodedTable55[0]);
        synchronized (call.bank) {
            JsonObject customer = call.bank.customerByMobile(call.field(mobileField));
            Map answers = customer == null ? null : (Map) customer.get("securityAnswers");
            if (!SettingsHandlers.answersMatch(call.bank, sent, answers)) {
                call.failure("The answers do not match our records.");
                return;
            }
            customer.put("otp", String.format("%06d", call.bank.random.nextInt(1000000)));
        }
        call.success("Enter the code sent to your phone.");
        call.put(ResourceKeys.keyOne, "Verify");
        call.put(ResourceKeys.keyTwo, "Enter the code sent to your phone.");
    }

    /** The code sent after the answers: when it is the one sent, the reply carries the token that lets the customer set a new MPIN. */
    public static void forgotMpinCode(Call call) {
        String token = call.bank.token(16);
        synchronized (call.bank) {
            JsonObject customer = call.bank.customerByMobile(call.field(StringTables2.decodedTable40[4]));
            if (customer == null || !customer.containsKey("otp") || !call.field(StringTables2.decodedTable16[1]).equals(Bank.text(customer, "otp"))) {
                call.failure("The code is wrong.");
                return;
            }
            customer.remove("otp");
            customer.put("resetToken", token);
        }
        call.success("Set your new MPIN.");
        call.put(ResourceKeys.keyThree, token);
    }

    /**
     * The countries whose mobile numbers the bank serves (the data file's "countries": dialling code, name), one row
     * each under the keys CountryCodePicker2.showCountryList reads (countryFilterKeys[2] the code, [1] the name),
     * answered under ResourceKeys.settingKey, where CountryCodePicker2.accept takes and stores the list.
     */
    public static void countries(Call call) {
        BracketedList rows = call.bank.codeNameRows("countries", ResourceKeys.countryFilterKeys[2], ResourceKeys.countryFilterKeys[1]);
        call.success(rows.size() + " countries.");
        call.put(ResourceKeys.settingKey, rows);
    }

    /**
     * Contact us (PreLoginNavigator -> ContactUsActivity): the bank's contact channels, one row per kind, its code
     * under categoryKeys[0], its name under [1] and its numbers or addresses under [3] (AccountDataHelper.buildCategories).
     */
    public static void contactUs(Call call) {
        BracketedList rows = new BracketedList();
        synchronized (call.bank) {
            for (Object item : call.bank.list("contacts")) {
                Map contact = (Map) item;
                JsonObject row = new JsonObject();
                row.put(ResourceKeys.categoryKeys[0], Bank.text(contact, "code"));
                row.put(ResourceKeys.categoryKeys[1], Bank.text(contact, "name"));
                row.put(ResourceKeys.categoryKeys[3], call.list((Iterable<?>) contact.get("details")).toString());
                rows.add(row);
            }
        }
        call.success("Contact us.");
        call.put(StringDecoder.decode(-5591832108737L), rows);
    }

    public static void forexRates(Call call) {
        BracketedList rows = rateRows(call);
        call.success("Today's forex rates.");
        if (!rows.isEmpty()) {
            call.put(Constants.titleText, rows.toString());
        }
    }

    /** The bank's forex rates, one row per currency (the currency under recordKeys[2], buy and sell under [7]). */
    static BracketedList rateRows(Call call) {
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
        return rows;
    }
}
