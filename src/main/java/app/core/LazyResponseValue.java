package app.core;

import java.util.regex.Pattern;

public final class LazyResponseValue extends LambdaFunction implements ValueProvider3 {
    public final int kind;
    public final ClassifierType response;

    public LazyResponseValue(ClassifierType response, int n) {
        super(0);
        this.kind = n;
        this.response = response;
    }

    /**
     * Kind 0 yields the parsed headers. Any other kind parses the Content-Type header as a media
     * type, or yields null when that header is absent.
     */
    @Override // app.core.ValueProvider3
    public final Object getValue5() {
        ClassifierType response = this.response;
        switch (kind) {
            case 0:
                return HeaderParser.parse(response.headers);
            default:
                String contentType = response.headers.get("Content-Type");
                if (contentType != null) {
                    Pattern pattern = MediaTypeValue.PATTERN;
                    return MediaTypes.parseMediaType(contentType);
                }
                return null;
        }
    }
}
