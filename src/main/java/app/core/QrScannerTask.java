package app.core;

import android.util.Log;

import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.jalretix.postlogin.mb.pdefault.DefaultNewQRScanner;

import java.util.concurrent.Future;

/**
 * The QR scanner's tasks, by type: 13 binds the camera once its provider is ready (argument: the
 * provider's future), 14 hands a scanned code to the scanner (argument: the Barcode), 29 lets the
 * scanner take frames again after a rejected scan.
 */
public final class QrScannerTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public QrScannerTask(final Object target, final int type, final Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 13: {
                final Future providerFuture = (Future) this.argument;
                final int zero = DefaultNewQRScanner.DEFAULT_MODE;
                final DefaultNewQRScanner scanner = (DefaultNewQRScanner) this.target;
                // Exceptions from getting the provider or from the setup that follows are caught
                // here and not rethrown.
                try {
                    scanner.cameraProvider = (ProcessCameraProvider) providerFuture.get();
                    scanner.bindCamera();
                    final ZoomState stateValue = scanner.camera.getCameraInfo().getZoomState().getValue();
                } catch (Exception ex) {
                    final String[] messages = ErrorStrings.messages;
                    try {
                        final String tag = ErrorTag.text;
                        Log.e(tag, "Camera setup failed", ex);
                    } catch (Exception ex2) {
                    }
                }
                return;
            }
            case 14: {
                final int zero = DefaultNewQRScanner.DEFAULT_MODE;
                ((DefaultNewQRScanner) this.target).handleScannedText(((Barcode) this.argument).getRawValue());
                return;
            }
            case 29: {
                // A rejected scan: after the message the scanner takes frames again.
                final DefaultNewQRScanner scanner = (DefaultNewQRScanner) this.target;
                AppConstants2.featureFlag7 = false;
                scanner.scanEnabled = true;
                return;
            }
        }
    }
}
