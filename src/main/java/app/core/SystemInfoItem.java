/*
 * One labelled row of system information whose type selects both the key and label passed to
 * InfoRowBase and the SystemInfo field that toString reads. String-valued rows use the first
 * constructor, while list-valued rows, the codecs and security providers, use the second, and
 * toString flattens those lists into a single string.
 */
package app.core;

import java.util.List;

public final class SystemInfoItem extends InfoRowBase {
    public final int type;
    public final SystemInfo info;

    public SystemInfoItem( SystemInfo item, String key, int type ) {
        // Type 2 maps to encryption status, 3 to fingerprint, 4 to kernel version, 5 to SDK
        // version, and any other value to Android version; only type 3 passes 1 and 2 as the first
        // two arguments instead of 2 and null.
        super( (type == 3)? 1:2, (type == 3)? 2:null
        ,2, (type == 2)? "encryptionStatus":(type == 3)? "fingerprint":  (type == 4)? "kernelVersion":
        (type == 5)? "sdkVersion":"androidVersion", (type == 2)? "Encryption status":(type == 3)? "Fingerprint":
        (type == 4)? "Kernel version": (type == 5)? "SDK version":"Android version", key );
        this.type= type;
        this.info= item;
    }

    public SystemInfoItem( SystemInfo item, List key, int type ) {
        super( 2, null, 2
,(type == 6)? "securityProviders":"codecsList", (type == 6)? "Security providers":"Codecs list", key);
        this.type= type;
        this.info= item;
    }

    @Override
    public final String toString() {
        String value;
        StringBuilder sb;
        // The switch must use the same type numbers as the constructors, with type 0 giving the
        // Android version, 1 the codecs and 6, by falling into the default, the security
        // providers.
        switch(this.type) {
            case 0:
                value= this.info.androidVersion;
                break;
            case 1:
                sb= new StringBuilder();
                // Each codec name is followed directly by its lines with no separator, so a codec
                // "aac" with lines "x" and "y" yields "aacxy".
                for (MultiLineEntry sm : (List<MultiLineEntry>) this.info.codecs) {
                    sb.append(sm.name);
                    for (String str : (List<String>) sm.lines) {
                        sb.append(str);
                    }
                }
                value= sb.toString();
                Preconditions2.checkNotNullExpressionValue(value, "sb.toString()");
                break;
            case 2:
                value= this.info.encryptionStatus;
                break;
            case 3:
                value= this.info.fingerprint;
                break;
            case 4:
                value= this.info.kernelVersion;
                break;
            case 5:
                value= this.info.sdkVersion;
                break;
            default:
                sb= new StringBuilder();
                // Each provider contributes its first value and then its second value, all joined
                // without separators.
                for( Pair2 pair: (List<Pair2>) this.info.securityProviders) {
                    sb.append((String) pair.first);
                    sb.append((String) pair.second);
                }
                value= sb.toString();
                Preconditions2.checkNotNullExpressionValue(value, "sb.toString()");
                break;
        }
        return value;
    }
}
