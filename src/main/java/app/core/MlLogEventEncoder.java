/*
 * Describes how one event record is handed to an encoder context, field by field. Ninety static
 * FieldDescriptor constants each pair a field name with a properties map built from a single entry
 * that keys ChainTarget.class to an ArrayIndexer holding a distinct integer. The encode method
 * casts its two untyped arguments to the record and the context, then adds one value per
 * descriptor, reading only three fields of the record. All descriptors are built during class
 * initialization, partly in field initializers and partly in the static block, so they are all set
 * before any caller can reach encode through INSTANCE. The class has no instance fields, so the
 * one shared INSTANCE can serve every call.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

/**
 * The BiConsumer contract is met by encode, which takes both arguments as Object, so the only type
 * checks are the two casts at its start. Being final with no instance state, the class needs no
 * per-call setup and no ordering between calls.
 */
public final class MlLogEventEncoder implements BiConsumer {

    /**
     * INSTANCE is created first in textual order, before any descriptor below is assigned. That
     * works only because the implicit constructor reads nothing; a constructor that read one of
     * the descriptors would see null, since the initializers and static block below have not yet
     * run at this point.
     */
    public static final MlLogEventEncoder INSTANCE = new MlLogEventEncoder();

    /**
     * Across all ninety descriptors the ArrayIndexer integers are distinct and cover 1 through 93,
     * with 38, 41 and 43 never used. A new descriptor needs an integer not already taken here;
     * systemInfo holds 1 and eventName holds 2.
     */
    public static final FieldDescriptor systemInfoEvent = new FieldDescriptor("systemInfo", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(1))));
    public static final FieldDescriptor eventNameEvent = new FieldDescriptor("eventName", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(2))));
    /**
     * The integers do not follow declaration order: isThickClient carries 37 and clientType
     * carries 61, yet both sit between eventName at 2 and modelDownloadLogEvent at 3. The integer,
     * not the position of the field, is what each descriptor carries into its properties map.
     */
    public static final FieldDescriptor isThickClientEvent = new FieldDescriptor("isThickClient", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(37))));
    public static final FieldDescriptor clientTypeEvent = new FieldDescriptor("clientType", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(61))));
    /**
     * From here each descriptor is built inline the same way: a name string matching the field,
     * and a one-entry map passed through BillerRegistry.toProperties. A name string that drifted
     * from its field name would go unnoticed by the compiler.
     */
    public static final FieldDescriptor modelDownloadLogEvent = new FieldDescriptor("modelDownloadLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(3))));
    public static final FieldDescriptor customModelLoadLogEvent = new FieldDescriptor("customModelLoadLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(20))));
    public static final FieldDescriptor customModelInferenceLogEvent = new FieldDescriptor("customModelInferenceLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(4))));
    public static final FieldDescriptor customModelCreateLogEvent = new FieldDescriptor("customModelCreateLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(29))));
    public static final FieldDescriptor onDeviceFaceDetectionLogEvent = new FieldDescriptor("onDeviceFaceDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(5))));
    public static final FieldDescriptor onDeviceFaceLoadLogEvent = new FieldDescriptor("onDeviceFaceLoadLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(59))));
    public static final FieldDescriptor onDeviceTextDetectionLogEvent = new FieldDescriptor("onDeviceTextDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(6))));
    public static final FieldDescriptor onDeviceTextDetectionLoadLogEvent = new FieldDescriptor("onDeviceTextDetectionLoadLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(79))));
    public static final FieldDescriptor onDeviceBarcodeDetectionLogEvent = new FieldDescriptor("onDeviceBarcodeDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(7))));
    public static final FieldDescriptor onDeviceBarcodeLoadLogEvent = new FieldDescriptor("onDeviceBarcodeLoadLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(58))));
    public static final FieldDescriptor onDeviceImageLabelCreateLogEvent = new FieldDescriptor("onDeviceImageLabelCreateLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(48))));
    /**
     * Declared with no initializer, so it is a blank final that the static block assigns with the
     * integer 49. Java requires each such field to be assigned exactly once before class
     * initialization ends; dropping that assignment, or assigning it twice, fails compilation.
     */
    public static final FieldDescriptor onDeviceImageLabelLoadLogEvent;
    public static final FieldDescriptor onDeviceImageLabelDetectionLogEvent = new FieldDescriptor("onDeviceImageLabelDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(18))));
    public static final FieldDescriptor onDeviceObjectCreateLogEvent = new FieldDescriptor("onDeviceObjectCreateLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(26))));
    public static final FieldDescriptor onDeviceObjectLoadLogEvent = new FieldDescriptor("onDeviceObjectLoadLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(27))));
    public static final FieldDescriptor onDeviceObjectInferenceLogEvent = new FieldDescriptor("onDeviceObjectInferenceLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(28))));
    public static final FieldDescriptor onDevicePoseDetectionLogEvent = new FieldDescriptor("onDevicePoseDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(44))));
    public static final FieldDescriptor onDeviceSegmentationLogEvent = new FieldDescriptor("onDeviceSegmentationLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(45))));
    public static final FieldDescriptor onDeviceSmartReplyLogEvent = new FieldDescriptor("onDeviceSmartReplyLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(19))));
    /**
     * Another blank final, assigned in the static block with 21, which falls between
     * onDeviceSmartReplyLogEvent at 19 and onDeviceTranslationLogEvent at 22.
     */
    public static final FieldDescriptor onDeviceLanguageIdentificationLogEvent;
    public static final FieldDescriptor onDeviceTranslationLogEvent = new FieldDescriptor("onDeviceTranslationLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(22))));
    public static final FieldDescriptor cloudFaceDetectionLogEvent = new FieldDescriptor("cloudFaceDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(8))));
    public static final FieldDescriptor cloudCropHintDetectionLogEvent = new FieldDescriptor("cloudCropHintDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(9))));
    public static final FieldDescriptor cloudDocumentTextDetectionLogEvent = new FieldDescriptor("cloudDocumentTextDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(10))));
    public static final FieldDescriptor cloudImagePropertiesDetectionLogEvent = new FieldDescriptor("cloudImagePropertiesDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(11))));
    public static final FieldDescriptor cloudImageLabelDetectionLogEvent = new FieldDescriptor("cloudImageLabelDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(12))));
    public static final FieldDescriptor cloudLandmarkDetectionLogEvent = new FieldDescriptor("cloudLandmarkDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(13))));
    /**
     * Blank final assigned in the static block with 14, filling the gap between
     * cloudLandmarkDetectionLogEvent at 13 and cloudSafeSearchDetectionLogEvent at 15.
     */
    public static final FieldDescriptor cloudLogoDetectionLogEvent;
    public static final FieldDescriptor cloudSafeSearchDetectionLogEvent = new FieldDescriptor("cloudSafeSearchDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(15))));
    public static final FieldDescriptor cloudTextDetectionLogEvent = new FieldDescriptor("cloudTextDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(16))));
    public static final FieldDescriptor cloudWebSearchDetectionLogEvent = new FieldDescriptor("cloudWebSearchDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(17))));
    public static final FieldDescriptor automlImageLabelingCreateLogEvent = new FieldDescriptor("automlImageLabelingCreateLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(23))));
    public static final FieldDescriptor automlImageLabelingLoadLogEvent = new FieldDescriptor("automlImageLabelingLoadLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(24))));
    public static final FieldDescriptor automlImageLabelingInferenceLogEvent = new FieldDescriptor("automlImageLabelingInferenceLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(25))));
    public static final FieldDescriptor isModelDownloadedLogEvent = new FieldDescriptor("isModelDownloadedLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(39))));
    public static final FieldDescriptor deleteModelLogEvent;
    public static final FieldDescriptor aggregatedAutomlImageLabelingInferenceLogEvent = new FieldDescriptor("aggregatedAutomlImageLabelingInferenceLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(30))));
    public static final FieldDescriptor aggregatedCustomModelInferenceLogEvent = new FieldDescriptor("aggregatedCustomModelInferenceLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(31))));
    public static final FieldDescriptor aggregatedOnDeviceFaceDetectionLogEvent = new FieldDescriptor("aggregatedOnDeviceFaceDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(32))));
    public static final FieldDescriptor aggregatedOnDeviceBarcodeDetectionLogEvent = new FieldDescriptor("aggregatedOnDeviceBarcodeDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(33))));
    public static final FieldDescriptor aggregatedOnDeviceImageLabelDetectionLogEvent = new FieldDescriptor("aggregatedOnDeviceImageLabelDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(34))));
    public static final FieldDescriptor aggregatedOnDeviceObjectInferenceLogEvent = new FieldDescriptor("aggregatedOnDeviceObjectInferenceLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(35))));
    public static final FieldDescriptor aggregatedOnDeviceTextDetectionLogEvent = new FieldDescriptor("aggregatedOnDeviceTextDetectionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(36))));
    /**
     * Blank final assigned in the static block with 46, between onDeviceSegmentationLogEvent at 45
     * and aggregatedOnDeviceSegmentationLogEvent at 47.
     */
    public static final FieldDescriptor aggregatedOnDevicePoseDetectionLogEvent;
    public static final FieldDescriptor aggregatedOnDeviceSegmentationLogEvent = new FieldDescriptor("aggregatedOnDeviceSegmentationLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(47))));
    public static final FieldDescriptor pipelineAccelerationInferenceEvents = new FieldDescriptor("pipelineAccelerationInferenceEvents", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(69))));
    public static final FieldDescriptor remoteConfigLogEvent = new FieldDescriptor("remoteConfigLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(42))));
    /**
     * Carries 50 and is one of only three descriptors that encode fills from the record rather
     * than passing null, together with systemInfo and eventName.
     */
    public static final FieldDescriptor inputImageConstructionLogEvent = new FieldDescriptor("inputImageConstructionLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(50))));
    public static final FieldDescriptor leakedHandleEvent = new FieldDescriptor("leakedHandleEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(51))));
    public static final FieldDescriptor cameraSourceLogEvent = new FieldDescriptor("cameraSourceLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(52))));
    public static final FieldDescriptor imageLabelOptionalModuleLogEvent = new FieldDescriptor("imageLabelOptionalModuleLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(53))));
    public static final FieldDescriptor languageIdentificationOptionalModuleLogEvent;
    public static final FieldDescriptor faceDetectionOptionalModuleLogEvent = new FieldDescriptor("faceDetectionOptionalModuleLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(60))));
    /**
     * From here to the end of the list most descriptors are blank finals; all of them receive
     * their values in the static block below.
     */
    public static final FieldDescriptor documentCroppingOptionalModuleLogEvent;
    public static final FieldDescriptor documentDetectionOptionalModuleLogEvent;
    public static final FieldDescriptor documentEnhancementOptionalModuleLogEvent;
    public static final FieldDescriptor nlClassifierOptionalModuleLogEvent = new FieldDescriptor("nlClassifierOptionalModuleLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(55))));
    public static final FieldDescriptor nlClassifierClientLibraryLogEvent = new FieldDescriptor("nlClassifierClientLibraryLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(56))));
    public static final FieldDescriptor accelerationAllowlistLogEvent = new FieldDescriptor("accelerationAllowlistLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(57))));
    public static final FieldDescriptor toxicityDetectionCreateEvent;
    public static final FieldDescriptor toxicityDetectionLoadEvent = new FieldDescriptor("toxicityDetectionLoadEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(63))));
    public static final FieldDescriptor toxicityDetectionInferenceEvent = new FieldDescriptor("toxicityDetectionInferenceEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(64))));
    public static final FieldDescriptor barcodeDetectionOptionalModuleLogEvent;
    public static final FieldDescriptor customImageLabelOptionalModuleLogEvent;
    public static final FieldDescriptor codeScannerScanApiEvent;
    public static final FieldDescriptor codeScannerOptionalModuleEvent;
    public static final FieldDescriptor onDeviceExplicitContentCreateLogEvent;
    public static final FieldDescriptor onDeviceExplicitContentInferenceLogEvent;
    public static final FieldDescriptor aggregatedOnDeviceExplicitContentLogEvent;
    public static final FieldDescriptor onDeviceFaceMeshCreateLogEvent;
    public static final FieldDescriptor onDeviceFaceMeshLoadLogEvent;
    public static final FieldDescriptor onDeviceFaceMeshLogEvent;
    public static final FieldDescriptor aggregatedOnDeviceFaceMeshLogEvent;
    public static final FieldDescriptor smartReplyOptionalModuleLogEvent;
    public static final FieldDescriptor onDeviceExplicitContentLoadLogEvent;
    public static final FieldDescriptor textDetectionOptionalModuleLogEvent;
    public static final FieldDescriptor onDeviceImageQualityAnalysisCreateLogEvent;
    public static final FieldDescriptor onDeviceImageQualityAnalysisLoadLogEvent;
    public static final FieldDescriptor onDeviceImageQualityAnalysisLogEvent;
    public static final FieldDescriptor aggregatedOnDeviceImageQualityAnalysisLogEvent;
    public static final FieldDescriptor imageQualityAnalysisOptionalModuleLogEvent;
    public static final FieldDescriptor imageCaptioningOptionalModuleLogEvent;
    /**
     * Built inline with 90, while the load, inference and aggregated image captioning descriptors
     * below use 91, 92 and 93 and are assigned in the static block; all four are set once class
     * initialization finishes.
     */
    public static final FieldDescriptor onDeviceImageCaptioningCreateLogEvent = new FieldDescriptor("onDeviceImageCaptioningCreateLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(90))));
    public static final FieldDescriptor onDeviceImageCaptioningLoadLogEvent;
    public static final FieldDescriptor onDeviceImageCaptioningInferenceLogEvent;
    public static final FieldDescriptor aggregatedOnDeviceImageCaptioningInferenceLogEvent;

    static {
        // Java runs static field initializers and static blocks in textual order, so this block
        // starts after INSTANCE and the 57 inline descriptors exist. It assigns each of the 33
        // blank finals exactly once, and none of these assignments reads another descriptor, so
        // their order inside the block has no effect on the values.
        ArrayIndexer arrayIndexer = new ArrayIndexer(49);
        // A raw HashMap holding one entry builds by hand the same key and value pair that the
        // other descriptors pass to Chain2.mapOf; both forms are then handed to
        // BillerRegistry.toProperties. Each descriptor gets its own map, so no map is shared
        // between descriptors.
        HashMap map = new HashMap<>();
        map.put(ChainTarget.class, arrayIndexer);
        onDeviceImageLabelLoadLogEvent = new FieldDescriptor("onDeviceImageLabelLoadLogEvent", BillerRegistry.toProperties(map));
        ArrayIndexer arrayIndexer2 = new ArrayIndexer(21);
        HashMap map2 = new HashMap<>();
        map2.put(ChainTarget.class, arrayIndexer2);
        onDeviceLanguageIdentificationLogEvent = new FieldDescriptor("onDeviceLanguageIdentificationLogEvent", BillerRegistry.toProperties(map2));
        ArrayIndexer arrayIndexer3 = new ArrayIndexer(14);
        HashMap map3 = new HashMap<>();
        map3.put(ChainTarget.class, arrayIndexer3);
        cloudLogoDetectionLogEvent = new FieldDescriptor("cloudLogoDetectionLogEvent", BillerRegistry.toProperties(map3));
        ArrayIndexer arrayIndexer4 = new ArrayIndexer(40);
        HashMap map4 = new HashMap<>();
        map4.put(ChainTarget.class, arrayIndexer4);
        deleteModelLogEvent = new FieldDescriptor("deleteModelLogEvent", BillerRegistry.toProperties(map4));
        ArrayIndexer arrayIndexer5 = new ArrayIndexer(46);
        HashMap map5 = new HashMap<>();
        map5.put(ChainTarget.class, arrayIndexer5);
        aggregatedOnDevicePoseDetectionLogEvent = new FieldDescriptor("aggregatedOnDevicePoseDetectionLogEvent", BillerRegistry.toProperties(map5));
        ArrayIndexer arrayIndexer6 = new ArrayIndexer(54);
        HashMap map6 = new HashMap<>();
        map6.put(ChainTarget.class, arrayIndexer6);
        languageIdentificationOptionalModuleLogEvent = new FieldDescriptor("languageIdentificationOptionalModuleLogEvent", BillerRegistry.toProperties(map6));
        // The three document module descriptors are assigned with 85, 86 and 87 in the order
        // detection, cropping, enhancement, although the fields are declared cropping, detection,
        // enhancement; encode adds them in this block's order.
        documentDetectionOptionalModuleLogEvent = new FieldDescriptor("documentDetectionOptionalModuleLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(85))));
        documentCroppingOptionalModuleLogEvent = new FieldDescriptor("documentCroppingOptionalModuleLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(86))));
        documentEnhancementOptionalModuleLogEvent = new FieldDescriptor("documentEnhancementOptionalModuleLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(87))));
        ArrayIndexer arrayIndexer7 = new ArrayIndexer(62);
        HashMap map7 = new HashMap<>();
        map7.put(ChainTarget.class, arrayIndexer7);
        // The toxicity create descriptor gets 62, just below the inline load at 63 and inference
        // at 64.
        toxicityDetectionCreateEvent = new FieldDescriptor("toxicityDetectionCreateEvent", BillerRegistry.toProperties(map7));
        // From here the blank finals mostly use the Chain2.mapOf form, with integers 65 through 68
        // for the barcode, custom image label and code scanner descriptors.
        barcodeDetectionOptionalModuleLogEvent = new FieldDescriptor("barcodeDetectionOptionalModuleLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(65))));
        customImageLabelOptionalModuleLogEvent = new FieldDescriptor("customImageLabelOptionalModuleLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(66))));
        codeScannerScanApiEvent = new FieldDescriptor("codeScannerScanApiEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(67))));
        codeScannerOptionalModuleEvent = new FieldDescriptor("codeScannerOptionalModuleEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(68))));
        // Explicit content create takes 70 and inference takes 72; 71 goes to the explicit content
        // load descriptor assigned further down in this block.
        onDeviceExplicitContentCreateLogEvent = new FieldDescriptor("onDeviceExplicitContentCreateLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(70))));
        onDeviceExplicitContentInferenceLogEvent = new FieldDescriptor("onDeviceExplicitContentInferenceLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(72))));
        aggregatedOnDeviceExplicitContentLogEvent = new FieldDescriptor("aggregatedOnDeviceExplicitContentLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(73))));
        // The four face mesh descriptors take consecutive integers 74 through 77, and smart reply
        // optional module takes 78.
        onDeviceFaceMeshCreateLogEvent = new FieldDescriptor("onDeviceFaceMeshCreateLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(74))));
        onDeviceFaceMeshLoadLogEvent = new FieldDescriptor("onDeviceFaceMeshLoadLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(75))));
        onDeviceFaceMeshLogEvent = new FieldDescriptor("onDeviceFaceMeshLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(76))));
        aggregatedOnDeviceFaceMeshLogEvent = new FieldDescriptor("aggregatedOnDeviceFaceMeshLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(77))));
        smartReplyOptionalModuleLogEvent = new FieldDescriptor("smartReplyOptionalModuleLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(78))));
        ArrayIndexer arrayIndexer8 = new ArrayIndexer(71);
        HashMap map8 = new HashMap<>();
        map8.put(ChainTarget.class, arrayIndexer8);
        // Explicit content load gets 71, which lies between create at 70 and inference at 72, even
        // though it is assigned after the face mesh and smart reply descriptors.
        onDeviceExplicitContentLoadLogEvent = new FieldDescriptor("onDeviceExplicitContentLoadLogEvent", BillerRegistry.toProperties(map8));
        ArrayIndexer arrayIndexer9 = new ArrayIndexer(80);
        HashMap map9 = new HashMap<>();
        map9.put(ChainTarget.class, arrayIndexer9);
        // Text detection optional module takes 80, the integer after
        // onDeviceTextDetectionLoadLogEvent at 79.
        textDetectionOptionalModuleLogEvent = new FieldDescriptor("textDetectionOptionalModuleLogEvent", BillerRegistry.toProperties(map9));
        // The image quality analysis descriptors take 81 through 84, then its optional module
        // takes 88 and image captioning optional module takes 89, skipping the document
        // descriptors at 85 to 87.
        onDeviceImageQualityAnalysisCreateLogEvent = new FieldDescriptor("onDeviceImageQualityAnalysisCreateLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(81))));
        onDeviceImageQualityAnalysisLoadLogEvent = new FieldDescriptor("onDeviceImageQualityAnalysisLoadLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(82))));
        onDeviceImageQualityAnalysisLogEvent = new FieldDescriptor("onDeviceImageQualityAnalysisLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(83))));
        aggregatedOnDeviceImageQualityAnalysisLogEvent = new FieldDescriptor("aggregatedOnDeviceImageQualityAnalysisLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(84))));
        imageQualityAnalysisOptionalModuleLogEvent = new FieldDescriptor("imageQualityAnalysisOptionalModuleLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(88))));
        imageCaptioningOptionalModuleLogEvent = new FieldDescriptor("imageCaptioningOptionalModuleLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(89))));
        ArrayIndexer arrayIndexer10 = new ArrayIndexer(91);
        HashMap map10 = new HashMap<>();
        map10.put(ChainTarget.class, arrayIndexer10);
        // The last three assignments give image captioning load, inference and aggregated
        // inference 91, 92 and 93, completing the run that begins with the inline create
        // descriptor at 90.
        onDeviceImageCaptioningLoadLogEvent = new FieldDescriptor("onDeviceImageCaptioningLoadLogEvent", BillerRegistry.toProperties(map10));
        onDeviceImageCaptioningInferenceLogEvent = new FieldDescriptor("onDeviceImageCaptioningInferenceLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(92))));
        aggregatedOnDeviceImageCaptioningInferenceLogEvent = new FieldDescriptor("aggregatedOnDeviceImageCaptioningInferenceLogEvent", BillerRegistry.toProperties(Chain2.mapOf(ChainTarget.class, new ArrayIndexer(93))));
    }

    // Only system info, event name and input image construction carry values; every other field is written as null.
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts run before anything is added, so passing the wrong record type or the wrong
        // context type throws ClassCastException and leaves the context untouched by this call.
        EventEncoder eventEncoder = (EventEncoder) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        // The three record values are read straight from its fields with no null check here, so a
        // record whose systemInfo is null hands null to the context just as the other descriptors
        // do.
        encoderContext.add(systemInfoEvent, eventEncoder.systemInfo);
        encoderContext.add(eventNameEvent, eventEncoder.eventName);
        // Each of the ninety descriptors is passed exactly once, and the order of these calls, not
        // declaration order or integer order, is the order the context receives them; for example
        // isThickClient, with 37, is the third descriptor added.
        encoderContext.add(isThickClientEvent, null);
        encoderContext.add(clientTypeEvent, null);
        encoderContext.add(modelDownloadLogEvent, null);
        encoderContext.add(customModelLoadLogEvent, null);
        encoderContext.add(customModelInferenceLogEvent, null);
        encoderContext.add(customModelCreateLogEvent, null);
        encoderContext.add(onDeviceFaceDetectionLogEvent, null);
        encoderContext.add(onDeviceFaceLoadLogEvent, null);
        encoderContext.add(onDeviceTextDetectionLogEvent, null);
        encoderContext.add(onDeviceTextDetectionLoadLogEvent, null);
        encoderContext.add(onDeviceBarcodeDetectionLogEvent, null);
        encoderContext.add(onDeviceBarcodeLoadLogEvent, null);
        encoderContext.add(onDeviceImageLabelCreateLogEvent, null);
        encoderContext.add(onDeviceImageLabelLoadLogEvent, null);
        encoderContext.add(onDeviceImageLabelDetectionLogEvent, null);
        encoderContext.add(onDeviceObjectCreateLogEvent, null);
        encoderContext.add(onDeviceObjectLoadLogEvent, null);
        encoderContext.add(onDeviceObjectInferenceLogEvent, null);
        encoderContext.add(onDevicePoseDetectionLogEvent, null);
        encoderContext.add(onDeviceSegmentationLogEvent, null);
        encoderContext.add(onDeviceSmartReplyLogEvent, null);
        encoderContext.add(onDeviceLanguageIdentificationLogEvent, null);
        encoderContext.add(onDeviceTranslationLogEvent, null);
        encoderContext.add(cloudFaceDetectionLogEvent, null);
        encoderContext.add(cloudCropHintDetectionLogEvent, null);
        encoderContext.add(cloudDocumentTextDetectionLogEvent, null);
        encoderContext.add(cloudImagePropertiesDetectionLogEvent, null);
        encoderContext.add(cloudImageLabelDetectionLogEvent, null);
        encoderContext.add(cloudLandmarkDetectionLogEvent, null);
        encoderContext.add(cloudLogoDetectionLogEvent, null);
        encoderContext.add(cloudSafeSearchDetectionLogEvent, null);
        encoderContext.add(cloudTextDetectionLogEvent, null);
        encoderContext.add(cloudWebSearchDetectionLogEvent, null);
        encoderContext.add(automlImageLabelingCreateLogEvent, null);
        encoderContext.add(automlImageLabelingLoadLogEvent, null);
        encoderContext.add(automlImageLabelingInferenceLogEvent, null);
        encoderContext.add(isModelDownloadedLogEvent, null);
        encoderContext.add(deleteModelLogEvent, null);
        encoderContext.add(aggregatedAutomlImageLabelingInferenceLogEvent, null);
        encoderContext.add(aggregatedCustomModelInferenceLogEvent, null);
        encoderContext.add(aggregatedOnDeviceFaceDetectionLogEvent, null);
        encoderContext.add(aggregatedOnDeviceBarcodeDetectionLogEvent, null);
        encoderContext.add(aggregatedOnDeviceImageLabelDetectionLogEvent, null);
        encoderContext.add(aggregatedOnDeviceObjectInferenceLogEvent, null);
        encoderContext.add(aggregatedOnDeviceTextDetectionLogEvent, null);
        encoderContext.add(aggregatedOnDevicePoseDetectionLogEvent, null);
        encoderContext.add(aggregatedOnDeviceSegmentationLogEvent, null);
        encoderContext.add(pipelineAccelerationInferenceEvents, null);
        encoderContext.add(remoteConfigLogEvent, null);
        // Position in the call sequence matters only as order; this descriptor carries 50 and the
        // value comes from the record field of the same name.
        encoderContext.add(inputImageConstructionLogEvent, eventEncoder.inputImageConstructionLogEvent);
        encoderContext.add(leakedHandleEvent, null);
        encoderContext.add(cameraSourceLogEvent, null);
        encoderContext.add(imageLabelOptionalModuleLogEvent, null);
        encoderContext.add(languageIdentificationOptionalModuleLogEvent, null);
        encoderContext.add(faceDetectionOptionalModuleLogEvent, null);
        // Document detection is added before cropping, following the static block's assignment
        // order rather than the order in which the fields are declared.
        encoderContext.add(documentDetectionOptionalModuleLogEvent, null);
        encoderContext.add(documentCroppingOptionalModuleLogEvent, null);
        encoderContext.add(documentEnhancementOptionalModuleLogEvent, null);
        encoderContext.add(nlClassifierOptionalModuleLogEvent, null);
        encoderContext.add(nlClassifierClientLibraryLogEvent, null);
        encoderContext.add(accelerationAllowlistLogEvent, null);
        encoderContext.add(toxicityDetectionCreateEvent, null);
        encoderContext.add(toxicityDetectionLoadEvent, null);
        encoderContext.add(toxicityDetectionInferenceEvent, null);
        encoderContext.add(barcodeDetectionOptionalModuleLogEvent, null);
        encoderContext.add(customImageLabelOptionalModuleLogEvent, null);
        encoderContext.add(codeScannerScanApiEvent, null);
        encoderContext.add(codeScannerOptionalModuleEvent, null);
        encoderContext.add(onDeviceExplicitContentCreateLogEvent, null);
        // Explicit content load is added between create and inference here, whereas among the
        // field declarations it sits after smart reply optional module.
        encoderContext.add(onDeviceExplicitContentLoadLogEvent, null);
        encoderContext.add(onDeviceExplicitContentInferenceLogEvent, null);
        encoderContext.add(aggregatedOnDeviceExplicitContentLogEvent, null);
        encoderContext.add(onDeviceFaceMeshCreateLogEvent, null);
        encoderContext.add(onDeviceFaceMeshLoadLogEvent, null);
        encoderContext.add(onDeviceFaceMeshLogEvent, null);
        encoderContext.add(aggregatedOnDeviceFaceMeshLogEvent, null);
        encoderContext.add(smartReplyOptionalModuleLogEvent, null);
        encoderContext.add(textDetectionOptionalModuleLogEvent, null);
        encoderContext.add(onDeviceImageQualityAnalysisCreateLogEvent, null);
        encoderContext.add(onDeviceImageQualityAnalysisLoadLogEvent, null);
        encoderContext.add(onDeviceImageQualityAnalysisLogEvent, null);
        encoderContext.add(aggregatedOnDeviceImageQualityAnalysisLogEvent, null);
        encoderContext.add(imageQualityAnalysisOptionalModuleLogEvent, null);
        encoderContext.add(imageCaptioningOptionalModuleLogEvent, null);
        encoderContext.add(onDeviceImageCaptioningCreateLogEvent, null);
        encoderContext.add(onDeviceImageCaptioningLoadLogEvent, null);
        encoderContext.add(onDeviceImageCaptioningInferenceLogEvent, null);
        // Any IOException thrown by an add call propagates out of encode at once, so the calls
        // after the failing one do not run for that record.
        encoderContext.add(aggregatedOnDeviceImageCaptioningInferenceLogEvent, null);
    }
}
