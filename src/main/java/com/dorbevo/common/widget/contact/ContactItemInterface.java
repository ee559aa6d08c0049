package com.dorbevo.common.widget.contact;

/**
 * A row of a ContactListAdapter.
 */
public interface ContactItemInterface {

    /**
     * The text the list is sorted and searched by.
     */
    String getDisplayInfo();
}
