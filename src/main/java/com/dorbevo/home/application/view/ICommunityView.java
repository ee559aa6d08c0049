package com.dorbevo.home.application.view;

import java.util.List;

/**
 * Receives a community list together with the sort value it was loaded under.
 */
public interface ICommunityView {
    void showCommunityList(String sort, List viewDatas);
}
