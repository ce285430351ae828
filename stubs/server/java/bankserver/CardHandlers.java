package bankserver;

import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.AppConstants;
import app.core.BracketedList;
import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringTables;
import app.core.StringTables2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the bank's server (see BankServer).
 * The card and discover screens' requests: the card list, card activation, the card mini statement, a credit card
 * payment (details, then the account and amount, then the TPIN), the Visa card menu's management services and
 * Visa Direct currencies, blocking and unblocking a
 * card (two steps: the bank names what will happen, then does it with the TPIN), a debit card application
 * (two steps alike), setting and changing the card PIN, the discover menu's offers, and opening an additional account (two steps:
 * the bank names the account it will open from the chosen one, then opens it with the TPIN). Card state lives in the "cards" section of the
 * bank's data: state ACTIVE, BLOCKED or INACTIVE, the PIN, the limits. The card statement's periods and
 * the card limit change are not answered: their screens stop first on two hidden names for one thing
 * (MyCardFullStatement.java:166, the limits list's filterActiveCards).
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
        server.on(ActionNames.encodedTable170[0], CardHandlers::miniStatement);
        server.on(StringTables.encodedTable173[0], CardHandlers::repaymentDetails);
        server.on(StringTables.encodedTable173[1], CardHandlers::repaymentStep);
        server.on(StringTables.encodedTable173[2], CardHandlers::repaymentConfirm);
        server.on(ActionNames.encodedTable175[0], CardHandlers::debitCardStep);
        server.on(ActionNames.encodedTable175[1], CardHandlers::debitCardConfirm);
        server.on(StringTables.encodedTable176[2], CardHandlers::additionalAccountStep);
        server.on(StringTables.encodedTable176[3], CardHandlers::additionalAccountConfirm);
        server.on(StringTables.encodedTable067[3], CardHandlers::visaCardServices);
        server.on(ActionNames.encodedTable176[0], CardHandlers::offers);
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

    /**
     * A card as the card screens read it. Each screen compares the state with its own code for it:
     * the card list filters (recordKeys[3]), the block list rows (cardListKeys[3]) and the block
     * form (dataKeysA[2]) each get the code that their screen names; another state goes plain.
     */
    public static JsonObject record(Bank bank, JsonObject card, JsonObject customer) {
        String[] keys = ResourceKeys.cardFieldKeys;
        String number = Bank.text(card, "number");
        String state = Bank.text(card, "state");
        boolean active = "ACTIVE".equals(state);
        String type = "CREDIT".equals(Bank.text(card, "type")) ? "Credit card" : "Debit card";
        JsonObject record = new JsonObject();
        record.put(ResourceKeys.recordKeys[3], StringDecoder.decode(active ? -204852544839361L
                : "BLOCKED".equals(state) ? -204861134773953L : -204843954904769L));
        record.put(ResourceKeys.cardListKeys[3], active ? StringDecoder.decode(-9431532871361L) : state);
        record.put(StringDecoder.decode(-9113705291457L), type);
        record.put(StringDecoder.decode(-9208194571969L), number);
        record.put(StringDecoder.decode(-9324158688961L), state);
        // the card statement list's rows (CardListAdapter kind 0): type, number, state
        record.put(StringDecoder.decode(-9822374895297L), type);
        record.put(StringDecoder.decode(-9916864175809L), number);
        record.put(StringDecoder.decode(-10067188031169L), state);
        record.put(ResourceKeys.dataKeysA[0], number);
        record.put(ResourceKeys.dataKeysA[1], type);
        record.put(ResourceKeys.dataKeysA[2], active ? StringDecoder.decode(-204448817913537L) : state);
        record.put(ResourceKeys.dataKeysA[11], state);
        // the values the mini statement row hands on (sent back as requestKeys[0..2]): number, account, type
        record.put(StringDecoder.decode(-9483072478913L), number);
        record.put(StringDecoder.decode(-9526022151873L), Bank.text(card, "account"));
        record.put(StringDecoder.decode(-9564676857537L), Bank.text(card, "type"));
        // and those the full statement row hands on
        record.put(StringDecoder.decode(-9611921497793L), number);
        record.put(StringDecoder.decode(-9654871170753L), Bank.text(card, "account"));
        record.put(StringDecoder.decode(-9693525876417L), Bank.text(card, "type"));
        // the credit card payment row (CardPaymentAdapter): type, name, number, payment id, state, the status its colour reads;
        // and the four values its reply hands on to the payment screen (sent back as requestKeys[0..2])
        record.put(StringDecoder.decode(-12364995534529L), type);
        record.put(StringDecoder.decode(-12416535142081L), Bank.text(customer, "name"));
        record.put(StringDecoder.decode(-12459484815041L), number);
        record.put(StringDecoder.decode(-12532499259073L), number);
        record.put(StringDecoder.decode(-12575448932033L), state);
        record.put(ResourceKeys.rowKeys[3], active ? StringDecoder.decode(-12682823114433L) : state);
        record.put(StringDecoder.decode(-12884686577345L), number);
        record.put(StringDecoder.decode(-12927636250305L), Bank.text(card, "account"));
        record.put(StringDecoder.decode(-12966290955969L), Bank.text(card, "type"));
        record.put(StringDecoder.decode(-13013535596225L), Bank.text(card, "dailyLimit"));
        record.put(ResourceKeys.settingKeys[0], number);
        record.put(ResourceKeys.settingKeys[1], type);
        record.put(ResourceKeys.settingKeys[2], state);
        record.put(ResourceKeys.settingKeys[11], state);
        // the currency the payment screen (MyCardPaymentActivity) shows before its amounts: the card's account's
        record.put(ResourceKeys.settingKeys[9], Bank.text(bank.first("accounts", "number", Bank.text(card, "account")), "currency"));
        record.put(keys[0], number);
        record.put(keys[1], number);
        record.put(keys[2], Bank.text(card, "state"));
        record.put(keys[3], Bank.text(card, "expiry"));
        record.put(keys[6], "CREDIT".equals(Bank.text(card, "type")) ? ResourceKeys.cardTypeKeys[1] : ResourceKeys.cardTypeKeys[2]);
        record.put(keys[7], Bank.text(customer, "name"));
        record.put(keys[11], Bank.text(card, "state"));
        record.put(ResourceKeys.cardKeys[3], Bank.text(card, "state"));
        // the card balance and limits list's rows (CardBalanceAdapter): number, name, status
        record.put(StringDecoder.decode(-8009898696385L), number);
        record.put(StringDecoder.decode(-8112977911489L), type);
        record.put(StringDecoder.decode(-8233236995777L), state);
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
                    records.add(record(call.bank, card, customer));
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

    /** The last five transactions of the account of the card named by requestKeys[0], newest first. */
    public static void miniStatement(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        List<JsonObject> rows = new ArrayList<>();
        String currency;
        synchronized (call.bank) {
            JsonObject card = card(call, customer, ResourceKeys.requestKeys[0]);
            if (card == null) {
                return;
            }
            JsonObject account = call.bank.first("accounts", "number", Bank.text(card, "account"));
            currency = Bank.text(account, "currency");
            for (Object value : AccountHandlers.transactions(account)) {
                JsonObject transaction = (JsonObject) value;
                JsonObject row = new JsonObject();
                row.put(ResourceKeys.TRX_KEYS[0], Bank.text(transaction, "date"));
                row.put(ResourceKeys.TRX_KEYS[1], String.format("%.2f", Bank.amount(transaction, "amount")));
                row.put(ResourceKeys.TRX_KEYS[2], currency);
                row.put(ResourceKeys.TRX_KEYS[3], Bank.text(transaction, "description"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Bank.text(b, ResourceKeys.TRX_KEYS[0]).compareTo(Bank.text(a, ResourceKeys.TRX_KEYS[0])));
        BracketedList items = new BracketedList();
        items.addAll(rows.subList(0, Math.min(5, rows.size())));
        call.success(items.isEmpty() ? "No card transactions yet." : "Card mini statement: " + items.size() + " transactions.");
        call.put(ResourceKeys.listKey, items);
    }

    /** A credit card's payment details (CardPaymentAdapter): the outstanding balance, the card's minimum due (at most the outstanding) and due date. */
    public static void repaymentDetails(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            JsonObject card = card(call, customer, ResourceKeys.requestExtraKeys[5]);
            if (card == null) {
                return;
            }
            if (!"CREDIT".equals(Bank.text(card, "type"))) {
                call.failure("Card " + Bank.text(card, "number") + " is not a credit card.");
                // its one reader, CardPaymentAdapter.accept, shows a refusal only under result code stringKey5
                call.put(ResponseParser.CODE_KEY, app.core.ResponseCodes.stringKey5);
                return;
            }
            double outstanding = Bank.amount(card, "outstanding");
            call.success("Card " + Bank.text(card, "number") + ": " + String.format("%.2f", outstanding) + " outstanding.");
            call.put(StringDecoder.decode(-12734362721985L), String.format("%.2f", outstanding));
            call.put(StringDecoder.decode(-12803082198721L), String.format("%.2f", Math.min(outstanding, Bank.amount(card, "minimumDue"))));
            call.put(StringDecoder.decode(-12850326838977L), Bank.text(card, "dueDate"));
        }
    }

    /** First step of a credit card payment: the account (decodedTable40[1]) and the amount (decodedTable40[35]); kept pending. */
    public static void repaymentStep(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            JsonObject card = card(call, customer, ResourceKeys.settingKeys[0]);
            JsonObject account = card == null ? null : AccountHandlers.account(call, customer, StringTables2.decodedTable40[1]);
            if (account == null) {
                return;
            }
            double amount = TransferHandlers.parseAmount(call.field(StringTables2.decodedTable40[35]));
            if (amount <= 0 || amount > Bank.amount(card, "outstanding")) {
                call.failure("The amount must be between 1 and the outstanding balance.");
                return;
            }
            // the amount is in the card's currency (its account's): the account pays it at the bank's rate
            double debit = BillHandlers.converted(call.bank, amount, Bank.text(call.bank.first("accounts", "number", Bank.text(card, "account")), "currency"), Bank.text(account, "currency"));
            if (debit > Bank.amount(account, "balance") - Bank.amount(account, "blocked")) {
                call.failure("Insufficient funds in account " + Bank.text(account, "number") + ".");
                return;
            }
            JsonObject pending = new JsonObject();
            pending.put("card", Bank.text(card, "number"));
            pending.put("account", Bank.text(account, "number"));
            pending.put("amount", amount);
            pending.put("debit", debit);
            customer.put("pendingCardPayment", pending);
            String money = Bank.text(account, "currency") + " " + String.format("%.2f", debit);
            call.success("Please confirm the card payment.");
            call.put(ResourceKeys.responseKeys[0], "Confirm card payment");
            call.put(ResourceKeys.responseKeys[1], TransferHandlers.section("Card payment", "Card", Bank.text(card, "number"), "Amount", money));
            call.put(ResourceKeys.responseKeys[2], TransferHandlers.debit("From account", Bank.text(account, "number"), money));
            call.put(ResourceKeys.responseKeys[3], String.format("%.2f", debit));
            call.put(ResourceKeys.responseKeys[4], Bank.text(account, "currency"));
            call.put(ResourceKeys.responseKeys[5], "0.00");
            call.put(ResourceKeys.responseKeys[6], Boolean.TRUE);
            call.put(ResourceKeys.responseKeys[7], Boolean.FALSE);
        }
    }

    /** Second step: with the customer's TPIN, and the money still in the account, the account is debited and the card's outstanding balance and minimum due fall. */
    public static void repaymentConfirm(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            Object pending = customer.get("pendingCardPayment");
            if (!(pending instanceof Map)) {
                call.failure("There is no card payment to confirm.");
                // the confirmation screen shows a refusal's text from labels[3] (TransactionDialogs.showHistoryActivityResult)
                call.put(AppConstants.labels[3], call.reply.get(ResponseParser.MESSAGE_KEY));
                return;
            }
            if (!LoginHandlers.matches(TransferHandlers.pin(call), Bank.text(customer, "tpin"))) {
                call.failure("Wrong PIN.");
                call.put(AppConstants.labels[3], call.reply.get(ResponseParser.MESSAGE_KEY));
                return;
            }
            customer.remove("pendingCardPayment");
            double amount = Bank.amount((Map) pending, "amount"), debit = Bank.amount((Map) pending, "debit");
            JsonObject card = call.bank.first("cards", "number", Bank.text((Map) pending, "card"));
            JsonObject account = call.bank.first("accounts", "number", Bank.text((Map) pending, "account"));
            if (debit > Bank.amount(account, "balance") - Bank.amount(account, "blocked")) {
                call.failure("Insufficient funds in account " + Bank.text(account, "number") + ".");
                call.put(AppConstants.labels[3], call.reply.get(ResponseParser.MESSAGE_KEY));
                return;
            }
            String reference = "CP" + call.bank.token(5).toUpperCase();
            account.put("balance", Bank.amount(account, "balance") - debit);
            TransferHandlers.record(account, reference, "Card payment " + Bank.text(card, "number"), -debit);
            card.put("outstanding", Bank.amount(card, "outstanding") - amount);
            card.put("minimumDue", Math.max(0, Bank.amount(card, "minimumDue") - amount));
            call.successResult("Card payment made", Bank.text(card, "number"), "Payment of " + String.format("%.2f", amount) + " to card " + Bank.text(card, "number") + " was successful. Reference " + reference + ".");
            call.put(ResourceKeys.referenceKey, reference);
            // the receipt, where FundsTransferConfirmation's result (TransactionDialogs) reads it
            BracketedList details = new BracketedList();
            details.add(TransferHandlers.row("From", Bank.text(account, "number")));
            details.add(TransferHandlers.row("Card", Bank.text(card, "number")));
            details.add(TransferHandlers.row("Amount", Bank.text(account, "currency") + " " + String.format("%.2f", debit)));
            call.put(AppConstants.labels[2], details);
            call.put(AppConstants.labels[8], reference);
        }
    }

    /**
     * First step of blocking (reasonCodes[0], which MyCardblockForm sends for an active card) or
     * unblocking (reasonCodes[1]) a card: the bank checks that the card is in the other state, keeps
     * the pending action, and names it for confirmation.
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

    /** Second step: with the customer's TPIN the pending block or unblock is carried out. */
    public static void blockConfirm(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            Object pending = customer.get("pendingCardAction");
            if (!(pending instanceof Map)) {
                call.failure("There is no card request to confirm.");
                return;
            }
            if (!AccountHandlers.tpin(call, customer, AccountStrings.decodedTable16[1])) {
                return;
            }
            customer.remove("pendingCardAction");
            String number = Bank.text((Map) pending, "card");
            String state = Bank.text((Map) pending, "state");
            JsonObject card = call.bank.first("cards", "number", number);
            card.put("state", state);
            call.successResult("BLOCKED".equals(state) ? "Card blocked" : "Card unblocked", number,
                    "Card " + number + ("BLOCKED".equals(state) ? " has been blocked." : " has been unblocked."));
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
            call.successResult("Card PIN set", Bank.text(card, "number"), "The PIN of card " + Bank.text(card, "number") + " has been set.");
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
                    call.successResult("Card PIN changed", Bank.text(card, "number"), "The PIN of card " + Bank.text(card, "number") + " has been changed.");
                    return;
                }
            }
            call.failure("Wrong card PIN.");
        }
    }

    /**
     * First step of a debit card application (DebitCardApplicationActivity): the customer's account
     * (decodedTable40[1]) and the kind, a new card (decodedTable86[0]) or a replacement
     * (decodedTable86[1]); kept pending and named for confirmation.
     */
    public static void debitCardStep(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            JsonObject account = AccountHandlers.account(call, customer, AccountStrings.decodedTable40[1]);
            if (account == null) {
                return;
            }
            boolean replacement = call.field(AccountStrings.decodedTable53[4]).equals(AccountStrings.decodedTable86[1]);
            JsonObject pending = new JsonObject();
            pending.put("account", Bank.text(account, "number"));
            pending.put("replacement", replacement);
            customer.put("pendingDebitCard", pending);
            String what = (replacement ? "Replace the debit card of account " : "A new debit card for account ")
                    + Bank.text(account, "number") + "?";
            call.success(what);
            BracketedList details = new BracketedList();
            details.add(BillHandlers.row("Account", Bank.text(account, "number")));
            details.add(BillHandlers.row("Card", replacement ? "Replacement debit card" : "New debit card"));
            details.add(BillHandlers.row("Name on card", Bank.text(customer, "name")));
            call.put(StringDecoder.decode(-209658613243585L), what);
            call.put(StringDecoder.decode(-209718742785729L), details);
            call.put(ResourceKeys.customerNameKey, Bank.text(customer, "name"));
            call.put(ResourceKeys.deliveryBranchKey, "Debit card application");
        }
    }

    /**
     * Second step: with the customer's TPIN (decodedTable16[1]) the bank issues the card, inactive
     * until activated; a replacement blocks the account's other debit cards.
     */
    public static void debitCardConfirm(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            Object pending = customer.get("pendingDebitCard");
            if (!(pending instanceof Map)) {
                call.failure("There is no card application to confirm.");
                return;
            }
            if (!AccountHandlers.tpin(call, customer, AccountStrings.decodedTable16[1])) {
                return;
            }
            customer.remove("pendingDebitCard");
            String account = Bank.text((Map) pending, "account");
            if (Boolean.TRUE.equals(((Map) pending).get("replacement"))) {
                for (JsonObject old : cardsOf(call, customer)) {
                    if (account.equals(Bank.text(old, "account")) && "DEBIT".equals(Bank.text(old, "type"))) {
                        old.put("state", "BLOCKED");
                    }
                }
            }
            String number;
            do {
                number = "4111" + (100000000000L + (long) (call.bank.random.nextDouble() * 900000000000L));
            } while (call.bank.first("cards", "number", number) != null);
            JsonObject card = new JsonObject();
            card.put("number", number);
            card.put("customer", Bank.text(customer, "id"));
            card.put("account", account);
            card.put("type", "DEBIT");
            card.put("state", "INACTIVE");
            card.put("dailyLimit", 100000L);
            card.put("expiry", java.time.LocalDate.now().plusYears(4).format(java.time.format.DateTimeFormatter.ofPattern("MM/yy")));
            card.put("pin", "");
            call.bank.list("cards").add(card);
            call.successResult("Debit card requested", account, "Your debit card " + number + " has been requested. Activate it when you receive it.");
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
            call.successResult("Account opened", number, "Your new account " + number + " is open.");
        }
    }

    /**
     * encodedTable067[3] with the Visa card menu's id (VisaCardMenus sends decodedTable71[17] under encodedArrau7121[4]):
     * the bank's Visa card management services (the data file's "visaCardServices"; code under delimiters[1], name under
     * delimiters[3], the keys VisaCardManagement looks the chosen one up by), for a customer holding a Visa card (a
     * number starting with 4). VisaCardMenus opens the management form at result code stringKey3 only, with the list
     * under decodedTable71[18].
     */
    public static void visaCardServices(Call call) {
        if (!StringTables2.decodedTable71[17].equals(call.field(StringTables2.encodedArrau7121[4]))) {
            call.failure("This service is not available.");
            return;
        }
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        boolean visa = false;
        for (JsonObject card : cardsOf(call, customer)) {
            visa |= Bank.text(card, "number").startsWith("4");
        }
        if (!visa) {
            call.failure("You have no Visa card.");
            return;
        }
        call.success("Visa card services.");
        call.put(ResponseParser.CODE_KEY, ResponseCodes.stringKey3);
        call.put(StringTables2.decodedTable71[18], call.bank.codeNameRows("visaCardServices", ResourceKeys.delimiters[1], ResourceKeys.delimiters[3]));
    }

    /**
     * PaymentSender's request (ActionNames.endpoints[0], its option under requestKeys[4], through TransferHandlers.paymentStep)
     * with Visa Direct's option (actions[9], the Visa card menu's last row): the currencies of the customer's accounts, one row each
     * (code under accountFieldNames[1], name under [3]), which VisaDirectMain offers in its currency list.
     */
    public static void visaDirectCurrencies(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        LinkedHashSet<String> currencies = new LinkedHashSet<>();
        for (JsonObject account : call.bank.accountsOf(customer)) {
            currencies.add(Bank.text(account, "currency"));
        }
        BracketedList rows = new BracketedList();
        for (String currency : currencies) {
            JsonObject row = new JsonObject();
            row.put(ResourceKeys.accountFieldNames[1], currency);
            row.put(ResourceKeys.accountFieldNames[3], currency);
            rows.add(row);
        }
        call.success("Visa Direct currencies.");
        call.put(ResourceKeys.visaAccountsKey, rows);
    }

    /**
     * The discover menu's offers (ActionNames.encodedTable176[0]): the data file's "offers", each under its name
     * (itemKeys[5]) and code (itemKeys[4]), with the kind DiscoverMenuAdapter's row acts on (actionTypeKeys[0]):
     * itemKeys[0] opens the debit card application.
     */
    public static void offers(Call call) {
        if (call.customer() == null) {
            return;
        }
        BracketedList rows = new BracketedList();
        for (Object item : call.bank.list("offers")) {
            String code = Bank.text((JsonObject) item, "code");
            JsonObject row = new JsonObject();
            row.put(ResourceKeys.itemKeys[5], Bank.text((JsonObject) item, "name"));
            row.put(ResourceKeys.itemKeys[4], code);
            row.put(ResourceKeys.actionTypeKeys[0], "DEBIT_CARD".equals(code) ? ResourceKeys.itemKeys[0] : code);
            rows.add(row);
        }
        call.success("Offers.");
        call.put(ResourceKeys.itemsKey, rows);
    }

    /**
     * The Visa card request menu's issue tab (IssueCardFragment.loadForm: encodedTable004[0] with ResourceKeys.keys[0] under
     * decodedTable53[4]): the bank's card types (the data file's "visaCardTypes") under keys[1], code under dropdownKeys[1],
     * name under dropdownKeys[3]; the form offers the types coded keys[13] and keys[14], the first and the second.
     */
    public static void visaCardTypes(Call call) {
        if (call.customer() == null) {
            return;
        }
        BracketedList rows = new BracketedList();
        for (Object type : call.bank.list("visaCardTypes")) {
            JsonObject row = new JsonObject();
            row.put(ResourceKeys.dropdownKeys[1], ResourceKeys.keys[13 + rows.size()]);
            row.put(ResourceKeys.dropdownKeys[3], Bank.text((JsonObject) type, "name"));
            rows.add(row);
        }
        call.success("Visa card types.");
        call.put(ResourceKeys.keys[1], rows);
    }
}
