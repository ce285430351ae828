/*
 * Reacts to end-icon changes on the host: in mode 0 it drops the stored long-click listener,
 * clears the button's long-click listener and updates its clickability through TextInputIconUtils;
 * other modes do nothing.
 */
package app.core;

import com.google.android.material.internal.CheckableImageButton;

public final class ClearEndIconDelegate extends EndIconDelegate {
    public final int mode;

    public ClearEndIconDelegate(EndIconHost endIconHost, int t) {
        super(endIconHost);
        this.mode = t;
    }

    @Override
    public void onEndIconChanged() {
        switch (mode) {
            case 0:
                host.endIconLongClickListener = null;
                CheckableImageButton button = host.endIconView;
                button.setOnLongClickListener(null);
                TextInputIconUtils.setIconClickable(button, null);
                break;
        }
    }
}
