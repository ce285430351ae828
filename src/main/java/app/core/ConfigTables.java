package app.core;

import java.util.regex.Pattern;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class ConfigTables {
    public static final int[] ACCOUNT_LENGTH = {1, 20};
    public static final String[] LABELS = {"ke2ab1bc53a9b0f55", "k81fe381e3ebe919b", "k6bfaefe72cd69eba", "k9fd4cd8a2aa0d318", "k909b111d53ef446d", "k233b52b697788a7a", "k5228e96698b12d00", "ke2c1b4bbda6a0b90", "k2b07e1b5a80091c8", "ke900bcb8a5d9f147", "ka2dd0b22d57899d3", "k802465be1ed25bd6", "k13352a8911f7fb18", "k36d0cb0f57aeccbd", "k085aa6f124117b15", "k47f2d70a118331a8", "k75534945b6d0c77c", "kdf99e255ef24547a", "kf5382af908da7cf7", "k085159e6808ac645", "k1421c2578dd05b15", "k83885ccf4d8b90af", "k539aa7dcf76581f7", "k7becc4579af091ac", "k61d1c9a8091b814f", "k44b99540842134d4", "k86577a8aef46d8a8", "k9c0fec7aec38db2d", "k8719553889e4a7f9", "k7c9404cb6383281e", "kdf266a63da88b29b", "k70b9aac69d38ae5a", "k4ab011db14e4f54c", "ka15bc4fb3ccd1d01", "k3bce9184c106ecf3", "kf9d09e5abc9e5552", "ka929a2e214d705a8", "k3f2e780d39812e3e", "k0740ff1de0f98139", "k27bb18fc648990a7", "k943a70202b6a752c", "kd8eed39ac0f36ac9", "k32fd244cdf339d4f", "kbd73b6f9b27804d4", "kfc5496561b41a5ef", "k28304f1d45252220"};
    public static final int[] NAME_LENGTH = {1, 50};
    public static final int[] accountLimits = {1, 20};
    public static final int[] accountNumberLimits = {1, 20};
    public static final int[] alternateLengthRange = {1, 50};
    public static final int[] amountLimits = {1, 15};
    public static final int[] answerLengthLimits = {1, 50};
    public static final String backRouteKey = "k622e5d0bbdce3f1c";
    public static final int[] benNameLimits = {1, 50};
    public static final int[] beneficiaryNameLengthRange = {1, 50};
    public static final int[] branchLimits = {1, 50};
    public static final int[] cardLengthLimits = {16, 16};
    public static final int[] confirmPinLengths = {4, 4};
    public static final int[] confirmPwdLengths = {8, 20};
    public static final String[] contactKeys = {"k4e2f0f6bf8b75c5d", "kd75e5bdbbcfa0645", "k6c5e2d81c53ed4b2", "k95e0cb285af195fb", "k33fa934d942a6008", "k62fbbb89f7c41b65", "kf8d23d0196e228ff"};
    public static final int[] emailLengthLimits = {5, 100};
    public static final String[] encodedTable047 = {"k1076da04e91208d6", "kb21ddbd83beccda3", "k4cef124aedde9f2c", "k6589a00a62716a69", "ka8d9c48dcd85273c", "k2c296f76f35e023a", "k062e21bb82b63fda", "ke978c75adbcfba7e", "ke3afdb5e4d2132d5", "k6c4846fd3c4bc482", "kabf3ec3db0752921", "ke7ef4d700f32a7f5", "k0fdae78c34cc9660", "k748d772bb718cbfa", "k44ec9490dfef425a", "k4e00ec4c61a1737c", "k059015dd5765a9c2", "k914f74106550f152", "kd8d8ebfcd933a884", "k0c71d5565fae17c1", "kd40807cbd36f2def", "k4a7c43ee655d5dee", "k5dac678462d6968e", "ka7d16e27d7f1f447", "k15ab13dfbe7d9be8", "k643b50cf1a742e54", "k4382b0f36a1fd51a", "kc5b54aaa71f422b7", "k3d665e704a17f623", "k1549275f8dc5938d", "kd1430dcbe2c3adec", "k03dd8338a3e91b8b", "k9125949ce0d791a8", "k1876819524cf6648", "k542890512338eb66", "kfb1b884b40c4fe9d", "k468d2665868abfa7", "kfabbd22c1e651049", "kf99765eca7ebec71", "k3427bebe882a90b8", "kd1c84ea3094710dd", "k45da383846485322", "k752dad6d4ebb6c51", "kcb19f29fd6ce18d5", "ka6960a3d4df5c7f1", "k28e317c1f36d2339", "k0c6ddeed3520cb3d", "k95c9f7fd8ecc7f91", "k67f93274b9f2678b", "k25bcb5f924dadef4", "k8bf5a46a14d2a7d0", "kb4c7cf496ace9c2a", "k6e8b7e4d667a382c", "k8a969ac8aeea99f2", "k985ba3d03dd2699d", "k897c59f2286ca94c", "kdb78191d7efb4b31", "kbea9552f9aee0edf", "kf362124e6c1b90c8", "k484a0f3b91ae5425", "k106380c0d4cd6e5a", "k56333188e3640f53", "k494757a7add1ecb7", "k2a3020b7ce8dc728", "kfb95b2adc30ab2cf", "k3c74601017c068be", "k889131fa788b7f2c", "k717e43c9c401b027", "k51074cdfa441958d", "k6177ca25bd38ef68", "ke84f87441fcb9e4c", "k3e31e58be2a54e2f", "k4900603fe597d397", "k809df8fb7f51a702", "kc418a6f20890e87a", "k1355cee95c3655c0"};
    public static final String[] entries = {"kb85b534c968ff259", "k6839102e8772478b", "k85a4dbad7ce07f6a", "k90062c72f5ab022c", "k7cc27e0eeaed6e84", "k75329252853d68fc", "kc292a915d2cc950f", "k226c208d6c8af9bb", "kf9d6c3f012504157", "kca36eee7ff017566", "kebc81d7e82eb9468", "k2f51d8dff7b37fca", "k8d39e6f4e196cb9b", "kad70647c3d1f2f24", "k8fd172b5b4216951", "kda8c93e49e37333e", "ka27db14d649d4af0", "k05953b3d2504a06a", "k9de906f33b95fc57", "k748e20310bcd9790", "k3e3382cb220b7315", "ke61b17d29ac84565", "k35666bd53a94be7e", "k4f6d83d1dc75aaf1", "kd095a5f94e5d53de", "k018bf932825527db", "ka096c8846d20fcf1", "k202d122d31626421", "k37282f86b941989a", "k39142085610d76cc", "k2a738cdf47271b1c", "ka6397fa105c9f48b", "kc8b69c7ba841e287", "k451e7c898ea2207c", "k05b6cd6e141cf2e5", "k60aa9c90ba49d0e5", "kac868544bf5d9ec4", "ka4ad4fc54e22648c", "k4a256a620b56bbc7", "k2fcd0f50cd085903", "kf820597fc87b8c6a", "k38da3c8cc28000e0", "kfe782b949b217b5b", "k4f7c3b673a8c6680", "k32bb415562f07a42", "k2fe33198cc78a330", "ked7eee29e0123558", "ked8228848e72fd15", "kc66dc164c1afa2b1", "k4f75626c3cee2320", "k66ff144e211aa68e", "k5c046cd3b9c5cfb0", "k060319531f27797c", "k46382114629322a6", "ka3d9312748026e01", "k34bb48748096a62c", "k8db300c4df63b415", "k7fadbb5a066c364e", "k542f9284735db189", "k4705768797652bab", "k40492d7ee8a49331", "ke46bc0aee3eb0173", "k034bb40d7c647548", "k03a2d49026ec72f8", "k93d9c944014832ad", "k07a4368109f60d10", "k9062e2a358c1a68c", "kb82573a8b11c6c9d", "ke2f7613f7731c272", "k1cf7db018b136455", "k2f6616c35dd5a548"};
    public static final String fieldKeyFive = "k58efd6711b62ef2a";
    public static final String fieldKeyFour = "k1081b7ce6bca0c55";
    public static final String fieldKeyOne = "k4bc6851b71b145a6";
    public static final String fieldKeySix = "ke7dbc0c5d7a2327b";
    public static final String fieldKeyThree = "k965868996a2f3a6e";
    public static final String fieldKeyTwo = "ke8ec5adb3878d085";
    public static final String[] fieldLabels = {"k9174f9b360447d16", "k299cc9a9e50eaf3f", "ka9b9ad5c8fbbb065", "kce0d3e45b021abab", "kbbd9174505a942b5", "k34f9113ee07df6bc", "kec4d1c2d783944a0", "kd93525e841e29995", "kbd3a58d860d103d7", "kdc3f5250dfde0377", "kebc6b37b6d2de71e", "k717848e9490fef69", "k0cd30110e7ef780d", "k1df177170c405a77", "k8959237e3816a41b", "k8ca880d03ebd6242", "k6ba8ad1d085d6073", "k2be11db46e9a6b0c", "kdb6c4e807461f699", "k0720008c78f2b7a3", "k2a65533678769bb6", "kd1c23c2e96a93fbd", "k931f0f634946a985", "k5d22ad4b53344df6", "kfd6bc523d92b2da7", "k2fab37b69b2c60ca", "k52cada20fa488ad3", "k4c2a682f39e8d96b", "kf6a03aa25e4ec3dd", "k3c77182709a033e9", "kd4390fa714005245", "k613ad69f4dec430f", "k5d12658e3cb36640", "k295fdcaa46e35a7c", "k28c1f7a32ea8199c", "k3a513883ae7a2521", "k277c677ae44f8436", "k114bcfce51aa9320", "kfc0d3d7adb7952d9", "kff7a9fdf71df2074", "k2f8793a4303d4ac5", "k1b85a7011e0dd359", "k5db5b15d3b3ae899", "kc0c3d5eced85962f", "k95a2bfbe61a95172", "kb42f4364b8c03f0f", "ke63d0c14963f5e03", "k637357023314e3db", "kc9dcff0c59f90b02", "k8db73e15344f5b6b", "k80332827953ab7ea", "k125cce57925ed4ea", "k46b0008ade685a65", "k487d1d2a4c9f67eb", "k9075cb46b4990b79", "kf30eb5ee81b3bee2", "kf3958e3d86c8372d", "k27ff2cb1b3efec7e", "k4cce8f00d00fefd2", "kd666091883ab7cd7", "kcd0be4ce014cef6a", "k9f5e0b8a384e427d", "k726cce75cb83478f", "k765479c4bc5bf11c", "k5d12b501701cef7a", "k3e78f0ce4e77bd71", "k86c7c2c757e29ff5", "k5dc17846ca9906df", "k78241dbe5ffb18a6", "k615ac5de6ed899d1", "kb3abb874a8929b86", "kac84c07ead8b74ff", "kc996c6890e076c53", "k977036fc31af1653", "k812a1e1de5a58a7b", "k01be75cd606df0d3", "k965d79f8a39195e1", "kce8b78be655eb0ae", "k399f81afa9421c0a", "kf748ffab9b8bbd91", "kc5a934580034d487", "k6e040876e82be91f", "k049d3b2cf26c2b63", "kcfbf1ccc4dcee2d6", "ka8a9ff38ad4df921", "kfa1c5d7ea6dcf6f0", "kba029c8f8f7313aa", "k31c1cf0b3d69a5fe", "k4aefbbb3a6d4f03d", "k55f277e87c76d74f", "kfe1f027c26e01bc1", "kebe58f2bc4b71cb4", "k67ce5402773b97b8", "kf30e3d2da5e14f2f", "k55bd360867279b5f", "k16d05bdc59a3a985", "kdb0ace3c6d3ebb89", "k4648eade88c59806", "kad20ff86c559059b", "k2147c0885709a5bb", "k97e3f39fcbed9a67", "kd8556724b2389910", "k35487ae48a015936", "k1989cd71e05475a3", "k88430ec7d472851f", "kea0ff9f31e0c4e84", "ke88951ff50714eff", "kce13a6aa151b61b3", "k88c0b547fbaad19a", "kc9399333da7e112e", "k85d321c64f4dcc49"};
    public static final String[] fieldNames = {"k4b7ceede9b7027b7", "kc8524d78f9c74b9f", "ka26b98eef4d7f4f7", "kc04be917a1738019", "ka64f10f4630fb62c", "kf785438199d4741a", "ke78a4cd6419d8a35", "k52d19f48c6a9c5be", "kfde6987f6e9a80e7", "k65b464175c6ccc02", "k5dd6c739a2c10c96", "kd271228215b6b2a9", "k520fd8a9abcbae89", "kc6afed7da7d11268", "k807978ab55f0daf6", "k2ade45cb710bdf04", "kcddfff684cc423fc", "k20ac98db96f23c32", "kad126bf1996e0969", "k5726ef955732ce28", "k1f392f561da721f5", "kf6508188b135a6b0", "k74e9035fe983458c", "k354a77eae57359ff", "k32da561094b9f61e", "k0b55177277f1a68e", "k7c8c2f4dbc7b6d3e", "k530617027f0906fc", "kecdebda767d5a325", "kdb3e7f1097de54e8", "kb1b404b9c467fbad", "k0c110e20d767cd8f", "k5fdcb6cabecedcdf", "k00446f4418a89d41", "k024bffae47b09efb", "k05aa4ce81c7aaecb", "k7f9128f40e90fff1", "ke78252bc45862cbc", "k4251ae0420378dbc", "k234cbcb50d355402", "ke90c746d81ad9049", "ke7b2fcb02b009a7b", "k21d5d753b64d8277", "k2c82d21864ab448e", "k9ffe5c01364fd6d2", "k1ecab70da405933d", "k0af97a953bfb0ea7", "k0c99206079d20e29", "k048d87b9406b5d26", "k0905db02a0bf53de", "k82f74122867c375f", "k562b6c8a8bbaad82", "kad0c859b110b2391", "keb67dcbdc8d49c5b", "kd0fbecced707d453", "k024399feb2ac7cf3", "k928f9c6444393b60", "k5c2ff0621a630521", "k543a1821f690b904", "ke230397b18242009", "k641b25685889ac57", "k05abd096eed2d2fb", "kb0cac1934ad4641c", "k69c1d89fc575aa1d", "kca7e1e3962638bba", "k74c39f100321b547", "k4446313351a03f05", "k5003230421bdea53", "k087242795d8f7b60", "kdc5b01d498662b50", "kb0e4d76145366ade", "kc2fdd279c4d9225c", "k9e20d94d266f549c", "k902f9fa1271e0bcc", "k633dd9b5f38cba15", "k3a4578f8ac60b93f"};
    public static final String[] fieldTypes = {"k1d43c10c01ca91f4", "k44a09cbda1996a9f"};
    public static final boolean[] flagValues = {true, false};
    public static final String[] labelKeys = {"k25cdec4e22d1b914", "k907e3f249038a0f3", "kf7ffd52301635b3d", "k4996ff538497a48c", "ka03625bafcf89273", "kfeab247037544734", "kf8d18c7ebf8af9df", "k178c63ede0e0c8d3"};
    public static final int[] lengthLimits = {1, 50};
    public static final int[] limitsDayRange = {1, 31};
    public static final int[] limitsFour = {4, 4};
    public static final int[] limitsFour2 = {4, 4};
    public static final int[] limitsFour3 = {4, 4};
    public static final int[] limitsFour4 = {4, 4};
    public static final int[] limitsFour5 = {4, 4};
    public static final int[] limitsFour6 = {4, 4};
    public static final int[] limitsFour8 = {4, 4};
    public static final int[] limitsFour9 = {4, 4};
    public static final int[] limitsMonth = {1, 12};
    public static final int[] limitsOneFifty = {1, 50};
    public static final int[] limitsOneFifty2 = {1, 50};
    public static final int[] limitsOneFifty3 = {1, 50};
    public static final int[] limitsOneFifty4 = {1, 50};
    public static final int[] limitsOneThirty = {1, 30};
    public static final int[] limitsOneTwelve2 = {1, 12};
    public static final int[] limitsOneTwenty2 = {1, 20};
    public static final int[] limitsSevenHundred = {7, 100};
    public static final int[] limitsSix = {6, 6};
    public static final int[] limitsSix2 = {6, 6};
    public static final int[] limitsSix3 = {6, 6};
    public static final int[] limitsSix4 = {6, 6};
    public static final int[] limitsSix5 = {6, 6};
    public static final int[] limitsSix6 = {6, 6};
    public static final int[] limitsSixteen = {16, 16};
    public static final int[] limitsTen2 = {10, 10};
    public static final int[] limitsTen3 = {10, 10};
    public static final int[] limitsTen4 = {10, 10};
    public static final int[] limitsTen5 = {10, 10};
    public static final int[] limitsTenTen = {10, 10};
    public static final int[] limitsThirteen = {13, 13};
    public static final int[] limitsThreeForty = {3, 40};
    public static final int[] limitsThreeNine = {3, 9};
    public static final int[] limitsThreeTwenty = {3, 20};
    public static final int[] limitsTwelve2 = {12, 12};
    public static final int[] limitsTwelve3 = {12, 12};
    public static final int[] limitsTwenty = {20, 20};
    public static final int[] limitsTwoTwelve = {2, 12};
    public static final int[] limitsZero = {0, 0};
    public static final int[] mobileNoLimits = {9, 12};
    public static final int[] nameLimits = {1, 50};
    public static final Pattern namePattern = Pattern.compile("k8378949b418d20b2");
    public static final int[] newPinLengths = {4, 4};
    public static final int[] newPwdLengths = {8, 20};
    public static final int[] nickNameLengthRange = {1, 50};
    public static final String[] passwordKeys = {"k8d71d8f672f9aa0d", "k05aded2be3dac194", "ke3a10ad4ceeebd41", "k04df06c161dce1ef", "kb068a0592eab5ccf"};
    public static final Pattern phonePattern = Pattern.compile("k2f4b6198ebf73287");
    public static final int[] primaryLengthRange = {1, 50};
    public static final int[] questionLengthLimits = {1, 100};
    public static final int[] selectionLimits = {1, 50};
    public static final String separator = "kc1dc59b2d08ac8e7";
    public static final int[] sourceAccountLimits = {1, 20};
    /** The validation field types: the same table as ErrorMessages.stringTable, whose entries FormValidator compares. */
    public static final String[] stringTable = ErrorMessages.stringTable;
    public static final int[] textLimits = {1, 50};
    public static final Pattern tokenPattern = Pattern.compile("k54d348347df9a47a");
}
