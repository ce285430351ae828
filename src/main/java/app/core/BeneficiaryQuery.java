/*
 * Declares four lookups that each take a LookupTarget and return a raw Collection; getMatching is
 * also keyed by a LookupName.
 */
package app.core;

import java.util.Collection;

public interface BeneficiaryQuery {
    public Collection getItems(LookupTarget descriptor);

    public Collection getFiltered(LookupTarget descriptor);

    public Collection getSorted(LookupTarget descriptor);

    public Collection getMatching(LookupName key, LookupTarget descriptor);

}
