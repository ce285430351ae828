package bankserver;

import app.core.ActionNames;
import app.core.BracketedList;
import app.core.Constants;
import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.ResponseCodes;
import app.core.ResponseParser;

import java.util.Map;

/**
 * Part of the stand-in for the bank's server (see BankServer).
 * The bank's answers to the pre-login services (part P1) that need no session: the forex rates
 * (PreLoginNavigator -> PreLoginForexRatesDetails), one row per currency under the app's record
 * keys, handed on as one list under Constants.titleText; the identity check's document photos.
 * Self-registration is not answered: both forms (SelfRegisterMain, WalletSelfRegister) first match a
 * field (the e-mail; the wallet form's session key) against a hidden pattern (FormValidator.checkRegex)
 * and stop.
 */
public final class PreLoginHandlers {

    private PreLoginHandlers() {
    }

    public static void register(BankServer server) {
        server.on(ActionNames.forexRatesCodes[0], PreLoginHandlers::forexRates);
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
