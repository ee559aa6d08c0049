/*
 * A single callback that passes the selected item's date as a Calendar.
 */
package com.dorbevo.home.widget.listener;

import java.util.Calendar;

public interface OnRecyclerItemClickListener {
    void onClickItem(Calendar selectDate);
}
