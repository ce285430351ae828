package com.jalretix.postlogin.mb.myacc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.CommonListFragment;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.myacc.mini.MiniStatementMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job B.18: the account services menu, from which the statements open. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountMenusTest {

    @Test
    public void miniStatementRowOpensTheStatementScreen() throws Exception {
        MyAccountMenus screen = Robolectric.buildActivity(MyAccountMenus.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CommonListFragment menu = (CommonListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay);
        assertNotNull("the account menu is not shown", menu);
        assertEquals(screen.getResources().getStringArray(R.array.accMenusArray).length, menu.recyclerView.getAdapter().getItemCount());
        TestServer.tap(menu.recyclerView, 1); // "Mini statement"
        TestServer.awaitScreen(MiniStatementMain.class);
    }
}
