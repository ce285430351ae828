package app.core;

/** UpdateOutcome: written from what its callers use. */
public class UpdateOutcome {
    public boolean status;
    public String token;
    public Object tokenExpiration;
    public Object tokenCreationTime;
}
