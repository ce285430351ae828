/*
 * Gathers several unrelated callbacks behind one class. Where one interface method serves two
 * uses, the kind field picks the branch: getValue returns a Boolean flag for kind 28 and a String
 * flag otherwise, and parse builds a TypeBridge for kind 9 and an InstanceIdStore otherwise.
 * Static helpers build ByteString2 values from Base64, hex, UTF-8 text or a byte array, and test
 * whether a cache file's name ends in .class.
 */
package app.core;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import okhttp3.ResponseBody;

public final class Base64Encoder implements BooleanSupplier, Transformer4, LongValueParser, ComponentRegistry, Marker10, ValueProvider7, Marker19, Marker20, ValueProvider4 {
   public static final Base64Encoder KIND_1 = new Base64Encoder(1);
   public static final Base64Encoder KIND_2 = new Base64Encoder(2);
   public static final Base64Encoder KIND_3 = new Base64Encoder(3);
   public static final Base64Encoder KIND_4 = new Base64Encoder(4);
   public static final Base64Encoder KIND_5 = new Base64Encoder(5);
   public static final Base64Encoder KIND_6 = new Base64Encoder(6);
   /**
    * Fixed at construction; getValue and parse read it to choose a branch.
    */
   public final int kind;
   public static final Base64Encoder KIND_7 = new Base64Encoder(7);
   public static final Base64Encoder KIND_8 = new Base64Encoder(8);
   public static final Base64Encoder KIND_9 = new Base64Encoder(9);
   public static final Base64Encoder KIND_10 = new Base64Encoder(10);
   public static final Base64Encoder KIND_28 = new Base64Encoder(28);
   public static final Base64Encoder KIND_29 = new Base64Encoder(29);

   public Base64Encoder(int i) {
      this.kind = i;
   }

   public Base64Encoder(View view) {
      this.kind = 24;
      // Android R (API 30) and later get the insets-controller helper, and older releases get
      // InstanceFactory; neither object is kept.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         new InsetsControllerHelper(view);
      } else {
         new InstanceFactory(view);
      }
   }

   public Base64Encoder(DescriptorFactory factory, FontResolveInterceptor interceptor) {
      this.kind = 17;
      LruStore typefaceRequestCache = CacheHolder.lruCache;
      Base64Encoder asyncTypefaceCache = CacheHolder.sharedHelper;
      EmptyContext emptyContext = EmptyContext.INSTANCE;
      Preconditions2.checkNotNullParameter(asyncTypefaceCache, "asyncTypefaceCache");
      ValueHolder3 defaultInstance = SharedInstances.DEFAULT_INSTANCE;
      defaultInstance.getClass();
      ScopeFactory.create(ContextUtils.plus(defaultInstance, emptyContext).combine(new TypefaceRequest(null)));
      Preconditions2.checkNotNullParameter(typefaceRequestCache, "typefaceRequestCache");
      new IndexedLambda(1, 13);
   }

   public Base64Encoder() {
      this.kind = 11;
      new ActionHolderLibraryRoles(1);
   }

   // Decodes standard or URL-safe Base64; returns null for malformed input.
   public static ByteString2 fromBase64(String str) {
      Preconditions2.checkNotNullParameter(str, "<this>");
      byte[] alphabet = Base64Constants.STANDARD_ALPHABET;
      // Trailing padding and whitespace are ignored.
      int limit;
      for (limit = str.length(); limit > 0; limit--) {
         char last = str.charAt(limit - 1);
         if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
            break;
         }
      }

      // Each character carries 6 bits, so limit * 6 / 8 bytes is always enough. Long arithmetic
      // keeps the product from overflowing, and the array is trimmed at the end when skipped
      // whitespace leaves it short.
      byte[] out = new byte[(int) (limit * 6L / 8L)];
      int outCount = 0;
      int inCount = 0;
      int word = 0;
      for (int pos = 0; pos < limit; pos++) {
         char c = str.charAt(pos);
         int bits;
         // Maps 'A'-'Z' to 0-25, 'a'-'z' to 26-51 and '0'-'9' to 52-61; '+' or '-' give 62 and '/'
         // or '_' give 63, so both alphabets decode. Any other non-whitespace character rejects
         // the whole string.
         if (65 <= c && c < 91) {
            bits = c - 65;
         } else if (97 <= c && c < 123) {
            bits = c - 71;
         } else if (48 <= c && c < 58) {
            bits = c + 4;
         } else if (c == 43 || c == 45) {
            bits = 62;
         } else if (c == 47 || c == 95) {
            bits = 63;
         } else if (c == 10 || c == 13 || c == 32 || c == 9) {
            continue;
         } else {
            return null;
         }

         // After every fourth character the low 24 bits of word hold three whole bytes; bits
         // shifted past the top are never read, since each byte cast keeps only low bits.
         word = bits | word << 6;
         inCount++;
         if (inCount % 4 == 0) {
            out[outCount++] = (byte) (word >> 16);
            out[outCount++] = (byte) (word >> 8);
            out[outCount++] = (byte) word;
         }
      }

      // One leftover character carries only 6 bits and cannot make a byte, so the input is
      // rejected; two give one byte and three give two. For "TWE" (19, 22, 4) word is 79236,
      // shifted is 5071104, and the bytes are 77 and 97.
      switch (inCount % 4) {
         case 1:
            return null;
         case 2:
            // Two characters hold 12 bits; shifting left 12 then right 16 keeps the top 8, so "TQ"
            // gives 1232, then 5046272, then byte 77.
            out[outCount++] = (byte) (word << 12 >> 16);
            break;
         case 3:
            int shifted = word << 6;
            out[outCount++] = (byte) (shifted >> 16);
            out[outCount++] = (byte) (shifted >> 8);
            break;
      }

      if (outCount == out.length) {
         return new ByteString2(out);
      }
      out = Arrays.copyOf(out, outCount);
      Preconditions2.checkNotNullExpressionValue(out, "copyOf(this, newSize)");
      return new ByteString2(out);
   }

   /**
    * Returns false only when the tested name, compared case-insensitively, ends in .class.
    */
   public static final boolean isNotClassFile(CacheFile file) {
      CacheFile defaultFile = ClassIds.defaultFile;
      file.getClass();
      ByteString2 separator = Separators.FIRST;
      ByteString2 name = file.path;
      // Searches for the first separator, then the second; when one is found, only the bytes after
      // it are tested.
      int index = ByteString2.indexOf(name, separator);
      if (index == -1) {
         index = ByteString2.indexOf(name, Separators.SECOND);
      }

      if (index != -1) {
         name = ByteString2.substring(name, index + 1, 0, 2);
      } else if (file.getParent() != null && name.size() == 2) {
         name = ByteString2.EMPTY;
      }

      return !StringsKt.endsWith(name.utf8(), ".class", true);
   }

   public static ByteString2 fromHex(String hex) {
      // Hex must come in digit pairs; an odd length throws IllegalArgumentException naming the
      // input.
      if (hex.length() % 2 != 0) {
         StringBuilder message = new StringBuilder();
         message.append("Unexpected hex string: ");
         message.append(hex);
         throw new IllegalArgumentException(message.toString());
      } else {
         byte[] result = new byte[hex.length() / 2];
         for (int i = 0; i < result.length; i++) {
            int offset = i * 2;
            // The first digit of each pair is the high nibble: "1f" gives 1 << 4 plus 15, byte 31.
            int high = HexDigits.digitOf(hex.charAt(offset)) << 4;
            result[i] = (byte) (HexDigits.digitOf(hex.charAt(offset + 1)) + high);
         }
         return new ByteString2(result);
      }
   }

   public static ByteString2 fromUtf8(String text) {
      Preconditions2.checkNotNullParameter(text, "<this>");
      byte[] bytes = text.getBytes(Charsets.UTF_8);
      Preconditions2.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
      ByteString2 result = new ByteString2(bytes);
      // The source text is stored in the result's utf8 field together with the bytes.
      result.utf8 = text;
      return result;
   }

   public static ByteString2 of(byte[] bytes) {
      ByteString2 empty = ByteString2.EMPTY;
      int length = bytes.length;
      BufferUtil.checkOffsetAndCount(bytes.length, 0, length);
      return new ByteString2(ArrayCopy.copyOfRange(bytes, 0, length));
   }

   @Override
   public Object getValue() {
      switch (this.kind) {
         // Kind 28 reads the Boolean flag; getClass throws NullPointerException when it is null,
         // so this branch never returns null.
         case 28: {
            List entries = Flags.entries;
            SingletonProvider2.INSTANCE.get();
            Boolean flag = (Boolean) BoolFlags2.flag.get();
            flag.getClass();
            return flag;
         }
         default: {
            List entries = Flags.entries;
            ConfigReader2.INSTANCE.get();
            return (String) FlagKeys.stringFlag.get();
         }
      }
   }

   @Override
   public List getComponents(ComponentRegistrar registrar) {
      ArrayList components = new ArrayList<>();
      // Named components are rebuilt around a ComponentFactory2 made from their name, the value 3
      // and the original descriptor, with their other fields kept; unnamed ones are added
      // unchanged, and input order is preserved.
      for (ComponentDescriptor component : (List<ComponentDescriptor>) registrar.getComponents()) {
         String name = component.name;
         if (name != null) {
            ComponentFactory2 factory = new ComponentFactory2(name, 3, component);
            int instantiation = component.instantiation;
            Set exported = component.exported;
            Set provided = component.provided;
            Set required = component.required;
            int flags = component.flags;
            component = new ComponentDescriptor(name, provided, required, flags, instantiation, factory, exported);
         }

         components.add(component);
      }

      return components;
   }

   @Override
   public Boolean get() {
      return Boolean.TRUE;
   }

   @Override
   public Object getValue3() {
      return new CountedResource();
   }

   @Override
   public Object transform(Object body) {
      // The body must be exactly one character; for "ab" the message reports length 2. Every
      // failure, the IOException included, leaves through sneakyThrow unwrapped.
      try {
         String text = ((ResponseBody) body).string();
         if (text.length() == 1) {
            return text.charAt(0);
         } else {
            StringBuilder message = new StringBuilder();
            message.append("Expected body of length 1 for Character conversion but was ");
            message.append(text.length());
            throw new IOException(message.toString());
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void accept(int value) {
   }

   @Override
   public Object parse(ComponentContainer container) {
      // Kind 9 returns a new TypeBridge(0); every other kind builds an InstanceIdStore from the
      // container's Context.
      switch (this.kind) {
         case 9:
            WeakRefRegistry registry = (WeakRefRegistry) container.get(WeakRefRegistry.class);
            return new TypeBridge(0);
         default:
            return new InstanceIdStore((Context) container.get(Context.class));
      }
   }

   @Override
   public void setRetrieverSource(MediaMetadataRetriever retriever, Object source) {
      retriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
   }

   @Override
   public void setExtractorSource(MediaExtractor extractor, Object source) throws IOException {
      extractor.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so a checked exception escapes unchanged; the RuntimeException
      // return type only lets callers write throw sneakyThrow(...) and is never reached.
      throw (T) thrown;
   }
}
