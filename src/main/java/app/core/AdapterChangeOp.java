/*
 * Value object for one change to a list adapter: a type code, a start position, a count and an
 * optional payload, with toString labelling types 1, 2, 4 and 8 as add, rm, up and mv. equals
 * compares every field and adds one extra match for type 8. hashCode mixes type, start and count
 * only.
 */
package app.core;

public final class AdapterChangeOp {
    public int type;
    public int positionStart;
    public Object payload;
    public int count;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdapterChangeOp)) {
            return false;
        }
        AdapterChangeOp changeOp = (AdapterChangeOp) o;
        int type = this.type;
        if (type != changeOp.type) {
            return false;
        }
        // a move of one position equals the reverse move
        if (type == 8 && Math.abs(this.count - this.positionStart) == 1 && this.count == changeOp.positionStart && this.positionStart == changeOp.count) {
            return true;
        }
        // All other cases need both position fields to match exactly, and then payloads that are
        // both null or equal.
        if (this.count != changeOp.count || this.positionStart != changeOp.positionStart) {
            return false;
        }
        Object payload = this.payload;
        if (payload != null) {
            if (!payload.equals(changeOp.payload)) {
                return false;
            }
        } else if (changeOp.payload != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The payload is not hashed; for example, type 1, start 2 and count 3 give (1*31+2)*31+3 =
        // 1026.
        return (((this.type * 31) + this.positionStart) * 31) + this.count;
    }

    @Override
    public final String toString() {
        String name;
        StringBuilder sb = new StringBuilder();
        // The identity hash in hex tells apart instances with equal fields; the output reads like
        // "…[add,s:2c:3,p:null]".
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        int type = this.type;
        if (type != 1) {
            if (type != 2) {
                if (type != 4) {
                    if (type != 8) {
                        name = "??";
                    } else {
                        name = "mv";
                    }
                } else {
                    name = "up";
                }
            } else {
                name = "rm";
            }
        } else {
            name = "add";
        }
        sb.append(name);
        sb.append(",s:");
        sb.append(this.positionStart);
        sb.append("c:");
        sb.append(this.count);
        sb.append(",p:");
        sb.append(this.payload);
        sb.append("]");
        return sb.toString();
    }
}
