package com.jalretix.postlogin.mb.airtime.buydata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BracketedList;
import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.StringTables2;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.pdefault.DefaultPackageDetailsSelection;

import common.IntentStarter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Job 41: a data bundle for a saved number, up to the chosen bundle back on the form (name and price). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class BuyDataBundleTest {

    @Test
    public void chosenBundleReturnsToTheForm() throws Exception {
        TestServer.start();
        JsonObject beneficiary = new JsonObject();
        beneficiary.put(StringTables2.decodedTable40[7], "254733444555");
        beneficiary.put(StringTables2.decodedTable40[9], "Mama Wanjiru");
        JsonObject daily = new JsonObject();
        daily.put(ResourceKeys.itemKeys[1], "DAILY");
        daily.put(ResourceKeys.itemKeys[3], "Daily bundles");
        BracketedList types = new BracketedList();
        types.add(daily);
        BracketedList bundles = new BracketedList();
        for (String[] values : new String[][] {{"D1", "100MB for a day", "20.00"}, {"D2", "1GB for a day", "99.00"}}) {
            JsonObject bundle = new JsonObject();
            for (int i = 0; i < 3; i++) {
                bundle.put(ResourceKeys.packageKeys[i], values[i]);
            }
            bundles.add(bundle);
        }
        JsonObject packages = new JsonObject();
        packages.put("DAILY", bundles);

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        IntentStarter.startBuyAirtimeDataDirectBeneficiary(beneficiary.toString(), BracketedList.formatList(types), packages.toString(), list);
        BuyAirtimeDataDirectBeneficiary form = Robolectric.buildActivity(BuyAirtimeDataDirectBeneficiary.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        form.dataTypesSpinner.setText("Daily bundles", false);
        form.packagesSpinner.performClick();

        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        while (pick != null && pick.requestCode != 212) { // the starts before it
            pick = shadowOf(form).getNextStartedActivityForResult();
        }
        assertNotNull("the package list was not opened for a result", pick);
        DefaultPackageDetailsSelection selection = Robolectric.buildActivity(DefaultPackageDetailsSelection.class, pick.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = selection.findViewById(R.id.commRecySpinnerLay);
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(1);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(selection).getResultCode());
        shadowOf(form).receiveResult(pick.intent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        assertEquals("1GB for a day", form.packagesSpinner.getText().toString());
        assertEquals("the bundle's price is the amount", "99.00", form.amountField.getText().toString());
    }
}
