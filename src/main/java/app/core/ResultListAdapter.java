/*
 * Adapter that shows a list of JSON records in one of two layouts, chosen by which constructor
 * built it. Mode 0 takes a ready list and binds text rows in a loaded typeface. Mode 1 parses a
 * JSON string for a nested list and binds cards, giving the first card its own background. Each
 * bind re-parses that position's item into currentJson and reuses adapter fields as scratch
 * storage for the row's strings, so tab, remarks and statusOrInflater change with every bind.
 * Exceptions in construction, view creation and binding are caught and swallowed, and a failed
 * view creation returns the holder created last.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class ResultListAdapter extends BaseRecyclerAdapter {
    /**
     * 0 from the list constructor, 1 from the JSON-string constructor; every method branches on
     * it.
     */
    public final int mode;
    /**
     * Set only by the mode 0 constructor, and applied to both text views of each row.
     */
    public Typeface mainTypeface;
    // The hosting activity in mode 1, the last inflated row view in mode 0.
    public KeyEvent.Callback activity;
    /**
     * In mode 0, the string passed to the constructor; in mode 1, overwritten with each bound
     * record's field 8.
     */
    public String tab;
    // The status text in mode 0, the layout inflater in mode 1.
    public Object statusOrInflater;
    public String remarks;
    /**
     * Starts as an empty list and is replaced only when the constructor's try block reaches the
     * assignment, so a failure leaves no items.
     */
    public BracketedList displayItems;
    public JsonObject currentJson;
    /**
     * Most recently created holder, returned as a fallback when inflation throws; it is null until
     * a first holder has been made.
     */
    public ItemViewHolder3 cardHolder;

    public ResultListAdapter(BracketedList bracketedList, Activity activity, String str) {
        mode = 0;
        this.activity = null;
        tab = null;
        remarks = StringDecoder.decode(-13451622260417L);
        statusOrInflater = StringDecoder.decode(-13455917227713L);
        displayItems = new BracketedList();
        currentJson = new JsonObject();
        try {
            tab = str;
            displayItems = bracketedList;
            // If loading throws, mainTypeface stays null and rows are bound with a null typeface.
            mainTypeface = FontLoader.loadTypeface(activity, ResourceKeys.fontKeys[2]);
            FontLoader.loadTypeface(activity, ResourceKeys.fontKeys[7]);
            FontLoader.loadTypeface(activity, ResourceKeys.fontKeys[5]);
        } catch (Exception e) {
            String[] encoded = FontLoader.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Parses jsonString as a record whose transferParams[4] field holds the list text; if any step
     * throws, the list stays empty and getItemCount reports 0.
     */
    public ResultListAdapter(Activity activity, String jsonString) {
        mode = 1;
        StringDecoder.decode(-16565473550017L);
        StringDecoder.decode(-16569768517313L);
        tab = StringDecoder.decode(-16574063484609L);
        remarks = StringDecoder.decode(-16578358451905L);
        new JsonObject();
        displayItems = new BracketedList();
        currentJson = new JsonObject();
        try {
            // The activity is kept so that binding can read its string and drawable resources.
            this.activity = activity;
            statusOrInflater = LayoutInflater.from(activity);
            JsonObject result = ParseUtils.parseRecord(jsonString);
            String staffdata = ParseUtils.toTrimmedString(result.get(ResourceKeys.transferParams[4]));
            BracketedList staffArray = ParseUtils.parseObject(staffdata);
            displayItems = staffArray;
        } catch (Exception e) {
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Both modes report the position itself as the view type.
        switch (mode) {
            case 0:
            default:
                return i;
        }
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return displayItems.size();
            default:
                // In mode 1 an empty list is reported as 0, as in mode 0.
                if (displayItems.size() != 0) {
                    return displayItems.size();
                }
                return 0;
        }
    }

    @Override
    public final ItemViewHolder3 onCreateViewHolder(ViewGroup viewGroup) {

        switch (mode) {
            // Inflates resrowlay without a parent, keeps the view in the activity field and wires
            // the two text views and a third view into the holder.
            case 0:
                ResultRowHolder2 itemViewreholdert;
                try {
                    activity = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.resrowlay, null);
                    View view = (View) activity;
                    itemViewreholdert = new ResultRowHolder2(view);
                    itemViewreholdert.remarksInput = (TextView) view.findViewById(R.id.resValueOne);
                    itemViewreholdert.reasonLabel = (TextView) view.findViewById(R.id.resValueTwo);
                    itemViewreholdert.reasonSpinner = view.findViewById(R.id.view);
                    cardHolder = itemViewreholdert;
                } catch (Exception e) {
                    String[] encoded = FontLoader.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                    // Falls back to the previous holder, which is null when no inflation has
                    // succeeded yet.
                    itemViewreholdert = (ResultRowHolder2) cardHolder;
                }

                return itemViewreholdert;
            default:
                ResultCardHolder itemViewHolder;
                try {
                    // Uses the inflater saved by the mode 1 constructor.
                    View view = ((LayoutInflater) statusOrInflater).inflate(R.layout.resultrowlay, null);
                    itemViewHolder = new ResultCardHolder(this, view);
                    cardHolder = itemViewHolder;
                } catch (Exception e) {
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                    itemViewHolder = (ResultCardHolder) cardHolder;
                }
                return itemViewHolder;
        }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder3 itemViewHolder3, int i) {

        switch (mode) {
            case 0:
                // Reads record fields 8 and 9 into remarks and statusOrInflater, then shows them
                // with null mapped to empty text.
                ResultRowHolder2 itemViewreholdert = (ResultRowHolder2) itemViewHolder3;
                Typeface typeface = mainTypeface;
                try {
                    currentJson = ParseUtils.parseRecord(displayItems.get(i).toString());
                    String[] resourcesKeys = ResourceKeys.transferParams;
                    remarks = ParseUtils.toTrimmedString(currentJson.get(resourcesKeys[8]));
                    statusOrInflater = ParseUtils.toTrimmedString(currentJson.get(resourcesKeys[9]));
                    itemViewreholdert.remarksInput.setTypeface(typeface);
                    itemViewreholdert.reasonLabel.setTypeface(typeface);
                    itemViewreholdert.remarksInput.setText(ParseUtils.nullToEmpty(remarks));
                    itemViewreholdert.reasonLabel.setText(ParseUtils.nullToEmpty((String) statusOrInflater));
                    // The label is made visible before the empty check, so a holder hidden earlier
                    // shows again when its text is present.
                    itemViewreholdert.reasonLabel.setVisibility(View.VISIBLE);
                    // The second label is hidden when its text is empty.
                    if (ParseUtils.nullToEmpty((String) statusOrInflater).isEmpty()) {
                        itemViewreholdert.reasonLabel.setVisibility(View.GONE);
                    }
                    // In mode 0, the third view of the row is hidden on every bind.
                    itemViewreholdert.reasonSpinner.setVisibility(View.GONE);
                    tab.equalsIgnoreCase(StringDecoder.decode(-13460212195009L));
                    return;
                } catch (Exception e) {
                    String[] encoded = FontLoader.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                    // On failure the holder keeps whatever it showed from its previous binding.
                    return;
                }

            default:
                ResultCardHolder cardHolder3 = (ResultCardHolder) itemViewHolder3;
                Context c = (Activity) activity;
                try {
                    currentJson = ParseUtils.parseRecord(displayItems.get(i).toString());
                    String[] resourcesKeys2 = ResourceKeys.transferParams;
                    ParseUtils.toTrimmedString(currentJson.get(resourcesKeys2[1]));
                    // Fields 8 and 9 fill tab and remarks; tab is shown with the colon string
                    // resource appended.
                    tab = ParseUtils.toTrimmedString(currentJson.get(resourcesKeys2[8]));
                    remarks = ParseUtils.toTrimmedString(currentJson.get(resourcesKeys2[9]));

                    cardHolder3.remarksInput.setText(tab + c.getResources().getString(R.string.colon));
                    cardHolder3.reasonLabel.setText(remarks);

                    // Position 0 gets the resultrowbgone background and every later row
                    // resultrowbgtwo, set on each bind so a reused holder is repainted.
                    if (i == 0) {
                        cardHolder3.reasonSpinner.setBackground(c.getResources().getDrawable(R.drawable.resultrowbgone));
                    } else {
                        cardHolder3.reasonSpinner.setBackground(c.getResources().getDrawable(R.drawable.resultrowbgtwo));
                    }
                } catch (Exception ignored) {
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored2) {
                    }
                }
        }
    }
}
