/*
 * Builds a typed holder over the views of the nidverification layout. inflate inflates the layout,
 * looks up each required child by id in a fixed order, wraps nested sub-layouts in their own
 * binding objects, and passes them all to the constructor. A missing child stops construction with
 * a NullPointerException whose message ends with the resource name of the absent view. Fields are
 * stored as Object, so readers cast them back, as getRoot does.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/**
 * The view binding for the nidverification layout. Fields are typed Object because the same
 * slots held a Kotlin-reflection deserialization context too; that role is DeserializerContext now.
 */
public final class NidVerificationBinding {
    /**
     * Holds the inflated root; getRoot casts it back to RelativeLayout, so it must be the
     * RelativeLayout passed to the constructor.
     */
    public final Object root;
    public final Object commonBtns;
    public final Object emptyBtns;
    public final Object header;
    public final Object idProof;
    public final Object menusHeaderTitle;
    public final Object menusRadioGroup;
    public final Object scannerDesc;
    public final Object takePhotoDesc;

    /**
     * Stores each argument unchanged in the field of the same role; inflate calls this only after
     * every view has been found non-null.
     */
    public NidVerificationBinding(RelativeLayout rootView, ButtonLayoutBinding commonBtnsLay,
        EmptyButtonsBinding emptyBtnLay, AnimationCallback hdrLay, ImageView idProof,
        MenuHeaderTitleBinding menusHdrTitleLay, MenusRadioGroupBinding menusRadioGrpLay,
        TextView tvScannerDesc, TextView tvTakePhotoDesc) {
        this.root = rootView;
        this.commonBtns = commonBtnsLay;
        this.emptyBtns = emptyBtnLay;
        this.header = hdrLay;
        this.idProof = idProof;
        this.menusHeaderTitle = menusHdrTitleLay;
        this.menusRadioGroup = menusRadioGrpLay;
        this.scannerDesc = tvScannerDesc;
        this.takePhotoDesc = tvTakePhotoDesc;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must attach getRoot itself.
     */
    public static NidVerificationBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.nidverification, null, false);
        // id always holds the top-level view currently being sought, so the throw at the end names
        // the first one missing. For example, if hdrLay is absent, id is R.id.hdrLay when v4 is
        // null, and control falls out of every block to that throw.
        int id = R.id.commonBtnsLay;
        View v1 = ViewBinder.findChildViewById(rootView, R.id.commonBtnsLay);
        // Labelled block lets the scanner and photo text lookups jump straight to the final throw
        // without reaching the radio-group throw below.
        missingView: {
            if (v1 != null) {
                ButtonLayoutBinding commonBtnsLay = ButtonLayoutBinding.bind(v1);
                id = R.id.emptyBtnLay;
                View v3 = ViewBinder.findChildViewById(rootView, R.id.emptyBtnLay);
                if (v3 != null) {
                    // extraBtn lives inside emptyBtnLay, so it is looked up in v3 and reported at
                    // once instead of through id.
                    Button extraBtn = (Button) ViewBinder.findChildViewById(v3, R.id.extraBtn);
                    if (extraBtn == null) {
                        throw new NullPointerException(StringDecoder.decode(-68813750705857L)
                            .concat(v3.getResources().getResourceName(R.id.extraBtn)));
                    }
                    LinearLayout emptyBtnRoot = (LinearLayout) v3;
                    EmptyButtonsBinding emptyBtnLay = new EmptyButtonsBinding(13, extraBtn);
                    id = R.id.ftrLay;
                    // ftrLay is only required to exist; it is not kept in the binding.
                    if ((LinearLayout) ViewBinder.findChildViewById(rootView, R.id.ftrLay) != null) {
                        id = R.id.hdrLay;
                        View v4 = ViewBinder.findChildViewById(rootView, R.id.hdrLay);
                        if (v4 != null) {
                            AnimationCallback hdrLay = AnimationCallback.bind(v4);
                            id = R.id.idProof;
                            ImageView idProof = (ImageView) ViewBinder.findChildViewById(rootView, R.id.idProof);
                            if (idProof != null) {
                                id = R.id.menusHdrTitleLay;
                                View v5 = ViewBinder.findChildViewById(rootView, R.id.menusHdrTitleLay);
                                if (v5 != null) {
                                    MenuHeaderTitleBinding menusHdrTitleLay = MenuHeaderTitleBinding.bind(v5);
                                    id = R.id.menusRadioGrpLay;
                                    View v6 = ViewBinder.findChildViewById(rootView, R.id.menusRadioGrpLay);
                                    if (v6 != null) {
                                        // id3 tracks the child being sought inside
                                        // menusRadioGrpLay, separately from id, because those
                                        // children are reported against v6.
                                        int id3 = R.id.menusRadioGrp;
                                        RadioGroup radioGroup = (RadioGroup) ViewBinder.findChildViewById(v6, R.id.menusRadioGrp);
                                        if (radioGroup != null) {
                                            LinearLayout radioRoot = (LinearLayout) v6;
                                            id3 = R.id.radioServOne;
                                            RadioButton radioServOne = (RadioButton) ViewBinder.findChildViewById(v6, R.id.radioServOne);
                                            if (radioServOne != null) {
                                                id3 = R.id.radioServTwo;
                                                RadioButton radioServTwo = (RadioButton) ViewBinder.findChildViewById(v6, R.id.radioServTwo);
                                                if (radioServTwo != null) {
                                                    // Built only after the group and both radio buttons
                                                    // are found.
                                                    MenusRadioGroupBinding menusRadioGrpLay = new MenusRadioGroupBinding(radioGroup, radioRoot, radioServOne, radioServTwo, 12);
                                                    id = R.id.tvScannerDesc;
                                                    TextView scannerDesc = (TextView) ViewBinder.findChildViewById(rootView, R.id.tvScannerDesc);
                                                    if (scannerDesc != null) {
                                                        id = R.id.tvTakePhotoDesc;
                                                        TextView takePhotoDesc = (TextView) ViewBinder.findChildViewById(rootView, R.id.tvTakePhotoDesc);
                                                        if (takePhotoDesc != null) {
                                                            NidVerificationBinding nidVerificationBinding = new NidVerificationBinding((RelativeLayout) rootView, commonBtnsLay, emptyBtnLay, hdrLay, idProof, menusHdrTitleLay, menusRadioGrpLay, scannerDesc, takePhotoDesc);
                                                            return nidVerificationBinding;
                                                        }
                                                    }
                                                    // Reached when tvScannerDesc or tvTakePhotoDesc is
                                                    // null; id already names whichever one was missing.
                                                    break missingView;
                                                }
                                            }
                                        }
                                        // Reached when the radio group or either radio button is
                                        // null, with id3 naming that child.
                                        throw new NullPointerException(StringDecoder.decode(-73937646689985L).concat(v6.getResources().getResourceName(id3)));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every other missing top-level view ends here, with id naming it.
        throw new NullPointerException(StringDecoder.decode(-101541401501377L).concat(rootView.getResources().getResourceName(id)));
    }

    /** The inflated layout's root view (view-binding role). */
    public RelativeLayout getRoot() {
        // Cast back from Object; it holds because the constructor only ever receives a
        // RelativeLayout for root.
        return (RelativeLayout) root;
    }
}
