package app.core;

import com.google.zxing.BarcodeFormat;

import java.util.EnumMap;
import java.util.Map;

/**
 * What a barcode reader decoded: the text, the raw bytes, the points it found the code at, the
 * code's format, and any extra facts about it.
 */
public final class Result {
    public final String text;
    public final byte[] rawBytes;
    public Point2[] resultPoints;
    public final BarcodeFormat format;
    public Map<ResultMetadataType, Object> metadata;

    public Result(String text, byte[] rawBytes, Point2[] resultPoints, BarcodeFormat format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.resultPoints = resultPoints;
        this.format = format;
        this.metadata = null;
    }

    public void putMetadata(ResultMetadataType type, Object value) {
        if (metadata == null) {
            metadata = new EnumMap<>(ResultMetadataType.class);
        }
        metadata.put(type, value);
    }

    public void putAllMetadata(Map<ResultMetadataType, Object> values) {
        if (values != null) {
            if (metadata == null) {
                metadata = values;
            } else {
                metadata.putAll(values);
            }
        }
    }

    /** Adds all of the given facts, as putAllMetadata does. */
    public void addMetadata(Map<ResultMetadataType, Object> values) {
        putAllMetadata(values);
    }

    @Override
    public String toString() {
        return text;
    }
}
