/*
 * Serves the two member lookups by delegating to singleton network services. The account-to-uid
 * call goes to BrainService and the uid-to-account call goes to AccountService. It holds no state
 * and returns each service's Observable as it is.
 */
package com.dorbevo.home.tuya.family.model;

import com.dorbevo.network.account.AccountService;
import com.dorbevo.network.brain.BrainService;

import rx.Observable;

public class MemberModelImpl implements IMemberModel {

    @Override
    public Observable getUidByAccount(String account) {
        return BrainService.getInstance().fetchUidByAccount(account);
    }

    @Override
    public Observable getAccountByUid(String uid) {
        return AccountService.getInstance().getAccountByUid2(uid);
    }

}
