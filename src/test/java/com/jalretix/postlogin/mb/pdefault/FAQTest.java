package com.jalretix.postlogin.mb.pdefault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.AppConstants2;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job I.79: the FAQ page after login, fetched from the bank's server (the server_url setting). */
@RunWith(RobolectricTestRunner.class)
public class FAQTest {

    @Test
    public void faqPageComesFromTheBanksServer() throws Exception {
        FAQ screen = Robolectric.buildActivity(FAQ.class).setup().get();
        WebView page = screen.findViewById(R.id.faqWebView);
        String url = String.valueOf(shadowOf(page).getLastLoadedUrl());
        assertTrue(url, url.startsWith(AppConstants2.serverUrl()));
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertFalse("the loading dialog stays after the page has loaded", screen.dialog.isShowing());
        screen.getOnBackPressedDispatcher().onBackPressed();
        TestServer.awaitScreen(DashBoardActivity.class); // the back key leads home, as the header's back does
    }

    /** A page that can't be loaded, e.g. with the device offline, gives way to the error text. */
    @Test
    public void aPageThatFailsToLoadShowsTheErrorText() throws Exception {
        FAQ screen = Robolectric.buildActivity(FAQ.class).setup().get();
        WebView page = screen.findViewById(R.id.faqWebView);
        String url = String.valueOf(shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_INTERNET_DISCONNECTED", url);
        client.onPageFinished(page, url);
        assertEquals(View.VISIBLE, screen.errMsg.getVisibility());
        assertEquals(View.GONE, page.getVisibility());
    }
}
