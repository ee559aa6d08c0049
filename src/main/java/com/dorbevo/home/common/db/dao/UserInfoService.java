/*
 * Stores the accounts signed in on the phone through a lazily made singleton that holds the
 * session's UserInfoEntityDao. Saving builds a whole row and writes it with insertOrReplace.
 * Updating patches the rows found by uid, listing sorts by the login time that saving stamps, and
 * deleting works by account. Each method catches and logs exceptions, so a failed write goes
 * unnoticed by the caller.
 */
package com.dorbevo.home.common.db.dao;

import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.db.base.core.DbManager;
import com.dorbevo.home.common.db.entity.UserInfoEntity;
import com.dorbevo.home.common.db.entity.UserInfoEntityDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts signed in on this phone, with their passwords and tokens.
 */
public class UserInfoService {
    /**
     * Stays null when the lookup in the constructor fails. Each method then fails inside its try
     * block, only logs the error, and the list getter returns an empty list.
     */
    private UserInfoEntityDao userDao;

    private UserInfoService() {
        try {
            userDao = DbManager.getInstance().getDaoSession()
                    .getUserInfoEntityDao();
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
    }

    /**
     * Holder class: the JVM builds the instance once, on the first getInstance call.
     */
    private static final class SingleTon {
        private static final UserInfoService instance = new UserInfoService();
    }

    public static UserInfoService getInstance() {
        return SingleTon.instance;
    }

    /**
     * Replaces the row of the account and stamps it with the current time as its login time.
     */
    public void saveUserInfo(String account, String psd, String uid, String apiToken, int loginStatus, String refreshToken, long expireTime) {
        try {
            // The entity is built from scratch, so every column of the written row comes from
            // these arguments and the stamp below.
            UserInfoEntity entity = new UserInfoEntity();
            entity.setAccount(account);
            entity.setPsd(psd);
            entity.setUid(uid);
            entity.setApiToken(apiToken);
            entity.setLoginStatus(loginStatus);
            entity.setRefreshToken(refreshToken);
            entity.setExpireTime(expireTime);
            // Only saving sets this. updateUserInfo leaves it alone, so an update does not move
            // the account up the list.
            entity.setLoginTime(System.currentTimeMillis());
            userDao.insertOrReplace(entity);
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
    }

    /**
     * Updates the row of the user uid: empty strings and a negative expireTime leave their field
     * as it is.
     */
    public void updateUserInfo(String uid, String account, String psd, String apiToken, String refreshToken, long expireTime) {
        try {
            // Every row with this uid is patched; an unknown uid gives an empty list, and nothing
            // is written.
            List<UserInfoEntity> users = userDao.queryBuilder().where(UserInfoEntityDao.Properties.Uid.eq(uid)).list();
            for (UserInfoEntity entity : users) {
                // TextUtils.isEmpty treats null and "" alike, so neither can clear a stored field.
                if (!TextUtils.isEmpty(account)) {
                    entity.setAccount(account);
                }
                if (!TextUtils.isEmpty(psd)) {
                    entity.setPsd(psd);
                }
                if (!TextUtils.isEmpty(apiToken)) {
                    entity.setApiToken(apiToken);
                }
                if (!TextUtils.isEmpty(refreshToken)) {
                    entity.setRefreshToken(refreshToken);
                }
                // Zero is stored, so only a negative value such as -1 keeps the old expiry.
                if (expireTime >= 0) {
                    entity.setExpireTime(expireTime);
                }
                // Each entity came from the query above, so it carries the key that update needs
                // to find its row.
                userDao.update(entity);
            }
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
    }

    /**
     * The most recently signed-in account comes first; an empty list on failure.
     */
    public List<UserInfoEntity> getUsersByLoginTimeDesc() {
        try {
            // Rows with equal login times come back in no set order.
            return userDao.queryBuilder().orderDesc(UserInfoEntityDao.Properties.LoginTime).list();
        } catch (Exception e) {
            DorbevoLog.printException(e);
            return new ArrayList<>();
        }
    }

    public void deleteByAccount(String account) {
        try {
            // Deletes in SQL without touching cached entities, then detachAll empties the DAO's
            // whole cache so later queries can't hand back a deleted row.
            userDao.queryBuilder().where(UserInfoEntityDao.Properties.Account.eq(account))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            userDao.detachAll();
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
    }
}
