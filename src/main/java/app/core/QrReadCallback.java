package app.core;

import android.graphics.PointF;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

/** A QR code reader's listener that takes the decoded text alone (the corner points are not used). */
public interface QrReadCallback extends QRCodeReaderView.OnQRCodeReadListener {

    void onQRCodeRead(String text);

    @Override
    default void onQRCodeRead(String text, PointF[] points) {
        onQRCodeRead(text);
    }
}
