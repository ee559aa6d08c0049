/*
 * Converts a 32-bit IPv4 value held in a long into a dotted string, in network or reversed byte
 * order, and splits an http or https URL into host, port and encryption flag inside a UrlBean. The
 * three static methods share no state.
 */
package com.dorbevo.common.utils.network;

import android.text.TextUtils;

import com.dorbevo.common.bean.UrlBean;

public class IPv4IntTransformer {

    /**
     * 反转IP
     */
    public static String longToReversedIpAddress(long l) {
        StringBuilder ipAddress = new StringBuilder();
        for (int i = 0; i <= 3; i++) {
            ipAddress.append((l >>> (8 * i)) & 0xFF);
            if (i != 3) {
                ipAddress.append('.');
            }
        }
        return ipAddress.toString();
    }

    /**
     * 解析IP和port
     */
    public static UrlBean parseUrl(String url) {
        // The url is stored first, so an empty input or an early return still yields a bean
        // carrying it.
        UrlBean bean = new UrlBean();
        bean.setUrl(url);


        try {
            if (TextUtils.isEmpty(url)) {
                return bean;
            }

            if (url.contains("https://")) {
                //https
                bean.setEncryption(true);

                String temp = url;
                //去https
                temp = temp.replace("https://", "");
                //去掉路径
                if (temp.indexOf("/") >= 0) {
                    temp = temp.substring(0, temp.indexOf("/"));
                }

                //判断里面是否包含端口号
                if (temp.contains(":")) {
                    // Two colons give three parts and return without host or port. A non-numeric
                    // port makes Integer.valueOf throw after the host is set, and the catch below
                    // returns that partial bean.
                    String[] tempArr = temp.split(":");
                    if (tempArr == null || tempArr.length != 2) {
                        return bean;
                    }
                    bean.setIp(tempArr[0]);
                    bean.setPort(Integer.valueOf(tempArr[1]));
                } else {
                    bean.setIp(temp);
                    bean.setPort(443);
                }

            } else if (url.contains("http://")) {
                bean.setEncryption(false);

                String temp = url;
                //去http
                temp = temp.replace("http://", "");
                //去掉路径
                if (temp.indexOf("/") >= 0) {
                    temp = temp.substring(0, temp.indexOf("/"));
                }

                //判断里面是否包含端口号
                if (temp.contains(":")) {
                    //这里传进来的ip是包含端口的
                    String[] tempArr = temp.split(":");
                    if (tempArr == null || tempArr.length != 2) {
                        return bean;
                    }
                    bean.setIp(tempArr[0]);
                    bean.setPort(Integer.valueOf(tempArr[1]));
                } else {
                    //默认端口为80
                    bean.setIp(temp);
                    bean.setPort(80);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return bean;
    }

    /**
     * ip
     */
    public static String longToIpAddress(long l) {
        StringBuilder ipAddress = new StringBuilder();
        for (int i = 3; i >= 0; i--) {
            ipAddress.append((l >>> (8 * i)) & 0xFF);
            if (i != 0) {
                ipAddress.append('.');
            }
        }
        return ipAddress.toString();
    }
}
