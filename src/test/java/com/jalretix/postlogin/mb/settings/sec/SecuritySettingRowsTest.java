package com.jalretix.postlogin.mb.settings.sec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import app.core.ProfileSubFragment;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.pdefault.chMpin.ChangeMPinNew;
import com.jalretix.postlogin.mb.pdefault.chTpin.ChangeTpin;
import com.jalretix.postlogin.mb.profile.updatekyc.ProfileInformation;
import com.jalretix.postlogin.mb.settings.MyAccountSetDefaultAndPersonalQR;
import com.jalretix.postlogin.mb.settings.mmreg.SalesOfferRegister;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The security settings' rows that open a screen: change MPIN and TPIN; under the row's own title, default account, personal QR and sales offers. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingRowsTest {
    private SecuritySettingMenus menus;

    @Before
    public void openSettings() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254712345678"));
        menus = Robolectric.buildActivity(SecuritySettingMenus.class).create().start().resume().get();
    }

    /** Taps the menu's row and builds the screen it starts. */
    private <T extends Activity> T openRow(int row, Class<T> screen) throws Exception {
        TestServer.tap(menus.findViewById(R.id.comRecyList), row);
        return Robolectric.buildActivity(screen, TestServer.awaitScreen(screen)).setup().get();
    }

    /** The change MPIN and change TPIN rows open their forms (jobs H.70 and H.71; each form then stops on the hidden PIN pattern). */
    @Test
    public void changeMpinAndChangeTpinRowsOpenTheirForms() throws Exception {
        TestServer.tap(menus.findViewById(R.id.comRecyList), 1); // "Change MPIN"
        TestServer.awaitScreen(ChangeMPinNew.class);
        TestServer.tap(menus.findViewById(R.id.comRecyList), 3); // "Change TPIN"
        TestServer.awaitScreen(ChangeTpin.class);
    }

    /** The profile menu's "Change MPIN" row opens the form alone, with no coming-soon message beside it. */
    @Test
    public void profileChangeMpinRowOpensOnlyTheForm() throws Exception {
        ProfileInformation profile = Robolectric.buildActivity(ProfileInformation.class).create().start().resume().get();
        TestServer.tap(TestServer.awaitFragment(profile, ProfileSubFragment.class).commonRecyclerView, 1); // "Change MPIN"
        TestServer.awaitScreen(ChangeMPinNew.class);
        assertFalse(ShadowToast.showedToast(profile.getString(R.string.upComingServ)));
    }

    @Test
    public void defaultAccountRowOpensItsScreenWithTitleAndDescription() throws Exception {
        MyAccountSetDefaultAndPersonalQR screen = openRow(7, MyAccountSetDefaultAndPersonalQR.class); // "Default account"
        assertEquals("Default account", screen.titleView.getText().toString());
        assertEquals(screen.getString(R.string.selAccFromList), screen.headerTitle.getText().toString());
    }

    @Test
    public void personalQrRowOpensTheScreenWithTheQrDescription() throws Exception {
        MyAccountSetDefaultAndPersonalQR screen = openRow(8, MyAccountSetDefaultAndPersonalQR.class); // "Personal QR code"
        assertEquals("Personal QR code", screen.titleView.getText().toString());
        assertEquals(screen.getString(R.string.yourQRDesc), screen.headerTitle.getText().toString());
    }

    @Test
    public void salesOffersRowOpensTheRegistrationUnderItsTitle() throws Exception {
        SalesOfferRegister screen = openRow(9, SalesOfferRegister.class); // "Sales offers"
        assertEquals("Sales offers", screen.headerTitle.getText().toString());
    }
}
