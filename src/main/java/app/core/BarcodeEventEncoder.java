/*
 * Serializes a barcode detection event field by field. Each of its five fields goes to a
 * DataWriter under a FieldKey that carries the field's protobuf tag number. The keys are built
 * once in the static block and shared through the single instance, and encode writes them in tag
 * order 1 to 5.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class BarcodeEventEncoder implements FieldEncoder {
  public static final BarcodeEventEncoder instance = new BarcodeEventEncoder();
  public static final FieldKey inferenceLogKey;
  public static final FieldKey optionsKey;
  public static final FieldKey barcodeFormatsKey;
  public static final FieldKey barcodeValueTypesKey;
  public static final FieldKey imageInfoKey;

  static {
    // Each key pairs a field name with a copied annotation map holding its tag: for example,
    // options gets tag 2 and imageInfo tag 5. Changing a number changes the tag that field is
    // written under.
    HashMap map = DescriptorMaps.annotationMap(ProtobufTag.class, new ProtobufAnnotation(1));
    inferenceLogKey = new FieldKey("inferenceCommonLogEvent", MapUtil.copyOf(map));
    HashMap map1 = DescriptorMaps.annotationMap(ProtobufTag.class, new ProtobufAnnotation(2));
    optionsKey = new FieldKey("options", MapUtil.copyOf(map1));
    HashMap map2 = DescriptorMaps.annotationMap(ProtobufTag.class, new ProtobufAnnotation(3));
    barcodeFormatsKey = new FieldKey("detectedBarcodeFormats", MapUtil.copyOf(map2));
    HashMap map3 = DescriptorMaps.annotationMap(ProtobufTag.class, new ProtobufAnnotation(4));
    barcodeValueTypesKey = new FieldKey("detectedBarcodeValueTypes", MapUtil.copyOf(map3));
    HashMap map4 = DescriptorMaps.annotationMap(ProtobufTag.class, new ProtobufAnnotation(5));
    imageInfoKey = new FieldKey("imageInfo", MapUtil.copyOf(map4));
  }

  @Override
  public void encode(Object obj, Object objectEncoderContext) throws IOException {
    // Both arguments are cast without checks, so a value of another type fails with
    // ClassCastException.
    ResultHolder barcodeEvent = (ResultHolder) obj;
    DataWriter objectEncoderContext2 = (DataWriter) objectEncoderContext;
    // Each field is passed to the writer as is, null values included.
    objectEncoderContext2.write(inferenceLogKey, barcodeEvent.inferenceEvent);
    objectEncoderContext2.write(optionsKey, barcodeEvent.options);
    objectEncoderContext2.write(barcodeFormatsKey, barcodeEvent.barcodeFormats);
    objectEncoderContext2.write(barcodeValueTypesKey, barcodeEvent.valueTypes);
    objectEncoderContext2.write(imageInfoKey, barcodeEvent.imageInfo);
  }
}
