/*
 * Renders Java values as JSON text. toJsonValue chooses a form by runtime type; strings are
 * wrapped in quotes and passed through escapeJsonString, which appends to the StringBuffer
 * supplied by the caller. Maps and lists are passed to JsonObject.toJsonString and
 * BracketedList.formatList respectively.
 */
package app.core;

import java.util.List;
import java.util.Map;

public abstract class JsonEncoder {

   public static void escapeJsonString(String input, StringBuffer jsonOutput) {
      for (int i = 0; i < input.length(); ++i) {
         char c = input.charAt(i);
         switch (c) {
            case '\b':
               jsonOutput.append("\\b");
               break;
            case '\t':
               jsonOutput.append("\\t");
               break;
            case '\n':
               jsonOutput.append("\\n");
               break;
            case '\f':
               jsonOutput.append("\\f");
               break;
            case '\r':
               jsonOutput.append("\\r");
               break;
            case '\"':
               jsonOutput.append("\\\"");
               break;
            case '\\':
               jsonOutput.append("\\\\");
               break;
            // The forward slash is escaped as well; JSON permits this escape but does not require
            // it.
            case '/':
               jsonOutput.append("\\/");
               break;
            default:
               if ((c < 0 || c > '\u001f') && (c < '\u007f' || c > '\u009f') && (c < '\u2000' || c > '\u20ff')) {
                  jsonOutput.append(c);
               } else {
                  String hexString = Integer.toHexString(c);
                  jsonOutput.append("\\u");

                  for (int j = 0; j < 4 - hexString.length(); ++j) {
                     jsonOutput.append('0');
                  }

                  jsonOutput.append(hexString.toUpperCase());
               }
         }
      }

   }
   public static String toJsonValue(Object value) {
      String result;
      if (value == null) {
         result = "null";
      } else if (value instanceof String) {
         StringBuffer jString = new StringBuffer("\"");
         escapeJsonString(((String) value), jString);
         result = jString.append("\"").toString();
      } else {
         // Double and Float are tested before the general Number branch so that their NaN and
         // infinity checks run; JSON has no literal for those values, so they become null.
         if (value instanceof  Double) {
            if (((Double) value).isInfinite() || ((Double) value).isNaN()) {
               result = "null";
               return result;
            }
            return ((Double) value).toString();
         }

         if (value instanceof Float) {
            if (((Float) value).isInfinite() || ((Float) value).isNaN()) {
               result = "null";
               return result;
            }
            return ((Float) value).toString();
         } else if (value instanceof  Number) {
            return ((Number) value).toString();
         } else if (value instanceof Boolean) {
            return ((Boolean) value).toString();
         } else if (value instanceof StringProvider) {
            // A StringProvider's value is emitted exactly as returned, without quotes or escaping.
            return ((StringProvider) value).getValue();
         } else if (value instanceof Map) {
            return JsonObject.toJsonString((Map) value);
         } else if (value instanceof List) {
            return BracketedList.formatList((List) value);
         } else {
            // Any other type falls back to toString, emitted without quotes.
            return value.toString();
         }
      }
      return result;
   }
}
