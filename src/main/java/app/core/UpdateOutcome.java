package app.core;

/** UpdateOutcome: written from what its callers use. */
public class UpdateOutcome {
    public int status;
    public String token;
    public Object tokenExpiration;
    public Object tokenCreationTime;
}
