/*
 * Shows one notification text taken from the launching intent, under a fixed title with a close
 * button. onCreate binds the header, message and button views, styles them with typefaces from
 * FontLoader, hides the header's back image and fills in the message. onClick refreshes the
 * session and, when the close button is pressed and this activity is its task's root, opens the
 * login screen.
 */
package com.jalretix.postlogin.mb.notification;

import app.core.BaseActivity2;
import app.core.Constants;
import app.core.FontLoader;
import app.core.IntentHolder;
import app.core.SessionGuard;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public class DefaultNotificationMessage extends BaseActivity2 implements View.OnClickListener {

    public TextView titleView, messageView;
    public Button actionButton;
    public ImageView backImage;
    public Typeface titleTypeface, buttonTypeface;

    @Override
    public void onClick(View view) {
        try {
            SessionGuard.touch(this);
            // When other activities lie below this one in the task, pressing the button does
            // nothing here; the login screen opens only from a root activity, and any error is
            // swallowed.
            if (view.getId() == R.id.ntfBtn) {
                if (this.isTaskRoot())
                    IntentHolder.startLoginScreen(this);
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        FontLoader.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.defaultnotificationlay);
        try {
            backImage = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            messageView = findViewById(R.id.notifMsg);
            actionButton = findViewById(R.id.ntfBtn);
            findViewById(R.id.ntfBtn).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String[] fontNames = Constants.fontNames;
        try {
            // Only the typefaces from indexes 1 and 2 are kept; the first styles the title and the
            // second styles the button and the message.
            titleTypeface = FontLoader.loadTypeface(this, fontNames[1]);
            buttonTypeface = FontLoader.loadTypeface(this, fontNames[2]);
            FontLoader.loadTypeface(this, fontNames[7]);
            FontLoader.loadTypeface(this, fontNames[6]);

            titleView.setText(getResources().getString(R.string.notification));
            titleView.setTypeface(titleTypeface);

            backImage.setVisibility(View.INVISIBLE);

            actionButton.setTypeface(buttonTypeface);
            actionButton.setText(getResources().getString(R.string.close));

            messageView.setTypeface(buttonTypeface);
            String message = getIntent().getStringExtra(Constants.messageExtraKey);
            // A missing extra becomes an empty string, so the message is left blank instead of
            // failing.
            messageView.setText(StringUtils.nullToEmpty(message));
        } catch (Exception ignored) {
        }
    }

}
