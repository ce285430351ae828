/*
 * Static helpers: one closes a response body's source, and another collects toolbar text views by
 * their text. viewPool is a shared instance.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

public abstract class ViewUtils {
    public static final ViewPool viewPool = new ViewPool(19);

    public static void closeBody(Session session, Response response) {
        // Skips closing when the session state is 4 or there is no response. Failures from close
        // are ignored.
        if (session.state != 4 && response != null) {
            ResponsePayload body = response.body;
            if (body != null && body.getSource() != null) {
                try {
                    body.getSource().close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static ArrayList<TextView> findTextViewsWithText(MaterialToolbar toolbar, CharSequence text) {
        ArrayList<TextView> list = new ArrayList<>();
        // Only direct children are scanned, and TextUtils.equals compares contents, so a null text
        // matches only a null text.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (TextUtils.equals(textView.getText(), text)) {
                    list.add(textView);
                }
            }
        }
        return list;
    }
}
