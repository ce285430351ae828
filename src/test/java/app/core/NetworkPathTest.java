package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.pdefault.DashBoardActivity;
import com.jalretix.preposlogincommon.ApplicationUpdate;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The path every job's request and reply take (NetworkTask -> ConfigLoader.requestData ->
 * AppEndpoints.getReachableUrl -> the screen's checks of the reply), through the login screen: the
 * reply's update flag, and what the app does with a broken server's reply.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkPathTest {
    static final String MOBILE = "254712345678";
    private BankServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        server.bank.customerByMobile(MOBILE).put("failedTries", 0L);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The bank's server is replaced, on its own address, by one that answers every request with status and body. */
    private void serverAnswers(int status, String body) {
        server.http.removeContext("/");
        server.http.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    private void bankAnswersAgain() {
        server.http.removeContext("/");
        server.http.createContext("/", server::serve);
    }

    @Test
    public void aForcedUpdateOpensTheUpdateScreenAndLogsNothingIn() throws Exception {
        server.bank.data.put("forcedUpdate", true);
        try {
            assertEquals(List.of(ApplicationUpdate.class.getName()), TestServer.logInOnScreen(MOBILE, "1234"));
            assertEquals("", ResourceKeys.prefs(app).getString(StringTables2.decodedText04, ""));
        } finally {
            server.bank.data.put("forcedUpdate", false);
        }
    }

    @Test
    public void anHttpErrorIsAServerErrorAndNotTheLastReply() throws Exception {
        TestServer.logInOnScreen(MOBILE, "9999"); // a reply (a refusal) that the next request must not give again
        serverAnswers(500, "Internal Server Error");
        try {
            assertFalse(TestServer.logInOnScreen(MOBILE, "1234").contains(DashBoardActivity.class.getName()));
            TestServer.assertDialogShows(app.getString(R.string.servErr));
        } finally {
            bankAnswersAgain();
        }
    }

    @Test
    public void anEmptyReplyIsShownAsATimeOut() throws Exception {
        serverAnswers(200, "");
        try {
            assertFalse(TestServer.logInOnScreen(MOBILE, "1234").contains(DashBoardActivity.class.getName()));
            TestServer.assertDialogShows(app.getString(R.string.timedOutErr));
        } finally {
            bankAnswersAgain();
        }
    }
}
