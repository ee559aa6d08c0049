/*
 * Declares two RxJava lookups, one from an account to a uid and one from a uid to an account, each
 * returned as an untyped Observable.
 */
package com.dorbevo.home.tuya.family.model;

import rx.Observable;

public interface IMemberModel {
    Observable getUidByAccount(String account);
    Observable getAccountByUid(String uid);
}
