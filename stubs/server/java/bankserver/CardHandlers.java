package bankserver;

import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.StringDecoder;
import app.core.StringTables;
import app.core.StringTables2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part P7's requests: the card list, card activation, blocking and unblocking a card (two steps: the
 * bank names what will happen, then does it), setting and changing the card PIN, and the card limit
 * change (two steps: the new limit, then the card PIN), and opening an additional account (two steps:
 * the bank names the account it will open from the chosen one, then opens it with the TPIN). Card state lives in the "cards" section of the
 * bank's data: state ACTIVE, BLOCKED or INACTIVE, the PIN, the limits.
 */
public final class CardHandlers {

    private CardHandlers() {
    }

    public static void register(BankServer server) {
        server.on(StringTables.encodedTable121[0], CardHandlers::cardsOrActivation);
        server.on(StringTables.encodedTable171[0], CardHandlers::blockStep);
        server.on(StringTables.encodedTable171[1], CardHandlers::blockConfirm);
        server.on(ActionNames.encodedTable122[0], CardHandlers::setPin);
        server.on(ActionNames.encodedTable127[1], CardHandlers::changePin);
        server.on(ActionNames.cardLimitActions[0], CardHandlers::limitStep);
        server.on(ActionNames.cardLimitActions[1], CardHandlers::limitConfirm);
        server.on(StringTables.encodedTable176[2], CardHandlers::additionalAccountStep);
        server.on(StringTables.encodedTable176[3], CardHandlers::additionalAccountConfirm);
    }

    static List<JsonObject> cardsOf(Call call, JsonObject customer) {
        return call.bank.where("cards", "customer", Bank.text(customer, "id"));
    }

    /** The customer's card with the number under the request's key, or null after a failure answer. */
    static JsonObject card(Call call, JsonObject customer, String key) {
        String number = call.field(key);
        for (JsonObject card : cardsOf(call, customer)) {
            if (Bank.text(card, "number").equals(number)) {
                return card;
            }
        }
        call.failure(number.isEmpty() ? "Please select a card." : "Card " + number + " was not found.");
        return null;
    }

    /** A card as the card screens read it. */
    static JsonObject record(JsonObject card, JsonObject customer) {
        String[] keys = ResourceKeys.cardFieldKeys;
        String number = Bank.text(card, "number");
        JsonObject record = new JsonObject();
        record.put(keys[0], number);
        record.put(keys[1], number);
        record.put(keys[2], Bank.text(card, "state"));
        record.put(keys[3], Bank.text(card, "expiry"));
        record.put(keys[6], "CREDIT".equals(Bank.text(card, "type")) ? ResourceKeys.cardTypeKeys[1] : ResourceKeys.cardTypeKeys[2]);
        record.put(keys[7], Bank.text(customer, "name"));
        record.put(keys[11], Bank.text(card, "state"));
        record.put(ResourceKeys.cardKeys[3], Bank.text(card, "state"));
        return record;
    }

    /**
     * encodedTable121[0] serves two screens: with a card number (CardActivation) it activates an
     * inactive card whose expiry matches; without one (CardServiceMenus) it lists the cards.
     */
    public static void cardsOrActivation(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            if (call.field(StringTables2.decodedTable41[19]).isEmpty()) {
                List<JsonObject> records = new ArrayList<>();
                for (JsonObject card : cardsOf(call, customer)) {
                    records.add(record(card, customer));
                }
                call.success(records.isEmpty() ? "You have no cards." : "Your cards.");
                call.put(ResourceKeys.cardListKey, call.list(records));
                return;
            }
            JsonObject card = card(call, customer, StringTables2.decodedTable41[19]);
            if (card == null) {
                return;
            }
            if (!"INACTIVE".equals(Bank.text(card, "state"))) {
                call.failure("Card " + Bank.text(card, "number") + " is already activated.");
                return;
            }
            String expiry = call.field(StringTables2.decodedTable42[36]);
            if (!expiry.equals(Bank.text(card, "expiry"))) {
                call.failure("The expiry date does not match the card.");
                return;
            }
            card.put("state", "ACTIVE");
            call.success("Card " + Bank.text(card, "number") + " is active. Please set its PIN.");
            call.put(StringTables2.decodedTable42[1], Bank.text(card, "number"));
        }
    }

    /**
     * First step of blocking (reasonCodes[0]) or unblocking (reasonCodes[1]) a card: the bank checks
     * that the card is in the other state, keeps the pending action, and names it for confirmation.
     */
    public static void blockStep(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            JsonObject card = card(call, customer, ResourceKeys.dataKeysA[0]);
            if (card == null) {
                return;
            }
            String reason = call.field(StringTables2.decodedTable42[15]);
            boolean block = reason.equals(ResourceKeys.reasonCodes[0]);
            if (!block && !reason.equals(ResourceKeys.reasonCodes[1])) {
                call.failure("Please choose to block or unblock the card.");
                return;
            }
            String state = Bank.text(card, "state");
            if (block ? "BLOCKED".equals(state) : !"BLOCKED".equals(state)) {
                call.failure("Card " + Bank.text(card, "number") + (block ? " is already blocked." : " is not blocked."));
                return;
            }
            JsonObject pending = new JsonObject();
            pending.put("card", Bank.text(card, "number"));
            pending.put("state", block ? "BLOCKED" : "ACTIVE");
            customer.put("pendingCardAction", pending);
            String what = (block ? "Block card " : "Unblock card ") + Bank.text(card, "number");
            call.success(what + "?");
            call.put(ResourceKeys.nameKeyA, Bank.text(card, "number"));
            call.put(ResourceKeys.nameKeyB, what);
            call.put(StringDecoder.decode(-204577666932417L), what);
            call.put(StringDecoder.decode(-204637796474561L), Bank.text(card, "number"));
            call.put(ResourceKeys.responseKeys[1], Bank.text(card, "number"));
        }
    }

    /** Second step: the pending block or unblock of the session's customer is carried out. */
    public static void blockConfirm(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            Object pending = customer.remove("pendingCardAction");
            if (!(pending instanceof Map)) {
                call.failure("There is no card request to confirm.");
                return;
            }
            String number = Bank.text((Map) pending, "card");
            String state = Bank.text((Map) pending, "state");
            JsonObject card = call.bank.first("cards", "number", number);
            card.put("state", state);
            call.success("Card " + number + ("BLOCKED".equals(state) ? " has been blocked." : " has been unblocked."));
        }
    }

    static boolean validPin(String pin) {
        return pin.matches("[0-9]{4}") || pin.matches("[0-9a-f]{64}");
    }

    /** Sets the PIN of an active card (after activation): four digits. */
    public static void setPin(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        String pin = call.field(AccountStrings.decodedTable16[4]);
        synchronized (call.bank) {
            JsonObject card = card(call, customer, AccountStrings.decodedTable42[1]);
            if (card == null) {
                return;
            }
            if (!validPin(pin)) {
                call.failure("The card PIN must be four digits.");
                return;
            }
            card.put("pin", pin);
            call.success("The PIN of card " + Bank.text(card, "number") + " has been set.");
        }
    }

    /** Changes the PIN of the customer's card whose PIN is the current one given. */
    public static void changePin(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        String oldPin = call.field(AccountStrings.decodedTable51[9]);
        String newPin = call.field(AccountStrings.decodedTable51[10]);
        String confirm = call.field(AccountStrings.decodedTable51[11]);
        synchronized (call.bank) {
            if (!newPin.equals(confirm)) {
                call.failure("The new PINs do not match.");
                return;
            }
            if (!validPin(newPin)) {
                call.failure("The card PIN must be four digits.");
                return;
            }
            for (JsonObject card : cardsOf(call, customer)) {
                if (LoginHandlers.matches(oldPin, Bank.text(card, "pin"))) {
                    card.put("pin", newPin);
                    call.success("The PIN of card " + Bank.text(card, "number") + " has been changed.");
                    return;
                }
            }
            call.failure("Wrong card PIN.");
        }
    }

    /** First step of a limit change: the new daily limit, not above the card's maximum; kept pending. */
    public static void limitStep(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            JsonObject card = card(call, customer, AccountStrings.cardParamKeys[3]);
            if (card == null) {
                return;
            }
            double amount;
            try {
                amount = Double.parseDouble(call.field(AccountStrings.requestParamKeys[64]).replace(",", ""));
            } catch (NumberFormatException notANumber) {
                call.failure("Please enter the new limit.");
                return;
            }
            double max = Bank.amount(card, "maxLimit");
            if (amount <= 0 || (max > 0 && amount > max)) {
                call.failure("The limit must be between 1 and " + (long) max + ".");
                return;
            }
            JsonObject pending = new JsonObject();
            pending.put("card", Bank.text(card, "number"));
            pending.put("dailyLimit", (long) amount);
            customer.put("pendingCardLimit", pending);
            call.success("Set the daily limit of card " + Bank.text(card, "number") + " to " + (long) amount + "?");
            call.put(app.core.Constants.pinConfirmKeys[0], Bank.text(card, "number"));
            call.put(app.core.Constants.pinConfirmKeys[1], String.valueOf((long) amount));
        }
    }

    /** Second step: with the card's PIN the pending limit is set; a wrong PIN is refused. */
    public static void limitConfirm(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            Object pending = customer.get("pendingCardLimit");
            if (!(pending instanceof Map)) {
                call.failure("There is no limit change to confirm.");
                return;
            }
            JsonObject card = call.bank.first("cards", "number", Bank.text((Map) pending, "card"));
            if (!LoginHandlers.matches(call.field(AccountStrings.decodedTable16[1]), Bank.text(card, "pin"))) {
                call.failure("Wrong card PIN.");
                return;
            }
            customer.remove("pendingCardLimit");
            card.put("dailyLimit", ((Map) pending).get("dailyLimit"));
            call.success("The daily limit of card " + Bank.text(card, "number") + " is now " + Bank.text((Map) pending, "dailyLimit") + ".");
        }
    }

    /**
     * First step of an additional account: the customer's account it is opened beside (its number
     * under decodedTable40[1]); the new account takes that account's currency. Kept pending.
     */
    public static void additionalAccountStep(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            JsonObject source = AccountHandlers.account(call, customer, AccountStrings.decodedTable40[1]);
            if (source == null) {
                return;
            }
            String type = call.field(ResourceKeys.accountExtraKeys[4]);
            JsonObject pending = new JsonObject();
            pending.put("type", type.isEmpty() ? "SAVINGS" : type);
            pending.put("currency", Bank.text(source, "currency"));
            customer.put("pendingAccount", pending);
            String what = "Open a " + Bank.text(pending, "type") + " account in " + Bank.text(source, "currency") + "?";
            call.success(what);
            call.put(ResourceKeys.pinDialogFirstKey, "Additional account");
            call.put(ResourceKeys.pinDialogSecondKey, what + " Enter your PIN to confirm.");
        }
    }

    /** Second step: with the customer's TPIN the pending account is opened, with no money in it. */
    public static void additionalAccountConfirm(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            Object pending = customer.get("pendingAccount");
            if (!(pending instanceof Map)) {
                call.failure("There is no account request to confirm.");
                return;
            }
            if (!AccountHandlers.tpin(call, customer, AccountStrings.decodedTable16[1])) {
                return;
            }
            customer.remove("pendingAccount");
            String number;
            do {
                number = "0100" + (100000000 + call.bank.random.nextInt(900000000));
            } while (call.bank.first("accounts", "number", number) != null);
            JsonObject account = new JsonObject();
            account.put("number", number);
            account.put("customer", Bank.text(customer, "id"));
            account.put("alias", "Additional account");
            account.put("type", Bank.text((Map) pending, "type"));
            account.put("currency", Bank.text((Map) pending, "currency"));
            account.put("iban", "KE12BANK" + number);
            account.put("balance", 0.0);
            account.put("blocked", 0);
            account.put("transactions", new app.core.BracketedList());
            call.bank.list("accounts").add(account);
            call.success("Your new account " + number + " is open.");
        }
    }
}
