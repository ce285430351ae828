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

    @Test
    public void typographicPunctuationAndCurrencySignsReachTheBankUnchanged() throws Exception {
        // phone keyboards type these; JsonEncoder writes the U+2000..U+20FF range as backslash-u escapes
        String narration = "Rent \u2013 \u201cJune\u201d \u2026 50\u20ac";
        JsonObject params = new JsonObject();
        params.put("narration", narration);

        assertEquals(narration, new JSONObject(JsonObject.toJsonString(params)).getString("narration"));
    }
}
