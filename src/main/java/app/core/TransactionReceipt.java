/*
 * Holds ten string fields describing a transaction and builds a single-line text form of them in
 * toString.
 */
package app.core;

public class TransactionReceipt {
    public String name;

    public String code;

    public String type;

    public String date;

    public String amount;

    public String currency;

    public String status;

    public String channel;

    public String reference;

    public String message;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Starts with a decoded prefix and appends nine fields through appendField, each with a
        // quote character and its own label code. ClassRegistry2.finish then adds message and the
        // closing "'}".
        sb.append(StringDecoder.decode(-17441646878401L));
        SessionFactory.appendField(sb, name, '\'', -17514661322433L);
        SessionFactory.appendField(sb, code, '\'', -17579085831873L);
        SessionFactory.appendField(sb, type, '\'', -17656395243201L);
        SessionFactory.appendField(sb, date, '\'', -17725114719937L);
        SessionFactory.appendField(sb, amount, '\'', -17811014065857L);
        SessionFactory.appendField(sb, currency, '\'', -17871143608001L);
        SessionFactory.appendField(sb, status, '\'', -17965632888513L);
        SessionFactory.appendField(sb, channel, '\'', -18055827201729L);
        SessionFactory.appendField(sb, reference, '\'', -18150316482241L);
        return ClassRegistry2.finish(sb, message, "'}");
    }

}
