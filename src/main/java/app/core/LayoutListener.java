package app.core;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jalretix.postlogin.mb.ft.trf.qrtrf.ScanAndTransferMain;
import com.jalretix.postlogin.mb.pdefault.DefaultQRScanner;
import com.jalretix.postlogin.mb.scanpay.ScanAndPayMain;

/**
 * The global layout listener of the QR scanner screens: kinds 3, 4 and 5 (DefaultQRScanner,
 * ScanAndPayMain and ScanAndTransferMain) start the scanner bar moving up and down across the
 * scanner area once it has its height. (Its ViewRoot role, which nothing constructs, moved to
 * LayoutRefreshListener.)
 */
public final class LayoutListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public LayoutListener(int kind, Object owner) {
        this.target = owner;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 3: {
                DefaultQRScanner scanner = (DefaultQRScanner) this.target;
                if (scanner.animator == null) scanner.animator = animateBar(scanner.scannerBar, scanner.topLayout);
                return;
            }
            case 4: {
                ScanAndPayMain scanner = (ScanAndPayMain) this.target;
                if (scanner.animator == null) scanner.animator = animateBar(scanner.scannerBar, scanner.topLayout);
                return;
            }
            case 5: {
                ScanAndTransferMain scanner = (ScanAndTransferMain) this.target;
                if (scanner.scanAnimator == null) scanner.scanAnimator = animateBar(scanner.scannerBar, scanner.scannerLayout);
                return;
            }
        }
    }

    /** Moves bar from the top of area to its bottom and back, without end; null until area is laid out. */
    private static ObjectAnimator animateBar(View bar, View area) {
        if (bar == null || area == null || area.getHeight() == 0) return null;
        ObjectAnimator animator = ObjectAnimator.ofFloat(bar, View.TRANSLATION_Y, 0.0f, (float) (area.getHeight() - bar.getHeight()));
        animator.setDuration(2000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
        return animator;
    }
}
