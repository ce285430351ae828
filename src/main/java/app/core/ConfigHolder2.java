/*
 * Packs several unrelated roles into one object, where kind decides what value holds and what
 * index means. The roles are a weak bitmap cache keyed by CacheKey (kind 6), parameters that
 * buildDialog turns into an AppDialog (the Context constructor, kind 0), and a compress format
 * with a quality for transform. It can also hold a BottomSheetBehavior whose state matches sets, a
 * list cursor, zxing error-correction blocks, or a token that toString names. Each method casts
 * value to the type it expects, so a caller must only use the methods that fit the form it built,
 * or a ClassCastException follows.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Multi-purpose holder; {@code kind} selects how {@code value} and {@code index} are used. */
public final class ConfigHolder2 implements ValueTransformer, ViewMatcher {
    /**
     * Selects the role; only toString reads it, and every other method relies on the caller having
     * built the matching form.
     */
    public final int kind;
    /**
     * Role-specific payload: a LinkedHashMap cache, DialogParams, a List, a BottomSheetBehavior, a
     * CompressFormat, an ECB array, a StatusResult or a token value.
     */
    public final Object value;
    /**
     * Role-specific integer: a theme resource id, a list cursor, puts since the last trim, a
     * bottom-sheet state, a compress quality, a token type or a caller-given number.
     */
    public int index;

    public ConfigHolder2(int i, Object mValue, int kind) {
        this.kind = kind;
        this.index = i;
        this.value = mValue;
    }

    public ConfigHolder2(Object value, int index, int kind) {
        this.kind = kind;
        this.value = value;
        this.index = index;
    }

    /**
     * Kind 11 checks statusResult through Preconditions4 before storing it.
     */
    public ConfigHolder2(StatusResult statusResult, int i) {
        this.kind = 11;
        Preconditions4.checkNotNull(statusResult);
        this.value = statusResult;
        this.index = i;
    }

    /**
     * Kind 4 gives a one-element list whose cursor already sits at its end, so hasMore is false at
     * once. Kind 6 gives an empty cache with index 0. Any other kind gives JPEG at quality 100 for
     * transform.
     */
    public ConfigHolder2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.value = Collections.singletonList(null);
                this.index = 1;
                break;
            case 6:
                this.value = new LinkedHashMap();
                break;
            default:
                this.value = Bitmap.CompressFormat.JPEG;
                this.index = 100;
        }
    }

    public ConfigHolder2(int i, com.google.zxing.qrcode.decoder.Version.ECB dataPosition) {
        this.kind = 9;
        this.index = i;
        this.value = new com.google.zxing.qrcode.decoder.Version.ECB[]{dataPosition};
    }

    /**
     * Two blocks are stored with a fixed index of 62, while the one-block form takes index from
     * the caller.
     */
    public ConfigHolder2(com.google.zxing.qrcode.decoder.Version.ECB dataPosition, com.google.zxing.qrcode.decoder.Version.ECB dataPosition1) {
        this.kind = 9;
        this.index = 62;
        this.value = new com.google.zxing.qrcode.decoder.Version.ECB[]{dataPosition, dataPosition1};
    }

    /**
     * The theme id resolved from 0 becomes index, and it is resolved once more for the
     * ContextThemeWrapper held in DialogParams.
     */
    public ConfigHolder2(Context context) {
        this.kind = 0;
        int resourceId = AppDialog.resolveThemeResId(context, 0);
        this.value = new DialogParams(new ContextThemeWrapper(context, AppDialog.resolveThemeResId(context, resourceId)));
        this.index = resourceId;
    }

    /**
     * Both branches store the list; kind 7 leaves index at its default of 0 instead of assigning
     * it.
     */
    public ConfigHolder2(ArrayList mActionMenuItems, int ii) {
        kind = ii;
        switch (kind) {
            case 7: this.value = mActionMenuItems; break;
            default:
                index = 0;
                value = mActionMenuItems;
        }
    }

    /** Drops cached entries whose bitmaps have been garbage collected. */
    public void trimCache() {
        // Resetting the counter here means putBitmap trims again only after another run of puts.
        index = 0;
        Iterator<ArrayList<CacheSlot>> it =
                ((LinkedHashMap<CacheKey, ArrayList<CacheSlot>>) value).values().iterator();
        while (it.hasNext()) {
            ArrayList<CacheSlot> values = it.next();
            final int size = values.size();
            // Lists of zero or one slot are checked through their last slot; the key is dropped
            // when that slot, its reference or its bitmap is null.
            if (size <= 1) {
                CacheSlot entry = CollectionJoiner.last(values);
                final Bitmap bitmap = (entry == null || entry.reference == null)
                        ? null
                        : (Bitmap) entry.reference.get();
                if (bitmap == null) {
                    it.remove();
                }
            } else {
                // Each removal shifts later slots left, so the read position is i minus the
                // removals so far. For [cleared, live, cleared] it reads positions 0, 0, then 1,
                // and removes the first and third slots.
                int removed = 0;
                for (int i = 0; i < size; i++) {
                    final int index = i - removed;
                    if (values.get(index).reference.get() == null) {
                        values.remove(index);
                        removed++;
                    }
                }
                // A key whose slots were all cleared is removed, so the map keeps no empty lists.
                if (values.isEmpty()) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Needs the Context-built form; index carries the resolved theme id into AppDialog.
     */
    public AppDialog buildDialog() {
        final AppDialog dialog = new AppDialog(((DialogParams) value).context, index);
        final AlertDialogController controller = dialog.controller;
        final DialogParams params = ((DialogParams) value);
        View view = params.customView;
        // A custom view replaces the title and icon, which are applied only when no custom view is
        // set. The text and the icon reach their views only if the controller already holds those
        // views.
        if (view != null) {
            controller.customPanel = view;
        } else {
            CharSequence title = params.title;
            if (title != null) {
                controller.message = title;
                final TextView tv = controller.titleView;
                if (tv != null)
                    tv.setText(title);
            }
            Drawable icon = params.icon;
            if (icon != null) {
                controller.icon = icon;
                final ImageView iv = controller.iconView;
                if (iv != null) {
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageDrawable(icon);
                }
            }
        }
        // The list part runs only when an adapter is set. It inflates the controller's list layout
        // and wires item clicks to a kind 0 ItemClickListener3, which reports the position to
        // params.onClickListener.
        if (params.adapter != null) {
            ListView listView =
                    (ListView) params.inflater.inflate(controller.listLayoutId, null);
            final int itemLayoutId =
                    params.isSingleChoice ? controller.buttonLayoutId : controller.customViewId;
            controller.adapter =
                    params.adapter == null
                            ? new StableIdAdapter(params.context, itemLayoutId, android.R.id.text1, null)
                            : (ListAdapter) params.adapter;
            controller.checkedItem = params.checkedItem;
            if (params.onClickListener != null) {
                listView.setOnItemClickListener(new ItemClickListener3(params, controller));
            }
            if (params.isSingleChoice) {
                listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            }
            controller.listView = listView;
        }
        // Every dialog built here can be cancelled, including by a touch outside, and starts with
        // no cancel or dismiss listener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        final AlertDialogListener listener = params.keyListener;
        if (listener != null) {
            dialog.setOnKeyListener(listener);
        }
        return dialog;
    }

    /**
     * True while the cursor in index is before the end of the List in value.
     */
    public boolean hasMore() {
        return index < ((List) value).size();
    }

    /** Stores a weak bitmap entry; each key's list is kept ordered by size, largest first. */
    public synchronized void putBitmap(CacheKey key, Bitmap bitmap, Map map, int byteSize) {
        LinkedHashMap<CacheKey, ArrayList<CacheSlot>> cache = (LinkedHashMap<CacheKey, ArrayList<CacheSlot>>) value;
        ArrayList<CacheSlot> list = cache.get(key);
        if (list == null) {
            list = new ArrayList<>();
            cache.put(key, list);
        }
        final int hash = System.identityHashCode(bitmap);
        CacheSlot slot = new CacheSlot(hash, new WeakReference<>(bitmap), map, byteSize);
        boolean added = false;
        int index = 0;
        // Inserts before the first slot whose count is not above byteSize, so counts [500, 200]
        // with 300 give [500, 300, 200]. If the slot at that spot holds the same bitmap, it is
        // replaced instead.
        while (index < list.size()) {
            final CacheSlot existing = list.get(index);
            if (byteSize >= existing.count) {
                if (existing.hash == hash && existing.reference.get() == bitmap) {
                    list.set(index, slot);
                } else {
                    list.add(index, slot);
                }
                added = true;
                break;
            }
            index++;
        }
        // The new slot is smaller than every slot, or the list is empty, so it goes last.
        if (!added) {
            list.add(slot);
        }
        // Post-increment compares the old count, so puts at counts 0 to 9 skip trimming; the
        // eleventh put trims and resets the count to 0.
        if (this.index++ >= 10) {
            trimCache();
        }
    }

    /**
     * Sets the bottom sheet to the state in index and always reports a match.
     */
    @Override
    public boolean matches(View view) {
        ((BottomSheetBehavior) value).setState(index);
        return true;
    }

    /**
     * Compresses the bitmap into memory with the format in value at quality index. The input
     * resource is recycled only after its bytes have been written.
     */
    @Override
    public Resource transform(Resource v, DecodeOptions o) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) v.get()).compress((Bitmap.CompressFormat) value, index, stream);
        v.recycle();
        return new MultiTypeResource(stream.toByteArray());
    }

    @Override
    public String toString() {
        // Kind 10 names the token type held in index. Only type 0 shows value, and an index
        // outside -1 to 6 yields an empty string.
        switch (kind) {
            case 10:
                StringBuffer buffer = new StringBuffer();
                switch (index) {
                    case -1:
                        buffer.append("END OF FILE");
                        break;
                    case 0:
                        buffer.append("VALUE(");
                        buffer.append(value);
                        buffer.append(")");
                        break;
                    case 1:
                        buffer.append("LEFT BRACE({)");
                        break;
                    case 2:
                        buffer.append("RIGHT BRACE(})");
                        break;
                    case 3:
                        buffer.append("LEFT SQUARE([)");
                        break;
                    case 4:
                        buffer.append("RIGHT SQUARE(])");
                        break;
                    case 5:
                        buffer.append("COMMA(,)");
                        break;
                    case 6:
                        buffer.append("COLON(:)");
                }
                return buffer.toString();
            default:
                return super.toString();
        }
    }

}
