package app.core;

/**
 * The views of the camera screen (commoncamlay) as CameraActivity binds them; the role stood under
 * the name ChannelHolder in the first commit, which names other roles too. Kind 9 is the footer
 * (camFooterLay): continue, deny, retake and snap buttons in that order. Kind 11 is the whole
 * screen: the root layout, with the camera view, the title, the back image and the footer binding.
 */
public final class CameraLayoutBinding {
    public final int kind;
    public final Object root;
    public final Object primaryView;
    public final Object secondaryView;
    public final Object tertiaryView;
    public final Object quaternaryView;

    public CameraLayoutBinding(Object primaryView, Object secondaryView, Object tertiaryView, Object quaternaryView, int kind) {
        this.kind = kind;
        this.root = primaryView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }

    public CameraLayoutBinding(Object root, Object footer, Object cameraView, Object backImage, Object title, int kind) {
        this.kind = kind;
        this.root = root;
        this.primaryView = cameraView;
        this.secondaryView = title;
        this.tertiaryView = backImage;
        this.quaternaryView = footer;
    }
}
