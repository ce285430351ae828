/*
 * Declares three separate callbacks: show, hide and dismiss.
 */
package app.core;

public interface LifecycleListener {
   void onShow();
   void onHide();
   void onDismiss();
}
