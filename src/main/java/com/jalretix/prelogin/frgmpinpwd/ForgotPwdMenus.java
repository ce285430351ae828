/*
 * Presents the password reset options as a RecyclerView list and routes the chosen one to its
 * flow. onCreate reads the backToLogin extra and builds the header from string resources,
 * replacing a placeholder in the description with a country message. It then loads the menu
 * through MenuLoader and attaches an item touch listener. handleMenuItem compares selectedKey
 * against menuKeys in order and opens the matching screen or dialog. The header back icon, the
 * login link and the system back key each lead to the login screen, and accept shows a server
 * error dialog.
 */
package com.jalretix.prelogin.frgmpinpwd;

import app.core.DialogUtils;
import app.core.AppConstants2;
import app.core.BaseActivity;
import app.core.ItemClickListener;
import app.core.Mapper2;
import app.core.MenuLoader;
import app.core.RequestParams;
import app.core.ParseUtils;
import app.core.PreLoginNavigator2;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class ForgotPwdMenus extends BaseActivity implements StringCallback, View.OnClickListener {

    public static final int DEFAULT_CODE;
    public TextView headerTitleView, titleView, subTitleView;
    public boolean backToLogin;
    /**
     * Option keys at indexes 0 to 3; handleMenuItem maps each index to one flow, so reordering
     * them changes which flow each key opens.
     */
    public String[] menuKeys;
    public String titleText = StringDecoder.decode(-256542476246721L);
    public String subTitleText = StringDecoder.decode(-256546771214017L);
    /**
     * Compared case-insensitively against menuKeys in handleMenuItem; it starts from a decoded
     * default.
     */
    public String selectedKey = StringDecoder.decode(-256551066181313L);
    /**
     * Passed to the number chooser dialog when the second option is chosen.
     */
    public String targetUrl;
    public Typeface typeface;
    public RecyclerView menuList;
    public ArrayList menuItems;

    public ForgotPwdMenus() {
        StringDecoder.decode(-256555361148609L);
        this.targetUrl = StringDecoder.decode(-256559656115905L);
        // A default only; onCreate overwrites it with the intent extra.
        this.backToLogin = ResourceKeys.flags[1];
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-256563951083201L);
        StringDecoder.decode(-256568246050497L);
    }

    @Override
    public final void accept(String value) {

        // This screen sends no request; any response is treated as a server error.
        try {
            // Throwing null raises a NullPointerException, so control always reaches the catch
            // below.
            throw null;
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Checks keys 0 to 3 in order and stops at the first case-insensitive match, so if two keys
     * are equal ignoring case only the first one's flow runs. Keys 0 and 3 open the same form with
     * false and true; key 1 opens the number chooser with targetUrl; key 2 starts the card flow.
     * No match does nothing. Any exception, such as a null selectedKey or menuKeys or fewer keys
     * than an index checked, is swallowed.
     */
    public final void handleMenuItem() {
        try {
            if (this.selectedKey.equalsIgnoreCase(this.menuKeys[0])) {
                PreLoginNavigator2.startForgotPasswordForm(this, false);
                return;
            }
            if (this.selectedKey.equalsIgnoreCase(this.menuKeys[1])) {
                DialogUtils.showNumberChooser(this, this.targetUrl);
                return;
            }
            if (this.selectedKey.equalsIgnoreCase(this.menuKeys[2])) {
                PreLoginNavigator2.startForgotPwdViaCard(this);
                return;
            }
            if (this.selectedKey.equalsIgnoreCase(this.menuKeys[3])) {
                PreLoginNavigator2.startForgotPasswordForm(this, true);
            }
        } catch (Exception e4) {
        }
    }

    @Override
    public final void onBackPressed() {

        // Navigation failures are swallowed, leaving the user on this screen.
        try {
            if (this.backToLogin) {
                PreLoginNavigator2.openLogin(this);
                return;
            }
            PreLoginNavigator2.openLogin(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {

        try {
            // Taps are ignored while DialogUtils reports clicks as blocked, and ids other than the
            // back icon and the login link are ignored as well.
            if (!DialogUtils.isClickBlocked()) {
                int id = view.getId();
                if (id != R.id.hdrBack) {
                    if (id == R.id.tvLogin) {
                        PreLoginNavigator2.openLogin(this);
                    }
                } else if (this.backToLogin) {
                    PreLoginNavigator2.openLogin(this);
                } else {
                    PreLoginNavigator2.openLogin(this);
                }
            }
        } catch (Exception e) {
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {

        // Runs before super.onCreate, ahead of BaseActivity's own setup.
        DialogUtils.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.prelogincommonrecylistlay);
        try {
            ImageView imageView = (ImageView) findViewById(R.id.hdrBack);
            this.titleView = (TextView) findViewById(R.id.hdrTitle);
            this.subTitleView = (TextView) findViewById(R.id.hdrSubTitle);
            this.headerTitleView = (TextView) findViewById(R.id.menusHeaderTitle);
            this.menuList = (RecyclerView) findViewById(R.id.comRecyList);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.tvLogin).setOnClickListener(this);
        } catch (Exception e) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
        }
        try {
            String[] fonts = ResourceKeys.fontNames;
            DialogUtils.loadTypeface(this, fonts[1]);
            this.typeface = DialogUtils.loadTypeface(this, fonts[2]);
            DialogUtils.loadTypeface(this, fonts[5]);
            DialogUtils.loadTypeface(this, fonts[7]);
            DialogUtils.loadTypeface(this, fonts[6]);
            // Replaces the constructor default with the boolean extra stored under backToLoginKey.
            this.backToLogin = DialogUtils.getBooleanExtraValue(this, ResourceKeys.backToLoginKey);
            this.titleText = getResources().getString(R.string.frgPwd);
            this.subTitleText = getResources().getString(R.string.frgPwdDesc);
            // Substitutes the getSameCountryMessage text for placeholderToken in the description,
            // passing flags[0] as the last argument; the result becomes the visible header text
            // below.
            this.subTitleText = ParseUtils.replaceToken(this.subTitleText, ResourceKeys.placeholderToken, DialogUtils.getSameCountryMessage(this), ResourceKeys.flags[0]);
            this.titleView.setTypeface(this.typeface);
            this.titleView.setText(this.titleText);
            // The description is shown in headerTitleView instead.
            this.subTitleView.setVisibility(View.GONE);
            this.headerTitleView.setTypeface(this.typeface);
            this.headerTitleView.setText(this.subTitleText);
            // MenuLoader fills menuList and returns the item list kept in menuItems.
            this.menuItems = MenuLoader.loadResetMenu(menuList, this);
            ItemClickListener simpleItemClickListener = new ItemClickListener(this, new Mapper2(27, this));

            // Taps reach this screen through a touch listener on the RecyclerView rather than
            // through per-row click handlers.
            this.menuList.addOnItemTouchListener(simpleItemClickListener);
        } catch (Exception e3) {
            String[] strArr2 = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e4) {
            }
        }
    }

    static {
        DEFAULT_CODE = 0;
    }

}
