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

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds either a view binding for the nidverification layout or a deserialization context,
 * depending on the constructor used. Fields are typed Object so both can fill them, and casts
 * elsewhere work only for the matching role.
 */
public final class NidVerificationBinding {
    // The same slots also hold the deserialization context state set up by the second constructor.
    public final Object root;
    public final Object commonBtns;
    public final Object emptyBtns;
    public final Object header;
    public final Object idProof;
    public final Object menusHeaderTitle;
    public final Object menusRadioGroup;
    public final Object scannerDesc;
    public final Object takePhotoDesc;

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
     * Only typeTable, containerSource and parentTypeDeserializer may be null. The rest are checked
     * before any field is set.
     */
    public NidVerificationBinding(DeserializationComponents components, NameResolver nameResolver,
        DeclarationDescriptor containingDeclaration, TypeTable typeTable,
        VersionRequirementTable versionRequirementTable, MetadataVersion metadataVersion,
        ContainerSource containerSource, TypeDeserializer parentTypeDeserializer, List typeParameters) {
        Intrinsics.checkNotNullParameter(components, "components");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(containingDeclaration, "containingDeclaration");
        Intrinsics.checkNotNullParameter(versionRequirementTable, "versionRequirementTable");
        Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
        Intrinsics.checkNotNullParameter(typeParameters, "typeParameters");
        this.root = components;
        this.commonBtns = nameResolver;
        this.emptyBtns = containingDeclaration;
        this.header = typeTable;
        this.idProof = versionRequirementTable;
        this.menusHeaderTitle = metadataVersion;
        this.menusRadioGroup = containerSource;
        String debugName = "Deserializer for \"" + containingDeclaration.getName() + "\"";
        String containerName;
        // A null containerSource is allowed and only changes the text passed to the type
        // deserializer.
        if (containerSource == null) {
            containerName = "[container not found]";
        } else {
            containerName = "Class '" + containerSource.getClassId().asFqName().asString() + "'";
        }
        // This passes this before scannerDesc and takePhotoDesc are assigned, so the
        // TypeDeserializer sees both as null here. The MemberDeserializer is built afterwards and
        // sees scannerDesc already set.
        this.scannerDesc = new TypeDeserializer(this, parentTypeDeserializer, typeParameters, debugName,
            containerName);
        this.takePhotoDesc = new MemberDeserializer(this);
    }

    /**
     * Reuses the parent's resolver, type table, requirement table and version. The casts throw
     * ClassCastException unless context was built by the deserialization constructor.
     */
    public static NidVerificationBinding childContextOf(NidVerificationBinding context, ChildDescriptor descriptor,
        List typeParameterProtos) {
        return context.childContext(descriptor, typeParameterProtos, (NameResolver) context.commonBtns,
            (TypeTable) context.header, (VersionRequirementTable) context.idProof,
            (MetadataVersion) context.menusHeaderTitle);
    }

    public static NidVerificationBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.nidverification, null, false);
        // id always holds the resource id of the view being looked up, so the final throw names
        // the first root-level view that is missing.
        int id = R.id.commonBtnsLay;
        View v1 = ViewBinder.findChildViewById(rootView, R.id.commonBtnsLay);
        missingView: {
            if (v1 != null) {
                ButtonLayoutBinding commonBtnsLay = ButtonLayoutBinding.bind(v1);
                id = R.id.emptyBtnLay;
                View v3 = ViewBinder.findChildViewById(rootView, R.id.emptyBtnLay);
                if (v3 != null) {
                    // A missing extraBtn is reported at once, with the emptyBtnLay view's
                    // resources.
                    Button extraBtn = (Button) ViewBinder.findChildViewById(v3, R.id.extraBtn);
                    if (extraBtn == null) {
                        throw new NullPointerException(StringDecoder.decode(-68813750705857L)
                            .concat(v3.getResources().getResourceName(R.id.extraBtn)));
                    }
                    LinearLayout emptyBtnRoot = (LinearLayout) v3;
                    EmptyButtonsBinding emptyBtnLay = new EmptyButtonsBinding(13, extraBtn);
                    id = R.id.ftrLay;
                    // ftrLay must exist but is not kept in the binding.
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
                                        // id3 tracks the child of menusRadioGrpLay being looked
                                        // up, separately from id.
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
                                                    // missing. id already names which one.
                                                    break missingView;
                                                }
                                            }
                                        }
                                        // Reached when menusRadioGrp, radioServOne or radioServTwo
                                        // is missing. id3 names which one.
                                        throw new NullPointerException(StringDecoder.decode(-73937646689985L).concat(v6.getResources().getResourceName(id3)));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode(-101541401501377L).concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Root, container source and the parent type deserializer always come from this context. The
     * other arguments replace the parent's. A null descriptor is rejected by the constructor.
     */
    public NidVerificationBinding childContext(DeclarationDescriptor descriptor, List typeParameterProtos,
        NameResolver nameResolver, TypeTable typeTable, VersionRequirementTable versionRequirementTable,
        MetadataVersion metadataVersion) {
        Intrinsics.checkNotNullParameter(typeParameterProtos, "typeParameterProtos");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(versionRequirementTable, "versionRequirementTable");
        Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
        // For example, 1.3 or 0.9 keeps this context's table. 1.4 or 2.0 uses the table passed in.
        int major = metadataVersion.major;
        // Older metadata versions keep the parent's version requirement table.
        VersionRequirementTable table = (major != 1 || metadataVersion.minor < 4) && major <= 1
            ? (VersionRequirementTable) idProof : versionRequirementTable;
        TypeDeserializer parentTypeDeserializer = (TypeDeserializer) scannerDesc;
        return new NidVerificationBinding((DeserializationComponents) root, nameResolver, descriptor, typeTable,
            table, metadataVersion, (ContainerSource) menusRadioGroup, parentTypeDeserializer,
            typeParameterProtos);
    }

    /** The inflated layout's root view (view-binding role). */
    public RelativeLayout getRoot() {
        return (RelativeLayout) root;
    }
}
