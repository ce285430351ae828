package com.jalretix.gblkenya.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.core.AccountList;
import app.core.BenViewHolder;
import app.core.BracketedList;
import app.core.HostActivity;
import app.core.JsonObject;
import app.core.LoginFragment;
import app.core.MessageDialog;
import app.core.PaymentFormPresenter;
import app.core.PinVerifyDialog;
import app.core.ResourceKeys;
import app.core.StringTables;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;
import bankserver.DashboardHandlers;
import bankserver.Handler;
import com.jalretix.postlogin.mb.mangeben.benconfim.AddBeneficiaryPinConfirm;
import com.jalretix.postlogin.mb.mangeben.benres.EditBeneficiarySuccess;
import com.jalretix.prelogin.login.LoginScreen;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the replacement bank server (stubs/server) once, at the port of the app's server_url setting (one for the JVM:
 * every test class runs in Robolectric's one sandbox); each test class starts from the data file's bank.
 */
public final class TestServer {
    private static BankServer server;
    private static String testClass;
    /** The application of the test that asked last: Robolectric makes one for each test. */
    private static Application application;

    private TestServer() {
    }

    public static synchronized BankServer start() throws IOException {
        if (RuntimeEnvironment.getApplication() != application) {
            application = RuntimeEnvironment.getApplication();
            endTheRequestsOfTheTestBefore();
        }
        // the test class that JUnit runs (the outermost on the stack: a test may call another test class's helper)
        String asking = StackWalker.getInstance().walk(frames -> frames.map(StackWalker.StackFrame::getClassName)
                .filter(name -> name.endsWith("Test")).reduce((inner, outer) -> outer)).orElse(testClass);
        if (server == null) {
            BankServer created = new BankServer(Bank.load(Paths.get("stubs/server/bank.json")));
            // a port taken by another server fails here: the app would talk to that server while a test checks this bank
            created.start(BankServer.settingPort(Paths.get("src/main/res/values")));
            server = created;
        } else if (!Objects.equals(asking, testClass)) {
            // what the classes before this one changed (names, messages read, a registered device) doesn't stay
            server.bank.data.clear();
            server.bank.data.putAll(Bank.load(Paths.get("stubs/server/bank.json")).data);
            server.bank.sessions.clear();
        }
        testClass = asking;
        return server;
    }

    /**
     * A test that ends before the app has handled the bank's reply leaves its request (NetworkTask.doInBackground) to
     * dismiss its progress dialog off the main thread and hand on its reply after Robolectric emptied the main looper at
     * the test's end; the next test's looper then runs the dismissal of a window whose sync barrier that reset took away.
     * Each case ends on what the app does with its reply (where the app shows nothing, on its request's task: awaitTask),
     * since a post that lands before the next test's set-up idles its looper is run there, before this start. A test's
     * first start still waits for the requests left running (AsyncTask's pool) to end, then takes what they posted off the
     * main looper, as Robolectric does with what a test leaves.
     */
    private static void endTheRequestsOfTheTestBefore() throws IOException {
        try {
            ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            for (int i = 0; i < 100 && requests.getActiveCount() > 0; i++) {
                Thread.sleep(100);
            }
            MessageQueue queue = Looper.getMainLooper().getQueue();
            Field first = MessageQueue.class.getDeclaredField("mMessages");
            first.setAccessible(true);
            for (Message posted; (posted = (Message) first.get(queue)) != null && posted.getTarget() != null; ) {
                posted.getTarget().removeCallbacksAndMessages(null);
            }
        } catch (InterruptedException | ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    /** Opens a bank session for the customer and stores it where the app keeps the login reply's session; returns it. */
    public static String logIn(JsonObject customer) throws IOException {
        String session = start().bank.openSession(customer);
        ResourceKeys.prefs(RuntimeEnvironment.getApplication()).edit().putString(StringTables2.decodedText04, session).commit();
        return session;
    }

    /** Puts the data file's security answers on the customer, the second list's second question chosen; returns what it held. */
    public static Object chooseSecondQuestion(JsonObject customer) {
        Object kept = customer.get("securityAnswers");
        JsonObject answers = new JsonObject();
        answers.put("q1", "nakuru");
        answers.put("q2", "simba");
        answers.put("q3", "blue");
        answers.put("q2Id", "SQ22");
        customer.put("securityAnswers", answers);
        return kept;
    }

    /** Logs the customer in and stores the customer's accounts too: what PostLoginNavigator stores from the login reply. */
    public static void logInWithAccounts(JsonObject customer) throws IOException {
        logIn(customer);
        ResourceKeys.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(ResourceKeys.listKeys[0], DashboardHandlers.accounts(start().bank, customer).toString()).commit();
    }

    /** Logs in through the login screen with the mobile number and MPIN, as a user does; returns the screens that the reply started. */
    public static List<String> logInOnScreen(String mobile, String mpin) throws InterruptedException {
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        LoginFragment form = (LoginFragment) screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay);
        assertNotNull(form);
        form.countryCodePicker.setCountryForPhoneCode(254);
        type(form.inputFields[0], mobile);
        type(form.inputFields[1], mpin);
        form.loginButton.performClick();
        awaitTask(form.progressTask);
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                started.add(next.getComponent().getClassName());
            }
        }
        return started;
    }

    /** Adds a beneficiary of the test customer (C001) to the bank's list, in place of any record with its id; returns its record for the test's other fields and checks. */
    public static JsonObject addBeneficiary(String id, String type, String name, String nickname, String account) throws IOException {
        JsonObject beneficiary = new JsonObject();
        beneficiary.put("id", id);
        beneficiary.put("customer", "C001");
        beneficiary.put("type", type);
        beneficiary.put("name", name);
        beneficiary.put("nickname", nickname);
        beneficiary.put("account", account);
        BankServer server = start();
        server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "id", id));
        server.bank.list("beneficiaries").add(beneficiary);
        return beneficiary;
    }

    /** Removes the test customer's (C001) beneficiaries of the type from the bank's list; returns them, for the test to put back. */
    public static List<JsonObject> removeBeneficiariesOfType(String type) throws IOException {
        BankServer server = start();
        List<JsonObject> removed = server.bank.where("beneficiaries", "type", type);
        removed.removeIf(b -> !"C001".equals(b.get("customer")));
        server.bank.list("beneficiaries").removeAll(removed);
        return removed;
    }

    /** The list row that the beneficiary adapters hand to an edit launcher, from the bank's record and the list's kind. */
    public static String listRow(JsonObject beneficiary, String kind) {
        String[] keys = StringTables2.decodedTable40;
        JsonObject row = new JsonObject();
        row.put(keys[7], Bank.text(beneficiary, "account"));
        row.put(keys[9], Bank.text(beneficiary, "name"));
        row.put(keys[10], Bank.text(beneficiary, "nickname"));
        row.put(keys[12], Bank.text(beneficiary, "id"));
        if (beneficiary.containsKey("mobile")) {
            row.put(keys[13], Bank.text(beneficiary, "mobile"));
        }
        row.put(StringTables2.decodedTable53[1], kind);
        return JsonObject.toJsonString(row);
    }

    /** Adds an account of the other customer (C002) to the bank, unless the bank holds one with that number. */
    public static void addAccountOfTheOtherCustomer(String number, String currency) throws IOException {
        BankServer server = start();
        if (server.bank.first("accounts", "number", number) == null) {
            JsonObject account = new JsonObject();
            account.put("number", number);
            account.put("customer", "C002");
            account.put("currency", currency);
            server.bank.list("accounts").add(account);
        }
    }

    /** The screen that a launcher (an ActivityNavigator start method, as a list's row calls it) starts from a host screen, built from the intent it started. */
    public static <T extends Activity> T screenStartedFrom(Consumer<HostActivity> launcher, Class<T> screen) {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        launcher.accept(host);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /**
     * The customer's saved beneficiaries of a service (its index into decodedTable64) as the transfer set-up's reply
     * hands them to a transfer menu's starter (PaymentFormPresenter.configure's request, then formatList).
     */
    public static String beneficiariesOfTheSetUp(int service) throws InterruptedException {
        PaymentFormPresenter setUp = new PaymentFormPresenter();
        BracketedList before = setUp.sourceAccount;
        setUp.configure(service, Robolectric.buildActivity(HostActivity.class).setup().get(), StringTables2.decodedTable64[service]);
        awaitUntil(() -> setUp.sourceAccount != before);
        return AccountList.formatList(setUp.sourceAccount);
    }

    /** Types the text after the form's nickname (edtNickName) and presses the form's submit button (btnSub). */
    public static void typeNicknameAndSubmit(Activity form, String text) {
        type((TextView) form.findViewById(R.id.edtNickName), text);
        form.findViewById(R.id.btnSub).performClick();
    }

    /** Types the text onto an edit form's nickname and submits it, as typeNicknameAndSubmit does; gives the edit request the bank took, once the success screen opens. */
    public static JsonObject nicknameEditSent(BankServer server, Activity form, String text) throws Exception {
        Handler edit = server.handlers.get(StringTables.encodedTable102[0]);
        JsonObject[] sent = new JsonObject[1];
        server.on(StringTables.encodedTable102[0], call -> {
            sent[0] = call.request;
            edit.handle(call);
        });
        try {
            typeNicknameAndSubmit(form, text);
            awaitScreen(EditBeneficiarySuccess.class);
        } finally {
            server.on(StringTables.encodedTable102[0], edit);
        }
        return sent[0];
    }

    /** Types the number into the form's field and presses its verify button (btnVerify), which looks the number up at the bank; waits for the reply. */
    public static void typeAndVerify(Activity form, int field, String number) throws InterruptedException {
        type((TextView) form.findViewById(field), number);
        form.findViewById(R.id.btnVerify).performClick();
        awaitReply(20);
    }

    /** Types the text into the form's field, then leaves it for the nickname field (edtNickName), as a user moves on. */
    public static void typeAndLeaveForTheNickname(Activity form, int field, String text) {
        TextView typed = form.findViewById(field);
        type(typed, text);
        typed.requestFocus();
        form.findViewById(R.id.edtNickName).requestFocus();
    }

    /** Types the nickname into the form's nickname field (edtNickName), emptied first: a lookup "clears" it with a hidden value. */
    public static void typeNicknameAfterTheLookUp(Activity form, String nickname) {
        TextView field = form.findViewById(R.id.edtNickName);
        field.setText("");
        type(field, nickname);
    }

    /** Waits for the PIN screen (AddBeneficiaryPinConfirm) that a submitted add form starts, builds it from its intent and types the PIN. */
    public static void typePinOnTheStartedPinScreen(String pin) throws Exception {
        Intent pinScreen = awaitScreen(AddBeneficiaryPinConfirm.class);
        AddBeneficiaryPinConfirm confirm = Robolectric.buildActivity(AddBeneficiaryPinConfirm.class, pinScreen).setup().get();
        type((TextView) confirm.findViewById(R.id.edtPin), pin);
    }

    /** Waits for the PIN sheet (PinVerifyDialog) that a confirmed step opens on the screen, types the PIN and submits it. */
    public static void enterPinOnTheSheet(FragmentActivity screen, String pin) throws Exception {
        PinVerifyDialog sheet = awaitFragment(screen, PinVerifyDialog.class);
        assertNotNull("the PIN is not asked for", sheet);
        type((TextView) sheet.getView().findViewById(R.id.edtPin), pin);
        sheet.getView().findViewById(R.id.btnSub).performClick();
    }

    /** Types text into a field one key at a time: the app's fields refuse pasted text. */
    public static void type(TextView field, String text) {
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    /**
     * Types the PIN while the bank's reply is lost (the bank does the step, the app gets a gateway time-out and keeps
     * its PIN screen), then types it again, as a user does; waits for the message that the second reply shows.
     */
    public static void typeAgainAfterALostReply(TextView pin, String text) throws Exception {
        BankServer bank = start();
        bank.http.removeContext("/");
        bank.http.createContext("/", exchange -> {
            bank.answer(BankServer.queryValue(exchange.getRequestURI().getRawQuery(), "data"));
            exchange.sendResponseHeaders(504, -1);
            exchange.close();
        });
        try {
            type(pin, text);
            awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        } finally {
            bank.http.removeContext("/");
            bank.http.createContext("/", bank::serve);
        }
        Dialog lost = ShadowDialog.getLatestDialog();
        type(pin, text);
        awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog() != lost);
    }

    /** Appends the text of every TextView under view (a screen's or a dialog's window), one per line. */
    public static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The texts of a confirmation's two lists (its details and its debit row), laid out first. */
    public static String confirmationRows(Activity confirmation) {
        StringBuilder texts = new StringBuilder();
        for (int id : new int[]{R.id.confirmRecyLay, R.id.confirmDbRecyLay}) {
            View list = confirmation.findViewById(id);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            collect(list, texts);
        }
        return texts.toString();
    }

    /** Checks that the latest dialog (a message the app showed) holds the given text among its texts. */
    public static void assertDialogShows(String text) {
        StringBuilder shown = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains(text));
    }

    /** No screen is started (awaitStart gives up) and the latest dialog holds the given text: the bank's refusal, shown on the same screen. */
    public static void assertNoScreenStartsAndDialogShows(String text) throws Exception {
        assertNull("a screen was opened", awaitStart());
        assertDialogShows(text);
    }

    /** Ends the logged-in customer's session at the bank (the session the app stored), as its expiry would. */
    public static void expireSession(BankServer server) {
        server.bank.closeSession(ResourceKeys.prefs(RuntimeEnvironment.getApplication()).getString(StringTables2.decodedText04, ""));
    }

    /** The bank's expired-session message is shown, and its button leads back to the login. */
    public static void assertSessionExpiredLeadsToLogin() throws Exception {
        awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertDialogShows("Your session has expired.");
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        awaitScreen(LoginScreen.class);
    }

    /** The row of a beneficiary list that shows the given account number (the list laid out first), or null. */
    public static BenViewHolder row(RecyclerView list, String number) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            BenViewHolder row = (BenViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (row.numberText.getText().toString().equals(number)) {
                return row;
            }
        }
        return null;
    }

    /** Taps a list's row as a finger does, down and up over it (the list laid out first). */
    public static void tap(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View child = list.getLayoutManager().findViewByPosition(row);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Gives a request's thread a tenth of a second, then lets the main looper run a tenth of a second (its reply comes back on it). */
    public static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Idles for the given tenths of a second: a request and its reply where the reply starts no screen. */
    public static void awaitReply(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            idle();
        }
    }

    /** Idles until done holds (a reply has been shown); gives up after 10 s. */
    public static void awaitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
        }
    }

    /** Lets the main looper run until the task (a request on its own thread) has finished, then once more for its reply; 10 s at most. */
    public static void awaitTask(AsyncTask<?, ?, ?> task) throws InterruptedException {
        for (int i = 0; i < 100 && task != null && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the header back arrow of the screen's laid out form (a fragment of the given type): the screen goes back, it finishes or starts the screen its back leads to. */
    public static void assertFormsHeaderBackGoesBack(FragmentActivity screen, Class<? extends Fragment> form) throws InterruptedException {
        Fragment placed = awaitFragment(screen, form);
        assertNotNull("no " + form.getSimpleName() + " was placed", placed);
        assertTrue(form.getSimpleName() + "'s screen had already gone back", !screen.isFinishing());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before the tap
        }
        placed.getView().findViewById(R.id.hdrBack).performClick();
        assertTrue(form.getSimpleName() + "'s header back did nothing", screen.isFinishing() || shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
    }

    /** Idles until the screen holds a laid out fragment of the given type (a sheet or dialog the reply opened); null after 10 s. */
    public static <T> T awaitFragment(FragmentActivity screen, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    return type.cast(fragment);
                }
            }
        }
        return null;
    }

    /** Waits for the next started activity (awaitStart) and checks that it is the given screen; returns its intent. */
    public static Intent awaitScreen(Class<?> screen) throws Exception {
        Intent next = awaitStart();
        assertNotNull("no screen was started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Lets the main looper run (a request's reply comes back on it) until the app starts an activity; null after 10 s. */
    public static Intent awaitStart() throws Exception {
        for (int i = 0; i < 100; i++) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }
}
