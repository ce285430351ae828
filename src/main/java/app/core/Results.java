package app.core;

/**
 * kotlin.ResultKt's throwOnFailure under the copies' name, for the Kotlin state machines (the stdlib's is internal
 * to Kotlin code): rethrows the exception that a failed result carries, and lets any other value pass.
 */
public final class Results {

    private Results() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
