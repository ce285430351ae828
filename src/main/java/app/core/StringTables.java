package app.core;

/**
 * The table StringConstants, under another name: callers of either name read the same entries.
 */
public class StringTables extends StringConstants {
    public static final String[] encodedTable002 = {"k617640f8e25a01b9"};
    public static final String[] encodedTable003 = {"kc83d2a8b892a7c6e"};
    public static final String[] encodedTable004 = {"kd2ecf012fb832ab0"};
    public static final String[] encodedTable008 = {"kc5c784b58bc5ef29", "k63f603447002516d"};
    public static final String[] encodedTable009 = {"k07e13b1455373b4d", "k4980e29754690683", "kf268bc730f27009d", "k6b2398b311e506cd", "kf65c188797d1bdf0", "kc598bcc24856880b", "kfda64a6b494e1bde", "k6920ecce57283557"};
    public static final String[] encodedTable010 = {"ke94f55a2df48f031", "k06a32545b2f3ca43", "k0f0f84de2bbedf0c", "k6f9309f144fc1913", "kc833214429cba02e", "k3c7aabb78c4d67a4"};
    // the wallet forgot-TPIN's new TPIN (prelogin ForgotTPinSetTPin sends pageCodes[5]); PreLoginSuccess reads it back as
    // the action of its result and compares encodedTable010[5], the table of the other wallet forgot-TPIN steps
    public static final String[] pageCodes = encodedTable010;
    public static final String[] encodedTable011 = {"ke18093101e6a83e6", "k9388d7a6c7a4e034", "k3ee73a973ed56760", "k666b943f352a0217", "k626be2e132cf7cdd", "k25d48897d208a513"};
    public static final String[] encodedTable012 = {"k88b2935c6e3f092f", "k67bb5c4616d1b36c", "k587584c5e749c5a6", "k701d808e4d005556", "k5c351f3962912544", "ke2b13f1186910ef9"};
    public static final String[] encodedTable014 = {"k23c3d5d4b55a9274"};
    public static final String[] encodedTable015 = {"k1a805691520a7468"};
    public static final String[] encodedTable017 = {"k73206f2251c8fd8f", "kea5c5d52a7cb2cf3", "kb8f3f067cf736696", "kd82dcadf52613a8a"};
    public static final String[] encodedTable018 = {"k6ebc91a7a8edc057"};
    public static final String[] encodedTable019 = {"k0e73de910374acee"};
    public static final String[] encodedTable021 = {"k4296ac7ecea6ff07"};
    public static final String[] encodedTable022 = {"k4f573fdefc2775fd"};
    public static final String[] encodedTable023 = {"k2559bf8bc7469540", "k4106bdaf401029ad", "k2d1487b251965571", "k8401f9d152f7233e", "k1b2578bb24ab163b"};
    // the notification action: the drawers of Navigation and NavigationOne ask for it from their bell, as the other drawers do (encodedTable023[0])
    public static final String[] table023FieldsAccess = encodedTable023;
    // a tapped notification (ItemClickListener4 sends notificationRequests[1]): NotificationMessages reads the reply of
    // encodedTable023[1] as the one that shows the tapped message's dialog
    public static final String[] notificationRequests = encodedTable023;
    public static final String[] encodedTable024 = {"k0fad20b113ae5eb1"};
    public static final String[] encodedTable025 = {"k39ec7b90a22e5b78", "k4c2cb60608d2ae96", "k40cffccd0c36a7ce", "k6c943d12d23b8e99", "k67000361d3cb3a28", "k42df277a56809bca", "k0b3c5c1ee7d90061"};
    public static final String[] encodedTable026 = {"k74ab8eeb15562859", "k855e8a68e7ac1aeb"};
    public static final String[] encodedTable028 = {"k7b6384830e524a5f", "k68ae7a7f1be99484"};
    public static final String[] encodedTable029 = {"k60674447955b9d4c"};
    public static final String[] encodedTable030 = {"k3ad9b622e5e5080d", "ke7deb3f31efe6a27", "k2375d1b006695464"};
    public static final String[] encodedTable031 = {"kd08d18376a7b708c"};
    public static final String[] encodedTable033 = {"k58946653e626cc09"};
    public static final String[] encodedTable034 = {"k2b1e096c5df11ca7"};
    public static final String[] encodedTable035 = {"kf60d5cbbe441de92", "k21838be9fa9840dc", "k5adac71e17782ec3"};
    public static final String[] encodedTable036 = {"kda58d1d83b9c18c1"};
    public static final String[] encodedTable037 = {"kee0a77d01ceaea50"};
    public static final String[] encodedTable038 = {"kfccbddd2a7e94cdc", "kb9a79c4156fd3e5e", "ke764b5a977f1d6a8", "k51bda2381091b47b"};
    public static final String[] encodedTable040 = {"k24eb4046da085c03", "kf99f1b59c509669c", "k20636d4b7e955f27", "k3330434a55bb8fda", "kc0694cd69c19365f", "k968bacecc54b270f", "k1abf0ffd39fa2761"};
    public static final String[] encodedTable041 = {"k1e20be0032644c62"};
    public static final String[] encodedTable042 = {"k768eddeff6db31af", "k16ca4b0e2a7a6ed6", "kaab16fa227fd22cc"};
    public static final String[] encodedTable043 = {"k722e2fa1f54c4b75", "k0f8b4b4e41406107"};
    public static final String[] encodedTable044 = {"k77e59361e2c46894", "kc99e20d21715818f", "k7a3329e3edca753f", "k7b67d05db5dceec1"};
    public static final String[] encodedTable045 = {"kdde046f7e5b1e7e4", "k667c9025d990e446", "k694fdd85d42708da"};
    public static final String[] encodedTable046 = {"ke285d731d919f7c8", "k7617a2cbc1bf62fe", "k8a2de197171047c3", "kdc19790346845bc4", "k0781ba9902ffe310", "kb402c7263cca679a"};
    public static final String[] encodedTable047 = {"k919f694bf97d0c1b"};
    public static final String[] encodedTable048 = {"kfdee75d3dd290073"};
    public static final String[] encodedTable049 = {"k4bb23bdb4dd258cf"};
    public static final String[] encodedTable050 = {"k44862850e689241c", "k29559d2a6972fdc9", "k7daee197f40f8048", "ke29775b56f25c4c1", "kb8057e6fcef4f2bc"};
    public static final String[] encodedTable052 = {"ke7ea4691308c54e7", "k5756033015a08969", "k66473abaee2217b9", "k39c38c0e32150931"};
    public static final String[] encodedTable053 = {"k506e140c82d6c0a8", "kbd29ca3c4a46fe40", "kc714e16f7e0cae99", "kd3920b64f1746e0e"};
    public static final String[] encodedTable054 = {"kc586fa11e46e2ef0"};
    public static final String[] encodedTable055 = {"k974fb9174088deaf"};
    public static final String[] encodedTable056 = {"k4a69e961c6b5f0ef"};
    public static final String[] encodedTable057 = {"k2da36d80a5710906"};
    public static final String[] encodedTable058 = {"k2525426b98eda3dc", "k5e322a13a6856974"};
    public static final String[] encodedTable059 = {"k51cdb290b2b9f7ec"};
    public static final String[] encodedTable060 = {"kd7498c1acf1c0459", "k82ef67c57502cea2", "k97423fe17ed3d47e"};
    public static final String[] encodedTable061 = {"kdfc785bc92826524", "kc4704a8d11348ae2"};
    public static final String[] encodedTable062 = {"k5a222e444d063a38", "k56771c6e04f4ba8c"};
    public static final String[] encodedTable063 = {"ka54b1d0c32f9b599", "k8f48cd992014a612"};
    public static final String[] encodedTable064 = {"ka0613e4c01ea9e4a"};
    public static final String[] encodedTable065 = {"kb6cebde8772d583d"};
    public static final String[] encodedTable066 = {"k37dde93c4b019c8a", "k39a6045d8089109b"};
    public static final String[] encodedTable067 = {"k0f0782911b559ffe", "kf7cc5b1e29ec884e", "kfbf2c1dc69c35b0e", "k163597c49e3e5c78", "ke87fd763a3f4cb2c", "k035791b5197d896a", "k3b6c5c03be7c872d", "k76077eae17c7bdfd"};
    public static final String[] encodedTable068 = {"k6bdf07d74467e8f6", "kc53274846a3e067f"};
    public static final String[] encodedTable069 = {"kf078feadd7f329b9", "k8ffe29533e0ad5cd"};
    public static final String[] encodedTable070 = {"k1086d98e0b8dff41", "kb00ef388fceb5c66"};
    public static final String[] encodedTable071 = {"k716aec2bb0ef8799", "k5e64fa2a7cb451ad"};
    public static final String[] encodedTable072 = {"k16f7cd4511d5250f", "k58a1b23b34847e78"};
    public static final String[] encodedTable073 = {"k2aacc3dd6e1cc991", "k1bbac089b71ac216"};
    public static final String[] encodedTable074 = {"k8b6125be084b60d8", "k84facf78fefee2f8"};
    public static final String[] encodedTable075 = {"kabaf70b62f37d6ea", "k851b23fcdf5ece07"};
    public static final String[] encodedTable076 = {"k16f7fcf422e63ab8", "k3ad27f5f00422fff"};
    public static final String[] encodedTable077 = {"ka674bd0b7cc718a0", "kf1a8d2ea6ecbd88a"};
    public static final String[] encodedTable078 = {"kf28356cccc72afe7", "k2b1ca0e6be77b20d", "k4d65b24e71299341"};
    public static final String[] encodedTable079 = {"k49aecb27ad2476fa", "k766df47bd5b57614"};
    public static final String[] encodedTable080 = {"k463e35d3268ce9f9"};
    public static final String[] encodedTable081 = {"k1907cffe61e1fff6"};
    public static final String[] encodedTable082 = {"k995ceebf960d489d", "k6bb10663873f8e8c"};
    public static final String[] encodedTable083 = {"k34a6c60ce687e723", "kf6b883876e48ce3f"};
    public static final String[] encodedTable084 = {"k8d51b56739dd0179", "ke701e168dd63274a"};
    public static final String[] encodedTable085 = {"ka23e09f997bc67a4"};
    public static final String[] encodedTable086 = {"k5a7c06814390736b"};
    public static final String[] encodedTable087 = {"k20aad608b5eee350", "k3aa6e47e84081935"};
    public static final String[] encodedTable088 = {"k615cf8b6cf3d2d34", "kf545d552b8b1b2c1"};
    public static final String[] encodedTable089 = {"k94022535ab3a98c6", "ka7c0dff9598b82ea"};
    public static final String[] encodedTable090 = {"kd3eb181f1a489607", "k0b05c941b8664cea"};
    public static final String[] encodedTable091 = {"k6ef41d2da2ca2337", "kc95a7f6e41e6db4f"};
    public static final String[] encodedTable092 = {"kceb40e43775570a9", "kba19d07b7377b59a"};
    public static final String[] encodedTable093 = {"k5be0512f9989cf84", "kd1b01c914ae5b7d0", "k304487667bf57548", "kcdf3a5af3ed6fd20"};
    public static final String[] encodedTable094 = {"kbc5719184b11a427", "k5f13bb43894bd59e", "kc0c55cc61712ed29", "k4f67df9d0362c09a"};
    public static final String[] encodedTable095 = {"kc941a7726117aeeb", "kc379e5dd42ad9078", "kafa5a1c3691560ac", "k8374d532f3731deb"};
    public static final String[] encodedTable096 = {"k368e3d667113f111", "k77ba1f9cb102fbb0"};
    public static final String[] encodedTable098 = {"k6c55113249210a91", "k3be844b92e5cb5ab", "k7e6dc00474820468", "k295c2e7a35ca70c4"};
    public static final String[] encodedTable099 = {"kf7d31da90a3deb73", "k0e5ac7f38105da1a", "ka09baf789de82afd", "k98c7c41389b81143"};
    public static final String[] encodedTable100 = {"k6cc0d29b313e8548", "k1e21f5b36daf7315", "kd68f96e9e6b8fd3a", "ka991121f5adf1309"};
    public static final String[] encodedTable101 = {"kf0898b4af5153391", "k49728507ebc9dd29"};
    public static final String[] encodedTable102 = {"k609e48ef469c2ef1", "k1788a04a34e06626"};
    public static final String[] encodedTable103 = {"k90a8946de0351cef"};
    public static final String[] encodedTable104 = {"kc1d1404fde3ff916", "k63b5068f2f57309c"};
    public static final String[] encodedTable105 = {"kfe213edb22664c54"};
    public static final String[] encodedTable107 = {"kc903bf640af148e4", "k7ae5f9bcf7eb0583"};
    public static final String[] encodedTable108 = {"k13a4c80c364f331c", "k2c0cd9b3f92c3b93"};
    public static final String[] encodedTable109 = {"k49c3728e2357a2fa", "k69efcff4ce3a51ff"};
    public static final String[] encodedTable110 = {"k273ce16f383aa6c5", "k31a3c6455402a7d3"};
    public static final String[] encodedTable111 = {"k6020c4c37736af69"};
    public static final String[] encodedTable112 = {"k480ca1c935b7609c"};
    public static final String[] encodedTable113 = {"k0083df2998a5baeb", "k9080e21df4b75597"};
    // a beneficiary row's label 10 (ItemClickListener4 sends beneficiaryRequests[1] to BeneficiaryAdapter2 and LimitsAdapter):
    // BeneficiaryAdapter2.sendRequest adds the row's fields for encodedTable113[1], LimitsAdapter.sendRequest the same for actionKeys[1]
    public static final String[] beneficiaryRequests = encodedTable113;
    public static final String[] actionKeys = encodedTable113;
    public static final String[] encodedTable114 = {"k32a551c8bfbfa5ca", "k76ec7f01d2795663"};
    public static final String[] encodedTable115 = {"k141923de99c9fabc", "kb4bfcbe4dd7783b7"};
    public static final String[] encodedTable116 = {"k56d9b704dc05c615"};
    public static final String[] encodedTable117 = {"k3f92832add5e4856", "k698161075545ef9b"};
    public static final String[] encodedTable119 = {"k291235f5f8fa19ed"};
    public static final String[] encodedTable120 = {"kc1de6ef6a9559103", "k95a95b00c5d0101a"};
    public static final String[] encodedTable121 = {"k6f18acbc5fa3a539", "kd635aff1a9af9906", "kce74d012ab1eb4c5", "k84d5c0b106e5c9b8"};
    public static final String[] encodedTable122 = {"kc47b25ccf37b8a78"};
    public static final String[] encodedTable123 = {"k9bc167ad80c63aa9"};
    public static final String[] encodedTable124 = {"k76ce4c1a973d8369"};
    public static final String[] encodedTable125 = {"k1f4fd5cafe6f38d0", "k7d05d1245e677683"};
    public static final String[] encodedTable126 = {"k65a29b973114ae44", "kbaf47386761a54b3"};
    public static final String[] encodedTable127 = {"ke6827dd337a2cf82", "k919d05f5db4fe0f0"};
    public static final String[] encodedTable128 = {"ke68d34748682f11e", "k6efde67fc2bfee44"};
    public static final String[] encodedTable130 = {"k66efa36926396839", "ke878368aa0a59905"};
    public static final String[] encodedTable131 = {"kad2dfc8af29b76c4", "k08d393f0c531eb8b", "ke3f7c914407fa0ff", "kdca0d4682f481ce9", "k11f98bff13e55233", "kdd81dd46b9d78775", "kcfa825066c65e4f6"};
    public static final String[] encodedTable134 = {"k2257eaf4cfb30b3a", "k239b7b5254f358c2", "k821182502de072a4"};
    public static final String[] encodedTable135 = {"kd626193784b60dcc", "k1c8ee5bfe6679598"};
    public static final String[] encodedTable136 = {"k195436c0f66e3f4c", "k4ac886adc7eed0d0"};
    public static final String[] encodedTable137 = {"k8e2edbcf52dc3a56", "k3e8b3deed0cfecf3", "kec784c39689232b3", "k836e394010323183", "k9605b7a0df1756ad", "kca3f04520e898eae", "kcfcf546682d2d9c0", "k18abc3d14683368b"};
    // a biller row's label 11 (ItemClickListener4 sends actionRequests[5] to BeneficiaryAdapter2 and RecentTransactionAdapter):
    // both add the bill's fields and, on the reply, go on to the biller's payment only for encodedTable137[5]
    public static final String[] actionRequests = encodedTable137;
    public static final String[] encodedTable138 = {"k93077560b5ee55fb", "kba580a5b3e926a27"};
    public static final String[] encodedTable139 = {"k87ba909f566e6713", "ka7643fd9587625d7"};
    public static final String[] encodedTable140 = {"k6d255f7102c2868d", "k4eb982adba95760a", "kaedbb129f2c85390", "kedd6fa82f2b54590"};
    public static final String[] encodedTable141 = {"k153d55c4870e41c6", "k746de88b222c87c4", "k48f363576275d57e", "kf9c42d4c4e283dbe", "k1b64a64bfbd249b0", "ke8cbbc630de7d454", "k97f4187b2da797e0", "k2b56144a01c9b5a6"};
    public static final String[] encodedTable142 = {"k435ae4c563345f57", "ka91a8ebd68923dc0"};
    public static final String[] encodedTable143 = {"k47297862721186cc", "k8f2040ce7b89d636"};
    public static final String[] encodedTable144 = {"k87545cb311b2e5ad"};
    public static final String[] encodedTable145 = {"k183ecadf1389c440", "k0a51ecda60995d01", "kc309e7889300574e", "k5900f7725b43d2f2", "k18eaf98d6b621ada"};
    public static final String[] encodedTable146 = {"kbc6cf1af5e6f5d81"};
    public static final String[] encodedTable147 = {"ked444990e3408165"};
    public static final String[] encodedTable148 = {"ka5212b4a4822a473"};
    public static final String[] encodedTable149 = {"kbac18ff5cd37ebb3", "k7ed6a5368466ed32"};
    public static final String[] encodedTable150 = {"k90e99bf2a4bfa0aa", "kc3e2abaceb84bb27"};
    public static final String[] encodedTable151 = {"k7de7a3a656f55baa", "k6aa08654eab9a472"};
    public static final String[] encodedTable152 = {"k1a250f193ef95aae", "k864daacf9851335c"};
    public static final String[] encodedTable153 = {"kee3b92269d656c09", "kdff19d2e85fe9f3f"};
    public static final String[] encodedTable154 = {"kb356094335d9b575", "ke700e09e3e436489"};
    public static final String[] encodedTable155 = {"kae24ccc9d96e2b31", "kdebeda1054c148b8"};
    public static final String[] encodedTable156 = {"k04d857d7dbf495a2", "k561e24b7fc8b48ec"};
    public static final String[] encodedTable157 = {"kc80ac16b81515841", "k6c94d908bf9320c2"};
    public static final String[] encodedTable158 = {"k86cc3cd11805d3c2", "kfea3a614c3c22c34"};
    public static final String[] encodedTable159 = {"kb506154904127822", "k615b9dcd7ebb3a74"};
    public static final String[] encodedTable160 = {"k809642ca88760639", "k999b53a825cd89f7"};
    public static final String[] encodedTable161 = {"kb1ffa8e45822ca60", "k8a1e155d82614b29"};
    public static final String[] encodedTable162 = {"kf048bae3fa6a3b3e"};
    public static final String[] encodedTable163 = {"k4bbedb3132a1e462"};
    public static final String[] encodedTable164 = {"k802673c891c1d3e7"};
    public static final String[] encodedTable165 = {"kfc23a950d08a33d5"};
    public static final String[] encodedTable166 = {"k94bd62ff7a5b41a3"};
    public static final String[] encodedTable168 = {"kd88ebdf201c7ef8f"};
    public static final String[] encodedTable169 = {"k824d0fbacbd71760", "k84240b8bf6d2ad94", "kf943e95250f8e8c1"};
    public static final String[] encodedTable170 = {"k29ba588ee8b64c4a", "k0a5c9e33669adb3b"};
    public static final String[] encodedTable171 = {"k9dab0549d3cf7db7", "kcb435ac58d8a1f98"};
    public static final String[] encodedTable172 = {"k298725281c1f9d85", "k936228196b3198d0", "k0faa2b07a8c7022f"};
    public static final String[] encodedTable173 = {"kfcef1a4d9114f789", "k65b8ecfc049e00af", "ka955d6f3ebc935e7"};
    public static final String[] encodedTable174 = {"kfe5a65c4f1c41627"};
    public static final String[] encodedTable175 = {"k5bd948539523032e", "k9a55ab13a1c5e466"};
    public static final String[] encodedTable176 = {"k7412bf9e1f026526", "k11a75e104091f030", "k111df3d4ade489fb", "k0fc218f148c92345"};
    public static final String[] encodedTable64 = {"k82f4f17c3947a070", "k879a9733ab1bcc45", "k16c13a6c8bf7167c", "kb48c6425b20e33cf", "kbd02afc74f576adc", "k9de4e60f4fa31d5d", "k9fe00f9b9a711e2d", "k0f0c9a6b2ed8563e", "k232a595574517502", "k4ffc26edfe85a94f", "k89508c17bbcadccb", "k0ff162296accfa59"};
    public static final String[] encodedTable66 = {"kd10cdcdf27ac017e"};

    /** Hidden text looked up by id: the opaque value that StringDecoder gives for it. */
    public static String get(long id) {
        return StringDecoder.decode(id);
    }
}
