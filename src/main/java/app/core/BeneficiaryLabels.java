/*
 * Maps a beneficiary or transfer type code to a localized label from string resources. Each method
 * compares the code case-insensitively against entries of the decoded string tables in a fixed
 * order, and the first match wins. Every method writes its result into the shared static label
 * field; three of them return it and setDeleteBenLabel only stores it. Any exception, such as a
 * null type, is caught and ignored. The field then keeps whatever an earlier call left in it.
 */
package app.core;

import android.app.Activity;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.BeneficiaryViewDeletePayDetails;

public abstract class BeneficiaryLabels {

    /**
     * The starting value comes from StringDecoder, and every method below overwrites this one
     * field, so it serves as both result and fallback.
     */
    public static String label = StringDecoder.decode(-387633468055233L);




/**
 * Entries 3 and 4 share the mmAddBen label, and entries 0 and 5 both give sameBankAddBen. Entries
 * 9 and 10 are not tested, so those types, like any unmatched type, get the generic addBen label.
 */
public static String getAddBenLabel(String benType, TimedActivity addBenDetails){



    try{

        // A null benType throws NullPointerException on this first comparison; the catch below
        // swallows it and the method returns the previous label.
        if(benType.equalsIgnoreCase(StringTables2.decodedTable64[0]))
            label = addBenDetails.getResources().getString(R.string.sameBankAddBen);
        else if(benType.equalsIgnoreCase(StringTables2.decodedTable64[1]))
            label = addBenDetails.getResources().getString(R.string.otherBankAddBen);
        else if(benType.equalsIgnoreCase(StringTables2.decodedTable64[2]))
            label = addBenDetails.getResources().getString(R.string.interNationalBankAddBen);
        else if(benType.equalsIgnoreCase(StringTables2.decodedTable64[3]) ||
                benType.equalsIgnoreCase(StringTables2.decodedTable64[4]))
            label = addBenDetails.getResources().getString(R.string.mmAddBen);
        else if(benType.equalsIgnoreCase(StringTables2.decodedTable64[5]))
            label = addBenDetails.getResources().getString(R.string.sameBankAddBen);
        else if(benType.equalsIgnoreCase(StringTables2.decodedTable64[6]))
            label = addBenDetails.getResources().getString(R.string.c2cAddBen);
        else if(benType.equalsIgnoreCase(StringTables2.decodedTable64[7]))
            label = addBenDetails.getResources().getString(R.string.cashWithdrawalAddBen);
        else if(benType.equalsIgnoreCase(StringTables2.decodedTable64[8]))
            label = addBenDetails.getResources().getString(R.string.fcyCurrencyOtherTrfAddBen);
        else if(benType.equalsIgnoreCase(StringTables2.decodedTable64[11]))
            label = addBenDetails.getResources().getString(R.string.bPayBen);
        else
            label = addBenDetails.getResources().getString(R.string.addBen);

    }catch (Exception e){}

    // After a successful lookup this is the label just set; after a caught exception it is
    // whatever the field held before the call.
    return label;
}


    /**
     * The result is visible only through the static label field, so a caller reads
     * BeneficiaryLabels.label after this returns. There is no branch for entry 11, so that type
     * falls through to the generic delBen label, the same as any unmatched type.
     */
    public static void setDeleteBenLabel(String benType, BeneficiaryViewDeletePayDetails delBenDetails){

        try{

            // The branch order mirrors getAddBenLabel, with delete-specific resources in place of
            // the add ones.
            if(benType.equalsIgnoreCase(StringTables2.decodedTable64[0]))
                label = delBenDetails.getResources().getString(R.string.sameBankDelBen);
            else if(benType.equalsIgnoreCase(StringTables2.decodedTable64[1]))
                label = delBenDetails.getResources().getString(R.string.otherBankDelBen);
            else if(benType.equalsIgnoreCase(StringTables2.decodedTable64[2]))
                label = delBenDetails.getResources().getString(R.string.interNationalBankDelBen);
            else if(benType.equalsIgnoreCase(StringTables2.decodedTable64[3]) ||
                    benType.equalsIgnoreCase(StringTables2.decodedTable64[4]))
                label = delBenDetails.getResources().getString(R.string.mbMoneyDelBen);
            else if(benType.equalsIgnoreCase(StringTables2.decodedTable64[5]))
                label = delBenDetails.getResources().getString(R.string.sameBankDelBen);
            else if(benType.equalsIgnoreCase(StringTables2.decodedTable64[6]))
                label = delBenDetails.getResources().getString(R.string.c2cDelBen);
            else if(benType.equalsIgnoreCase(StringTables2.decodedTable64[7]))
                label = delBenDetails.getResources().getString(R.string.cashWithdrawalDelBen);
            else if(benType.equalsIgnoreCase(StringTables2.decodedTable64[8]))
                label = delBenDetails.getResources().getString(R.string.fcyCurrencyOtherTrfDelBen);
            else
                label = delBenDetails.getResources().getString(R.string.delBen);

        }catch (Exception e){}

    }

/**
 * Covers table entries 0 through 17 and has no else branch, so an unmatched type leaves label
 * unchanged. For example, if the previous call stored the buyAirtime label, an unrecognised type
 * returns that same buyAirtime label.
 */
public static String getTransferLabel(Activity lbl, String type){

    try{

        // Entries 0 and 5 both map to sameBank, and entries 3 and 4 both map to accToWallet.
        if(type.equalsIgnoreCase(StringTables2.decodedTable64[0]))
            label = lbl.getResources().getString(R.string.sameBank);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable64[1]))
            label = lbl.getResources().getString(R.string.othBank);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable64[2]))
            label = lbl.getResources().getString(R.string.interBank);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable64[3]) ||
                type.equalsIgnoreCase(StringTables2.decodedTable64[4]))
            label = lbl.getResources().getString(R.string.accToWallet);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable64[5]))
            label = lbl.getResources().getString(R.string.sameBank);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable64[6]))
            label = lbl.getResources().getString(R.string.c2c);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable64[7]))
            label = lbl.getResources().getString(R.string.cardlessWithdrawal);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable64[8]))
            label = lbl.getResources().getString(R.string.fcyCurrencyOtherTrf);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable64[9]))
            label = lbl.getResources().getString(R.string.buyAirtime);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable64[10]))
            label = lbl.getResources().getString(R.string.buyAirtimeBundle);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable64[11]))
            label = lbl.getResources().getString(R.string.bPay);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable64[12]))
            label = lbl.getResources().getString(R.string.elcBill);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable64[13]))
            label = lbl.getResources().getString(R.string.waterBill);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable64[14]))
            label = lbl.getResources().getString(R.string.starTime);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable64[15]))
            label = lbl.getResources().getString(R.string.DSTV);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable64[16]))
            label = lbl.getResources().getString(R.string.GoTV);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable64[17]))
            label = lbl.getResources().getString(R.string.schoolPay);

    }catch(Exception e){

        }

    // The returned value is shared state, so concurrent callers can observe each other's labels.
    return label;
}


/**
 * Each branch accepts a code from decodedTable69 or one of its alternates from the StringTables
 * arrays, most of which are read at index 1, with encodedTable085 read at index 0. Branches 4 and
 * 5 both yield mm, and branches 1 and 6 both yield sameBank. The bPay branch tests decodedTable37
 * instead. An unmatched type stores a fixed string taken from StringDecoder in place of a
 * resource.
 */
public static String getOwnAccountLabel(Activity lbl, String type){

    try{

        if(type.equalsIgnoreCase(StringTables2.decodedTable69[0]) ||
                type.equalsIgnoreCase(StringTables.encodedTable068[1]))
            label = lbl.getResources().getString(R.string.ownAcc);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable69[1]) ||
                type.equalsIgnoreCase(StringTables.encodedTable070[1]) ||
                type.equalsIgnoreCase(StringTables.encodedTable082[1]))
            label = lbl.getResources().getString(R.string.sameBank);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable69[2]) ||
                type.equalsIgnoreCase(StringTables.encodedTable071[1]) ||
                type.equalsIgnoreCase(StringTables.encodedTable083[1])){
            label = lbl.getResources().getString(R.string.othBank);
        }
        else if(type.equalsIgnoreCase(StringTables2.decodedTable69[3]) ||
                type.equalsIgnoreCase(StringTables.encodedTable072[1]) ||
                type.equalsIgnoreCase(StringTables.encodedTable084[1]))
            label = lbl.getResources().getString(R.string.interBank);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable69[4]) ||
                type.equalsIgnoreCase(StringTables.encodedTable076[1]) ||
                type.equalsIgnoreCase(StringTables.encodedTable087[1]))
            label = lbl.getResources().getString(R.string.mm);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable69[5]) ||
                type.equalsIgnoreCase(StringTables.encodedTable073[1]))
            label = lbl.getResources().getString(R.string.mm);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable69[6]) ||
                type.equalsIgnoreCase(StringTables.encodedTable085[0]))
            label = lbl.getResources().getString(R.string.sameBank);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable69[7]))
            label = lbl.getResources().getString(R.string.c2c);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable69[8]) ||
                type.equalsIgnoreCase(StringTables.encodedTable091[1]))
            label = lbl.getResources().getString(R.string.fcyCurrencyOtherTrf);
        else if(type.equalsIgnoreCase(StringTables2.decodedTable37[13]))
            label = lbl.getResources().getString(R.string.bPay);
        else
            label = StringDecoder.decode(-387629173087937L);

    }catch(Exception e){

    }

    // Like the other getters, a caught exception makes this return the label from an earlier call.
    return label;

}


}
