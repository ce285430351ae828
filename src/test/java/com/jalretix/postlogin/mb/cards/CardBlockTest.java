package com.jalretix.postlogin.mb.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ActionNames;
import app.core.BlockCardHolder;
import app.core.ConfirmBottomSheet3;
import app.core.Constants;
import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.PinVerifyDialog;
import app.core.ResourceKeys;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.cards.cardsres.CardsBasicServicesSuccess;
import com.jalretix.postlogin.mb.cards.common.BlockAndUnBlockCardForm;
import com.jalretix.prelogin.login.LoginScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job E.49: block a card from the card services menu's block/unblock list. The row's block action opens
 * MyCardblockForm, the bank names the action, the sheet confirms it, the TPIN carries it out.
 */
@RunWith(RobolectricTestRunner.class)
public class CardBlockTest {
    private BankServer server;
    private JsonObject card;
    private Application app;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        customer.remove("pendingCardAction");
        card = server.bank.first("cards", "number", "4111111111111111");
        card.put("state", "ACTIVE");
        TestServer.logIn(customer);
    }

    /** The card list that the card services menu's row opens (1 "Card statement", 2 "Block or unblock card", 3 "Credit card payment"), with the bank's cards. */
    static MyCardDetails cardList(int row) throws Exception {
        CardServiceMenus menus = Robolectric.buildActivity(CardServiceMenus.class).create().start().resume().get();
        TestServer.awaitUntil(() -> menus.viewPager.getAdapter() != null);
        TestServer.tap(menus.menuList2, row);
        MyCardDetails list = Robolectric.buildActivity(MyCardDetails.class, TestServer.awaitScreen(MyCardDetails.class)).setup().get();
        TestServer.idle();
        return list;
    }

    /** Opens the card list through the card services menu's block/unblock row, taps the row's block action and confirms: the TPIN sheet. */
    private PinVerifyDialog blockUntilTheTpin() throws Exception {
        ConfirmBottomSheet3 sheet = confirmationSheet();
        MyCardblockForm form = (MyCardblockForm) sheet.requireActivity();
        sheet.getView().findViewById(R.id.btnConfirmSub).performClick();
        PinVerifyDialog pin = TestServer.awaitFragment(form, PinVerifyDialog.class);
        assertNotNull(pin);
        return pin;
    }

    /** Up to the block form's confirmation sheet. */
    private ConfirmBottomSheet3 confirmationSheet() throws Exception {
        MyCardDetails list = cardList(2);
        RecyclerView rows = list.findViewById(R.id.comRecyList);
        BlockCardHolder row = (BlockCardHolder) rows.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertTrue("the row shows the card's number", row.numberText.getText().toString().startsWith("4111"));
        // the row's block action text (its id is the row's position once bound)
        row.actionText.performClick();
        Intent formIntent = TestServer.awaitScreen(MyCardblockForm.class);

        MyCardblockForm form = Robolectric.buildActivity(MyCardblockForm.class, formIntent).setup().get();
        form.findViewById(R.id.btnSub).performClick();
        ConfirmBottomSheet3 sheet = TestServer.awaitFragment(form, ConfirmBottomSheet3.class);
        assertNotNull(sheet);
        assertEquals("the sheet shows the bank's question", "Block card " + Bank.text(card, "number"), sheet.tvHeaderMsg.getText().toString());
        return sheet;
    }

    /** The sheet's close image closes it: no TPIN is asked and the card stays active. */
    @Test
    public void theSheetsCloseImageClosesIt() throws Exception {
        ConfirmBottomSheet3 sheet = confirmationSheet();
        sheet.getView().findViewById(R.id.closeImage).performClick();
        TestServer.idle();
        assertFalse("the sheet still shows", sheet.isAdded());
        assertEquals("ACTIVE", Bank.text(card, "state"));
    }

    @Test
    public void activeCardIsBlockedWithTheTpin() throws Exception {
        PinVerifyDialog pin = blockUntilTheTpin();
        TestServer.type((EditText) pin.getView().findViewById(R.id.edtPin), "4321");
        pin.getView().findViewById(R.id.btnSub).performClick();
        Intent result = TestServer.awaitScreen(CardsBasicServicesSuccess.class);
        assertEquals("BLOCKED", Bank.text(card, "state"));
        // the result screen shows the bank's title and message (its reply's record), not its hidden defaults
        CardsBasicServicesSuccess screen = Robolectric.buildActivity(CardsBasicServicesSuccess.class, result).setup().get();
        assertEquals("Card blocked", ((TextView) screen.findViewById(R.id.restTitle)).getText().toString());
        assertEquals("Card " + Bank.text(card, "number") + " has been blocked.", ((TextView) screen.findViewById(R.id.resultMessage)).getText().toString());
    }

    @Test
    public void aWrongTpinLeavesTheCardActive() throws Exception {
        PinVerifyDialog pin = blockUntilTheTpin();
        TestServer.type((EditText) pin.getView().findViewById(R.id.edtPin), "9999");
        pin.getView().findViewById(R.id.btnSub).performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Wrong PIN.");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("ACTIVE", Bank.text(card, "state"));
    }

    /** The row's unblock switch opens the unblock form under the title the list hands it (ActivityNavigator.openUnblockCard). */
    @Test
    public void unblockSwitchOpensTheFormUnderItsTitle() throws Exception {
        RecyclerView rows = cardList(2).findViewById(R.id.comRecyList);
        ((BlockCardHolder) rows.findViewHolderForAdapterPosition(0)).blockActionView.performClick();
        BlockAndUnBlockCardForm form = Robolectric.buildActivity(BlockAndUnBlockCardForm.class,
                TestServer.awaitScreen(BlockAndUnBlockCardForm.class)).setup().get();
        assertEquals(app.getString(R.string.unblkcrds), form.toolbarTitle.getText().toString());
    }

    @Test
    public void anExpiredSessionLeavesTheCardActive() throws Exception {
        PinVerifyDialog pin = blockUntilTheTpin();
        server.bank.closeSession(ResourceKeys.prefs(app).getString(StringTables2.decodedText04, ""));
        TestServer.type((EditText) pin.getView().findViewById(R.id.edtPin), "4321");
        pin.getView().findViewById(R.id.btnSub).performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
        assertEquals("ACTIVE", Bank.text(card, "state"));
    }

    /** The result screen's share tile downloads the reply's receipt: one the bank doesn't serve closes the download's dialog. */
    @Test
    public void aReceiptTheBankDoesNotServeClosesTheShareDialog() throws Exception {
        JsonObject reply = new JsonObject();
        reply.put(Constants.responseKeys[13], server.bank.address + BankServer.DOCUMENTS + "receipt-none.pdf");
        Intent result = new Intent(app, CardsBasicServicesSuccess.class)
                .putExtra(Constants.statusExtraKey, ActionNames.statusNames[1])
                .putExtra(Constants.dataExtraKey, JsonObject.toJsonString(reply));
        CardsBasicServicesSuccess screen = Robolectric.buildActivity(CardsBasicServicesSuccess.class, result).setup().get();
        screen.findViewById(R.id.resShareLay).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue("no download dialog", download instanceof ProgressDialog && download.isShowing());
        TestServer.awaitUntil(() -> !download.isShowing());
        assertFalse("the download's dialog stays open", download.isShowing());
        TestServer.assertDialogShows(app.getString(R.string.servErr));
    }
}
