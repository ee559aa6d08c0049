package com.dorbevo.home.application.view;

import java.util.List;

/**
 * Receives the community links with the load status ("SUCCESS", "ERROR" or a server code).
 */
public interface ICommunityView {
    void showCommunityList(String status, List links);
}
