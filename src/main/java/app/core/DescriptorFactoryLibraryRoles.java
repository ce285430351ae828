package app.core;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.CamcorderProfile;
import android.text.Editable;
import android.text.Selection;
import android.util.Base64;
import android.view.View;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import kotlin.jvm.internal.Intrinsics;
import app.core.dy;
import app.core.nt2;
import app.core.ol0;

/**
 * Library roles that stood under the name DescriptorFactoryLibraryRoles in the first commit (one object, role
 * chosen by kind): Kotlin-reflect constant values, okio's file system (kind 2), TabLayout's
 * indicator, Firebase flag and scheduler config, CamcorderProfile access, OkHttp's ALPN protocol
 * lists and the app's unused signing helpers. Moved here, unchanged but for the class name, so that
 * what the app's code uses of DescriptorFactoryLibraryRoles (the lazy-value markers, the byte-array converter)
 * compiles; it stays out of the build while the library copies it reaches are missing.
 */
public class DescriptorFactoryLibraryRoles implements Transformer4, LongValueParser, Transform, CamcorderProfileProvider, Producer2, ValueProvider7, ScopeMarker, CallbackMarker, ValueProvider4 {
   public final int kind;
   public static DescriptorFactoryLibraryRoles instance;
   public static final DescriptorFactoryLibraryRoles KIND_1 = new DescriptorFactoryLibraryRoles(1);
   public static final DescriptorFactoryLibraryRoles KIND_2 = new DescriptorFactoryLibraryRoles(2);
   public static final DescriptorFactoryLibraryRoles KIND_3 = new DescriptorFactoryLibraryRoles(3);
   public static final DescriptorFactoryLibraryRoles KIND_4 = new DescriptorFactoryLibraryRoles(4);
   public static final DescriptorFactoryLibraryRoles KIND_5 = new DescriptorFactoryLibraryRoles(5);
   public static final DescriptorFactoryLibraryRoles KIND_6 = new DescriptorFactoryLibraryRoles(6);
   public static final DescriptorFactoryLibraryRoles KIND_8 = new DescriptorFactoryLibraryRoles(8);
   public static final DescriptorFactoryLibraryRoles KIND_9 = new DescriptorFactoryLibraryRoles(9);
   public static final DescriptorFactoryLibraryRoles KIND_27 = new DescriptorFactoryLibraryRoles(27);
   public static final DescriptorFactoryLibraryRoles KIND_28 = new DescriptorFactoryLibraryRoles(28);
   public static final DescriptorFactoryLibraryRoles KIND_29 = new DescriptorFactoryLibraryRoles(29);

   public DescriptorFactoryLibraryRoles(int kind) {
      this.kind = kind;
   }

   /**
    * Always kind 25. The router is asked about UseTorchAsFlashQuirk, but the answer is not kept.
    */
   public DescriptorFactoryLibraryRoles(ActionRouter router) {
      this.kind = 25;
      router.hasAssignable(UseTorchAsFlashQuirk.class);
   }

   /**
    * Always kind 18, whatever options are passed.
    */
   public DescriptorFactoryLibraryRoles(FactoryOptions options) {
      this.kind = 18;
   }

   // Each protocol name is written as a length byte followed by its UTF-8 text.
   public static byte[] encodeProtocols(List<HttpProtocol> protocols) {
      Intrinsics.checkNotNullParameter(protocols, "protocols");
      Buffer2 buffer = new Buffer2();
      // Names come from filterProtocols, so HTTP_1_0 never reaches the output.
      Iterator<String> iterator = filterProtocols(protocols).iterator();

      while(iterator.hasNext()) {
         String protocol = iterator.next();
         // Each entry is its char count and then its text, so "ab" becomes 2, 'a', 'b'.
         buffer.writeByte(protocol.length());
         buffer.writeUtf8(protocol);
      }

      // Reads back everything written, with entries back to back. An empty list, or one holding
      // only HTTP_1_0, yields an empty array.
      return buffer.readByteArray(buffer.size);
   }

   /**
    * Keeps input order and duplicates, drops every HTTP_1_0, and maps the rest to protocolName.
    */
   public static ArrayList<String> filterProtocols(List<HttpProtocol> protocols) {
      Intrinsics.checkNotNullParameter(protocols, "protocols");
      Iterable<HttpProtocol> iterable = protocols;
      ArrayList<HttpProtocol> kept = new ArrayList<>();
      Iterator<HttpProtocol> iterator = iterable.iterator();

      while(iterator.hasNext()) {
         HttpProtocol protocol = iterator.next();
         if (protocol != HttpProtocol.HTTP_1_0) {
            kept.add(protocol);
         }
      }

      ArrayList<String> names = new ArrayList<>(ListUtils2.collectionSize(kept));
      Iterator<HttpProtocol> keptIterator = kept.iterator();

      while(keptIterator.hasNext()) {
         HttpProtocol protocol = keptIterator.next();
         names.add(protocol.protocolName);
      }

      return names;
   }

   /**
    * Returns the tab's bounds in its parent's coordinates. A TabItemView gets a box centred on the
    * view while the o0Oo0oo flag is false.
    */
   public static RectF getTabRect(TabLayout tabLayout, View view) {
      // A null view gives an all-zero RectF, so an indicator lerped toward it heads to x = 0.
      if (view == null) {
         return new RectF();
      } else if (!tabLayout.o0Oo0oo && view instanceof TabItemView) {
         TabItemView tabView = (TabItemView)view;
         int contentWidth = tabView.getContentWidth();
         int contentHeight = tabView.getContentHeight();
         // Content narrower than 24dp is widened to 24dp around the same centre.
         int minWidth = (int)DisplayUnits.dpToPx(tabView.getContext(), 24);
         int width = contentWidth;
         if (contentWidth < minWidth) {
            width = minWidth;
         }

         int left = tabView.getLeft();
         // For example, left 100 and right 300 give centerX 200, and a width of 40 then spans 180
         // to 220.
         int centerX = (tabView.getRight() + left) / 2;
         int top = tabView.getTop();
         int centerY = (tabView.getBottom() + top) / 2;
         int halfWidth = width / 2;
         int topEdge = centerY - contentHeight / 2;
         int bottomEdge = contentHeight / 2 + centerY;
         return new RectF((float)(centerX - halfWidth), (float)topEdge, (float)(halfWidth + centerX), (float)bottomEdge);
      } else {
         return new RectF((float)view.getLeft(), (float)view.getTop(), (float)view.getRight(), (float)view.getBottom());
      }
   }

   public static String getPublicKeyBase64() throws GeneralSecurityException {
      String alias;
      if (KeyStoreHelper.getKeyStore().containsAlias(StringDecoder.decode(-124966153133761L))) {
         alias = StringDecoder.decode(-126215988616897L);
      } else {
         alias = StringDecoder.decode(-126319067832001L);
      }

      // Flag 2 is Base64.NO_WRAP, so the result is a single line with no line breaks.
      return Base64.encodeToString(KeyStoreHelper.getCertificate2(alias).getPublicKey().getEncoded(), 2);
   }

   // Deletes text around a collapsed selection, widening the range to cover whole atomic spans.
   public static boolean deleteSurroundingText(BatchEditConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
      // A null editable or a negative length returns false and changes nothing.
      if (editable != null && beforeLength >= 0 && afterLength >= 0) {
         int start = Selection.getSelectionStart(editable);
         int end = Selection.getSelectionEnd(editable);
         // Only a collapsed cursor is handled. A selected range returns false.
         if (start != -1 && end != -1 && start == end) {
            int rangeEnd;
            // In this mode a surrogate pair counts as one unit, so a pair is never split.
            if (inCodePoints) {
               int remaining = Math.max(beforeLength, 0);
               int length = editable.length();
               // Walks back from the cursor one code point at a time. Running out of text clamps
               // start to 0, and a broken pair sets start to -1. For example, with "a" followed by
               // an emoji pair, cursor 3 and beforeLength 1, start ends at 1.
               findStart: {
                  if (start >= 0 && length >= start && remaining >= 0) {
                     invalidStart: while(true) {
                        boolean pendingLow = false;
                        while(true) {
                           if (remaining == 0) {
                              break findStart;
                           }

                           // Passing index 0 while a low surrogate waits for its high half means
                           // the pair is broken.
                           if (--start < 0) {
                              if (pendingLow) {
                                 break invalidStart;
                              }

                              start = 0;
                              break findStart;
                           }

                           char current = editable.charAt(start);
                           if (pendingLow) {
                              if (!Character.isHighSurrogate(current)) {
                                 break invalidStart;
                              }

                              remaining--;
                              break;
                           }

                           if (!Character.isSurrogate(current)) {
                              remaining--;
                              continue;
                           }

                           // A high surrogate met first has no low half after it, so the text is
                           // malformed.
                           if (Character.isHighSurrogate(current)) {
                              break invalidStart;
                           }

                           pendingLow = true;
                        }
                     }
                  }

                  start = -1;
               }

               int remainingAfter = Math.max(afterLength, 0);
               rangeEnd = editable.length();
               // Mirrors the backward walk. rangeEnd stops after the last counted code point, at
               // the text end if the text runs out, or at -1 on a broken pair.
               findEnd: {
                  if (end >= 0 && rangeEnd >= end && remainingAfter >= 0) {
                     invalidEnd: while(true) {
                        boolean pendingHigh = false;
                        while(true) {
                           if (remainingAfter == 0) {
                              rangeEnd = end;
                              break findEnd;
                           }

                           if (end >= rangeEnd) {
                              if (pendingHigh) {
                                 break invalidEnd;
                              }

                              break findEnd;
                           }

                           char current = editable.charAt(end);
                           if (pendingHigh) {
                              if (!Character.isLowSurrogate(current)) {
                                 break invalidEnd;
                              }

                              remainingAfter--;
                              end++;
                              break;
                           }

                           if (!Character.isSurrogate(current)) {
                              remainingAfter--;
                              end++;
                              continue;
                           }

                           if (Character.isLowSurrogate(current)) {
                              break invalidEnd;
                           }

                           end++;
                           pendingHigh = true;
                        }
                     }
                  }

                  rangeEnd = -1;
               }

               // A broken pair on either side cancels the whole deletion.
               if (start == -1 || rangeEnd == -1) {
                  return false;
               }
            } else {
               // This mode counts raw chars, clamped to 0..length.
               start = Math.max(start - beforeLength, 0);
               rangeEnd = Math.min(end + afterLength, editable.length());
            }

            // Each overlapping atomic span widens the range to its full extent, so a span is
            // removed whole or not at all.
            AtomicSpan[] spans = editable.getSpans(start, rangeEnd, AtomicSpan.class);
            if (spans != null && spans.length > 0) {
               for (AtomicSpan span : spans) {
                  int spanStart = editable.getSpanStart(span);
                  int spanEnd = editable.getSpanEnd(span);
                  start = Math.min(spanStart, start);
                  rangeEnd = Math.max(spanEnd, rangeEnd);
               }

               int deleteStart = Math.max(start, 0);
               int deleteEnd = Math.min(rangeEnd, editable.length());
               // Wrapping the delete in a batch edit lets the connection see a single change.
               connection.beginBatchEdit();
               editable.delete(deleteStart, deleteEnd);
               connection.endBatchEdit();
               return true;
            }
         }
      }

      return false;
   }

   public static boolean isDalvik() {
      // Matches the java.vm.name property exactly and is case-sensitive.
      return "Dalvik".equals(System.getProperty("java.vm.name"));
   }

   /**
    * Signs the UTF-8 bytes of data with the key under a decoded alias and algorithm. Returns
    * single-line Base64.
    */
   public static String signData(String data) throws GeneralSecurityException {
      String[] names = KeyStoreHelper.names;
      Signature signature = Signature.getInstance(StringDecoder.decode(-125176606531265L));
      signature.initSign(KeyStoreHelper.getPrivateKey(StringDecoder.decode(-125245326008001L)));
      signature.update(data.getBytes(StandardCharsets.UTF_8));
      return Base64.encodeToString(signature.sign(), 2);
   }

   /**
    * Synchronized, so concurrent first calls create only one kind-0 instance. Later calls keep
    * that instance.
    */
   public static synchronized void ensureInstance() {
      if (instance == null) {
         instance = new DescriptorFactoryLibraryRoles(0);
      }
   }

   @Override
   public Object getValue() {
      // Kind 27 returns a boolean flag, kind 28 returns a long flag as int, and every other kind
      // returns the long flag unchanged.
      switch(this.kind) {
      case 27: {
         FlagSnapshot snapshot = (FlagSnapshot)ResultSupplier.INSTANCE.holder.value;
         boolean enabled = (Boolean)RemoteFlag.BOOLEAN_FLAG.read();
         return new Boolean(enabled);
      }
      case 28: {
         List entries = Flags.entries;
         ConfigReader2.supplier.get();
         // The int cast keeps only the low 32 bits. For example, 4294967297L becomes 1.
         return (int)((Long)FlagKeys.intFlag.read()).longValue();
      }
      default: {
         List entries = Flags.entries;
         ConfigReader2.supplier.get();
         Long value = (Long)FlagKeys.longFlag.read();
         return value;
      }
      }
   }

   @Override
   public Object createIntegrityService() {
      return new ServiceHandle("IntegrityService");
   }

   @Override
   public boolean hasProfile(int cameraId, int quality) {
      return CamcorderProfile.hasProfile(cameraId, quality);
   }

   @Override
   public CamcorderProfile getProfile(int cameraId, int quality) {
      return CamcorderProfile.get(cameraId, quality);
   }

   /**
    * Each element is converted with no module, and elements that map to null are dropped. With a
    * module, the array type comes from the module's context. Otherwise IndexedCallback(10, type)
    * is used.
    */
   public ArrayValueFactory buildList(List values, Value module, MappingKey type) {
      Iterable iterable = (Iterable)CollectionJoiner.toList((Iterable)values);
      ArrayList elements = new ArrayList();
      Iterator iterator = iterable.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         dy constant = this.toValue(null, element);
         if (constant != null) {
            elements.add(constant);
         }
      }

      if (module != null) {
         return new TransformedList(elements, module.context.arrayTypeFor(type));
      }

      return new ArrayValueFactory(elements, new IndexedCallback(10, type));
   }

   /**
    * Boxed primitives and strings become constants, primitive arrays become lists, and null
    * becomes ModuleTypeResolver(null). Any other type returns null.
    */
   public dy toValue(Value module, Object value) {
      if (value instanceof Byte) {
         byte byteValue = ((Number)value).byteValue();
         return new ByteConstantValue(byteValue);
      } else if (value instanceof Short) {
         short shortValue = ((Number)value).shortValue();
         return new ShortValue(shortValue);
      } else if (value instanceof Integer) {
         int intValue = ((Number)value).intValue();
         return new IntConstantValue(intValue);
      } else if (value instanceof Long) {
         long longValue = ((Number)value).longValue();
         return new LongConstantValue(longValue);
      } else if (value instanceof Character) {
         Character character = (Character)value;
         return new CharConstantValue(Objects.requireNonNull(character));
      } else if (value instanceof Float) {
         float floatValue = ((Number)value).floatValue();
         return new ScalarConstantValue(floatValue);
      } else if (value instanceof Double) {
         double doubleValue = ((Number)value).doubleValue();
         return new ScalarConstantValue(doubleValue);
      } else if (value instanceof Boolean) {
         Boolean flag = (Boolean)value;
         return new ScalarConstantValue(Objects.requireNonNull(flag));
      } else if (value instanceof String) {
         String text = (String)value;
         Intrinsics.checkNotNullParameter(text, "value");
         return new StringConstantValue(text);
      }

      // A length-0 array passes ol0.OoooOO0 on unchanged. Length 1 uses ListUtils2.listOf, and
      // longer arrays box each element in order.
      List list = ol0.OoooOO0;
      if (value instanceof byte[]) {
         byte[] bytes = (byte[])value;
         Intrinsics.checkNotNullParameter(bytes, "<this>");
         if (bytes.length != 0) {
            if (bytes.length != 1) {
               ArrayList boxed = new ArrayList(bytes.length);
               for (int index = 0; index < bytes.length; index++) {
                  boxed.add(Byte.valueOf(bytes[index]));
               }
               list = boxed;
            } else {
               list = ListUtils2.listOf(bytes[0]);
            }
         }

         return this.buildList(list, module, MappingKey.BYTE);
      } else if (value instanceof short[]) {
         short[] shorts = (short[])value;
         Intrinsics.checkNotNullParameter(shorts, "<this>");
         if (shorts.length != 0) {
            if (shorts.length != 1) {
               ArrayList boxed = new ArrayList(shorts.length);
               for (int index = 0; index < shorts.length; index++) {
                  boxed.add(Short.valueOf(shorts[index]));
               }
               list = boxed;
            } else {
               list = ListUtils2.listOf(shorts[0]);
            }
         }

         return this.buildList(list, module, MappingKey.SHORT);
      } else if (value instanceof int[]) {
         int[] ints = (int[])value;
         Intrinsics.checkNotNullParameter(ints, "<this>");
         if (ints.length != 0) {
            if (ints.length != 1) {
               ArrayList boxed = new ArrayList(ints.length);
               for (int index = 0; index < ints.length; index++) {
                  boxed.add(Integer.valueOf(ints[index]));
               }
               list = boxed;
            } else {
               list = ListUtils2.listOf(ints[0]);
            }
         }

         return this.buildList(list, module, MappingKey.INT);
      } else if (value instanceof long[]) {
         long[] longs = (long[])value;
         Intrinsics.checkNotNullParameter(longs, "<this>");
         if (longs.length != 0) {
            if (longs.length != 1) {
               ArrayList boxed = new ArrayList(longs.length);
               for (int index = 0; index < longs.length; index++) {
                  boxed.add(Long.valueOf(longs[index]));
               }
               list = boxed;
            } else {
               list = ListUtils2.listOf(longs[0]);
            }
         }

         return this.buildList(list, module, MappingKey.LONG);
      } else if (value instanceof char[]) {
         char[] chars = (char[])value;
         Intrinsics.checkNotNullParameter(chars, "<this>");
         if (chars.length != 0) {
            if (chars.length != 1) {
               ArrayList boxed = new ArrayList(chars.length);
               for (int index = 0; index < chars.length; index++) {
                  boxed.add(Character.valueOf(chars[index]));
               }
               list = boxed;
            } else {
               list = ListUtils2.listOf(chars[0]);
            }
         }

         return this.buildList(list, module, MappingKey.CHAR);
      } else if (value instanceof float[]) {
         float[] floats = (float[])value;
         Intrinsics.checkNotNullParameter(floats, "<this>");
         if (floats.length != 0) {
            if (floats.length != 1) {
               ArrayList boxed = new ArrayList(floats.length);
               for (int index = 0; index < floats.length; index++) {
                  boxed.add(Float.valueOf(floats[index]));
               }
               list = boxed;
            } else {
               list = ListUtils2.listOf(floats[0]);
            }
         }

         return this.buildList(list, module, MappingKey.FLOAT);
      } else if (value instanceof double[]) {
         double[] doubles = (double[])value;
         Intrinsics.checkNotNullParameter(doubles, "<this>");
         if (doubles.length != 0) {
            if (doubles.length != 1) {
               ArrayList boxed = new ArrayList(doubles.length);
               for (int index = 0; index < doubles.length; index++) {
                  boxed.add(Double.valueOf(doubles[index]));
               }
               list = boxed;
            } else {
               list = ListUtils2.listOf(doubles[0]);
            }
         }

         return this.buildList(list, module, MappingKey.DOUBLE);
      } else if (value instanceof boolean[]) {
         boolean[] booleans = (boolean[])value;
         Intrinsics.checkNotNullParameter(booleans, "<this>");
         if (booleans.length != 0) {
            if (booleans.length != 1) {
               ArrayList boxed = new ArrayList(booleans.length);
               for (int index = 0; index < booleans.length; index++) {
                  boxed.add(Boolean.valueOf(booleans[index]));
               }
               list = boxed;
            } else {
               list = ListUtils2.listOf(booleans[0]);
            }
         }

         return this.buildList(list, module, MappingKey.BOOLEAN);
      } else if (value == null) {
         return new ModuleTypeResolver(null);
      }

      return null;
   }

   public void deleteFile(File file) throws IOException {
      Intrinsics.checkNotNullParameter(file, "file");
      // A failed delete is an error only if the file is still there, so deleting a missing file
      // succeeds.
      if (!file.delete() && file.exists()) {
         StringBuilder message = new StringBuilder("failed to delete ");
         message.append(file);
         throw new IOException(message.toString());
      }
   }

   /**
    * Removes the directory's contents but not the directory itself. It throws when listFiles
    * returns null, which happens for a non-directory or unreadable path.
    */
   public void deleteRecursively(File directory) throws IOException {
      File[] children = directory.listFiles();
      if (children == null) {
         StringBuilder message = new StringBuilder("not a readable directory: ");
         message.append(directory);
         throw new IOException(message.toString());
      } else {
         for (File child : children) {
            if (child.isDirectory()) {
               // Subdirectories are emptied first because File.delete fails on a non-empty
               // directory. The first failure stops the walk and leaves the tree partly deleted.
               deleteRecursively(child);
            }

            if (!child.delete()) {
               StringBuilder message = new StringBuilder("failed to delete ");
               message.append(child);
               throw new IOException(message.toString());
            }
         }

      }
   }

   public boolean fileExists(File file) {
      Intrinsics.checkNotNullParameter(file, "file");
      return file.exists();
   }

   @Override
   public Object getValue3() {
      return new ArrayList();
   }

   public void renameFile(File from, File to) throws IOException {
      Intrinsics.checkNotNullParameter(from, "from");
      Intrinsics.checkNotNullParameter(to, "to");
      // Removes the target first because File.renameTo can fail when the destination exists. If
      // the rename then fails, the old target is already gone.
      deleteFile(to);
      if (!from.renameTo(to)) {
         StringBuilder message = new StringBuilder("failed to rename ");
         message.append(from);
         message.append(" to ");
         message.append(to);
         throw new IOException(message.toString());
      }
   }

   public OutputSink openOutputStream(File file) throws FileNotFoundException {
      Intrinsics.checkNotNullParameter(file, "file");

      try {
         Logger logger = OkioLogger.logger;
         // Passing false truncates any existing file instead of appending.
         FileOutputStream stream = new FileOutputStream(file, false);
         return new OutputSink(stream, 1, new SinkTimeout());
      } catch (FileNotFoundException e) {
         // Creates the missing parent directories and retries once. A second FileNotFoundException
         // propagates to the caller.
         file.getParentFile().mkdirs();
         Logger logger = OkioLogger.logger;
         FileOutputStream stream = new FileOutputStream(file, false);
         return new OutputSink(stream, 1, new SinkTimeout());
      }
   }

   public void setIndicatorBounds(TabLayout tabLayout, View startTab, View endTab, float fraction, Drawable indicator) {
      RectF startRect = getTabRect(tabLayout, startTab);
      RectF endRect = getTabRect(tabLayout, endTab);
      // Left and right edges lerp between the two tab rects, while top and bottom stay as they
      // were. For example, left 0 to 100 at fraction 0.5 gives 50.
      int left = Interpolators.lerpInt(fraction, (int)startRect.left, (int)endRect.left);
      int top = indicator.getBounds().top;
      int right = Interpolators.lerpInt(fraction, (int)startRect.right, (int)endRect.right);
      indicator.setBounds(left, top, right, indicator.getBounds().bottom);
   }

   @Override
   public Object transform(Object body) {
      return ((nt2)body).OooOOO0();
   }

   @Override
   public Object parse(ContainingDeclaration container) {
      Object dependency = container.get(ScannerDependency.class);
      ScannerDependency scannerDependency = (ScannerDependency)dependency;
      return new BarcodeScannerFactory(scannerDependency);
   }

   @Override
   public Object apply_2(Object value) {
      byte[] bytes = (byte[])value;
      return bytes;
   }

   /**
    * Every ReportPriority needs a delay config. DEFAULT gets 30000 and 86400000 (24 hours in
    * milliseconds), HIGHEST gets 1000 and 86400000, and VERY_LOW gets 86400000 twice plus a
    * DEVICE_IDLE constraint.
    */
   @Override
   public Object get() {
      SamResolver resolver = new SamResolver(26);
      HashMap configs = new HashMap();
      ReportPriority priority = ReportPriority.DEFAULT;
      Object flags = Collections.EMPTY_SET;
      if (flags != null) {
         configs.put(priority, new PriorityDelayConfig(30000L, 86400000L, (Set)flags));
         ReportPriority highest = ReportPriority.HIGHEST;
         if (flags != null) {
            configs.put(highest, new PriorityDelayConfig(1000L, 86400000L, (Set)flags));
            priority = ReportPriority.VERY_LOW;
            if (flags != null) {
               JobConstraint constraint = JobConstraint.DEVICE_IDLE;
               flags = Collections.unmodifiableSet(new HashSet(Arrays.asList(constraint)));
               if (flags != null) {
                  configs.put(priority, new PriorityDelayConfig(86400000L, 86400000L, (Set)flags));
                  // Counts distinct keys, so adding a ReportPriority value makes this throw until
                  // that value is configured.
                  if (configs.keySet().size() < ReportPriority.values().length) {
                     throw new IllegalStateException("Not all priorities have been configured");
                  } else {
                     HashMap unusedMap = new HashMap();
                     return new SchedulerSettings(resolver, configs);
                  }
               } else {
                  throw new NullPointerException("Null flags");
               }
            } else {
               throw new NullPointerException("Null flags");
            }
         } else {
            throw new NullPointerException("Null flags");
         }
      } else {
         throw new NullPointerException("Null flags");
      }
   }

   @Override
   public Object get2() {
      return new ConcurrentHashMap();
   }

   @Override
   public String toString() {
      // Only kind 2 has its own label. Every other kind uses Object's default string.
      switch (this.kind) {
      case 2:
         return "FileSystem.SYSTEM";
      default:
         return super.toString();
      }
   }
}
