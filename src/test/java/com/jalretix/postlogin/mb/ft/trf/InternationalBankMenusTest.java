package com.jalretix.postlogin.mb.ft.trf;

import app.core.ActivityNavigator;
import app.core.BracketedList;
import app.core.DialogUtils;
import app.core.InternationalBankFragment;

import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The international transfer menu, as its launcher starts it, with its form placed in the tab as the bank list's reply places it. */
@RunWith(RobolectricTestRunner.class)
public class InternationalBankMenusTest {

    /** The form's own header back arrow goes back as the menu's back does: the menu closes. */
    @Test
    public void formsHeaderBackLeavesTheMenu() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254712345678"));
        InternationalBankMenus menu = TestServer.screenStartedFrom(host -> ActivityNavigator.startInternationalBankMenus(host, "International", "", "", "", "", false, false), InternationalBankMenus.class);
        DialogUtils.replaceFragment(new InternationalBankFragment(new BracketedList(), new BracketedList(), new BracketedList()), "International", menu);
        TestServer.assertFormsHeaderBackGoesBack(menu, InternationalBankFragment.class);
    }
}
