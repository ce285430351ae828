/*
 * Abstract class that implements ContractInterface and adds no members of its own.
 */
package app.core;

public abstract class BaseContract implements ContractInterface {
}
