/*
 * Defines the module name, a function name, route URIs and map keys used to call other modules
 * through the middle service. Each URI is a host prefix plus a path, joined by string templates
 * inside const vals, so editing a host constant moves every route built on it. Parameter and IPC
 * command keys are plain strings that both sides must match exactly.
 */
package com.mivizo.xconfignet.middleservice

//------------------------------------------mobule name start----------------------------------------
const val YR_XCONFIG_NETWORK_MODULE_NAME = "yrxiconfignetwork"
//------------------------------------------mobule name end----------------------------------------

//------------------------------------------function START----------------------------------------
const val YR_XCONFIG_NETWORK_FUNCTION_OPEN_ADD_DEVICE = "openadddevice"
//------------------------------------------function END----------------------------------------

//------------------------------------------URL START----------------------------------------
const val YR_XHOME_URL_HOST = "yrcx://yrplatformbridge/"
const val YR_XHOME_URL_OPEN_HOME_PAGE = "${YR_XHOME_URL_HOST}open_home_page"
const val YR_XHOME_URL_QUERY_HOME_ID = "${YR_XHOME_URL_HOST}query_home_id"
const val YR_XHOME_URL_QUERY_TIME_INFO = "${YR_XHOME_URL_HOST}query_time_info"
const val YR_XHOME_URL_OPEN_SELECT_ALBUM = "${YR_XHOME_URL_HOST}open_select_album"
const val YR_XTUYA_URL_HOST = "yrcx://yrxtuya/"
const val YR_XTUYA_URL_QUERY_ACTIVATOR_TOKEN = "${YR_XTUYA_URL_HOST}query_activator_token"
const val YR_XTUYA_URL_START_PAIR = "${YR_XTUYA_URL_HOST}startpair"
const val YR_XTUYA_URL_STOP_PAIR = "${YR_XTUYA_URL_HOST}stoppair"
const val YR_XTUYA_URL_REMOVE_DEVICE = "${YR_XTUYA_URL_HOST}removedevice"
const val YR_XTUYA_URL_RENAME_DEVICE = "${YR_XTUYA_URL_HOST}renamedevice"
const val YR_XTUYA_URL_QUERY_ALL_PRODUCT_ID = "${YR_XTUYA_URL_HOST}queryallproductid"
/**
 * Written out in full instead of using YR_XTUYA_URL_HOST, and its host is yrtuya, so changing that
 * host constant does not move this route.
 */
const val YR_XTUYA_URL_OPEN_DEVICE_PANEL = "yrcx://yrtuya/open_tuya_device_panel"
const val YR_IOT_CORE_URL_HOST = "yrcx://yriotcore/"
const val YR_IOT_CORE_URL_CREATE_REGISTER_CODE = "${YR_IOT_CORE_URL_HOST}create_register_code"
const val YR_XPRINTER_URL_HOST = "yrcx://yrxprinter/"
const val YR_XPRINTER_URL_OPEN_PRINTER = "${YR_XPRINTER_URL_HOST}openprinter"

const val YR_XIPC_URL_HOST = "yrcx://yrxipc/"
const val YR_XIPC_URL_CHECK_P2P_CONNECTION = "${YR_XIPC_URL_HOST}checkp2pconnection"
const val YR_XIPC_URL_START_P2P_CONNECTION = "${YR_XIPC_URL_HOST}startp2pconnection"
const val YR_XIPC_URL_REMOVE_P2P_CONNECTION = "${YR_XIPC_URL_HOST}removep2pconnection"
const val YR_XIPC_URL_OPEN_LIVE = "${YR_XIPC_URL_HOST}openlive"
const val YR_XIPC_URL_SEND_CMD = "${YR_XIPC_URL_HOST}sendcmd"


/**
 * Also a full literal with its own host, not derived from any host constant above.
 */
const val YR_RN_URL_OPEN_DEVICE =  "yrcx://yrplugkit/openpage"



//------------------------------------------URL END----------------------------------------


//------------------------------------------param START----------------------------------------
const val YR_MIDDLE_SERVICE_PARAM_UUID = "uuid"
const val YR_MIDDLE_SERVICE_PARAM_TOKEN = "token"
const val YR_MIDDLE_SERVICE_PARAM_DEVICE_PRODUCT_ID = "producetId"
const val YR_MIDDLE_SERVICE_PARAM_DEVICE_HOME_ID = "homeId"
const val YR_MIDDLE_SERVICE_PARAM_DEVICE_ID = "deviceId"
const val YR_MIDDLE_SERVICE_PARAM_DEVICE_SSID = "ssid"
const val YR_MIDDLE_SERVICE_PARAM_DEVICE_PASSWORD = "passowrd"
const val YR_MIDDLE_SERVICE_PARAM_DEVICE_TIME_OUT = "timeout"
const val YR_MIDDLE_SERVICE_PARAM_DEVICE_PAIR_MODE = "pair_mode"
const val YR_MIDDLE_SERVICE_PARAM_DEVICE_PAGE_TYPE = "type"
const val YR_MIDDLE_SERVICE_PARAM_REGISTER_CODE = "register_code"
const val YR_MIDDLE_SERVICE_PARAM_CMD = "cmd"
const val YR_MIDDLE_SERVICE_PARAM_EXTRA = "extra"
const val YR_MIDDLE_SERVICE_PARAM_NAME = "name"
//------------------------------------------param END----------------------------------------

//------------------------------------------ ipc cmd param start
const val YR_IPC_CMD_KEY_CMD_ACTION = "cmd_action"
const val YR_IPC_CMD_KEY_UUID = "uuid"
const val YR_IPC_CMD_KEY_PROTOCOL = "protocol"
const val YR_IPC_CMD_KEY_PASSWORD = "password"
const val YR_IPC_CMD_KEY_CMD_ID = "cmd_id"
const val YR_IPC_CMD_KEY_STATUS = "status"
const val YR_IPC_CMD_KEY_SSID = "ssid"
const val YR_IPC_CMD_KEY_CMD_CODE = "cmd_code"

/**
 * Values grouped by name under the cmd code key: success, error and cache.
 */
const val YR_IPC_CMD_KEY_CMD_CODE_SUCCESS = "success"
const val YR_IPC_CMD_KEY_CMD_CODE_ERROR = "error"
const val YR_IPC_CMD_KEY_CMD_CODE_CACHE = "cache"


/**
 * Command action values; the query action is the net spot pair action with a query_ prefix.
 */
const val YR_IPC_CMD_ACTION_NET_SPOT_PAIR = "net_spot_pair"
const val YR_IPC_CMD_ACTION_QUERY_NET_SPOT_PAIR = "query_net_spot_pair"
//------------------------------------------ ipc cmd param end
