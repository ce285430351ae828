package com.jalretix.postlogin.mb.settings.sec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.pdefault.chMpin.ChangeMPinNew;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job H.70's entry: a security settings row leads to its screen by the row's code. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingMenusTest {

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the row showing label, as a finger would, and returns the screen it started. */
    private static Intent tap(String label) {
        SecuritySettingMenus menus = Robolectric.buildActivity(SecuritySettingMenus.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        RecyclerView list = menus.findViewById(R.id.comRecyList);
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            row = contains(list.getChildAt(i), label) ? list.getChildAt(i) : null;
        }
        assertNotNull("no row " + label, row);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(menus).getNextStartedActivity();
    }

    @Test
    public void changeMpinRowOpensTheMpinForm() {
        Intent next = tap("Change MPIN");
        assertNotNull("the row started nothing", next);
        assertEquals(ChangeMPinNew.class.getName(), next.getComponent().getClassName());
    }
}
