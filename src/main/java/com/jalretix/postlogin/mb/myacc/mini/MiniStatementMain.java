/*
 * Shows a mini-statement screen whose content depends on the first entry of the statement submenu.
 * onCreate binds the header and list, sets the title from an intent extra and builds the menu
 * items. It hides the list and calls loadStatements, then starts a TaskRunner through
 * AnimationCallback. loadStatements matches the first item's code against
 * RequestCodes.encodedStrings15. One type shows a MiniStatementFragment built from a stored
 * account preference. The other fills the list from a stored type preference, but only when a
 * preference flag is set.
 */
package com.jalretix.postlogin.mb.myacc.mini;

import app.core.AnimationCallback;
import app.core.AppLog;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.DiagnosticInfo;
import app.core.FontLoader;
import app.core.IconGroups;
import app.core.ListUtil;
import app.core.MiniStatementFragment;
import app.core.RequestCodes;
import app.core.RequestParams;
import app.core.ResponseListener;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TaskRunner;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class MiniStatementMain extends BaseActivity2 implements ResponseListener, View.OnClickListener {
    public ArrayList items;
    public String[] accountTypes;
    public TextView titleView;
    public RecyclerView recyclerView;
    public Typeface typeface;
    /**
     * These start with the constructor's values. loadStatements overwrites them from the first
     * menu item and from stored preferences.
     */
    public String accountData, listKey, selectedType, selectedLabel;

    public MiniStatementMain() {
        StringDecoder.getString(-238117066546881L);
        accountData = StringDecoder.getString(-238121361514177L);
        listKey = StringDecoder.getString(-238125656481473L);
        selectedType = StringDecoder.getString(-238129951448769L);
        selectedLabel = StringDecoder.getString(-238134246416065L);
        int k = Constants.intValues[0];
        new RequestParams();
        StringDecoder.getString(-182909556924097L);
        StringDecoder.getString(-238138541383361L);
        StringDecoder.getString(-238142836350657L);
    }

    @Override
    public void onClick(View v) {
        try {
            // The back arrow is the only view handled here; other clicks do nothing.
            if (v.getId() == R.id.hdrBack) finish();
        } catch (Exception e) {
            String[] messages = FontLoader.messageTable;
            try {
                String tag = AppLog.tag;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minirecyfraglistlay);
        try {
            RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.hdrLay);
            ImageView backButton = (ImageView) findViewById(R.id.hdrBack);
            titleView = (TextView) findViewById(R.id.hdrTitle);
            recyclerView = (RecyclerView) findViewById(R.id.comRecyList);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            recyclerView = (RecyclerView) findViewById(R.id.comRecyList);
            LinearLayout footerLayout = (LinearLayout) findViewById(R.id.ftrLay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            typeface = FontLoader.loadTypeface(this, Constants.fontNames[1]);
            FontLoader.loadTypeface(this, Constants.fontNames[2]);
            FontLoader.loadTypeface(this, Constants.fontNames[5]);
            FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);
            // A missing title extra becomes an empty string, so the header is blank rather than
            // null.
            String title = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey));
            titleView.setText(title);
            titleView.setTypeface(typeface);
            // loadStatements reads items.get(0), so this list must not be empty. An empty list
            // raises an exception there, which its catch absorbs, and nothing is shown.
            items = ListUtil.buildListItems(getResources().getStringArray(R.array.stmtSubMenusArray), IconGroups.statementMenuIcons, Constants.menuKeys[2], Constants.flags[1]);
            // The list stays hidden unless loadStatements chooses to show it.
            recyclerView.setVisibility(View.GONE);
            loadStatements();
        } catch (Exception e3) {
            String[] messages = FontLoader.messageTable;
            try {
                String tag = AppLog.tag;
            } catch (Exception ignored) {
            }
        }
        // This call sits outside both try blocks, so the task starts even when the view setup
        // above failed.
        AnimationCallback.startTask(this, new TaskRunner(21, this));
    }

    public final void loadStatements() {
        try {
            // Only the first menu item is used, and its title later labels the fragment.
            selectedLabel = ((DiagnosticInfo) items.get(0)).title;
            accountTypes = RequestCodes.encodedStrings15;
            this.selectedType = ((DiagnosticInfo) items.get(0)).code;
            // Codes are compared ignoring case. A code that matches neither entry leaves the list
            // hidden and no fragment added.
            if (selectedType.equalsIgnoreCase(accountTypes[0])) {
                accountData = FontLoader.getStringPref(this, Constants.accountPrefKey);
                listKey = Constants.listKeys[14];
                // A null or empty account preference means no fragment is added.
                if (!StringUtils.nullToEmpty(accountData).isEmpty()) {
                    FontLoader.replaceFragment(new MiniStatementFragment(accountData), selectedLabel, this);
                }
            } else if (selectedType.equalsIgnoreCase(accountTypes[1])) {
                accountData = FontLoader.getStringPref(this, Constants.typePrefKey);
                listKey = Constants.listKeys[15];
                // When the flag is false, the list is hidden again, keeping the state that
                // onCreate set.
                if (FontLoader.getBooleanPref(this, Constants.prefFlagKey)) {
                    FontLoader.setupAdapterForType(recyclerView, accountData, listKey, listKey, this);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            String[] messages = FontLoader.messageTable;
            try {
                String tag = AppLog.tag;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void accept(String type) {
        try {
            throw null;
        } catch (Exception e3) {
            e3.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }
}
