package bankserver;

import java.util.HashMap;
import java.util.Map;

import app.core.AccountStrings;
import app.core.BracketedList;
import app.core.JsonObject;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.ScreenCodes;
import app.core.StringTables;
import app.core.StringTables2;

/**
 * Part of the stand-in for the bank's server (see BankServer).
 * The other services that go through a confirmation: a cheque book request and a stop cheque.
 * The form's request (StringTables.actionCodes[0]) checks the account (one of the session
 * customer's) and the cheque numbers or the book, keeps the request as the session's pending one and
 * answers the confirmation screen's title, lists and PIN flag; the confirmation (actionCodes[1])
 * checks the customer's TPIN and records the request in the bank. Linking accounts: the customer's
 * accounts not linked yet, and linking one after the TPIN. The forex rates after login.
 */
public final class OtherServiceHandlers {

    /** Pending cheque requests by session token, set by the form's request and taken by the confirmation. */
    static final Map<String, JsonObject> PENDING = new HashMap<>();

    public static void register(BankServer server) {
        server.on(StringTables.actionCodes[0], OtherServiceHandlers::chequePreview);
        server.on(StringTables.actionCodes[1], OtherServiceHandlers::chequePost);
        // Link accounts (OtherServiceMenus' first row, then a row of MyAccounts' list: AccountLinkAdapter)
        server.on(ScreenCodes.serviceScreens[0], OtherServiceHandlers::unlinkedAccounts);
        server.on(StringTables.encodedTable052[3], OtherServiceHandlers::linkAccount);
        // Forex rates after login (MoreServiceMenus' forex row, DefaultMoreMenus' forex menu)
        server.on(StringTables.encodedTable033[0], OtherServiceHandlers::forexRates);
    }

    /** The bank's forex rates for a session customer, under the key each menu reads them by (forexKey, dataKey). */
    public static void forexRates(Call call) {
        if (call.customer() == null) {
            return;
        }
        BracketedList rows = PreLoginHandlers.rateRows(call);
        call.success("Today's forex rates.");
        if (!rows.isEmpty()) {
            call.put(ResourceKeys.forexKey, rows.toString());
            call.put(ResourceKeys.dataKey, rows.toString());
        }
    }

    /** The session customer's accounts that are not linked, as the rows MyAccounts lists (blank flags read as false). */
    public static void unlinkedAccounts(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        BracketedList accounts = new BracketedList();
        for (JsonObject account : call.bank.accountsOf(customer)) {
            if (!Bank.flag(account, "linked")) {
                JsonObject item = new JsonObject();
                item.put(AccountStrings.accountKeys[0], Bank.text(account, "number"));
                item.put(ResourceKeys.accountNumberKey, Bank.text(account, "number"));
                item.put(ResourceKeys.accountTypeKey, Bank.text(account, "type"));
                item.put(ResourceKeys.currentValueKey, Bank.text(account, "currency"));
                item.put(ResourceKeys.linkedKey, "");
                item.put(ResourceKeys.unlinkableKey, "");
                accounts.add(item);
            }
        }
        call.success(accounts.isEmpty() ? "All your accounts are linked." : "Your accounts that are not linked.");
        call.put(ResourceKeys.accountListKey, accounts);
    }

    /** Links the account the request names (decodedTable40[0]), or unlinks a linked one, after checking the TPIN. */
    public static void linkAccount(Call call) {
        JsonObject customer = call.customer();
        JsonObject account = customer == null ? null : AccountHandlers.account(call, customer, StringTables2.decodedTable40[0]);
        if (account == null || !AccountHandlers.tpin(call, customer, StringTables2.decodedTable16[1])) {
            return;
        }
        boolean link = !Bank.flag(account, "linked");
        synchronized (call.bank) {
            account.put("linked", link);
        }
        call.success("Account " + Bank.text(account, "number") + (link ? " is now linked." : " is no longer linked."));
    }

    /** The confirmation fields, under the keys of both cheque forms (StopChequefrmActivity, ChequeBookRequestFragment): [1] its details, [2] its debit row. */
    static void confirmation(Call call, String title, BracketedList rows, BracketedList more) {
        for (String[] keys : new String[][]{ResourceKeys.requestKeys, ResourceKeys.responseKeys}) {
            call.put(keys[0], title);
            call.put(keys[1], rows);
            call.put(keys[2], more);
            call.put(keys[3], "Enter your PIN");
            call.put(keys[4], "Please enter your PIN to confirm.");
            call.put(keys[5], "");
            call.put(keys[7], Boolean.TRUE);
        }
    }

    /**
     * A stop cheque (a cheque number under fieldKeys[46], or a range under fieldKeys[65]..[66], the
     * account under paramKeys[1]) or a cheque book (the account under requestFieldKeys[1], the leaves
     * option under extraFieldKeys[44]).
     */
    public static void chequePreview(Call call) {
        // MobileMoneyEditBeneficiary sends the same code with the beneficiary's id: its edit
        if (!call.field(StringTables2.decodedTable40[12]).isEmpty()) {
            BeneficiaryHandlers.edit(call);
            return;
        }
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        boolean stop = call.field(StringTables2.requestFieldKeys[1]).isEmpty();
        JsonObject account = AccountHandlers.account(call, customer,
                stop ? AccountStrings.paramKeys[1] : StringTables2.requestFieldKeys[1]);
        if (account == null) {
            return;
        }
        JsonObject pending = new JsonObject();
        pending.put("account", Bank.text(account, "number"));
        String title, label, value;
        if (stop) {
            String number = call.field(AccountStrings.fieldKeys[46]);
            String first = number.isEmpty() ? call.field(AccountStrings.fieldKeys[65]) : number;
            String last = number.isEmpty() ? call.field(AccountStrings.fieldKeys[66]) : number;
            if (!first.matches("[0-9]{6}") || !last.matches("[0-9]{6}") || first.compareTo(last) > 0) {
                call.failure("Please enter a 6-digit cheque number, or the first and last numbers of a range.");
                return;
            }
            pending.put("type", "stop");
            pending.put("first", first);
            pending.put("last", last);
            label = "Cheques";
            value = first.equals(last) ? first : first + " - " + last;
            title = "Stop Cheque";
        } else {
            String leaves = call.field(StringTables2.extraFieldKeys[44]);
            if (leaves.isEmpty()) {
                call.failure("Please select the number of leaves.");
                return;
            }
            pending.put("type", "book");
            pending.put("leaves", leaves);
            label = "Leaves";
            value = leaves;
            title = "Cheque Book Request";
        }
        synchronized (PENDING) {
            PENDING.put(call.field(RemoteMessageData.SESSION_KEY), pending);
        }
        call.success("Please confirm the request.");
        confirmation(call, title, TransferHandlers.section(title, label, value),
                TransferHandlers.debit("Account", Bank.text(account, "number"), Bank.text(account, "alias")));
    }

    /** Records the session's pending cheque request after checking the TPIN; a cheque is stopped once. */
    public static void chequePost(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        JsonObject pending = call.pending(PENDING, "There is no cheque request to confirm.");
        if (pending == null) {
            return;
        }
        if (!AccountHandlers.tpin(call, customer, StringTables2.decodedTable16[1])) {
            return;
        }
        String reference = "CHQ" + call.bank.token(3).toUpperCase();
        synchronized (call.bank) {
            if ("stop".equals(Bank.text(pending, "type"))) {
                long first = Long.parseLong(Bank.text(pending, "first")), last = Long.parseLong(Bank.text(pending, "last"));
                for (JsonObject stopped : call.bank.where("chequeRequests", "account", Bank.text(pending, "account"))) {
                    if ("stop".equals(Bank.text(stopped, "type"))
                            && Long.parseLong(Bank.text(stopped, "first")) <= last && first <= Long.parseLong(Bank.text(stopped, "last"))) {
                        call.failure("Cheque " + (first < Long.parseLong(Bank.text(stopped, "first")) ? Bank.text(stopped, "first") : Bank.text(pending, "first")) + " is already stopped.");
                        return;
                    }
                }
            }
            pending.put("id", reference);
            pending.put("customer", Bank.text(customer, "id"));
            call.bank.list("chequeRequests").add(pending);
        }
        call.clearPending(PENDING);
        if ("stop".equals(Bank.text(pending, "type"))) {
            String cheques = Bank.text(pending, "first").equals(Bank.text(pending, "last")) ? "Cheque " + Bank.text(pending, "first")
                    : "Cheques " + Bank.text(pending, "first") + " to " + Bank.text(pending, "last");
            call.successResult("Cheque stopped", Bank.text(pending, "account"), cheques + " of " + Bank.text(pending, "account") + " stopped. Reference " + reference + ".");
        } else {
            call.successResult("Cheque book requested", Bank.text(pending, "account"), "Your cheque book request for " + Bank.text(pending, "account") + " has been received. Reference "
                    + reference + ".");
        }
        call.put(ResourceKeys.referenceKey, reference);
    }

    private OtherServiceHandlers() {
    }
}
