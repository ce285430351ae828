package com.jalretix.postlogin.mb.othserv.loans.loancal;

import static org.junit.Assert.assertTrue;

import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.othserv.loans.LoanMenus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 64: the loan calculator, from the loans menu's row to the calculator's menu, whose row opens the calculator. */
@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorMenusTest {

    @Test
    public void calculatorMenuNamesItsRowsAndARowOpensTheCalculator() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254712345678"));
        LoanMenus menus = Robolectric.buildActivity(LoanMenus.class).setup().get();
        TestServer.tap(menus.recyclerView, 2); // "Loan calculator"
        LoanCalculatorMenus screen = Robolectric.buildActivity(LoanCalculatorMenus.class,
                TestServer.awaitScreen(LoanCalculatorMenus.class)).setup().get();
        TestServer.tap(screen.menuList, 0);
        StringBuilder shown = new StringBuilder();
        TestServer.collect(screen.menuList.getLayoutManager().findViewByPosition(0), shown);
        // the row shows the title part of its loansSubServArray entry
        assertTrue(shown.toString(), shown.toString().startsWith("Loans submit 1\n"));
        TestServer.awaitScreen(LoanCalculator.class);
    }
}
