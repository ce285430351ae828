package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class FieldKeys {
    public static final String[] listKeys = {"kc858649cc9440205", "kd27afd69a8e80442", "k07d346f64385d986", "ke1f420cd2dc826b6", "k8f57d5551cd08b57", "k6aad1f7503115c83", "k7f9e85f3df244b5e", "k7babcca3dca8655d", "ka0cd1549d3cd6fc1", "kdd4d0aec44fb5542", "k8b0103b71ecd05c8", "kd4d17d874412c678", "k7bb108861ed9d7cf", "ka486432f0dcda06b", "k7311091af8c7fcfd", "k141de1730370a5e9"};
    public static final String[] sortKeys = {"k1de37ebef04e253a", "k55d5749de419fb42", "k4e1324d731545a4f", "k9a5a77e41c846654", "kff95bd9806095888", "k6183bc4208f26fd4", "kc938566a3f384b1d", "k611ece6a9859b107", "k9c9a73a26aedea9b", "k3962ffe80c480ee8", "kedbf4bf5ba10dbe0"};
}
