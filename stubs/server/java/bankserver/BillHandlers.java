package bankserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.AppConstants;
import app.core.AppKeys;
import app.core.BracketedList;
import app.core.JsonObject;
import app.core.RemoteMessageData;
import app.core.RequestTables;
import app.core.ResourceKeys;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringTables;
import app.core.StringTables2;

/**
 * Part of the stand-in for the bank's server (see BankServer).
 * The bill-pay, airtime and data screens' requests: the biller catalogue, the iTax lookup and payment, the meters registered to a mobile number and a data bundle
 * for a saved number. A
 * bundle is bought in two steps under one action code: first without a PIN (checked, and kept for the
 * session as the pending payment), then with the customer's PIN (decodedTable16[1]), which debits the
 * source account and answers the receipt with a reference. A wrong PIN leaves the payment pending;
 * too little money fails it. Billers, bundles and tax payments are the data file's sections. The
 * airtime and data menus' "My number" tab asks for the providers (the data file's "providers") and a
 * provider's bundles. A saved bill-pay beneficiary's bill is paid the same way, from its confirmation form
 * (billPayment) and then BillPayConfirmation with the PIN. Airtime, the other data form and the other bill
 * payments are not answered: their amount fields stop first (the hidden number pattern of
 * CurrencyInputWatcher; the "My number" form's balance check compares with hidden amounts), and the other
 * data form never sends its bundle request.
 */
public final class BillHandlers {

    /** The payment of each session that waits for its PIN. */
    static final Map<String, JsonObject> PENDING = new HashMap<>();

    public static void register(BankServer server) {
        server.on(StringTables.billerActions[0], BillHandlers::catalogue);
        server.on(StringTables.encodedTable137[1], BillHandlers::categoryBillers);
        // A bundle for a saved number (BuyAirtimeDataDirectBeneficiary: ValueResolver2 with decodedTable39[18]).
        server.on(StringTables.encodedTable115[0], BillHandlers::bundleForBeneficiary);
        server.on(StringTables.encodedTable160[0], BillHandlers::bundleForBeneficiary);
        server.on(StringTables.encodedTable115[1], BillHandlers::bundleForBeneficiary);
        server.on(StringTables.encodedTable160[1], BillHandlers::bundleForBeneficiary);
        server.on(StringTables.encodedTable169[0], BillHandlers::taxLookup);
        // ItaxSubformActivity's payment, then its confirmation's (FundsTransferConfirmation) with the PIN
        server.on(StringTables.encodedTable169[1], BillHandlers::taxPayment);
        server.on(StringTables.encodedTable169[2], call -> {
            JsonObject customer = call.customer();
            if (customer != null) {
                complete(call, customer);
            }
        });
        server.on(StringTables.encodedTable136[0], BillHandlers::meters);
        // the providers that airtime and data are bought from (ProviderResponseHandler.setup), under providerKeyA
        // and the airtime add form's (BeneficiaryController.startFlow), under providerListKey by the codes and names it reads
        server.on(StringTables.encodedTable062[0], call -> {
            BeneficiaryHandlers.providers(call, ResourceKeys.providerCodeKey, ResourceKeys.providerKeyA);
            if (call.reply.get(ResourceKeys.providerKeyA) != null) {
                call.put(ResourceKeys.providerListKey, call.bank.codeNameRows("providers", ResourceKeys.lookupKeyB, ResourceKeys.lookupKeyA));
            }
        });
        // the provider lookup of the "My number" form (TransferFormFragment.onProviderSelected); its purchase
        // (ValueResolver2's decodedTable39[18]) is not answered: the form's balance check stops it first (hidden amounts)
        server.on(StringTables.airtimeServiceTypes[1], BillHandlers::providerBundles);
        // the "Other number" form's number lookup (TransferFormFragment.validateMobileNumber): the number under
        // requestKeys[4]; the name of its customer under [9] and the number under [13] of accountDetailsKey
        server.on(StringTables.airtimeServiceTypes[0], call -> {
            String mobile = call.field(StringTables.requestKeys[4]);
            JsonObject owner = call.customer() == null ? null : call.bank.customerByMobile(mobile);
            if (owner == null) {
                call.failure("No wallet is registered for " + mobile + ".");
                return;
            }
            JsonObject details = new JsonObject();
            details.put(StringTables.requestKeys[9], Bank.text(owner, "name"));
            details.put(StringTables.requestKeys[13], mobile);
            call.success("Wallet found.");
            call.put(ResourceKeys.accountDetailsKey, details);
        });
        // BillPayConfirmation's confirm, with the PIN (decodedTable16[1]): pays the bill its form kept (billPayment)
        server.on(StringTables.encodedTable137[7], call -> {
            JsonObject customer = call.customer();
            if (customer != null) {
                complete(call, customer);
            }
        });
    }

    /** The biller categories (itemsKey, rows by ResourceKeys.billerKeys) and the recent bill payments (detailsKey). */
    public static void catalogue(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        Set<String> categories = new LinkedHashSet<>();
        for (Object value : call.bank.list("billers")) {
            categories.add(Bank.text((JsonObject) value, "category"));
        }
        if (categories.isEmpty()) {
            call.failure("No billers are available.");
            return;
        }
        BracketedList rows = new BracketedList();
        for (String category : categories) {
            rows.add(billerRow(category, category.substring(0, 1).toUpperCase() + category.substring(1)));
        }
        call.success("Choose a category.");
        call.put(ResourceKeys.itemsKey, rows);
        call.put(ResourceKeys.detailsKey, recentPayments(call, customer, "Bill payment"));
    }

    /** The billers of the category chosen (decodedTable48[0] or [1]), under categoryItemsKey / categoryArray[1]. */
    public static void categoryBillers(Call call) {
        if (call.customer() == null) {
            return;
        }
        // a company picked on the list (BillerCompanyMenus.requestBillers) sends this request again, with its code
        if (call.field(StringDecoder.decode(-197259042660033L)).equals(StringTables.encodedTable137[3])) {
            billerForm(call);
            return;
        }
        String category = call.field(StringTables2.decodedTable48[0]);
        if (call.bank.first("billers", "category", category) == null) {
            category = call.field(StringTables2.decodedTable48[1]);
        }
        BracketedList billers = new BracketedList();
        for (JsonObject biller : call.bank.where("billers", "category", category)) {
            // the company list (BillerCompanyMenus) reads its rows by ResourceKeys.menuKeys
            JsonObject row = billerRow(Bank.text(biller, "code"), Bank.text(biller, "name"));
            row.put(ResourceKeys.menuKeys[0], Bank.text(biller, "code"));
            row.put(ResourceKeys.menuKeys[1], Bank.text(biller, "name"));
            row.put(ResourceKeys.menuKeys[8], Bank.text(biller, "code"));
            billers.add(row);
        }
        if (billers.isEmpty()) {
            call.failure("No billers in this category.");
            return;
        }
        JsonObject group = new JsonObject();
        group.put(ResourceKeys.categoryArray[0], category);
        group.put(ResourceKeys.categoryArray[1], billers);
        BracketedList groups = new BracketedList();
        groups.add(group);
        call.success("Choose a biller.");
        call.put(ResourceKeys.categoryItemsKey, groups);
    }

    /**
     * The form of the company picked (its code under RequestTables.requestKeys[2]), a biller of the data file's "billers":
     * its field list under EXTRA_BILLER_DATA (the bill number and the amount, as FieldDef reads them), which the company list
     * hands to DynamicBillerForm when the reply's code is ResponseCodes.billerListCode, with the biller's name as the form's title.
     */
    public static void billerForm(Call call) {
        JsonObject biller = call.bank.first("billers", "code", call.field(RequestTables.requestKeys[2]));
        if (biller == null) {
            call.failure("This biller is not available.");
            return;
        }
        BracketedList fields = new BracketedList();
        String[][] rows = {{StringTables2.decodedTable40[7], Bank.text(biller, "name") + " account number"}, {ResourceKeys.amountKeys[0], "Amount"}};
        for (int i = 0; i < rows.length; i++) {
            JsonObject field = new JsonObject();
            field.put("order", String.valueOf(i + 1));
            field.put("key", rows[i][0]);
            field.put("label", rows[i][1]);
            fields.add(field);
        }
        call.success("Enter the " + Bank.text(biller, "name") + " bill's details.");
        call.put(ResponseParser.CODE_KEY, ResponseCodes.billerListCode);
        // the form's title and heading (DynamicBillerForm reads the reply under titleLookupKey and headerLookupKey)
        call.put(ResourceKeys.titleLookupKey, Bank.text(biller, "name"));
        call.put(ResourceKeys.headerLookupKey, "Enter the bill's details.");
        call.put(AppConstants.EXTRA_BILLER_DATA, fields);
    }

    static JsonObject billerRow(String code, String name) {
        JsonObject row = new JsonObject();
        row.put(ResourceKeys.billerKeys[0], code);
        row.put(ResourceKeys.billerKeys[1], name);
        row.put(ResourceKeys.billerKeys[5], "");
        // the name the biller lists' rows show (ViewFactory's list rows), and the ones BillerCategoryFragment's and
        // BillerCompanyMenus' searches match
        row.put(ResourceKeys.recordKeys[1], name);
        row.put(ResourceKeys.fieldKeys[1], name);
        row.put(AppKeys.billerSubKeys[1], name);
        return row;
    }

    /**
     * The customer's payments whose description starts with kind (newest first), as the recent lists
     * of RecentTransactionsHelper.showTypedTransactions show them (FIELD_KEYS).
     */
    static BracketedList recentPayments(Call call, JsonObject customer, String kind) {
        BracketedList rows = new BracketedList();
        for (JsonObject account : call.bank.accountsOf(customer)) {
            for (Object value : AccountHandlers.transactions(account)) {
                JsonObject tx = (JsonObject) value;
                if (Bank.text(tx, "description").startsWith(kind)) {
                    JsonObject row = new JsonObject();
                    row.put(ResourceKeys.FIELD_KEYS[2], Bank.text(account, "currency"));
                    row.put(ResourceKeys.FIELD_KEYS[3], String.format("%.2f", -Bank.amount(tx, "amount")));
                    row.put(ResourceKeys.FIELD_KEYS[7], Bank.text(tx, "description"));
                    // the row's description (RecentTransactionsAdapter reads it under EXTRA_FIELD_KEYS[10] into trxDesc)
                    row.put(ResourceKeys.EXTRA_FIELD_KEYS[10], Bank.text(tx, "description"));
                    row.put(ResourceKeys.FIELD_KEYS[10], Bank.text(tx, "date"));
                    rows.add(row);
                }
            }
        }
        rows.sort((a, b) -> Bank.text((JsonObject) b, ResourceKeys.FIELD_KEYS[10]).compareTo(Bank.text((JsonObject) a, ResourceKeys.FIELD_KEYS[10])));
        return rows;
    }

    /**
     * The iTax lookup: the customer's unpaid tax payment with the registration number sent
     * (decodedTable48[13]), as the record ItaxSubformActivity fills its form from (ResourceKeys.fieldKeys).
     */
    public static void taxLookup(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        JsonObject payment = call.bank.first("taxPayments", "prn", call.field(StringTables2.decodedTable48[13]));
        if (payment == null || !Bank.text(payment, "customer").equals(Bank.text(customer, "id"))) {
            call.failure("No tax payment has this registration number.");
            return;
        }
        if (Bank.flag(payment, "paid")) {
            call.failure("This tax payment has already been paid.");
            return;
        }
        JsonObject record = new JsonObject();
        record.put(ResourceKeys.fieldKeys[0], Bank.text(payment, "payer"));
        record.put(ResourceKeys.fieldKeys[1], Bank.text(payment, "prn"));
        record.put(ResourceKeys.fieldKeys[2], Bank.text(payment, "payerPin"));
        record.put(ResourceKeys.fieldKeys[3], Bank.text(payment, "date"));
        record.put(ResourceKeys.fieldKeys[4], String.format("%.2f", Bank.amount(payment, "amount")));
        record.put(ResourceKeys.fieldKeys[6], Bank.text(payment, "taxType"));
        call.success("Tax payment found.");
        call.put(ResourceKeys.keyPrnNumber, record.toString());
    }

    /**
     * A tax payment (its registration number, decodedTable48[13]) from the account sent (decodedTable40[1]): kept for the
     * session without a PIN and answered with the confirmation that ItaxSubformActivity opens (responseKeys: [0] the title,
     * [1] the sections, [2] the debit row, [6] the PIN asked for); the confirmation's request with the PIN pays it.
     */
    public static void taxPayment(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        JsonObject payment = call.bank.first("taxPayments", "prn", call.field(StringTables2.decodedTable48[13]));
        if (payment == null || !Bank.text(payment, "customer").equals(Bank.text(customer, "id")) || Bank.flag(payment, "paid")) {
            call.failure("No tax payment is due under this registration number.");
            return;
        }
        JsonObject account = AccountHandlers.account(call, customer, StringTables2.decodedTable40[1]);
        if (account == null) {
            return;
        }
        double amount = converted(call.bank, Bank.amount(payment, "amount"), Bank.text(payment, "currency"), Bank.text(account, "currency"));
        JsonObject pending = new JsonObject();
        pending.put("title", "Tax paid");
        pending.put("description", "Tax payment " + Bank.text(payment, "prn"));
        pending.put("tax", payment);
        BracketedList[] confirmation = keep(call, pending, account, amount, "Tax payment",
                "Registration number", Bank.text(payment, "prn"), "Tax type", Bank.text(payment, "taxType"));
        String[] keys = ResourceKeys.responseKeys;
        call.success("Please confirm the tax payment.");
        call.put(keys[0], "Pay tax");
        call.put(keys[1], confirmation[0]);
        call.put(keys[2], confirmation[1]);
        call.put(keys[3], String.format("%.2f", amount));
        call.put(keys[4], Bank.text(account, "currency"));
        call.put(keys[6], Boolean.TRUE);
        call.put(keys[7], Boolean.FALSE);
    }

    /**
     * A data bundle for a saved number: the bundle (decodedTable42[38]) for the mobile (decodedTable40[2]) from the
     * account (decodedTable40[1]) is checked and kept without a PIN; with it, it is bought. The confirmation rows
     * go under the keys the form hands on (responseKeys[1] the details, [2] the payment).
     */
    public static void bundleForBeneficiary(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        if (!call.field(StringTables2.decodedTable16[1]).isEmpty()) {
            complete(call, customer);
            return;
        }
        String mobile = call.field(StringTables2.decodedTable40[2]).replaceAll("[^0-9]", "");
        JsonObject bundle = call.bank.first("bundles", "code", call.field(StringTables2.decodedTable42[38]));
        if (bundle == null) {
            call.failure("Please choose a bundle.");
            return;
        }
        if (mobile.length() < 9 || mobile.length() > 12) {
            call.failure("Please enter a valid mobile number.");
            return;
        }
        JsonObject account = AccountHandlers.account(call, customer, StringTables2.decodedTable40[1]);
        if (account == null) {
            return;
        }
        // the price is in the bundle's currency (the bank's own where it names none): the account pays it at the bank's rate
        double amount = converted(call.bank, Bank.amount(bundle, "price"), Bank.text(bundle, "currency"), Bank.text(account, "currency"));
        JsonObject pending = new JsonObject();
        pending.put("title", "Bundle bought");
        pending.put("description", Bank.text(bundle, "name") + " " + mobile);
        BracketedList[] confirmation = keep(call, pending, account, amount, "Data bundle",
                "Mobile number", mobile, "Bundle", Bank.text(bundle, "name"));
        String[] keys = ResourceKeys.responseKeys;
        call.success("Please confirm the bundle.");
        call.put(keys[0], "Buy a data bundle");
        call.put(keys[1], confirmation[0]);
        call.put(keys[2], confirmation[1]);
        call.put(keys[3], call.field(StringTables2.decodedTable42[4]));
        call.put(keys[4], call.field(StringTables2.decodedTable42[5]));
        call.put(keys[5], call.field(StringTables2.decodedTable40[12]));
    }

    /**
     * A saved beneficiary's bill, to be paid from the account sent (decodedTable40[1]): kept for the session without a PIN
     * and answered with the confirmation that DynamicBillerEnquiryConfirmForm opens (ResourceKeys.keys: [0] the title,
     * [1] the sections, [2] the debit row, [6] the PIN asked for); BillPayConfirmation's request with the PIN pays it.
     */
    static void billPayment(Call call, JsonObject customer, JsonObject biller, JsonObject bill) {
        JsonObject account = AccountHandlers.account(call, customer, StringTables2.decodedTable40[1]);
        if (account == null) {
            return;
        }
        double amount = converted(call.bank, Bank.amount(bill, "amount"), Bank.text(bill, "currency"), Bank.text(account, "currency"));
        JsonObject pending = new JsonObject();
        pending.put("title", "Bill paid");
        pending.put("description", "Bill payment " + Bank.text(biller, "name") + " " + Bank.text(bill, "account"));
        pending.put("bill", bill);
        BracketedList[] confirmation = keep(call, pending, account, amount, "Bill payment",
                "Biller", Bank.text(biller, "name"), "Bill number", Bank.text(bill, "account"));
        call.success("Please confirm the bill payment.");
        call.put(ResourceKeys.keys[0], Bank.text(biller, "name"));
        call.put(ResourceKeys.keys[1], confirmation[0]);
        call.put(ResourceKeys.keys[2], confirmation[1]);
        call.put(ResourceKeys.keys[6], "true");
    }

    /**
     * Keeps pending, the payment of amount from account, for the session, its receipt's rows the details (label and value
     * pairs) with the amount and the account; gives its confirmation's section (ViewFactory type 2: title and label/value
     * rows) and debit row (CardListAdapter type 4).
     */
    static BracketedList[] keep(Call call, JsonObject pending, JsonObject account, double amount, String title, String... details) {
        pending.put("account", Bank.text(account, "number"));
        pending.put("amount", amount);
        List<String> labelsAndValues = new ArrayList<>(Arrays.asList(details));
        Collections.addAll(labelsAndValues, "Amount", money(account, amount), "From account", Bank.text(account, "number"));
        BracketedList rows = new BracketedList();
        for (int i = 0; i < labelsAndValues.size(); i += 2) {
            rows.add(row(labelsAndValues.get(i), labelsAndValues.get(i + 1)));
        }
        pending.put("details", rows);
        synchronized (PENDING) {
            PENDING.put(call.field(RemoteMessageData.SESSION_KEY), pending);
        }
        return new BracketedList[]{TransferHandlers.section(title, labelsAndValues.toArray(new String[0])),
                TransferHandlers.debit("From account", Bank.text(account, "number"), money(account, amount))};
    }

    /** Pays the session's pending payment with the PIN sent: debits the account, answers the receipt. */
    static void complete(Call call, JsonObject customer) {
        JsonObject pending = call.pending(PENDING, "Nothing is awaiting your PIN.");
        if (pending == null) {
            return;
        }
        if (!LoginHandlers.matches(call.field(StringTables2.decodedTable16[1]), Bank.text(customer, "tpin"))) {
            call.failure("Wrong PIN.");
            call.put(ResourceKeys.responseKeys[3], "true");
            call.put(ResourceKeys.responseKeys[12], "Wrong PIN.");
            call.put(AppConstants.labels[3], "Wrong PIN.");
            return;
        }
        call.clearPending(PENDING);
        JsonObject account = call.bank.first("accounts", "number", Bank.text(pending, "account"));
        double amount = Bank.amount(pending, "amount");
        BracketedList receipt = (BracketedList) pending.get("details");
        String reference;
        synchronized (call.bank) {
            if (account == null || available(account) < amount) {
                call.failure("Insufficient funds in account " + Bank.text(pending, "account") + ".");
                result(call, receipt, "");
                return;
            }
            account.put("balance", Bank.amount(account, "balance") - amount);
            reference = "BP" + call.bank.token(4).toUpperCase();
            JsonObject tx = new JsonObject();
            tx.put("ref", reference);
            tx.put("date", LocalDate.now().toString());
            tx.put("description", Bank.text(pending, "description"));
            tx.put("amount", -amount);
            BracketedList transactions = AccountHandlers.transactions(account);
            transactions.add(0, tx);
            account.put("transactions", transactions);
            // a bill paid is no longer due
            call.bank.list("bills").remove(pending.get("bill"));
            if (pending.get("tax") instanceof JsonObject) {
                ((JsonObject) pending.get("tax")).put("paid", true);
            }
        }
        receipt.add(row("Reference", reference));
        call.successResult(Bank.text(pending, "title"), Bank.text(pending, "description"), Bank.text(pending, "description") + ": " + money(account, amount) + " paid. Reference " + reference + ".");
        result(call, receipt, reference);
    }

    /** The result fields both PIN screens read: the airtime screen's (responseKeys) and the bill screen's (labels). */
    static void result(Call call, BracketedList receipt, String reference) {
        String text = receipt.toString();
        call.put(ResourceKeys.responseKeys[2], reference.isEmpty() ? "failed" : reference);
        call.put(ResourceKeys.responseKeys[8], text);
        call.put(AppConstants.labels[2], reference.isEmpty() ? "failed" : reference);
        call.put(AppConstants.labels[8], text);
        call.put(AppConstants.labels[17], reference);
        call.put(ResourceKeys.referenceKey, reference);
    }

    static double available(JsonObject account) {
        return Bank.amount(account, "balance") - Bank.amount(account, "blocked");
    }

    /**
     * An amount in currency from, in currency to, at the bank's forex rates (its own currency per unit of another; its own
     * currency has no row): the bank sells from and buys to. To the cent.
     */
    static double converted(Bank bank, double amount, String from, String to) {
        if (from.equals(to)) {
            return amount;
        }
        JsonObject sold = bank.first("forexRates", "currency", from), bought = bank.first("forexRates", "currency", to);
        double own = sold == null ? amount : amount * Bank.amount(sold, "sell");
        return Math.round((bought == null ? own : own / Bank.amount(bought, "buy")) * 100) / 100.0;
    }

    static String money(JsonObject account, double amount) {
        return Bank.text(account, "currency") + " " + String.format("%,.2f", amount);
    }

    static JsonObject row(String label, String value) {
        JsonObject row = new JsonObject();
        row.put(ResourceKeys.fieldKeys[0], label);
        row.put(ResourceKeys.fieldKeys[1], value);
        return row;
    }

    /**
     * The provider lookup: the bundle types (bundleTypesKey, codeNameKeys[1] code and [3] name) of the provider sent
     * (extraRequestKeys[5]) and, under packagesKey, each type's bundles (packageFieldKeys: code, name, price).
     */
    public static void providerBundles(Call call) {
        if (call.customer() == null) {
            return;
        }
        BracketedList types = new BracketedList();
        JsonObject packages = new JsonObject();
        for (JsonObject bundle : call.bank.where("bundles", "provider", call.field(StringTables.extraRequestKeys[5]))) {
            String type = Bank.text(bundle, "type");
            if (!packages.containsKey(type)) {
                JsonObject row = new JsonObject();
                row.put(ResourceKeys.codeNameKeys[1], type);
                row.put(ResourceKeys.codeNameKeys[3], type);
                types.add(row);
                packages.put(type, new BracketedList());
            }
            JsonObject row = new JsonObject();
            row.put(ResourceKeys.packageFieldKeys[0], Bank.text(bundle, "code"));
            row.put(ResourceKeys.packageFieldKeys[1], Bank.text(bundle, "name"));
            row.put(ResourceKeys.packageFieldKeys[2], String.format("%.2f", Bank.amount(bundle, "price")));
            ((BracketedList) packages.get(type)).add(row);
        }
        if (types.isEmpty()) {
            call.failure("This provider has no bundles.");
            return;
        }
        call.success(types.size() + " bundle types.");
        call.put(ResourceKeys.bundleTypesKey, types);
        call.put(ResourceKeys.packagesKey, packages);
    }

    /**
     * The electricity meters registered to a mobile number (the electricity beneficiary forms' lookup, encodedTable136[0], the
     * number under decodedTable40[4]): the data file's "meters" of that number, each row with the meter number under
     * sourceKeys[10] and [0] (the edit form's list code and name, and the key its submit looks the picked meter up by) and its
     * holder's name under sourceKeys[2] (which the form puts in its name field), the rows under itemsKey; the add form reads the
     * same columns by accountFieldKeys [10], [0] and [2], the rows under dataListKey.
     */
    public static void meters(Call call) {
        if (call.customer() == null) {
            return;
        }
        String mobile = call.field(StringTables2.decodedTable40[4]);
        BracketedList rows = new BracketedList();
        for (JsonObject meter : call.bank.where("meters", "mobile", mobile)) {
            JsonObject row = new JsonObject();
            row.put(ResourceKeys.sourceKeys[10], Bank.text(meter, "number"));
            row.put(ResourceKeys.sourceKeys[0], Bank.text(meter, "number"));
            row.put(ResourceKeys.sourceKeys[2], Bank.text(meter, "name"));
            // the add form (ElectricityPayAddBeneficiary) reads the same columns by accountFieldKeys [10], [0] and [2]
            row.put(ResourceKeys.accountFieldKeys[10], Bank.text(meter, "number"));
            row.put(ResourceKeys.accountFieldKeys[0], Bank.text(meter, "number"));
            row.put(ResourceKeys.accountFieldKeys[2], Bank.text(meter, "name"));
            rows.add(row);
        }
        if (rows.isEmpty()) {
            call.failure("No meter is registered to " + mobile + ".");
            return;
        }
        call.success("Meters registered to " + mobile + ".");
        call.put(ResourceKeys.itemsKey, rows);
        // and the add form the rows under dataListKey
        call.put(ResourceKeys.dataListKey, rows);
    }
}
