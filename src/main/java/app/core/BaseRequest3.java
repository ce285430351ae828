/*
 * Base for a request bound to a client. Subclasses decide how a ConnectionResult is handled and
 * whether the request is still active, while this class keeps the request code, extras and
 * enabled/started flags.
 */
package app.core;

import android.os.Bundle;

import java.util.Objects;

import com.google.android.gms.common.ConnectionResult;

public abstract class BaseRequest3 {
   public final int requestCode;
   public final GmsClient meta;
   public final Bundle extras;
   public final GmsClient session;
   public Boolean enabled;
   public boolean started;

   public BaseRequest3(GmsClient client, int requestCode, Bundle extras) {
      // A null client fails here, and meta and session then refer to the same client object.
      this.meta = Objects.requireNonNull(client);
      this.session = client;
      this.enabled = true;
      this.started = false;
      this.requestCode = requestCode;
      this.extras = extras;
   }

   public abstract void handle(ConnectionResult result);

   public abstract boolean isActive();
}
