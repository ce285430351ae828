package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class FieldKeyTables {
    public static final String[] beneficiaryKeys = {"k3a47b3f9778c457b", "kdc16f0d2777a6f78", "kbf5418416d6e1684", "k1595e29fc239173d", "k291da4c6c2caf94d", "k8bf69a04ca2da296", "kcc206e4ceb8867ec", "k7e521b73b49ab666", "kaf24c4973f17f4e9", "kc026b446a2c33136", "ka4d3cdc066d18454", "k01f67ebe2df6c04f", "kc630ade5d80463ef", "k108e8f5f075a21ff"};
    public static final String[] detailKeys = {"k385bd3ef8ba2bfc4", "kb2f540766993a2df", "k26b6484d70b44a8f", "kee79aa05c53c66e1", "k96b2c94ab80c3ea7", "kd71598842460c919", "ka5b542817601be7e", "kc7e9236e91591828", "k28c4dc62720f6a24", "k64639634579071bb", "kd41ebff0db0caeaf", "kdec3e2025085262e", "k6deaa2f921cbc79a", "k4ccef1324534a444", "k88cc3bf774a834cb", "k317183e7aa96d781", "k3ca9b7acd95aab17"};
    public static final String[] mobileKeys = {"k4cf3576c43213add", "kf4dc650ea6d1005b"};
}
