package com.jalretix.postlogin.mb.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.core.ProfileItemHolder;
import app.core.ResourceKeys;
import app.core.ResponseData;
import app.core.StringDecoder;
import app.core.StringTables;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.settings.confirm.SettingsOtpVerify;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The customer's profile fields, edited on the profile screen and sent to the bank, which asks for an OTP. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {
    private BankServer server;
    /** The field values that the bank received with the profile update. */
    private final String[] sent = new String[1];

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
        server.on(StringTables.es7hundt[1], call -> {
            sent[0] = call.field(ResourceKeys.listExtraKey);
            call.success("Enter the OTP sent to you.");
        });
    }

    @After
    public void dropTheUpdateHandler() {
        server.handlers.remove(StringTables.es7hundt[1]);
    }

    /** A plain text field of the profile: its url, label and stored value. */
    private static ResponseData field(String url, String label, String value) {
        ResponseData field = new ResponseData();
        field.url = url;
        field.sessionId = label;
        field.message = value;
        field.mimeType = "text";
        field.token = "text";
        field.items = new JSONArray();
        return field;
    }

    /** The profile screen with the given fields (handed as its list's rows: no screen hands it ResponseData rows yet), its list laid out at the given height. */
    private MyProfileActivity profileOf(ArrayList<ResponseData> fields, int height) {
        MyProfileActivity screen = Robolectric.buildActivity(MyProfileActivity.class).create().start().resume().get();
        screen.fieldList = fields;
        screen.profileAdapter.items = fields;
        screen.profileAdapter.notifyDataSetChanged();
        screen.recyclerView.measure(0, 0);
        screen.recyclerView.layout(0, 0, 1080, height);
        return screen;
    }

    @Test
    public void aProfileLongerThanTheScreenIsSentWithTheFieldsNotShown() throws Exception {
        ArrayList<ResponseData> fields = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            fields.add(field("field" + i, "Field " + i, "value " + i));
        }
        MyProfileActivity screen = profileOf(fields, 600);
        assertTrue(screen.recyclerView.getChildCount() < fields.size());

        EditText first = screen.recyclerView.getChildAt(0).findViewById(R.id.edtTextInputValue);
        first.setText("new value");
        screen.findViewById(R.id.btnSub).performClick();

        TestServer.awaitScreen(SettingsOtpVerify.class);
        JSONObject values = new JSONArray(sent[0]).getJSONObject(0);
        assertEquals("new value", values.getString("field0"));
        assertEquals("value 7", values.getString("field7"));
    }

    /** A row made for the first field, then bound to the second, as the list recycles a row scrolled away; and a row made for the second. */
    private ProfileItemHolder[] rowRecycledFrom(ResponseData before, ResponseData after) {
        MyProfileActivity screen = profileOf(new ArrayList<>(Arrays.asList(before, after)), 2000);
        ProfileItemHolder row = (ProfileItemHolder) screen.profileAdapter.onCreateViewHolder(screen.recyclerView);
        screen.profileAdapter.onBindViewHolder(row, 0);
        screen.profileAdapter.onBindViewHolder(row, 1);
        ProfileItemHolder fresh = (ProfileItemHolder) screen.profileAdapter.onCreateViewHolder(screen.recyclerView);
        screen.profileAdapter.onBindViewHolder(fresh, 1);
        return new ProfileItemHolder[]{row, fresh};
    }

    @Test
    public void aRowRecycledFromTheNumericFieldTakesTextAgain() {
        ProfileItemHolder[] rows = rowRecycledFrom(field(StringDecoder.decode(-15036465192641L), "Number", "12345"), field("name", "Name", "Jane"));
        assertEquals(rows[1].firstInput.getInputType(), rows[0].firstInput.getInputType());
    }

    @Test
    public void aRowRecycledFromAPasswordFieldCanBeEditedAgain() {
        ResponseData password = field("password", "Password", "secret");
        password.mimeType = ResourceKeys.typeValues[1];
        ProfileItemHolder[] rows = rowRecycledFrom(password, field("name", "Name", "Jane"));
        assertTrue(rows[0].firstInput.isEnabled());
        assertTrue(rows[0].secondInput.isEnabled());
    }
}
