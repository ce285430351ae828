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
 * An okhttp callback that rebuilds a successful response around its trimmed JSON body before
 * handing it on to the wrapped callback (one kind of MultiRoleWrapper; moved here from that class
 * so that its other roles compile). Nothing in the app constructs it: the app's requests go
 * through the served Retrofit and OkHttp. It uses classes of the copy that aren't written (HttpCall,
 * Response2's okhttp form, ResponseBuilder), so it stays out of the build.
 */
public final class JsonTrimCallback implements Callback3 {
    public final int kind;
    public Object wrapped;

    public JsonTrimCallback(int kind, Object wrapped) {
        this.kind = kind;
        this.wrapped = wrapped;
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

    @Override
    public void onFailure(HttpCall call, IOException e) {
        ((ContainingDeclaration) this.wrapped).onFailure(call, e);
    }
}
