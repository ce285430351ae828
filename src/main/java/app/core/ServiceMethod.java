package app.core;

import java.lang.reflect.Method;

/**
 * Immutable description of one service method, with every value copied from a
 * ServiceMethodBuilder.
 */
public final class ServiceMethod {
    public final Method method;
    public final ResponseType responseType;
    public final String methodName;
    public final String fullPath;
    public final HeaderBlock options;
    public final ContentTypeInfo converter;
    public final Encoder[] parameters;
    public final boolean deprecated;
    public final boolean hasBody;
    public final boolean streaming;
    public final boolean clientStreaming;

    public ServiceMethod(ServiceMethodBuilder b) {
        this.method = b.method;
        // The builder's type is cast, so any holder type other than ResponseType throws
        // ClassCastException here.
        this.responseType = (ResponseType) b.returnTypeHolder.type;
        this.methodName = b.methodName;
        this.fullPath = b.fullPath;
        this.options = b.options;
        // The converter field takes the builder's mediaType.
        this.converter = b.mediaType;
        this.streaming = b.streaming;
        this.clientStreaming = b.clientStreaming;
        this.hasBody = b.hasBody;
        this.parameters = b.parameters;
        this.deprecated = b.deprecated;
    }
}
