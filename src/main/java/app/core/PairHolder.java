package app.core;

import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * Data holder that carries two linked values together.
 */
public final class PairHolder {
   public final Headers first;
   public final RequestBody second;

   /**
    * Both references are kept as given, and null is not rejected.
    */
   public PairHolder(Headers first, RequestBody second) {
      this.first = first;
      this.second = second;
   }

}
