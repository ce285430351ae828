package app.core;

/**
 * Data holder that carries two linked values together.
 */
public final class PairHolder {
   public final Headers first;
   public final Body second;

   /**
    * Both references are kept as given, and null is not rejected.
    */
   public PairHolder(Headers first, Body second) {
      this.first = first;
      this.second = second;
   }

}
