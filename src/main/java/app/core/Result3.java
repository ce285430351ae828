package app.core;

public final class Result3 {

    public final SessionEvent value;

    public Result3(SessionEvent event){
        value = event;
    }

    @Override
    public final String toString() {
        // For example, a value x renders as "[Result: <Value: x>]".
        String text = "Value: " + this.value;
        return "[Result: <" + text + ">]";
    }
}
