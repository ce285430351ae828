package app.core;

import androidx.camera.core.ImageProcessingUtil;

public final class CloseAction implements ThrowingConsumer9 {

    public final ImageFrame2 resource; public final int kind;

    public CloseAction( ImageFrame2 action , ImageFrame2 resource, final int kind ) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public final void accept( ForwardingImageProxy image ) throws Exception {
        switch(this.kind){
            case 0:{
                int i= ImageProcessingUtil.OooO00o;
                if (this.resource != null) ((ImageFrame2) this.resource).close();
                return ;
            }
            default:
            {
                int j= ImageProcessingUtil.OooO00o;
                ((ImageFrame2) this.resource).close();
                break;
            }
        }
    }
}
