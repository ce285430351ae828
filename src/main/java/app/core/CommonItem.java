package app.core;

/** One record of a list that AccountDataHelper builds from a JSON array (a transfer or account record). */
public final class CommonItem {
    public String name;
    public String label;
    public String reference;
    public String type;
    public String description;
    public String note;
    public String amount;
    public String currency;
    public String date;
    public String status;
}
