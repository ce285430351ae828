/*
 * Binds a list of profile field records to recycled rows, showing each one as a dropdown, a second
 * text input with a layout, or a plain text input. The choice depends on the record's token.
 * onCreateViewHolder inflates the row, caches its views in the holder and applies the shared
 * typeface. onBindViewHolder enables or disables the inputs, then sets every view's visibility and
 * content for the chosen form. Exceptions thrown during binding are caught, so a failing record
 * can leave its row only partly bound.
 */
package app.core;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.profile.MyProfileActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ProfileItemAdapter extends BaseRecyclerAdapter {

    /**
     * Serves as the context for the dropdown and field helpers and as the source of string
     * resources.
     */
    public MyProfileActivity activity;
    /**
     * Holds ResponseData records; each element is cast at bind time, and a wrong type is caught by
     * the outer handler.
     */
    public ArrayList items;
    public Typeface typeface;

    @Override
    public final int getItemCount() {
        // items must be set before the adapter is queried, or this throws.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder3 viewHolder, int position) {
        // The cast relies on every holder having been created by onCreateViewHolder.
        ProfileItemHolder holder = (ProfileItemHolder) viewHolder;

        BaseActivity context = activity;
        try {
            ResponseData item = (ResponseData) items.get(position);
            // The tag is set before any field setup, so the row carries its record's url even if a
            // later step throws.
            holder.itemView.setTag(item.url);
            // A case-insensitive match of mimeType against typeValues[1] disables both inputs; any
            // other value enables them and adds the edit icon.
            boolean isPassword = item.mimeType.equalsIgnoreCase(ResourceKeys.typeValues[1]);

            TextInputEditText etDob = holder.secondInput;
            TextInputEditText edtValueProfile = holder.firstInput;
            try {
                if (isPassword) {
                    // Enabling and disabling act on both inputs, whichever of them becomes
                    // visible.
                    FormFieldHelper.disableFields(new TextInputEditText[]{etDob, edtValueProfile});
                } else {
                    FormFieldHelper.enableFields(new TextInputEditText[]{etDob, edtValueProfile});
                    edtValueProfile.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.editprofile, 0);
                }
                // Copy and paste are blocked in both cases.
                FormFieldHelper.blockCopyPaste(new TextInputEditText[]{etDob, edtValueProfile});

                // fieldKeys[0] selects the dropdown, fieldKeys[1] the second input, and any other
                // token the plain text input. Each branch sets all three views' visibility,
                // because a recycled row may still show the previous record's form.
                boolean isDropdown = item.token.equalsIgnoreCase(ResourceKeys.fieldKeys[0]);
                TextView tvLabelProfile = holder.title;
                View tilDOBProfile = holder.inputLayout;
                MaterialAutoCompleteTextView autoComProfileTypes = holder.dropdown;

                // === DROPDOWN TYPE ===
                if (isDropdown) {
                    edtValueProfile.setVisibility(View.GONE);
                    tilDOBProfile.setVisibility(View.GONE);
                    autoComProfileTypes.setVisibility(View.VISIBLE);

                    tvLabelProfile.setText(item.sessionId);

                    // Each element is parsed as a JSON object. When its jsonKeys[6] value matches
                    // typeValues[0], its jsonKeys[7] value becomes the dropdown text, and if
                    // several match the last one wins. A missing key is caught inside the loop,
                    // but a parse failure jumps to the outer handler and skips the dropdown setup.
                    for (int j = 0; j < item.items.length(); j++) {
                        JSONObject userObject = new JSONObject(item.items.get(j).toString());
                        try {
                            if (userObject.getString(ResourceKeys.jsonKeys[6]).equalsIgnoreCase(ResourceKeys.typeValues[0])) {
                                String value = userObject.getString(ResourceKeys.jsonKeys[7]);
                                autoComProfileTypes.setText(value);
                            }
                        } catch (Exception e) {
                            String[] labels = DialogUtils.labels;
                            try {
                                String primaryKey = AppConstants2.primaryKey;
                            } catch (Exception ignored) {
                            }
                        }
                    }

                    String responseSpinner = item.items.toString();
                    // Options are the non-empty values found in the array's string form using
                    // splitSeparators[3]; the same array serves as both the shown and the stored
                    // values.
                    String[] profileSectionSpinnerArr = AccountDataHelper.collectNonEmptyValues(responseSpinner, ResourceKeys.splitSeparators[3]);
                    DropdownHelper.setupClickDropdown(
                            holder.dropdown,
                            profileSectionSpinnerArr,
                            profileSectionSpinnerArr,
                            ResourceKeys.booleanFlags[1],
                            ResourceKeys.booleanFlags[0],
                            context
                    );
                    // === DOB FIELD TYPE ===
                } else if (item.token.equalsIgnoreCase(ResourceKeys.fieldKeys[1])) {
                    edtValueProfile.setVisibility(View.GONE);
                    tilDOBProfile.setVisibility(View.VISIBLE);
                    autoComProfileTypes.setVisibility(View.GONE);

                    tvLabelProfile.setText(item.sessionId);
                    etDob.setText(item.message);

                    // The second input and its layout are handed to the dialog helper with the dob
                    // label and dobKeys[4] for both key arguments.
                    DialogUtils.attachNumberField(
                            holder.secondInput,
                            holder.inputLayout,
                            activity.getResources().getString(R.string.dob),
                            ResourceKeys.dobKeys[4],
                            ResourceKeys.dobKeys[4],
                            context
                    );

                    // === DEFAULT TEXT FIELD TYPE ===
                } else {
                    edtValueProfile.setVisibility(View.VISIBLE);
                    tilDOBProfile.setVisibility(View.GONE);
                    autoComProfileTypes.setVisibility(View.GONE);

                    tvLabelProfile.setText(item.sessionId);
                    edtValueProfile.setText(item.message);

                    // A url matching the decoded constant gets numeric input, and every other url
                    // gets multi-line text. The input type is set on every bind because recycled
                    // rows keep the previous setting.
                    if (item.url.equalsIgnoreCase(StringDecoder.decode(-15036465192641L))) {
                        edtValueProfile.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        edtValueProfile.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    }
                }

            } catch (Exception e) {
                String[] labels = DialogUtils.labels;
                try {
                    String primaryKey = AppConstants2.primaryKey;
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            String[] labels = DialogUtils.labels;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final ItemViewHolder3 onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dynamicprofileitem, parent, false);

        ProfileItemHolder mHolder = new ProfileItemHolder(view);
        mHolder.title = view.findViewById(R.id.tvTextLabel);
        mHolder.firstInput = view.findViewById(R.id.edtTextInputValue);
        mHolder.secondInput = view.findViewById(R.id.edtDateOfBirth);
        mHolder.dropdown = view.findViewById(R.id.autoComTypesSpin);
        mHolder.inputLayout = view.findViewById(R.id.dobTextInpLay);

        // The typeface is set once per holder at creation, not on each bind; the input layout gets
        // none.
        mHolder.title.setTypeface(typeface);
        mHolder.firstInput.setTypeface(typeface);
        mHolder.secondInput.setTypeface(typeface);
        mHolder.dropdown.setTypeface(typeface);

        return mHolder;
    }
}
