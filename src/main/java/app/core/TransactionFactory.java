package app.core;

/**
 * Builds a TypeDescriptor from a request, a domain string, and two TypeWithArguments values.
 */
public interface TransactionFactory {
    TypeDescriptor createTransaction(RequestMessage request, String domain, TypeWithArguments keyInfo, TypeWithArguments signingKey);
}
