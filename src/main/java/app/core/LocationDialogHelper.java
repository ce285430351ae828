/*
 * Shows a non-cancelable yes/no dialog asking the user to turn on location services, and saves or
 * reads back an application-locales string in a small XML file in the app's private storage. The
 * dialog, its widgets and its fonts live in static fields, so each showDialog call replaces the
 * previous references. Saving and loading both synchronize on LOCK, so the two never touch the
 * file at the same time.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.Xml;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class LocationDialogHelper {

    /**
     * Guards the locales record file for both saveAppLocales and loadAppLocales.
     */
    public static final Object LOCK = new Object();

    public static Typeface titleFont;
    public static Typeface messageFont;

    public static Dialog dialog;
    public static TextView titleView;
    public static TextView messageView;
    public static Button acceptButton;
    public static Button denyButton;

    /**
     * Builds the dialog from its layout, applies the fonts loaded from the ResourceKeys names at
     * indexes 2 and 7, fills in the texts, and wires the accept button to a listener built with
     * the activity. The deny button's listener also receives refNumber.
     */
    public static void showDialog(Activity activity, String refNumber) {
        try {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back presses and touches outside the dialog do not dismiss it, so one of the two
            // buttons must be used.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.commonyesnodialoglay);

            String[] args = ResourceKeys.names;
            DialogUtils.loadTypeface(activity, args[1]);
            messageFont = DialogUtils.loadTypeface(activity, args[2]);
            titleFont = DialogUtils.loadTypeface(activity, args[7]);

            titleView = (TextView) dialog.findViewById(R.id.comDialogTitle);
            messageView = (TextView) dialog.findViewById(R.id.comDialogMsg);
            acceptButton = (Button) dialog.findViewById(R.id.acceptBtn);
            denyButton = (Button) dialog.findViewById(R.id.denyBtn);
            titleView.setTypeface(titleFont);
            messageView.setTypeface(messageFont);
            acceptButton.setTypeface(titleFont);
            denyButton.setTypeface(titleFont);

            acceptButton.setText(activity.getResources().getString(R.string.Settings));
            titleView.setText(activity.getResources().getString(R.string.apPerDialogTitle));
            messageView.setText(activity.getResources().getString(R.string.turnOnLocationServices));

            acceptButton.setOnClickListener(new ActionClickListener2(3, activity));
            denyButton.setOnClickListener(new ActionClickListener3(activity, refNumber));

            dialog.show();

        } catch (Exception e) {
            String[] strings = DialogUtils.strings;
            try {
                String text = AppText.text;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * An empty reference deletes the record file, and loadAppLocales then reads that as "" through
     * its missing-file path. Any other value is written as a single locales element with an
     * application_locales attribute. reference must not be null, because equals is called on it.
     */
    public static void saveAppLocales(Context context, String reference) {
        synchronized (LOCK) {
            if (reference.equals("")) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } else {
                FileOutputStream stream;
                try {
                    // Mode 0 is Context.MODE_PRIVATE, which replaces any earlier contents of the
                    // file.
                    stream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
                } catch (FileNotFoundException e) {
                    // If the file cannot be opened, nothing is saved and the caller gets no error.
                    return;
                }

                XmlSerializer xmlSerializer = Xml.newSerializer();

                // Serializer errors are swallowed, so a partly written file is possible; the
                // finally block still closes the stream.
                try {
                    xmlSerializer.setOutput(stream, (String) null);
                    xmlSerializer.startDocument("UTF-8", true);
                    xmlSerializer.startTag((String) null, "locales");
                    xmlSerializer.attribute((String) null, "application_locales", reference);
                    xmlSerializer.endTag((String) null, "locales");
                    xmlSerializer.endDocument();
                } catch (Exception e) {
                } finally {
                    try {
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (IOException e) {
                    }

                }

            }
        }
    }

    /**
     * Returns "" when the file does not exist. Otherwise it scans for the first locales element
     * and returns its application_locales attribute.
     */
    public static String loadAppLocales(Context context) {
        String locales = "";
        synchronized (LOCK) {
            FileInputStream stream;
            try {
                stream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } catch (FileNotFoundException e) {
                return "";
            }

            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(stream, "UTF-8");
                // The depth is taken before the first event, so it is the document level, and the
                // loop stops at END_DOCUMENT (1) or at an END_TAG (3) that closes back to that
                // level.
                int depth = parser.getDepth();

                while (true) {
                    int event = parser.next();
                    if (event == 1 || event == 3 && parser.getDepth() <= depth) {
                        break;
                    }

                    // next() reports no comments, so apart from end tags (3) and text (4), what
                    // arrives here is a start tag. The first tag named locales supplies the value
                    // and ends the scan.
                    if (event != 3 && event != 4 && parser.getName().equals("locales")) {
                        locales = parser.getAttributeValue((String) null, "application_locales");
                        break;
                    }
                }
            } catch (XmlPullParserException e) {
            } catch (IOException e) {
            } finally {
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException e) {
                }

            }

            // An empty result, from a parse error or a missing element, deletes the file, so later
            // loads return "" at once from the missing-file path.
            if (locales.isEmpty()) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }

            return locales;
        }
    }
}
