/*
 * Builds the country list once from the calling-code map and sorts it by display text in the
 * device's language. It shows a filtered copy that the search box rebuilds on each edit. The
 * adapter reads the filtered list directly, so every filter pass refills that list and then
 * notifies the adapter. Tapping a row returns that country to the caller as an OK result.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorbevo.common.bean.CountryViewBean;
import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.common.widget.contact.ContactItemInterface;
import com.dorbevo.common.widget.contact.CountryListView;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.tuya.setting.adapter.CountryAdpater;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Country picker: every country with a calling code, sorted by name and filtered by the search box.
 * A tap finishes with INTENT_KEY_PHONE_CODE, INTENT_KEY_COUNTRY_NAME and INTENT_KEY_COUNTRY_KEY.
 */
public class CountryListActivity extends BaseActivity {
    TextView tvTitle;
    ImageView ivTitle;
    CountryListView lvCountrySearchCountry;
    EditText searchBox;

    /**
     * Every country, sorted once in loadCountries and not changed afterwards; each filter pass
     * reads from this list.
     */
    private final List<ContactItemInterface> countries = new ArrayList<>();
    /**
     * The rows on screen. The adapter holds this same list, so it is only cleared and refilled,
     * never replaced.
     */
    private final List<ContactItemInterface> shown = new ArrayList<>();
    private CountryAdpater adapter;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CountryListActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_list);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.location);
        loadCountries();
        adapter = new CountryAdpater(this, R.layout.item_country_list, shown);
        lvCountrySearchCountry.setAdapter(adapter);
        lvCountrySearchCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the filtered list, not countries, because the filtered list is
                // what the adapter shows.
                selectCountry((CountryViewBean) shown.get(position));
            }
        });
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        // An empty query keeps every country, so the full list shows before any typing. This call
        // must come after the adapter is set, because filter notifies it.
        filter("");
    }

    private void loadCountries() {
        for (Map.Entry<String, String> entry : CountryUtil.getCallingCodes().entrySet()) {
            countries.add(new CountryViewBean(entry.getKey(), "", entry.getValue(), "", this));
        }
        // A Collator orders names by the current locale's rules rather than by raw character
        // codes, so accented names sort among their plain-letter neighbours.
        final Collator collator = Collator.getInstance(getResources().getConfiguration().locale);
        Collections.sort(countries, (a, b) -> collator.compare(a.getDisplayInfo(), b.getDisplayInfo()));
    }

    /**
     * Keeps the countries whose name contains the text, or whose calling code starts with it
     * (a leading "+" is ignored).
     */
    void filter(String text) {
        String query = text.trim().toLowerCase(Locale.getDefault());
        // For "+49", query stays "+49" and matches no name, while code becomes "49" and matches
        // calling codes starting with 49. A lone "+" leaves code empty, so only names are
        // searched.
        String code = query.startsWith("+") ? query.substring(1) : query;
        shown.clear();
        for (ContactItemInterface item : countries) {
            CountryViewBean country = (CountryViewBean) item;
            // The empty-code check matters: without it startsWith("") would be true for every
            // country.
            if (query.isEmpty() || country.getCountryName().toLowerCase(Locale.getDefault()).contains(query)
                    || (!code.isEmpty() && country.getNumber().startsWith(code))) {
                shown.add(country);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void selectCountry(CountryViewBean country) {
        Intent data = new Intent();
        data.putExtra("INTENT_KEY_PHONE_CODE", country.getNumber());
        data.putExtra("INTENT_KEY_COUNTRY_NAME", country.getCountryName());
        data.putExtra("INTENT_KEY_COUNTRY_KEY", country.getKey());
        // The three extras carry the picked country's calling code, name and key to the caller's
        // onActivityResult.
        setResult(RESULT_OK, data);
        finish();
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        }
    }
}
