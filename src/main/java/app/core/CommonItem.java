package app.core;

/**
 * The account or transfer record that AccountDataHelper.buildTransferRecords makes: the
 * TransactionReceipt that its readers cast the rows to, with the two fields the builder writes
 * that TransactionReceipt lacks.
 */
public final class CommonItem extends TransactionReceipt {
    public String description;
    public String note;
}
