/*
 * Ordered list of state-spec and value pairs, resolved like an Android state list: the first spec
 * matching a given state set wins. Entries come from addState, either directly or while inflate
 * reads the direct item children of an XML element. Each item becomes a spec of state attributes,
 * negated when false, paired with a corner-size value. If no spec matches, lookup falls back to a
 * wild-card entry and then to defaultValue.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;

import com.jalretix.gblkenya.ui.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class StateDrawableList {
    /**
     * Number of entries in use; the arrays may be longer than this.
     */
    public int size;
    /**
     * Set by the first entry added and by any later entry with an empty spec.
     */
    public DataItem defaultValue;
    public int[][] stateSpecs;
    public DataItem[] values;

    public StateDrawableList() {
        this.stateSpecs = new int[10][];
        this.values = new DataItem[10];
    }

    public static StateDrawableList ofDefault(DataItem defaultValue) {
        StateDrawableList stateList = new StateDrawableList();
        // The wild-card spec matches any state, so this list returns defaultValue for every
        // lookup.
        stateList.addState(StateSet.WILD_CARD, defaultValue);
        return stateList;
    }

    public final void addState(int[] stateSpec, DataItem defaultValue) {
        int count = this.size;
        // With count 0 the first entry always becomes the default, even if its spec is not empty.
        if (count == 0 || stateSpec.length == 0) {
            this.defaultValue = defaultValue;
        }
        int[][] specs = this.stateSpecs;
        if (count >= specs.length) {
            // The arrays grow by ten slots at a time, so the eleventh entry moves both from 10
            // slots to 20.
            int newCapacity = count + 10;
            int[][] newSpecs = new int[newCapacity][];
            System.arraycopy(specs, 0, newSpecs, 0, count);
            this.stateSpecs = newSpecs;
            DataItem[] newValues = new DataItem[newCapacity];
            System.arraycopy(this.values, 0, newValues, 0, count);
            this.values = newValues;
        }
        this.stateSpecs[this.size] = stateSpec;
        this.values[this.size] = defaultValue;
        this.size++;
    }

    public final DataItem getForState(int[] stateSet) {
        int matchIndex = -1;
        for (int i = 0; i < this.size; i++) {
            // Entries are checked in insertion order and the first match wins, so more specific
            // specs must be added first.
            if (StateSet.stateSetMatches(this.stateSpecs[i], stateSet)) {
                matchIndex = i;
                break;
            }
        }
        if (matchIndex < 0) {
            // The second pass looks for the first entry that matches the wild-card state set, used
            // when no entry matched the given states.
            int[] wildCard = StateSet.WILD_CARD;
            int[][] specs = this.stateSpecs;
            for (int j = 0; j < this.size; j++) {
                if (StateSet.stateSetMatches(specs[j], wildCard)) {
                    matchIndex = j;
                    break;
                }
            }
        }
        if (matchIndex < 0) {
            return this.defaultValue;
        }
        return this.values[matchIndex];
    }

    public final void inflate(
            Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme
    ) throws IOException, XmlPullParserException {
        // Only tags one level below the parser's current element are treated as items; deeper tags
        // are skipped.
        int startDepth = parser.getDepth() + 1;
        while (true) {
            int type = parser.next();
            // An END_TAG here closes the parent, so reading stops.
            if (type == XmlPullParser.END_DOCUMENT) {
                return;
            }
            int depth = parser.getDepth();
            // A closing tag above the item level means the parent element has ended.
            if (depth < startDepth && type == XmlPullParser.END_TAG) {
                return;
            } else if (type != XmlPullParser.START_TAG) {
                continue;
            } else if (depth <= startDepth && parser.getName().equals("item")) {
                Resources resources = context.getResources();
                int[] attributeIds = StyleableAttrs.itemAttrs;
                // Without a theme, attributes are resolved from resources alone, so theme
                // attributes are not applied.
                TypedArray array = theme == null
                        ? resources.obtainAttributes(attrs, attributeIds)
                        : theme.obtainStyledAttributes(attrs, attributeIds, 0, 0);
                DataItem cornerSize = ShapeAppearanceBuilder.readCornerSize(
                        array, 5, new FloatHolder(0.0f));
                // The typed array is recycled once the corner size is read, and the loop below
                // reads only the raw AttributeSet.
                array.recycle();
                int attrCount = attrs.getAttributeCount();
                int[] stateAttrs = new int[attrCount];
                int index = 0;
                for (int i = 0; i < attrCount; i++) {
                    int attr = attrs.getAttributeNameResource(i);
                    // The cornerSize attribute is the item's value, not a state, so it is left out
                    // of the spec.
                    if (attr != R.attr.cornerSize) {
                        int nextIndex = index + 1;
                        if (!attrs.getAttributeBooleanValue(i, false)) {
                            // A false state attribute is stored negated, meaning the state must be
                            // absent; for example state_pressed=true and state_enabled=false give
                            // pressed and -enabled.
                            attr = -attr;
                        }
                        stateAttrs[index] = attr;
                        index = nextIndex;
                    }
                }
                // The array was sized for every attribute, so it is trimmed to the index entries
                // actually filled.
                addState(StateSet.trimStateSet(stateAttrs, index), cornerSize);
            }
        }
    }
}
