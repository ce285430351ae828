package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class JsonKeys {
    public static final String[] channelKeys = {"kbca6268fbbfec39f", "k98c0b8314482a287", "k21979dbd1cc9bcc1", "k9d8ec3cbf159ea0e", "kcda538442db9ab7e", "kfa978f1ee778b659", "kd74ae9192e3a4ac4"};
    public static final String[] currencyKeys = {"kdbb3ef3a8fb721fc", "k426bade9903c4a08", "k5969676004ac654e", "kb65ebe1b4c0e0915"};
    public static final String[] itemKeys = {"kcfa7196984d0d58a", "k4910b3cc7e7fa0e9", "k59b0453d3d74b013", "k753dc60e85ff162c", "k16797183f3549ae9", "ka52fc85ad9e327f2", "kbafd154569dbad6e", "k8a74d7f98a86435d", "k4fe0362d4c70ba60", "kde1631ab14eb770a", "k1c4be58fec0cb74a", "kc320c3532f332bb5", "ka1cdd869b1bf3ee6", "k72de45de5fffebbb", "k70ba7cd912cf6a80", "ke714004031e9cb25", "kca3686c194aab83b", "k35669e05f32d9c02", "k45c540b6292d8ecb", "k33f379e278497024", "k7b93374ca49d6dc3", "k5ed375c2a5c8d45e", "k34936a58dfaf0c62", "k1b6746582f241b40", "k89e27d036bf090e9", "k350c52d7abd6143f", "ke2553585b394f666", "kd63138c3fb29d33b", "k8d6c3842e49d5eab", "k49048500eacacaaf", "k15589561ee73355a", "kffd0937e49305c89", "k905aa71facc5e3cc", "k5a81d6bf50041376", "kca06db74267b2ae5", "k9bfee5c1d9875e07", "k1af05384aa9690aa", "k148bdfbe531d3d6c", "k439bfa819b0f150b", "k4f6a27c4039e0725", "k06ba930ae5bcd787", "k59806055954f8a31", "kaab7016fedbf4d4e"};
    public static final String[] reasonKeys = {"k43125bf3dba6c535", "k67984207af445434", "kb820c2afdd195ebb"};
    public static final String[] requestKeys = {"kba365e9baa8a589b", "k4eba50f8f09085c4", "ke7d8877579988c34", "k7c80c0ca8029a7b2", "k184c8e0b059c2f3c", "k4c83a450674ba8d8", "kcc39912706f6c732", "k16c8e83df70bec08", "k6e2151b612be2bf4", "ka2f5a8c29cefcfa9", "k0e0ac4c3426b2700", "kda7ee434c57c5e77", "k47a1347d736a35d8", "k069d2178c37b8838", "k22a3084385a46d4a", "kdd9a7369651f61e7", "k5ac812131d549a12", "kc2d0fd817149c405", "k98b8124c243b889b", "k6ce95a2d3b31bd9d", "k5a857786f979b792", "kf5b6d2020ccc84eb", "k7ffb268f4257ee9d", "kab895eaaf8a7b6dd", "k4fb935ad156af71e", "k71957a4e446a2356", "k264478a074714972", "ka75fbd0118d5df28", "k1073d19eba088f93", "k3d454c2a3d5d4906", "k0c9efb1dd5efccb6", "k52b5370e3cfa6d0e", "kaed012e279fb3e73", "kf65188092165c65c", "k4018417535ddc898", "k30d9acf53cf60d1b", "k79e0d7dd39508525", "k81488b35ba014721", "k310bd8c9706da464"};
    public static final String[] resolverKeys = {"k4993a832240b44af", "k02ef3073d53cebbc", "k4dc6033955668abe", "kef82b78ed91313b5", "kb26dbb41417b4da1", "k2f6f74419cde48e0", "ka004a7250b6b4fc9"};
}
