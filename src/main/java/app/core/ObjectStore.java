/*
 * Contract for a container that can peek at one element, test membership or emptiness, and clear
 * itself.
 */
package app.core;

public interface ObjectStore {
   public Object peek();

   public boolean contains(Object item);

   public boolean isEmpty();

   public void clear();
}
