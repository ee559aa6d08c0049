/*
 * Fills each row of a contact-style list with a country name: the inherited ContactListAdapter
 * builds the rows and calls populateDataForRow for each one, which shows the name only when the
 * item is a CountryViewBean.
 */
package com.dorbevo.home.tuya.setting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorbevo.common.bean.CountryViewBean;
import com.dorbevo.common.widget.contact.ContactItemInterface;
import com.dorbevo.common.widget.contact.ContactListAdapter;
import com.dorbevo.home.R;
import com.tuya.smart.android.common.utils.L;

import java.util.List;

public class CountryAdpater extends ContactListAdapter {

    public CountryAdpater(Context context, int textViewResourceId, List list) {
        super(context, textViewResourceId, list);
    }

    @Override
    public void populateDataForRow(View rowView, ContactItemInterface item, int position) {
        TextView nameView = rowView.findViewById(R.id.nameView);

        // Only CountryViewBean items carry a country name; for any other item type the row's text
        // is not set here.
        if (item instanceof CountryViewBean) {
            CountryViewBean countryItem = (CountryViewBean) item;
            nameView.setText(countryItem.getCountryName());
            L.d("CountryAdpater", "-->> debug countryItem" + nameView);

        }
    }
}
