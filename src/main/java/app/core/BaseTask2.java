/*
 * Declares an abstract subclass of TextKt that adds no members.
 */
package app.core;

public abstract class BaseTask2 extends TextKt {
}
