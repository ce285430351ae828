/*
 * Defines five field descriptors (xMin, yMin, xMax, yMax, confidenceScore) and, through the shared
 * INSTANCE, writes all five to a DataWriter in that fixed order. The static initializer builds the
 * descriptors once, before accept can use them.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class BoundingBoxAdapter implements Consumer {
   public static final BoundingBoxAdapter INSTANCE = new BoundingBoxAdapter();
   public static final FieldDescriptor X_MIN;
   public static final FieldDescriptor Y_MIN;
   public static final FieldDescriptor X_MAX;
   public static final FieldDescriptor Y_MAX;
   public static final FieldDescriptor CONFIDENCE_SCORE;

   static {
      // Each descriptor pairs a name with properties built from a protobuf tag annotation; the
      // tags run 1 to 5 in the same order as the fields.
      HashMap map = DescriptorMaps.annotationMap(ProtobufAnnotation.class, new ProtobufTag(1));
      X_MIN = new FieldDescriptor("xMin", SessionFactory.buildProperties(map));
      map = DescriptorMaps.annotationMap(ProtobufAnnotation.class, new ProtobufTag(2));
      Y_MIN = new FieldDescriptor("yMin", SessionFactory.buildProperties(map));
      map = DescriptorMaps.annotationMap(ProtobufAnnotation.class, new ProtobufTag(3));
      X_MAX = new FieldDescriptor("xMax", SessionFactory.buildProperties(map));
      map = DescriptorMaps.annotationMap(ProtobufAnnotation.class, new ProtobufTag(4));
      Y_MAX = new FieldDescriptor("yMax", SessionFactory.buildProperties(map));
      map = DescriptorMaps.annotationMap(ProtobufAnnotation.class, new ProtobufTag(5));
      CONFIDENCE_SCORE = new FieldDescriptor("confidenceScore", SessionFactory.buildProperties(map));
   }

   /**
    * The value argument is never read: each field is added with a null value, and a context that
    * is not a DataWriter fails the cast with ClassCastException.
    */
   public final void accept(Object value, Object context) throws IOException {
      DataWriter writer = (DataWriter)context;
      writer.add(X_MIN, null);
      writer.add(Y_MIN, null);
      writer.add(X_MAX, null);
      writer.add(Y_MAX, null);
      writer.add(CONFIDENCE_SCORE, null);
   }
}
