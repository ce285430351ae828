package com.jalretix.postlogin.mb.othserv.stndord;

import static org.junit.Assert.assertEquals;

import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job G.59: standing orders, from the standing orders menu (as the More menu's row starts it) to the create/stop menu. */
@RunWith(RobolectricTestRunner.class)
public class StandingOrderMainTest {

    @Test
    public void createRowOpensTheStandingOrderMenuUnderItsTitle() throws Exception {
        StandingOrderMain menu = Robolectric.buildActivity(StandingOrderMain.class).setup().get();
        TestServer.tap(menu.recyclerView, 0); // "Create standing order"
        StandingOrderMenus next = Robolectric.buildActivity(StandingOrderMenus.class, TestServer.awaitScreen(StandingOrderMenus.class)).setup().get();
        assertEquals("Create standing order", next.titleView.getText().toString());
    }
}
