package app.core;

import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.jalretix.postlogin.mb.pdefault.DefaultNewQRScanner;

import java.util.List;

/**
 * The live camera's frame analyzer of DefaultNewQRScanner. While scanning is enabled each frame
 * goes to the scanner's ML Kit barcode client, and the barcodes found go to the result callback.
 * A frame is closed once its scan is done (or at once when it is not scanned), which lets the
 * image analysis hand over the next one.
 */
public final class QrFrameAnalyzer implements ImageAnalysis.Analyzer, OnSuccessListener<List<Barcode>>, OnCompleteListener<List<Barcode>> {
    public final DefaultNewQRScanner scanner;
    public final ValueCallback callback;
    public ImageProxy pendingFrame;

    public QrFrameAnalyzer(DefaultNewQRScanner scanner, ValueCallback callback) {
        this.scanner = scanner;
        this.callback = callback;
    }

    @Override
    public void analyze(ImageProxy frame) {
        Image image = frame.getImage();
        if (!this.scanner.scanEnabled || image == null || this.scanner.barcodeScanner == null) {
            frame.close();
            return;
        }
        this.pendingFrame = frame;
        Task<List<Barcode>> scan = this.scanner.barcodeScanner.process(InputImage.fromMediaImage(image, frame.getImageInfo().getRotationDegrees()));
        scan.addOnSuccessListener(this).addOnCompleteListener(this);
    }

    @Override
    public void onSuccess(List<Barcode> barcodes) {
        this.callback.accept(barcodes);
    }

    @Override
    public void onComplete(Task<List<Barcode>> task) {
        ImageProxy frame = this.pendingFrame;
        if (frame != null) {
            this.pendingFrame = null;
            frame.close();
        }
    }
}
