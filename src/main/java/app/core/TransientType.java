/*
 * A BaseComponent over a ClassicType whose toString prefixes the pattern with "{Transient} : ".
 */
package app.core;

public final class TransientType extends BaseComponent {
   public TransientType(ClassicType placeholderType) {
      super(placeholderType);
   }

   @Override
   public final String toString() {
      return "{Transient} : " + this.getPattern();
   }
}
