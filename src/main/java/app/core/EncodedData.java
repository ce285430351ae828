package app.core;

/**
 * Stand-in for one of the app's decoders of hidden lists; the encoding is not reproduced and nothing is
 * decoded. Each id answers a new empty list, which the screen fills from the server's reply.
 */
public final class EncodedData {

    private EncodedData() {
    }

    public static AccountList decodeList(long id) {
        return new AccountList();
    }
}
