/*
 * Hosts the full statement screen, which has a header with a back button and title, a two-tab
 * strip and a fragment area. onCreate binds the views, loads typefaces, reads the account
 * reference from the launching intent and opens tab 1. selectTab puts in a StatementFragment built
 * from accountRef for index 0, or a StatementFragment2 built from the saved account type for any
 * other index. It then restyles both tab labels with the shared typeface. The back button leaves
 * through openFullStatement, and a TaskRunner is attached at the end of onCreate.
 */
package com.jalretix.postlogin.mb.myacc.fullstmt;

import app.core.ActivityHelper;
import app.core.AppConstants2;
import app.core.DialogUtils;
import app.core.ProgressTracker2;
import app.core.ActivityNavigator;
import app.core.ResourceKeys;
import app.core.StatementFragment;
import app.core.StatementFragment2;
import app.core.StringDecoder;
import app.core.StringTables2;
import app.core.StringUtils;
import app.core.TaskRunner;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public class FullStatementMenus extends TimedActivity implements View.OnClickListener {
    public LinearLayout tabsLayout;
    public TextView titleView;
    public TextView tabOneView;
    public TextView tabTwoView;
    public Typeface typeface;
    /**
     * Starts from a StringDecoder constant and is replaced in onCreate by the intent extra, with a
     * missing extra becoming empty. The tab 0 fragment is built from this value.
     */
    public String accountRef = StringDecoder.decode(-237451346616001L);

    public FullStatementMenus() {
        StringDecoder.decode(-237455641583297L);
        StringDecoder.decode(-237459936550593L);
        StringDecoder.decode(-237464231517889L);
    }

    /**
     * Passes three StringDecoder constants and this activity to
     * ActivityNavigator.startStatementMenus. Any exception is caught, so a failed launch leaves
     * the user on this screen.
     */
    public final void openFullStatement() {
        try {
            ActivityNavigator.startStatementMenus(StringDecoder.decode(-237468526485185L), StringDecoder.decode(-237472821452481L), StringDecoder.decode(-237477116419777L), this);
        } catch (Exception ex) {
            String[] decodedTable = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Index 0 shows the statement fragment, and every other value, negatives included, shows quick
     * date selection. The account type is read from preferences on every call, even when tab 0
     * uses only accountRef. If the fragment swap throws, updateTabs is skipped, so the tab labels
     * keep their old state.
     */
    public final void selectTab(int index) {
        try {
            String accountType = DialogUtils.getStringPref(this, ResourceKeys.accountTypeKey);
            if (index == 0) {
                DialogUtils.replaceFragment(new StatementFragment(this.accountRef), getResources().getString(R.string.stmt), this);
            } else {
                DialogUtils.replaceFragment(new StatementFragment2(accountType), getResources().getString(R.string.quickDateSelection), this);
            }
            // The labels are in the same order as the tab views. The index passed is the selected
            // tab, and the typeface is the one stored in onCreate.
            ProgressTracker2.updateTabs(new TextView[]{this.tabOneView, this.tabTwoView}, new String[]{getResources().getString(R.string.stmt), getResources().getString(R.string.quickDateSelection)}, index, this.typeface, this);
        } catch (Exception e) {
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View clickedView) {
        try {
            // The ids are checked in turn, and a click from any other view falls through with no
            // effect.
            if (clickedView.getId() == R.id.hdrBack) {
                openFullStatement();
                return;
            }
            if (clickedView.getId() == R.id.tabMenuOne) {
                selectTab(0);
                return;
            }
            if (clickedView.getId() == R.id.tabMenuTwo) {
                selectTab(1);
                return;
            }
        } catch (Exception ex) {
            String[] decodedTable = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e) {
            }
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonhdrtabmenuswithfrmlay);
        try {
            ImageView backImageView = findViewById(R.id.hdrBack);
            this.titleView = findViewById(R.id.hdrTitle);
            LinearLayout sourceAccountLayout = findViewById(R.id.srcAccLay);
            this.tabsLayout = findViewById(R.id.tabsLay);
            this.tabOneView = findViewById(R.id.tabMenuOne);
            this.tabTwoView = findViewById(R.id.tabMenuTwo);
            TextView headerTitleView = findViewById(R.id.frmHeaderTitle);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.tabMenuOne).setOnClickListener(this);
            findViewById(R.id.tabMenuTwo).setOnClickListener(this);
        } catch (Exception ex) {
            String[] decodedTable = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e) {
            }
        }
        try {
            Typeface fontSecondary = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[1]);
            // Only this typeface is kept in a field, because selectTab reuses it for the tab
            // labels. The others are locals.
            this.typeface = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[2]);
            Typeface fontPrimary = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[5]);
            Typeface fontAmount = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[7]);
            Typeface boldTypeface = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[6]);
            String titleText = getResources().getString(R.string.fullStmt);
            // If titleView was not bound in the first block, the exception here is caught below
            // and selectTab(1) never runs.
            this.titleView.setText(titleText);
            this.titleView.setTypeface(this.typeface);
            // accountRef is overwritten here before any tab is selected. A later tap on tab 0
            // therefore builds its fragment from the intent value, not the constructor default.
            this.accountRef = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable40[0]));
            StringUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable42[54]));
            // The tab strip is hidden, so the screen opens straight on quick date selection even
            // though the tab listeners are wired.
            this.tabsLayout.setVisibility(View.GONE);
            selectTab(1);
        } catch (Exception ex2) {
            String[] decodedTable2 = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
        }
        // The TaskRunner is attached after the content is set up, outside both try blocks.
        ActivityHelper.attachListener(this, new TaskRunner(7, this));
    }
}
