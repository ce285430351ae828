package app.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The list helpers that forms and lists read the bank's arrays through: the account (or
 * nickname) the user picked gives the reference sent with the request (findValueByKey:
 * cash-out, same-bank transfer, card issue), pick lists hold only rows with a code
 * (buildAccountItemsFromJson: banks, providers, reasons, branches), and the beneficiary and card
 * lists are shown in name order (sortAscending).
 */
public class AccountDataHelperTest {

    @Test
    public void thePickedRowGivesItsOwnValueMatchedIgnoringCaseAndSpaces() {
        String rows = "[{\"acc\":\"0100200300\",\"name\":\"Jane Doe\",\"ref\":\"R1\"},"
                + "{\"acc\":\" 0100200399 \",\"name\":\"John Roe\",\"ref\":\"R2\"},"
                + "{\"acc\":\"0100200399\",\"name\":\"John Roe\",\"ref\":\"R3\"}]";

        assertEquals("R2", AccountDataHelper.findValueByKey(rows, "0100200399", "acc", "ref"));
        assertEquals("R1", AccountDataHelper.findValueByKey(rows, "jane doe", "name", "ref"));
    }

    /** A list with no row gives the lookup's default, not the value an earlier lookup found. */
    @Test
    public void anEmptyListGivesTheDefaultNotAnEarlierLookupsValue() {
        String rows = "[{\"acc\":\"0100200300\",\"ref\":\"R1\"}]";
        String none = AccountDataHelper.findValueByKey(rows, "0100200399", "acc", "ref");

        assertEquals("R1", AccountDataHelper.findValueByKey(rows, "0100200300", "acc", "ref"));
        assertEquals(none, AccountDataHelper.findValueByKey("[]", "0100200300", "acc", "ref"));
    }

    @Test
    public void pickListRowsWithoutACodeAreLeftOut() {
        String banks = "[{\"code\":\"01\",\"name\":\"First Bank\"},"
                + "{\"code\":\" \",\"name\":\"Closed Bank\"},"
                + "{\"code\":\"07\",\"name\":\"Seventh Bank\"}]";

        ArrayList<AccountItem> items =
                AccountDataHelper.buildAccountItemsFromJson(banks, false, false, "code", "name", "type", "description");

        assertEquals(2, items.size());
        assertEquals("01 First Bank", items.get(0).code + " " + items.get(0).name);
        assertEquals("07 Seventh Bank", items.get(1).code + " " + items.get(1).name);
    }

    @Test
    public void listsAreInNameOrderWhateverTheCase() throws Exception {
        BracketedList beneficiaries = new BracketedList();
        for (String name : new String[] {"Banana Traders", "cherry shop", "apple stores"}) {
            JsonObject row = new JsonObject();
            row.put("name", name);
            beneficiaries.add(row);
        }

        BracketedList sorted = AccountDataHelper.sortAscending(beneficiaries, "name");

        assertEquals(3, sorted.size());
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            names[i] = new JSONObject(sorted.get(i).toString()).getString("name");
        }
        assertEquals("apple stores|Banana Traders|cherry shop", String.join("|", names));
    }
}
