/*
 * Server response status codes, each constant holding the integer the server returns. getState
 * maps a received integer back to a constant by reflecting over the enum's public fields, keeping
 * only enum constants and comparing each one's code; anything unmatched gives UNKNOWN. Codes are
 * mostly grouped by hundreds, but two pairs share a value: 1051 and 1156.
 */
package com.dorbevo.network.base.bean;

import java.lang.reflect.Field;

public enum StateCode {
    SUCCESS(1000),
    ILLEGAL_ACCESS(1001),
    LEAK_ACCESS(1002),
    FAILED(1003),
    REQUEST_TIME_ERROR(1004),
    APPID_NO_AUTH(1005),
    TOKEN_EXPIRED(1006),
    JSON_INVALID(1007),
    PARAM_LESS(1008),
    ILLEGAL_SORT_FIELD(1009),
    PARAMS_ERROR(1010),

    SEND_VERIFY_FAILED(1051),
    ACCOUNT_FORMAT_ERROR(1052),
    PASSWORD_ERROR(1053),
    ACCOUNT_EXIST(1054),
    ACCOUNT_NOT_EXIST(1055),
    OTHER_PLACE_LOGIN(1056),
    PUSH_TYPE_INVALID(1057),
    ILLEGAL_ZONE(1058),
    UID_PARAM_ERROR(1059),
    ACCOUNT_PARAM_INVALID(1060),
    ILLEGAL_DELETE_OTHER_ACCOUNT(1061),
    ACCOUNT_FORBIDDEN(1062),
    TUYA_API_REQEUST_ERROR(1063),
    PHONE_DEVICE_TYPE_NOT_EXIST(1064),
    SHARE_ACCOUNT_BOND_BY_DEVICE(1069),
    SHARE_PROCESSED(1070),
    SHARE_DATA_BELONG_TO_OTHER(1071),
    SHARE_ACCOUNT_IN_DIFFERENT_COUNTRY(1072),
    OPEN_ID_INVALID(1073),
    OPEN_ID_BOUND(1074),
    USER_TYPE_INVALID(1075),
    THIRD_ACCOUNT_BOUND_DATA_INVALID(1076),
    TWO_AUTH(1077),
    EMAIL_ACCESS_NOT(1079),

    DEVICE_MODEL_NOT_EXIST(1101),
    DEVICE_BINDED(1102),
    UUID_NOT_EXISTED(1103),
    BIND_ID_PARAM_INVALID(1104),
    NOT_OBTAIN_BINDING_STATUS(1105),
    CLOUD_INVALID(1106),
    CLOUD_SERVICE_EXPIRED(1107),
    BIND_UPLOAD_FAILED(1108),
    DEVICE_IS_UNBIND(1109), // 设备已被删除
    UUID_NOT_BELONG_TO_USER(1110),
    DEVICE_NO_BIND_USER(1112),

    MSG_ID_INVALID(1151),
    NO_ACTIVITY_MSG(1157),
    SHARE_DEVICE_COUNT_OVER(1166),
    MSG_TYPE_NOT_BELONG_TO_DEVICE_MSG(1152),
    MSG_TYPE_NOT_BELONG_TO_SYS_MSG(1153),
    SHARING_RECORD_NOT_EXISTED(1156),
    /**
     * Shares 1156 with SHARING_RECORD_NOT_EXISTED, so getState(1156) can return only one of the
     * two.
     */
    SHARE_ID_PARAM_INVALID(1156),
    DOOR_BELL_NO_CALLINF_EVENT(1165),

    PACK_NOT_EXIST(1201),
    ORDER_ERROR_OR_PAYED(1202),
    PAY_WAY_NOT_SUPPORT(1203),
    ORDER_PAYED_BUT_INVALID(1205),
    ORDER_CREATE_FAILED(1206),
    PAY_TOKEN_ERROR(1207),
    PAYPAL_PAY_FAILED(1208),
    ORDER_ID_NOT_EXIST(1209),
    ORDER_ID_PAY_BOUND(1210),

    MODEL_PARAM_INVALID(1251),
    KEY_INVALID(1252),
    DANA_DEVICE_UPDATED(1253),
    NO_DEVICE_UPDATE(1254),
    CURRENT_DANA_DEVICE_NO_UPDATE_ACCESS(1255),
    DEVICE_UPDATING(1256),
    DEVICE_UPDATED_FAILED(1257),
    NO_POSTED_PACKAGE(1258),

    NO_CHIME_RING(1301),

    S3_BUCHKET_NOT_EXIST_IN_PERIOD(1501),
    S3_OBJECT_NOT_EXIST(1502),
    S3_BUCKET_NOT_EXIST_IN_PERIOD_RULE(1503),

    FEEDBACK_MSG_TOO_MUCH(1901),
    LOG_ID_NOT_EXIST(1902),
    LOG_ID_INVALID(1903),
    DB_SCHEDULE_TASK_NOT_EXIST(1904),
    ZONE_INFO_INVALIDED(1905),
    FEEDBACK_TYPE_INVALIDED(1906),
    ACCOUNT_DATA_MOVED(1909),
    APP_NOT_SUPPORT_MOVE_ACCOUNT(1910),
    ACCOUNT_CAN_NOT_MOVED_FOR_DEVICE(1911),

    /**
     * Returned by getState for unmatched codes, and also matched directly by 1999.
     */
    UNKNOWN(1999),

    TUYA_NETWORK_ERROR_NOT_ACCESS_NETWORK(103),
    /**
     * Shares 1051 with SEND_VERIFY_FAILED; as with 1156, getState(1051) returns whichever of the
     * pair it meets first.
     */
    CODE_INCORRECT(1051),
    SERVER_ERROR(5000);

    public int code;

    StateCode(int code) {
        this.code = code;
    }

    // Finds the first declared constant with the given code via reflection
    public static StateCode getState(int code) {
        // getFields also returns the public code field, which isEnumConstant filters out;
        // Class.getFields does not specify the order of the fields it returns, and that order
        // decides the result when two constants share a code.
        for (Field f : StateCode.class.getFields()) {
            if (f != null && f.getDeclaringClass() == StateCode.class && f.isEnumConstant()) {
                try {
                    // Enum constants are static fields, so Field.get ignores the UNKNOWN argument
                    // and returns the constant itself.
                    StateCode obj = (StateCode) f.get(UNKNOWN);
                    if (obj != null && obj.intValue() == code) {
                        return obj;
                    }
                } catch (IllegalAccessException ie) {
                    // An access failure ends the whole search with UNKNOWN rather than trying the
                    // remaining fields.
                    ie.printStackTrace();
                    return UNKNOWN;
                }
            }
        }

        return UNKNOWN;
    }

    /**
     * Same value as the public code field; getState compares through this method.
     */
    public int intValue() {
        return code;
    }

}
