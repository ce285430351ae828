/*
 * Feeds an object's content into a MessageDigest and shares a UTF-8 charset.
 */
package app.core;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestUpdater2
	 {

	Charset UTF8 = Charset.forName("UTF-8");

	void updateDigest(MessageDigest md);

 @Override
 boolean equals(Object other);

 @Override
 int hashCode();

}
