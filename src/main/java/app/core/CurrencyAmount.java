package app.core;

/** CurrencyAmount: written from what its callers use. */
public interface CurrencyAmount {
}
