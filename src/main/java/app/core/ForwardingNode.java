/*
 * Passes the given message straight to the BaseHolder2 constructor and adds nothing.
 */
package app.core;

public final class ForwardingNode extends BaseHolder2 {

    public ForwardingNode(GeneratedMessage generatedMessage) {

        super(generatedMessage);
    }
}
