/*
 * Helpers that delete the contents of a directory in a VirtualFileSystem, and that map
 * result-screen layout ids to screenshot capture and sharing. Checked exceptions from deletion
 * escape unchecked through sneakyThrow. The share helpers swallow every exception.
 */
package app.core;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalretix.gblkenya.ui.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public abstract class FileTreeUtils {
  // region: Functions (Public)

  /**
    Deletes everything below the given directory, recursing into subdirectories. All entries are
    tried; the first failure is rethrown afterwards. A missing directory is ignored.
   */
  public static final void deleteRecursively(VirtualFileSystem fileSystem, CacheFile file) {
    try {
      List entries;
      try {
        // The callee declares no checked exceptions; this keeps the catch below legal.
        if (false) {
          throw (FileNotFoundException) null;
        }
        entries = fileSystem.listFiles(file);
      } catch (FileNotFoundException unused) {
        return;
      }

      IOException exception = null;
      for (CacheFile member : (List<CacheFile>) entries) {
        // Only IOException is caught here. Any other exception ends the loop at once and escapes
        // through the outer catch.
        try {
          if (false) {
            throw (IOException) null;
          }
          // A subdirectory is emptied before its own delete is attempted. An IOException rethrown
          // by that recursion is caught below like any other entry's failure.
          if (fileSystem.getAttributes(member).isDirectory()) {
            deleteRecursively(fileSystem, member);
          }

          fileSystem.delete(member);
        } catch (IOException ioException) {
          if (exception == null) {
            exception = ioException;
          }
        }
      }

      if (exception != null) {
        throw exception;
      }
    } catch (Throwable thrown) {
      // Rethrows without wrapping, so callers see the original IOException even though none is
      // declared.
      throw sneakyThrow(thrown);
    }
  }

  public static void showLayoutAction(int layoutId, String screenName, LinearLayout linearLayout, ViewGroup rootView,
      Activity activity) {
    try {
      // Only the download and share layouts have entries. Any other id leaves the lookup null, and
      // nothing happens.
      TypeMap actionIndexes = new TypeMap();
      actionIndexes.put(R.id.resDownLay, 1);
      actionIndexes.put(R.id.resShareLay, 3);
      if (((Integer) actionIndexes.get(layoutId)) != null) {
        CaptureOption captureOption = CaptureOption.DEFAULT_OPTION;
        boolean[] screenshotFlags = Constants.screenshotFlags;
        // The screen name is passed for both text arguments, and screenshotFlags needs at least
        // two entries.
        ScreenshotShare.takeAndShareNoButton(captureOption, screenName, screenName, linearLayout, rootView, screenshotFlags[0], screenshotFlags[1], activity);
      }
    } catch (Exception unused) {
    }
  }

  public static void showLayoutActionWithButton(int layoutId, String screenName, LinearLayout linearLayout, ViewGroup rootView,
      Button captureBtn, Activity activity) {
    try {
      TypeMap actionIndexes = new TypeMap();
      actionIndexes.put(R.id.resDownLay, 1);
      actionIndexes.put(R.id.resShareLay, 3);
      Integer actionIndex = (Integer) actionIndexes.get(layoutId);
      if (actionIndex != null) {
        CaptureOption captureOption = CaptureOption.DEFAULT_OPTION;
        // Example: resShareLay maps to 3, so the label is actionLabels[3]. The array needs at
        // least four entries, or the swallowed exception cancels the share.
        String shareType = Constants.actionLabels[actionIndex.intValue()];
        boolean[] screenshotFlags = Constants.screenshotFlags;
        ScreenshotShare.takeAndShare(captureOption, shareType, screenName, linearLayout, rootView, captureBtn, screenshotFlags[0], screenshotFlags[1], activity);
      }
    } catch (Exception unused) {
    }
  }

  // endregion

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At the call site T is inferred as an unchecked type, so no throws clause is required. The
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

  /** The download or share action of a result screen (showLayoutActionWithButton under another name). */
  public static void exportResult(int layoutId, String screenName, LinearLayout linearLayout, ViewGroup rootView, Button captureBtn,
      Activity activity) {
    showLayoutActionWithButton(layoutId, screenName, linearLayout, rootView, captureBtn, activity);
  }
}
