/*
 * An invisible, zero-sized View that collects the integer ids of other views and later copies its
 * own visibility and elevation onto them inside a ConstraintLayout parent. Ids come from separated
 * name lists, tag lists or raw int arrays. Name and tag strings read from XML are stored and
 * parsed again in onAttachedToWindow, because lookups through the parent only work once the view
 * is attached. Each name is resolved by addIdByName and each id is appended by addId. Subclasses
 * supply updateLayoutState.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;
import java.util.HashMap;

public abstract class ConstraintHelperBase extends View {
    /**
     * Only slots 0 to idCount-1 are live; later slots keep stale ids and are ignored. The array
     * starts with 32 slots and grows in addId.
     */
    public int[] referencedIds = new int[32];
    public Context context;
    public CompositeNode helper;
    public int idCount;
    /**
     * Maps each id resolved by name back to the name it was found under.
     */
    public HashMap idNames = new HashMap();
    /**
     * Last id and tag list strings given, kept so onAttachedToWindow can parse them again.
     */
    public String idList;
    public String tagList;

    public ConstraintHelperBase(Context context) {
        super(context);
        this.context = context;
        loadAttributes(null);
    }

    public ConstraintHelperBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        loadAttributes(attributeSet);
    }

    /**
     * Resolves one trimmed name by trying these lookups in order: design-time ids (edit mode
     * only), the parent's children by resource entry name, a static int field of ResourceIds found
     * by reflection, then Resources.getIdentifier in the app package. The first nonzero result
     * wins. A null or empty name, or a null context, does nothing, and a name that never resolves
     * is dropped without error.
     */
    public final void addIdByName(String idString) {
        if (idString == null || idString.length() == 0 || this.context == null) {
            return;
        }
        String idName = idString.trim();
        int idValue = 0;
        ConstraintLayout parent;
        if (getParent() instanceof ConstraintLayout) {
            parent = (ConstraintLayout) getParent();
        } else {
            parent = null;
        }
        // in the layout editor the parent knows the ids by their design names
        if (isInEditMode() && parent != null) {
            Object designId = null;
            if (idName != null && parent.mDesignIds != null && parent.mDesignIds.containsKey(idName)) {
                designId = parent.mDesignIds.get(idName);
            }
            if (designId instanceof Integer) {
                idValue = (Integer) designId;
            }
        }
        if (idValue == 0 && parent != null) {
            idValue = findIdByEntryName(parent, idName);
        }
        if (idValue == 0) {
            try {
                // A missing or non-int field throws, which is swallowed here, leaving 0 so the
                // next lookup still runs.
                idValue = ResourceIds.class.getField(idName).getInt(null);
            } catch (Exception e) {
            }
        }
        if (idValue == 0) {
            idValue = this.context.getResources().getIdentifier(idName, "id", this.context.getPackageName());
        }
        if (idValue != 0) {
            this.idNames.put(Integer.valueOf(idValue), idName);
            addId(idValue);
        }
    }

    /**
     * Adds the id of every child of the ConstraintLayout parent whose HelperLayoutParams tagName
     * equals the trimmed tag, skipping children with id -1. Without such a parent nothing is
     * added.
     */
    public final void addViewsByTag(String tag) {
        if (tag == null || tag.length() == 0 || this.context == null) {
            return;
        }
        String trim = tag.trim();
        ViewGroup layout = null;
        if (getParent() instanceof ConstraintLayout) {
            layout = (ConstraintLayout) getParent();
        }
        if (layout == null) {
            return;
        }
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = layout.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            if ((layoutParams instanceof HelperLayoutParams) && trim.equals(((HelperLayoutParams) layoutParams).tagName) && childAt.getId() != -1) {
                addId(childAt.getId());
            }
        }
    }

    /**
     * Linear scan that returns the first child whose id has the given resource entry name. Ids
     * with no resource entry throw NotFoundException, which is skipped. Returns 0 when nothing
     * matches.
     */
    public final int findIdByEntryName(ConstraintLayout layout, String name) {
        if (name == null) {
            return 0;
        }
        Resources resources = this.context.getResources();
        if (resources == null) {
            return 0;
        }
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = layout.getChildAt(i);
            if (childAt.getId() != -1) {
                try {
                    String resourceEntryName = resources.getResourceEntryName(childAt.getId());
                    if (name.equals(resourceEntryName)) {
                        return childAt.getId();
                    }
                } catch (Resources.NotFoundException e) {
                }
            }
        }
        return 0;
    }

    /**
     * Stores helper into the layout params' reasonLabel, but only when helper is set and the
     * params are HelperLayoutParams.
     */
    public final void applyHelperToParams() {
        if (this.helper == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (!(layoutParams instanceof HelperLayoutParams)) {
            return;
        }
        ((HelperLayoutParams) layoutParams).reasonLabel = this.helper;
    }

    /**
     * Only referenced ids found in container.mChildrenByIds are touched. A positive elevation is
     * added to each child's current translationZ; for example, elevation 4 on a child at
     * translationZ 2 gives 6.
     */
    public final void applyVisibility(ConstraintLayout container) {
        int visibility = getVisibility();
        float elevation = getElevation();
        for (int i = 0; i < this.idCount; i++) {
            int viewId = this.referencedIds[i];
            View view = (View) container.mChildrenByIds.get(viewId);
            if (view != null) {
                view.setVisibility(visibility);
                if (elevation > 0.0f) {
                    view.setTranslationZ(view.getTranslationZ() + elevation);
                }
            }
        }
    }

    public int[] getReferencedIds() {
        // Copies just the live prefix, so the caller never sees stale slots and cannot change the
        // stored array.
        return Arrays.copyOf(this.referencedIds, this.idCount);
    }

    /**
     * Only two attribute indices are acted on, and their strings go through setIds and
     * setReferenceTags. The TypedArray is recycled after the loop.
     */
    public void loadAttributes(AttributeSet set) {
        if (set == null) {
            return;
        }
        TypedArray styleAttrs = getContext().obtainStyledAttributes(set, StyleableAttrs.attributes);
        int indexCount = styleAttrs.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = styleAttrs.getIndex(i);
            if (index == 35) {
                this.idList = styleAttrs.getString(index);
                setIds(this.idList);
            } else if (index == 36) {
                this.tagList = styleAttrs.getString(index);
                setReferenceTags(this.tagList);
            }
        }
        styleAttrs.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Parsing again now that the view is attached lets lookups that need the ConstraintLayout
        // parent succeed.
        if (this.idList != null) {
            setIds(this.idList);
        }
        if (this.tagList != null) {
            setReferenceTags(this.tagList);
        }
    }

    @Override
    public final void onDraw(Canvas c) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always measures 0 by 0, and onDraw draws nothing, so the helper takes no space on
        // screen.
        setMeasuredDimension(0, 0);
    }

    /**
     * Resets idCount, then resolves each separated piece in turn; for example, "a,b" calls
     * addIdByName("a") and then addIdByName("b"). An empty piece from a trailing separator is
     * ignored by addIdByName. A null list is stored but leaves the existing ids in place.
     */
    public void setIds(String ids) {
        this.idList = ids;
        if (ids == null) {
            return;
        }
        this.idCount = 0;
        int i = 0;
        while (true) {
            int comma = ids.indexOf(44, i);
            if (comma == -1) {
                addIdByName(ids.substring(i));
                return;
            } else {
                addIdByName(ids.substring(i, comma));
                i = comma + 1;
            }
        }
    }

    /**
     * Same splitting as setIds, but each piece is matched against the children's tags. Resetting
     * idCount makes the tag ids replace any earlier ids.
     */
    public void setReferenceTags(String tags) {
        this.tagList = tags;
        if (tags == null) {
            return;
        }
        this.idCount = 0;
        int i = 0;
        while (true) {
            int comma = tags.indexOf(44, i);
            if (comma == -1) {
                addViewsByTag(tags.substring(i));
                return;
            } else {
                addViewsByTag(tags.substring(i, comma));
                i = comma + 1;
            }
        }
    }

    /**
     * Clearing idList stops onAttachedToWindow from parsing the old names again and overwriting
     * these ids.
     */
    public void setReferencedIds(int[] ids) {
        this.idList = null;
        this.idCount = 0;
        for (int i : ids) {
            addId(i);
        }
    }

    @Override
    public final void setTag(int key, Object tag) {
        super.setTag(key, tag);
        // A null tag set while no id list string is held registers the key itself as a referenced
        // id.
        if (tag == null && this.idList == null) {
            addId(key);
        }
    }

    public void updatePreLayout(ConstraintLayout container) {
    }

    public abstract void updateLayoutState(Patrol holder, boolean flag);

    /**
     * The helper's own id is never added, and duplicates are not filtered. When the array is full
     * it doubles; for example, a 33rd id copies the 32 slots into 64.
     */
    public final void addId(int id) {
        if (id == getId()) {
            return;
        }
        int newCount = this.idCount + 1;
        int[] ids = this.referencedIds;
        if (newCount > ids.length) {
            this.referencedIds = Arrays.copyOf(ids, ids.length * 2);
        }
        int[] currentIds = this.referencedIds;
        int count = this.idCount;
        currentIds[count] = id;
        this.idCount = count + 1;
    }
}
