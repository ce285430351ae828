package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * StringUtils.split cuts the confirmation rows (CommonConfirmAdapter) and the security questions
 * (ManageSecurityQuestions) out of one text: a row left empty keeps its place, and only the whole
 * separator cuts. roundToString gives the whole amount a custom transaction limit is set to.
 */
public class StringUtilsTest {

    @Test
    public void splitKeepsEmptyPiecesAndCutsOnlyOnTheWholeSeparator() {
        assertArrayEquals(new String[] {"Amount:100", "", "Ref:A:1", ""},
                StringUtils.split("Amount:100::::Ref:A:1::", "::"));
    }

    @Test
    public void aTypedLimitIsSentInWholeUnitsRoundedHalfUp() {
        // LimitsViewHolder.updateLimit: the custom limit the user typed, as the bank receives it
        assertEquals("2501", StringUtils.roundToString("2500.5"));
        assertEquals("2500", StringUtils.roundToString("2500.49"));
    }
}
