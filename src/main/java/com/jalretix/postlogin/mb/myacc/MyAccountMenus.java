/*
 * Shows an account-services menu screen. onCreate inflates the accounts layout and routes
 * header-back and add-account clicks to onClick. It then styles and titles the header and hands a
 * new CommonListFragment, labelled with the accOption string, to FontLoader.replaceFragment. Back,
 * from either the header icon or the system button, goes through Navigator.startMoreServiceMenus
 * instead of finishing the activity, and accept answers every response with the server error
 * dialog.
 */
package com.jalretix.postlogin.mb.myacc;

import app.core.BaseActivity2;
import app.core.CommonListFragment;
import app.core.Constants;
import app.core.FontLoader;
import app.core.Navigator;
import app.core.RequestParams;
import app.core.ResponseListener;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class MyAccountMenus extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    public TextView titleView;
    /**
     * Loaded from fontKeys[2] in onCreate and applied to the header title.
     */
    public Typeface headerTypeface;

    public MyAccountMenus() {
        StringDecoder.decode(-238147131317953L);
        StringDecoder.decode(-238151426285249L);
        StringDecoder.decode(-238155721252545L);
        StringDecoder.decode(-238160016219841L);
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-238164311187137L);
        StringDecoder.decode(-238168606154433L);
    }

    @Override
    public final void accept(String response) {
        // Any response on this screen is reported as a server error.
        FontLoader.showServerErrorDialog(this);
    }

    @Override
    public final void onBackPressed() {
        // Replaces the default back behaviour with explicit navigation; if navigation throws, the
        // exception is swallowed and back does nothing.
        try {
            Navigator.startMoreServiceMenus(this);

        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {


        try {
            // While FontLoader reports clock tampering, every click on this screen is ignored.
            if (FontLoader.isClockTampered()) return;
            if (view.getId() == R.id.hdrBack) {
                try {
                    Navigator.startMoreServiceMenus(this);
                } catch (Exception e) {

                }

            } else if (view.getId() == R.id.tvAddAcc) {


            }


        } catch (Exception e) {

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so FontLoader sees the activity before its content view
        // exists.
        FontLoader.initializeApp(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaccountslay);
        ImageView hdrBack;
        TextView tvMyAccNos;
        TextView tvAddAcc;
        TextView headerTitleView;
        RecyclerView accountList;
        // A failed lookup is only logged. titleView may then stay null, and the second try block
        // would swallow the resulting exception, leaving the header unstyled and no fragment
        // added.
        try {
            hdrBack = (ImageView) findViewById(R.id.hdrBack);
            titleView = (TextView) findViewById(R.id.hdrTitle);
            tvMyAccNos = (TextView) findViewById(R.id.tvAllAccNos);
            tvAddAcc = (TextView) findViewById(R.id.tvAddAcc);
            headerTitleView = (TextView) findViewById(R.id.menusHeaderTitle);
            accountList = (RecyclerView) findViewById(R.id.comRecyList);

            // Listeners are attached through fresh lookups by id, not through the locals above.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.tvAddAcc).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();

        }


        try {
            // Indices into Constants.fontKeys select the face; only the one at index 2 is applied
            // on this screen.
            Typeface typefaceBold = FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            headerTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            Typeface typefaceRegular = FontLoader.loadTypeface(this, Constants.fontKeys[5]);
            Typeface typefaceNormal = FontLoader.loadTypeface(this, Constants.fontKeys[7]);
            Typeface typefaceThin = FontLoader.loadTypeface(this, Constants.fontKeys[6]);
            titleView.setTypeface(headerTypeface);
            titleView.setText(getResources().getString(R.string.accsertitle));
            // The fragment is added only if every step above succeeds, because any earlier
            // exception jumps to the empty catch.
            FontLoader.replaceFragment(new CommonListFragment(), getResources().getString(R.string.accOption), this);
        } catch (Exception e) {
        }

    }
}
