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
 * The window-insets listener of a bottom sheet dialog (kind 9) and of a CoordinatorLayout (other
 * kinds): one role of MultiRoleWrapper, moved here from that class so that its other roles compile.
 * It reaches the private state of the served Material BottomSheetDialog and CoordinatorLayout, which
 * do this work themselves, so it stays out of the build.
 */
public final class InsetsListenerRole implements InsetsHandler {
    public final int kind;
    public Object wrapped;

    public InsetsListenerRole(int kind, Object wrapped) {
        this.kind = kind;
        this.wrapped = wrapped;
    }

    public InsetsAnimationCallback onApplyWindowInsets(View view, InsetsAnimationCallback insets) {
        switch (this.kind) {
            case 9: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.wrapped;
                InsetsEdgeCallback previous = bottomSheetDialog.edgeToEdgeCallback;
                // The earlier callback is removed before a new one is made, so only one stays
                // registered. The contains check keeps repeated calls from adding duplicates.
                if (previous != null) {
                    bottomSheetDialog.behavior.callbacks.remove(previous);
                }
                bottomSheetDialog.edgeToEdgeCallback = new InsetsEdgeCallback(bottomSheetDialog.bottomSheet, insets);
                InsetsEdgeCallback edgeCallback = bottomSheetDialog.edgeToEdgeCallback;
                edgeCallback.attachWindow(bottomSheetDialog.getWindow());
                BottomSheetBehavior bottomSheetBehavior = bottomSheetDialog.behavior;
                InsetsEdgeCallback current = bottomSheetDialog.edgeToEdgeCallback;
                ArrayList arrayList = bottomSheetBehavior.callbacks;
                if (!arrayList.contains(current)) {
                    arrayList.add(current);
                }
                return insets;
            }
            default: {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.wrapped;
                // Work is done only when the insets changed. Drawing is skipped only when there is
                // no top inset and no background.
                if (true ^ Objects.equals(coordinatorLayout.mLastInsets, insets)) {
                    coordinatorLayout.mLastInsets = insets;
                    boolean z = insets.getTopInset() > 0;
                    coordinatorLayout.mDrawStatusBarBackground = z;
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
}
