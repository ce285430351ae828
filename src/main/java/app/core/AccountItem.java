package app.core;

/**
 * One row of the app's pick lists (accounts, billers, branches, options). The list builders fill
 * it from the server's JSON: the item's code, its shown name, its type and its description, each
 * also under the names that the four-text constructor copies it to. A row built with a kind starts
 * empty and its fields are set one by one. The other names that some lists read (imageUrl, the others
 * after itemCode, iconRes) are set by no builder: they read null (0).
 */
public class AccountItem {
    public int kind;
    public String code, key, value, accountNumber;
    public String name, label, title, displayName, headerTitle, firstText;
    public String subtitle;
    public String bankCode, bankName, swiftCode;
    public String extra, description;
    public String imageUrl, parentId, linkId;
    /** itemCode, accountId, itemType, currencyCode and targetAccountNo are names of the code, itemLabel, displayText
     * and currencyName of the name; the others here are read by some lists and set by none. */
    public String itemCode, accountCode, accountId, accountType, itemType, itemLabel, displayText, displayValue;
    public String secondText, extraText, detail, action, iconPath, currencyName, currencyCode, targetAccountNo;
    public int iconRes;

    public AccountItem() {
    }

    public AccountItem(int kind) {
        this.kind = kind;
    }

    public AccountItem(String code, String name, String type, String description) {
        this.code = this.key = this.value = this.accountNumber = this.bankCode = this.itemCode = this.parentId = code;
        // the picked row's code, where the screen's submit looks the shown name up for the same key (a duration's
        // type as StatementFragment2 reads its twin's key; a currency's code beside the name its submit replaces)
        this.accountId = this.targetAccountNo = this.itemType = this.currencyCode = code;
        this.name = this.label = this.title = this.displayName = this.headerTitle = this.firstText = this.bankName = name;
        // the shown name: what a pick puts in the field, and what the screens look the field's text up by
        this.itemLabel = this.displayText = this.currencyName = name;
        this.subtitle = this.swiftCode = this.linkId = type;
        this.extra = this.description = description;
    }

    /** A row of a linked pick list (country, bank, currency): its name, its code, and linkId, the code the next list's rows are matched by. */
    public AccountItem(int kind, String name, String itemCode, String linkId) {
        this(itemCode, name, linkId, null);
        this.kind = kind;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
