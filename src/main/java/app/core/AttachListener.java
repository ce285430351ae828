/*
 * Callback pair told when a lifecycle callback target is attached or detached.
 */
package app.core;

public interface AttachListener {
  void onAttach(LifecycleCallback target);
  void onDetach(LifecycleCallback target);
}
