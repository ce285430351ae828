/*
 * Reads the head string of a shared deque without removing it, and turns it into a PendingEntry
 * when it has exactly one "!" separator. Returns null otherwise.
 */
package app.core;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

public final class PendingEntryParser {
	public static WeakReference instanceRef;
	public ContainingDeclaration queue;

	public final synchronized PendingEntry pollEntry() {
		ContainingDeclaration gs = queue;
		String s = null;
		synchronized ((ArrayDeque) gs.entries) {
			s = (String)((ArrayDeque)gs.entries).peek();
		}
		Pattern pattern = PendingEntry.ENTRY_PATTERN;
		PendingEntry rd = null;
		// Entries have the form "first!second"
		if (!TextUtils.isEmpty(s)) {
			// Limit -1 keeps empty parts, so "a!" splits into two parts and yields an entry whose
			// second part is empty.
			String as[] = s.split("!", -1);
			if (as.length == 2) {
				rd = new PendingEntry(as[0], as[1]);
			}
		}
		return rd;
	}
}
