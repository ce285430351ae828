package app.core;

import java.io.Serializable;

/** Receives a result code and its optional data (ActionHolder reports it to the profile install receiver). */
public interface ResultCodeCallback {
    void onSetResult(int resultCode, Serializable data);
}
