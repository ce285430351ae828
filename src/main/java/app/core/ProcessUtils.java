/*
 * Static helpers: a binary search over a sorted int array prefix, a cached process name lookup and
 * shared empty arrays. getProcessName fills processName on first use from
 * Application.getProcessName on API 28 and later. Before that it reads /proc/<pid>/cmdline,
 * caching the pid in myPid.
 */
package app.core;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public abstract class ProcessUtils {
    public static volatile HandlerExecutor handlerExecutor;
    public static String processName;
    public static Boolean cachedFlag;
    public static int myPid;
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    /**
     * Searches indices 0 to size-1, which must be sorted ascending, and returns a matching index
     * or -(insertion point)-1. With {1,3,5}, size 3 and value 4, lo ends at 2 and the result is
     * -3.
     */
    public static final int binarySearch(int size, int value, int[] arr) {
        Preconditions2.checkNotNullParameter(arr, "<this>");
        int lo = 0;

        int i = size - 1;
        while (lo <= i) {
            // The unsigned shift keeps the midpoint correct even if lo + i overflows int.
            int mid = lo + i >>> 1;
            int midVal = arr[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else {
                if (midVal <= value) {
                    return mid;
                }
                i = mid - 1;
            }
        }
        return 0 - lo - 1;
    }

    public static String getProcessName() {
        // When the lookup yields null, processName stays null and the next call tries again.
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                int pid = myPid;
                // A myPid of 0 means the pid has not been fetched yet.
                if (pid == 0) {
                    pid = android.os.Process.myPid();
                    myPid = pid;
                }
                String name = null;
                if (pid > 0) {
                    BufferedReader bufferedReader = null;
                    try {
                        String path = "/proc/" + pid + "/cmdline";
                        // Disk reads are allowed only while the reader is opened, and the old
                        // policy comes back in finally even if opening throws, so readLine runs
                        // under the restored policy.
                        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                        try {
                            bufferedReader = new BufferedReader(new FileReader(path));
                        } finally {
                            StrictMode.setThreadPolicy(allowThreadDiskReads);
                        }
                        String line = bufferedReader.readLine();
                        Preconditions4.checkNotNull(line);
                        // trim strips characters up to U+0020 at both ends, including the NUL
                        // separators that cmdline puts after each entry.
                        name = line.trim();
                    } catch (IOException e) {
                        // the name stays unknown when /proc cannot be read
                    } finally {
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
                processName = name;
            }
        }
        return processName;
    }
}
