package bankserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ActionNames;
import app.core.BracketedList;
import app.core.JsonObject;
import app.core.RemoteMessageData;
import app.core.RequestKeys;
import app.core.RequestTypes;
import app.core.ResourceKeys;
import app.core.StringConstants;
import app.core.StringDecoder;
import app.core.StringTables;
import app.core.StringTables2;

/**
 * Part of the stand-in for the bank's server (see BankServer).
 * The beneficiary screens' requests: the customer's beneficiaries, kept in the bank's list "beneficiaries" (one
 * object per beneficiary: id, customer, type, name, nickname, account, bank, branch, currency,
 * mobile, address). Adding takes two steps: the form's submit checks the details and keeps them as
 * the session's pending beneficiary; the PIN screen checks the customer's TPIN and saves it (the
 * generic biller add form, with no PIN step, saves at once). The account lookup answers the details of an account of the bank, the bank list the other banks of the
 * data file's "banks"; the list answers the beneficiaries of one type; edit and delete change the
 * beneficiary whose id the request names (the airtime and data edit and the electricity edit in the two steps of an add).
 */
public final class BeneficiaryHandlers {

    /** Pending beneficiaries by session token, set by a submit and taken by its PIN confirmation. */
    static final Map<String, JsonObject> PENDING = new HashMap<>();

    /** The data file's type names, by the index of the app's type value in StringTables2.decodedTable64. */
    static final String[] TYPE_NAMES = {"samebank", "otherbank", "international", "mobile", "mobile", null, null, "cashout", "fcy"};

    public static void register(BankServer server) {
        server.on(StringTables.encodedTable093[0], BeneficiaryHandlers::lookup);
        server.on(StringTables.encodedTable094[0], BeneficiaryHandlers::submit);
        server.on(StringTables.encodedTable094[1], BeneficiaryHandlers::confirm);
        // other-bank beneficiaries: the bank list, then the same two steps
        server.on(StringTables.encodedTable093[2], BeneficiaryHandlers::banks);
        server.on(StringTables.encodedTable095[0], BeneficiaryHandlers::submit);
        server.on(StringTables.encodedTable095[1], BeneficiaryHandlers::confirm);
        // mobile money beneficiaries: the providers, the number's lookup, then the same two steps
        server.on(StringTables.encodedTable062[1], BeneficiaryHandlers::providers);
        server.on(RequestTypes.lookupRequestTypes[4], BeneficiaryHandlers::mobileLookup);
        server.on(RequestTypes.ft7RequestTypes[0], BeneficiaryHandlers::submit);
        server.on(RequestTypes.ft7RequestTypes[1], BeneficiaryHandlers::confirm);
        // cash-out beneficiaries (a mobile number): the same two steps
        server.on(StringTables.encodedTable101[0], BeneficiaryHandlers::submit);
        server.on(StringTables.encodedTable101[1], BeneficiaryHandlers::confirm);
        // foreign-currency beneficiaries (an account of the bank): the same lookup, then two steps
        server.on(StringTables.encodedTable098[0], BeneficiaryHandlers::submit);
        server.on(StringTables.encodedTable098[3], BeneficiaryHandlers::confirm);
        // bill-pay beneficiaries (a biller's bill number): the same two steps
        server.on(StringTables.encodedTable142[0], BeneficiaryHandlers::submit);
        server.on(StringTables.encodedTable142[1], BeneficiaryHandlers::confirm);
        // a bill-pay beneficiary's biller check (the bill-pay edit sends it before the edit itself)
        server.on(StringTables.encodedTable137[5], BeneficiaryHandlers::billerCheck);
        // a saved bill-pay beneficiary's row tapped (BeneficiaryAdapter): the bill that the bank holds for it
        server.on(StringTables.encodedTable137[3], BeneficiaryHandlers::billEnquiry);
        // the bill-pay beneficiary list's add button (BillPayManageBenDetails): the billers to add one of
        server.on(StringTables.encodedTable137[0], BeneficiaryHandlers::billersToAdd);
        server.on(StringTables.encodedTable063[0], BeneficiaryHandlers::list);
        server.on(StringTables.encodedTable102[0], BeneficiaryHandlers::edit);
        // the electricity edit's PIN screen (AddBeneficiaryPinConfirm, handed encodedTable102[1] by ElectricityPayEditBeneficiary)
        server.on(StringTables.encodedTable102[1], BeneficiaryHandlers::confirm);
        // the airtime and data edit (BuyAirtimeAndDataEditBeneficiary): the number's lookup, then the edit in the two steps of an add
        server.on(StringTables.validateActions[0], BeneficiaryHandlers::mobileLookup);
        server.on(StringTables.editActions[0], BeneficiaryHandlers::editSubmit);
        server.on(StringTables.editActions[1], BeneficiaryHandlers::confirm);
        // the airtime and data add (BuyAirtimeAndDataAddBeneficiary): the number's lookup, then the two steps of an add
        server.on(ActionNames.encodedTable113[0], BeneficiaryHandlers::mobileLookup);
        server.on(ActionNames.encodedTable143[0], BeneficiaryHandlers::submit);
        server.on(ActionNames.encodedTable143[1], BeneficiaryHandlers::confirm);
        server.on(StringConstants.names[0], BeneficiaryHandlers::delete);
    }

    /** The data file's name of the app's type value: the name of its index, else the value itself. */
    static String typeName(String appType) {
        String[] types = StringTables2.decodedTable64;
        for (int i = 0; i < TYPE_NAMES.length; i++) {
            if (TYPE_NAMES[i] != null && types[i].equals(appType)) {
                return TYPE_NAMES[i];
            }
        }
        return appType;
    }

    /** The details of a bank account, under the keys that the add and edit forms read. */
    static JsonObject accountDetails(Bank bank, JsonObject account) {
        String[] keys = StringTables2.decodedTable40;
        JsonObject owner = bank.first("customers", "id", Bank.text(account, "customer"));
        JsonObject details = new JsonObject();
        details.put(keys[7], Bank.text(account, "number"));
        details.put(keys[9], owner == null ? "" : Bank.text(owner, "name"));
        details.put(keys[13], owner == null ? "" : Bank.text(owner, "mobile"));
        details.put(StringTables2.decodedTable42[54], "BANK");
        details.put(keys[17], "");
        details.put(keys[18], Bank.text(account, "currency"));
        return details;
    }

    /** One beneficiary as a list row, under the keys that the lists, the edit and delete screens read. */
    static JsonObject row(JsonObject beneficiary) {
        String[] keys = StringTables2.decodedTable40;
        JsonObject row = new JsonObject();
        row.put(keys[0], Bank.text(beneficiary, "account"));
        row.put(keys[7], Bank.text(beneficiary, "account"));
        row.put(keys[9], Bank.text(beneficiary, "name"));
        row.put(keys[10], Bank.text(beneficiary, "nickname"));
        row.put(keys[12], Bank.text(beneficiary, "id"));
        row.put(keys[13], Bank.text(beneficiary, "mobile"));
        row.put(keys[4], Bank.text(beneficiary, "mobile"));
        row.put(keys[17], Bank.text(beneficiary, "branch"));
        row.put(keys[18], Bank.text(beneficiary, "currency"));
        row.put(StringTables2.decodedTable42[54], Bank.text(beneficiary, "bank"));
        row.put(StringTables2.decodedTable42[67], Bank.text(beneficiary, "account"));
        row.put(StringTables2.decodedTable44[16], Bank.text(beneficiary, "address"));
        row.put(StringTables2.decodedTable53[1], Bank.text(beneficiary, "type"));
        // the delete sheet shows and sends these
        String[] sheet = StringConstants.keys;
        row.put(sheet[8], Bank.text(beneficiary, "account"));
        row.put(sheet[9], Bank.text(beneficiary, "name"));
        row.put(sheet[12], Bank.text(beneficiary, "id"));
        return row;
    }

    /** The session customer's beneficiary whose id the request carries under key, or null after a failure answer. */
    static JsonObject own(Call call, JsonObject customer, String key) {
        JsonObject beneficiary = call.bank.first("beneficiaries", "id", call.field(key));
        if (beneficiary == null || !Bank.text(beneficiary, "customer").equals(Bank.text(customer, "id"))) {
            call.failure("The beneficiary was not found.");
            return null;
        }
        return beneficiary;
    }

    /** The details of the account of the bank that the form names. */
    public static void lookup(Call call) {
        if (call.customer() == null) {
            return;
        }
        JsonObject account = TransferHandlers.bankAccount(call.bank, call.field(StringTables2.decodedTable40[7]));
        if (account == null) {
            call.failure("Account " + call.field(StringTables2.decodedTable40[7]) + " was not found.");
            return;
        }
        JsonObject details = accountDetails(call.bank, account);
        call.success("Account found.");
        call.put(ResourceKeys.accountValueKey, details);
        call.put(ResourceKeys.accountDetailKey, details);
        call.put(ResourceKeys.contactExtraKey, details);
    }

    /** Checks a new beneficiary and keeps it as the session's pending one (the generic biller add form's, which has no PIN step, is saved at once). */
    public static void submit(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        String[] keys = StringTables2.decodedTable40;
        // the generic biller add form's details screen (GenericBillerAddBeneficiaryBillerDetails, through billerCheck) sends the
        // bill-pay value under decodedTable53[1], its biller's code under decodedTable48[1], the type the bill-pay list reads,
        // and the bill number under the key its add form (GenericbillerAddBeneficiary) composes
        boolean biller = StringTables2.decodedTable64[11].equals(call.field(StringTables2.decodedTable53[1]));
        String number = biller ? call.field(StringTables2.decodedTable48[2] + StringDecoder.decode(-230562219073217L)) : call.field(keys[7]);
        String type = biller ? call.field(StringTables2.decodedTable48[1]) : typeName(call.field(StringTables2.decodedTable53[1]).isEmpty()
                ? call.field(StringTables2.decodedTable53[2]) : call.field(StringTables2.decodedTable53[1]));
        // the other-bank form sends the name under the nickname's key and the bank by name
        String name = call.field(keys[9]).isEmpty() ? call.field(keys[10]) : call.field(keys[9]);
        String bank = call.field(keys[15]).isEmpty() ? call.field(StringTables2.decodedTable42[54]) : call.field(keys[15]);
        if (number.isEmpty() || call.field(keys[10]).isEmpty()) {
            call.failure("Please enter the account number and a nickname.");
            return;
        }
        if (("samebank".equals(type) || "fcy".equals(type)) && TransferHandlers.bankAccount(call.bank, number) == null) {
            call.failure("Account " + number + " was not found.");
            return;
        }
        for (JsonObject saved : call.bank.where("beneficiaries", "customer", Bank.text(customer, "id"))) {
            if (Bank.text(saved, "type").equals(type) && Bank.text(saved, "account").equals(number)) {
                call.failure(number + " is already a beneficiary.");
                return;
            }
        }
        JsonObject pending = new JsonObject();
        pending.put("customer", Bank.text(customer, "id"));
        pending.put("type", type);
        pending.put("name", name);
        pending.put("nickname", call.field(keys[10]));
        pending.put("account", number);
        pending.put("bank", bank);
        pending.put("branch", call.field(keys[17]));
        pending.put("currency", call.field(keys[18]));
        pending.put("mobile", call.field(keys[4]));
        pending.put("address", call.field(StringTables2.decodedTable44[16]));
        if (biller) {
            // that screen goes on to the success screen with no PIN step: the beneficiary is saved at once
            pending.put("id", "B" + call.bank.token(4).toUpperCase());
            call.bank.list("beneficiaries").add(pending);
            JsonObject saved = call.bank.first("billers", "code", type);
            call.successResult("Beneficiary added", Bank.text(pending, "nickname"), name + " was added to your beneficiaries.");
            call.put(ResourceKeys.billerListKey, detailRows(new String[] {"Biller", "Number", "Name"},
                    new String[] {saved == null ? type : Bank.text(saved, "name"), number, name}));
            return;
        }
        synchronized (PENDING) {
            PENDING.put(call.field(RemoteMessageData.SESSION_KEY), pending);
        }
        String[] fields = ResourceKeys.transferKeys;
        call.success("Please confirm the new beneficiary.");
        call.put(ResourceKeys.dataKey, row(pending));
        call.put(ResourceKeys.benDetailsKey, row(pending));
        call.put(ResourceKeys.benFieldKeys[2], number);
        call.put(ResourceKeys.benFieldKeys[3], name);
        call.put(ResourceKeys.beneficiaryDataKey, row(pending));
        call.put(ResourceKeys.beneficiaryKey, row(pending));
        call.put(ResourceKeys.beneficiaryFields[2], number);
        call.put(ResourceKeys.beneficiaryFields[3], name);
        call.put(ResourceKeys.resultKey, row(pending));
        call.put(ResourceKeys.beneficiaryKeys[2], number);
        call.put(ResourceKeys.beneficiaryKeys[3], name);
        call.put(ResourceKeys.fieldKeys[2], number);
        call.put(ResourceKeys.fieldKeys[3], name);
        call.put(ResourceKeys.confirmationKeys[2], number);
        call.put(ResourceKeys.confirmationKeys[3], name);
        // the electricity add form (ElectricityPayAddBeneficiary) hands its PIN screen these
        call.put(ResourceKeys.confirmFieldKeys[2], "Add " + name + " (" + number + ")");
        call.put(ResourceKeys.confirmFieldKeys[3], Bank.text(pending, "nickname"));
        call.put(fields[0], "Add Beneficiary");
        call.put(fields[2], "Add " + Bank.text(pending, "name") + " (" + number + ")");
        call.put(fields[3], Bank.text(pending, "nickname"));
        call.put(fields[7], Boolean.FALSE);
    }

    /** Saves the session's pending beneficiary after checking the customer's TPIN. */
    public static void confirm(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        JsonObject pending = call.pending(PENDING, "There is no beneficiary to confirm.");
        if (pending == null) {
            return;
        }
        // the TPIN, as on the other PIN screens whose forgot-PIN link (AuthFlowController) resets it
        String pin = call.field(RequestKeys.credentialKeys[1]);
        if (!LoginHandlers.matches(pin, Bank.text(customer, "tpin"))) {
            call.failure("Wrong PIN.");
            return;
        }
        call.clearPending(PENDING);
        JsonObject saved = call.bank.first("beneficiaries", "id", Bank.text(pending, "id"));
        if (saved != null) {
            // an edit (keepEdit): the changes that it keeps
            saved.putAll(pending);
            call.success("Beneficiary " + Bank.text(saved, "name") + " was updated.");
            call.put(ResourceKeys.responseKeys[2], row(saved));
            call.put(ResourceKeys.responseKeys[10], "Beneficiary " + Bank.text(saved, "nickname") + " updated.");
            return;
        }
        pending.put("id", "B" + call.bank.token(4).toUpperCase());
        call.bank.list("beneficiaries").add(pending);
        call.success(Bank.text(pending, "name") + " was added to your beneficiaries.");
        call.put(ResourceKeys.responseKeys[2], row(pending));
        call.put(ResourceKeys.responseKeys[10], "Beneficiary " + Bank.text(pending, "nickname") + " added.");
    }

    /** The other banks that beneficiaries may hold accounts at (the data file's "banks": code, name). */
    public static void banks(Call call) {
        if (call.customer() == null) {
            return;
        }
        BracketedList rows = call.bank.codeNameRows("banks", StringTables2.decodedTable44[34], StringTables2.decodedTable44[5]);
        call.success(rows.size() + " banks.");
        // the add form (through BeneficiaryController), its own refresh and the edit read them under these
        call.put(ResourceKeys.beneficiaryListKey, rows);
        call.put(ResourceKeys.bankListKey, rows);
        call.put(ResourceKeys.bankItemsKey, rows);
    }

    /** The mobile money providers of the data file's "providers" (code, name). */
    public static void providers(Call call) {
        providers(call, ResourceKeys.providerIdKey, ResourceKeys.providerListKey);
    }

    /** The data file's "providers", each with its code under codeKey and its name, answered under listKey. */
    public static void providers(Call call, String codeKey, String listKey) {
        if (call.customer() == null) {
            return;
        }
        BracketedList rows = call.bank.codeNameRows("providers", codeKey, ResourceKeys.providerNameKey);
        call.success(rows.size() + " providers.");
        call.put(listKey, rows);
    }

    /** The name registered for a mobile number: the bank's customer with that number. */
    public static void mobileLookup(Call call) {
        if (call.customer() == null) {
            return;
        }
        // the airtime and data edit's lookup sends the number under [4] alone
        String mobile = call.field(StringTables2.decodedTable40[7]).isEmpty()
                ? call.field(StringTables2.decodedTable40[4]) : call.field(StringTables2.decodedTable40[7]);
        JsonObject owner = call.bank.customerByMobile(mobile);
        if (owner == null) {
            call.failure("No wallet is registered for " + mobile + ".");
            return;
        }
        JsonObject details = new JsonObject();
        details.put(StringTables2.decodedTable40[7], mobile);
        details.put(StringTables2.decodedTable40[9], Bank.text(owner, "name"));
        call.success("Wallet found.");
        call.put(ResourceKeys.accountDetailsKey, details);
        // the add form reads the same details under accountNoKey, its number under [13]
        details.put(StringTables2.decodedTable40[13], mobile);
        call.put(ResourceKeys.accountNoKey, details);
    }

    /**
     * The biller that a bill-pay beneficiary's request names (its code) must be one of the bank's: the edit sends it under
     * decodedTable53[1], the add form (GenericbillerAddBeneficiary, which sends the bill-pay type there) and the bill-pay rows under decodedTable48[1].
     * The add form hands the biller's details (billerDetailsKey; rows of responseKeys[8] title, [9] value) to its next screen.
     */
    public static void billerCheck(Call call) {
        // the add form's details screen sends its own action on top of the add form's request, under its own key
        if (StringTables.encodedTable142[0].equals(call.field(StringDecoder.decode(-230596578811585L)))) {
            submit(call);
            return;
        }
        if (call.customer() == null) {
            return;
        }
        String code = call.bank.first("billers", "code", call.field(StringTables2.decodedTable53[1])) != null
                ? call.field(StringTables2.decodedTable53[1]) : call.field(StringTables2.decodedTable48[1]);
        JsonObject biller = call.bank.first("billers", "code", code);
        if (biller == null) {
            call.failure("The biller " + code + " was not found.");
            return;
        }
        call.success(Bank.text(biller, "name"));
        call.put(ResourceKeys.billerDetailsKey, detailRows(new String[] {"Biller", "Category"}, new String[] {Bank.text(biller, "name"), Bank.text(biller, "category")}));
    }

    /** Details rows (responseKeys[8] title, [9] value), as the biller add screens' tables show them. */
    static BracketedList detailRows(String[] headings, String[] values) {
        BracketedList details = new BracketedList();
        for (int i = 0; i < headings.length; i++) {
            JsonObject row = new JsonObject();
            row.put(ResourceKeys.responseKeys[8], headings[i]);
            row.put(ResourceKeys.responseKeys[9], values[i]);
            details.add(row);
        }
        return details;
    }

    /**
     * The bill of a saved bill-pay beneficiary (the one whose id the request names, decodedTable40[12]): the data file's
     * "bills" row of its biller (the beneficiary's type) and bill number (biller, account, amount). BeneficiaryAdapter reads
     * the bill's values by their rows' keys under amountKeys[0] (DynamicBillerEnquiryConfirmForm's prefills), the bill's rows (the
     * biller form's field list, as FieldDef reads it) under detailsListKey and the bill's biller record under billerIdKey, the
     * amount in it under billerLookupKey, the name the form shows under accountNameKey and its code under labelKeys[53].
     */
    public static void billEnquiry(Call call) {
        JsonObject customer = call.customer();
        JsonObject beneficiary = customer == null ? null : own(call, customer, StringTables2.decodedTable40[12]);
        if (beneficiary == null) {
            return;
        }
        String number = Bank.text(beneficiary, "account");
        JsonObject biller = call.bank.first("billers", "code", Bank.text(beneficiary, "type"));
        JsonObject bill = null;
        for (JsonObject due : call.bank.where("bills", "account", number)) {
            if (biller != null && Bank.text(due, "biller").equals(Bank.text(biller, "code"))) {
                bill = due;
            }
        }
        if (bill == null) {
            call.failure("No bill is due on " + number + ".");
            return;
        }
        // the bill's confirmation form (DynamicBillerEnquiryConfirmForm.submitPayment) sends this request again, with
        // encodedTable137[6] under its service field and the picked source account under decodedTable40[1]
        if (call.field(StringDecoder.decode(-198397208993473L)).equals(StringTables.encodedTable137[6])) {
            BillHandlers.billPayment(call, customer, biller, bill);
            return;
        }
        String amount = String.format("%.2f", Bank.amount(bill, "amount"));
        JsonObject details = new JsonObject();
        details.put(ResourceKeys.billerLookupKey, amount);
        details.put(ResourceKeys.accountNameKey, Bank.text(biller, "name"));
        details.put(ResourceKeys.labelKeys[53], Bank.text(biller, "code"));
        JsonObject values = new JsonObject();
        BracketedList rows = new BracketedList();
        String[][] fields = {{StringTables2.decodedTable40[7], "Bill number", number}, {ResourceKeys.amountKeys[0], "Amount due", amount}};
        for (int i = 0; i < fields.length; i++) {
            JsonObject row = new JsonObject();
            row.put("order", String.valueOf(i + 1));
            row.put("key", fields[i][0]);
            row.put("label", fields[i][1]);
            row.put("prefill", fields[i][2]);
            rows.add(row);
            values.put(fields[i][0], fields[i][2]);
        }
        call.success(Bank.text(biller, "name") + " bill " + number + ": " + amount + " due.");
        call.put(ResourceKeys.amountKeys[0], values);
        call.put(ResourceKeys.detailsListKey, rows);
        call.put(ResourceKeys.billerIdKey, details);
    }

    /**
     * The billers of the data file's "billers", by the columns GenericbillerAddBeneficiary reads (billerDetailKeys [0] code,
     * [1] id, [2] name; its biller picker, DetailsAdapter, shows recordKeys[3]), under secondaryKey, which
     * BillPayManageBenDetails hands to that form, and billerItemsKey, where the form reads its own list.
     */
    public static void billersToAdd(Call call) {
        if (call.customer() == null) {
            return;
        }
        // a biller picked on the form (BillerItemClickListener) asks for its sub-billers by its id: the billers whose "parent" it is
        String parent = call.field(StringTables2.decodedTable48[1]);
        BracketedList rows = new BracketedList();
        for (Object item : call.bank.list("billers")) {
            if (!parent.equals(Bank.text((JsonObject) item, "parent"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.put(ResourceKeys.billerDetailKeys[0], Bank.text((JsonObject) item, "code"));
            row.put(ResourceKeys.billerDetailKeys[1], Bank.text((JsonObject) item, "code"));
            row.put(ResourceKeys.billerDetailKeys[2], Bank.text((JsonObject) item, "name"));
            row.put(ResourceKeys.recordKeys[3], Bank.text((JsonObject) item, "name"));
            rows.add(row);
        }
        call.success(rows.size() + " billers.");
        call.put(ResourceKeys.secondaryKey, rows);
        call.put(ResourceKeys.billerItemsKey, rows);
    }

    /** The customer's beneficiaries of the request's type. */
    public static void list(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        String type = typeName(call.field(StringTables2.decodedTable53[1]));
        // the bill-pay list holds the beneficiaries saved with a biller's code as their type (BillPayManageBenDetails
        // asks for it by decodedTable64[11], BillPayBenDetails by decodedTable63[15], the bill-pay value its adapter sends too)
        boolean bills = StringTables2.decodedTable64[11].equals(type) || StringTables2.decodedTable63[15].equals(type);
        BracketedList rows = new BracketedList();
        for (JsonObject beneficiary : ofType(call, customer, type, bills)) {
            rows.add(row(beneficiary));
        }
        call.success(rows.isEmpty() ? "You have no beneficiaries of this type." : rows.size() + " beneficiaries.");
        call.put(ResourceKeys.itemsKey, rows);
        // the other-bank, mobile money and airtime lists read them here, BillPayManageBenDetails under the next key
        call.put(ResourceKeys.beneficiaryListKey, rows);
        call.put(ResourceKeys.beneficiariesKey, rows);
    }

    /** The customer's beneficiaries saved with type, and with bills also those saved with a biller's code as their type. */
    static List<JsonObject> ofType(Call call, JsonObject customer, String type, boolean bills) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject beneficiary : call.bank.where("beneficiaries", "customer", Bank.text(customer, "id"))) {
            String saved = Bank.text(beneficiary, "type");
            if (saved.equals(type) || bills && call.bank.first("billers", "code", saved) != null) {
                found.add(beneficiary);
            }
        }
        return found;
    }

    /** The customer's beneficiary that an edit names (decodedTable40[12]), with its new nickname ([10]) given; else null, the failure answered. */
    static JsonObject edited(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return null;
        }
        JsonObject beneficiary = own(call, customer, StringTables2.decodedTable40[12]);
        if (beneficiary != null && call.field(StringTables2.decodedTable40[10]).isEmpty()) {
            call.failure("Please enter a nickname.");
            return null;
        }
        return beneficiary;
    }

    /**
     * Changes the nickname, mobile number and address of the beneficiary that the request names. The electricity edit
     * (ElectricityPayEditBeneficiary, which names the electricity service decodedTable79[0] under decodedTable53[2]) goes on to
     * the PIN screen with encodedTable102[1]: its new nickname, mobile number, meter (decodedTable40[7], as the meter lookup
     * gave it) and holder's name ([9]) are kept as the session's pending edit, which confirm makes after the PIN; the form
     * opens that screen on requiredKey, with fieldKeys[2] and [3] as its title and message.
     */
    public static void edit(Call call) {
        String[] keys = StringTables2.decodedTable40;
        JsonObject beneficiary = edited(call);
        if (beneficiary == null) {
            return;
        }
        if (StringTables2.decodedTable79[0].equals(call.field(StringTables2.decodedTable53[2]))) {
            JsonObject pending = keepEdit(call, beneficiary);
            if (!call.field(keys[7]).isEmpty()) {
                pending.put("account", call.field(keys[7]));
                pending.put("name", call.field(keys[9]));
            }
            call.put(ResourceKeys.requiredKey, row(beneficiary));
            call.put(ResourceKeys.fieldKeys[2], "Edit " + Bank.text(beneficiary, "name") + " (" + Bank.text(beneficiary, "account") + ")");
            call.put(ResourceKeys.fieldKeys[3], call.field(keys[10]));
            return;
        }
        beneficiary.put("nickname", call.field(keys[10]));
        beneficiary.put("mobile", call.field(keys[4]));
        beneficiary.put("address", call.field(StringTables2.decodedTable44[16]));
        call.successResult("Beneficiary updated", Bank.text(beneficiary, "nickname"), "Beneficiary " + Bank.text(beneficiary, "name") + " was updated.");
        call.put(ResourceKeys.accountListKey, row(beneficiary));
        call.put(ResourceKeys.valueKey, row(beneficiary));
        call.put(ResourceKeys.confirmDataKey, row(beneficiary));
        call.put(ResourceKeys.requiredKey, row(beneficiary));
        call.put(ResourceKeys.responseDataKey, row(beneficiary));
        call.put(ResourceKeys.hasValueKey, row(beneficiary));
        call.put(ResourceKeys.noticeKey, row(beneficiary));
    }

    /**
     * An edit in the two steps of an add: checks the new nickname of the beneficiary that the request names and keeps
     * the change as the session's pending one, which confirm makes after the PIN. The form hands the PIN screen
     * benDetailsKeys[2] and [3], as the add forms hand it their title and nickname (transferKeys[2] and [3]).
     */
    public static void editSubmit(Call call) {
        JsonObject beneficiary = edited(call);
        if (beneficiary == null) {
            return;
        }
        keepEdit(call, beneficiary);
        call.put(ResourceKeys.benDetailsKeys[2], "Edit " + Bank.text(beneficiary, "name") + " (" + Bank.text(beneficiary, "account") + ")");
        call.put(ResourceKeys.benDetailsKeys[3], call.field(StringTables2.decodedTable40[10]));
    }

    /** Keeps the beneficiary's new nickname and mobile number as the session's pending edit, which confirm makes after the PIN. */
    static JsonObject keepEdit(Call call, JsonObject beneficiary) {
        JsonObject pending = new JsonObject();
        pending.put("id", Bank.text(beneficiary, "id"));
        pending.put("nickname", call.field(StringTables2.decodedTable40[10]));
        pending.put("mobile", call.field(StringTables2.decodedTable40[4]));
        synchronized (PENDING) {
            PENDING.put(call.field(RemoteMessageData.SESSION_KEY), pending);
        }
        call.success("Please confirm the changes.");
        return pending;
    }

    /** Removes the beneficiary that the request names. */
    public static void delete(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        JsonObject beneficiary = own(call, customer, StringConstants.keys[12]);
        if (beneficiary == null) {
            return;
        }
        call.bank.list("beneficiaries").remove(beneficiary);
        call.success("Beneficiary " + Bank.text(beneficiary, "name") + " was deleted.");
    }
}
