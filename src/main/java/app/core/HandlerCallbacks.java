/*
 * Four dispatch hooks, each receiving a Subscription; implementers decide what each hook does.
 */
package app.core;

public interface HandlerCallbacks {
  public void dispatchOne(Subscription subscription);

  public void dispatchTwo(Subscription subscription);

  public void dispatchFour(Subscription subscription);

  public void dispatchThree(Subscription subscription);
}
