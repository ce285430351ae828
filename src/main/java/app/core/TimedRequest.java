/*
 * Subscribes each observer to the parent stream through a LimitedSubscriber that carries this
 * request's timeoutMillis.
 */
package app.core;

public final class TimedRequest extends SubscriberBase {
  public final long timeoutMillis;

  public TimedRequest(ReactiveStream parent, long timeoutMillis) {
    super(parent);
    this.timeoutMillis = timeoutMillis;
  }

  @Override
  public void dispatch(Subscriber observer) {
    LimitedSubscriber limitedSubscriber = new LimitedSubscriber(observer, timeoutMillis);
    parent.subscribe(limitedSubscriber);
  }
}
