/*
 * One page of relations: the paging info and that page's list, neither of which may be null.
 */
package com.mivizo.xconfignet.webapi

import com.dorbevo.home.platformbridge.xmessage.webapi.PageInfo

data class DeviceRelationListResult(var page_info: PageInfo, var data: List<DeviceRelation>)
