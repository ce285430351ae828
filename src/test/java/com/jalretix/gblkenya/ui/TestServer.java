package com.jalretix.gblkenya.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.core.BenViewHolder;
import bankserver.Bank;
import bankserver.BankServer;
import java.io.IOException;
import java.net.BindException;
import java.nio.file.Paths;
import java.time.Duration;
import org.robolectric.RuntimeEnvironment;

/** Starts the replacement bank server (stubs/server) once, at the port of the app's server_url setting. */
public final class TestServer {
    private static BankServer server;

    private TestServer() {
    }

    public static synchronized BankServer start() throws IOException {
        if (server == null) {
            BankServer created = new BankServer(Bank.load(Paths.get("stubs/server/bank.json")));
            try {
                created.start(BankServer.settingPort(Paths.get("src/main/res/values")));
            } catch (BindException alreadyRunning) {
                // started by an earlier test class in this JVM; its bank answers
            }
            server = created;
        }
        return server;
    }

    /** Types text into a field one key at a time: the app's fields refuse pasted text. */
    public static void type(TextView field, String text) {
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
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

    /** Lets the main looper run (a request's reply comes back on it) until the app starts an activity; null after 10 s. */
    public static Intent awaitStart() throws Exception {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }
}
