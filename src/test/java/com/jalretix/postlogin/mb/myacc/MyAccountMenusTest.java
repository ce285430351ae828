package com.jalretix.postlogin.mb.myacc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.core.CommonListFragment;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.myacc.mini.MiniStatementMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        menu.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        menu.recyclerView.layout(0, 0, 1000, 3000);
        // a tap on the second row, "Mini statement"
        View row = menu.recyclerView.getLayoutManager().findViewByPosition(1);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        menu.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the row opened no screen", next);
        assertEquals(MiniStatementMain.class.getName(), next.getComponent().getClassName());
    }
}
