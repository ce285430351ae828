package com.jalretix.postlogin.mb.cards.visacard.direct;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import app.core.ResourceKeys;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 55's Visa Direct form, started as PaymentSender starts it (title and account list): its account and currency dropdowns are set up. */
@RunWith(RobolectricTestRunner.class)
public class VisaDirectMainTest {

    @Test
    public void formSetsUpItsAccountDropdown() throws Exception {
        TestServer.logInWithAccounts(TestServer.start().bank.customerByMobile("254712345678"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisaDirectMain.class);
        intent.putExtra(ResourceKeys.referenceIdExtra, "Visa Direct");
        intent.putExtra(ResourceKeys.visaAccountsExtra, "[]");
        VisaDirectMain form = Robolectric.buildActivity(VisaDirectMain.class, intent).setup().get();
        assertEquals("Visa Direct", ((TextView) form.findViewById(R.id.hdrTitle)).getText().toString());
        assertEquals("Credit account number", ((TextView) form.findViewById(R.id.tvSrcAcc)).getText().toString());
        assertEquals("Select credit account number", ((MaterialAutoCompleteTextView) form.findViewById(R.id.autoComSrcAccsSpin)).getHint().toString());
    }
}
