package app.core;

import com.jalretix.postlogin.mb.pdefault.DefaultNewQRScanner;

import java.util.Iterator;
import java.util.List;

/**
 * Hands the scanner only the first scan result in the list whose value is non-null.
 */
public final class QrScanResultCallback implements ValueCallback {
    public final DefaultNewQRScanner scanner;

    public QrScanResultCallback(DefaultNewQRScanner defaultNewQRScanner) {
        this.scanner = defaultNewQRScanner;
    }

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        int i = DefaultNewQRScanner.ZERO;
        DefaultNewQRScanner defaultNewQRScanner = this.scanner;
        // Throws NullPointerException here if no scanner was given.
        defaultNewQRScanner.getClass();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ComponentWrapper componentWrapper = (ComponentWrapper) it.next();
            // The shared scanHandled flag blocks every later result, in this list or a later call,
            // once one has been taken.
            if (componentWrapper.delegate.getValue() != null && !AppConstants2.scanHandled) {
                AppConstants2.scanHandled = true;
                defaultNewQRScanner.scanEnabled = false;
                // Handling runs on the UI thread because the scanner's views are touched from
                // there.
                defaultNewQRScanner.runOnUiThread(new IndexedRunnable(defaultNewQRScanner, 14, componentWrapper));
                return;
            }
        }
    }
}
