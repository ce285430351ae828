package bankserver;

/**
 * Part of the stand-in for the bank's server (see BankServer).
 * Answers one action code: reads the request from the call and writes the reply into it. Each
 * part of the app registers its handlers in BankServer's constructor.
 */
public interface Handler {
    void handle(Call call);
}
