package app.core;

/** An object that a pool hands out and takes back; its verifier tells whether it is in the pool now. */
public interface Poolable {
    StateVerifier getVerifier();
}
