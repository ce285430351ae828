package com.jalretix.gblkenya.ui;

/**
 * The splash screen's delayed steps: kind 0 ends the screen after a failed device check, kind 1
 * moves on to the promotional or login screens once the intro has played.
 */
public final class DelayedTask implements Runnable {
  public final SplashScreen screen;
  public final int kind;

  public DelayedTask(SplashScreen screen, int kind) {
    this.screen = screen;
    this.kind = kind;
  }

  @Override
  public final void run() {
    if (kind == 0) {
      screen.finishSafely();
    } else {
      screen.openPromotionalScreens();
    }
  }
}
