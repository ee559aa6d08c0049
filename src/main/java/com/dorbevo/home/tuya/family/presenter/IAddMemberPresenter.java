/*
 * Operations for adding a home member: looking up a uid by account, adding a member and removing
 * one.
 */
package com.dorbevo.home.tuya.family.presenter;

public interface IAddMemberPresenter {
    void getUidByAccount(String account);

    void addMember(long homeID, String name, String phone, String countryCode, boolean sendAgain);

    void removeMember(long homeID);
}
