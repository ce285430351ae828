package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalretix.gblkenya.ui.R;

/**
 * A fragment that displays an empty state view with a main title and subtitle.
 * <p>
 * The title and subtitle text views use typefaces loaded from the configured font names.
 */
public class EmptyStateFragment extends BaseFragment {

    /** The main title text to be displayed in the empty state. */
    public String title;

    /** The subtitle text to be displayed under the main title. */
    public final String subtitle;

    /** TextView for the main title. */
    public TextView titleView;

    /** TextView for the subtitle. */
    public TextView subtitleView;

    /** Typeface applied to the subtitle text. */
    public Typeface titleTypeface;

    /** Typeface applied to the title text. */
    public Typeface subtitleTypeface;

    /**
     * Default constructor.
     * <p>
     * Initializes the fragment with the default title and subtitle.
     */
    public EmptyStateFragment() {
        title = EncryptedStrings.decode(-266957771939521L);
        subtitle = EncryptedStrings.decode(-266962066906817L);
    }

    /**
     * Constructor with custom title and subtitle.
     *
     * @param title    The main title text.
     * @param subtitle The subtitle text.
     */
    public EmptyStateFragment(@Nullable String title, String subtitle) {
        this.title = EncryptedStrings.decode(-266966361874113L);
        EncryptedStrings.decode(-266970656841409L);
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Inflates the empty state layout and initializes the title and subtitle views.
     * Loads the custom typefaces and sets the text.
     * Exceptions while binding the views are printed; exceptions while styling them are ignored.
     *
     * @param inflater           LayoutInflater to inflate the view.
     * @param container          Parent view group.
     * @param savedInstanceState Saved instance bundle.
     * @return The inflated and configured view.
     */
    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FontLoader.initializeApp(getHostContext());
        View view = inflater.inflate(R.layout.emptystatelay, container, false);

        try {
            titleView = view.findViewById(R.id.emptyStateTitle);
            subtitleView = view.findViewById(R.id.emptyStateSubTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String[] fontName = Constants.fontNames;
            FontLoader.loadTypeface(getHostContext(), fontName[1]);
            titleTypeface = FontLoader.loadTypeface(getHostContext(), fontName[2]);
            FontLoader.loadTypeface(getHostContext(), fontName[5]);
            subtitleTypeface = FontLoader.loadTypeface(getHostContext(), fontName[7]);
            FontLoader.loadTypeface(getHostContext(), fontName[6]);
            titleView.setTypeface(subtitleTypeface);
            titleView.setText(StringUtils.nullToEmpty(title));
            subtitleView.setTypeface(titleTypeface);
            subtitleView.setText(StringUtils.nullToEmpty(subtitle));
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String value = Defaults.primaryKey;
            } catch (Exception ignored) {}
        }

        return view;
    }
}
