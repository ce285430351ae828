package bankserver;

import app.core.ActionNames;
import app.core.BracketedList;
import app.core.Constants;
import app.core.JsonObject;
import app.core.ResourceKeys;

import java.util.Map;

/**
 * The bank's answers to the pre-login services (part P1) that need no session: the forex rates
 * (PreLoginNavigator -> PreLoginForexRatesDetails), one row per currency under the app's record
 * keys, handed on as one list under Constants.titleText.
 */
public final class PreLoginHandlers {

    private PreLoginHandlers() {
    }

    public static void register(BankServer server) {
        server.on(ActionNames.forexRatesCodes[0], PreLoginHandlers::forexRates);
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
        if (rows.isEmpty()) {
            call.failure("No forex rates are available now.");
            return;
        }
        call.success("Today's forex rates.");
        call.put(Constants.titleText, rows.toString());
    }
}
