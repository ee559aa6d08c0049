/*
 * Callback for a click on a list item, passed as a plain Object.
 */
package com.dorbevo.home.base.adapter.listener;

public interface BaseListener<T> {

    void onItemClick(Object item);

}
