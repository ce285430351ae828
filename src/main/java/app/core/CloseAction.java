/*
 * Consumer that closes the stored ImageFrame2 when invoked, with kind choosing whether a null
 * resource is tolerated.
 */
package app.core;

public final class CloseAction implements ThrowingConsumer9 {

    public final ImageFrame2 resource; public final int kind;

    public CloseAction( ImageFrame2 action , ImageFrame2 resource, final int kind ) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public final void accept( ForwardingImageFrame image ) {
        switch(this.kind){
            case 0:{
                if (this.resource != null) this.resource.close();
                return ;
            }
            default:
            {
                // Kinds other than 0 skip the null check, so those instances must be built with a
                // non-null resource.
                this.resource.close();
                break;
            }
        }
    }
}
