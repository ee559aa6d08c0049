/*
 * Callback a view implements to receive a loaded list tagged with an action.
 */
package com.dorbevo.home.home.view;

import java.util.List;

public interface IHomeFragView {
    void notifyLoadListSuccess(String action, List list);
}
