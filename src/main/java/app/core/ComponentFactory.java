/*
 * Bundles many small interface implementations into one class whose shared instances differ only
 * by an int variant set at construction. getValue and parse read the variant to pick a branch,
 * while the other instance methods behave the same for every instance. Static helpers build a
 * one-segment Path, open a classpath resource as a stream, and hash a string to a hex digest. The
 * file-descriptor methods pair up: open yields a read-only ParcelFileDescriptor, getType2 reports
 * that class, and close casts back to it to release it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.components.ComponentContainer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Path;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.text.Charsets;

public final class ComponentFactory implements DataEncoder, ConfigMarker, FileFilter, Producer2, NetworkMonitor, FileSerializer, RequestTreeNode, BoundsCallback, ShutdownHandler, ValueProvider4 {
    /**
     * Shared instances, one per variant number; getValue treats 28 specially, parse treats 3
     * specially, and every other number takes their default branches.
     */
    public static final ComponentFactory headerTitle = new ComponentFactory(1);
    public static final ComponentFactory VARIANT_2 = new ComponentFactory(2);
    public static final ComponentFactory VARIANT_3 = new ComponentFactory(3);
    public static final ComponentFactory VARIANT_5 = new ComponentFactory(5);
    public static final ComponentFactory VARIANT_6 = new ComponentFactory(6);
    public static final ComponentFactory VARIANT_7 = new ComponentFactory(7);
    public static final ComponentFactory VARIANT_8 = new ComponentFactory(8);
    public static final ComponentFactory VARIANT_9 = new ComponentFactory(9);
    public static final ComponentFactory VARIANT_10 = new ComponentFactory(10);
    public static final ComponentFactory VARIANT_28 = new ComponentFactory(28);
    public static final ComponentFactory VARIANT_29 = new ComponentFactory(29);
    /**
     * Set once in the constructor, so an instance always takes the same switch branches.
     */
    public final int variant;

    public ComponentFactory(int i) {
        this.variant = i;
    }

    /**
     * Both arguments are ignored; the instance gets variant 20, which takes the default branch in
     * getValue and parse.
     */
    public ComponentFactory(ToStringBuilder toStringBuilder, ConnectionManager2 connectionManager) {
        this.variant = 20;
    }

    /**
     * Builds a new Path on each call holding one straight segment from (x0, y0) to (x1, y1); the
     * caller owns it.
     */
    public static Path createLinePath(float x0, float y0, float x1, float y1) {
        Path path = new Path();
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        return path;
    }

    /**
     * Returns null when the class loader finds nothing at path; a null path fails the Kotlin null
     * check, and an IOException from opening the connection escapes unchecked through rethrow.
     */
    public static InputStream openResourceStream(String path) {
        InputStream inputStream;
        try {
            Intrinsics.checkNotNullParameter(path, "path");
            ClassLoader classLoader = ComponentFactory.class.getClassLoader();
            // A null class loader means the bootstrap loader loaded this class, so the lookup
            // falls back to the system class loader.
            if (classLoader != null) {
                URL resource = classLoader.getResource(path);
                if (resource == null) {
                    return null;
                }
                URLConnection openConnection = resource.openConnection();
                // Turning caches off makes each call open a fresh connection instead of reusing
                // one the URL handler may keep, such as an open jar file.
                openConnection.setUseCaches(false);
                inputStream = openConnection.getInputStream();
            } else {
                inputStream = ClassLoader.getSystemResourceAsStream(path);
            }
            return inputStream;
        } catch (Throwable th) {
            // rethrow never returns; the throw keyword only tells the compiler this path ends.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast is erased at runtime, so the original throwable, checked or not, propagates
        // unchanged.
        throw (T) th;
    }

    // 128-bit MurmurHash3-style hash of the UTF-8 bytes, returned as the hex of both halves.
    public static String hashString(String text) {
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        // The length folded in at finalization is text.length(), the count of UTF-16 chars, which
        // equals the byte count only for ASCII text.
        int length = text.length();
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // Little-endian order makes each getLong treat byte 0 as lowest, matching the manual byte
        // assembly in the tail switch.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        long h1 = 0;
        long h2 = 0;
        // Consumes the input in 16-byte blocks, each split into two longs mixed into h1 and h2;
        // the tail of fewer than 16 bytes stays in the buffer.
        while (buffer.remaining() >= 16) {
            long k1 = buffer.getLong();
            long k2 = buffer.getLong();
            long mixed = Long.rotateLeft(h1 ^ Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L, 27) + h2;
            h1 = mixed * 5 + 1390208809;
            h2 = (Long.rotateLeft(Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L ^ h2, 31) + h1) * 5 + 944331445;
        }
        // compact moves the unread tail to index 0 and flip sets position 0 and limit to the tail
        // size, so the absolute get(i) calls below index the tail from its start.
        buffer.compact();
        ((Buffer) buffer).flip();
        int remaining = buffer.remaining();
        if (remaining > 0) {
            long k1;
            long k2;
            // Tail bytes 0 to 7 build k1 and bytes 8 to 14 build k2, lowest byte first; a 3-byte
            // tail "abc" gives k1 = 'c'<<16 ^ 'b'<<8 ^ 'a' and k2 = 0.
            switch (remaining) {
                case 1:
                    k1 = buffer.get(0) & 0xffL;
                    k2 = 0;
                    break;
                case 2:
                    k1 = (buffer.get(1) & 0xffL) << 8 ^ buffer.get(0) & 0xffL;
                    k2 = 0;
                    break;
                case 3:
                    k1 = (buffer.get(2) & 0xffL) << 16 ^ (buffer.get(1) & 0xffL) << 8 ^ buffer.get(0) & 0xffL;
                    k2 = 0;
                    break;
                case 4:
                    k1 = (buffer.get(3) & 0xffL) << 24 ^ (buffer.get(2) & 0xffL) << 16 ^ (buffer.get(1) & 0xffL) << 8
                            ^ buffer.get(0) & 0xffL;
                    k2 = 0;
                    break;
                case 5:
                    k1 = (buffer.get(4) & 0xffL) << 32 ^ (buffer.get(3) & 0xffL) << 24 ^ (buffer.get(2) & 0xffL) << 16
                            ^ (buffer.get(1) & 0xffL) << 8 ^ buffer.get(0) & 0xffL;
                    k2 = 0;
                    break;
                case 6:
                    k1 = (buffer.get(5) & 0xffL) << 40 ^ (buffer.get(4) & 0xffL) << 32 ^ (buffer.get(3) & 0xffL) << 24
                            ^ (buffer.get(2) & 0xffL) << 16 ^ (buffer.get(1) & 0xffL) << 8 ^ buffer.get(0) & 0xffL;
                    k2 = 0;
                    break;
                case 7:
                    k1 = (buffer.get(6) & 0xffL) << 48 ^ (buffer.get(5) & 0xffL) << 40 ^ (buffer.get(4) & 0xffL) << 32
                            ^ (buffer.get(3) & 0xffL) << 24 ^ (buffer.get(2) & 0xffL) << 16
                            ^ (buffer.get(1) & 0xffL) << 8 ^ buffer.get(0) & 0xffL;
                    k2 = 0;
                    break;
                case 8:
                    // A full 8-byte tail is read as one little-endian long, the same value the
                    // shifted assembly would give.
                    k1 = buffer.getLong();
                    k2 = 0;
                    break;
                case 9:
                    k2 = buffer.get(8) & 0xffL;
                    // For 9 to 15 bytes, k2 is built first with absolute gets, which leave the
                    // position at 0, so this relative getLong still reads bytes 0 to 7.
                    k1 = buffer.getLong();
                    break;
                case 10:
                    k2 = (buffer.get(9) & 0xffL) << 8 ^ buffer.get(8) & 0xffL;
                    k1 = buffer.getLong();
                    break;
                case 11:
                    k2 = (buffer.get(10) & 0xffL) << 16 ^ (buffer.get(9) & 0xffL) << 8 ^ buffer.get(8) & 0xffL;
                    k1 = buffer.getLong();
                    break;
                case 12:
                    k2 = (buffer.get(11) & 0xffL) << 24 ^ (buffer.get(10) & 0xffL) << 16
                            ^ (buffer.get(9) & 0xffL) << 8 ^ buffer.get(8) & 0xffL;
                    k1 = buffer.getLong();
                    break;
                case 13:
                    k2 = (buffer.get(12) & 0xffL) << 32 ^ (buffer.get(11) & 0xffL) << 24
                            ^ (buffer.get(10) & 0xffL) << 16 ^ (buffer.get(9) & 0xffL) << 8 ^ buffer.get(8) & 0xffL;
                    k1 = buffer.getLong();
                    break;
                case 14:
                    k2 = (buffer.get(13) & 0xffL) << 40 ^ (buffer.get(12) & 0xffL) << 32
                            ^ (buffer.get(11) & 0xffL) << 24 ^ (buffer.get(10) & 0xffL) << 16
                            ^ (buffer.get(9) & 0xffL) << 8 ^ buffer.get(8) & 0xffL;
                    k1 = buffer.getLong();
                    break;
                case 15:
                    k2 = (buffer.get(14) & 0xffL) << 48 ^ (buffer.get(13) & 0xffL) << 40
                            ^ (buffer.get(12) & 0xffL) << 32 ^ (buffer.get(11) & 0xffL) << 24
                            ^ (buffer.get(10) & 0xffL) << 16 ^ (buffer.get(9) & 0xffL) << 8 ^ buffer.get(8) & 0xffL;
                    k1 = buffer.getLong();
                    break;
                // Unreachable, because remaining lies between 1 and 15 here: the loop leaves fewer
                // than 16 bytes and the if excludes zero.
                default:
                    throw new AssertionError("Code should not reach here!");
            }
            h1 ^= Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L;
            h2 ^= Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L;
        }
        long totalLength = length;
        h2 ^= totalLength;
        // Finalization mixes the length into both halves, cross-adds them, passes each through the
        // same shift-multiply mix, then cross-adds again.
        h1 = (h1 ^ totalLength) + h2;
        h2 += h1;
        long mix1 = (h1 ^ h1 >>> 33) * -49064778989728563L;
        mix1 = (mix1 ^ mix1 >>> 33) * -4265267296055464877L;
        mix1 ^= mix1 >>> 33;
        long mix2 = (h2 ^ h2 >>> 33) * -49064778989728563L;
        mix2 = (mix2 ^ mix2 >>> 33) * -4265267296055464877L;
        mix2 ^= mix2 >>> 33;
        long first = mix1 + mix2;
        long second = mix2 + first;
        // The empty string hashes to "00": with no bytes and a zero length, every step keeps both
        // halves at zero.
        long[] parts = {first, second};
        StringBuilder builder = new StringBuilder();
        // Long.toHexString omits leading zeros and prints negative longs as unsigned, so the
        // digest is 2 to 32 characters long.
        for (int i = 0; i < 2; i++) {
            builder.append(Long.toHexString(parts[i]));
        }
        String hash = builder.toString();
        Intrinsics.checkNotNullExpressionValue(hash, "hashSb.toString()");
        return hash;
    }

    @Override
    public Object getValue() {
        // Variant 28 reports the boolean flag; every other variant reads the threshold flag.
        switch (this.variant) {
            case 28: {
                FlagHolder flagHolder = (FlagHolder) LazySupplier2.Companion.instance.value;
                boolean booleanValue = (Boolean) BooleanFlags.ENABLED.read();
                return new Boolean(booleanValue);
            }
            default: {
                List list = Flags.ALL;
                FlagRegistry.CURRENT.get();
                // The stored Long is narrowed to int, so a value outside the int range keeps only
                // its low 32 bits.
                return (int) ((Long) FlagKeys.THRESHOLD.read()).longValue();
            }
        }
    }

    @Override
    public Class getType2() {
        // Matches open and close, which produce and release ParcelFileDescriptor objects.
        return ParcelFileDescriptor.class;
    }

    /**
     * Bounds changes need no handling here, as this class keeps no layout state.
     */
    @Override
    public void onBoundsChanged(int i, int i2, int i3, boolean z) {
    }

    /** The network monitor used when the network can't be watched: it reports online. */
    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public boolean accept(Object obj, File file, DecodeOptions decodeOptions) {
        // Turns an IOException from writing into false instead of throwing; a non-ByteBuffer obj
        // still throws ClassCastException, and decodeOptions is not consulted.
        boolean written;
        try {
            StreamUtils.writeToFile((ByteBuffer) obj, file);
            written = true;
        } catch (IOException e) {
            Log.isLoggable("ByteBufferEncoder", Log.DEBUG);
            written = false;
        }
        return written;
    }

    @Override
    public void onRectChanged(int i, int i2, int i3, int i4) {
    }

    @Override
    public Object parse(ComponentContainer componentContainer) {
        // Variant 3 builds an ExecutorBackedService around the Executor registered under
        // ExecutorQualifier; every other variant builds a DependentService from what
        // componentContainer.OooO0Oo returns for ServiceDependency.class.
        switch (this.variant) {
            case 3: {
                Object service = componentContainer.get(new TypeKey(ExecutorQualifier.class, Executor.class));
                // Throws before the cast if the container returned null.
                Intrinsics.checkNotNullExpressionValue(service, "get(...)");
                Executor executor = (Executor) service;
                return new ExecutorBackedService(executor);
            }
            default:
                return new DependentService(componentContainer.OooO0Oo(ServiceDependency.class));
        }
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // Opens read-only; a missing file makes ParcelFileDescriptor.open throw
        // FileNotFoundException.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Object createMap() {
        // LinkedHashMap iterates in insertion order.
        return new LinkedHashMap<>();
    }

    @Override
    public void initializeRetriever(MediaMetadataRetriever retriever, Object data) {
        // The start offset and length confine reading to the asset's own slice, since an
        // AssetFileDescriptor can point into a larger file holding other data.
        AssetFileDescriptor descriptor = (AssetFileDescriptor) data;
        retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    @Override
    public void initializeExtractor(MediaExtractor extractor, Object data) throws IOException {
        AssetFileDescriptor descriptor = (AssetFileDescriptor) data;
        // Uses the same offset and length slice as initializeRetriever, so both media readers see
        // identical bytes.
        extractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    /**
     * Expects an object produced by open; any other type fails the cast.
     */
    @Override
    public void close(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    /**
     * Nothing to release, as the instance holds no resources.
     */
    @Override
    public void shutdown() {
    }
}
