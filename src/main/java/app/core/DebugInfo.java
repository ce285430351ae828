/*
 * Holds ten string values and builds a readable dump of them in toString. Each of the first nine
 * is passed, with a quote character and a long key, to SessionFactory.appendQuoted. appendLast
 * then adds the tenth value and closes the text with "'}".
 */
package app.core;

public final class DebugInfo {
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public String seventhValue;
    public String fifthValue;
    public String sixthValue;
    public String eighthValue;
    public String ninthValue;
    public String tenthValue;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(-27509050220225L));
        SessionFactory.appendQuoted(builder, this.firstValue, '\'', -27599244533441L);
        SessionFactory.appendQuoted(builder, this.secondValue, '\'', -27642194206401L);
        SessionFactory.appendQuoted(builder, this.thirdValue, '\'', -27693733813953L);
        SessionFactory.appendQuoted(builder, this.fourthValue, '\'', -27745273421505L);
        // fifthValue is appended before seventhValue: output follows call order, not field
        // declaration order.
        SessionFactory.appendQuoted(builder, this.fifthValue, '\'', -27783928127169L);
        SessionFactory.appendQuoted(builder, this.sixthValue, '\'', -27822582832833L);
        SessionFactory.appendQuoted(builder, this.seventhValue, '\'', -27869827473089L);
        SessionFactory.appendQuoted(builder, this.eighthValue, '\'', -27925662047937L);
        SessionFactory.appendQuoted(builder, this.ninthValue, '\'', -28028741263041L);
        return ClassRegistry2.appendLast(builder, this.tenthValue, "'}");
    }
}
