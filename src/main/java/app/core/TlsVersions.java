/*
 * Holds two unrelated static helpers. The first pair of methods checks structural equality of
 * values reached through an ElementTable; areTypesEqual and areSubtypesEqual call each other to
 * descend through nested entries. fromJavaName maps the standard Java protocol names to OkHttp
 * TlsVersion constants and rejects any other name.
 */
package app.core;

import okhttp3.TlsVersion;

public abstract class TlsVersions {

	/**
	 * Cheap property checks come first, then an identity shortcut through areSame, then a
	 * per-index comparison. The result is true only when every index matches.
	 */
	public static boolean areTypesEqual(ElementTable core, TypeMarker u, TypeMarker u2) {
		// The XOR is true when exactly one of the two has an owner; the owners themselves are not
		// compared.
		if (core.sizeOf(u) != core.sizeOf(u2) ||
				core.isMarked(u) != core.isMarked(u2) ||
				((core.getOwner(u) == null) ^ (core.getOwner(u2) == null)) ||
				!core.isSameAs(core.getRecordFor(u), core.getRecordFor(u2))) {
			return false;
		}
		if (core.areSame(u, u2)) {
			return true;
		}
		int size = core.sizeOf(u);
		for (int i = 0; i < size; i++) {
			LockHandle lockHandleIndexed = core.getIndexed(u, i);
			LockHandle lockHandleIndexed2 = core.getIndexed(u2, i);
			// Entries that differ in isBound fail at once. Bound entries pass without further
			// checks, while unbound ones need the same binding by reference and equal groups,
			// compared recursively.
			if (core.isBound(lockHandleIndexed) != core.isBound(lockHandleIndexed2)) {
				return false;
			}
			if (!core.isBound(lockHandleIndexed) &&
					(core.getBinding(lockHandleIndexed) != core.getBinding(lockHandleIndexed2) || !areSubtypesEqual(core, core.toGroup(lockHandleIndexed), core.toGroup(lockHandleIndexed2)))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Reference-equal arguments are equal. When both have anchors, the anchors decide. Otherwise
	 * both need a source, and the primary and secondary parts are compared in turn. If only one
	 * has an anchor, the source path is used.
	 */
	public static boolean areSubtypesEqual(ElementTable core, FlexibleType t1, FlexibleType t2) {
		if (t1 != t2) {
			TypeWithArguments classifier1 = core.getAnchor(t1);
			TypeWithArguments classifier2 = core.getAnchor(t2);
			if (classifier1 != null && classifier2 != null) {
				return areTypesEqual(core, classifier1, classifier2);
			}
			FlexibleTypeBase flexibleType1 = core.getSource(t1);
			FlexibleTypeBase flexibleType2 = core.getSource(t2);
			if (flexibleType1 == null || flexibleType2 == null
					|| !areTypesEqual(core, core.getPrimary(flexibleType1), core.getPrimary(flexibleType2))
					|| !areTypesEqual(core, core.getSecondary(flexibleType1), core.getSecondary(flexibleType2))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @throws IllegalArgumentException if [javaName] is not a known TLS version.
	 */
	public static TlsVersion fromJavaName(String javaName) {
		// Checked before hashCode so that a null name is reported as a parameter error.
		Preconditions2.checkNotNullParameter(javaName, "javaName");
		// The hash selects a single candidate and equals confirms it, so a different string with a
		// colliding hash still reaches the exception. Matching is case-sensitive: "TLSv1.2" gives
		// TLS_1_2, while "tlsv1.2" throws.
		switch (javaName.hashCode()) {
			case -503070503:
				if (javaName.equals("TLSv1.1")) {
					return TlsVersion.TLS_1_1;
				}
				break;
			case -503070502:
				if (javaName.equals("TLSv1.2")) {
					return TlsVersion.TLS_1_2;
				}
				break;
			case -503070501:
				if (javaName.equals("TLSv1.3")) {
					return TlsVersion.TLS_1_3;
				}
				break;
			case 79201641:
				if (javaName.equals("SSLv3")) {
					return TlsVersion.SSL_3_0;
				}
				break;
			case 79923350:
				if (javaName.equals("TLSv1")) {
					return TlsVersion.TLS_1_0;
				}
				break;
		}
		throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
	}
}
