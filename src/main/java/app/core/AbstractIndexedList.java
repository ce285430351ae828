/*
 * Tags an abstract proto list base as supporting fast indexed access through RandomAccess.
 */
package app.core;

import java.util.RandomAccess;

public abstract class AbstractIndexedList extends AbstractProtoList implements RandomAccess {
}
