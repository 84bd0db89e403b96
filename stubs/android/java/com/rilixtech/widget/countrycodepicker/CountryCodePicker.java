// Stand-in for com.rilixtech:ccp (CountryCodePicker), the nationality picker view of the add/edit user screens.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * A text view showing the selected country's dialling code and name code (e.g. "+91 IN").
 * Tapping it opens a list of the countries it knows; choosing one selects it.
 */
public class CountryCodePicker extends TextView {

    /** ISO 3166 name code, English name, dialling code. */
    private static final String[][] COUNTRIES = {
            {"AE", "United Arab Emirates", "971"},
            {"AU", "Australia", "61"},
            {"CA", "Canada", "1"},
            {"DE", "Germany", "49"},
            {"EG", "Egypt", "20"},
            {"FR", "France", "33"},
            {"GB", "United Kingdom", "44"},
            {"IN", "India", "91"},
            {"PK", "Pakistan", "92"},
            {"SA", "Saudi Arabia", "966"},
            {"SG", "Singapore", "65"},
            {"US", "United States", "1"},
            {"ZA", "South Africa", "27"},
    };

    private int selected;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        select(defaultIndex());
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });
    }

    /** Name code (upper case, e.g. "IN") of the selected country. */
    public String getSelectedCountryNameCode() {
        return COUNTRIES[selected][0];
    }

    /**
     * Selects the country with this name code, in any letter case. An unknown or null code
     * selects the default country (the device locale's country when known, else the first).
     */
    public void setCountryForNameCode(String countryNameCode) {
        int index = indexOf(countryNameCode);
        select(index >= 0 ? index : defaultIndex());
    }

    private void showPicker() {
        // The real picker offers every country with a search box; this one lists only the thirteen
        // in COUNTRIES.
        String[] items = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            items[i] = COUNTRIES[i][1] + " (" + COUNTRIES[i][0] + ") +" + COUNTRIES[i][2];
        }
        new AlertDialog.Builder(getContext())
                .setItems(items, (dialog, which) -> select(which))
                .show();
    }

    private void select(int index) {
        selected = index;
        setText("+" + COUNTRIES[index][2] + " " + COUNTRIES[index][0]);
    }

    private static int indexOf(String nameCode) {
        if (nameCode == null) {
            return -1;
        }
        for (int i = 0; i < COUNTRIES.length; i++) {
            if (COUNTRIES[i][0].equalsIgnoreCase(nameCode.trim())) {
                return i;
            }
        }
        return -1;
    }

    private static int defaultIndex() {
        int index = indexOf(Locale.getDefault().getCountry());
        return index >= 0 ? index : 0;
    }
}
