/*
 * Parameter handler that writes one named value into a RequestBuilder, with kind choosing the
 * target. Kind 0 adds a form field, kind 1 calls addParameter, and any other kind calls
 * setParameter. Values are turned into strings with toString, and null values are skipped without
 * error.
 */
package app.core;

import java.util.Objects;

public final class FormFieldWriter extends ParameterHandler {
    /**
     * 0 means form field, 1 means addParameter and anything else means setParameter. Only writeTo
     * reads it.
     */
    public final int kind;
    public final boolean encoded;
    public final String name;
    public final Decoder type;

    /**
     * All three constructor branches do the same work: a null name throws NullPointerException
     * with "name == null", and Decoder.INSTANCE becomes the converter.
     */
    public FormFieldWriter(boolean z, String str, int i) {
        super();
        this.kind = i;
        switch (i) {
            case 1:
                Decoder decoder = Decoder.INSTANCE;
                Objects.requireNonNull(str, "name == null");
                this.name = str;
                this.type = decoder;
                this.encoded = z;
                return;
            case 2:
                Decoder decoder2 = Decoder.INSTANCE;
                Objects.requireNonNull(str, "name == null");
                this.name = str;
                this.type = decoder2;
                this.encoded = z;
                return;
            default:
                Decoder decoder3 = Decoder.INSTANCE;
                Objects.requireNonNull(str, "name == null");
                this.name = str;
                this.type = decoder3;
                this.encoded = z;
                return;
        }
    }

    @Override // app.core.ParameterHandler
    public final void writeTo(RequestBuilder requestBuilder, Object obj) {
        switch (this.kind) {
            case 0:
                if (obj != null) {
                    // The converter is only null-checked through getClass; the string itself comes
                    // from toString.
                    this.type.getClass();
                    String obj2 = obj.toString();
                    if (obj2 != null) {
                        FormBuilder formBuilder = requestBuilder.formBuilder;
                        String str = this.name;
                        // encoded picks addEncoded over add for form fields. Example: name "n",
                        // value 42, encoded false gives add("n", "42").
                        if (this.encoded) {
                            formBuilder.addEncoded(str, obj2);
                            return;
                        } else {
                            formBuilder.add(str, obj2);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 1:
                if (obj != null) {
                    this.type.getClass();
                    String obj3 = obj.toString();
                    if (obj3 != null) {
                        // For kind 1 the encoded flag is passed straight on; value 42 with name
                        // "id" becomes addParameter("id", "42", encoded).
                        requestBuilder.addParameter(this.name, obj3, this.encoded);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (obj != null) {
                    this.type.getClass();
                    String obj4 = obj.toString();
                    if (obj4 != null) {
                        requestBuilder.setParameter(this.name, obj4, this.encoded);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
