// Stand-in for wheelview (com.contrarywind, not served here): told which item a WheelView settled on after the user scrolled it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
