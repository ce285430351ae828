package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class ValidationRules {
    public static final int[] accountLengthRange = {1, 20};
    public static final int[] amountLengthRange = {1, 15};
    public static final String[] fieldNames = {"k72cfedaa0bcc1f4b", "k9ab259e1c75f658c", "k15d0f3ac90f961c5", "kdc36cee66953fec4", "k4c5a3f4b2816b9d2", "k0344675ddd80a33c", "k0d4197533a3a1c38", "k1e7c8b977beae605", "k95192cb996ab4f88", "kfc7c1af3442a27aa", "kbddc0c0a40fc60fb", "k082a85e0591ce7a1", "k66b15c650824004b", "k5dd28e7cfabcab2d", "ka14386d461440a2d", "k2778f36da6f98a5a", "k4da5232c03871ad5", "kd0f18365bfaac7ff", "kd7f3d7dba5f6be74", "k1fba2a52adbe41e2", "k70be240f7096d049", "k565b5742c4d52336", "k30f40f0f811669e1", "k572230b22622c75f", "k66db1be1d724eab2", "k792637b64cd277ba", "k42a6027dd54f6147", "kafe39616f432fa9b", "ka91767d98016ebce", "k02788495617dde2b", "k1a8cc9f5ac4ac1fc", "kd4d6cb396f173de9", "kd8ecc1bfabb58101", "k1206b2345ba5e0f3", "k8ee2430e99f83e99", "ka5b9009223d8bb1d", "k77e913a584aac85d", "k77dfe6df3f3737a5", "k2fd8f91dcfee978f", "k4ac72eacb98790fe", "k00f6ecf9573cb5b9", "kac1a630bf022c27f", "k4aa0b14b5e54985c", "kabc7824c8c953363", "kaf18fd4cd444f4b1", "k01201a2fcd488066", "k9fb3a6df22af922c", "k7125e1fe8da1aa18", "ke835ffaf919a9aca", "k08f92c8737edcf27", "kfc5313936b6bda7d", "k82cfec24c9ba5f09", "k4ad59e129ecb3a4e", "k2fb69ed9a4ab6d7d", "k5959374be2886223", "k22f5d1b56a2db03d", "k0d535df312bc0d0d", "kbba51e0ecd46e98a", "k0949493ef940b395", "k3a0e1187167471d7", "kba8f888ed96dc64a", "kcad05079be7625a7", "k17ff120b13d23961", "kfa19ebea54fa7c61", "ka39f9c94afdc9f85", "k5f753fb0ea7f3c86", "kcb12baf9e17d68b5", "kd5e373b8dbcf1a42", "kc86f9b8f83beae1b", "kfd0590a5e4868890", "k6523a45a086ed309", "k71f2c3473ade4abb", "kb596bc39f144cae1", "k9ef17eeec630d1ff", "kab1a2b84e05e96be", "kc4a9be1de12b07e6", "k8dcfcaa88b37ca3f", "k3f1eddb9d63da7bb", "k0fcdb28069a36f96", "kf18da88de609493c", "k661552ceff5a891b", "k42996b7752548760", "k66e13abe7b173163", "k8b8c4e44a58eb241", "k3adcd60e98acbf33", "k59a4af4b6c30890c", "k3236b0aceed67944", "kaa0fc1e1e8df42fa", "k3ffc55f51f75d7d0", "k6237ce8252132533", "k23563f212ee7d526", "ka5af488ca65350b0", "k5b2281384e1019a7", "k6b3c42d145eab0fd", "k291c3a8ebfdb7a48", "kee7e38ac2bef4eb6", "kd771698035a145ed", "kf2c883aa80c933bf", "ka5aeac5e4f24ebd6", "k9d1bb5c609d17085", "k8a7cb727b6b8dcb5", "k72b8637dc55adf7b", "k43be09999a6ff5f2", "k5f4dbcd4eaad3bad", "k2b8ac74c9f9e1e42", "kfdbe7ac0032092de", "kc7d3864fd69847dd", "ke63fa25bde908e14", "k60cc802251c65dbd", "k04f96525c54f79af", "k4edf3761e8f871fa"};
    public static final int[] mobileLengthRange = {9, 12};
    public static final int[] nameLengthRange = {1, 50};
    public static final int[] selectionLengthRange = {1, 50};
}
