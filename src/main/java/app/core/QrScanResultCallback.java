/*
 * Receives a list of scanned barcodes and hands the first one with a raw value to the scanner as a
 * QrScannerTask, built with 14 and the barcode, run on the UI thread. Taking a result also turns
 * off the scanner's scanEnabled. Barcodes without a raw value are skipped.
 */
package app.core;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.jalretix.postlogin.mb.pdefault.DefaultNewQRScanner;

import java.util.Iterator;
import java.util.List;

public final class QrScanResultCallback implements ValueCallback {
    public final DefaultNewQRScanner scanner;

    public QrScanResultCallback(DefaultNewQRScanner defaultNewQRScanner) {
        this.scanner = defaultNewQRScanner;
    }

    @Override
    public void accept(Object obj) {
        // The argument must be a List of Barcode; any other type fails the casts.
        List list = (List) obj;
        int i = DefaultNewQRScanner.DEFAULT_MODE;
        DefaultNewQRScanner defaultNewQRScanner = this.scanner;
        defaultNewQRScanner.getClass();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Barcode componentWrapper = (Barcode) it.next();
            // The shared scan latch featureFlag7 blocks every later result, in this list or a later call,
            // once one has been taken.
            if (componentWrapper.getRawValue() != null && !AppConstants2.featureFlag7) {
                AppConstants2.featureFlag7 = true;
                defaultNewQRScanner.scanEnabled = false;
                // Both flags are set before the task is queued, so a call that arrives before the
                // task runs already finds the latch set.
                defaultNewQRScanner.runOnUiThread(new QrScannerTask(defaultNewQRScanner, 14, componentWrapper));
                return;
            }
        }
    }
}
