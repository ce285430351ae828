/*
 * Contract for checking name support, creating descriptors from keys, and listing entries by
 * FqName.
 */
package app.core;

import java.util.Collection;

public interface EntrySource {
   boolean canHandle(FqName fqName, Name name);

   ClassDescriptor createRequest(RequestKey key);

   Collection getEntries(FqName fqName);
}
