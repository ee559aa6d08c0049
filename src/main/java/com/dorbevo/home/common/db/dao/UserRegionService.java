/*
 * Keeps one country code per account through a lazily made singleton around the session's
 * CountryCodeEntityDao. It writes with insertOrReplace and reads back by account, and it logs
 * failures rather than throwing them.
 */
package com.dorbevo.home.common.db.dao;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.db.base.core.DbManager;
import com.dorbevo.home.common.db.entity.CountryCodeEntity;
import com.dorbevo.home.common.db.entity.CountryCodeEntityDao;

/**
 * Keeps the country each account belongs to, which picks its server region.
 */
public class UserRegionService {
    private CountryCodeEntityDao countryDao;

    private UserRegionService() {
        try {
            countryDao = DbManager.getInstance().getDaoSession()
                    .getCountryCodeEntityDao();
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
    }

    /**
     * Holder class: the instance is built once, on the first getInstance call.
     */
    private static final class SingleTon {
        private static final UserRegionService instance = new UserRegionService();
    }

    public static UserRegionService getInstance() {
        return SingleTon.instance;
    }

    /**
     * Replaces the country stored for the account.
     */
    public void saveCountryCode(String account, String countryCode) {
        try {
            // The new entity has no id, so a clash on the UNIQUE ACCOUNT column makes
            // insertOrReplace drop the old row and insert this one under a fresh _id.
            CountryCodeEntity entity = new CountryCodeEntity();
            entity.setAccount(account);
            entity.setCountryCode(countryCode);
            countryDao.insertOrReplace(entity);
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
    }

    /**
     * Returns null when nothing is stored for the account, or on failure.
     */
    public CountryCodeEntity getByAccount(String account) {
        try {
            // unique() throws when more than one row matches. The UNIQUE ACCOUNT column rules that
            // out, and any exception becomes null here.
            return countryDao.queryBuilder().where(CountryCodeEntityDao.Properties.Account.eq(account)).build().unique();
        } catch (Exception e) {
            DorbevoLog.printException(e);
            return null;
        }
    }
}
