package bankserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.AccountStrings;
import app.core.AppConstants;
import app.core.BracketedList;
import app.core.Constants;
import app.core.JsonObject;
import app.core.Keys;
import app.core.RemoteMessageData;
import app.core.RequestKeys;
import app.core.ResourceKeys;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.StringConstants;
import app.core.StringDecoder;
import app.core.StringTables;
import app.core.StringTables2;

/**
 * Part of the stand-in for the bank's server (see BankServer).
 * The account screens' requests: spending analysis, mini and full statements, transaction history, a transaction's details and its report as wrong, account and
 * balance certificates, the loans list, standing orders (list, create, stop) and an account's details (a dashboard page's
 * details icon); the
 * cheque services are OtherServiceHandlers'. Every answer is computed from the bank's state; an account must
 * be one of the session customer's, a PIN the customer's TPIN.
 */
public final class AccountHandlers {

    /** Slice colours of the spending analysis, one per category in turn. */
    static final String[] COLOURS = {"#E53935", "#1E88E5", "#43A047", "#FB8C00", "#8E24AA", "#00ACC1"};

    /** Each session's standing order awaiting StandingOrderConfirmation's commit. */
    static final Map<String, JsonObject> PENDING = new HashMap<>();

    public static void register(BankServer server) {
        server.on(StringTables.serviceCodes[0], AccountHandlers::spends);
        server.on(StringTables.encodedTable057[0], AccountHandlers::miniStatement);
        server.on(StringTables.encodedTable058[0], AccountHandlers::fullStatement);
        server.on(StringTables.encodedTable058[1], AccountHandlers::fullStatement);
        server.on(StringTables.encodedTable004[0], call -> {
            if (TransferHandlers.mobileMoneyProviders(call)) {
                return;
            }
            if (ResourceKeys.keys[0].equals(call.field(StringTables2.decodedTable53[4]))) {
                CardHandlers.visaCardTypes(call);
                return;
            }
            // MoreServiceMenus' expense manager row: its title under accountKeys[4], no account
            if (call.field(StringTables2.decodedTable40[1]).isEmpty() && !call.field(StringConstants.accountKeys[4]).isEmpty()) {
                spendsAccounts(call);
            } else {
                fullStatement(call);
            }
        });
        server.on(StringTables.encodedTable030[1], AccountHandlers::history);
        server.on(StringConstants.ACTIONS[1], AccountHandlers::history);
        server.on(StringTables.encodedTable030[2], AccountHandlers::historyDetails);
        server.on(StringTables.encodedTable031[0], AccountHandlers::wrongTransaction);
        server.on(StringTables.encodedTable119[0], call -> certificate(call, "account"));
        server.on(StringTables.encodedTable120[0], call -> certificate(call, "balance"));
        // the account menu's "Update account" row (CommonListFragment.loadSession)
        server.on(StringTables.encodedTable038[2], AccountHandlers::updateAccount);
        server.on(StringTables.requestKeys[0], AccountHandlers::loans);
        server.on(StringTables.encodedTable108[0], AccountHandlers::standingOrders);
        server.on(StringTables.encodedTable108[1], AccountHandlers::standingOrderOptions);
        server.on(StringTables.encodedTable107[0], AccountHandlers::createStandingOrder);
        server.on(StringTables.encodedTable107[1], AccountHandlers::commitStandingOrder);
        server.on(StringTables.encodedTable109[1], AccountHandlers::stopStandingOrder);
        server.on(StringTables.encodedTable054[0], AccountHandlers::accountDetails);
    }

    /** The customer's account whose number is the request's field key, or null after a failure answer. */
    static JsonObject account(Call call, JsonObject customer, String key) {
        return account(call, customer, key, "number");
    }

    /** The customer's account whose field (its number or its alias) is the request's field key, or null after a failure answer. */
    static JsonObject account(Call call, JsonObject customer, String key, String field) {
        String value = call.field(key);
        for (JsonObject account : call.bank.accountsOf(customer)) {
            if (Bank.text(account, field).equals(value)) {
                return account;
            }
        }
        call.failure(value.isEmpty() ? "Please select an account." : "Account " + value + " was not found.");
        return null;
    }

    static BracketedList transactions(JsonObject account) {
        Object list = account.get("transactions");
        return list instanceof BracketedList ? (BracketedList) list : new BracketedList();
    }

    static JsonObject row(JsonObject transaction, String currency) {
        JsonObject row = new JsonObject();
        row.put(ResourceKeys.referenceKey, Bank.text(transaction, "ref"));
        // the reference a history row's tap asks its details by (TransactionHistoryAdapter.onRowClicked)
        row.put(StringTables2.decodedTable43[20], Bank.text(transaction, "ref"));
        row.put(ResourceKeys.createdDateKey, Bank.text(transaction, "date"));
        row.put(ResourceKeys.narrationKey, Bank.text(transaction, "description"));
        row.put(ResourceKeys.amountKey, String.format("%.2f", Bank.amount(transaction, "amount")));
        row.put(ResourceKeys.currencyKey, currency);
        // the fields the history rows show (TransactionHistoryAdapter.onBindViewHolder: currency, amount, date, description)
        row.put(ResourceKeys.accountKeys[2], currency);
        row.put(ResourceKeys.accountKeys[3], String.format("%.2f", Bank.amount(transaction, "amount")));
        row.put(ResourceKeys.accountKeys[4], Bank.text(transaction, "date"));
        row.put(ResourceKeys.accountKeys[10], Bank.text(transaction, "description"));
        return row;
    }

    static boolean tpin(Call call, JsonObject customer, String key) {
        if (LoginHandlers.matches(call.field(key), Bank.text(customer, "tpin"))) {
            return true;
        }
        call.failure("Wrong PIN.");
        return false;
    }

    /** The session customer's accounts to analyse the spending of (MoreServiceMenus hands them to AccountsSpendsActivity). */
    public static void spendsAccounts(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        call.success("Select an account.");
        call.put(ResourceKeys.accountListKey, DashboardHandlers.accounts(call.bank, customer));
    }

    /** Debits of the account in the last N days (field requestKeys[32], default 30) by description. */
    public static void spends(Call call) {
        JsonObject customer = call.customer();
        JsonObject account = customer == null ? null : account(call, customer, StringTables2.requestKeys[1]);
        if (account == null) {
            return;
        }
        int days = 30;
        try {
            days = Integer.parseInt(call.field(StringTables2.requestKeys[32]).replaceAll("[^0-9]", ""));
        } catch (NumberFormatException ignored) {
        }
        LocalDate from = LocalDate.now().minusDays(days);
        Map<String, Double> byCategory = new LinkedHashMap<>();
        double total = 0;
        synchronized (call.bank) {
            for (Object value : transactions(account)) {
                JsonObject tx = (JsonObject) value;
                double amount = Bank.amount(tx, "amount");
                if (amount >= 0 || LocalDate.parse(Bank.text(tx, "date")).isBefore(from)) {
                    continue;
                }
                byCategory.merge(Bank.text(tx, "description"), -amount, Double::sum);
                total -= amount;
            }
        }
        String currency = Bank.text(account, "currency");
        if (byCategory.isEmpty()) {
            call.failure("No spending in the last " + days + " days.");
            return;
        }
        BracketedList spends = new BracketedList();
        BracketedList categories = new BracketedList();
        int i = 0;
        for (Map.Entry<String, Double> entry : byCategory.entrySet()) {
            JsonObject slice = new JsonObject();
            slice.put(ResourceKeys.recordKeys[0], entry.getKey());
            slice.put(ResourceKeys.recordKeys[4], String.format("%.2f", entry.getValue()));
            slice.put(ResourceKeys.recordKeys[5], COLOURS[i++ % COLOURS.length]);
            spends.add(slice);
            categories.add(slice);
        }
        call.success("Spending of the last " + days + " days.");
        call.put(ResourceKeys.spendsListKey, spends);
        call.put(ResourceKeys.categoryListKey, categories);
        call.put(ResourceKeys.amountKey, String.format("%.2f", total));
        call.put(ResourceKeys.expenseTitleKey, "Total spent");
        call.put(ResourceKeys.currencyKey, currency);
    }

    /**
     * The account's last five transactions, newest first. The account comes as RequestKeys.paramKeys[1]
     * (MiniStatementFragment) or decodedTable40[1] (SourceAccountAdapter); the rows go under both
     * list keys those screens read (itemsKey, billersKey).
     */
    public static void miniStatement(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        String key = call.field(RequestKeys.paramKeys[1]).isEmpty() ? StringTables2.decodedTable40[1] : RequestKeys.paramKeys[1];
        JsonObject account = account(call, customer, key);
        if (account == null) {
            return;
        }
        List<JsonObject> rows = new ArrayList<>();
        synchronized (call.bank) {
            for (Object value : transactions(account)) {
                rows.add(row((JsonObject) value, Bank.text(account, "currency")));
            }
        }
        rows.sort((a, b) -> Bank.text(b, ResourceKeys.createdDateKey).compareTo(Bank.text(a, ResourceKeys.createdDateKey)));
        BracketedList items = new BracketedList();
        items.addAll(rows.subList(0, Math.min(5, rows.size())));
        // MiniStatement's e-mail icon sends the same request again with its type under decodedTable42[15]
        boolean byEmail = call.field(AccountStrings.decodedTable42[15]).equals(AccountStrings.decodedTable78[2]);
        String message = "Mini statement of " + Bank.text(account, "number") + ": " + items.size() + " transactions"
                + (byEmail ? ", sent to your e-mail." : ".");
        if (byEmail) {
            // MiniStatement hands the e-mail's success only to its result screen (startMyAccountsSuccess)
            call.successResult("Mini statement sent", Bank.text(account, "number"), message);
        } else {
            call.success(message);
        }
        call.put(ResourceKeys.itemsKey, items);
        call.put(ResourceKeys.billersKey, items);
        // MiniStatement's download icon sends decodedTable78[1]: the same rows as a document, its link under responseKeys[13] (CallHolder fetches it)
        if (call.field(AccountStrings.decodedTable42[15]).equals(AccountStrings.decodedTable78[1])) {
            StringBuilder csv = new StringBuilder("Date,Reference,Description,Amount,Currency\n");
            for (Object item : items) {
                JsonObject row = (JsonObject) item;
                csv.append(Bank.text(row, ResourceKeys.createdDateKey)).append(',').append(Bank.text(row, ResourceKeys.referenceKey))
                        .append(",\"").append(Bank.text(row, ResourceKeys.narrationKey).replace("\"", "\"\"")).append("\",")
                        .append(Bank.text(row, ResourceKeys.amountKey)).append(',').append(Bank.text(row, ResourceKeys.currencyKey)).append('\n');
            }
            call.put(ResourceKeys.responseKeys[13], call.bank.publish("ministatement-" + Bank.text(account, "number") + ".csv", csv.toString()));
        }
    }

    /** A statement of the period (decodedTable40[33]..[34]) sent to the customer's e-mail. */
    public static void fullStatement(Call call) {
        JsonObject customer = call.customer();
        JsonObject account = customer == null ? null : account(call, customer, StringTables2.decodedTable40[1]);
        if (account == null) {
            return;
        }
        String start = isoDate(call.field(StringTables2.decodedTable40[33]));
        String end = isoDate(call.field(StringTables2.decodedTable40[34]));
        if (start.isEmpty() || end.isEmpty()) {
            call.failure("Please enter the start and end dates.");
            return;
        }
        if (start.compareTo(end) > 0) {
            call.failure("The start date is after the end date.");
            return;
        }
        int count = 0;
        synchronized (call.bank) {
            for (Object value : transactions(account)) {
                String date = Bank.text((JsonObject) value, "date");
                if (date.compareTo(start) >= 0 && date.compareTo(end) <= 0) {
                    count++;
                }
            }
        }
        String email = call.field(StringTables2.decodedTable44[12]);
        call.successResult("Statement sent", Bank.text(account, "number"), "Your statement of " + Bank.text(account, "number") + " from " + start + " to " + end + " ("
                + count + " transactions) has been sent" + (email.isEmpty() ? "" : " to " + email) + ".");
    }

    /** A date as the app's picker writes it (DialogUtils.showDatePickerDialog: dd/MM/yyyy) in the bank's form (yyyy-MM-dd); other text as sent. */
    static String isoDate(String date) {
        return date.matches("\\d{2}/\\d{2}/\\d{4}") ? date.substring(6) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2) : date;
    }

    /** The history filters (TransactionHistoryMain's filter sheet): code under filterNames[0], label under [1]. */
    static final String[][] HISTORY_FILTERS = {{"ALL", "All transactions"}, {"CREDIT", "Money in"}, {"DEBIT", "Money out"}};

    /**
     * The transactions of the account (decodedTable61[2]), newest first; without an account, those of
     * all the customer's accounts, newest first; only credits or debits with the filter CREDIT or DEBIT
     * (decodedTable53[4]). The rows and the filters also go under the keys the dashboard and the drawer
     * read them by before opening the history (DashboardFragment, ResponseRouter).
     */
    public static void history(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        String filter = call.field(AccountStrings.decodedTable53[4]).toUpperCase();
        List<JsonObject> accounts = call.bank.accountsOf(customer);
        if (!call.field(AccountStrings.decodedTable61[2]).isEmpty()) {
            JsonObject account = account(call, customer, AccountStrings.decodedTable61[2]);
            if (account == null) {
                return;
            }
            accounts = List.of(account);
        }
        List<JsonObject> rows = new ArrayList<>();
        synchronized (call.bank) {
            for (JsonObject account : accounts) {
                for (Object value : transactions(account)) {
                    double amount = Bank.amount((JsonObject) value, "amount");
                    if (!(filter.equals("CREDIT") && amount < 0) && !(filter.equals("DEBIT") && amount >= 0)) {
                        rows.add(row((JsonObject) value, Bank.text(account, "currency")));
                    }
                }
            }
        }
        rows.sort((a, b) -> Bank.text(b, ResourceKeys.createdDateKey).compareTo(Bank.text(a, ResourceKeys.createdDateKey)));
        if (rows.isEmpty()) {
            call.failure("No transactions found.");
            return;
        }
        BracketedList items = new BracketedList();
        items.addAll(rows);
        BracketedList filters = new BracketedList();
        for (String[] choice : HISTORY_FILTERS) {
            JsonObject item = new JsonObject();
            item.put(ResourceKeys.filterNames[0], choice[0]);
            item.put(ResourceKeys.filterNames[1], choice[1]);
            filters.add(item);
        }
        call.success(items.size() + " transactions.");
        call.put(Constants.listKey, items);
        call.put(ResourceKeys.transferKeyA, items);
        call.put(ResourceKeys.billerAmountKey, items);
        call.put(ResourceKeys.transferKeyB, filters);
        call.put(ResourceKeys.billerDueKey, filters);
    }

    /**
     * One transaction of the customer's accounts by its reference (decodedTable43[20]): the details
     * screen's record (title, amount and detail rows under dataKeys) under the same key, and the rows under fieldKeys[2].
     */
    public static void historyDetails(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        String reference = call.field(StringTables2.decodedTable43[20]);
        for (JsonObject account : call.bank.accountsOf(customer)) {
            for (Object value : transactions(account)) {
                JsonObject transaction = (JsonObject) value;
                if (Bank.text(transaction, "ref").equals(reference)) {
                    String money = Bank.text(account, "currency") + " " + String.format("%.2f", Bank.amount(transaction, "amount"));
                    BracketedList rows = new BracketedList();
                    rows.add(detailRow("Account", Bank.text(account, "number")));
                    rows.add(detailRow("Date", Bank.text(transaction, "date")));
                    rows.add(detailRow("Reference", reference));
                    JsonObject details = new JsonObject();
                    details.put(ResourceKeys.dataKeys[0], Bank.text(transaction, "description"));
                    details.put(ResourceKeys.dataKeys[1], money);
                    details.put(ResourceKeys.dataKeys[2], rows);
                    call.success(Bank.text(transaction, "description") + ", " + money + ".");
                    // the detail rows, which TransactionHistoryAdapter wants present before it opens the screen
                    call.put(ResourceKeys.fieldKeys[2], rows);
                    call.put(ResourceKeys.fieldKeys[10], reference);
                    call.put(StringTables2.decodedTable43[20], details);
                    return;
                }
            }
        }
        call.failure("Transaction " + reference + " was not found.");
    }

    /**
     * A transaction of the customer's reported as wrong (WrongTransaction), by its reference (decodedTable43[20]), with
     * the customer's choice (decodedTable53[4]): decodedTable36[3] transfers a credit back (the account is debited and
     * the reversal recorded); any other choice is only kept. A transaction is reported once. The screen shows the
     * answer's text from labels[3] (TransactionDialogs.showPinResult).
     */
    public static void wrongTransaction(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        String reference = call.field(AccountStrings.decodedTable43[20]);
        String choice = call.field(AccountStrings.decodedTable53[4]);
        synchronized (call.bank) {
            for (JsonObject account : call.bank.accountsOf(customer)) {
                for (Object value : transactions(account)) {
                    JsonObject transaction = (JsonObject) value;
                    double amount = Bank.amount(transaction, "amount");
                    if (!Bank.text(transaction, "ref").equals(reference)) {
                        continue;
                    }
                    if (!Bank.text(transaction, "reported").isEmpty()) {
                        call.failure("Transaction " + reference + " has already been reported.");
                    } else if (choice.equals(AccountStrings.decodedTable36[3]) && amount > 0) {
                        transaction.put("reported", choice);
                        account.put("balance", Bank.amount(account, "balance") - amount);
                        TransferHandlers.record(account, "REV" + call.bank.token(4).toUpperCase(), "Transfer back of " + reference, -amount);
                        call.success(Bank.text(account, "currency") + " " + String.format("%.2f", amount) + " of transaction " + reference + " has been transferred back.");
                    } else {
                        transaction.put("reported", choice);
                        call.success("Your answer on transaction " + reference + " has been recorded.");
                    }
                    call.put(AppConstants.labels[3], call.reply.get(ResponseParser.MESSAGE_KEY));
                    return;
                }
            }
        }
        call.failure("No transaction of yours has the reference \"" + reference + "\".");
        call.put(AppConstants.labels[3], call.reply.get(ResponseParser.MESSAGE_KEY));
    }

    /** A row of a result's details list as AccountDataHelper.buildCategories reads it: its heading and its one entry. */
    static JsonObject detailRow(String heading, String value) {
        JsonObject row = new JsonObject();
        BracketedList entries = new BracketedList();
        entries.add(value);
        row.put(ResourceKeys.categoryKeys[0], heading);
        row.put(ResourceKeys.categoryKeys[1], "");
        row.put(ResourceKeys.categoryKeys[3], entries);
        return row;
    }

    public static void certificate(Call call, String kind) {
        JsonObject customer = call.customer();
        JsonObject account = customer == null ? null : account(call, customer, AccountStrings.decodedTable40[1]);
        if (account == null) {
            // the certificate screens show a refusal's text from labels[3] (TransactionDialogs.showSimpleResult)
            call.put(AppConstants.labels[3], call.reply.get(ResponseParser.MESSAGE_KEY));
            return;
        }
        String reference = "CRT" + call.bank.token(4).toUpperCase();
        if (kind.equals("balance")) {
            call.successResult("Balance certificate", Bank.text(account, "number"), "Your balance certificate for " + Bank.text(account, "number") + " (balance "
                    + Bank.text(account, "currency") + " " + String.format("%.2f", Bank.amount(account, "balance"))
                    + ") will be sent to you. Reference " + reference + ".");
        } else {
            call.successResult("Account certificate", Bank.text(account, "number"), "Your account certificate for " + Bank.text(account, "number") + " will be sent to you. Reference "
                    + reference + ".");
        }
    }

    /**
     * The details the bank holds for the session customer, which the account menu's update asks the customer to confirm:
     * CommonListFragment hands the title (alertKeys[2]) and the text (alertKeys[4]) to the confirmation it opens (PinConfirmDialog).
     */
    public static void updateAccount(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        call.success("Please confirm your details.");
        call.put(ResourceKeys.alertKeys[2], "Update account");
        call.put(ResourceKeys.alertKeys[4], "Your details at the bank: " + Bank.text(customer, "name") + ", mobile " + Bank.text(customer, "mobile")
                + ", " + call.bank.accountsOf(customer).size() + " accounts.");
    }

    /** The customer's loans. */
    public static void loans(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        BracketedList items = new BracketedList();
        for (JsonObject loan : call.bank.where("loans", "customer", Bank.text(customer, "id"))) {
            JsonObject item = new JsonObject();
            item.put(ResourceKeys.accountNumberKey, Bank.text(loan, "id"));
            item.put(ResourceKeys.accountKeys[0], Bank.text(loan, "id"));
            item.put(ResourceKeys.loanTypeKey, Bank.text(loan, "type"));
            item.put(ResourceKeys.availableBalanceKey, String.format("%.2f", Bank.amount(loan, "balance")));
            item.put(ResourceKeys.amountKey, String.format("%.2f", Bank.amount(loan, "installment")));
            item.put(ResourceKeys.createdDateKey, Bank.text(loan, "nextDue"));
            items.add(item);
        }
        call.success(items.size() + " loans.");
        call.put(ResourceKeys.loanAccountsKey, items);
    }

    /**
     * A row as StandingOrderListAdapter shows it (name, amount, the account paid into with the frequency, status) and its tap asks the details by
     * (FooterNavController: the id under keyNames[19]).
     */
    static JsonObject orderItem(JsonObject order) {
        JsonObject item = new JsonObject();
        item.put(ResourceKeys.keyNames[19], Bank.text(order, "id"));
        item.put(ResourceKeys.orderKeys[3], Bank.text(order, "name"));
        item.put(ResourceKeys.orderKeys[12], String.format("%.2f", Bank.amount(order, "amount")));
        item.put(ResourceKeys.orderKeys[10], Bank.text(order, "frequency"));
        item.put(ResourceKeys.orderKeys[11], Bank.text(order, "to"));
        item.put(ResourceKeys.orderKeys[15], Bank.text(order, "state"));
        return item;
    }

    /** The active standing orders from the account (RequestKeys.paramNames[1]). */
    public static void standingOrders(Call call) {
        JsonObject customer = call.customer();
        JsonObject account = customer == null ? null : account(call, customer, RequestKeys.paramNames[1]);
        if (account == null) {
            return;
        }
        BracketedList orders = new BracketedList();
        for (JsonObject order : call.bank.where("standingOrders", "from", Bank.text(account, "number"))) {
            if ("ACTIVE".equals(Bank.text(order, "state"))) {
                orders.add(orderItem(order));
            }
        }
        if (orders.isEmpty()) {
            call.failure("No standing orders on " + Bank.text(account, "number") + ".");
            return;
        }
        call.success(orders.size() + " standing orders.");
        // its sender that the program starts, StandingOrderMenus, moves on at result code stringKey3 (as for standingOrderOptions;
        // StandingOrderDetailsViaAccount, which nothing starts, waits for stringKey4)
        call.put(ResponseParser.CODE_KEY, ResponseCodes.stringKey3);
        call.put(Keys.ordersKey, orders);
    }

    /**
     * What a new standing order can use: the customer's same-bank beneficiaries (the form lists decodedTable40[8] with the
     * names under [9], and sends the picked one's [7] and [12]) and
     * the bank's frequencies (value and label under the form's own field names, CreateStandingOrderSubForm.loadFrequencyOptions).
     */
    public static void standingOrderOptions(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        BracketedList frequencies = new BracketedList();
        for (Object frequency : call.bank.list("frequencies")) {
            JsonObject item = new JsonObject();
            item.put(StringDecoder.decode(-241321112149697L), Bank.text((JsonObject) frequency, "code"));
            item.put(StringDecoder.decode(-241346881953473L), Bank.text((JsonObject) frequency, "name"));
            frequencies.add(item);
        }
        BracketedList beneficiaries = new BracketedList();
        for (JsonObject beneficiary : call.bank.where("beneficiaries", "customer", Bank.text(customer, "id"))) {
            if ("samebank".equals(Bank.text(beneficiary, "type"))) {
                JsonObject item = new JsonObject();
                item.put(StringTables2.decodedTable40[7], Bank.text(beneficiary, "account"));
                item.put(StringTables2.decodedTable40[8], Bank.text(beneficiary, "account"));
                item.put(StringTables2.decodedTable40[9], Bank.text(beneficiary, "name"));
                item.put(StringTables2.decodedTable40[12], Bank.text(beneficiary, "id"));
                beneficiaries.add(item);
            }
        }
        call.success("Standing order options.");
        // its one sender, StandingOrderMenus, moves on at result code stringKey3 (as VisaCardMenus does for its list)
        call.put(ResponseParser.CODE_KEY, ResponseCodes.stringKey3);
        call.put(Keys.primaryListKey, beneficiaries);
        call.put(Keys.secondaryListKey, frequencies);
    }

    /**
     * A new standing order's preview (CreateStandingOrderSubForm): from the account under decodedTable40[1] to the
     * beneficiary's account under [2], its name (decodedTable42[25]), amount, start and end dates; the form sends no
     * frequency. It is kept for the session, and the reply opens StandingOrderConfirmation: the title under
     * confirmationKeys[0], the details (ViewFactory type 2) under [1] and the debit row (CardListAdapter type 4) under [2].
     */
    public static void createStandingOrder(Call call) {
        JsonObject customer = call.customer();
        JsonObject account = customer == null ? null : account(call, customer, StringTables2.decodedTable40[1]);
        if (account == null) {
            return;
        }
        String to = call.field(StringTables2.decodedTable40[2]);
        double amount;
        try {
            amount = Double.parseDouble(call.field(StringTables2.decodedTable40[35]).replace(",", ""));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (to.isEmpty() || amount <= 0 || call.field(StringTables2.decodedTable40[33]).isEmpty()) {
            call.failure("Please fill in the beneficiary, the amount and the start date.");
            return;
        }
        if (to.equals(Bank.text(account, "number"))) {
            call.failure("The beneficiary account must differ from the source account.");
            return;
        }
        JsonObject order = new JsonObject();
        order.put("customer", Bank.text(customer, "id"));
        order.put("from", Bank.text(account, "number"));
        order.put("to", to);
        order.put("amount", amount);
        order.put("name", call.field(StringTables2.decodedTable42[25]));
        order.put("next", call.field(StringTables2.decodedTable40[33]));
        order.put("end", call.field(StringTables2.decodedTable40[34]));
        synchronized (PENDING) {
            PENDING.put(call.field(RemoteMessageData.SESSION_KEY), order);
        }
        String money = BillHandlers.money(account, amount);
        call.success("Please confirm the standing order.");
        call.put(ResourceKeys.confirmationKeys[0], "Create standing order");
        call.put(ResourceKeys.confirmationKeys[1], TransferHandlers.section("Standing order", "Order name", Bank.text(order, "name"),
                "To account", to, "Amount", money, "Start date", Bank.text(order, "next"), "End date", Bank.text(order, "end")));
        call.put(ResourceKeys.confirmationKeys[2], TransferHandlers.debit("From account", Bank.text(account, "number"), money));
    }

    /** StandingOrderConfirmation's commit (encodedTable107[1], the TPIN under decodedTable16[1]): creates the session's pending order. */
    public static void commitStandingOrder(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        JsonObject order = call.pending(PENDING, "No standing order is awaiting your PIN.");
        if (order == null || !tpin(call, customer, AccountStrings.decodedTable16[1])) {
            return;
        }
        call.clearPending(PENDING);
        synchronized (call.bank) {
            order.put("id", "S" + (call.bank.list("standingOrders").size() + 1));
            order.put("state", "ACTIVE");
            call.bank.list("standingOrders").add(order);
            call.successResult("Standing order created", Bank.text(order, "id"), "Standing order " + Bank.text(order, "id") + " of " + String.format("%.2f", Bank.amount(order, "amount"))
                    + " to " + Bank.text(order, "to") + " has been created.");
            call.put(ResourceKeys.referenceKey, Bank.text(order, "id"));
        }
    }

    /** Stops the standing order whose id ViewStandingOrderDetails sends, after the TPIN check (decodedTable16[1]). */
    public static void stopStandingOrder(Call call) {
        JsonObject customer = call.customer();
        if (customer == null || !tpin(call, customer, AccountStrings.decodedTable16[1])) {
            return;
        }
        String id = call.field(StringDecoder.decode(-241793558552257L));
        synchronized (call.bank) {
            JsonObject order = call.bank.first("standingOrders", "id", id);
            if (order == null || !Bank.text(order, "customer").equals(Bank.text(customer, "id"))) {
                call.failure("Standing order " + id + " was not found.");
                return;
            }
            if (!"ACTIVE".equals(Bank.text(order, "state"))) {
                call.failure("Standing order " + id + " is already stopped.");
                return;
            }
            order.put("state", "STOPPED");
            call.successResult("Standing order stopped", id, "Standing order " + id + " has been stopped.");
        }
    }

    /**
     * The details of the customer's account whose alias is decodedTable40[1], which a dashboard page's details icon asks for
     * (AccountSliderAdapter.fetchAccounts): its type, number, currency, IBAN and available balance, and the blocked amount when
     * funds are blocked; the reply's message goes to MyAccountDetails.
     */
    public static void accountDetails(Call call) {
        JsonObject customer = call.customer();
        JsonObject account = customer == null ? null : account(call, customer, StringTables2.decodedTable40[1], "alias");
        if (account == null) {
            return;
        }
        String number = Bank.text(account, "number");
        synchronized (call.bank) {
            double blocked = Bank.amount(account, "blocked");
            call.successResult(Bank.text(account, "alias"), number, Bank.text(account, "type") + " account " + number + " in " + Bank.text(account, "currency")
                    + ", IBAN " + Bank.text(account, "iban") + ", available balance " + String.format("%.2f", Bank.amount(account, "balance") - blocked)
                    + (blocked > 0 ? ", blocked " + String.format("%.2f", blocked) : "") + ".");
        }
    }

    private AccountHandlers() {
    }
}
