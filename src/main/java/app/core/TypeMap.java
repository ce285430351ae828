/*
 * Raw HashMap subclass that adds no members and gives the map its own type.
 */
package app.core;

import java.util.HashMap;

public final class TypeMap extends HashMap {
}
