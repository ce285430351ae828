package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class KeyTables {
    // the fields the beneficiary rows carry (name [9], number [7]), as InputTextWatcher reads them for the same search
    public static final String[] fieldKeys = StringTables2.decodedTable40;
    public static final String[] listKeys = {"k50ea8e17f829b6ca", "k868e439de2e27c85", "k2b63c313db6d6141", "k40a4d293ffd566f8", "k7cf8b6fc62594b6f", "k78eb0e22af79f9c8", "kb64f71f7f6d454a6", "k149c5c9ec681b5ad", "k19067a5c93abb9f4", "k3e897693240a3cc8", "k21b15513c346bbd7", "k6e28fd3dca20da6d", "kba63a0017b38c3c6"};
    public static final String[] requestKeys = {"kf30b6213ec558474", "kab13af9c255b9062", "k104c0ad0e68215d6", "k6d855e2865253abc", "ka38624bbf5d01cb7", "k5cc70a042a6e0e93", "k26903c64142bf09b", "kd64f37d51afe38af", "ka3df39994f6f812a", "kd5026d83ab747fbe", "k790e3f83cda51477", "k8750b1bdd4795e3d", "kdae06c1ff1a8c5ac", "k5e5c0c65d1c82eb7", "k3ffff97b2faac864", "k32305f90d09dc7a6", "k66eeac551a2d0f01", "k1efc4febe17ac767", "k6ac13f164b908227", "kd43a3e3e69cbb6f5", "k7ae7f23dc1ddfe31"};
}
