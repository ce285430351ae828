/*
 * Picks the on-screen label for an account-number field from a service identifier. It matches the
 * identifier case-insensitively against fixed entries of a decoded table and builds the text from
 * string resources, and it keeps the result in a shared static field.
 */
package app.core;

import com.jalretix.gblkenya.ui.R;

public abstract class DisplayLabels {
    public static String label = StringDecoder.decode(-387663532826305L);

    /**
     * Entries 0 to 3 and entry 6 of the table are checked in that order. Entries 4 and 5 are never
     * tested, so they get the generic account-number label like any unmatched id. If a lookup
     * throws, for example on a null serviceId, the value left in label by the previous call is
     * returned.
     */
    public static String getAccountLabel(String serviceId, TimedActivity mContext) {
        try {
            if (serviceId.equalsIgnoreCase(StringTables2.decodedTable79[0])) {
                label = mContext.getResources().getString(R.string.meterNo);
            } else if (serviceId.equalsIgnoreCase(StringTables2.decodedTable79[1])) {
                // Composite labels put a decoded separator between a resource name and the
                // "number" resource.
                label = mContext.getResources().getString(R.string.waterBill) + StringDecoder.decode(-387637763022529L) + mContext.getResources().getString(R.string.number);
            } else if (serviceId.equalsIgnoreCase(StringTables2.decodedTable79[2])) {
                label = mContext.getResources().getString(R.string.starTimeNo);
            } else if (serviceId.equalsIgnoreCase(StringTables2.decodedTable79[3])) {
                label = mContext.getResources().getString(R.string.DSTV) + StringDecoder.decode(-387646352957121L) + mContext.getResources().getString(R.string.number);
            } else if (serviceId.equalsIgnoreCase(StringTables2.decodedTable79[6])) {
                label = mContext.getResources().getString(R.string.GoTV) + StringDecoder.decode(-387654942891713L) + mContext.getResources().getString(R.string.number);
            } else {
                label = mContext.getResources().getString(R.string.accNo);
            }
        } catch (Exception ignored) {
        }
        return label;
    }
}
