/*
 * Info row whose toString renders the stored value by kind. Kinds 0 and 1 read it as
 * InputDeviceData items and join each name with its vendor; any other kind reads it as a PairList
 * and joins first with second.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TitledInfoRow extends InfoRowBase {

	public final int kind;

    public TitledInfoRow(int code, Integer index, int stabilityLevel, String label, String description, Object value, int kind) {
        super(code, index, stabilityLevel, label, description, value);
        this.kind = kind;
    }

	@Override
	public final String toString() {
		switch (kind) {
			case 0:
				StringBuilder sb = new StringBuilder();
				// Keeps iteration order, so devices (A,x) and (B,y) give "AxBy".
				for (InputDeviceData inputDeviceInfo : (Iterable<InputDeviceData>) value) {
					sb.append(inputDeviceInfo.name);
					sb.append(inputDeviceInfo.vendor);
				}
				String sb2 = sb.toString();
				Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
				return sb2;
			case 1:
				StringBuilder sb3 = new StringBuilder();

				Iterable iterable = (Iterable) value;

				// Capacity comes from ListUtils2.sizeOrDefault on the same iterable.
				ArrayList arrayList = new ArrayList(ListUtils2.sizeOrDefault(iterable));

				for (InputDeviceData inputDeviceInfo2 : (Iterable<InputDeviceData>) iterable) {
					arrayList.add(Intrinsics.stringPlus(inputDeviceInfo2.name, inputDeviceInfo2.vendor));
				}

				// Unlike kind 0, the joined strings are sorted by IndexHelper.sortedBy with
				// SortComparator(10) before they are appended.
				for (String s : (List<String>) IndexHelper.sortedBy(arrayList, new SortComparator(10))) {
					sb3.append(s);
				}

				String sb4 = sb3.toString();
				Intrinsics.checkNotNullExpressionValue(sb4, "sb.toString()");
				return sb4;
			default:
				PairList PairList = (PairList) value;
				// The leading empty string forces string concatenation rather than any numeric
				// addition.
				return "" + PairList.first + PairList.second;
		}

	}
}
