package bankserver;

import app.core.AccountStrings;
import app.core.BracketedList;
import app.core.Constants;
import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.StringTables;
import app.core.StringTables2;

/**
 * Part of the stand-in for the bank's server (see BankServer).
 * The dashboard's data: the customer's accounts (sent with the login), the unread notification
 * count, and the notifications list, which marks what it lists as read; on the account pages
 * (AccountSliderAdapter), one account's balance and its QR code, for the alias the page sends.
 */
public final class DashboardHandlers {

    public static void register(BankServer server) {
        server.on(StringTables.encodedTable023[0], DashboardHandlers::notifications);
        server.on(StringTables.encodedTable023[1], DashboardHandlers::archiveNotifications);
        server.on(StringTables.encodedTable056[0], DashboardHandlers::balance);
        server.on(StringTables.encodedTable144[0], DashboardHandlers::accountQr);
    }

    /** The customer's accounts under the app's account keys. */
    public static BracketedList accounts(Bank bank, JsonObject customer) {
        BracketedList list = new BracketedList();
        for (JsonObject account : bank.accountsOf(customer)) {
            JsonObject item = new JsonObject();
            item.put(ResourceKeys.accountNumberKey, Bank.text(account, "number"));
            item.put(ResourceKeys.recordFields[3], Bank.text(account, "number"));
            // the number again under each key the account pickers list and look the picked account up by
            // (SpinnerHelper.loadAccountList, MiniStatementFragment, StatementFragment2, the certificate forms, the cash-out form,
            // DebitCardApplicationActivity, MyCardPaymentActivity, BuyAirtimeDataDirectBeneficiary, DynamicBillerEnquiryConfirmForm's
            // source account sent with its bill)
            for (String key : new String[]{ResourceKeys.keyName, ResourceKeys.keyNumber, ResourceKeys.keyA, ResourceKeys.keyB, ResourceKeys.accountLookupKey,
                    ResourceKeys.lookupKeyField, ResourceKeys.lookupValueField, ResourceKeys.valueKey, ResourceKeys.valueKey2,
                    ResourceKeys.labelKey, ResourceKeys.lookupKey, ResourceKeys.lookupField,
                    ResourceKeys.accountSearchKey, ResourceKeys.accountValueKey, ResourceKeys.accountMatchField,
                    ResourceKeys.accountValueField, ResourceKeys.sourceKey, ResourceKeys.sourceLabelKey, ResourceKeys.fallbackKey, ResourceKeys.fallbackValueKey}) {
                item.put(key, Bank.text(account, "number"));
            }
            item.put(ResourceKeys.keyType, Bank.text(account, "type"));
            item.put(ResourceKeys.accountAltValueKey, Bank.text(account, "type"));
            item.put(ResourceKeys.keyCurrency, Bank.text(account, "currency"));
            item.put(ResourceKeys.keyBalance, String.format("%.2f", Bank.amount(account, "balance") - Bank.amount(account, "blocked")));
            item.put(ResourceKeys.accountAliasKey, Bank.text(account, "alias"));
            item.put(ResourceKeys.accountTypeKey, Bank.text(account, "type"));
            item.put(ResourceKeys.currencyKey, Bank.text(account, "currency"));
            item.put(ResourceKeys.ibanKey, Bank.text(account, "iban"));
            item.put(ResourceKeys.availableBalanceKey, String.format("%.2f", Bank.amount(account, "balance") - Bank.amount(account, "blocked")));
            item.put(ResourceKeys.blockedAmountKey, String.format("%.2f", Bank.amount(account, "blocked")));
            // the row fields of MyAccounts' linked list (AccountLinkAdapter), as OtherServiceHandlers.unlinkedAccounts gives them
            // (its two flags blank: the words the app reads as true or false are hidden values)
            item.put(AccountStrings.accountKeys[0], Bank.text(account, "number"));
            item.put(ResourceKeys.currentValueKey, Bank.text(account, "currency"));
            item.put(ResourceKeys.linkedKey, "");
            item.put(ResourceKeys.unlinkableKey, "");
            list.add(item);
        }
        return list;
    }

    /**
     * The balance of the customer's account whose alias is decodedTable40[1]: one item (the page reads the first) with
     * the available balance, the currency and, when funds are blocked, the blocked amount.
     */
    public static void balance(Call call) {
        JsonObject customer = call.customer();
        JsonObject account = customer == null ? null : AccountHandlers.account(call, customer, StringTables2.decodedTable40[1], "alias");
        if (account == null) {
            return;
        }
        JsonObject item = new JsonObject();
        synchronized (call.bank) {
            double blocked = Bank.amount(account, "blocked");
            item.put(ResourceKeys.availableBalanceKey, String.format("%.2f", Bank.amount(account, "balance") - blocked));
            item.put(ResourceKeys.currencyKey, Bank.text(account, "currency"));
            if (blocked > 0) {
                item.put(ResourceKeys.blockedAmountKey, String.format("%.2f", blocked));
            }
        }
        BracketedList items = new BracketedList();
        items.add(item);
        call.success("Balance of " + Bank.text(account, "alias") + ".");
        call.put(ResourceKeys.itemsKey, items);
    }

    /**
     * the QR code of the customer's account whose alias is decodedTable40[1], as the page's QR sheet shows it: a title naming it,
     * the account's alias and description, and the code's data (the account's number, holder and currency).
     */
    public static void accountQr(Call call) {
        JsonObject customer = call.customer();
        JsonObject account = customer == null ? null : AccountHandlers.account(call, customer, StringTables2.decodedTable40[1], "alias");
        if (account == null) {
            return;
        }
        String number = Bank.text(account, "number");
        String holder = Bank.text(customer, "name");
        String currency = Bank.text(account, "currency");
        call.success("QR code of " + number + ".");
        call.put(ResourceKeys.titleKey, "Pay into " + Bank.text(account, "alias") + " of " + holder);
        call.put(ResourceKeys.accountAliasKey, Bank.text(account, "alias"));
        call.put(ResourceKeys.descriptionKey, holder + ", " + currency + " account " + number);
        call.put(ResourceKeys.qrDataKey, String.join(";", number, holder, currency));
    }

    public static int unread(JsonObject customer) {
        int count = 0;
        for (Object item : notes(customer)) {
            if (item instanceof JsonObject && !Bank.flag((JsonObject) item, "read") && !Bank.flag((JsonObject) item, "archived")) {
                count++;
            }
        }
        return count;
    }

    public static BracketedList notes(JsonObject customer) {
        Object notes = customer.get("notifications");
        return notes instanceof BracketedList ? (BracketedList) notes : new BracketedList();
    }

    /** The notifications not archived, newest first as the data file lists them; they become read. */
    public static void notifications(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            BracketedList items = new BracketedList();
            for (Object value : notes(customer)) {
                JsonObject note = (JsonObject) value;
                if (Bank.flag(note, "archived")) {
                    continue;
                }
                JsonObject item = new JsonObject();
                String[] fields = {"id", "title", "body", "date", "type"};
                for (int i = 0; i < fields.length && i < ResourceKeys.billerKeys.length; i++) {
                    item.put(ResourceKeys.billerKeys[i], Bank.text(note, fields[i]));
                }
                // the row's tap (ItemClickListener4) names its message by key 6, sent as decodedTable43[20]
                item.put(ResourceKeys.billerKeys[6], Bank.text(note, "id"));
                items.add(item);
                note.put("read", Boolean.TRUE);
            }
            call.success(items.size() + " notifications.");
            call.put(Constants.dataExtraKey, items);
            call.put(Constants.settingKeyFour, String.valueOf(unread(customer)));
        }
    }

    /** Archives the notification a tapped row names (decodedTable43[20]); the archived tab's request (NotificationMessages.onTabSelected) names none. */
    public static void archiveNotifications(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            String named = call.field(StringTables2.decodedTable43[20]);
            int archived = 0;
            for (Object value : notes(customer)) {
                if (Bank.text((JsonObject) value, "id").equals(named)) {
                    ((JsonObject) value).put("archived", Boolean.TRUE);
                    archived++;
                }
            }
            call.success(archived + " notifications archived.");
        }
    }
}
