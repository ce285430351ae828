/*
 * Holds the views and settings for an alert dialog shown in a given window, on behalf of an
 * AppDialog. The constructor reads layout resource ids and a title flag from the theme's
 * alertDialogStyle attributes, keeps the dialog only through a weak reference inside an
 * EventHandler, and requests a window with no title bar. The view fields start null and are not
 * set by this class; inflateOrReplace chooses between a view and a fallback, inflating whichever
 * one it returns if that is a ViewStub.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;
import androidx.core.widget.NestedScrollView;

import com.jalretix.gblkenya.ui.R;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public final Context context;
    public final AppDialog callback;
    public final Window window;
    public final int layoutId;
    public final int listLayoutId;
    public final int buttonLayoutId;
    public final int customViewId;
    public final boolean showTitle;

    public View customPanel;

    public TextView titleView;
    public TextView messageView;

    public Button neutralButton;
    public Button negativeButton;
    public Button positiveButton;

    public ListAdapter adapter;

    public ImageView iconView;

    public Drawable icon;

    public ListView listView;
    public NestedScrollView scrollView;

    public CharSequence message;

    /**
     * Starts at -1 in the constructor, which is below every valid list position.
     */
    public int checkedItem;

    /**
     * Refers to the dialog only through a WeakReference, so this handler does not by itself keep
     * the dialog reachable.
     */
    public final EventHandler dialogRef;

    /**
     * If view is null the fallback is returned; otherwise the fallback is detached from its parent
     * and view is returned. The result is inflated first when it is a ViewStub, and it must be a
     * ViewGroup or the cast throws.
     */
    public static ViewGroup inflateOrReplace(View view, View fallbackView) {
        if (view == null) {
            return fallbackView instanceof ViewStub ? (ViewGroup) ((ViewStub) fallbackView).inflate() : (ViewGroup) fallbackView;
        }
        if (fallbackView != null) {
            ViewParent parent = fallbackView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(fallbackView);
            }
        }
        return view instanceof ViewStub ? (ViewGroup) ((ViewStub) view).inflate() : (ViewGroup) view;
    }

    public final ClickListener3 handler;

    public AlertDialogController(Context context, AppDialog appDialog, Window window) {
        super();
        this.checkedItem = -1;
        this.handler = new ClickListener3(3, this);
        this.context = context;
        this.callback = appDialog;
        this.window = window;
        EventHandler eventHandler = new EventHandler();
        eventHandler.payload = new WeakReference<>(appDialog);
        this.dialogRef = eventHandler;
        // Attributes are read by their index within StyleableAttrs.alertDialog; absent resource
        // ids come back as 0 and the title flag defaults to true.
        TypedArray typedArray = context.obtainStyledAttributes(null, StyleableAttrs.alertDialog, R.attr.alertDialogStyle, 0);
        this.layoutId = typedArray.getResourceId(0, 0);
        typedArray.getResourceId(2, 0);
        this.listLayoutId = typedArray.getResourceId(4, 0);
        typedArray.getResourceId(5, 0);
        this.buttonLayoutId = typedArray.getResourceId(7, 0);
        this.customViewId = typedArray.getResourceId(3, 0);
        this.showTitle = typedArray.getBoolean(6, true);
        typedArray.getDimensionPixelSize(1, 0);
        typedArray.recycle();
        // The no-title feature has to be requested before any content is added to the dialog.
        appDialog.getDialogWindow().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
