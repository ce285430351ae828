package app.core;

import java.io.IOException;

public interface Callback3 {

    void onFailure(HttpCall call, IOException e);

    void onResponse( HttpCall call,  Response2 response);
}
