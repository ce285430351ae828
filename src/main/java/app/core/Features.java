package app.core;

/** Features: the Play services features the SMS retriever client requires, as play-services-auth-api-phone lists them. */
public class Features {
    public static final RolloutStatus[] FEATURES = {
        new RolloutStatus("sms_code_autofill", 2L),
        new RolloutStatus("sms_code_browser", 2L),
        new RolloutStatus("sms_retrieve", 1L),
        new RolloutStatus("user_consent", 3L),
    };
}
