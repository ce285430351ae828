/*
 * Subscriber for a pending-payment screen whose behaviour depends on kind. Kind 0 only requests
 * the transaction status again on each emitted value, and ignores completion and errors. Any other
 * kind restarts the screen's countdown before requesting status. On completion it replaces the
 * timer label text, aligns the label to the end edge and hides both seconds views. The screen
 * reference is held for the subscriber's lifetime, so callbacks change its views directly.
 */
package app.core;

import com.jalretix.postlogin.mb.pdefault.PendingTransactionPaymentScreen;

public final class PendingPaymentObserver extends DisposableSubscriber {
    public final int kind;
    public final PendingTransactionPaymentScreen screen;

    public PendingPaymentObserver(final PendingTransactionPaymentScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void onComplete() {
        // Kind 0 does nothing on completion.
        switch (kind) {
            case 0: {

            } break;
            default: {
                StringDecoder.decode(-247273936821953L);

                screen.timerLabel.setText(StringDecoder.decode(-247334066364097L));
                // The label aligns to the end edge once the timer stops.
                screen.timerLabel.setGravity(android.view.Gravity.END);
                // GONE, unlike INVISIBLE, also gives up the views' layout space.
                screen.timerSecondsValue.setVisibility(android.view.View.GONE);
                screen.timerSecondsLabel.setVisibility(android.view.View.GONE);

                StringDecoder.decode(-247424260677313L);
            }

        }
    }

    @Override
    public void onNext(Object value) {
        switch (kind) {
            case 0: {
                Long seconds = (Long) value;
                // Sends the same status request as the other branch but does not restart the
                // timer.
                PendingTransactionPaymentScreen.startStatusRequest(screen, ActionNames.encodedTable030[2]);
            } break;
            default: {
                Long seconds = (Long) value;
                try {


                    // Restarts the countdown from the screen's stored timeoutSeconds, not from the
                    // emitted value.
                    screen.startTimerFromSeconds(screen.timeoutSeconds);

                    StringDecoder.decode(-247089253228225L);

                    DateUtils.today();


                    // The status request runs after the timer restart; an exception from either
                    // step is caught below and does not propagate out of onNext.
                    PendingTransactionPaymentScreen.startStatusRequest(screen, ActionNames.encodedTable030[2]);

                } catch (Exception e) {
                    String[] encodedStrings = FontLoader.encodedStringArray;
                    try {
                        String token = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
            }

        }
    }

    @Override
    public void onError(Throwable value) {
        switch (kind) {
            case 0: {

            }break;
            default: {
                StringDecoder.decode(-247188037476033L);
                value.getMessage();
            }

        }
    }

    private void noOpRetry() {
        /* no-op */
    }

    private void noOpError(Throwable throwable) {
        /* no-op */
    }




}
