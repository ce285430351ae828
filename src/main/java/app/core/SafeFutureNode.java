/*
 * A future node that attaches a task handle and, once at construction, records whether any job up
 * its parent chain is terminal. isTerminal returns that fixed flag, and isCancellable always
 * returns true.
 */
package app.core;

public class SafeFutureNode extends AbstractFuture2 {

    public final boolean terminal;

    public SafeFutureNode(TaskHandle taskHandle) {
        super(true);
        attachHandle(taskHandle);
        // Walks up the chain of parent jobs; terminal if any ancestor is terminal.
        Object obj;
        // The parent is read through stateUpdater; only an ErrorHandler3 state yields a job
        // through getJob, and any other state ends the chain.
        AbstractFuture2 node = (!((obj = stateUpdater.get(this)) instanceof ErrorHandler3) ? null : (ErrorHandler3) obj) == null ? null : ((ErrorHandler3) obj).getJob();
        if (node != null) {
            boolean isCancelled = false;
            while (true) {
                // The walk stops at the first terminal ancestor or at the end of the chain. Later
                // changes to the ancestors are not reflected in the flag.
                if (node.isTerminal()) {
                    isCancelled = true;
                    break;
                }
                Object obj2;
                node = (!((obj2 = stateUpdater.get(node)) instanceof ErrorHandler3) ? null : (ErrorHandler3) obj2) == null ? null : ((ErrorHandler3) obj2).getJob();
                if (node == null) {
                    break;
                }
            }
            terminal = isCancelled;
        } else {
            terminal = false;
        }
    }

    @Override
    public final boolean isTerminal() {
        return terminal;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }
}
