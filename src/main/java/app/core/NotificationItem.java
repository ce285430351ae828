package app.core;

/**
 * One notification message of the notifications list: its texts, the buttons of its dialog, and the
 * transaction it tells of.
 */
public final class NotificationItem {
    public String messageId;
    public String title;
    public String subject;
    public String message;
    public String dialogMessage;
    public String sweepsText;
    public String buttonText;
    public String closeText;
    public String accountNumber;
    public String amount;
    public String date;
    public String status;
    public String category;
    public String reference;
    public Object value;
}
