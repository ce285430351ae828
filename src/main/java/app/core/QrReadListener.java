package app.core;

import android.graphics.PointF;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

/** A QR code reader's listener that takes the decoded text alone (the corner points are not used). */
public interface QrReadListener extends QRCodeReaderView.OnQRCodeReadListener {

    void onQrRead(String text);

    @Override
    default void onQRCodeRead(String text, PointF[] points) {
        onQrRead(text);
    }
}
