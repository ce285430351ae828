/*
 * A click listener with two behaviours, chosen by kind when it is built. Kind 0 serves an
 * android:onClick method name. On the first click it walks the host view's context chain for a
 * public method taking a View, then caches that method and the context that owns it. Every click
 * then invokes the cached method. Kind 1 builds a BankSpinnerAdapter from the activity, the item
 * list and two flags, publishes it through SpinnerHelper.pendingRequest, attaches it to the stored
 * MaterialAutoCompleteTextView and reopens its dropdown. What handlerOrFlags and receiverOrView
 * hold therefore depends on kind.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ClickListenerAdapter implements View.OnClickListener {
    /**
     * 0 selects the method-name branch; any other value, such as the 1 set by the four-argument
     * constructor, falls to the dropdown branch.
     */
    public final int kind;
    public final KeyEvent.Callback owner;
    public final Serializable payload;
    /**
     * For kind 0 this starts null and later holds the resolved Method. For kind 1 it holds the
     * boolean flags: index 0 shows the icon and index 1 shows the secondary text.
     */
    public Object handlerOrFlags;
    /**
     * For kind 0 this is the Context that owns the resolved method; for kind 1 it is the dropdown
     * text view.
     */
    public Object receiverOrView;

    /**
     * The handler is resolved lazily, so a method name with no match only fails on the first
     * click, not here.
     */
    public ClickListenerAdapter(View hostView, String methodName) {
        this.kind = 0;
        this.owner = hostView;
        this.payload = methodName;
    }

    /**
     * The flags array needs two entries. A shorter one throws inside the try in onClick, which is
     * caught there, and the adapter keeps the values set before the failing line.
     */
    public ClickListenerAdapter(Activity activity, ArrayList arrayList, boolean[] zArr, MaterialAutoCompleteTextView materialAutoCompleteTextView) {
        this.kind = 1;
        this.owner = activity;
        this.payload = arrayList;
        this.handlerOrFlags = zArr;
        this.receiverOrView = materialAutoCompleteTextView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Serializable serializable = this.payload;
        KeyEvent.Callback callback = this.owner;
        switch (this.kind) {
            case 0:
                // The lookup runs only while no method is cached. After one success, later clicks
                // skip straight to the invoke.
                if (this.handlerOrFlags == null) {
                    View hostView = (View) callback;
                    // Walks up the context chain looking for the named click handler.
                    for (Context context = hostView.getContext(); context != null; context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null) {
                        try {
                            // Restricted contexts are skipped. getMethod sees only public methods,
                            // inherited ones included. A NoSuchMethodException moves the walk to
                            // the base context, and the walk stops at the first context that is
                            // not a ContextWrapper.
                            if (!context.isRestricted()) {
                                Method method = context.getClass().getMethod((String) serializable, View.class);
                                if (method != null) {
                                    this.handlerOrFlags = method;
                                    this.receiverOrView = context;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException unused) {
                        }
                    }
                    if (this.handlerOrFlags == null) {
                        int id = hostView.getId();
                        // An id of -1 (View.NO_ID) adds nothing to the message. Otherwise the
                        // resource entry name is quoted; for example, an entry named pay_button
                        // adds " with id 'pay_button'".
                        String concat = id == -1 ? "" : " with id '".concat(hostView.getContext().getResources().getResourceEntryName(id)) + "'";
                        throw new IllegalStateException(BillerRegistry.concatBuilder("Could not find method ", (String) serializable,
                                "(View) in a parent or ancestor Context for android:onClick attribute defined on view ")
                                .append(hostView.getClass()).append(concat).toString());
                    }
                }
                // The cached context is the receiver. An inaccessible method and an exception
                // thrown by the handler are both rethrown as IllegalStateException with the cause
                // attached.
                try {
                    ((Method) this.handlerOrFlags).invoke((Context) this.receiverOrView, view);
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e2) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e2);
                }
            default:
                Activity activity = (Activity) callback;
                // This guard runs before any adapter work on every kind-1 click.
                SessionGuard.check(activity);
                boolean[] zArr = (boolean[]) this.handlerOrFlags;
                ArrayList arrayList = (ArrayList) serializable;
                BankSpinnerAdapter bankSpinnerAdapter = new BankSpinnerAdapter(activity, R.layout.spinitemlayt, arrayList);
                // The text fields are set before the try, so they hold these values even if a
                // later assignment inside the try fails.
                bankSpinnerAdapter.holder = null;
                bankSpinnerAdapter.firstText = StringDecoder.decode(-14954860814017L);
                bankSpinnerAdapter.secondText = StringDecoder.decode(-14959155781313L);
                bankSpinnerAdapter.imageUrl = StringDecoder.decode(-14963450748609L);
                try {
                    bankSpinnerAdapter.context = activity;
                    bankSpinnerAdapter.items = arrayList;
                    bankSpinnerAdapter.showIcon = zArr[0];
                    bankSpinnerAdapter.showSecondary = zArr[1];
                    bankSpinnerAdapter.typeface = DialogUtils.loadTypeface(activity, ResourceKeys.stringKeys[2]);
                    bankSpinnerAdapter.inflater = (LayoutInflater) activity.getSystemService(StringDecoder.decode(-14967745715905L));
                } catch (Exception e3) {
                    String[] table = DialogUtils.stringTable;
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception unused) {
                    }
                }
                // The adapter is stored in the static field and then read back from it. Other code
                // reading SpinnerHelper.pendingRequest therefore sees the adapter now attached. A
                // threshold of 1 lets a single typed character filter the list, and dismissing
                // before showing makes the dropdown redraw with the new adapter.
                SpinnerHelper.pendingRequest = bankSpinnerAdapter;
                ((MaterialAutoCompleteTextView) this.receiverOrView).setThreshold(1);
                ((MaterialAutoCompleteTextView) this.receiverOrView).setAdapter(SpinnerHelper.pendingRequest);
                ((MaterialAutoCompleteTextView) this.receiverOrView).dismissDropDown();
                ((MaterialAutoCompleteTextView) this.receiverOrView).showDropDown();
                return;
        }
    }
}
