/*
 * Click handler that toggles whether a PIN dialog's field shows its actual characters and relabels
 * the toggle link to match. The toggle state lives in the fragment's flag array, so it persists
 * across clicks and is shared with the fragment.
 */
package app.core;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.jalretix.gblkenya.ui.R;

public final class PinVisibilityToggle implements View.OnClickListener {
    public final PinDialogFragment holder;
    public final Context context;
    public final FragmentHost messenger;

    public PinVisibilityToggle(PinDialogFragment holder, Context context, FragmentHost messenger) {
        this.holder = holder;
        this.context = context;
        this.messenger = messenger;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.context;
        FragmentHost streamObserver = this.messenger;
        PinDialogFragment holder = this.holder;
        // Only element 0 is used; the one-element array lets this listener flip the fragment's
        // state in place.
        boolean[] flags = holder.flag;

        try {
            String pinText = holder.pinView.getText() != null
                    ? holder.pinView.getText().toString().trim()
                    : StringDecoder.decodeBase64String(-42283737718465L);

            // An empty or whitespace-only PIN shows the enter-pin prompt and leaves the visibility
            // state unchanged.
            if (pinText.isEmpty()) {
                FontLoader.showTypefaceText(streamObserver, context.getResources().getString(R.string.enterpin));
                return;
            }

            flags[0] = !flags[0];

            holder.pinView.setShowActualText(flags[0]);

            // After toggling, true means the text is visible, so the link offers hide; false
            // offers show.
            holder.showPinText.setText(
                    flags[0] ? holder.getResources().getString(R.string.hide)
                            : holder.getResources().getString(R.string.show)
            );

            // OR-ing keeps the existing paint flags and adds underline.
            holder.showPinText.setPaintFlags(
                    holder.showPinText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
            );

        } catch (Exception e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            try {
                String routeTemplate = HostApplication.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
