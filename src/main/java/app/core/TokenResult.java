package app.core;

/** An installation auth token with the times (seconds) its validity is measured by, as the token request answers it. */
public class TokenResult {
    public final String token;
    public final Object tokenExpiration;
    public final Object tokenCreationTime;

    public TokenResult(String token, Object tokenExpiration, Object tokenCreationTime) {
        this.token = token;
        this.tokenExpiration = tokenExpiration;
        this.tokenCreationTime = tokenCreationTime;
    }
}
