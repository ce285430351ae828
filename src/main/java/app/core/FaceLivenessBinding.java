package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/** Binding of the face liveness intro screen (faceliveness): header, menu header, message and button row. */
public final class FaceLivenessBinding {
    public final RelativeLayout root;
    public final AnimationCallback header;
    public final MenuHeaderTitleBinding menuHeader;
    public final TextView messageText;
    public final ButtonLayoutBinding commonBtns;

    private FaceLivenessBinding(RelativeLayout root) {
        this.root = root;
        this.header = AnimationCallback.bind(root.findViewById(R.id.hdrLay));
        this.menuHeader = MenuHeaderTitleBinding.bind(root.findViewById(R.id.menusHdrTitleLay));
        this.messageText = root.findViewById(R.id.tvDesc);
        this.commonBtns = ButtonLayoutBinding.bind(root.findViewById(R.id.commonBtnsLay));
    }

    public static FaceLivenessBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.faceliveness, null, false);
        return new FaceLivenessBinding((RelativeLayout) root);
    }
}
