/*
 * Turns a selected beneficiary into navigation. The list entry at position is parsed into the
 * shared static detailsMap. Then, depending on the screen named by fromFragment, the code reads
 * account extras from the activity and opens either the airtime or the airtime-data screen with
 * the beneficiary's msisdn and id.
 */
package app.core;

import android.app.Activity;

import com.jalretix.gblkenya.ui.R;

public abstract class BeneficiaryHelper {

    /**
     * Static and overwritten on each call, so it keeps the last selected record after the method
     * returns.
     */
    public static JsonObject detailsMap;

    public static void sendBeneficiaryDetails(AccountList beneficiaryList, int position,
                                       String fromFragment, Activity activity) {

        // Every exception in this block is caught and ignored, so the caller gets no signal when
        // navigation does not happen.
        try {
            // The entry is turned into trimmed text and parsed; an out-of-range position or an
            // unparsable record throws into the catch below.
            Object selectedAccount = beneficiaryList.get(position);
            detailsMap = ParseUtils.parseRecord(ParseUtils.toTrimmedString(selectedAccount));

            fromFragment.equalsIgnoreCase(StringTable.decodedTable63[4]);

            // The two branches differ only in which ScreenNavigator method they call; both gather
            // the same six values in the same order.
            if (fromFragment.equalsIgnoreCase(StringTable.decodedTable77[0])) {
                String accountNumber = FontLoader.getExtraString(activity, Constants.extraKey1);
                String title = activity.getResources().getString(R.string.beneficiaryDetails);
                String msisdn = ParseUtils.toTrimmedString(detailsMap.get(Constants.detailKeys[1]));
                String beneficiaryId = ParseUtils.toTrimmedString(detailsMap.get(Constants.detailKeys[2]));
                String accountName = FontLoader.getExtraString(activity, Constants.extraKey2);
                String beneficiaryName = FontLoader.getExtraString(activity, StringTable.decodedTable42[15]);
                ScreenNavigator.startBuyAirtime(accountNumber, title, msisdn, beneficiaryId, accountName, beneficiaryName, activity);
            }

            if (fromFragment.equalsIgnoreCase(StringTable.decodedTable77[1])) {
                String accountNumber = FontLoader.getExtraString(activity, Constants.extraKey1);
                String title = activity.getResources().getString(R.string.beneficiaryDetails);
                String msisdn = ParseUtils.toTrimmedString(detailsMap.get(Constants.detailKeys[1]));
                String beneficiaryId = ParseUtils.toTrimmedString(detailsMap.get(Constants.detailKeys[2]));
                String accountName = FontLoader.getExtraString(activity, Constants.extraKey2);
                String beneficiaryName = FontLoader.getExtraString(activity, StringTable.decodedTable42[15]);
                ScreenNavigator.startBuyAirtimeData(accountNumber, title, msisdn, beneficiaryId, accountName, beneficiaryName, activity);
            }

        } catch (Exception e) {}

    }

}
