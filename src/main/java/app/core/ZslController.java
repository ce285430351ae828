/*
 * A plain holder of public object references and three boolean flags, with no behaviour of its
 * own.
 */
package app.core;

public final class ZslController
{
  public Object source;

  public Object target;

  public Object parent;

  public Object payload;

  public Object listener;

  public boolean pending;

  public boolean enabled;

  public boolean visible;

  public Object owner;
}
