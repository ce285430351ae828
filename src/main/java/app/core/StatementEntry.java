package app.core;

/** One card statement entry as the statement rows show it. */
public final class StatementEntry {
    public String date;
    public String currency;
    public String amount;
    public String entryType;
    public String narration;
}
