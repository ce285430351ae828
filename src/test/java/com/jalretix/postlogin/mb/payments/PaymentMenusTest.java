package com.jalretix.postlogin.mb.payments;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import bankserver.BankServer;

import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.bpay.BillPayMenus;
import com.jalretix.postlogin.mb.ft.FundsTransferMenus;
import com.jalretix.postlogin.mb.pdefault.DefaultMoreMenus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The payments menu, as bill pay's back button opens it: its rows open bill pay, funds transfer and the more services
 * menu (MenuInvalidator.paymentClick). Its drawer's full layout pass throws on a hidden inflater name
 * (NavAdapter.java:40), so it is created without one.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMenusTest {

    @Test
    public void rowsOpenBillPayFundsTransferAndMoreServices() throws Exception {
        TestServer.logInWithAccounts(TestServer.start().bank.customerByMobile("254712345678"));
        Robolectric.buildActivity(BillPayMenus.class).setup().get().onBackPressed();
        PaymentMenus menus = Robolectric.buildActivity(PaymentMenus.class, TestServer.awaitScreen(PaymentMenus.class))
                .create().start().resume().get();
        Class<?>[] opened = {BillPayMenus.class, FundsTransferMenus.class, DefaultMoreMenus.class};
        for (int row = 0; row < opened.length; row++) {
            TestServer.tap(menus.menuList4, row);
            TestServer.awaitScreen(opened[row]);
        }
    }

    @Test
    public void anExpiredSessionListsNoRecentTransferOfFundsTransferAndLeadsBackToLogin() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
        Robolectric.buildActivity(BillPayMenus.class).setup().get().onBackPressed();
        PaymentMenus menus = Robolectric.buildActivity(PaymentMenus.class, TestServer.awaitScreen(PaymentMenus.class))
                .create().start().resume().get();
        TestServer.tap(menus.menuList4, 1); // funds transfer
        Intent opened = TestServer.awaitScreen(FundsTransferMenus.class);
        TestServer.expireSession(server);
        TestServer.awaitTask(Robolectric.buildActivity(FundsTransferMenus.class, opened).setup().get().request);
        TestServer.assertSessionExpiredLeadsToLogin();
    }
}
