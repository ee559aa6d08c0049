/*
 * A list adapter for contact rows in which subclasses fill in each row. getView reuses a recycled
 * row or inflates the layout given to the constructor, then hands the row, its item and its
 * position to populateDataForRow.
 */
package com.dorbevo.common.widget.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Rows inflated from the given layout; subclasses fill each one in populateDataForRow.
 */
public abstract class ContactListAdapter extends ArrayAdapter<ContactItemInterface> {

    /**
     * Kept because ArrayAdapter does not expose the layout id it was given, and getView inflates
     * rows from it.
     */
    private final int resource;

    public ContactListAdapter(Context context, int textViewResourceId, List<ContactItemInterface> list) {
        super(context, textViewResourceId, list);
        this.resource = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row may still show the data of another item; populateDataForRow has to set
        // every view it uses.
        View rowView = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        populateDataForRow(rowView, getItem(position), position);
        return rowView;
    }

    public abstract void populateDataForRow(View rowView, ContactItemInterface item, int position);
}
