/*
 * Marks proto lists as offering fast indexed access through RandomAccess.
 */
package app.core;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends AbstractProtoList implements RandomAccess {}
