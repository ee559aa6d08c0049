/*
 * Operations for a family member screen: account lookup, share info and member detail.
 */
package com.dorbevo.home.tuya.family.presenter;

public interface IFamilyMemberPresenter {
    void queryAccountByUid(String uid);

    void loadShareInfo(long memberID);

    void loadMemberDetail(long memberID);
}
