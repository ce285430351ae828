/*
 * Converts an UpdateOutcome with status 4 into a TokenResult on the Job, or passes errors to that
 * Job.
 */
package app.core;

public final class TokenResultListener implements ExceptionFilter
{
    public final TokenFilter filter;
    public final Job sink;

    public TokenResultListener(TokenFilter filter, Job sink)
    {
        this.filter = filter;
        this.sink = sink;
    }

    @Override
    public final boolean accepts(UpdateOutcome response)
    {
        if (response.status != 4 || this.filter.test(response))
        {
            return false;
        }
        String token = response.token;
        if (token == null)
        {
            throw new NullPointerException("Null token");
        }
        sink.setResult(new TokenResult(token, response.tokenExpiration, response.tokenCreationTime));
        return true;
    }

    @Override
    public final boolean isRecoverable(Exception error)
    {
        sink.setException(error);
        return true;
    }
}
