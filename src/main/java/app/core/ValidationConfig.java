package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class ValidationConfig {
    public static final int[] amountLengthRange = {1, 15};
    public static final String[] messages = {"k5277452cc8ba5ad8", "k96f7960b8ebf0652", "k8d840aa6cd663185", "kb25b6c3bba325ec9", "k1cb70712a70463fc", "k2d1b9d369cc4554c", "k6f052518483a3888", "kedc343e9faca5206", "k60eefd669e501860", "kb29067f43ebd83ef", "k799bde8e5eda642b", "k3e9a8de1fd06a4e2", "k80fe8f9af48aaab8", "k6866dea55da7a8e5", "kcdf450bed511c27e", "k45702bf6f2cdd18e", "kc2385b3065168766", "k3a4debc1070d0ed6", "ka6b151d2a4dc6097", "kad79c46a63e6b2a0", "k00f0a63e00807698", "k85fdcaa0a4fec7c9", "kb52772bebdddaee5", "k1f1008f1d63dceb3", "k0d5d99be6efdb537", "k50b42a85da00432d", "kfc95398fc324b795", "kf9303b4d264136f5", "k49426de948e9307b", "k03d2dda029e0cf72", "kddbcfd613346355d", "kccd7f0e14add722b", "ke32cab5926a72290", "kcde7dd17fd888c9e", "k3e05827cace32256", "k4ec5c68f57382cc6", "k53d123a24fb3798f", "kcfe5fee7b427be5f", "kf8495a4f28ae1987", "k4a943c61c2f8e8a0", "kec2f1c3f90e2c206", "kf171cf081504e637", "k52c4a2952babb423", "kc76c8d26eff5c1a2", "kd7bd087dcd7963c7", "k859c8711dc426239", "kc3e6900e6d272324", "k258730f2d85125f9", "k44cf5a3f19d443e6", "k4204ebb8633059e0", "ka8abd5b235619f7f", "k51db668c1fe382a9", "kd6ba0c7f5f9b5598", "k485d3ba303d968a2", "kcff11363e1fd1677", "k2c9ea75bb7133253", "k1e85334bd4c27f95", "k06d2ff96b9029705", "k364f127b549cd6b2", "kadf79aae56731f11", "k9eb545d277eb4cbc", "ke2a8e6f0693f3c6b", "kb5adc50ca5805c6f", "ke3ddb4bc80752f40", "k22d19b911bbc8b89", "ked0d16c486aca0aa", "k5d5de5e2a05d9a3c", "k5ca4df78ae516614", "k7666f065a89bfbd2", "k772ac74d8eb98eef", "k2d5896d9ad689460", "kb0baa105a7b620f9", "k19088befdf29c6d7", "kf9a187f99940af6b", "k8b348bb55bf9ffad", "kd71739cf5b223365"};
    public static final int[] mobileLengthRange = {9, 12};
    public static final int[] selectionLengthRange = {1, 50};
}
