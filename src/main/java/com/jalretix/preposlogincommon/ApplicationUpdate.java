package com.jalretix.preposlogincommon;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

import app.core.ActionRunnable;
import app.core.ActivityHelper;
import app.core.AppConstants;
import app.core.BaseActivity;

/**
 * Forced-update screen, started when the server says this version may no longer be used. It shows
 * the server's message (extra AppConstants.EXTRA_MESSAGE) and offers the app's store page; the app
 * can't be used past it, and back closes it.
 */
public class ApplicationUpdate extends BaseActivity implements View.OnClickListener {

    public static int DEFAULT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applicationupdatelay);
        String message = getIntent().getStringExtra(AppConstants.EXTRA_MESSAGE);
        if (message != null) {
            ((TextView) findViewById(R.id.tvUpdateMsg)).setText(message);
        }
        findViewById(R.id.btnUpdateApp).setOnClickListener(this);
        ActivityHelper.registerCallback(this, new ActionRunnable(6, this));
    }

    @Override
    public void onClick(View view) {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(store);
    }
}
