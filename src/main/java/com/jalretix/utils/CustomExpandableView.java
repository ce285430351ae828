/*
 * Inflates a layout into this FrameLayout and keeps public references to its header, content and
 * collapse views and to two text labels. The header and content start hidden, and a
 * ToggleClickListener is attached to the collapse view. setupFont is meant to run after
 * construction, since it sets a typeface on the two labels found there. Both methods catch any
 * exception, so a failed inflate or font load never throws out of them.
 */
package com.jalretix.utils;

import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.ToggleClickListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class CustomExpandableView extends FrameLayout {

    public View headerView;
    public TextView recentTrxText;
    public TextView recentTrxCollapseText;
    public View contentView;
    public View collapseView;

    public static final int DEFAULT_VALUE = 0;



    public CustomExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);

      try {
          LayoutInflater.from(context).inflate(R.layout.customexpandableview, this, true);
          LinearLayout layRoot = (LinearLayout) findViewById(R.id.layRoot);
          RecyclerView custom_expandable_container = (RecyclerView) findViewById(R.id.recentActOrFavDetailsLay);
          headerView = findViewById(R.id.headerLay);
          contentView = findViewById(R.id.contentView);
          collapseView = findViewById(R.id.collapseView);
          recentTrxText = (TextView) this.findViewById(R.id.tvRecentTrx);
          recentTrxCollapseText = (TextView) this.findViewById(R.id.tvRecentTrxCollpase);
          // With DEFAULT_VALUE at 0, both content and header get View.GONE, so the panel starts
          // hidden.
          contentView.setVisibility(this.DEFAULT_VALUE == 0 ? View.GONE : DEFAULT_VALUE);
          // The header turns any nonzero DEFAULT_VALUE into VISIBLE, while the content line above
          // would use that raw value as its visibility.
          headerView.setVisibility(DEFAULT_VALUE == 0 ? View.GONE : View.VISIBLE);

          // Only the collapse view gets a click listener here; the header and content have none.
          collapseView.setOnClickListener(new ToggleClickListener());
      }catch (Exception ex){
          String[] strings = FontLoader.encodedStringArray;
          try {
              String text = Defaults.text;
          } catch (Exception ignored) {}
      }


    }


    /**
     * Fonts are looked up with the second entry of Constants.fontKeys; if loading fails, both
     * labels keep their current typeface.
     */
    public void setupFont(Activity act) {

       try {
           Typeface tf = FontLoader.loadTypeface(act, Constants.fontKeys[1]);
           recentTrxText.setTypeface(tf);
           recentTrxCollapseText.setTypeface(tf);
       }catch (Exception ex){
           String[] strings = FontLoader.encodedStringArray;
           try {
               String text = Defaults.text;
           } catch (Exception ignored) {}
       }

    }
}
