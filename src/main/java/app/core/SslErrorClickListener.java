/*
 * Dialog button listener that settles a WebView SSL error. Mode 0 cancels the handler's request
 * and leaves the dialog itself alone. Any other mode cancels the dialog first and then tells the
 * handler to proceed with the load.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorClickListener implements DialogInterface.OnClickListener {
        public final int mode;
        public final SslErrorHandler handler;

        public SslErrorClickListener(SslErrorHandler handler, int n) {
            this.mode = n;
            this.handler = handler;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int n) {
            switch (this.mode) {
                default:
                    dialogInterface.cancel();
                    this.handler.proceed();
                    return;
                case 0:
                    this.handler.cancel();
                    break;
            }
        }
    }
