package app.core;

import java.security.cert.X509Certificate;

public abstract class CertificateUtils {

	public static String getPin(X509Certificate certificate) {
		Preconditions2.checkNotNullParameter(certificate, "certificate");
		return "sha256/" + computeSha256(certificate).base64();
	}

	public static ByteString2 computeSha256(X509Certificate certificate) {
		Preconditions2.checkNotNullParameter(certificate, "<this>");
		byte[] encoded = certificate.getPublicKey().getEncoded();
		Preconditions2.checkNotNullExpressionValue(encoded, "publicKey.encoded");
		return new ByteString2(encoded).digest("SHA-256");
	}

	/**
	 * Returns the index of the entry with a given key and value, or -1 if the key and value are
	 * not present in the table.
	 *
	 * @param values
	 *            possible values of an entry (may be null)
	 */
	public static int findIndex(Object key, Object value, int mask, Object hash, int[] next, Object[] keys,
			Object[] values) {
		int h = HashMixer.smearedHash(key);
		int i = h & mask;
		int newNext = readArrayValue(i, hash);
		if (newNext == 0) {
			return -1;
		}
		int hashPrefix = h & ~mask;
		int prev = -1;
		for (;;) {
			int entryIndex = newNext - 1;
			int entry = next[entryIndex];
			if ((entry & ~mask) == hashPrefix
				&& ObjectEquality.equal(key, keys[entryIndex])
				&& (values == null || ObjectEquality.equal(value, values[entryIndex]))) {
				int successor = entry & mask;
				if (prev == -1) {
					// we need to update the root link from hash table
					writeArrayValue(i, hash, successor);
				} else {
					// we need to update the link from the chain
					next[prev] = successor & mask | next[prev] & ~mask;
				}
				return entryIndex;
			}
			prev = entryIndex;
			newNext = entry & mask;
			if (newNext == 0) {
				return -1;
			}
		}
	}

	public static int readArrayValue(int idx, Object array) {
		if (array instanceof byte[]) {
			return ((byte[]) array)[idx] & 0xff;
		} else if (array instanceof short[]) {
			return ((short[]) array)[idx] & 0xffff;
		} else {
			return ((int[]) array)[idx];
		}
	}

	public static void writeArrayValue(int idx, Object array, int value) {
		if (array instanceof byte[]) {
			((byte[]) array)[idx] = (byte) value;
		} else if (array instanceof short[]) {
			((short[]) array)[idx] = (short) value;
		} else {
			((int[]) array)[idx] = value;
		}
	}

	/**
	 * Returns the smallest array type able to hold the table links for the given power-of-two size.
	 */
	public static Object newHashTable(int size) {
		if (size < 2 || size > (1 << 30) || Integer.highestOneBit(size) != size) {
			throw new IllegalArgumentException(ExceptionFactory.concatWithInt("must be power of 2 between 2^1 and 2^30: ", size));
		}
		if (size <= 1 << Byte.SIZE) {
			return new byte[size];
		} else if (size <= 1 << Character.SIZE) {
			return new short[size];
		} else {
			return new int[size];
		}
	}
}
