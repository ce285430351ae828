package app.core;

/** ContractInterface: written from what its callers use. */
public interface ContractInterface {
}
