package bankserver;

import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.AppConstants;
import app.core.BracketedList;
import app.core.JsonObject;
import app.core.RequestKeys;
import app.core.ResourceKeys;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;

import java.util.HashSet;
import java.util.Set;

import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the bank's server (see BankServer).
 * The bank's answers to the post-login set-up and settings requests: the change of the
 * login password (also the forced one) and of the user name, the new security questions (the
 * question lists, the answers, then the code that confirms them; the forced set-up's answers, kept at
 * once), the language, fingerprint login on or off, the notification settings and the customer's complaints. The MPIN and TPIN changes are not answered: every screen
 * that sends one first matches the PIN against a hidden pattern (Hasher.isStrongPin) and stops.
 * Reset TPIN is answered up to the new TPIN's form: the customer's questions, their answers, the login PIN.
 * Forgot TPIN is answered up to the new TPIN's form: the code sent to the customer's phone, sent again, and checked.
 */
public final class SettingsHandlers {

    private SettingsHandlers() {
    }

    public static void register(BankServer server) {
        server.on(StringTables.messageCodes[0], SettingsHandlers::changeUserName);
        server.on(StringTables.encodedTable044[3], SettingsHandlers::changePassword);
        server.on(ActionNames.encodedTable019[0], SettingsHandlers::changePassword);
        server.on(StringTables.encodedTable050[0], SettingsHandlers::securityQuestions);
        server.on(StringTables.encodedTable046[0], SettingsHandlers::resetTpinQuestions);
        server.on(StringTables.encodedTable046[1], SettingsHandlers::resetTpinAnswers);
        server.on(StringTables.encodedTable046[2], SettingsHandlers::forgotTpin);
        server.on(StringTables.encodedTable046[3], SettingsHandlers::forgotTpinResend);
        server.on(StringTables.encodedTable046[4], SettingsHandlers::forgotTpinCode);
        server.on(StringTables.encodedTable046[5], SettingsHandlers::resetTpinLoginPin);
        server.on(StringKeys.actionNames[3], SettingsHandlers::securityAnswers);
        server.on(StringKeys.actionNames[4], SettingsHandlers::confirmSecurityAnswers);
        server.on(ActionNames.encodedTable022[0], SettingsHandlers::setSecurityQuestions);
        server.on(ActionNames.encodedTable041[0], SettingsHandlers::changeLanguage);
        server.on(ActionNames.encodedTable047[0], SettingsHandlers::fingerprint);
        server.on(StringTables.encodedTable023[2], SettingsHandlers::notificationSettings);
        server.on(ActionNames.requestNames[0], SettingsHandlers::complaint);
        server.on(StringTables.encodedTable035[0], SettingsHandlers::transactionLimits);
        server.on(StringTables.encodedTable035[1], SettingsHandlers::changeTransactionLimit);
        server.on(StringTables.encodedTable035[2], SettingsHandlers::confirmTransactionLimit);
        server.on(StringTables.actionTypes[1], SettingsHandlers::changeLimitStates);
        server.on(StringTables.actionTypes[2], SettingsHandlers::confirmLimitStates);
    }

    /**
     * The customer's transaction limits (the profile menu's list, handed to MyLimitsActivity): each row
     * under the names the list reads and the names the change screen reads (TransactionsLimitChange).
     */
    public static void transactionLimits(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            BracketedList rows = new BracketedList();
            for (JsonObject limit : call.bank.where("limits", "customer", Bank.text(customer, "id"))) {
                JsonObject row = new JsonObject();
                row.put(ResourceKeys.tranLimitKeys[0], Bank.text(limit, "code"));
                row.put(ResourceKeys.tranLimitKeys[1], Bank.text(limit, "name"));
                row.put(ResourceKeys.tranLimitKeys[2], Bank.text(limit, "currency"));
                row.put(ResourceKeys.tranLimitKeys[5], ResourceKeys.limitStates[Bank.flag(limit, "enabled") ? 0 : 1]);
                row.put(ResourceKeys.tranLimitKeys[7], Bank.text(limit, "daily"));
                row.put(ResourceKeys.tranLimitKeys[8], Bank.text(limit, "single"));
                row.put(ResourceKeys.fieldKeys[0], Bank.text(limit, "code"));
                row.put(ResourceKeys.fieldKeys[2], Bank.text(limit, "name"));
                row.put(ResourceKeys.fieldKeys[3], Bank.text(limit, "min"));
                row.put(ResourceKeys.fieldKeys[4], Bank.text(limit, "max"));
                row.put(ResourceKeys.fieldKeys[5], Bank.text(limit, "daily"));
                row.put(ResourceKeys.fieldKeys[6], Bank.text(limit, "account"));
                row.put(ResourceKeys.limitFieldKeys[0], Bank.text(limit, "code"));
                rows.add(row);
            }
            call.success("Your transaction limits.");
            call.put(ResourceKeys.LIMITS_DATA, rows);
        }
    }

    /**
     * A new daily limit (TransactionsLimitChange): one entry, the limit's code, the amount and the
     * account joined by the screen's own separators; it waits for the TPIN (SettingsPinConfirm).
     */
    public static void changeTransactionLimit(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        Object sent = call.request.get(StringTables2.decodedTable42[63]);
        String entry = sent instanceof List && ((List) sent).size() == 1 ? String.valueOf(((List) sent).get(0)) : "";
        String first = StringDecoder.decode(-249953996414657L);
        String second = StringDecoder.decode(-249962586349249L);
        int a = entry.indexOf(first);
        int b = entry.lastIndexOf(second);
        synchronized (call.bank) {
            JsonObject limit = a < 0 || b < a + first.length() ? null : call.bank.first("limits", "code", entry.substring(0, a));
            if (limit == null || !Bank.text(limit, "customer").equals(Bank.text(customer, "id"))
                    || !Bank.text(limit, "account").equals(entry.substring(b + second.length()))) {
                call.failure("This limit cannot be changed.");
                return;
            }
            double amount;
            try {
                amount = Double.parseDouble(entry.substring(a + first.length(), b));
            } catch (NumberFormatException e) {
                amount = -1;
            }
            if (amount < Bank.amount(limit, "min") || amount > Bank.amount(limit, "max")) {
                call.failure("The limit must lie between the minimum and the maximum.");
                return;
            }
            JsonObject pending = new JsonObject();
            pending.put("code", Bank.text(limit, "code"));
            pending.put("daily", amount);
            customer.put("pendingLimit", pending);
        }
        call.success("Enter your TPIN to change the limit.");
    }

    /** The TPIN that confirms the waiting limit change (SettingsPinConfirm): the bank keeps the new limit. */
    public static void confirmTransactionLimit(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            Object pending = customer.get("pendingLimit");
            if (!(pending instanceof JsonObject)) {
                call.failure("No limit change is waiting.");
                return;
            }
            if (!LoginHandlers.matches(call.field(RequestKeys.pinRequestKeys[1]), Bank.text(customer, "tpin"))) {
                call.failure("The TPIN is wrong.");
                return;
            }
            JsonObject limit = call.bank.first("limits", "code", Bank.text((JsonObject) pending, "code"));
            limit.put("daily", ((JsonObject) pending).get("daily"));
            customer.remove("pendingLimit");
            call.successResult("Transaction limit changed", Bank.text(limit, "name"), "Your transaction limit has been changed.");
        }
    }

    /**
     * The limits switched on or off in MyLimitsActivity and saved: each row carries the limit's code
     * and, when its switch was moved, the new state (ResourceKeys.stringValues[0] on, [1] off). The
     * new states wait for the TPIN (PinVerifyDialog, then confirmLimitStates).
     */
    public static void changeLimitStates(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        Object sent = call.request.get(RequestKeys.limitListKeys[69]);
        JsonObject pending = new JsonObject();
        synchronized (call.bank) {
            for (Object item : sent instanceof List ? (List<?>) sent : new BracketedList()) {
                Map<?, ?> row = item instanceof Map ? (Map<?, ?>) item : new JsonObject();
                JsonObject limit = call.bank.first("limits", "code", String.valueOf(row.get(ResourceKeys.limitFieldKeys[0])));
                if (limit == null || !Bank.text(limit, "customer").equals(Bank.text(customer, "id"))) {
                    call.failure("This limit cannot be changed.");
                    return;
                }
                Object state = row.get(ResourceKeys.limitFieldKeys[6]);
                if (ResourceKeys.stringValues[0].equals(state) || ResourceKeys.stringValues[1].equals(state)) {
                    pending.put(Bank.text(limit, "code"), ResourceKeys.stringValues[0].equals(state));
                }
            }
            if (pending.isEmpty()) {
                call.failure("No limit was switched on or off.");
                return;
            }
            customer.put("pendingLimitStates", pending);
        }
        call.success("Enter your TPIN to save the changes.");
        call.put(ResourceKeys.pinDialogFirstKey, "Transaction limits");
        call.put(ResourceKeys.pinDialogSecondKey, "Enter your TPIN to switch " + pending.size() + " limit(s) on or off.");
    }

    /** The TPIN (RequestKeys.selectionKeys[1]) that confirms the waiting states: the bank keeps them. */
    public static void confirmLimitStates(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            Object pending = customer.get("pendingLimitStates");
            if (!(pending instanceof Map)) {
                call.failure("No limit change is waiting.");
                return;
            }
            if (!LoginHandlers.matches(call.field(RequestKeys.selectionKeys[1]), Bank.text(customer, "tpin"))) {
                call.failure("The TPIN is wrong.");
                return;
            }
            for (Map.Entry<?, ?> state : ((Map<?, ?>) pending).entrySet()) {
                call.bank.first("limits", "code", String.valueOf(state.getKey())).put("enabled", state.getValue());
            }
            customer.remove("pendingLimitStates");
        }
        call.success("Your transaction limits have been saved.");
    }

    /**
     * The language of the bank's messages (ChangeLanguage): the code of the language chosen (requestKeys[0]). Its success is
     * the record SettingsSuccess reads, where ChangeLanguage hands it; the action's other sender (SwitchRowController, behind
     * a row whose hint is a hidden value) sends no language and is refused.
     */
    public static void changeLanguage(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        String language = call.field(AccountStrings.requestKeys[0]);
        if (language.isEmpty()) {
            call.failure("Choose a language.");
            return;
        }
        synchronized (call.bank) {
            customer.put("language", language);
        }
        call.successResult("Language changed", Bank.text(customer, "name"), "Your language has been changed.");
    }

    /**
     * Fingerprint login on or off (FingerPrintEnableDisable, and FingerPrintMenus' login option, which
     * sends no status): the customer's biometric flag, which the login reply carries, is on unless the
     * request sends the off status (AppConstants.fpStatusValues[1]).
     */
    public static void fingerprint(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        boolean on = !call.field(RequestKeys.fpRequestKeys[1]).equals(AppConstants.fpStatusValues[1]);
        synchronized (call.bank) {
            customer.put("biometric", on);
        }
        call.successResult("Fingerprint", Bank.text(customer, "name"), on ? "Fingerprint login is on." : "Fingerprint login is off.");
    }

    /**
     * The notification settings (NotificationSettingMenus): the three switches' values; a switch is on
     * while its value is the app's on value (ResourceKeys.onOffValues[0]).
     */
    public static void notificationSettings(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        BracketedList settings = new BracketedList();
        for (int i = 4; i <= 6; i++) {
            String value = call.field(StringTables2.decodedTable46[i]);
            if (value.isEmpty()) {
                call.failure("Choose your notification settings.");
                return;
            }
            settings.add(value.equalsIgnoreCase(ResourceKeys.onOffValues[0]));
        }
        synchronized (call.bank) {
            customer.put("notificationSettings", settings);
        }
        call.successResult("Notification settings saved", Bank.text(customer, "name"), "Your notification settings have been saved.");
    }

    /** A complaint or comment (CustomerComplaint): kept with its customer under a new reference. */
    public static void complaint(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        String comment = call.field(AccountStrings.keysA[38]);
        if (comment.isEmpty()) {
            call.failure("Write your comment.");
            return;
        }
        JsonObject complaint = new JsonObject();
        synchronized (call.bank) {
            complaint.put("id", "CMP" + (call.bank.list("complaints").size() + 1));
            complaint.put("customer", Bank.text(customer, "id"));
            complaint.put("comment", comment);
            call.bank.list("complaints").add(complaint);
        }
        call.success("Your comment has been received. Reference " + Bank.text(complaint, "id") + ".");
    }

    /** The three lists of questions a customer may choose from, one question from each. */
    public static void securityQuestions(Call call) {
        if (call.customer() == null) {
            return;
        }
        call.success("Choose your security questions.");
        questionLists(call);
    }

    /** The three question lists under the reply keys that the settings screen and the login's forced set-up read. */
    public static void questionLists(Call call) {
        synchronized (call.bank) {
            for (int slot = 1; slot <= 3; slot++) {
                BracketedList items = new BracketedList();
                for (Object question : questionList(call.bank, "q" + slot)) {
                    JsonObject item = new JsonObject();
                    item.put(ResourceKeys.fieldKeys[1], Bank.text((JsonObject) question, "id"));
                    item.put(ResourceKeys.fieldKeys[7], Bank.text((JsonObject) question, "text"));
                    items.add(item);
                }
                call.put(StringTables2.decodedTable54[slot], items);
            }
        }
    }

    /**
     * Reset TPIN (the security settings' row): the customer's first two security questions (chosenQuestion), each a
     * record of its id and text under the names that ForgotTPinSecurityQuestion reads.
     */
    public static void resetTpinQuestions(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        long[][] names = {{-245388446179009L, -245409921015489L}, {-245435690819265L, -245457165655745L}};
        synchronized (call.bank) {
            call.success("Answer your security questions to reset your TPIN.");
            for (int slot = 1; slot <= 2; slot++) {
                JsonObject question = chosenQuestion(call.bank, customer, "q" + slot);
                JsonObject item = new JsonObject();
                item.put(StringDecoder.decode(names[slot - 1][0]), Bank.text(question, "id"));
                item.put(StringDecoder.decode(names[slot - 1][1]), Bank.text(question, "text"));
                call.put(StringTables2.decodedTable54[slot], item.toString());
            }
        }
    }

    /**
     * Forgot TPIN (the PIN screens' "Forgot PIN", AuthFlowController; the security settings' row): a code goes to the
     * customer's phone, and the app opens its code screen (SettingsOtpVerify).
     */
    public static void forgotTpin(Call call) {
        if (newCode(call) != null) {
            call.success("Enter the code sent to your phone.");
        }
    }

    /** A new code for the session's customer, which replaces any earlier one; the customer, or null without a session. */
    static JsonObject newCode(Call call) {
        JsonObject customer = call.customer();
        if (customer != null) {
            synchronized (call.bank) {
                customer.put("otp", String.format("%06d", call.bank.random.nextInt(1000000)));
            }
        }
        return customer;
    }

    /**
     * Forgot TPIN's code sent again (SettingsOtpVerify's resend link, encodedTable046[3]): a new code replaces the old;
     * the screen shows errorKeyA and errorKeyB joined and counts down the data file's otpSeconds (timeoutKey).
     */
    public static void forgotTpinResend(Call call) {
        JsonObject customer = newCode(call);
        if (customer == null) {
            return;
        }
        call.success("A new code has been sent.");
        call.put(ResourceKeys.errorKeyA, "A new code has been sent to");
        call.put(ResourceKeys.errorKeyB, Bank.text(customer, "mobile"));
        call.put(ResourceKeys.timeoutKey, String.valueOf(Bank.number(call.bank.data, "otpSeconds")));
    }

    /** Forgot TPIN's code (SettingsOtpVerify, encodedTable046[4], the code under decodedTable17[0]): when it is the one sent, the new TPIN may be set. */
    public static void forgotTpinCode(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            if (!customer.containsKey("otp") || !call.field(StringTables2.decodedTable17[0]).equals(Bank.text(customer, "otp"))) {
                call.failure("The code is wrong.");
                return;
            }
            customer.remove("otp");
        }
        call.success("Set your new TPIN.");
    }

    /** Reset TPIN's answers, by question id (as forgot MPIN's): when both are the customer's, the login PIN is asked for. */
    public static void resetTpinAnswers(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        Object sent = call.request.get(StringTables2.decodedTable55[0]);
        synchronized (call.bank) {
            Map answers = (Map) customer.get("securityAnswers");
            if (!answersMatch(call.bank, sent, answers)) {
                call.failure("The answers do not match our records.");
                return;
            }
            customer.put("tpinResetAnswered", Boolean.TRUE);
        }
        call.success("Enter your login PIN.");
    }

    /** Reset TPIN's login PIN (sent after the answers): when it is the customer's, the new TPIN may be set. */
    public static void resetTpinLoginPin(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            if (!Bank.flag(customer, "tpinResetAnswered")
                    || !LoginHandlers.matches(call.field(StringTables2.decodedTable16[0]), Bank.text(customer, "mpin"))) {
                call.failure("The login PIN is wrong.");
                return;
            }
            customer.remove("tpinResetAnswered");
        }
        call.success("Set your new TPIN.");
    }

    /**
     * The chosen questions with their answers: one question of each list, each answered; they wait
     * for the code sent to the customer's phone, which the reply asks for.
     */
    public static void securityAnswers(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            JsonObject answers = answers(call, call.request.get(StringTables2.decodedTable55[0]));
            if (answers == null) {
                return;
            }
            String code = String.format("%06d", call.bank.random.nextInt(1000000));
            customer.put("pendingAnswers", answers);
            customer.put("otp", code);
        }
        call.success("Enter the code sent to your phone.");
        call.put(ResourceKeys.dialogTitleKey, "Verify");
        call.put(ResourceKeys.dialogMessageKey, "Enter the code sent to your phone.");
    }

    /**
     * The sent answers (a list of question id to answer), one question of each list, each answered: by list slot,
     * with the question's id under the slot + "Id"; null, with the failure replied, otherwise.
     */
    public static JsonObject answers(Call call, Object sent) {
        JsonObject answers = new JsonObject();
        Set<String> slots = new HashSet<>();
        for (Object entry : sent instanceof BracketedList ? (BracketedList) sent : new BracketedList()) {
            for (Object id : ((JsonObject) entry).keySet()) {
                String slot = slotOf(call.bank, String.valueOf(id));
                String answer = Bank.text((JsonObject) entry, String.valueOf(id)).trim();
                if (slot == null || answer.isEmpty() || !slots.add(slot)) {
                    call.failure("Choose one question from each list and answer each.");
                    return null;
                }
                answers.put(slot, answer);
                answers.put(slot + "Id", String.valueOf(id));
            }
        }
        if (slots.size() != 3) {
            call.failure("Choose one question from each list and answer each.");
            return null;
        }
        return answers;
    }

    /** The forced set-up after login (DefaultSetSecurityQuestions): the chosen questions' answers are kept at once. */
    public static void setSecurityQuestions(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            JsonObject answers = answers(call, call.request.get(StringTables2.requestKeys[0]));
            if (answers == null) {
                return;
            }
            keepAnswers(customer, answers);
        }
        call.success("Your security questions have been set.");
    }

    /** The answers become the customer's, and the questions are no longer owed at login. */
    public static void keepAnswers(JsonObject customer, Object answers) {
        customer.put("securityAnswers", answers);
        Object setup = customer.get("setup");
        if (setup instanceof JsonObject) {
            ((JsonObject) setup).put("securityQuestions", Boolean.FALSE);
        }
    }

    /** The code sent for the new answers: when it is the one sent, the answers replace the old ones. */
    public static void confirmSecurityAnswers(Call call) {
        JsonObject customer = call.customer();
        if (customer == null) {
            return;
        }
        synchronized (call.bank) {
            Object answers = customer.get("pendingAnswers");
            if (!(answers instanceof JsonObject) || !call.field(StringTables2.decodedTable16[1]).equals(Bank.text(customer, "otp"))) {
                call.failure("The code is wrong.");
                return;
            }
            keepAnswers(customer, answers);
            customer.remove("pendingAnswers");
            customer.remove("otp");
        }
        call.successResult("Security questions updated", Bank.text(customer, "name"), "Your security questions have been updated.");
    }

    /** The questions of list slot ("q1".."q3") in the data file. */
    public static BracketedList questionList(Bank bank, String slot) {
        Object slots = bank.data.get("securityQuestions");
        Object list = slots instanceof JsonObject ? ((JsonObject) slots).get(slot) : null;
        return list instanceof BracketedList ? (BracketedList) list : new BracketedList();
    }

    /** The question of list slot ("q1".."q3") that the customer chose (securityAnswers), else the list's first. */
    public static JsonObject chosenQuestion(Bank bank, JsonObject customer, String slot) {
        Object answers = customer.get("securityAnswers");
        String chosen = answers instanceof JsonObject ? Bank.text((JsonObject) answers, slot + "Id") : "";
        JsonObject question = (JsonObject) questionList(bank, slot).get(0);
        for (Object other : questionList(bank, slot)) {
            if (chosen.equals(Bank.text((JsonObject) other, "id"))) {
                question = (JsonObject) other;
            }
        }
        return question;
    }

    /** Whether both sent answers (question id to answer) are the customer's stored ones, case aside. */
    public static boolean answersMatch(Bank bank, Object sent, Map answers) {
        int right = 0;
        for (Object id : sent instanceof Map && answers != null ? ((Map) sent).keySet() : java.util.Collections.emptySet()) {
            String slot = slotOf(bank, String.valueOf(id));
            if (slot != null && String.valueOf(((Map) sent).get(id)).trim().equalsIgnoreCase(Bank.text(answers, slot))) {
                right++;
            }
        }
        return right == 2;
    }

    /** The list ("q1".."q3") that holds the question with this id, or null. */
    public static String slotOf(Bank bank, String id) {
        for (int slot = 1; slot <= 3; slot++) {
            for (Object question : questionList(bank, "q" + slot)) {
                if (id.equals(Bank.text((JsonObject) question, "id"))) {
                    return "q" + slot;
                }
            }
        }
        return null;
    }

    /**
     * The change of the user name (ChangeUserName): the name and its confirmation must be given and
     * agree, and no other customer may hold the name.
     */
    public static void changeUserName(Call call) {
        Map customer = call.customer();
        if (customer == null) {
            return;
        }
        String name = call.field(RequestKeys.userNameParams[1]);
        String confirm = call.field(RequestKeys.userNameParams[2]);
        synchronized (call.bank) {
            if (name.isEmpty()) {
                call.failure("Enter the new user name.");
                return;
            }
            if (!name.equals(confirm)) {
                call.failure("The user names do not match.");
                return;
            }
            for (Object other : call.bank.list("customers")) {
                if (other != customer && name.equalsIgnoreCase(Bank.text((Map) other, "username"))) {
                    call.failure("The user name " + name + " is taken.");
                    return;
                }
            }
            customer.put("username", name);
        }
        call.success("Your user name is now " + name + ".");
    }

    /**
     * The change of the login password (ChangePassword): the current password must be the
     * customer's, the new one and its confirmation must agree and differ from it.
     */
    public static void changePassword(Call call) {
        Map customer = call.customer();
        if (customer == null) {
            return;
        }
        String current = call.field(StringTables2.decodedTable51[6]);
        String next = call.field(StringTables2.decodedTable51[7]);
        String confirm = call.field(StringTables2.decodedTable51[8]);
        synchronized (call.bank) {
            if (!LoginHandlers.matches(current, Bank.text(customer, "password"))) {
                call.failure("The current password is wrong.");
                return;
            }
            if (next.isEmpty() || !next.equals(confirm)) {
                call.failure("The new passwords do not match.");
                return;
            }
            if (next.equals(current)) {
                call.failure("The new password must differ from the current one.");
                return;
            }
            customer.put("password", next);
        }
        if (call.action().equals(StringTables.encodedTable044[3])) {
            // ChangePassword hands this success only to its result screen; DefaultChangePassword (encodedTable019[0]) shows it
            call.successResult("Password changed", Bank.text(customer, "name"), "Your password has been changed.");
        } else {
            call.success("Your password has been changed.");
        }
    }
}
