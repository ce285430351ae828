/*
 * A node whose attach and detach behaviour is chosen by $id. Id 0 is built with a parent; it
 * clears that parent's children on detach and does nothing on attach. Id 1 treats t as a
 * NodeHolder, activating it on attach and deactivating it when its active count reaches zero.
 */
package app.core;

public final class SubscriptionNode extends NodeBase {
    public final int $id;
    public NodeParent t;

    public SubscriptionNode() {
        this.$id = 1;
    }

    public SubscriptionNode(NodeParent nodeParent) {
        this.$id = 0;
        this.t = nodeParent;
    }

    @Override // app.core.NodeBase
    public final void detach(NodeParent nodeParent) {
        Object obj = this.t;
        switch (this.$id) {
            case 0:
                ((NodeParent) obj).clearChildren();
                nodeParent.removeChild(this);
                return;
            default:
                NodeHolder nodeHolder = (NodeHolder) obj;
                // With activeCount 2, one detach leaves 1 and the holder stays active; the next
                // detach reaches 0 and deactivates it.
                if (--nodeHolder.activeCount == 0) {
                    nodeHolder.active = false;
                    nodeHolder.deactivate();
                }
                nodeParent.removeChild(this);
                return;
        }
    }

    @Override // app.core.NodeBase
    public void attach(NodeParent nodeParent) {
        Object obj = this.t;
        switch (this.$id) {
            case 1:
                NodeHolder nodeHolder = (NodeHolder) obj;
                // Activation runs only while the holder is inactive, so repeated attaches do not
                // activate it again.
                if (!nodeHolder.active) {
                    nodeHolder.activate();
                    nodeHolder.active = true;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
