package app.core;

/**
 * The base of ZXing's expanded-RSS decoders: value holds the barcode's information bits, which
 * helper and fieldReader read; encode turns them into the element string, e.g. "(01)...(3103)...".
 */
public abstract class AbstractExpandedDecoder {
    public final BitArray value;
    public final BitFieldReader helper;
    public final BitFieldReader fieldReader;

    public AbstractExpandedDecoder(BitArray information) {
        this.value = information;
        this.helper = new BitFieldReader(information);
        this.fieldReader = this.helper;
    }

    public abstract String encode() throws CachedControlFlowException;
}
