package app.core;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

/**
 * Every request body is a JsonObject turned into text (JsonObject.toJsonString -> JsonEncoder): what a
 * user typed must reach the bank as the same text, whatever characters it holds.
 */
public class JsonEncoderTest {

    @Test
    public void typedTextWithQuotesBackslashesAndLineBreaksReachesTheBankUnchanged() throws Exception {
        String comment = "Card \"lost\" at C:\\town\tstation\nplease block";
        JsonObject params = new JsonObject();
        params.put("comment", comment);
        params.put("amount", 250L);

        JSONObject sent = new JSONObject(JsonObject.toJsonString(params));

        assertEquals(comment, sent.getString("comment"));
        assertEquals(250L, sent.getLong("amount"));
    }
}
