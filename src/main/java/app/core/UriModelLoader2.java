/*
 * Adapts string paths (type 0) or URL objects (any other type) to a delegate ModelLoader. Strings
 * are turned into Uri values, and URLs are wrapped in GlideUrl, before buildLoadData is passed on.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

public final class UriModelLoader2 implements ModelLoader {
    public final int type;
    public final ModelLoader delegate;


    public UriModelLoader2(ModelLoader loader, int type) {
        this.type = type;
        this.delegate = loader;
    }


    @Override
    public boolean handles(Object model) {
        // The cast is the only check: a model of the wrong class throws ClassCastException, and
        // any other model is accepted.
        switch (this.type) {
            case 0:
               String s = (String) model;
                return true;
            default:
                      URL url = (URL) model;
                return true;
        }

    }

   @Override
    public LoadData buildLoadData(Object model, int width, int height, DecodeOptions options) {
        switch (this.type){
            case 0:
                String path = (String) model;
                LoadData result = null;
                Uri uri;
                if (TextUtils.isEmpty(path)) {
                    uri = null;
                } else if (path.charAt(0) != 47) {
                    Uri parsed = Uri.parse(path);
                    uri = parsed.getScheme() == null ? Uri.fromFile(new File(path)) : parsed;

                } else {
                    uri = Uri.fromFile(new File(path));
                }

                if (uri != null) {
                    ModelLoader loader = this.delegate;
                    // Null is returned when the Uri is null or the delegate refuses it.
                    if (loader.handles(uri)) {
                        result = loader.buildLoadData(uri, width, height, options);
                    }
                }

                return  result;
            default:
                   URL url = (URL) model;
                   // URLs skip the delegate's handles check and go straight to buildLoadData.
                   GlideUrl urlModel = new GlideUrl(url);
                   ModelLoader urlLoader = this.delegate;
                   return urlLoader.buildLoadData(urlModel, width, height, options);
        }
}
}
