/*
 * Serializes an AppInfo into a DataWriter as fourteen named fields, each with its own FieldSpec
 * descriptor. The static initializer builds every descriptor from a field name plus an annotation
 * map that carries a ProtobufAnnotation tag from 1 to 14. encode writes the fields in that same
 * tag order. One shared INSTANCE is exposed, and it keeps no per-call state, so each call depends
 * only on its arguments and the static descriptors.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class AppInfoEncoder implements RecordEncoder {
    /**
     * Constructed before the static block assigns the descriptors, which is harmless because the
     * constructor reads none of them. All of them are set once class initialization finishes.
     */
    public static final AppInfoEncoder INSTANCE = new AppInfoEncoder();
    public static final FieldSpec appIdDescriptor;
    public static final FieldSpec appVersionDescriptor;
    public static final FieldSpec firebaseProjectIdDescriptor;
    public static final FieldSpec mlSdkVersionDescriptor;
    public static final FieldSpec tfliteSchemaVersionDescriptor;
    public static final FieldSpec gcmSenderIdDescriptor;
    public static final FieldSpec apiKeyDescriptor;
    public static final FieldSpec languagesDescriptor;
    public static final FieldSpec mlSdkInstanceIdDescriptor;
    public static final FieldSpec isClearcutClientDescriptor;
    public static final FieldSpec isStandaloneMlkitDescriptor;
    public static final FieldSpec isJsonLoggingDescriptor;
    public static final FieldSpec buildLevelDescriptor;
    public static final FieldSpec optionalModuleVersionDescriptor;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both parameters are untyped. Anything other than an AppInfo and a DataWriter fails with
        // a ClassCastException at these casts, before any field is written.
        AppInfo appInfo = (AppInfo) obj;
        DataWriter dataWriter = (DataWriter) obj2;
        dataWriter.add(appIdDescriptor, appInfo.appId);
        dataWriter.add(appVersionDescriptor, appInfo.appVersion);
        // firebaseProjectId, gcmSenderId and apiKey are always written as null rather than read
        // from appInfo, so those descriptors never carry a value taken from the record.
        dataWriter.add(firebaseProjectIdDescriptor, null);
        dataWriter.add(mlSdkVersionDescriptor, appInfo.mlSdkVersion);
        dataWriter.add(tfliteSchemaVersionDescriptor, appInfo.tfliteSchemaVersion);
        dataWriter.add(gcmSenderIdDescriptor, null);
        dataWriter.add(apiKeyDescriptor, null);
        dataWriter.add(languagesDescriptor, appInfo.languages);
        dataWriter.add(mlSdkInstanceIdDescriptor, appInfo.mlSdkInstanceId);
        dataWriter.add(isClearcutClientDescriptor, appInfo.isClearcutClient);
        dataWriter.add(isStandaloneMlkitDescriptor, appInfo.isStandaloneMlkit);
        dataWriter.add(isJsonLoggingDescriptor, appInfo.isJsonLogging);
        dataWriter.add(buildLevelDescriptor, appInfo.buildLevel);
        dataWriter.add(optionalModuleVersionDescriptor, appInfo.optionalModuleVersion);
    }

    static {
        // Each descriptor pairs its field name with a property map built from an annotation map
        // keyed by Marker11 that holds the tag; for example, appVersion gets tag 2. The tags run 1
        // to 14 in declaration order, matching the order encode writes them, so a new field should
        // take 15 and keep that ordering.
        HashMap hashMapOf = ClassRegistry2.annotationMap(Marker11.class, new ProtobufAnnotation(1));
        appIdDescriptor = new FieldSpec("appId", BillerRegistry.toPropertyMap(hashMapOf));
        HashMap hashMapOf2 = ClassRegistry2.annotationMap(Marker11.class, new ProtobufAnnotation(2));
        appVersionDescriptor = new FieldSpec("appVersion", BillerRegistry.toPropertyMap(hashMapOf2));
        HashMap hashMapOf3 = ClassRegistry2.annotationMap(Marker11.class, new ProtobufAnnotation(3));
        firebaseProjectIdDescriptor = new FieldSpec("firebaseProjectId", BillerRegistry.toPropertyMap(hashMapOf3));
        HashMap hashMapOf4 = ClassRegistry2.annotationMap(Marker11.class, new ProtobufAnnotation(4));
        mlSdkVersionDescriptor = new FieldSpec("mlSdkVersion", BillerRegistry.toPropertyMap(hashMapOf4));
        HashMap hashMapOf5 = ClassRegistry2.annotationMap(Marker11.class, new ProtobufAnnotation(5));
        tfliteSchemaVersionDescriptor = new FieldSpec("tfliteSchemaVersion", BillerRegistry.toPropertyMap(hashMapOf5));
        HashMap hashMapOf6 = ClassRegistry2.annotationMap(Marker11.class, new ProtobufAnnotation(6));
        gcmSenderIdDescriptor = new FieldSpec("gcmSenderId", BillerRegistry.toPropertyMap(hashMapOf6));
        HashMap hashMapOf7 = ClassRegistry2.annotationMap(Marker11.class, new ProtobufAnnotation(7));
        apiKeyDescriptor = new FieldSpec("apiKey", BillerRegistry.toPropertyMap(hashMapOf7));
        HashMap hashMapOf8 = ClassRegistry2.annotationMap(Marker11.class, new ProtobufAnnotation(8));
        languagesDescriptor = new FieldSpec("languages", BillerRegistry.toPropertyMap(hashMapOf8));
        HashMap hashMapOf9 = ClassRegistry2.annotationMap(Marker11.class, new ProtobufAnnotation(9));
        mlSdkInstanceIdDescriptor = new FieldSpec("mlSdkInstanceId", BillerRegistry.toPropertyMap(hashMapOf9));
        HashMap hashMapOf10 = ClassRegistry2.annotationMap(Marker11.class, new ProtobufAnnotation(10));
        isClearcutClientDescriptor = new FieldSpec("isClearcutClient", BillerRegistry.toPropertyMap(hashMapOf10));
        HashMap hashMapOf11 = ClassRegistry2.annotationMap(Marker11.class, new ProtobufAnnotation(11));
        isStandaloneMlkitDescriptor = new FieldSpec("isStandaloneMlkit", BillerRegistry.toPropertyMap(hashMapOf11));
        HashMap hashMapOf12 = ClassRegistry2.annotationMap(Marker11.class, new ProtobufAnnotation(12));
        isJsonLoggingDescriptor = new FieldSpec("isJsonLogging", BillerRegistry.toPropertyMap(hashMapOf12));
        HashMap hashMapOf13 = ClassRegistry2.annotationMap(Marker11.class, new ProtobufAnnotation(13));
        buildLevelDescriptor = new FieldSpec("buildLevel", BillerRegistry.toPropertyMap(hashMapOf13));
        HashMap hashMapOf14 = ClassRegistry2.annotationMap(Marker11.class, new ProtobufAnnotation(14));
        optionalModuleVersionDescriptor = new FieldSpec("optionalModuleVersion", BillerRegistry.toPropertyMap(hashMapOf14));
    }
}
