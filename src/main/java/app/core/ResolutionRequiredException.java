/*
 * Checked exception carrying a ConnectionResult that has a resolution to act on.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;

public final class ResolutionRequiredException
  extends Exception
{
  public final ConnectionResult resolution;
  
  public ResolutionRequiredException(ConnectionResult connectionResult)
  {
    // checkArgument rejects a result with error code 0 or a null resolution, so the stored result
    // has both.
    Preconditions4.checkArgument("ResolvableConnectionException can only be created with a connection result containing a resolution.", connectionResult.getErrorCode() != 0 && connectionResult.getResolution() != null);
    this.resolution = connectionResult;
  }
}
