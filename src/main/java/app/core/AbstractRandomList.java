/*
 * Marks AbstractList3 subclasses as RandomAccess and adds no members.
 */
package app.core;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends AbstractList3 implements RandomAccess
{
}
