/*
 * Specializes BaseListener to RouterConfigureLink items and declares no members of its own.
 */
package com.dorbevo.home.common.listener;

import com.dorbevo.home.base.adapter.listener.BaseListener;
import com.dorbevo.home.bean.RouterConfigureLink;

public interface RouterConfigureLinkListener extends BaseListener<RouterConfigureLink> {
}
