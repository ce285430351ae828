/*
 * Fragment that shows one of three promotional pages or a loans list, chosen by screenType at
 * construction. Values 0, 1 and 2 each initialise the app through DialogUtils, inflate their own
 * layout into a static view field, load fonts from ResourceKeys.fontKeys and apply them to the
 * eduTitle and eduSubTitle views. Any other value restores state, inflates the shared list layout,
 * gives it a title and hands its RecyclerView to DialogUtils.setupAdapterForType. Failures while
 * styling are caught, so every path still returns its inflated view. accept handles string replies
 * as a StringCallback.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public final class PromoFragment extends BaseFragment implements StringCallback {

    /**
     * Fixed for the fragment's life; only 0, 1 and 2 have their own page, and every other value
     * gives the list screen.
     */
    public final int screenType;

    public PromoFragment(int screenType) {

        this.screenType = screenType;

    }

    /**
     * Android re-creates fragments through the public no-argument constructor, as the first intro
     * page; the loans screen places its list again after its reply.
     */
    public PromoFragment() {
        this(0);
    }
    /**
     * The three page views are static, so all instances share them and each inflation of a page
     * replaces the last one. subTitleView is typed View because it holds a TextView on the pages
     * and a RecyclerView on the list screen.
     */
    public static View promoZeroView,promoOneView,promoTwoView;public View subTitleView;public TextView titleView;public Typeface typeface;
    /**
     * Holds the title Typeface on the pages; the list screen passes this field to
     * setupAdapterForType cast to String.
     */
    public Object titleFont;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        switch (screenType) {

            case 0:

                // Runs on every view creation, before inflating, on all four paths.
                DialogUtils.initializeApp(getHostActivity());

                promoZeroView = layoutInflater.inflate(R.layout.promotionalscreenlay, viewGroup,
                        false);

                try {

                    // Four fonts are loaded, but only fontKeys[2] reaches the subtitle and only
                    // fontKeys[7] the title.
                    String key = ResourceKeys.fontKeys[1];
                    Typeface loadTypeface = DialogUtils.loadTypeface(getHostActivity(), key);
                    String key2 = ResourceKeys.fontKeys[2];
                    typeface = DialogUtils.loadTypeface(getHostActivity(), key2);
                    String key3 = ResourceKeys.fontKeys[7];
                    titleFont = DialogUtils.loadTypeface(getHostActivity(), key3);
                    String key4 = ResourceKeys.fontKeys[6];
                    Typeface loadTypeface2 = DialogUtils.loadTypeface(getHostActivity(), key4);
                    // Both views come from the layout inflated just above; a missing view or a
                    // subtitle that is not a TextView ends in an exception caught below.
                    titleView = promoZeroView.findViewById(R.id.eduTitle);subTitleView = (TextView) promoZeroView.findViewById(R.id.eduSubTitle);
                    titleView.setTypeface((Typeface) titleFont);((TextView) subTitleView).setTypeface(typeface);
                } catch (final Exception e) {
                    String[] encodedStrings = DialogUtils.encodedStringArray;
                    try{
                        final String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception exception) {

                    }
                }


                return promoZeroView;

            case 1:

                DialogUtils.initializeApp(getHostActivity());

                // Same steps as page 0 with its own layout, kept in promoOneView.
                promoOneView = layoutInflater.inflate(R.layout.promostionalscreenonelay, viewGroup, false);

                try {

                    String key = ResourceKeys.fontKeys[1];
                    Typeface loadTypeface = DialogUtils.loadTypeface(getHostActivity(), key);
                    String key2 = ResourceKeys.fontKeys[2];
                    typeface = DialogUtils.loadTypeface(getHostActivity(), key2);
                    String key3 = ResourceKeys.fontKeys[7];
                    titleFont = DialogUtils.loadTypeface(getHostActivity(), key3);
                    String key4 = ResourceKeys.fontKeys[6];
                    Typeface loadTypeface2 = DialogUtils.loadTypeface(getHostActivity(), key4);
                    titleView = promoOneView.findViewById(R.id.eduTitle);subTitleView = (TextView) promoOneView.findViewById(R.id.eduSubTitle);
                    titleView.setTypeface((Typeface) titleFont);((TextView) subTitleView).setTypeface(typeface);
                } catch (final Exception e) {
                    String[] encodedStrings = DialogUtils.encodedStringArray;
                    try{
                        final String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception exception) {

                    }
                }


                return promoOneView;

            case 2:

                DialogUtils.initializeApp(getHostActivity());
                // Same steps again for page 2, kept in promoTwoView.
                promoTwoView = layoutInflater.inflate(R.layout.promotionalscreentwolay, viewGroup, false);

                try {

                    String key = ResourceKeys.fontKeys[1];
                    Typeface loadTypeface = DialogUtils.loadTypeface(getHostActivity(), key);
                    String key2 = ResourceKeys.fontKeys[2];
                    typeface = DialogUtils.loadTypeface(getHostActivity(), key2);
                    String key3 = ResourceKeys.fontKeys[7];
                    titleFont = DialogUtils.loadTypeface(getHostActivity(), key3);
                    String key4 = ResourceKeys.fontKeys[6];
                    Typeface loadTypeface2 = DialogUtils.loadTypeface(getHostActivity(), key4);
                    titleView = promoTwoView.findViewById(R.id.eduTitle);subTitleView = (TextView) promoTwoView.findViewById(R.id.eduSubTitle);
                    titleView.setTypeface((Typeface) titleFont);((TextView) subTitleView).setTypeface(typeface);
                } catch (final Exception e) {
                    String[] encodedStrings = DialogUtils.encodedStringArray;
                    try{
                        final String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception exception) {

                    }
                }


                return promoTwoView;

            // restoreState receives the saved bundle, null on a first creation, before the list
            // layout is inflated.
            default: DialogUtils.initializeApp(getHostActivity()); restoreState(bundle); View inflate = layoutInflater.inflate(R.layout.commonrecyfraglistlay, viewGroup, false);

                try {
                    // Kept in its own try so a failed lookup only prints a trace; titleView and
                    // subTitleView then keep their earlier values.
                    titleView = inflate.findViewById(R.id.menusHeaderTitle);subTitleView = (RecyclerView) inflate.findViewById(R.id.comRecyList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    String key = ResourceKeys.fontKeys[1];
                    Typeface loadTypeface = DialogUtils.loadTypeface(getHostActivity(), key);
                    String key2 = ResourceKeys.fontKeys[2];
                    typeface = DialogUtils.loadTypeface(getHostActivity(), key2);
                    String key3 = ResourceKeys.fontKeys[7];
                    Typeface loadTypeface2 = DialogUtils.loadTypeface(getHostActivity(), key3);
                    String key4 = ResourceKeys.fontKeys[6];
                    Typeface loadTypeface3 = DialogUtils.loadTypeface(getHostActivity(), key4);
                   // On the list screen the title uses the fontKeys[2] typeface and the yourLoans
                   // string, and is made visible.
                   titleView.setTypeface(typeface);
                   titleView.setText(getHostContext().getString(R.string.yourLoans));
                   titleView.setVisibility(View.VISIBLE);
                    // listKeys[24] fills both key arguments; titleFont is assigned only on the
                    // page paths.
                    DialogUtils.setupAdapterForType((RecyclerView) subTitleView, (String) titleFont,ResourceKeys.listKeys[24],ResourceKeys.listKeys[24], getHostActivity());
                } catch (final Exception e) {
                    String[] encodedStrings = DialogUtils.encodedStringArray;
                    try{
                        final String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception exception) {

                    }
                }


                // The list layout is returned even when the lookups or the setup failed.
                return inflate;

        }

    }

    @Override
    public void accept(String s) {
        try {
            // Always ends up showing the server error dialog.
            throw null;
        }catch (Exception e){
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(getHostActivity());
        }
    }
}
