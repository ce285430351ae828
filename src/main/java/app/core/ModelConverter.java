/*
 * Converts a model according to the kind fixed at construction: 0 wraps a byte array in a
 * ByteBuffer, 1 maps a file Uri to a File, 2 renders an HttpUrl as a string, 3 turns a resource id
 * into an android.resource Uri, 4 rewrites a name-based android.resource Uri into an id-based one,
 * and any other kind parses a string as a Uri. Kinds 1, 3 and 4 return null for input that does
 * not fit. Kinds 3 and 4 read the context from source.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.HttpUrl;

public final class ModelConverter {
   public final int kind;

   public ModelConverter(int kind) {
      this.kind = kind;
   }

   public final Object convert(Object model, FetchOptions source) {
      try {
         switch (kind) {
            case 0:
               return ByteBuffer.wrap((byte[]) model);
            case 1: {
               Uri uri = (Uri) model;
               // Mapping happens only when UriChecker refuses the Uri, the scheme is null or file,
               // the path starts with '/' and there is at least one segment; otherwise the result
               // is null.
               if (!UriChecker.isSupported(uri)) {
                  String scheme = uri.getScheme();
                  if (scheme == null || scheme.equals("file")) {
                     String path = uri.getPath();
                     if (StringsKt.startsWith(path == null ? "" : path, '/', false)
                           && CollectionsKt.firstOrNull(uri.getPathSegments()) != null) {
                        // A scheme-less Uri such as /sdcard/a.jpg becomes a File of its whole
                        // string, while a file Uri uses only its path.
                        if (!Intrinsics.areEqual(uri.getScheme(), "file")) {
                           return new File(uri.toString());
                        }
                        String filePath = uri.getPath();
                        if (filePath != null) {
                           return new File(filePath);
                        }
                     }
                  }
               }
               return null;
            }
            case 2:
               return ((HttpUrl) model).toString();
            case 3: {
               Context context = source.context;
               int resId = ((Number) model).intValue();
               try {
                  // An unknown id makes getResourceEntryName throw NotFoundException, which also
                  // yields null.
                  if (context.getResources().getResourceEntryName(resId) == null) {
                     return null;
                  }
               } catch (Resources.NotFoundException e) {
                  return null;
               }
               return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
            }
            case 4: {
               Uri uri = (Uri) model;
               if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
                  String authority = uri.getAuthority();
                  if (authority != null && !StringsKt.isBlank(authority)
                        && ((Collection) uri.getPathSegments()).size() == 2) {
                     String packageName = uri.getAuthority();
                     if (packageName == null) {
                        packageName = "";
                     }
                     Resources resources = source.context.getPackageManager()
                           .getResourcesForApplication(packageName);
                     List<String> pathSegments = uri.getPathSegments();
                     String type = pathSegments.get(0);
                     int identifier = resources.getIdentifier(pathSegments.get(1), type, packageName);
                     if (identifier == 0) {
                        String message = "Invalid android.resource URI: " + uri;
                        throw new IllegalStateException(message.toString());
                     }
                     return Uri.parse("android.resource://" + packageName + "/" + identifier);
                  }
               }
               return null;
            }
            default:
               return Uri.parse((String) model);
         }
      } catch (Throwable thrown) {
         // The original Throwable is rethrown as it is. The RuntimeException return type only lets
         // this line compile, so checked exceptions escape without being declared.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
