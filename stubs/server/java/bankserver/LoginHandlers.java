package bankserver;

import com.jalretix.application.InternalHostActivity;

import app.core.BracketedList;
import app.core.JsonObject;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;

/**
 * Part of the stand-in for the bank's server (see BankServer).
 * The login (mobile number with MPIN or password; the remembered-user MPIN login) and the logout.
 * A login reply carries what PostLoginNavigator stores: the session, the customer's values, the
 * set-up statuses and the lists (the accounts first).
 */
public final class LoginHandlers {

    public static void register(BankServer server) {
        String[] form = StringTables2.decodedTable56;
        String[] remembered = StringTables2.loginParamKeys;
        server.on(StringTables.encodedTable002[0], call -> login(call, form[0], form[1], form[5]));
        server.on(StringTables.loginActions[0], call -> login(call, remembered[0], remembered[1], remembered[5]));
        server.on(StringTables.encodedTable015[0], LoginHandlers::logout);
        server.on(StringTables.requestCodes[0], LoginHandlers::newDevice);
        server.on(StringTables.encodedTable017[1], LoginHandlers::newDeviceAnswers);
        server.on(StringTables.encodedTable017[3], LoginHandlers::newDeviceCode);
    }

    /**
     * "Register this phone" (CommonYesNoDialog's yes after a "different device" login): the number's
     * customer gets two security questions to answer, the one chosen from each of the first two lists
     * (SettingsHandlers.chosenQuestion), each under its own reply key (the screen's first and second question),
     * its id and text under the names RegisterNewDeviceSecurityQuestionVerify reads.
     */
    public static void newDevice(Call call) {
        synchronized (call.bank) {
            JsonObject customer = call.bank.customerByMobile(call.field(StringTables2.requestKeys[4]));
            if (customer == null) {
                call.failure("The mobile number is not registered for mobile banking.");
                return;
            }
            call.success("Answer your security questions to register this phone.");
            call.put(ResponseParser.CODE_KEY, StringKeys.deviceRegistrationStatus);
            long[][] names = {{-245805058006721L, -245826532843201L}, {-245852302646977L, -245873777483457L}};
            for (int slot = 1; slot <= 2; slot++) {
                JsonObject question = SettingsHandlers.chosenQuestion(call.bank, customer, "q" + slot);
                JsonObject item = new JsonObject();
                item.put(StringDecoder.decode(names[slot - 1][0]), Bank.text(question, "id"));
                item.put(StringDecoder.decode(names[slot - 1][1]), Bank.text(question, "text"));
                call.put(StringTables2.responseKeys[slot], item.toString());
            }
        }
    }

    /**
     * The new device's answers, by question id, under the mobile number the screen hands on (its device
     * field): when both are the customer's, a code goes to the phone, which the reply's PIN sheet asks for.
     */
    public static void newDeviceAnswers(Call call) {
        PreLoginHandlers.answersThenCode(call, StringTables2.decodedTable44[7]);
    }

    /** The code sent after the answers: when it is the one sent, the phone of the refused login becomes the customer's device. */
    public static void newDeviceCode(Call call) {
        synchronized (call.bank) {
            JsonObject customer = call.bank.customerByMobile(call.field(StringTables2.decodedTable44[7]));
            if (customer == null || !customer.containsKey("otp") || !customer.containsKey("newDevice")
                    || !call.field(StringTables2.decodedTable17[0]).equals(Bank.text(customer, "otp"))) {
                call.failure("The code is wrong.");
                return;
            }
            customer.remove("otp");
            customer.put("device", customer.remove("newDevice"));
        }
        call.success("This phone is now registered. Log in again.");
    }

    /**
     * Finds the customer by mobile number, or an agent by user id; checks the MPIN or password as
     * the app sends it (InternalHostActivity.processAud), counts wrong tries up to the data file's
     * maxPinTries, then locks; a device other than the one bound at the first login answers
     * "different device".
     */
    public static void login(Call call, String mobileKey, String secretKey, String deviceKey) {
        Bank bank = call.bank;
        synchronized (bank) {
            // the agent tab (LoginSubFragment) sends its own login type and the agent's user id
            JsonObject customer = ResourceKeys.paramValues[0].equals(call.field(StringTables2.decodedTable56[2]))
                    ? bank.first("customers", "agentId", call.field(mobileKey)) : bank.customerByMobile(call.field(mobileKey));
            if (customer == null) {
                call.failure("The mobile number is not registered for mobile banking.");
                return;
            }
            if (Bank.flag(customer, "locked")) {
                call.status(StringKeys.stringKey20, "Your access is locked. Please contact the bank.");
                return;
            }
            String secret = call.field(secretKey);
            if (!matches(secret, Bank.text(customer, "mpin")) && !matches(secret, Bank.text(customer, "password"))) {
                long tries = Bank.number(customer, "failedTries") + 1;
                customer.put("failedTries", tries);
                long left = Bank.number(bank.data, "maxPinTries") - tries;
                if (left <= 0) {
                    customer.put("locked", Boolean.TRUE);
                    call.status(StringKeys.stringKey20, "Too many wrong tries: your access is locked.");
                } else {
                    call.failure("Wrong MPIN or password. Tries left: " + left + ".");
                }
                return;
            }
            customer.put("failedTries", 0L);
            String device = call.field(deviceKey);
            String bound = Bank.text(customer, "device");
            String session = bank.openSession(customer);
            call.put(ResponseParser.SESSION_KEY, session);
            if (bound.isEmpty()) {
                customer.put("device", device);
            } else if (!bound.equals(device)) {
                customer.put("newDevice", device);
                call.status(StringKeys.stringKey16, "This phone is not registered for your account. Register it as your new device?");
                return;
            }
            call.success("Welcome, " + Bank.text(customer, "name") + ".");
            fillLogin(call, customer);
            customer.put("lastLogin", java.time.LocalDateTime.now().withNano(0).toString());
        }
    }

    public static boolean matches(String sent, String secret) {
        return !secret.isEmpty() && (sent.equals(InternalHostActivity.processAud(secret)) || sent.equals(secret));
    }

    /** The fields of a successful login reply, read by the app under ResourceKeys' keys. */
    public static void fillLogin(Call call, JsonObject customer) {
        Bank bank = call.bank;
        call.put(ResponseParser.BIOMETRIC_KEY, Bank.flag(customer, "biometric"));
        for (String key : ResourceKeys.booleanKeys) {
            call.put(key, Bank.flag(customer, key));
        }
        for (int i = 0; i < ResourceKeys.responseValueKeys.length; i++) {
            call.put(ResourceKeys.responseValueKeys[i], valueFor(bank, customer, ResourceKeys.storedValueKeys[i]));
        }
        for (String key : ResourceKeys.valueKeys) {
            call.put(key, valueFor(bank, customer, key));
        }
        // The set-up steps the customer still owes: MPIN change, TPIN change, security questions, TPIN.
        String[] steps = {"changeMpin", "changeTpin", "securityQuestions", "setTpin"};
        JsonObject setup = customer.get("setup") instanceof JsonObject ? (JsonObject) customer.get("setup") : new JsonObject();
        for (int i = 0; i < ResourceKeys.settingKeys.length; i++) {
            boolean owed = i < steps.length && Bank.flag(setup, steps[i]);
            call.put(ResourceKeys.settingKeys[i], ResourceKeys.defaultValues[owed ? 0 : 1]);
        }
        if (Bank.flag(setup, "securityQuestions")) {
            // the lists the forced set-up offers (PostLoginNavigator stores them for DefaultSetSecurityQuestions)
            SettingsHandlers.questionLists(call);
        }
        BracketedList accounts = DashboardHandlers.accounts(bank, customer);
        for (String key : ResourceKeys.listKeys) {
            call.put(key, listFor(bank, key));
        }
        for (String key : ResourceKeys.arrayKeys) {
            call.put(key, listFor(bank, key));
        }
        call.put(ResourceKeys.itemsKey, listFor(bank, ResourceKeys.itemsKey));
        call.put(ResourceKeys.listKeys[0], accounts);
        call.put(ResourceKeys.listKey, accounts);
    }

    /** The customer's value for one of the app's stored preference keys; "" for keys the bank doesn't keep. */
    public static String valueFor(Bank bank, JsonObject customer, String key) {
        if (key.equals(ResourceKeys.customerNameKey)) {
            return Bank.text(customer, "name");
        }
        if (key.equals(ResourceKeys.unreadCountKey)) {
            return String.valueOf(DashboardHandlers.unread(customer));
        }
        if (key.equals(ResourceKeys.lastLoginKey)) {
            return Bank.text(customer, "lastLogin");
        }
        if (key.equals(ResourceKeys.valueKey) || key.equals(ResourceKeys.numberKey)) {
            return Bank.text(customer, "mobile");
        }
        return "";
    }

    /** The drawer menus under the menu keys, an empty list under any other list key. */
    public static BracketedList listFor(Bank bank, String key) {
        for (String menuKey : ResourceKeys.menuKeys) {
            if (menuKey.equals(key)) {
                return bank.list("menus");
            }
        }
        return new BracketedList();
    }

    /** Ends the request's session. */
    public static void logout(Call call) {
        boolean open = call.bank.closeSession(call.field(RemoteMessageData.SESSION_KEY));
        call.put(ResponseParser.SESSION_KEY, "");
        // the session ends: every logout caller goes back to the login screen on this status
        call.status(StringKeys.stringKey19, open ? "You have logged out." : "No session was open.");
    }
}
