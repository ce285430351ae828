package app.core;

import java.util.Vector;

public abstract class StringUtils {
    public static final SharedHelper lock = new SharedHelper(26);

    /**
     * Splits on the whole delimiter string, not on each of its characters. Always yields at least
     * one element: no match gives {str}, and a trailing delimiter gives a trailing empty string.
     * Example: split("a,,b", ",") gives {"a", "", "b"}. A null str throws inside the try, and null
     * is returned.
     */
    public static String[] split(String str, String delimiters){

          String retVal[] = null;
          try{
            Vector resultVector = new Vector();

            int idx = str.indexOf(delimiters);
            while (idx >= 0 ){
                resultVector.addElement(str.substring(0, idx));
                str = str.substring(idx+delimiters.length());
                idx = str.indexOf(delimiters);
            }

            resultVector.addElement(str);

            retVal = new String[resultVector.size()];
             if (resultVector.size() > 0){
                for (int i = 0; i < resultVector.size(); i++){
                   retVal[i] = (String)resultVector.elementAt(i);
                }
             }
         }catch (Exception e){
            return retVal;
         }
         return retVal;
      }

    /**
     * The loop only exits with idx negative, so the extra element after the last piece is always
     * appended.
     */
    public static String[] splitAndReplace(String str, String delimiters){
        String retVal[] = null;
        try{
            Vector resultVector = new Vector();

            int idx = str.indexOf(delimiters);
            while (idx >= 0 ){
                resultVector.addElement(str.substring(0, idx));
                str = str.substring(idx+delimiters.length());
                idx = str.indexOf(delimiters);
            }
            resultVector.addElement(str);
            if (idx < 0) {
                resultVector.addElement(StringDecoder.decode(-388685735042753L));
            }
            retVal = new String[resultVector.size()];

            StringDecoder.decode(-388690030010049L);
            String[] markers = { StringDecoder.decode(-388694324977345L), StringDecoder.decode(-388707209879233L) };

            // A piece containing the first marker gets the first replacement pair; otherwise one
            // containing the second gets the second pair. replaceAll reads its first argument as a
            // regular expression.
            if (resultVector.size() > 0){
                for (int i = 0; i < resultVector.size(); i++){
                    String current = (String)resultVector.elementAt(i);
                    if (current.contains(markers[0])) {
                        current = current.replaceAll(StringDecoder.decode(-388720094781121L), StringDecoder.decode(-388732979683009L))
                                .replaceAll(StringDecoder.decode(-388737274650305L), StringDecoder.decode(-388750159552193L));
                    }
                    else if (current.contains(markers[1])){
                        current = current.replaceAll(StringDecoder.decode(-388754454519489L), StringDecoder.decode(-388767339421377L))
                                .replaceAll(StringDecoder.decode(-388771634388673L), StringDecoder.decode(-388784519290561L));
                    }
                    retVal[i] = current;
                }
            }
        }catch (Exception e){
            return retVal;
        }
        return retVal;
    }

}
