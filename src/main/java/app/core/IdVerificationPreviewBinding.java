package app.core;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/** Binding of the ID preview screen (idverificationpreview): header, instruction, the two images and the button row. */
public final class IdVerificationPreviewBinding {
    public final RelativeLayout root;
    public final AnimationCallback host;
    public final TextView instructionView;
    public final ImageView placeholderImage;
    public final ImageView previewImage;
    public final ButtonLayoutBinding buttonBinding;

    private IdVerificationPreviewBinding(RelativeLayout root) {
        this.root = root;
        this.host = AnimationCallback.bind(root.findViewById(R.id.hdrLay));
        this.instructionView = root.findViewById(R.id.tvInstruction);
        this.placeholderImage = root.findViewById(R.id.placeholderImage);
        this.previewImage = root.findViewById(R.id.previewImage);
        this.buttonBinding = ButtonLayoutBinding.bind(root.findViewById(R.id.commonBtnsLay));
    }

    public static IdVerificationPreviewBinding inflate(LayoutInflater inflater) {
        return new IdVerificationPreviewBinding((RelativeLayout) inflater.inflate(R.layout.idverificationpreview, null, false));
    }
}
