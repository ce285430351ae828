/*
 * Builds a fixed table of named field descriptors for a client log record and writes a
 * ComponentsHolder into a DataWriter against that table. The static initializer runs once, when
 * the class is loaded. For each field it wraps a ClassTransformer holding an integer in a
 * one-entry map keyed by ItemType.class, converts that map with BillerRegistry.propertiesOf, and
 * pairs the result with the field's name in a FieldDescriptor. encode then passes every descriptor
 * to the writer in one fixed sequence, filling six of them from the holder's primary through
 * senary fields. The shared instance and all descriptors are static finals, never reassigned after
 * class initialization, so every caller works from the same set.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

/**
 * Holds no instance state. Each encode call reads only the static descriptors and its two
 * arguments, so the single shared instance can serve every call without per-call setup.
 */
public final class LogEventEncoder implements Consumer {

  /**
   * The shared entry point for callers. It is assigned once in the static block and never
   * replaced, so callers should use it rather than build their own instance.
   */
  public static final LogEventEncoder instance;

  static {
    // The instance is built before any descriptor is assigned. This is harmless because the
    // implicit constructor reads none of them. A constructor added later that touched a descriptor
    // would see null, since the assignments below have not run yet at this point.
    instance = new LogEventEncoder();

    // The pattern repeated for every field below varies only in the name and in the integer given
    // to ClassTransformer. No two descriptors share an integer: values run from 1 to 109, with 38,
    // 41 and 43 unused, and they do not ascend in declaration order. A new field's value therefore
    // has to be checked against the whole block, not just its neighbours.
    HashMap hashMap = Chain2.mapOf(ItemType.class, new ClassTransformer(1));
    // The name string equals the Java identifier of the field it is stored in. Renaming the field
    // does not change the string, so the two must be edited together if the written name is meant
    // to follow. Trace: systemInfo pairs "systemInfo" with the properties built from
    // ClassTransformer(1), and encode writes clientLog.primary against it.
    systemInfo = new FieldDescriptor("systemInfo", BillerRegistry.propertiesOf(hashMap));

    HashMap hashMap2 = Chain2.mapOf(ItemType.class, new ClassTransformer(2));
    // Trace: "eventName" is paired with the properties from ClassTransformer(2), and encode
    // supplies clientLog.secondary for it as the second write.
    eventName = new FieldDescriptor("eventName", BillerRegistry.propertiesOf(hashMap2));

    HashMap hashMap3 = Chain2.mapOf(ItemType.class, new ClassTransformer(37));
    // Takes integer 37, although it is built third, between the fields holding 2 and 61. encode
    // always writes null for it.
    isThickClient = new FieldDescriptor("isThickClient", BillerRegistry.propertiesOf(hashMap3));

    HashMap hashMap4 = Chain2.mapOf(ItemType.class, new ClassTransformer(61));
    // Trace: "clientType" carries ClassTransformer(61) and receives clientLog.tertiary. The
    // holder's ordinal field names skip the isThickClient slot, so tertiary ends up in the fourth
    // write position, not the third.
    clientType = new FieldDescriptor("clientType", BillerRegistry.propertiesOf(hashMap4));

    HashMap hashMap5 = Chain2.mapOf(ItemType.class, new ClassTransformer(3));
    // The integers for the event descriptors start interleaving from here. Each integer is fixed
    // inside its descriptor when that descriptor is built, so it does not depend on where the
    // descriptor later sits in the write sequence.
    modelDownloadLogEvent = new FieldDescriptor("modelDownloadLogEvent", BillerRegistry.propertiesOf(hashMap5));

    HashMap hashMap6 = Chain2.mapOf(ItemType.class, new ClassTransformer(20));
    customModelLoadLogEvent = new FieldDescriptor("customModelLoadLogEvent", BillerRegistry.propertiesOf(hashMap6));

    HashMap hashMap7 = Chain2.mapOf(ItemType.class, new ClassTransformer(4));
    customModelInferenceLogEvent = new FieldDescriptor("customModelInferenceLogEvent", BillerRegistry.propertiesOf(hashMap7));

    HashMap hashMap8 = Chain2.mapOf(ItemType.class, new ClassTransformer(29));
    customModelCreateLogEvent = new FieldDescriptor("customModelCreateLogEvent", BillerRegistry.propertiesOf(hashMap8));

    HashMap hashMap9 = Chain2.mapOf(ItemType.class, new ClassTransformer(5));
    onDeviceFaceDetectionLogEvent = new FieldDescriptor("onDeviceFaceDetectionLogEvent", BillerRegistry.propertiesOf(hashMap9));

    HashMap hashMap10 = Chain2.mapOf(ItemType.class, new ClassTransformer(59));
    onDeviceFaceLoadLogEvent = new FieldDescriptor("onDeviceFaceLoadLogEvent", BillerRegistry.propertiesOf(hashMap10));

    HashMap hashMap11 = Chain2.mapOf(ItemType.class, new ClassTransformer(6));
    onDeviceTextDetectionLogEvent = new FieldDescriptor("onDeviceTextDetectionLogEvent", BillerRegistry.propertiesOf(hashMap11));

    HashMap hashMap12 = Chain2.mapOf(ItemType.class, new ClassTransformer(79));
    onDeviceTextDetectionLoadLogEvent = new FieldDescriptor("onDeviceTextDetectionLoadLogEvent", BillerRegistry.propertiesOf(hashMap12));

    HashMap hashMap13 = Chain2.mapOf(ItemType.class, new ClassTransformer(7));
    // Trace: ClassTransformer(7) goes into the descriptor named
    // "onDeviceBarcodeDetectionLogEvent". This is the first event descriptor that encode fills
    // with data, taking clientLog.quaternary.
    onDeviceBarcodeDetectionLogEvent = new FieldDescriptor("onDeviceBarcodeDetectionLogEvent", BillerRegistry.propertiesOf(hashMap13));

    HashMap hashMap14 = Chain2.mapOf(ItemType.class, new ClassTransformer(58));
    // Integer 58, built right after the detection descriptor, which holds 7. encode fills it from
    // clientLog.quinary, so the two barcode descriptors are adjacent in both the build order and
    // the write order.
    onDeviceBarcodeLoadLogEvent = new FieldDescriptor("onDeviceBarcodeLoadLogEvent", BillerRegistry.propertiesOf(hashMap14));

    HashMap hashMap15 = Chain2.mapOf(ItemType.class, new ClassTransformer(48));
    onDeviceImageLabelCreateLogEvent = new FieldDescriptor("onDeviceImageLabelCreateLogEvent", BillerRegistry.propertiesOf(hashMap15));

    // Builds the one-entry map inline with put instead of through Chain2.mapOf. The key and the
    // ClassTransformer value are of the same kind as everywhere else, and the descriptor is
    // assembled identically afterwards.
    HashMap hashMap16 = new HashMap();
    hashMap16.put(ItemType.class, new ClassTransformer(49));
    onDeviceImageLabelLoadLogEvent = new FieldDescriptor("onDeviceImageLabelLoadLogEvent", BillerRegistry.propertiesOf(hashMap16));

    HashMap hashMap17 = Chain2.mapOf(ItemType.class, new ClassTransformer(18));
    onDeviceImageLabelDetectionLogEvent = new FieldDescriptor("onDeviceImageLabelDetectionLogEvent", BillerRegistry.propertiesOf(hashMap17));

    HashMap hashMap18 = Chain2.mapOf(ItemType.class, new ClassTransformer(26));
    onDeviceObjectCreateLogEvent = new FieldDescriptor("onDeviceObjectCreateLogEvent", BillerRegistry.propertiesOf(hashMap18));

    HashMap hashMap19 = Chain2.mapOf(ItemType.class, new ClassTransformer(27));
    onDeviceObjectLoadLogEvent = new FieldDescriptor("onDeviceObjectLoadLogEvent", BillerRegistry.propertiesOf(hashMap19));

    HashMap hashMap20 = Chain2.mapOf(ItemType.class, new ClassTransformer(28));
    onDeviceObjectInferenceLogEvent = new FieldDescriptor("onDeviceObjectInferenceLogEvent", BillerRegistry.propertiesOf(hashMap20));

    HashMap hashMap21 = Chain2.mapOf(ItemType.class, new ClassTransformer(44));
    onDevicePoseDetectionLogEvent = new FieldDescriptor("onDevicePoseDetectionLogEvent", BillerRegistry.propertiesOf(hashMap21));

    HashMap hashMap22 = Chain2.mapOf(ItemType.class, new ClassTransformer(45));
    onDeviceSegmentationLogEvent = new FieldDescriptor("onDeviceSegmentationLogEvent", BillerRegistry.propertiesOf(hashMap22));

    HashMap hashMap23 = Chain2.mapOf(ItemType.class, new ClassTransformer(19));
    onDeviceSmartReplyLogEvent = new FieldDescriptor("onDeviceSmartReplyLogEvent", BillerRegistry.propertiesOf(hashMap23));

    // The inline put form appears again here. It recurs at every eighth map, from hashMap16 up to
    // hashMap104, and each time the map is passed to BillerRegistry.propertiesOf the same way.
    HashMap hashMap24 = new HashMap();
    hashMap24.put(ItemType.class, new ClassTransformer(21));
    onDeviceLanguageIdentificationLogEvent = new FieldDescriptor("onDeviceLanguageIdentificationLogEvent", BillerRegistry.propertiesOf(hashMap24));

    HashMap hashMap25 = Chain2.mapOf(ItemType.class, new ClassTransformer(22));
    onDeviceTranslationLogEvent = new FieldDescriptor("onDeviceTranslationLogEvent", BillerRegistry.propertiesOf(hashMap25));

    HashMap hashMap26 = Chain2.mapOf(ItemType.class, new ClassTransformer(8));
    // From here through cloudWebSearchDetectionLogEvent the integers run 8 through 17, one per
    // descriptor in build order. The on-device block above jumps around instead, for example 79
    // sits between 6 and 7.
    cloudFaceDetectionLogEvent = new FieldDescriptor("cloudFaceDetectionLogEvent", BillerRegistry.propertiesOf(hashMap26));

    HashMap hashMap27 = Chain2.mapOf(ItemType.class, new ClassTransformer(9));
    cloudCropHintDetectionLogEvent = new FieldDescriptor("cloudCropHintDetectionLogEvent", BillerRegistry.propertiesOf(hashMap27));

    HashMap hashMap28 = Chain2.mapOf(ItemType.class, new ClassTransformer(10));
    cloudDocumentTextDetectionLogEvent = new FieldDescriptor("cloudDocumentTextDetectionLogEvent", BillerRegistry.propertiesOf(hashMap28));

    HashMap hashMap29 = Chain2.mapOf(ItemType.class, new ClassTransformer(11));
    cloudImagePropertiesDetectionLogEvent = new FieldDescriptor("cloudImagePropertiesDetectionLogEvent", BillerRegistry.propertiesOf(hashMap29));

    HashMap hashMap30 = Chain2.mapOf(ItemType.class, new ClassTransformer(12));
    cloudImageLabelDetectionLogEvent = new FieldDescriptor("cloudImageLabelDetectionLogEvent", BillerRegistry.propertiesOf(hashMap30));

    HashMap hashMap31 = Chain2.mapOf(ItemType.class, new ClassTransformer(13));
    cloudLandmarkDetectionLogEvent = new FieldDescriptor("cloudLandmarkDetectionLogEvent", BillerRegistry.propertiesOf(hashMap31));

    // One of the inline put forms. It falls inside the consecutive 8 to 17 run, taking 14 between
    // 13 and 15.
    HashMap hashMap32 = new HashMap();
    hashMap32.put(ItemType.class, new ClassTransformer(14));
    cloudLogoDetectionLogEvent = new FieldDescriptor("cloudLogoDetectionLogEvent", BillerRegistry.propertiesOf(hashMap32));

    HashMap hashMap33 = Chain2.mapOf(ItemType.class, new ClassTransformer(15));
    cloudSafeSearchDetectionLogEvent = new FieldDescriptor("cloudSafeSearchDetectionLogEvent", BillerRegistry.propertiesOf(hashMap33));

    HashMap hashMap34 = Chain2.mapOf(ItemType.class, new ClassTransformer(16));
    cloudTextDetectionLogEvent = new FieldDescriptor("cloudTextDetectionLogEvent", BillerRegistry.propertiesOf(hashMap34));

    HashMap hashMap35 = Chain2.mapOf(ItemType.class, new ClassTransformer(17));
    cloudWebSearchDetectionLogEvent = new FieldDescriptor("cloudWebSearchDetectionLogEvent", BillerRegistry.propertiesOf(hashMap35));

    // 23, 24 and 25 continue directly after the 18 to 22 values used in the on-device block, but
    // they are built only after all the cloud descriptors.
    HashMap hashMap36 = Chain2.mapOf(ItemType.class, new ClassTransformer(23));
    automlImageLabelingCreateLogEvent = new FieldDescriptor("automlImageLabelingCreateLogEvent", BillerRegistry.propertiesOf(hashMap36));

    HashMap hashMap37 = Chain2.mapOf(ItemType.class, new ClassTransformer(24));
    automlImageLabelingLoadLogEvent = new FieldDescriptor("automlImageLabelingLoadLogEvent", BillerRegistry.propertiesOf(hashMap37));

    HashMap hashMap38 = Chain2.mapOf(ItemType.class, new ClassTransformer(25));
    automlImageLabelingInferenceLogEvent = new FieldDescriptor("automlImageLabelingInferenceLogEvent", BillerRegistry.propertiesOf(hashMap38));

    HashMap hashMap39 = Chain2.mapOf(ItemType.class, new ClassTransformer(39));
    // 39 and 40 are the nearest used values around 38, which no descriptor takes.
    isModelDownloadedLogEvent = new FieldDescriptor("isModelDownloadedLogEvent", BillerRegistry.propertiesOf(hashMap39));

    HashMap hashMap40 = new HashMap();
    hashMap40.put(ItemType.class, new ClassTransformer(40));
    deleteModelLogEvent = new FieldDescriptor("deleteModelLogEvent", BillerRegistry.propertiesOf(hashMap40));

    HashMap hashMap41 = Chain2.mapOf(ItemType.class, new ClassTransformer(30));
    // The aggregated descriptors from here to aggregatedOnDeviceTextDetectionLogEvent take 30
    // through 36 consecutively. The two aggregated pose and segmentation descriptors further down
    // take 46 and 47 instead.
    aggregatedAutomlImageLabelingInferenceLogEvent = new FieldDescriptor("aggregatedAutomlImageLabelingInferenceLogEvent", BillerRegistry.propertiesOf(hashMap41));

    HashMap hashMap42 = Chain2.mapOf(ItemType.class, new ClassTransformer(31));
    aggregatedCustomModelInferenceLogEvent = new FieldDescriptor("aggregatedCustomModelInferenceLogEvent", BillerRegistry.propertiesOf(hashMap42));

    HashMap hashMap43 = Chain2.mapOf(ItemType.class, new ClassTransformer(32));
    aggregatedOnDeviceFaceDetectionLogEvent = new FieldDescriptor("aggregatedOnDeviceFaceDetectionLogEvent", BillerRegistry.propertiesOf(hashMap43));

    HashMap hashMap44 = Chain2.mapOf(ItemType.class, new ClassTransformer(33));
    // Trace: integer 33, named "aggregatedOnDeviceBarcodeDetectionLogEvent". It is the only
    // aggregated descriptor that encode fills with data, taking clientLog.senary.
    aggregatedOnDeviceBarcodeDetectionLogEvent = new FieldDescriptor("aggregatedOnDeviceBarcodeDetectionLogEvent", BillerRegistry.propertiesOf(hashMap44));

    HashMap hashMap45 = Chain2.mapOf(ItemType.class, new ClassTransformer(34));
    aggregatedOnDeviceImageLabelDetectionLogEvent = new FieldDescriptor("aggregatedOnDeviceImageLabelDetectionLogEvent", BillerRegistry.propertiesOf(hashMap45));

    HashMap hashMap46 = Chain2.mapOf(ItemType.class, new ClassTransformer(35));
    aggregatedOnDeviceObjectInferenceLogEvent = new FieldDescriptor("aggregatedOnDeviceObjectInferenceLogEvent", BillerRegistry.propertiesOf(hashMap46));

    HashMap hashMap47 = Chain2.mapOf(ItemType.class, new ClassTransformer(36));
    aggregatedOnDeviceTextDetectionLogEvent = new FieldDescriptor("aggregatedOnDeviceTextDetectionLogEvent", BillerRegistry.propertiesOf(hashMap47));

    // The inline put form for integer 46, paired with 47 on the next descriptor. Together they
    // close the aggregated group with values that sit apart from its 30 to 36 run.
    HashMap hashMap48 = new HashMap();
    hashMap48.put(ItemType.class, new ClassTransformer(46));
    aggregatedOnDevicePoseDetectionLogEvent = new FieldDescriptor("aggregatedOnDevicePoseDetectionLogEvent", BillerRegistry.propertiesOf(hashMap48));

    HashMap hashMap49 = Chain2.mapOf(ItemType.class, new ClassTransformer(47));
    aggregatedOnDeviceSegmentationLogEvent = new FieldDescriptor("aggregatedOnDeviceSegmentationLogEvent", BillerRegistry.propertiesOf(hashMap49));

    HashMap hashMap50 = Chain2.mapOf(ItemType.class, new ClassTransformer(69));
    // Integer 69 is placed among descriptors holding 42 through 57, well away from the 70 to 73
    // values built further down.
    pipelineAccelerationInferenceEvents = new FieldDescriptor("pipelineAccelerationInferenceEvents", BillerRegistry.propertiesOf(hashMap50));

    HashMap hashMap51 = Chain2.mapOf(ItemType.class, new ClassTransformer(42));
    // 42 skips 41, and 44 through 47 were already taken above. From here up to
    // accelerationAllowlistLogEvent the values rise with only 60 and 85 to 87 breaking the run.
    remoteConfigLogEvent = new FieldDescriptor("remoteConfigLogEvent", BillerRegistry.propertiesOf(hashMap51));

    HashMap hashMap52 = Chain2.mapOf(ItemType.class, new ClassTransformer(50));
    inputImageConstructionLogEvent = new FieldDescriptor("inputImageConstructionLogEvent", BillerRegistry.propertiesOf(hashMap52));

    HashMap hashMap53 = Chain2.mapOf(ItemType.class, new ClassTransformer(51));
    leakedHandleEvent = new FieldDescriptor("leakedHandleEvent", BillerRegistry.propertiesOf(hashMap53));

    HashMap hashMap54 = Chain2.mapOf(ItemType.class, new ClassTransformer(52));
    cameraSourceLogEvent = new FieldDescriptor("cameraSourceLogEvent", BillerRegistry.propertiesOf(hashMap54));

    HashMap hashMap55 = Chain2.mapOf(ItemType.class, new ClassTransformer(53));
    imageLabelOptionalModuleLogEvent = new FieldDescriptor("imageLabelOptionalModuleLogEvent", BillerRegistry.propertiesOf(hashMap55));

    HashMap hashMap56 = new HashMap();
    hashMap56.put(ItemType.class, new ClassTransformer(54));
    languageIdentificationOptionalModuleLogEvent = new FieldDescriptor("languageIdentificationOptionalModuleLogEvent", BillerRegistry.propertiesOf(hashMap56));

    HashMap hashMap57 = Chain2.mapOf(ItemType.class, new ClassTransformer(60));
    // 60 is placed between 54 and 85, so it does not follow the values around it.
    faceDetectionOptionalModuleLogEvent = new FieldDescriptor("faceDetectionOptionalModuleLogEvent", BillerRegistry.propertiesOf(hashMap57));

    HashMap hashMap58 = Chain2.mapOf(ItemType.class, new ClassTransformer(85));
    // 85, 86 and 87 are built here, in the order detection, cropping, enhancement, and encode
    // writes them in that same order. The field declarations further down list cropping before
    // detection, and that declaration order affects neither the build nor the writes.
    documentDetectionOptionalModuleLogEvent = new FieldDescriptor("documentDetectionOptionalModuleLogEvent", BillerRegistry.propertiesOf(hashMap58));

    HashMap hashMap59 = Chain2.mapOf(ItemType.class, new ClassTransformer(86));
    documentCroppingOptionalModuleLogEvent = new FieldDescriptor("documentCroppingOptionalModuleLogEvent", BillerRegistry.propertiesOf(hashMap59));

    HashMap hashMap60 = Chain2.mapOf(ItemType.class, new ClassTransformer(87));
    documentEnhancementOptionalModuleLogEvent = new FieldDescriptor("documentEnhancementOptionalModuleLogEvent", BillerRegistry.propertiesOf(hashMap60));

    HashMap hashMap61 = Chain2.mapOf(ItemType.class, new ClassTransformer(55));
    nlClassifierOptionalModuleLogEvent = new FieldDescriptor("nlClassifierOptionalModuleLogEvent", BillerRegistry.propertiesOf(hashMap61));

    HashMap hashMap62 = Chain2.mapOf(ItemType.class, new ClassTransformer(56));
    nlClassifierClientLibraryLogEvent = new FieldDescriptor("nlClassifierClientLibraryLogEvent", BillerRegistry.propertiesOf(hashMap62));

    HashMap hashMap63 = Chain2.mapOf(ItemType.class, new ClassTransformer(57));
    accelerationAllowlistLogEvent = new FieldDescriptor("accelerationAllowlistLogEvent", BillerRegistry.propertiesOf(hashMap63));

    HashMap hashMap64 = new HashMap();
    hashMap64.put(ItemType.class, new ClassTransformer(62));
    // An inline put form starting the toxicity descriptors, which run 62, 63, 64 in consecutive
    // order.
    toxicityDetectionCreateEvent = new FieldDescriptor("toxicityDetectionCreateEvent", BillerRegistry.propertiesOf(hashMap64));

    HashMap hashMap65 = Chain2.mapOf(ItemType.class, new ClassTransformer(63));
    toxicityDetectionLoadEvent = new FieldDescriptor("toxicityDetectionLoadEvent", BillerRegistry.propertiesOf(hashMap65));

    HashMap hashMap66 = Chain2.mapOf(ItemType.class, new ClassTransformer(64));
    toxicityDetectionInferenceEvent = new FieldDescriptor("toxicityDetectionInferenceEvent", BillerRegistry.propertiesOf(hashMap66));

    HashMap hashMap67 = Chain2.mapOf(ItemType.class, new ClassTransformer(65));
    barcodeDetectionOptionalModuleLogEvent = new FieldDescriptor("barcodeDetectionOptionalModuleLogEvent", BillerRegistry.propertiesOf(hashMap67));

    HashMap hashMap68 = Chain2.mapOf(ItemType.class, new ClassTransformer(66));
    customImageLabelOptionalModuleLogEvent = new FieldDescriptor("customImageLabelOptionalModuleLogEvent", BillerRegistry.propertiesOf(hashMap68));

    HashMap hashMap69 = Chain2.mapOf(ItemType.class, new ClassTransformer(67));
    // 67 and 68 are followed by 70, since 69 already went to pipelineAccelerationInferenceEvents
    // above.
    codeScannerScanApiEvent = new FieldDescriptor("codeScannerScanApiEvent", BillerRegistry.propertiesOf(hashMap69));

    HashMap hashMap70 = Chain2.mapOf(ItemType.class, new ClassTransformer(68));
    codeScannerOptionalModuleEvent = new FieldDescriptor("codeScannerOptionalModuleEvent", BillerRegistry.propertiesOf(hashMap70));

    HashMap hashMap71 = Chain2.mapOf(ItemType.class, new ClassTransformer(70));
    onDeviceExplicitContentCreateLogEvent = new FieldDescriptor("onDeviceExplicitContentCreateLogEvent", BillerRegistry.propertiesOf(hashMap71));

    HashMap hashMap72 = new HashMap();
    hashMap72.put(ItemType.class, new ClassTransformer(71));
    // From 70 to 78 each descriptor takes the next integer in build order, grouped in create,
    // load, inference and aggregated sets.
    onDeviceExplicitContentLoadLogEvent = new FieldDescriptor("onDeviceExplicitContentLoadLogEvent", BillerRegistry.propertiesOf(hashMap72));

    HashMap hashMap73 = Chain2.mapOf(ItemType.class, new ClassTransformer(72));
    onDeviceExplicitContentInferenceLogEvent = new FieldDescriptor("onDeviceExplicitContentInferenceLogEvent", BillerRegistry.propertiesOf(hashMap73));

    HashMap hashMap74 = Chain2.mapOf(ItemType.class, new ClassTransformer(73));
    aggregatedOnDeviceExplicitContentLogEvent = new FieldDescriptor("aggregatedOnDeviceExplicitContentLogEvent", BillerRegistry.propertiesOf(hashMap74));

    HashMap hashMap75 = Chain2.mapOf(ItemType.class, new ClassTransformer(74));
    onDeviceFaceMeshCreateLogEvent = new FieldDescriptor("onDeviceFaceMeshCreateLogEvent", BillerRegistry.propertiesOf(hashMap75));

    HashMap hashMap76 = Chain2.mapOf(ItemType.class, new ClassTransformer(75));
    onDeviceFaceMeshLoadLogEvent = new FieldDescriptor("onDeviceFaceMeshLoadLogEvent", BillerRegistry.propertiesOf(hashMap76));

    HashMap hashMap77 = Chain2.mapOf(ItemType.class, new ClassTransformer(76));
    onDeviceFaceMeshLogEvent = new FieldDescriptor("onDeviceFaceMeshLogEvent", BillerRegistry.propertiesOf(hashMap77));

    HashMap hashMap78 = Chain2.mapOf(ItemType.class, new ClassTransformer(77));
    aggregatedOnDeviceFaceMeshLogEvent = new FieldDescriptor("aggregatedOnDeviceFaceMeshLogEvent", BillerRegistry.propertiesOf(hashMap78));

    HashMap hashMap79 = Chain2.mapOf(ItemType.class, new ClassTransformer(78));
    smartReplyOptionalModuleLogEvent = new FieldDescriptor("smartReplyOptionalModuleLogEvent", BillerRegistry.propertiesOf(hashMap79));

    HashMap hashMap80 = new HashMap();
    hashMap80.put(ItemType.class, new ClassTransformer(80));
    // 80 follows 78, and 79 is already held by onDeviceTextDetectionLoadLogEvent near the top of
    // the block.
    textDetectionOptionalModuleLogEvent = new FieldDescriptor("textDetectionOptionalModuleLogEvent", BillerRegistry.propertiesOf(hashMap80));

    HashMap hashMap81 = Chain2.mapOf(ItemType.class, new ClassTransformer(81));
    onDeviceImageQualityAnalysisCreateLogEvent = new FieldDescriptor("onDeviceImageQualityAnalysisCreateLogEvent", BillerRegistry.propertiesOf(hashMap81));

    HashMap hashMap82 = Chain2.mapOf(ItemType.class, new ClassTransformer(82));
    onDeviceImageQualityAnalysisLoadLogEvent = new FieldDescriptor("onDeviceImageQualityAnalysisLoadLogEvent", BillerRegistry.propertiesOf(hashMap82));

    HashMap hashMap83 = Chain2.mapOf(ItemType.class, new ClassTransformer(83));
    onDeviceImageQualityAnalysisLogEvent = new FieldDescriptor("onDeviceImageQualityAnalysisLogEvent", BillerRegistry.propertiesOf(hashMap83));

    HashMap hashMap84 = Chain2.mapOf(ItemType.class, new ClassTransformer(84));
    aggregatedOnDeviceImageQualityAnalysisLogEvent = new FieldDescriptor("aggregatedOnDeviceImageQualityAnalysisLogEvent", BillerRegistry.propertiesOf(hashMap84));

    HashMap hashMap85 = Chain2.mapOf(ItemType.class, new ClassTransformer(88));
    // 88 comes after 84, because 85 to 87 were used by the document optional-module descriptors
    // above.
    imageQualityAnalysisOptionalModuleLogEvent = new FieldDescriptor("imageQualityAnalysisOptionalModuleLogEvent", BillerRegistry.propertiesOf(hashMap85));

    HashMap hashMap86 = Chain2.mapOf(ItemType.class, new ClassTransformer(89));
    imageCaptioningOptionalModuleLogEvent = new FieldDescriptor("imageCaptioningOptionalModuleLogEvent", BillerRegistry.propertiesOf(hashMap86));

    HashMap hashMap87 = Chain2.mapOf(ItemType.class, new ClassTransformer(90));
    onDeviceImageCaptioningCreateLogEvent = new FieldDescriptor("onDeviceImageCaptioningCreateLogEvent", BillerRegistry.propertiesOf(hashMap87));

    HashMap hashMap88 = new HashMap();
    hashMap88.put(ItemType.class, new ClassTransformer(91));
    // An inline put form in the 90 to 93 captioning run. The document detection, cropping and
    // enhancement descriptors that follow continue upward by one each, through 105.
    onDeviceImageCaptioningLoadLogEvent = new FieldDescriptor("onDeviceImageCaptioningLoadLogEvent", BillerRegistry.propertiesOf(hashMap88));

    HashMap hashMap89 = Chain2.mapOf(ItemType.class, new ClassTransformer(92));
    onDeviceImageCaptioningInferenceLogEvent = new FieldDescriptor("onDeviceImageCaptioningInferenceLogEvent", BillerRegistry.propertiesOf(hashMap89));

    HashMap hashMap90 = Chain2.mapOf(ItemType.class, new ClassTransformer(93));
    aggregatedOnDeviceImageCaptioningInferenceLogEvent = new FieldDescriptor("aggregatedOnDeviceImageCaptioningInferenceLogEvent", BillerRegistry.propertiesOf(hashMap90));

    HashMap hashMap91 = Chain2.mapOf(ItemType.class, new ClassTransformer(94));
    onDeviceDocumentDetectionCreateLogEvent = new FieldDescriptor("onDeviceDocumentDetectionCreateLogEvent", BillerRegistry.propertiesOf(hashMap91));

    HashMap hashMap92 = Chain2.mapOf(ItemType.class, new ClassTransformer(95));
    onDeviceDocumentDetectionLoadLogEvent = new FieldDescriptor("onDeviceDocumentDetectionLoadLogEvent", BillerRegistry.propertiesOf(hashMap92));

    HashMap hashMap93 = Chain2.mapOf(ItemType.class, new ClassTransformer(96));
    onDeviceDocumentDetectionLogEvent = new FieldDescriptor("onDeviceDocumentDetectionLogEvent", BillerRegistry.propertiesOf(hashMap93));

    HashMap hashMap94 = Chain2.mapOf(ItemType.class, new ClassTransformer(97));
    aggregatedOnDeviceDocumentDetectionLogEvent = new FieldDescriptor("aggregatedOnDeviceDocumentDetectionLogEvent", BillerRegistry.propertiesOf(hashMap94));

    HashMap hashMap95 = Chain2.mapOf(ItemType.class, new ClassTransformer(98));
    onDeviceDocumentCroppingCreateLogEvent = new FieldDescriptor("onDeviceDocumentCroppingCreateLogEvent", BillerRegistry.propertiesOf(hashMap95));

    HashMap hashMap96 = new HashMap();
    hashMap96.put(ItemType.class, new ClassTransformer(99));
    // The inline put form for 99, inside the 98 to 101 cropping run.
    onDeviceDocumentCroppingLoadLogEvent = new FieldDescriptor("onDeviceDocumentCroppingLoadLogEvent", BillerRegistry.propertiesOf(hashMap96));

    HashMap hashMap97 = Chain2.mapOf(ItemType.class, new ClassTransformer(100));
    onDeviceDocumentCroppingLogEvent = new FieldDescriptor("onDeviceDocumentCroppingLogEvent", BillerRegistry.propertiesOf(hashMap97));

    HashMap hashMap98 = Chain2.mapOf(ItemType.class, new ClassTransformer(101));
    aggregatedOnDeviceDocumentCroppingLogEvent = new FieldDescriptor("aggregatedOnDeviceDocumentCroppingLogEvent", BillerRegistry.propertiesOf(hashMap98));

    HashMap hashMap99 = Chain2.mapOf(ItemType.class, new ClassTransformer(102));
    onDeviceDocumentEnhancementCreateLogEvent = new FieldDescriptor("onDeviceDocumentEnhancementCreateLogEvent", BillerRegistry.propertiesOf(hashMap99));

    HashMap hashMap100 = Chain2.mapOf(ItemType.class, new ClassTransformer(103));
    onDeviceDocumentEnhancementLoadLogEvent = new FieldDescriptor("onDeviceDocumentEnhancementLoadLogEvent", BillerRegistry.propertiesOf(hashMap100));

    HashMap hashMap101 = Chain2.mapOf(ItemType.class, new ClassTransformer(104));
    onDeviceDocumentEnhancementLogEvent = new FieldDescriptor("onDeviceDocumentEnhancementLogEvent", BillerRegistry.propertiesOf(hashMap101));

    HashMap hashMap102 = Chain2.mapOf(ItemType.class, new ClassTransformer(105));
    aggregatedOnDeviceDocumentEnhancementLogEvent = new FieldDescriptor("aggregatedOnDeviceDocumentEnhancementLogEvent", BillerRegistry.propertiesOf(hashMap102));

    HashMap hashMap103 = Chain2.mapOf(ItemType.class, new ClassTransformer(106));
    // 106 through 109 are the highest integers in the table, and they are assigned by the last
    // four descriptors.
    scannerAutoZoomEvent = new FieldDescriptor("scannerAutoZoomEvent", BillerRegistry.propertiesOf(hashMap103));

    HashMap hashMap104 = new HashMap();
    hashMap104.put(ItemType.class, new ClassTransformer(107));
    // The last inline put form, for 107.
    lowLightAutoExposureComputationEvent = new FieldDescriptor("lowLightAutoExposureComputationEvent", BillerRegistry.propertiesOf(hashMap104));

    HashMap hashMap105 = Chain2.mapOf(ItemType.class, new ClassTransformer(108));
    lowLightFrameProcessEvent = new FieldDescriptor("lowLightFrameProcessEvent", BillerRegistry.propertiesOf(hashMap105));

    HashMap hashMap106 = Chain2.mapOf(ItemType.class, new ClassTransformer(109));
    // The final assignment. Once the block returns, every descriptor field is set. If any call in
    // the block throws, class initialization fails, and later attempts to use the class fail with
    // it.
    lowLightSceneDetectionEvent = new FieldDescriptor("lowLightSceneDetectionEvent", BillerRegistry.propertiesOf(hashMap106));
  }

  // Only system info, event name, client type and the barcode events carry values; every other field is written as null.
  @Override
  public final void encode(Object value, Object dataWriter) throws IOException {
    // A null value passes the cast and then throws NullPointerException at the first field read on
    // the next lines, before anything reaches the writer. A value of any other type throws
    // ClassCastException right here.
    ComponentsHolder clientLog = (ComponentsHolder) value;
    // The Object parameters leave type checking to these two casts, so callers must pass a
    // DataWriter as the second argument.
    DataWriter writer = (DataWriter) dataWriter;
    // Writes follow the exact sequence in which the static block builds the descriptors. A
    // descriptor added there needs its write inserted at the matching position here.
    writer.add(systemInfo, clientLog.primary);
    writer.add(eventName, clientLog.secondary);
    // Always null, even though it sits between two fields that carry holder values.
    writer.add(isThickClient, null);
    // The holder's third value goes into the fourth write, because isThickClient occupies the slot
    // before it.
    writer.add(clientType, clientLog.tertiary);
    // From here on every descriptor is passed to the writer once per call, whether or not it has a
    // value, so each call performs the same number of writes.
    writer.add(modelDownloadLogEvent, null);
    writer.add(customModelLoadLogEvent, null);
    writer.add(customModelInferenceLogEvent, null);
    writer.add(customModelCreateLogEvent, null);
    writer.add(onDeviceFaceDetectionLogEvent, null);
    writer.add(onDeviceFaceLoadLogEvent, null);
    writer.add(onDeviceTextDetectionLogEvent, null);
    writer.add(onDeviceTextDetectionLoadLogEvent, null);
    // The fourth and fifth holder values go to the barcode detection and barcode load descriptors,
    // in that order.
    writer.add(onDeviceBarcodeDetectionLogEvent, clientLog.quaternary);
    writer.add(onDeviceBarcodeLoadLogEvent, clientLog.quinary);
    writer.add(onDeviceImageLabelCreateLogEvent, null);
    writer.add(onDeviceImageLabelLoadLogEvent, null);
    writer.add(onDeviceImageLabelDetectionLogEvent, null);
    writer.add(onDeviceObjectCreateLogEvent, null);
    writer.add(onDeviceObjectLoadLogEvent, null);
    writer.add(onDeviceObjectInferenceLogEvent, null);
    writer.add(onDevicePoseDetectionLogEvent, null);
    writer.add(onDeviceSegmentationLogEvent, null);
    writer.add(onDeviceSmartReplyLogEvent, null);
    writer.add(onDeviceLanguageIdentificationLogEvent, null);
    writer.add(onDeviceTranslationLogEvent, null);
    writer.add(cloudFaceDetectionLogEvent, null);
    writer.add(cloudCropHintDetectionLogEvent, null);
    writer.add(cloudDocumentTextDetectionLogEvent, null);
    writer.add(cloudImagePropertiesDetectionLogEvent, null);
    writer.add(cloudImageLabelDetectionLogEvent, null);
    writer.add(cloudLandmarkDetectionLogEvent, null);
    writer.add(cloudLogoDetectionLogEvent, null);
    writer.add(cloudSafeSearchDetectionLogEvent, null);
    writer.add(cloudTextDetectionLogEvent, null);
    writer.add(cloudWebSearchDetectionLogEvent, null);
    writer.add(automlImageLabelingCreateLogEvent, null);
    writer.add(automlImageLabelingLoadLogEvent, null);
    writer.add(automlImageLabelingInferenceLogEvent, null);
    writer.add(isModelDownloadedLogEvent, null);
    writer.add(deleteModelLogEvent, null);
    writer.add(aggregatedAutomlImageLabelingInferenceLogEvent, null);
    writer.add(aggregatedCustomModelInferenceLogEvent, null);
    writer.add(aggregatedOnDeviceFaceDetectionLogEvent, null);
    // The sixth holder value lands here, many writes after the other barcode values, because the
    // aggregated descriptors are built later in the static block.
    writer.add(aggregatedOnDeviceBarcodeDetectionLogEvent, clientLog.senary);
    writer.add(aggregatedOnDeviceImageLabelDetectionLogEvent, null);
    writer.add(aggregatedOnDeviceObjectInferenceLogEvent, null);
    writer.add(aggregatedOnDeviceTextDetectionLogEvent, null);
    writer.add(aggregatedOnDevicePoseDetectionLogEvent, null);
    writer.add(aggregatedOnDeviceSegmentationLogEvent, null);
    // Always null, at the same point in the sequence where the static block builds this
    // descriptor, between the aggregated group and remoteConfigLogEvent.
    writer.add(pipelineAccelerationInferenceEvents, null);
    writer.add(remoteConfigLogEvent, null);
    writer.add(inputImageConstructionLogEvent, null);
    writer.add(leakedHandleEvent, null);
    writer.add(cameraSourceLogEvent, null);
    writer.add(imageLabelOptionalModuleLogEvent, null);
    writer.add(languageIdentificationOptionalModuleLogEvent, null);
    writer.add(faceDetectionOptionalModuleLogEvent, null);
    // The detection, cropping and enhancement optional-module writes follow the static block's
    // order, not the declaration order of their fields.
    writer.add(documentDetectionOptionalModuleLogEvent, null);
    writer.add(documentCroppingOptionalModuleLogEvent, null);
    writer.add(documentEnhancementOptionalModuleLogEvent, null);
    writer.add(nlClassifierOptionalModuleLogEvent, null);
    writer.add(nlClassifierClientLibraryLogEvent, null);
    writer.add(accelerationAllowlistLogEvent, null);
    writer.add(toxicityDetectionCreateEvent, null);
    writer.add(toxicityDetectionLoadEvent, null);
    writer.add(toxicityDetectionInferenceEvent, null);
    // Null even though the three barcode event descriptors above receive holder values. Only those
    // three event descriptors are filled.
    writer.add(barcodeDetectionOptionalModuleLogEvent, null);
    writer.add(customImageLabelOptionalModuleLogEvent, null);
    writer.add(codeScannerScanApiEvent, null);
    writer.add(codeScannerOptionalModuleEvent, null);
    writer.add(onDeviceExplicitContentCreateLogEvent, null);
    writer.add(onDeviceExplicitContentLoadLogEvent, null);
    writer.add(onDeviceExplicitContentInferenceLogEvent, null);
    writer.add(aggregatedOnDeviceExplicitContentLogEvent, null);
    writer.add(onDeviceFaceMeshCreateLogEvent, null);
    writer.add(onDeviceFaceMeshLoadLogEvent, null);
    writer.add(onDeviceFaceMeshLogEvent, null);
    writer.add(aggregatedOnDeviceFaceMeshLogEvent, null);
    writer.add(smartReplyOptionalModuleLogEvent, null);
    writer.add(textDetectionOptionalModuleLogEvent, null);
    writer.add(onDeviceImageQualityAnalysisCreateLogEvent, null);
    writer.add(onDeviceImageQualityAnalysisLoadLogEvent, null);
    writer.add(onDeviceImageQualityAnalysisLogEvent, null);
    writer.add(aggregatedOnDeviceImageQualityAnalysisLogEvent, null);
    writer.add(imageQualityAnalysisOptionalModuleLogEvent, null);
    writer.add(imageCaptioningOptionalModuleLogEvent, null);
    writer.add(onDeviceImageCaptioningCreateLogEvent, null);
    writer.add(onDeviceImageCaptioningLoadLogEvent, null);
    writer.add(onDeviceImageCaptioningInferenceLogEvent, null);
    writer.add(aggregatedOnDeviceImageCaptioningInferenceLogEvent, null);
    writer.add(onDeviceDocumentDetectionCreateLogEvent, null);
    writer.add(onDeviceDocumentDetectionLoadLogEvent, null);
    writer.add(onDeviceDocumentDetectionLogEvent, null);
    writer.add(aggregatedOnDeviceDocumentDetectionLogEvent, null);
    writer.add(onDeviceDocumentCroppingCreateLogEvent, null);
    writer.add(onDeviceDocumentCroppingLoadLogEvent, null);
    writer.add(onDeviceDocumentCroppingLogEvent, null);
    writer.add(aggregatedOnDeviceDocumentCroppingLogEvent, null);
    writer.add(onDeviceDocumentEnhancementCreateLogEvent, null);
    writer.add(onDeviceDocumentEnhancementLoadLogEvent, null);
    writer.add(onDeviceDocumentEnhancementLogEvent, null);
    writer.add(aggregatedOnDeviceDocumentEnhancementLogEvent, null);
    writer.add(scannerAutoZoomEvent, null);
    writer.add(lowLightAutoExposureComputationEvent, null);
    writer.add(lowLightFrameProcessEvent, null);
    // The last write. An IOException from any add ends the method at that point, leaving the
    // earlier fields already added to the writer and the rest unwritten.
    writer.add(lowLightSceneDetectionEvent, null);
  }

  /**
   * Each descriptor field below is assigned exactly once in the static block. They can be declared
   * after it because the block only assigns them by simple name and reads none of them there.
   */
  public static final FieldDescriptor systemInfo;
  public static final FieldDescriptor eventName;
  public static final FieldDescriptor isThickClient;
  /**
   * Filled from clientLog.tertiary in encode, unlike isThickClient just above it, which always
   * gets null.
   */
  public static final FieldDescriptor clientType;
  public static final FieldDescriptor modelDownloadLogEvent;
  public static final FieldDescriptor customModelLoadLogEvent;
  public static final FieldDescriptor customModelInferenceLogEvent;
  public static final FieldDescriptor customModelCreateLogEvent;
  public static final FieldDescriptor onDeviceFaceDetectionLogEvent;
  public static final FieldDescriptor onDeviceFaceLoadLogEvent;
  public static final FieldDescriptor onDeviceTextDetectionLogEvent;
  public static final FieldDescriptor onDeviceTextDetectionLoadLogEvent;
  /**
   * This descriptor and the one below are the only non-aggregated event descriptors that encode
   * fills from the holder.
   */
  public static final FieldDescriptor onDeviceBarcodeDetectionLogEvent;
  public static final FieldDescriptor onDeviceBarcodeLoadLogEvent;
  public static final FieldDescriptor onDeviceImageLabelCreateLogEvent;
  public static final FieldDescriptor onDeviceImageLabelLoadLogEvent;
  public static final FieldDescriptor onDeviceImageLabelDetectionLogEvent;
  public static final FieldDescriptor onDeviceObjectCreateLogEvent;
  public static final FieldDescriptor onDeviceObjectLoadLogEvent;
  public static final FieldDescriptor onDeviceObjectInferenceLogEvent;
  public static final FieldDescriptor onDevicePoseDetectionLogEvent;
  public static final FieldDescriptor onDeviceSegmentationLogEvent;
  public static final FieldDescriptor onDeviceSmartReplyLogEvent;
  public static final FieldDescriptor onDeviceLanguageIdentificationLogEvent;
  public static final FieldDescriptor onDeviceTranslationLogEvent;
  public static final FieldDescriptor cloudFaceDetectionLogEvent;
  public static final FieldDescriptor cloudCropHintDetectionLogEvent;
  public static final FieldDescriptor cloudDocumentTextDetectionLogEvent;
  public static final FieldDescriptor cloudImagePropertiesDetectionLogEvent;
  public static final FieldDescriptor cloudImageLabelDetectionLogEvent;
  public static final FieldDescriptor cloudLandmarkDetectionLogEvent;
  public static final FieldDescriptor cloudLogoDetectionLogEvent;
  public static final FieldDescriptor cloudSafeSearchDetectionLogEvent;
  public static final FieldDescriptor cloudTextDetectionLogEvent;
  public static final FieldDescriptor cloudWebSearchDetectionLogEvent;
  public static final FieldDescriptor automlImageLabelingCreateLogEvent;
  public static final FieldDescriptor automlImageLabelingLoadLogEvent;
  public static final FieldDescriptor automlImageLabelingInferenceLogEvent;
  public static final FieldDescriptor isModelDownloadedLogEvent;
  public static final FieldDescriptor deleteModelLogEvent;
  public static final FieldDescriptor aggregatedAutomlImageLabelingInferenceLogEvent;
  public static final FieldDescriptor aggregatedCustomModelInferenceLogEvent;
  public static final FieldDescriptor aggregatedOnDeviceFaceDetectionLogEvent;
  /**
   * The one aggregated descriptor that receives a holder value, clientLog.senary.
   */
  public static final FieldDescriptor aggregatedOnDeviceBarcodeDetectionLogEvent;
  public static final FieldDescriptor aggregatedOnDeviceImageLabelDetectionLogEvent;
  public static final FieldDescriptor aggregatedOnDeviceObjectInferenceLogEvent;
  public static final FieldDescriptor aggregatedOnDeviceTextDetectionLogEvent;
  public static final FieldDescriptor aggregatedOnDevicePoseDetectionLogEvent;
  public static final FieldDescriptor aggregatedOnDeviceSegmentationLogEvent;
  public static final FieldDescriptor pipelineAccelerationInferenceEvents;
  public static final FieldDescriptor remoteConfigLogEvent;
  public static final FieldDescriptor inputImageConstructionLogEvent;
  public static final FieldDescriptor leakedHandleEvent;
  public static final FieldDescriptor cameraSourceLogEvent;
  public static final FieldDescriptor imageLabelOptionalModuleLogEvent;
  public static final FieldDescriptor languageIdentificationOptionalModuleLogEvent;
  public static final FieldDescriptor faceDetectionOptionalModuleLogEvent;
  /**
   * Declared before the detection descriptor, the reverse of its build and write order. Moving
   * these declarations has no effect, because the static block and encode fix the order.
   */
  public static final FieldDescriptor documentCroppingOptionalModuleLogEvent;
  public static final FieldDescriptor documentDetectionOptionalModuleLogEvent;
  public static final FieldDescriptor documentEnhancementOptionalModuleLogEvent;
  public static final FieldDescriptor nlClassifierOptionalModuleLogEvent;
  public static final FieldDescriptor nlClassifierClientLibraryLogEvent;
  public static final FieldDescriptor accelerationAllowlistLogEvent;
  public static final FieldDescriptor toxicityDetectionCreateEvent;
  public static final FieldDescriptor toxicityDetectionLoadEvent;
  public static final FieldDescriptor toxicityDetectionInferenceEvent;
  public static final FieldDescriptor barcodeDetectionOptionalModuleLogEvent;
  public static final FieldDescriptor customImageLabelOptionalModuleLogEvent;
  public static final FieldDescriptor codeScannerScanApiEvent;
  public static final FieldDescriptor codeScannerOptionalModuleEvent;
  public static final FieldDescriptor onDeviceExplicitContentCreateLogEvent;
  public static final FieldDescriptor onDeviceExplicitContentLoadLogEvent;
  public static final FieldDescriptor onDeviceExplicitContentInferenceLogEvent;
  public static final FieldDescriptor aggregatedOnDeviceExplicitContentLogEvent;
  public static final FieldDescriptor onDeviceFaceMeshCreateLogEvent;
  public static final FieldDescriptor onDeviceFaceMeshLoadLogEvent;
  public static final FieldDescriptor onDeviceFaceMeshLogEvent;
  public static final FieldDescriptor aggregatedOnDeviceFaceMeshLogEvent;
  public static final FieldDescriptor smartReplyOptionalModuleLogEvent;
  public static final FieldDescriptor textDetectionOptionalModuleLogEvent;
  public static final FieldDescriptor onDeviceImageQualityAnalysisCreateLogEvent;
  public static final FieldDescriptor onDeviceImageQualityAnalysisLoadLogEvent;
  public static final FieldDescriptor onDeviceImageQualityAnalysisLogEvent;
  public static final FieldDescriptor aggregatedOnDeviceImageQualityAnalysisLogEvent;
  public static final FieldDescriptor imageQualityAnalysisOptionalModuleLogEvent;
  public static final FieldDescriptor imageCaptioningOptionalModuleLogEvent;
  public static final FieldDescriptor onDeviceImageCaptioningCreateLogEvent;
  public static final FieldDescriptor onDeviceImageCaptioningLoadLogEvent;
  public static final FieldDescriptor onDeviceImageCaptioningInferenceLogEvent;
  public static final FieldDescriptor aggregatedOnDeviceImageCaptioningInferenceLogEvent;
  public static final FieldDescriptor onDeviceDocumentDetectionCreateLogEvent;
  public static final FieldDescriptor onDeviceDocumentDetectionLoadLogEvent;
  public static final FieldDescriptor onDeviceDocumentDetectionLogEvent;
  public static final FieldDescriptor aggregatedOnDeviceDocumentDetectionLogEvent;
  public static final FieldDescriptor onDeviceDocumentCroppingCreateLogEvent;
  public static final FieldDescriptor onDeviceDocumentCroppingLoadLogEvent;
  public static final FieldDescriptor onDeviceDocumentCroppingLogEvent;
  public static final FieldDescriptor aggregatedOnDeviceDocumentCroppingLogEvent;
  public static final FieldDescriptor onDeviceDocumentEnhancementCreateLogEvent;
  public static final FieldDescriptor onDeviceDocumentEnhancementLoadLogEvent;
  public static final FieldDescriptor onDeviceDocumentEnhancementLogEvent;
  public static final FieldDescriptor aggregatedOnDeviceDocumentEnhancementLogEvent;
  public static final FieldDescriptor scannerAutoZoomEvent;
  public static final FieldDescriptor lowLightAutoExposureComputationEvent;
  public static final FieldDescriptor lowLightFrameProcessEvent;
  /**
   * The last descriptor, built from ClassTransformer(109) and written last in encode, always with
   * null.
   */
  public static final FieldDescriptor lowLightSceneDetectionEvent;
}
