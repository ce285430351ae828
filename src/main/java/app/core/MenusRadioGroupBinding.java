package app.core;

import android.view.View;

/**
 * The views of a screen bound by id, held under the names its callers read:
 * - FpLoginScreen: the root, the header binding and the three texts (login-with label, use-MPIN
 *   link, use-touch-ID label);
 * - NidVerificationBinding: the service radio group, its root and its two radio buttons.
 */
public final class MenusRadioGroupBinding {
    public final int kind;
    public final View root;
    public Object header;
    public Object firstText, secondText, thirdText;
    public View radioGroup, radioOne, radioTwo;

    public MenusRadioGroupBinding(View root, Object header, View firstText, View secondText, View thirdText, int kind) {
        this.kind = kind;
        this.root = root;
        this.header = header;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public MenusRadioGroupBinding(View radioGroup, View root, View radioOne, View radioTwo, int kind) {
        this.kind = kind;
        this.root = root;
        this.radioGroup = radioGroup;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
    }
}
