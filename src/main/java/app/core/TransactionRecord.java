package app.core;

/**
 * Flat record of one transaction, filled by parseRecord. toString includes every field except type
 * and amount.
 */
public final class TransactionRecord {
                            public String type, sender, recipient, reference;
                            public String description, date, time, status, currency, remark, id;
                            public double amount;

                            /**
                             * Swaps null for a fixed decoded default and passes any non-null value
                             * through unchanged.
                             */
                            public static String orDefault(String value) {
        return (value == null) ? StringDecoder.dec(-164346708270785L) : value;
    }

    private static String textOf(JsonObject source, String key) {
        Object value = source.get(key);
        return (value == null) ? null : value.toString();
    }


        /**
         * Does nothing if decrypted is null. Otherwise type is set first, and the other fields
         * change only when a branch matches; if none matches they keep their earlier values, which
         * are null on a new record. userAction must be non-null. type may be null only if
         * userAction matches none of keys 6 to 9, because those branches call
         * type.equalsIgnoreCase.
         */
        public final void parseRecord(JsonObject decrypted, String userAction){
                            if (decrypted != null) {
                            type = ExceptionFactory.getStringValue(-164724665392833L, decrypted);

                            // transactionKeys needs at least 10 entries. For keys 6 to 9, both
                            // userAction and type must equal the key. For keys 0 and 1, userAction
                            // alone decides.
                            String[] keys = ResourceKeys.transactionKeys;


                            if (userAction.equalsIgnoreCase(keys[6]) && type.equalsIgnoreCase(keys[6])){

                                id = ExceptionFactory.getStringValue(-164763320098497L, decrypted);
                                date = ExceptionFactory.getStringValue(-164780499967681L, decrypted);
                                time = ExceptionFactory.getStringValue(-164819154673345L, decrypted);
                                status = ExceptionFactory.getStringValue(-164853514411713L, decrypted);
                                sender = ExceptionFactory.getStringValue(-164874989248193L, decrypted);
                                currency = ExceptionFactory.getStringValue(-164900759051969L, decrypted);
                                recipient = ExceptionFactory.getStringValue(-164930823823041L, decrypted);
                                reference = ExceptionFactory.getStringValue(-164969478528705L, decrypted);
                                description = ExceptionFactory.getStringValue(-165012428201665L, decrypted);
                                // orDefault is applied to the text of the map value, so a missing
                                // entry takes the default. If the formatted text is not a number, parseDouble throws
                                // NumberFormatException, nothing here catches it, and the fields
                                // already set above remain set.
                                amount = Double.parseDouble(ParseUtils.formatDecimal(orDefault(textOf(decrypted, StringDecoder.dec(-165055377874625L)))));
                                remark = ExceptionFactory.getStringValue(-165094032580289L, decrypted);

                            }else if (userAction.equalsIgnoreCase(keys[7]) && type.equalsIgnoreCase(keys[7])){

                                id = ExceptionFactory.getStringValue(-165119802384065L, decrypted);
                                date =ExceptionFactory.getStringValue(-165136982253249L, decrypted);
                                time =ExceptionFactory.getStringValue(-165175636958913L, decrypted);
                                status = ExceptionFactory.getStringValue(-165209996697281L, decrypted);
                                sender = ExceptionFactory.getStringValue(-165231471533761L, decrypted);
                                currency = ExceptionFactory.getStringValue(-165257241337537L, decrypted);
                                recipient = ExceptionFactory.getStringValue(-165287306108609L, decrypted);
                                reference = ExceptionFactory.getStringValue(-165325960814273L, decrypted);
                                description = ExceptionFactory.getStringValue(-165368910487233L, decrypted);
                                amount = Double.parseDouble(ParseUtils.formatDecimal(orDefault(textOf(decrypted, StringDecoder.dec(-165411860160193L)))));
                                remark = ExceptionFactory.getStringValue(-165450514865857L, decrypted);

                            }else if (userAction.equalsIgnoreCase(keys[8]) && type.equalsIgnoreCase(keys[8])){

                                id = ExceptionFactory.getStringValue(-165476284669633L, decrypted);
                                date = ExceptionFactory.getStringValue(-165493464538817L, decrypted);
                                time = ExceptionFactory.getStringValue(-165532119244481L, decrypted);
                                status = ExceptionFactory.getStringValue(-165566478982849L, decrypted);
                                sender = ExceptionFactory.getStringValue(-165587953819329L, decrypted);
                                currency = ExceptionFactory.getStringValue(-165613723623105L, decrypted);
                                recipient = ExceptionFactory.getStringValue(-165643788394177L, decrypted);
                                reference = ExceptionFactory.getStringValue(-165682443099841L, decrypted);
                                description = ExceptionFactory.getStringValue(-165725392772801L, decrypted);
                                amount = Double.parseDouble(ParseUtils.formatDecimal(orDefault(textOf(decrypted, StringDecoder.dec(-165768342445761L)))));
                                remark = ExceptionFactory.getStringValue(-165806997151425L, decrypted);

                            }else if (userAction.equalsIgnoreCase(keys[9]) && type.equalsIgnoreCase(keys[9])){

                                id = ExceptionFactory.getStringValue(-165832766955201L, decrypted);
                                date = ExceptionFactory.getStringValue(-165849946824385L, decrypted);
                                time = ExceptionFactory.getStringValue(-165888601530049L, decrypted);
                                status = ExceptionFactory.getStringValue(-165922961268417L, decrypted);
                                sender = ExceptionFactory.getStringValue(-165944436104897L, decrypted);
                                currency = ExceptionFactory.getStringValue(-165970205908673L, decrypted);
                                recipient = ExceptionFactory.getStringValue(-166000270679745L, decrypted);
                                reference = ExceptionFactory.getStringValue(-166038925385409L, decrypted);
                                description = ExceptionFactory.getStringValue(-166081875058369L, decrypted);
                                amount = Double.parseDouble(ParseUtils.formatDecimal(orDefault(textOf(decrypted, StringDecoder.dec(-166124824731329L)))));
                                remark = ExceptionFactory.getStringValue(-166163479436993L, decrypted);

                            }else if (userAction.equalsIgnoreCase(keys[0]) || userAction.equalsIgnoreCase(keys[1])) {


                                // This branch is reached only after the four type-checked branches
                                // fail, and it ignores type.
                                id = ExceptionFactory.getStringValue(-166189249240769L, decrypted);
                                date = ExceptionFactory.getStringValue(-166206429109953L, decrypted);
                                time = ExceptionFactory.getStringValue(-166245083815617L, decrypted);
                                status = ExceptionFactory.getStringValue(-166279443553985L, decrypted);
                                sender = ExceptionFactory.getStringValue(-166300918390465L, decrypted);
                                currency = ExceptionFactory.getStringValue(-166326688194241L, decrypted);
                                recipient = ExceptionFactory.getStringValue(-166356752965313L, decrypted);
                                reference = ExceptionFactory.getStringValue(-166395407670977L, decrypted);
                                description = ExceptionFactory.getStringValue(-166438357343937L, decrypted);
                                amount = Double.parseDouble(ParseUtils.formatDecimal(orDefault(textOf(decrypted, StringDecoder.dec(-166481307016897L)))));
                                remark = ExceptionFactory.getStringValue(-166519961722561L, decrypted);

                            }
                            }
                            }


                            /**
                             * Joins the fields with decoded separators. A null field prints as
                             * "null".
                             */
                            @Override
        public final String toString(){

                            return StringDecoder.dec(-163925801475777L) + id + StringDecoder.dec(-163951571279553L) +date+ StringDecoder.dec(-163998815919809L)+ time+ StringDecoder.dec(-164041765592769L)+ status+StringDecoder.dec(-164071830363841L)+ sender+
                            StringDecoder.dec(-164106190102209L)+ currency+ StringDecoder.dec(-164144844807873L) +
                            recipient+ StringDecoder.dec(-164192089448129L)+ reference+ StringDecoder.dec(-164243629055681L)+ description+StringDecoder.dec(-164295168663233L)+ remark+ StringDecoder.dec(-164338118336193L);
                            }

}
