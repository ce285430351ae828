package app.core;

/** Told the outcome of a document upload: the reply's code (first) and its body (second). */
public interface PairListener {
    void onPairResult(String first, String second);
}
