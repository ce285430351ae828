package bankserver;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.AppConstants;
import app.core.AppConstants2;
import app.core.BracketedList;
import app.core.Constants;
import app.core.JsonObject;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringTables;
import app.core.StringTables2;

/**
 * Part of the stand-in for the bank's server (see BankServer).
 * The transfer, scan-and-pay and cash-out screens' requests: a cardless cash-out in two steps. The preview (the form's submit) checks the
 * source account (one of the session customer's), the recipient's mobile, the amount and the funds,
 * keeps the cash-out as the session's pending one and answers the confirmation screen's title, lists
 * and flags; the post (the PIN screen) checks the customer's TPIN, debits the source and issues a
 * withdrawal token. PesaLink: the list of the customer's accounts with their link state, and linking
 * or unlinking one. Scan and pay: the merchant of a code (the data file's "merchants"). A transfer's set-up: the
 * customer's beneficiaries of the requested type, which the saved-beneficiary form lists. The mobile money and
 * PesaLink menus' recent transfers (the customer's transactions of that kind). The FCY other-accounts menu's once-off
 * tab's account list (PaymentSender's step actions[8]). The other-bank menu's once-off form's banks. Funds
 * transfers (and scan and pay's payment) are not answered: every transfer form's amount field stops
 * first (the hidden number pattern of CurrencyInputWatcher).
 */
public final class TransferHandlers {

    public static void register(BankServer server) {
        // Cardless cash-out (CashoutOnceOffFragment: ValueResolver2 with decodedTable39[19]).
        server.on(StringTables.encodedTable061[0], TransferHandlers::cashOutPreview);
        server.on(StringTables.encodedTable061[1], TransferHandlers::cashOutPost);
        // PesaLink: the customer's accounts with their link state (PesalinkManagementDetails), link one (AccountDetailsAdapter).
        server.on(StringTables.encodedTable081[0], TransferHandlers::pesaLinkAccounts);
        server.on(StringTables.encodedTable080[0], TransferHandlers::pesaLinkLink);
        // Scan and pay: the merchant of a typed code (ScanAndPayMain's submit or verify).
        server.on(StringTables.encodedTable145[0], TransferHandlers::merchant);
        // A transfer's set-up (PaymentFormPresenter.startRequest: the funds transfer, PesaLink and airtime menus' rows, bill pay's saved-beneficiary tab).
        server.on(StringTables.encodedTable064[0], TransferHandlers::transferSetUp);
        // The recent transfers of the mobile money and PesaLink menus (MobileMoenyMenus, PesalinkMenus: actionUrls[1]).
        server.on(StringTables.actionUrls[1], TransferHandlers::recentTransfers);
        // PaymentSender.runRequest: one action code with the step under requestKeys[4]; the FCY other-accounts menu's once-off tab asks actions[8], Visa Direct actions[9].
        server.on(ActionNames.endpoints[0], TransferHandlers::paymentStep);
        // The other-bank menu's once-off tab (OtherBankMenus.selectMenu): the banks and purposes its form offers.
        server.on(StringTables.operationCodes[0], TransferHandlers::otherBankOnceOff);
        // The same-bank once-off form's account lookup (SameBankFragment.verifyBeneficiary).
        server.on(StringTables.encodedTable067[0], TransferHandlers::sameBankLookup);
    }

    /**
     * The other-bank once-off form's lists (OtherBankMenus.accept places CropActivity only for the code AppConstants2.status):
     * the data file's banks under beneficiaryListKey (BANK_COLUMNS [1] code, [3] name), its purposes under sourceListKey
     * (PURPOSE_COLUMNS [1] code, [7] name), and the form's first notice under bankKey (the data file's otherBankNotice).
     */
    public static void otherBankOnceOff(Call call) {
        if (call.customer() == null) {
            return;
        }
        BracketedList banks = call.bank.codeNameRows("banks", ResourceKeys.BANK_COLUMNS[1], ResourceKeys.BANK_COLUMNS[3]);
        // each bank's SWIFT code under BANK_COLUMNS[2], the type of the form's bank rows, which its SWIFT field shows for a picked bank
        for (int i = 0; i < banks.size(); i++) {
            ((JsonObject) banks.get(i)).put(ResourceKeys.BANK_COLUMNS[2], Bank.text((JsonObject) call.bank.list("banks").get(i), "swift"));
        }
        BracketedList purposes = call.bank.codeNameRows("purposes", ResourceKeys.PURPOSE_COLUMNS[1], ResourceKeys.PURPOSE_COLUMNS[7]);
        call.success(banks.size() + " banks.");
        call.put(ResponseParser.CODE_KEY, AppConstants2.status);
        call.put(ResourceKeys.beneficiaryListKey, banks);
        call.put(ResourceKeys.sourceListKey, purposes);
        call.put(ResourceKeys.bankKey, Bank.text(call.bank.data, "otherBankNotice"));
    }

    /**
     * PaymentSender's step (AccountStrings.actions[n] under requestKeys[4]). actions[8], the FCY other-accounts menu's once-off
     * tab: the customer's accounts under accountListKeys[0], which PaymentSender hands to the account selection screen. The
     * other steps lead to forms whose amount fields stop first (CurrencyInputWatcher) and are not answered, but Visa Direct's
     * (actions[9], CardHandlers.visaDirectCurrencies): one action code has one handler.
     */
    public static void paymentStep(Call call) {
        if (AccountStrings.actions[9].equals(call.field(AccountStrings.requestKeys[4]))) {
            CardHandlers.visaDirectCurrencies(call);
            return;
        }
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        if (!AccountStrings.actions[8].equalsIgnoreCase(call.field(AccountStrings.requestKeys[4]))) {
            call.failure("This service is not available.");
            return;
        }
        BracketedList accounts = DashboardHandlers.accounts(call.bank, customer);
        call.success(accounts.size() + " accounts.");
        call.put(Constants.accountListKeys[0], accounts);
    }

    /**
     * The menu's recent transfers under itemsKey: mobile money for the mobile money menu's service
     * (AccountStrings.serviceTypes[2]), PesaLink for the PesaLink menu's ([3]).
     */
    public static void recentTransfers(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        String kind = AccountStrings.serviceTypes[3].equals(call.field(AccountStrings.requestKeys[4])) ? "PesaLink" : "Mobile money";
        BracketedList rows = BillHandlers.recentPayments(call, customer, kind);
        call.success(rows.isEmpty() ? "No recent " + kind + " transfers." : rows.size() + " recent " + kind + " transfers.");
        call.put(ResourceKeys.itemsKey, rows);
    }

    /**
     * A transfer's set-up: the customer's beneficiaries of the requested type (decodedTable53[1]), the list that the
     * form offers (BeneficiaryTransferFragment lists decodedTable40[8] with the names under [9]). PaymentFormPresenter.accept
     * loads its lists only from a reply whose fallback is set and whose status (the session field) is empty, and places
     * the form for the fallback stringKey19.
     */
    public static void transferSetUp(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        String type = BeneficiaryHandlers.typeName(call.field(StringTables2.decodedTable53[1]));
        // bill pay's saved-beneficiary tab (BillPayMainActivity) asks by its own value: those saved with a biller's code
        boolean bills = AccountStrings.serviceCodes[15].equals(type);
        BracketedList beneficiaries = new BracketedList();
        for (JsonObject beneficiary : BeneficiaryHandlers.ofType(call, customer, type, bills)) {
            JsonObject row = BeneficiaryHandlers.row(beneficiary);
            row.put(StringTables2.decodedTable40[8], Bank.text(beneficiary, "account"));
            beneficiaries.add(row);
        }
        String message = beneficiaries.isEmpty() ? "You have no beneficiaries of this type." : beneficiaries.size() + " beneficiaries.";
        call.success(message);
        call.put(ResponseParser.FALLBACK_KEY, ResponseCodes.stringKey19);
        call.put(ResponseParser.SESSION_KEY, "");
        call.put(ResourceKeys.messageKey, message);
        call.put(ResourceKeys.sourceAccountKey, beneficiaries);
    }

    /**
     * The mobile money menu's request (MenuClickHandler 9 -> ServiceRequestHandler.saveServiceData): the fetch action
     * of AccountHandlers' full statement with the providers' code as its service; answers the providers as the list that
     * the menu hands to its transfer screen (Constants.favoriteListKey). False for another service of that action.
     */
    public static boolean mobileMoneyProviders(Call call) {
        if (!StringTables.encodedTable062[1].equals(call.field(StringTables2.decodedTable53[4]))) {
            return false;
        }
        BeneficiaryHandlers.providers(call);
        if (call.reply.get(ResourceKeys.providerListKey) != null) {
            call.put(ResourceKeys.favoriteListKey, call.reply.get(ResourceKeys.providerListKey));
        }
        return true;
    }

    /**
     * The merchant whose code the request carries (decodedTable40[25] typed, or [1]), else the one whose QR text (bank.json
     * "qr") it carries under decodedTable42[17] (a QR read sends the code field's start value): its name under alternateKey.
     */
    public static void merchant(Call call) {
        if (call.customer() == null) {
            return;
        }
        String[] keys = StringTables2.decodedTable40;
        String code = call.field(keys[25]).isEmpty() ? call.field(keys[1]) : call.field(keys[25]);
        String qr = call.field(StringTables2.decodedTable42[17]);
        JsonObject merchant = code.isEmpty() ? null : call.bank.first("merchants", "code", code);
        if (merchant == null && !qr.isEmpty()) {
            merchant = call.bank.first("merchants", "qr", qr);
        }
        if (merchant == null) {
            call.failure("No merchant has the code " + code + ".");
            return;
        }
        call.success("Merchant found.");
        // the scan screen takes ResponseCodes.ese as its lookup's success code
        call.put(ResponseParser.CODE_KEY, ResponseCodes.ese);
        call.put(ResourceKeys.alternateKey, Bank.text(merchant, "name"));
    }

    /** The account of the bank whose number is the given value, or null. */
    static JsonObject bankAccount(Bank bank, String number) {
        return number.isEmpty() ? null : bank.first("accounts", "number", number);
    }

    static double parseAmount(String text) {
        try {
            return Double.parseDouble(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String row(String label, String value) {
        return label + ResourceKeys.separators[3] + value;
    }

    /** A confirmation's details as ViewFactory type 2 reads them: one section, its title and its label/value rows (ListAdapter3). */
    static BracketedList section(String title, String... labelsAndValues) {
        BracketedList rows = new BracketedList(), sections = new BracketedList();
        for (int i = 0; i + 1 < labelsAndValues.length; i += 2) {
            JsonObject row = new JsonObject();
            row.put(ResourceKeys.recordKeys[8], labelsAndValues[i]);
            row.put(ResourceKeys.recordKeys[9], labelsAndValues[i + 1]);
            rows.add(row);
        }
        JsonObject section = new JsonObject();
        section.put(ResourceKeys.transferParams[2], title);
        section.put(ResourceKeys.transferParams[4], rows);
        sections.add(section);
        return sections;
    }

    /** A confirmation's debit row as CardListAdapter type 4 reads it: the label, and the account and value under listKeys[0]. */
    static BracketedList debit(String label, String account, String value) {
        JsonObject detail = new JsonObject(), nested = new JsonObject(), row = new JsonObject();
        detail.put(ResourceKeys.miniStatementKeys[8], account);
        detail.put(ResourceKeys.miniStatementKeys[9], value);
        nested.put(ResourceKeys.listKeys[0], detail);
        row.put(ResourceKeys.miniStatementKeys[2], label);
        row.put(ResourceKeys.miniStatementKeys[4], nested);
        BracketedList debits = new BracketedList();
        debits.add(row);
        return debits;
    }

    /** The PIN the request carries under one of the confirmation screens' PIN keys. */
    static String pin(Call call) {
        for (String key : new String[]{AccountStrings.decodedTable16o[1], StringTables2.decodedTable16[1]}) {
            if (!call.field(key).isEmpty()) {
                return call.field(key);
            }
        }
        return "";
    }

    /** Pending cash-outs by session token, set by a cash-out preview and taken by its post. */
    static final Map<String, JsonObject> CASH_OUTS = new HashMap<>();

    /** Checks a cardless withdrawal (source account, recipient's mobile, amount, funds) and keeps it as pending. */
    public static void cashOutPreview(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        String[] keys = StringTables2.decodedTable40;
        JsonObject source = AccountHandlers.account(call, customer, keys[1]);
        if (source == null) {
            return;
        }
        String mobile = call.field(keys[2]);
        if (mobile.isEmpty()) {
            call.failure("Please enter the recipient's mobile number.");
            return;
        }
        double amount = parseAmount(call.field(keys[35]));
        if (amount <= 0) {
            call.failure("Please enter a valid amount.");
            return;
        }
        if (amount > Bank.amount(source, "balance") - Bank.amount(source, "blocked")) {
            call.failure("Insufficient funds in account " + Bank.text(source, "number") + ".");
            return;
        }
        String currency = Bank.text(source, "currency");
        JsonObject pending = new JsonObject();
        pending.put("source", Bank.text(source, "number"));
        pending.put("mobile", mobile);
        pending.put("name", call.field(keys[9]));
        pending.put("amount", amount);
        pending.put("currency", currency);
        synchronized (CASH_OUTS) {
            CASH_OUTS.put(call.field(RemoteMessageData.SESSION_KEY), pending);
        }
        String money = currency + " " + String.format("%.2f", amount);
        String[] fields = ResourceKeys.cashoutResponseKeys;
        call.success("Please confirm the cardless withdrawal.");
        call.put(fields[0], "Confirm Cardless Withdrawal");
        call.put(fields[1], section("Cardless withdrawal", "Recipient", call.field(keys[9]), "Mobile number", mobile, "Amount", money));
        call.put(fields[2], debit("From account", Bank.text(source, "number"), money));
        call.put(fields[3], String.format("%.2f", amount));
        call.put(fields[4], currency);
        call.put(fields[5], "0.00");
        call.put(fields[7], Boolean.TRUE);
    }

    /** Debits the pending cash-out after checking the TPIN, and issues its withdrawal token. */
    public static void cashOutPost(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        JsonObject pending = call.pending(CASH_OUTS, "There is no withdrawal to confirm.");
        if (pending == null) {
            return;
        }
        String pin = pin(call);
        if (!LoginHandlers.matches(pin, Bank.text(customer, "tpin"))) {
            call.failure(pin.isEmpty() ? "Please enter your PIN." : "Wrong PIN.");
            // the PIN screen shows a refusal's text from labels[3] (TransactionDialogs.showHistoryFragmentResult)
            call.put(AppConstants.labels[3], call.reply.get(ResponseParser.MESSAGE_KEY));
            return;
        }
        String reference, token;
        double amount = Bank.amount(pending, "amount");
        synchronized (call.bank) {
            JsonObject source = bankAccount(call.bank, Bank.text(pending, "source"));
            if (source == null || amount > Bank.amount(source, "balance") - Bank.amount(source, "blocked")) {
                call.failure("Insufficient funds.");
                call.put(AppConstants.labels[3], call.reply.get(ResponseParser.MESSAGE_KEY));
                return;
            }
            reference = "CO" + call.bank.token(5).toUpperCase();
            token = String.format("%06d", call.bank.random.nextInt(1000000));
            source.put("balance", Bank.amount(source, "balance") - amount);
            record(source, reference, "Cardless withdrawal to " + Bank.text(pending, "mobile"), -amount);
            JsonObject cashOut = new JsonObject();
            cashOut.put("ref", reference);
            cashOut.put("token", token);
            cashOut.put("mobile", Bank.text(pending, "mobile"));
            cashOut.put("amount", amount);
            cashOut.put("date", LocalDate.now().toString());
            call.bank.list("cashouts").add(cashOut);
        }
        call.clearPending(CASH_OUTS);
        String money = Bank.text(pending, "currency") + " " + String.format("%.2f", amount);
        call.successResult("Cardless withdrawal ready", money + " for " + Bank.text(pending, "mobile"), "Cardless withdrawal of " + money + " for " + Bank.text(pending, "mobile")
                + " is ready. Withdrawal token " + token + ". Reference " + reference + ".");
        call.put(ResourceKeys.referenceKey, reference);
        BracketedList details = new BracketedList();
        details.add(row("From", Bank.text(pending, "source")));
        details.add(row("Mobile number", Bank.text(pending, "mobile")));
        details.add(row("Amount", money));
        details.add(row("Token", token));
        call.put(AppConstants.labels[2], details);
        call.put(AppConstants.labels[8], reference);
    }

    /** The customer's accounts for PesaLink, each marked linked or not (the state field and value that the screen reads). */
    public static void pesaLinkAccounts(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        BracketedList accounts = new BracketedList();
        for (JsonObject account : call.bank.accountsOf(customer)) {
            JsonObject item = new JsonObject();
            item.put(ResourceKeys.accountNumberKey, Bank.text(account, "number"));
            item.put(AccountStrings.accountKeys[0], Bank.text(account, "number"));
            item.put(ResourceKeys.accountTypeKey, Bank.text(account, "type"));
            item.put(ResourceKeys.currencyKey, Bank.text(account, "currency"));
            if (Bank.flag(account, "pesalink")) {
                // AccountDataHelper.filterByStatus: the linked accounts that the screen lists
                item.put(StringDecoder.decode(-183725600710337L), StringDecoder.decode(-183781435285185L));
            } else {
                // PesalinkManagementDetails.accept: the accounts that its submit offers to link
                item.put(StringDecoder.decode(-183790025219777L), StringDecoder.decode(-183845859794625L));
            }
            // every row's link flags, blank (read as false by AccountDetailsAdapter's ParseUtils.parseBoolean)
            item.put(ResourceKeys.linkedKey, "");
            item.put(ResourceKeys.secondaryLinkedKey, "");
            accounts.add(item);
        }
        call.success(accounts.isEmpty() ? "You have no accounts." : "Your PesaLink accounts.");
        call.put(ResourceKeys.linkedAccountsKey, accounts);
    }

    /**
     * Links the chosen account to PesaLink, or unlinks it, after checking the TPIN: the request says which under
     * decodedTable53[4] (the link screen, AccountDetailsAdapter, sends defaultValues[0]; the delink, BeneficiaryAdapter3, valueKeys[1]).
     */
    public static void pesaLinkLink(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        JsonObject account = AccountHandlers.account(call, customer, StringTables2.decodedTable40[1]);
        if (account == null) {
            return;
        }
        String pin = pin(call);
        if (!LoginHandlers.matches(pin, Bank.text(customer, "tpin"))) {
            call.failure(pin.isEmpty() ? "Please enter your PIN." : "Wrong PIN.");
            return;
        }
        boolean link = ResourceKeys.defaultValues[0].equals(call.field(StringTables2.decodedTable53[4]));
        synchronized (call.bank) {
            account.put("pesalink", link);
        }
        call.successResult(link ? "Account linked" : "Account unlinked", Bank.text(account, "number"),
                "Account " + Bank.text(account, "number") + (link ? " is now linked to PesaLink." : " is no longer linked to PesaLink."));
    }

    static void record(JsonObject account, String reference, String description, double amount) {
        Object list = account.get("transactions");
        if (!(list instanceof BracketedList)) {
            list = new BracketedList();
            account.put("transactions", list);
        }
        JsonObject tx = new JsonObject();
        tx.put("ref", reference);
        tx.put("date", LocalDate.now().toString());
        tx.put("description", description);
        tx.put("amount", amount);
        ((BracketedList) list).add(0, tx);
    }

    /** The details of the account that the same-bank once-off form names, as the add forms' lookup gives them, under the field that form reads (extraKey). */
    public static void sameBankLookup(Call call) {
        BeneficiaryHandlers.lookup(call);
        if (call.reply.get(ResourceKeys.accountValueKey) != null) {
            call.put(ResourceKeys.extraKey, call.reply.get(ResourceKeys.accountValueKey).toString());
        }
    }
}
