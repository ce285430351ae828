/*
 * Component factory that picks one of three TransportRegistrar methods by id. Ids 7 and 8 each
 * select their own method, and every other id selects the default one. The five shared instances
 * carry ids 1 to 5, so each of them reaches the default branch.
 */
package app.core;

import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportComponentFactory implements Marker36, LongValueParser {
    public static final TransportComponentFactory VARIANT_1 = new TransportComponentFactory(1);
    public static final TransportComponentFactory VARIANT_2 = new TransportComponentFactory(2);
    public static final TransportComponentFactory VARIANT_3 = new TransportComponentFactory(3);
    public static final TransportComponentFactory VARIANT_4 = new TransportComponentFactory(4);
    public static final TransportComponentFactory VARIANT_5 = new TransportComponentFactory(5);

    public final int id;


    public TransportComponentFactory(int id) {
        this.id = id;
    }

    @Override
    public Object parse(ComponentContainer container) {
        switch (this.id) {
            case 7:
                return TransportRegistrar.OooO0OO(container);
            case 8:
                return TransportRegistrar.OooO0O0(container);
            default:
                return TransportRegistrar.OooO00o(container);
        }
    }
}
