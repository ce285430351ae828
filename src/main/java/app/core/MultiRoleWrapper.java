package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraDevice;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.cards.CardServiceMenus;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft.FundsTransferManageBeneficiary;
import com.jalretix.prelogin.login.FpLoginScreen;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * One object serves many roles. kind records which constructor made it, and wrapped holds the
 * object that the role's methods cast to. Calling a method meant for another role fails with
 * ClassCastException.
 */
public class MultiRoleWrapper implements SourceProvider, DrawerToggleDelegate, Callback3, ResponseCallback, LifecycleHook, ForwardingConfig, InsetsHandler, TaskResultListener, Session, ItemSelectionListener, ValueProvider7, LifecycleListener, Transformer4 {

    public static MultiRoleWrapper sharedInstance;
    public final int kind;
    public Object wrapped;
    public final static String[] thumbnailDataColumns = new String[]{"_data"};

    public MultiRoleWrapper(int kind, Object wrapped) {
        this.kind = kind;
        this.wrapped = wrapped;
    }

    /**
     * This is kind 0 around the sign-in store. The stored options string for the default account
     * is passed to GoogleSignInOptions. A JSONException from it is ignored so that construction
     * still completes.
     */
    public MultiRoleWrapper(Context context) {
        super();
        this.kind = 0;
        SignInStore signInStore = SignInStore.getInstance(context);
        this.wrapped = signInStore;
        signInStore.readDefaultAccount();
        String string = signInStore.read("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(string)) {
            String string2 = signInStore.read(SignInStore.buildKey("googleSignInOptions", string));
            if (string2 != null) {
                try {
                    GoogleSignInOptions.OooO0Oo(string2);
                } catch (JSONException unused) {
                }
            }
        }
    }

    /**
     * The gson argument is not kept. Only the adapter is stored for transform.
     */
    public MultiRoleWrapper(GsonCore gson, ValueAdapter adapter) {
        super();
        this.kind = 29;
        this.wrapped = adapter;
    }

    /**
     * wrapped stays null when the quirk is absent.
     */
    public MultiRoleWrapper(ActionRouter quirks) {
        super();
        this.kind = 3;
        AeFpsRangeLegacyQuirk iAeFpsRangeLegacyQuirk = (AeFpsRangeLegacyQuirk) quirks.findByClass(AeFpsRangeLegacyQuirk.class);
        if (iAeFpsRangeLegacyQuirk == null) {
            this.wrapped = null;
        } else {
            this.wrapped = iAeFpsRangeLegacyQuirk.OooO00o;
        }
    }

    /**
     * On API 28 and up, the device must be non-null and the handler is not used. Below 28, calls
     * go through a dispatcher built on the handler.
     */
    public MultiRoleWrapper(CameraDevice iCameraDevice, Handler handler) {
        super();
        this.kind = 11;
        if (Build.VERSION.SDK_INT >= 28) {
            this.wrapped = new CameraDeviceApi28(Objects.requireNonNull(iCameraDevice), null);
        } else {
            this.wrapped = new CameraDeviceBase(iCameraDevice, new TaskDispatcher2(11, handler));
        }
    }

    /**
     * Kind 10 leaves wrapped null. Kind 21 supplies the error corrector that decodeMatrix needs.
     * Kind 24 may hold null when the quirk is not present.
     */
    public MultiRoleWrapper(int i) {
        super();
        this.kind = i;
        switch (i) {
            case 10:
                return;
            case 17:
                Preconditions2.checkParameter(TimeUnit.MINUTES, "timeUnit");
                ConnectionPoolCore pool = new ConnectionPoolCore(TaskScheduler.DEFAULT);

                this.wrapped = pool;
                return;
            case 21:
                this.wrapped = new ActionHolder(13, FiniteField.QR_CODE_FIELD);
                return;
            case 24:
                this.wrapped = (SmallDisplaySizeQuirk) DeviceQuirkRegistry.quirks.findByClass(SmallDisplaySizeQuirk.class);
                return;
            default:
                this.wrapped = new OwnerReference(this);
                return;
        }
    }

    /**
     * Built once from the application context, so the shared instance never holds on to an
     * activity. The static synchronized modifier and the inner block lock the same monitor.
     */
    public static synchronized MultiRoleWrapper getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        MultiRoleWrapper loginLimitChecker;
        synchronized (MultiRoleWrapper.class) {
            loginLimitChecker = sharedInstance;
            if (loginLimitChecker == null) {
                loginLimitChecker = new MultiRoleWrapper(applicationContext);
                sharedInstance = loginLimitChecker;
            }
        }
        return loginLimitChecker;
    }


    /**
     * Clears under the store's own lock so that it cannot interleave with other users of that
     * lock.
     */
    public synchronized void clearPreferences() {
        SignInStore signInStore = (SignInStore) this.wrapped;
        ReentrantLock reentrantLock = signInStore.lock;
        reentrantLock.lock();
        try {
            signInStore.preferences.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }
    }
    @Override
    public void release() {

    }
    @Override
    public void handleResult(Request3 iResult) {
        if (iResult.isSuccessful()) {
            String str = (String) iResult.getResult();
            ((LoginFragment) this.wrapped).deviceId = str;
        }
    }
    @Override
    public DelegateTarget getDelegate() {
        return (DelegateTarget) this.wrapped;
    }

    /**
     * wrapped must be a ReentrantLock, and every lock() needs a matching unlock() on the same
     * thread.
     */
    @Override
    public void lock() {
        ((ReentrantLock) this.wrapped).lock();
    }

    @Override
    public void unlock() {
        ((ReentrantLock) this.wrapped).unlock();
    }
    @Override
    public void onShow() {

    }
    @Override
    public Object getValue3() {
        FlagHolder holder = (FlagHolder) this.wrapped;
        ComponentProvider firstProvider = (ComponentProvider) holder.first;
        ComponentFactory firstFactory = (ComponentFactory) holder.fifth;
        ComponentFactory secondFactory = (ComponentFactory) holder.sixth;
        ComponentProvider secondProvider = (ComponentProvider) holder.second;
        ComponentProvider thirdProvider = (ComponentProvider) holder.third;
        ComponentProvider fourthProvider = (ComponentProvider) holder.fourth;
        ActivityHelper activityHelper = (ActivityHelper) holder.seventh;
        // The constructor takes the providers first, then the two factories, then the helper. Keep
        // this order.
        return new LockHolder(firstProvider, secondProvider, thirdProvider, fourthProvider, firstFactory, secondFactory, activityHelper);
    }
    @Override
    public Drawable getDrawerIcon() {
        BackCallback iBackCallback = (BackCallback) this.wrapped;
        Context iContext = iBackCallback.getThemedContext();
        Completion tintArray = Completion.obtain(iContext, null, new int[]{R.attr.homeAsUpIndicator});
        Drawable drawable = tintArray.getDrawable(0);
        // The drawable is read before the array is recycled, because a recycled array must not be
        // used.
        tintArray.recycle();
        return drawable;
    }
    @Override
    public void setDrawerContentDescription(int b2) {
        BackCallback iBackCallback = (BackCallback) this.wrapped;
        // initActionBar runs first so that actionBar is populated, though it can still be null.
        iBackCallback.initActionBar();
        ActionBarDelegate iActionBarDelegate = iBackCallback.actionBar;
        if (iActionBarDelegate != null) {
            iActionBarDelegate.setNavigationMode(b2);
        }
    }
    /**
     * Counts fingerprint failures. Only the failure that brings the count to exactly 3 locks
     * fingerprint use and stops listening. Every other failure shows the generic failure message.
     */
    @Override
    public void onHide() {
        FpLoginScreen loginFragment = (FpLoginScreen) this.wrapped;

        if (++loginFragment.failedAttempts == 3) {
            loginFragment.fingerprintLocked = true;

            try {
                FingerprintAuthenticator myFingerprintManager = loginFragment.fingerprintAuthenticator;
                if (myFingerprintManager != null) {
                    myFingerprintManager.stopListening();
                }
            } catch (Exception e) {
                String[] encodedStrings = DialogUtils.encodedStringArray;

                try {
                    String key = AppConstants2.primaryKey;
                } catch (Exception ignored) {
                }
            }

            String msg = loginFragment.getResources().getString(R.string.moreAtmFailedFp);
            DialogUtils.showSuccessDialog(loginFragment.dialogContext, msg);
            return;
        }
        String msg = loginFragment.getResources().getString(R.string.fpAuthFid);
        DialogUtils.showTypefaceText(loginFragment.dialogContext, msg);
    }
    @Override
    public Type getGenericType() {
        return (Type) this.wrapped;
    }
    @Override
    public Object snapshot() {
        return this.wrapped;
    }
    @Override
    public Cursor queryThumbnail(Uri iUri) {
        String[] selectionArgs = new String[]{iUri.getLastPathSegment()};
        // Thumbnail kind 1 is the mini kind. The last path segment of the uri must be the image
        // id. The cursor may be null, and the caller closes it.
        return ((ContentResolver) this.wrapped).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailDataColumns, "kind = 1 AND image_id = ?", selectionArgs, null);
    }

    @Override
    public void onDismiss() {

        FpLoginScreen loginFragment = (FpLoginScreen) this.wrapped;

        // The result code is set before loading user state, so it stands even if loading throws.
        loginFragment.setResult(-1);

        try {
            FpLoginScreen.loadUserState(loginFragment);
            return;
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            return;
        }
    }

    @Override
    public Object createFlowCollector(FutureCompleter completer) {
        CancellableFuture cancellableFuture = new CancellableFuture(completer);
        // The listener is registered so that cancelling the completer reaches the returned future.
        completer.addCancelListener(new ActionCallback(15, cancellableFuture));
        return cancellableFuture;
    }
    @Override
    public Context getDrawerContext() {
        BackCallback iBackCallback = (BackCallback) this.wrapped;
        return iBackCallback.getThemedContext();
    }
    /**
     * Only successful responses are forwarded. The body is read fully, trimmed and rebuilt,
     * because reading it consumes the original.
     */
    @Override
    public void onResponse(HttpCall call, Response2 iResponse2) {
        if (iResponse2.isSuccessful()) {
            String jsonString = iResponse2.body.string().trim();
            ContainingDeclaration iContainingDeclaration = (ContainingDeclaration) this.wrapped;
            ResponseBuilder responseBuilder = iResponse2.newBuilder();
            String typeName = StringDecoder.decode(-465398145916609L);
            Pattern pattern = MediaType.OooO0Oo;
            MediaType mediaType = MediaTypes.parseOrNull(typeName);
            Preconditions2.checkParameter(jsonString, "<this>");
            Charset charset = Charsets.UTF_8;
            // If the media type names no charset, "; charset=utf-8" is appended and the text is
            // written as UTF-8. Otherwise the declared charset is used.
            if (mediaType != null) {
                Charset declaredCharset = mediaType.charset(null);
                if (declaredCharset == null) {
                    mediaType = MediaTypes.parseOrNull(mediaType + "; charset=utf-8");
                } else {
                    charset = declaredCharset;
                }
            }
            Buffer2 buffer = new Buffer2();
            Preconditions2.checkParameter(charset, "charset");
            int length = jsonString.length();
            Preconditions2.checkParameter(jsonString, "string");
            if (length < 0) {
                String message = CodeUtils.joinNumbers(length, 0, "endIndex < beginIndex: ", " < ");
                throw new IllegalArgumentException(message.toString());
            }
            if (length > jsonString.length()) {
                String message = TextBuilders.builderWith("endIndex > string.length: ", length, " > ").append(jsonString.length()).toString();
                throw new IllegalArgumentException(message.toString());
            }
            if (charset.equals(Charsets.UTF_8)) {
                buffer.writeUtf8(0, length, jsonString);
            } else {
                String part = jsonString.substring(0, length);
                Preconditions2.checkExpression(part, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                byte[] bytes = part.getBytes(charset);
                Preconditions2.checkExpression(bytes, "this as java.lang.String).getBytes(charset)");
                buffer.write(bytes, 0, bytes.length);
            }
            long size = buffer.size;
            responseBuilder.body = new TypedValue2(mediaType, size, buffer, 1);
            iContainingDeclaration.onResponse(call, responseBuilder.build());
            return;
        }
    }

    public int getRowStride2() {
        return ((Image.Plane) this.wrapped).getRowStride();
    }

    /**
     * Decodes one QR symbol from the grid held by parser.source. The steps are: undo the data
     * mask, mark the function patterns, read codewords in zigzag order, de-interleave the blocks,
     * error-correct each block, then parse the segments. The grid is changed in place. The error
     * corrector is this.wrapped cast to ActionHolder, so only an instance built with kind 21 can
     * run this method. A layout or read problem throws CancelException. An uncorrectable block
     * throws CachedException.
     */
    public ShadowDrawParams decodeMatrix(CacheEditor parser, Map map) throws CancelException, CachedException {
        QrVersion version = parser.readVersionInfo();
        int ecLevel = parser.readFormatInfo().ecLevel;
        QrFormatInfo formatInfo = parser.readFormatInfo();
        QrVersion parsedVersion = parser.readVersionInfo();
        int maskPattern = CodeUtils.indexTable(8)[formatInfo.maskIndex];
        BitMatrix matrix = (BitMatrix) parser.source;
        int dimension = matrix.height;
        // remove the data mask
        for (int row = 0; row < dimension; row++) {
            for (int col = 0; col < dimension; col++) {
                if (CodeUtils.isMasked(maskPattern, row, col)) {
                    matrix.flip(col, row);
                }
            }
        }
        // mark the function patterns, which carry no data
        int span = parsedVersion.versionNumber * 4;
        // The symbol side is 4 × version + 17 modules. For example, version 1 is 21 and version 7
        // is 45.
        int size = span + 17;
        BitMatrix functionPattern = new BitMatrix(size, size);
        // This marks the top-left finder pattern with its separator and format information (9×9).
        // The next two lines mark the top-right and bottom-left ones, which start at size − 8.
        functionPattern.setRegion(0, 0, 9, 9);
        int farEdge = span + 9;
        functionPattern.setRegion(farEdge, 0, 8, 9);
        functionPattern.setRegion(0, farEdge, 9, 8);
        int[] centers = parsedVersion.alignmentCenters;
        int centerCount = centers.length;
        for (int x = 0; x < centerCount; x++) {
            int top = centers[x] - 2;
            for (int y = 0; y < centerCount; y++) {
                // Alignment patterns are skipped at the three corners where they would overlap a
                // finder pattern: (first, first), (first, last) and (last, first).
                if ((x != 0 || y != 0 && y != centerCount - 1) && (x != centerCount - 1 || y != 0)) {
                    functionPattern.setRegion(centers[y] - 2, top, 5, 5);
                }
            }
        }
        functionPattern.setRegion(6, 9, 1, span);
        functionPattern.setRegion(9, 6, span, 1);
        // Only versions 7 and up carry the two 6×3 version-information areas. They start at size −
        // 11.
        if (parsedVersion.versionNumber > 6) {
            int versionEdge = span + 6;
            functionPattern.setRegion(versionEdge, 0, 3, 6);
            functionPattern.setRegion(0, versionEdge, 6, 3);
        }
        // read the codewords in two-column strips, alternating direction
        int totalCodewords = parsedVersion.totalCodewords;
        byte[] codewords = new byte[totalCodewords];
        int column;
        int lastIndex = column = dimension - 1;
        int readingUp = 1;
        int codewordCount = 0;
        int bitsRead = 0;
        int currentByte = 0;
        // Columns are read in pairs from right to left. Column 6 holds the vertical timing
        // pattern, so the pair shifts left by one there.
        for (; column > 0; column -= 2) {
            if (column == 6) {
                column--;
            }
            for (int count = 0; count < dimension; count++) {
                int row;
                if (readingUp != 0) {
                    row = lastIndex - count;
                } else {
                    row = count;
                }
                for (int offset = 0; offset < 2; offset++) {
                    int x = column - offset;
                    if (!functionPattern.get(x, row)) {
                        bitsRead++;
                        currentByte <<= 1;
                        if (matrix.get(x, row)) {
                            currentByte |= 1;
                        }
                        if (bitsRead == 8) {
                            codewords[codewordCount] = (byte) currentByte;
                            codewordCount++;
                            bitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            readingUp ^= 1;
        }
        // Every non-function module must make up exactly the codeword count of the version. A
        // mismatch means the version or grid was misread.
        if (codewordCount != totalCodewords) {
            throw CancelException.getInstance();
        }
        // version and parsedVersion come from separate reads of the version information, and their
        // codeword totals must agree.
        if (totalCodewords != version.totalCodewords) {
            throw new IllegalArgumentException();
        }
        // split the interleaved codewords back into their blocks
        ConfigHolder2 blockLayout = version.ecBlocks[CodeUtils.ordinalOf(ecLevel)];
        ErrorBlockGroup[] groups = (ErrorBlockGroup[]) blockLayout.value;
        int blockCount = 0;
        for (ErrorBlockGroup group : groups) {
            blockCount += group.count;
        }
        VersionedBytes[] blocks = new VersionedBytes[blockCount];
        int ecCodewords = blockLayout.index;
        int blocksFilled = 0;
        for (ErrorBlockGroup group : groups) {
            for (int k = 0; k < group.count; k++) {
                int dataCodewords = group.dataCodewords;
                blocks[blocksFilled] = new VersionedBytes(dataCodewords, new byte[ecCodewords + dataCodewords]);
                blocksFilled++;
            }
        }
        // Blocks are either all the same length or come in two lengths one apart, with the longer
        // ones last. longerStart ends as the index of the first longer block, or blockCount when
        // none are longer.
        int shorterLength = blocks[0].payload.length;
        int longerStart;
        for (longerStart = blockCount - 1; longerStart >= 0 && blocks[longerStart].payload.length != shorterLength; longerStart--) {
        }
        longerStart++;
        int shorterData = shorterLength - ecCodewords;
        int rawOffset = 0;
        // Data codewords are interleaved one per block in turn. For example, with two 15-byte and
        // two 16-byte data blocks, 15 rounds fill all four, then one extra byte goes to each of
        // the two longer blocks.
        for (int i = 0; i < shorterData; i++) {
            for (int j = 0; j < blocksFilled; j++) {
                blocks[j].payload[i] = codewords[rawOffset++];
            }
        }
        for (int j = longerStart; j < blocksFilled; j++) {
            blocks[j].payload[shorterData] = codewords[rawOffset++];
        }
        int blockLength = blocks[0].payload.length;
        // The error-correction codewords are interleaved the same way. In longer blocks they sit
        // one index later because those blocks hold one more data byte.
        for (; shorterData < blockLength; shorterData++) {
            for (int j = 0; j < blocksFilled; j++) {
                int target = j < longerStart ? shorterData : shorterData + 1;
                blocks[j].payload[target] = codewords[rawOffset++];
            }
        }
        // error-correct each block and collect its data bytes
        int totalData = 0;
        for (int i = 0; i < blockCount; i++) {
            totalData += blocks[i].code;
        }
        byte[] resultBytes = new byte[totalData];
        int resultOffset = 0;
        for (int i = 0; i < blockCount; i++) {
            VersionedBytes block = blocks[i];
            byte[] blockBytes = block.payload;
            int dataCodewords = block.code;
            int length = blockBytes.length;
            int[] codewordInts = new int[length];
            // Masking converts signed bytes to unsigned 0–255 values for the corrector.
            for (int k = 0; k < length; k++) {
                codewordInts[k] = blockBytes[k] & 0xff;
            }
            try {
                ((ActionHolder) this.wrapped).decode(codewordInts, blockBytes.length - dataCodewords);
            } catch (CorrectionException e) {
                throw CachedException.getInstance();
            }
            for (int k = 0; k < dataCodewords; k++) {
                blockBytes[k] = (byte) codewordInts[k];
            }
            for (int k = 0; k < dataCodewords; k++) {
                resultBytes[resultOffset++] = blockBytes[k];
            }
        }
        // parse the segments of the bit stream
        char[] alphanumericChars = SegmentDecoder.ALPHANUMERIC_CHARS;
        BitReader bitReader = new BitReader(resultBytes);
        StringBuilder result = new StringBuilder(50);
        ArrayList byteSegments = new ArrayList<>(1);
        boolean fc1InEffect = false;
        boolean hasFnc1First = false;
        boolean hasFnc1Second = false;
        CharsetEci currentEci = null;
        int sequence = -1;
        int parity = -1;
        SegmentMode mode;
        try {
            do {
                // With fewer than 4 bits left, the stream ends as if a terminator had been read,
                // since the symbol may have had no room for one.
                if (bitReader.remainingBits() < 4) {
                    mode = SegmentMode.TERMINATOR;
                } else {
                    // Mode indicators 6, 10, 11, 12, 14 and 15 throw IllegalArgumentException. The
                    // catch below turns that into a format error.
                    switch (bitReader.readBits(4)) {
                        case 0:
                            mode = SegmentMode.TERMINATOR;
                            break;
                        case 1:
                            mode = SegmentMode.NUMERIC;
                            break;
                        case 2:
                            mode = SegmentMode.ALPHANUMERIC;
                            break;
                        case 3:
                            mode = SegmentMode.STRUCTURED_APPEND;
                            break;
                        case 4:
                            mode = SegmentMode.BYTE;
                            break;
                        case 5:
                            mode = SegmentMode.FNC1_FIRST_POSITION;
                            break;
                        case 7:
                            mode = SegmentMode.ECI;
                            break;
                        case 8:
                            mode = SegmentMode.KANJI;
                            break;
                        case 9:
                            mode = SegmentMode.FNC1_SECOND_POSITION;
                            break;
                        case 13:
                            mode = SegmentMode.HANZI;
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                }
                // This switch uses SegmentMode ordinals: 0 terminator, 1 numeric, 2 alphanumeric,
                // 3 structured append, 4 byte, 5 ECI, 6 kanji, 7 FNC1 first, 8 FNC1 second, 9
                // hanzi. Reordering the enum constants changes which branch runs.
                switch (mode.ordinal()) {
                    case 0:
                        break;
                    case 3: {
                        // Structured append needs 16 bits: an 8-bit sequence value followed by an
                        // 8-bit parity value.
                        if (bitReader.remainingBits() < 16) {
                            throw CancelException.getInstance();
                        }
                        sequence = bitReader.readBits(8);
                        parity = bitReader.readBits(8);
                        break;
                    }
                    case 5: {
                        int firstByte = bitReader.readBits(8);
                        int eciValue;
                        // An ECI designator is one, two or three bytes, marked by its leading
                        // bits: 0 gives 7 value bits, 10 gives 14, 110 gives 21. For example, 0x81
                        // 0x23 gives (0x01 << 8) | 0x23 = 291. Any other prefix is a format error.
                        if ((firstByte & 0x80) == 0) {
                            eciValue = firstByte & 0x7f;
                        } else if ((firstByte & 0xc0) == 128) {
                            eciValue = (firstByte & 0x3f) << 8 | bitReader.readBits(8);
                        } else {
                            if ((firstByte & 0xe0) != 192) {
                                throw CancelException.getInstance();
                            }
                            eciValue = (firstByte & 0x1f) << 16 | bitReader.readBits(16);
                        }
                        currentEci = CharsetEci.forValue(eciValue);
                        if (currentEci == null) {
                            throw CancelException.getInstance();
                        }
                        break;
                    }
                    case 7:
                        hasFnc1First = true;
                        fc1InEffect = true;
                        break;
                    case 8:
                        hasFnc1Second = true;
                        fc1InEffect = true;
                        break;
                    case 9: {
                        // The 4-bit subset is read first. Only subset 1 is turned into text, using
                        // GB2312.
                        int subset = bitReader.readBits(4);
                        int count = bitReader.readBits(mode.characterCountBits(version));
                        if (subset == 1) {
                            // Each character takes 13 bits, and the count is checked against the
                            // remaining bits before the buffer is allocated.
                            if (count * 13 > bitReader.remainingBits()) {
                                throw CancelException.getInstance();
                            }
                            byte[] buffer = new byte[count * 2];
                            int offset = 0;
                            for (; count > 0; count--) {
                                int twoBytes = bitReader.readBits(13);
                                // A hanzi character is a 13-bit value split into base-96 high and
                                // low parts, then shifted into the two-byte range. For example,
                                // 100 gives 1 and 4, so 0x0104, and adding 0xA1A1 gives 0xA2A5.
                                // Values from 0x0A00 up add 0xA6A1 instead.
                                int assembled = twoBytes / 96 << 8 | twoBytes % 96;
                                int shifted = assembled + (assembled < 2560 ? 41377 : 42657);
                                buffer[offset] = (byte) (shifted >> 8 & 0xff);
                                buffer[offset + 1] = (byte) (shifted & 0xff);
                                offset += 2;
                            }
                            Charset charset = CharsetConstants.GB2312;
                            result.append(new String(buffer, charset));
                        }
                        break;
                    }
                    default: {
                        int count = bitReader.readBits(mode.characterCountBits(version));
                        switch (mode.ordinal()) {
                            case 1:
                                SegmentDecoder.decodeNumeric(bitReader, result, count);
                                break;
                            case 2:
                                SegmentDecoder.decodeAlphanumeric(bitReader, result, count, fc1InEffect);
                                break;
                            case 4:
                                SegmentDecoder.decodeByte(bitReader, result, count, currentEci, byteSegments, map);
                                break;
                            case 6: {
                                if (count * 13 > bitReader.remainingBits()) {
                                    throw CancelException.getInstance();
                                }
                                byte[] buffer = new byte[count * 2];
                                int offset = 0;
                                for (; count > 0; count--) {
                                    int twoBytes = bitReader.readBits(13);
                                    // A kanji character uses base 192. For example, 200 gives 1
                                    // and 8, so 0x0108, and adding 0x8140 gives 0x8248. Values
                                    // from 0x1F00 up add 0xC140 instead.
                                    int assembled = twoBytes / 192 << 8 | twoBytes % 192;
                                    int shifted = assembled + (assembled < 7936 ? 33088 : 49472);
                                    buffer[offset] = (byte) (shifted >> 8);
                                    buffer[offset + 1] = (byte) shifted;
                                    offset += 2;
                                }
                                Charset charset = CharsetConstants.SHIFT_JIS;
                                result.append(new String(buffer, charset));
                                break;
                            }
                            default:
                                throw CancelException.getInstance();
                        }
                        break;
                    }
                }
            } while (mode != SegmentMode.TERMINATOR);
        } catch (IllegalArgumentException e) {
            throw CancelException.getInstance();
        }
        // The symbology modifier is 1 with no FNC1, 3 with FNC1 in first position and 5 with FNC1
        // in second. When an ECI segment was seen, each value is one higher: 2, 4 or 6.
        int symbologyModifier = currentEci != null ? hasFnc1First ? 4 : hasFnc1Second ? 6 : 2 : hasFnc1First ? 3 : hasFnc1Second ? 5 : 1;
        String text = result.toString();
        ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
        String levelName;
        // Error-correction levels 1 to 4 map to L, M, Q and H. Any other value throws
        // NullPointerException.
        switch (ecLevel) {
            case 1:
                levelName = "L";
                break;
            case 2:
                levelName = "M";
                break;
            case 3:
                levelName = "Q";
                break;
            case 4:
                levelName = "H";
                break;
            default:
                throw null;
        }
        return new ShadowDrawParams(resultBytes, text, segments, levelName, sequence, parity, symbologyModifier);
    }

    /**
     * Each of the two measures spans about 7 modules. Their average divided by 7 gives the module
     * size, which is the same as their sum divided by 14. If one measure is NaN, the other alone
     * is divided by 7. If both are NaN, the result is NaN.
     */
    public float computeModuleSize(CircleSpec first, CircleSpec second) {
        float measureDimensionScore = measureDimensionScore((int) first.x, (int) first.y, (int) second.x, (int) second.y);
        float measureDimensionScore2 = measureDimensionScore((int) second.x, (int) second.y, (int) first.x, (int) first.y);
        if (Float.isNaN(measureDimensionScore)) {
            return measureDimensionScore2 / 7.0f;
        }
        return Float.isNaN(measureDimensionScore2) ? measureDimensionScore / 7.0f : (measureDimensionScore + measureDimensionScore2) / 14.0f;
    }

    public OptionEntry lookupOption(int i) {
        return null;
    }

    /**
     * Tries a normal decode first. If that fails, it transposes the grid and tries again, treating
     * the code as a mirror image. A mirrored success is tagged with MirrorMetadata. If both
     * attempts fail, the first attempt's error is rethrown, preferring the format error over the
     * checksum error.
     */
    public ShadowDrawParams decodeWithMirror(BitMatrix matrix, Map map) throws CancelException, CachedException {
        CacheEditor parser = new CacheEditor(matrix, 1);
        CancelException formatError = null;
        CachedException checksumError = null;
        try {
            return decodeMatrix(parser, map);
        } catch (CancelException e) {
            formatError = e;
        } catch (CachedException e) {
            checksumError = e;
        }

        // retry with the code read as a mirror image
        try {
            // The parser's cached state is reset and the version and format information are read
            // again before the grid is transposed.
            parser.applyMaskPattern();
            parser.value = null;
            parser.parent = null;
            parser.done = true;
            parser.readVersionInfo();
            parser.readFormatInfo();
            BitMatrix source = (BitMatrix) parser.source;
            // Swapping cells across the main diagonal transposes the grid. Flipping both cells
            // only when they differ has the same effect as a swap. The grid is assumed square.
            for (int i = 0; i < source.width; i++) {
                for (int j2 = i + 1; j2 < source.height; j2++) {
                    if (source.get(i, j2) != source.get(j2, i)) {
                        source.flip(j2, i);
                        source.flip(i, j2);
                    }
                }
            }
            ShadowDrawParams decodeMatrix = decodeMatrix(parser, map);
            decodeMatrix.path = new MirrorMetadata();
            return decodeMatrix;
        } catch (CancelException | CachedException e5) {
            if (formatError != null) {
                throw formatError;
            }
            throw checksumError;
        }
    }

    /**
     * Searches a window of ±allowanceFactor × moduleSize pixels around the estimate, clipped to
     * the image. For example, module size 4 and factor 4 allow 16 pixels each way, up to 33 pixels
     * across. Each side must be at least 3 modules, or the search fails.
     */
    public AlignmentMark findAlignment(float moduleSize, float allowanceFactor, int estimatedX, int estimatedY) throws CachedControlFlowException {
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estimatedX - allowance);
        BitMatrix image = (BitMatrix) this.wrapped;
        int searchWidth = Math.min(image.width - 1, estimatedX + allowance) - left;
        float minSize = 3.0f * moduleSize;
        if (searchWidth < minSize) {
            throw CachedControlFlowException.getInstance();
        }
        int top = Math.max(0, estimatedY - allowance);
        int searchHeight = Math.min(image.height - 1, estimatedY + allowance) - top;
        if (searchHeight < minSize) {
            throw CachedControlFlowException.getInstance();
        }
        AlignmentMarkFinder finder = new AlignmentMarkFinder((BitMatrix) this.wrapped, left, top, searchWidth, searchHeight, moduleSize);
        int width = finder.width;
        int startX = finder.startX;
        int maxJ = width + startX;
        int height = finder.height;
        int middleI = height / 2 + finder.startY;
        // stateCount holds the lengths of the light, dark and light runs around a candidate
        // centre.
        int[] stateCount = new int[3];
        // scan rows outward from the middle of the search area
        for (int iGen = 0; iGen < height; iGen++) {
            // Rows are visited outward from the middle: offsets 0, −1, +1, −2, +2, and so on.
            int i = ((iGen & 1) == 0 ? (iGen + 1) / 2 : -((iGen + 1) / 2)) + middleI;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int j = startX;
            BitMatrix finderImage = finder.image;
            // Leading light pixels are skipped so that counting starts at the first dark run.
            while (j < maxJ && !finderImage.get(j, i)) {
                j++;
            }
            int currentState = 0;
            for (; j < maxJ; j++) {
                if (finderImage.get(j, i)) {
                    if (currentState == 1) {
                        stateCount[1]++;
                    } else if (currentState == 2) {
                        if (finder.isCandidate(stateCount)) {
                            AlignmentMark found = finder.findPatternInRow(i, j, stateCount);
                            if (found != null) {
                                return found;
                            }
                        }
                        // After a rejected candidate, the trailing light run becomes the leading
                        // one and the new dark pixel starts a fresh centre run.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }
            // The row is checked again at its end, in case the pattern touches the right edge of
            // the window.
            if (finder.isCandidate(stateCount)) {
                AlignmentMark found = finder.findPatternInRow(i, maxJ, stateCount);
                if (found != null) {
                    return found;
                }
            }
        }

        // If no row confirmed a mark, the first entry the finder recorded is returned. If it
        // recorded none, the search fails.
        ArrayList possibleCenters = finder.possibleCenters;
        if (possibleCenters.isEmpty()) {
            throw CachedControlFlowException.getInstance();
        }
        return (AlignmentMark) possibleCenters.get(0);
    }
    /**
     * The reader is cached on the body, and the charset defaults to UTF-8. Any token other than 10
     * after the value is rejected as an unconsumed document. The body is always closed, even when
     * reading fails.
     */
    @Override
    public Object transform(Object obj) {
        ResponseBody iResponseBody = (ResponseBody) obj;
        BomReader reader = iResponseBody.reader;
        if (reader == null) {
            ByteSource source = iResponseBody.source();
            MediaType contentType = iResponseBody.contentType();
            Charset charset = contentType != null ? contentType.charset(Charsets.UTF_8) : null;
            if (charset == null) {
                charset = Charsets.UTF_8;
            }
            reader = new BomReader(source, charset);
            iResponseBody.reader = reader;
        }
        JsonReaderLike iJsonReader = new JsonReaderLike(reader);
        try {
            Object obj2 = (((ValueAdapter) this.wrapped)).read(iJsonReader);
            int nextToken = iJsonReader.peek();
            if (nextToken == 10) {
                return obj2;
            }
            throw new JsonSyntaxError("JSON document was not fully consumed.", 6);
        } finally {
            iResponseBody.close();
        }
    }

    public OptionEntry getAltOption(int i) {
        return null;
    }
    /**
     * position indexes the fragment's list. Exceptions from parsing or navigation are swallowed.
     */
    @Override
    public void onItemSelected(int position) {
        switch (this.kind) {
            case 8: {
                BillerCategoryFragment billerCategoryFragment = (BillerCategoryFragment) this.wrapped;

                try {
                    JsonRecord selected = billerCategoryFragment.selectedBiller = (JsonRecord) billerCategoryFragment.jsonParser.parse(billerCategoryFragment.billerList.get(position).toString());
                    String[] encodedStrings = ResourceKeys.billerKeys;
                    billerCategoryFragment.selectedName = ParseUtils.asString(selected.get(encodedStrings[1]));
                    billerCategoryFragment.selectedCode = ParseUtils.asString(billerCategoryFragment.selectedBiller.get(encodedStrings[0]));
                    billerCategoryFragment.selectedType = ParseUtils.asString(billerCategoryFragment.selectedBiller.get(encodedStrings[5]));
                    billerCategoryFragment.selectedExtra = ParseUtils.asString(billerCategoryFragment.selectedBiller.get(encodedStrings[6]));
                    // Billers are requested only when no message was shown for the selected entry.
                    if (!AccountDataHelper.showMessageIfMatch(billerCategoryFragment.selectedBiller, encodedStrings[2], encodedStrings[3], billerCategoryFragment.getHostContext())) {
                        if (billerCategoryFragment.selectedType.equalsIgnoreCase(ResourceKeys.typeKeys[1])) {
                            billerCategoryFragment.requestBillers(StringTables.encodedTable137[3], StringDecoder.decode(-197194618150593L));
                        } else {
                            billerCategoryFragment.requestBillers(StringTables.encodedTable137[1], ResourceKeys.requestCodes[1]);
                        }
                    }
                } catch (Exception e3) {

                    String[] encodedStringArray = DialogUtils.encodedStringArray;
                    try {
                        String str5 = AppConstants2.primaryKey;
                    } catch (Exception unused3) {
                    }
                }
                return;
            }
            case 13: {
                int defaultIndex = CardServiceMenus.DEFAULT_INDEX;
                CardServiceMenus cardServiceMenus = (CardServiceMenus) this.wrapped;

                try {
                    String selectedKey = cardServiceMenus.selectedKey = ((ListItem) cardServiceMenus.items.get(position)).key;
                    cardServiceMenus.menuKeys = StringConstants.encodedStrings54;
                    // Options are matched by key, in the order of menuKeys. Indexes 4, 6 and 7
                    // only show the upcoming-service message.
                    if (!AccountDataHelper.checkAccessPermission(cardServiceMenus, selectedKey)) {
                        if (cardServiceMenus.selectedKey.equalsIgnoreCase(cardServiceMenus.menuKeys[2])) {
                            ActivityNavigator.startMyCardDetails(cardServiceMenus, BracketedList.formatList(cardServiceMenus.cardList),
                                    cardServiceMenus.getResources().getString(R.string.cardStatement));
                        } else if (cardServiceMenus.selectedKey.equalsIgnoreCase(cardServiceMenus.menuKeys[1])) {
                            ActivityNavigator.startMyCardDetails(cardServiceMenus, BracketedList.formatList(cardServiceMenus.cardList),
                                    cardServiceMenus.getResources().getString(R.string.blkunblkcrds));
                        } else if (cardServiceMenus.selectedKey.equalsIgnoreCase(cardServiceMenus.menuKeys[0])) {
                            ActivityNavigator.startMyCardDetails(cardServiceMenus, BracketedList.formatList(cardServiceMenus.cardList),
                                    cardServiceMenus.getResources().getString(R.string.cardsbalnlimitstitle));
                        } else if (cardServiceMenus.selectedKey.equalsIgnoreCase(cardServiceMenus.menuKeys[4])) {
                            DialogUtils.showTypefaceText(cardServiceMenus, cardServiceMenus.getResources().getString(R.string.upComingServ));
                        } else if (cardServiceMenus.selectedKey.equalsIgnoreCase(cardServiceMenus.menuKeys[3])) {
                            ActivityNavigator.startMyCardDetails(cardServiceMenus, BracketedList.formatList(cardServiceMenus.cardList),
                                    cardServiceMenus.getResources().getString(R.string.crdslimittitle));
                        } else if (cardServiceMenus.selectedKey.equalsIgnoreCase(cardServiceMenus.menuKeys[5])) {
                            ActivityNavigator.startMyCardDetails(cardServiceMenus, BracketedList.formatList(cardServiceMenus.cardList),
                                    cardServiceMenus.getResources().getString(R.string.creditpaytitle));
                        } else if (cardServiceMenus.selectedKey.equalsIgnoreCase(cardServiceMenus.menuKeys[6])) {
                            DialogUtils.showTypefaceText(cardServiceMenus, cardServiceMenus.getResources().getString(R.string.upComingServ));
                        } else if (cardServiceMenus.selectedKey.equalsIgnoreCase(cardServiceMenus.menuKeys[7])) {
                            DialogUtils.showTypefaceText(cardServiceMenus, cardServiceMenus.getResources().getString(R.string.upComingServ));
                        }
                    }
                } catch (Exception e4) {

                    String[] encodedStringArray2 = DialogUtils.encodedStringArray;
                    try {
                        String str47 = AppConstants2.primaryKey;
                    } catch (Exception unused4) {
                    }
                }
                return;
            }
            default: {
                DialogUtils.pinAttemptCount = position;
                FundsTransferManageBeneficiary fundsTransferManageBeneficiary = (FundsTransferManageBeneficiary) this.wrapped;

                fundsTransferManageBeneficiary.beneficiaryRecycler.getAdapter().OooO0o0();
                try {
                    String pendingKey = fundsTransferManageBeneficiary.pendingKey = ((ListItem) fundsTransferManageBeneficiary.beneficiaries.get(position)).key;

                    fundsTransferManageBeneficiary.menuLabels = StringConstants.encodedStrings27;
                    if (!AccountDataHelper.checkAccessPermission(fundsTransferManageBeneficiary, pendingKey)
                            && !fundsTransferManageBeneficiary.pendingKey.equalsIgnoreCase(fundsTransferManageBeneficiary.menuLabels[0])
                            && !fundsTransferManageBeneficiary.pendingKey.equalsIgnoreCase(fundsTransferManageBeneficiary.menuLabels[1])) {
                        fundsTransferManageBeneficiary.pendingKey.equalsIgnoreCase(fundsTransferManageBeneficiary.menuLabels[2]);
                    }
                } catch (Exception e5) {

                    String[] encodedStringArray3 = DialogUtils.encodedStringArray;
                    try {
                        String str48 = AppConstants2.primaryKey;
                    } catch (Exception unused5) {
                    }
                }
                return;
            }
        }
    }

    public ByteBuffer getPlaneBuffer() {
        return ((Image.Plane) this.wrapped).getBuffer();
    }

    public int getPixelStride2() {
        return ((Image.Plane) this.wrapped).getPixelStride();
    }
    @Override
    public InsetsAnimationCallback onApplyWindowInsets(View view, InsetsAnimationCallback insets) {
        switch (this.kind) {
            case 9: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.wrapped;
                InsetsEdgeCallback previous = bottomSheetDialog.Oooooo0;
                // The earlier callback is removed before a new one is made, so only one stays
                // registered. The contains check keeps repeated calls from adding duplicates.
                if (previous != null) {
                    bottomSheetDialog.OoooOoO.OoooOo0.remove(previous);
                }
                bottomSheetDialog.Oooooo0 = new InsetsEdgeCallback(bottomSheetDialog.Ooooo0o, insets);
                InsetsEdgeCallback edgeCallback = bottomSheetDialog.Oooooo0;
                edgeCallback.attachWindow(bottomSheetDialog.getWindow());
                BottomSheetBehavior bottomSheetBehavior = bottomSheetDialog.OoooOoO;
                InsetsEdgeCallback current = bottomSheetDialog.Oooooo0;
                ArrayList arrayList = bottomSheetBehavior.OoooOo0;
                if (!arrayList.contains(current)) {
                    arrayList.add(current);
                }
                return insets;
            }
            default: {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.wrapped;
                // Work is done only when the insets changed. Drawing is skipped only when there is
                // no top inset and no background.
                if (true ^ Objects.equals(coordinatorLayout.Oooooo, insets)) {
                    coordinatorLayout.Oooooo = insets;
                    boolean z = insets.getTopInset() > 0;
                    coordinatorLayout.OoooooO = z;
                    coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
                    InsetsImpl impl = insets.impl;
                    if (!impl.isRound()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap viewMap = ViewSupport.viewMap;
                            if (childAt.getFitsSystemWindows() && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null
                                    && impl.isRound()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return insets;
            }
        }
    }

    /**
     * Walks from (fromX, fromY) toward (toX, toY) with Bresenham steps. It returns the distance at
     * which the third colour change is reached, going dark to light to dark to light. If the line
     * ends while in the last dark run, it returns the distance to the end point. Otherwise it
     * returns NaN.
     */
    public float measureEdgeRun(int fromX, int fromY, int toX, int toY) {
        // walk the line with Bresenham steps, swapping axes when it is steep
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int startX;
        int startY;
        int endX;
        int endY;
        if (steep) {
            startX = fromY;
            startY = fromX;
            endX = toY;
            endY = toX;
        } else {
            startX = fromX;
            startY = fromY;
            endX = toX;
            endY = toY;
        }
        int dx = Math.abs(endX - startX);
        int dy = Math.abs(endY - startY);
        int error = -dx / 2;
        int xStep = startX < endX ? 1 : -1;
        int yStep = startY < endY ? 1 : -1;
        int xLimit = endX + xStep;
        int y = startY;
        int state = 0;
        for (int x = startX; x != xLimit; x += xStep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            // state 0 waits for a light pixel, state 1 for a dark one, and state 2 for a light one
            // again.
            boolean z = state == 1;
            if (z == ((BitMatrix) this.wrapped).get(realX, realY)) {
                if (state == 2) {
                    return MathUtils.distance(x, y, startX, startY);
                }
                state++;
            }
            error += dy;
            if (error > 0) {
                // This stops before y would step past the end point.
                if (y == endY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }
        if (state == 2) {
            return MathUtils.distance(xLimit, endY, startX, startY);
        }
        return Float.NaN;
    }

    public boolean onPerformAction(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Measures the run toward the target and again in the opposite direction, mirrored through the
     * start point. The far end is clipped to the image, and the other coordinate is scaled to
     * match. For example, fromX 5 and toX 20 give a mirror end of −10, so scaleX = 5 / 15 and x is
     * clipped to 0. One is subtracted because the start pixel is counted in both runs.
     */
    public float measureDimensionScore(int fromX, int fromY, int toX, int toY) {
        float measureEdgeRun = measureEdgeRun(fromX, fromY, toX, toY);
        int otherToX = fromX - (toX - fromX);
        BitMatrix iBitMatrix = (BitMatrix) this.wrapped;
        int otherToY = 0;
        float scaleX;
        if (otherToX < 0) {
            scaleX = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else {
            int width = iBitMatrix.width;
            if (otherToX >= width) {
                scaleX = (float) (width - 1 - fromX) / (otherToX - fromX);
                otherToX = width - 1;
            } else {
                scaleX = 1.0f;
            }
        }
        float startY = fromY;
        int candidateY = (int) (startY - (toY - fromY) * scaleX);
        float scaleY;
        if (candidateY < 0) {
            scaleY = startY / (fromY - candidateY);
        } else {
            int height = iBitMatrix.height;
            if (candidateY >= height) {
                scaleY = (float) (height - 1 - fromY) / (candidateY - fromY);
                otherToY = height - 1;
            } else {
                otherToY = candidateY;
                scaleY = 1.0f;
            }
        }
        return measureEdgeRun(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY) + measureEdgeRun - 1.0f;
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        ((ContainingDeclaration) this.wrapped).onFailure(call, e);
    }
}
