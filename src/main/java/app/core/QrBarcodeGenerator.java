/*
 * Class with two roles selected by the constructor. As an action-mode callback it shows or hides
 * an ActionBarContextView stored in content, with active marking a finished mode. As a QR builder
 * it turns the input into a String payload in content, prefixing "tel:", "sms:" or "mailto:", sets
 * active only when a non-empty payload exists, and createQrBitmap renders that payload as a
 * black-and-white bitmap of roughly size pixels.
 */
package app.core;

import android.graphics.Bitmap;
import android.telephony.PhoneNumberUtils;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;

public final class QrBarcodeGenerator implements ActionModeCallback {
   public boolean active;
   // Holds either the owner/view this instance listens for, or the QR payload string.
   public Object content;
   public int size;

   public QrBarcodeGenerator(ActionModeOwner owner) {
      super();
      this.active = false;
      this.size = 0;
      this.content = owner;
   }

   /**
    * A null type throws NullPointerException at the string switch; contact, location and unknown
    * types leave content null, so the generator stays inactive.
    */
   public QrBarcodeGenerator(String data, int size, String type) {
      super();
      this.content = null;
      this.active = false;
      this.size = size;
      switch(type) {
      case "PHONE_TYPE": {
         // Phone and SMS numbers are trimmed, and a blank string counts as absent, so "  "
         // produces no payload.
         String phone = trimToNull(data);
         if(phone != null) {
            this.content = "tel:".concat(phone);
            PhoneNumberUtils.formatNumber(phone);
         }
         break;
      }
      case "SMS_TYPE": {
         String phone = trimToNull(data);
         if(phone != null) {
            this.content = "sms:".concat(phone);
            PhoneNumberUtils.formatNumber(phone);
         }
         break;
      }
      case "TEXT_TYPE":
         // Text is kept as given, without trimming, so surrounding spaces become part of the QR
         // content.
         if(data != null && data.length() > 0) {
            this.content = data;
         }
         break;
      case "EMAIL_TYPE": {
         String address = trimToNull(data);
         if(address != null) {
            this.content = "mailto:".concat(address);
         }
         break;
      }
      case "CONTACT_TYPE":
      case "LOCATION_TYPE":
      default:
         break;
      }

      String value = (String)this.content;
      // content is either null or a String at this point, so active is true only for a non-empty
      // payload.
      this.active = value != null && value.length() > 0;
   }

   public QrBarcodeGenerator(ActionBarContextView view) {
      super();
      this.content = view;
      this.active = false;
   }

   public QrBarcodeGenerator(TypeWithArguments type, int size, boolean active) {
      super();
      this.content = type;
      this.size = size;
      this.active = active;
   }

   /**
    * Returns the trimmed string, or null when the input is null or only whitespace; for example, "
    * 555 " becomes "555".
    */
   public static String trimToNull(String value) {
      if(value != null) {
         String trimmed = value.trim();
         if(trimmed.length() != 0) {
            return trimmed;
         }
      }

      return null;
   }

   @Override
   public void dismiss() {
      // Once markFinished has set active, dismiss does nothing. Otherwise size is passed as the
      // visibility value, which stays 0 (View.VISIBLE) for the view constructor.
      if(!this.active) {
         ActionBarContextView view = (ActionBarContextView)this.content;
         view.setVisibility(this.size);
      }

   }

   @Override
   public void markFinished() {
      this.active = true;
   }

   @Override
   public void restore() {
      ((ActionBarContextView)this.content).setVisibility(View.VISIBLE);
      this.active = false;
   }

   public Bitmap createQrBitmap() {
      if(!this.active) {
         return null;
      }

      try {
         EnumMap hints = new EnumMap(EncodeHintType.class);
         String text = (String)this.content;
         // Only request UTF-8 when the text does not fit into ISO-8859-1.
         String charset = null;
         // Any character above 255 cannot be written as ISO-8859-1, so a single such character
         // switches the whole payload to UTF-8.
         for(int i = 0; i < text.length(); ++i) {
            if(text.charAt(i) > 255) {
               charset = "UTF-8";
               break;
            }
         }

         if(charset != null) {
            hints.put(EncodeHintType.CHARACTER_SET, charset);
         }

         // Sets a quiet zone of one module around the code.
         hints.put(EncodeHintType.MARGIN, Integer.valueOf(1));
         String payload = (String)this.content;
         int dimension = this.size;
         BitMatrix matrix = (new QRCodeWriter()).encode(payload, BarcodeFormat.QR_CODE, dimension, dimension, hints);
         // The bitmap size comes from the returned matrix, not directly from size.
         int width = matrix.getWidth();
         int height = matrix.getHeight();
         int[] pixels = new int[width * height];

         for(int y = 0; y < height; ++y) {
            int offset = y * width;

            for(int x = 0; x < width; ++x) {
               // Rows are stored row-major at y * width; set modules become opaque black
               // (0xFF000000) and the rest opaque white (0xFFFFFFFF).
               pixels[offset + x] = matrix.get(x, y) ? -16777216 : -1;
            }
         }

         Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
         bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
         return bitmap;
      } catch (Exception e) {
         return null;
      }
   }
}
