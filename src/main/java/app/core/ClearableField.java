package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CCPCountry;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The searchable country list of the country-code picker's dialog (the served ccp keeps its own
 * adapter package-private): the countries, the ones that match the search text (TextWatcherAdapter
 * kind 13), the no-match view and the clear button of the search field.
 */
public final class ClearableField {
    public final CountryCodePicker picker;
    public final Activity activity;
    public final EditText inputView;
    public final View emptyView;
    public final View clearButton;
    public final RecyclerView listView;
    public final List<CCPCountry> countries;
    public List<CCPCountry> matches;

    public ClearableField(CountryCodePicker picker, Activity activity, EditText inputView, View emptyView,
                          View clearButton, RecyclerView listView, List<CCPCountry> countries) {
        this.picker = picker;
        this.activity = activity;
        this.inputView = inputView;
        this.emptyView = emptyView;
        this.clearButton = clearButton;
        this.listView = listView;
        this.countries = countries;
        this.matches = countries;
    }

    /** The countries whose name or name code contains the query, or whose phone code starts with it. */
    public List<CCPCountry> findMatches(String query) {
        String q = query.toLowerCase(Locale.getDefault());
        List<CCPCountry> found = new ArrayList<>();
        for (CCPCountry country : countries) {
            if (country.getName().toLowerCase(Locale.getDefault()).contains(q)
                    || country.getNameCode().toLowerCase(Locale.getDefault()).contains(q)
                    || country.getPhoneCode().startsWith(q)) {
                found.add(country);
            }
        }
        return found;
    }

    /** Redraws the list after matches changed, back at its top. */
    public void updateDisplay() {
        if (listView.getAdapter() != null) {
            listView.getAdapter().notifyDataSetChanged();
        }
        listView.scrollToPosition(0);
    }
}
