/*
 * Adds the RandomAccess marker to AbstractProtoList, so its subclasses advertise fast indexed
 * access.
 */
package app.core;

import java.util.RandomAccess;

public abstract class RandomAccessProtoList extends AbstractProtoList implements RandomAccess {
}
