/*
 * Reports a chosen item by its index, along with a transaction id, a reference string and a flag.
 */
package app.core;

public interface ItemCallback {

    void onChoice(int index, String transactionId, String reference, boolean isSolid);
}
