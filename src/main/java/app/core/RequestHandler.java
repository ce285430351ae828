package app.core;

import java.io.IOException;

/** Parses one message from coded input (a protocol-buffer message parser). */
public interface RequestHandler {

    Object handle(CodedInput input, ExtensionRegistry2 extensionRegistry) throws IOException;
}
