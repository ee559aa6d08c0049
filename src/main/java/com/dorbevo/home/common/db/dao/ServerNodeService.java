package com.dorbevo.home.common.db.dao;

import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.db.base.core.DbManager;
import com.dorbevo.home.common.db.entity.ServerNodeEntity;
import com.dorbevo.home.common.db.entity.ServerNodeEntityDao;

/**
 * Keeps, per account, the server addresses the brain handed out, so a later sign-in can skip the
 * brain.
 */
public class ServerNodeService {
    private ServerNodeEntityDao nodeDao;

    private ServerNodeService() {
        try {
            nodeDao = DbManager.getInstance().getDaoSession()
                    .getServerNodeEntityDao();
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
    }

    private static final class SingleTon {
        private static final ServerNodeService instance = new ServerNodeService();
    }

    public static ServerNodeService getInstance() {
        return SingleTon.instance;
    }

    /**
     * Replaces the addresses stored for the account.
     */
    public void addServerNode(String account, String web, String p2p, String s3, String region, String ss, String mq2) {
        try {
            ServerNodeEntity entity = new ServerNodeEntity();
            entity.setAccount(account);
            entity.setWeb(web);
            entity.setP2p(p2p);
            entity.setS3(s3);
            entity.setRegion(region);
            entity.setSs(ss);
            entity.setMq2(mq2);
            nodeDao.insertOrReplace(entity);
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
    }

    /**
     * Returns null when nothing is stored for the account, or on failure.
     */
    public ServerNodeEntity getByAccount(String account) {
        try {
            return nodeDao.queryBuilder().where(ServerNodeEntityDao.Properties.Account.eq(account)).build().unique();
        } catch (Exception e) {
            DorbevoLog.printException(e);
            return null;
        }
    }

    public void deleteByAccount(String account) {
        try {
            nodeDao.queryBuilder().where(ServerNodeEntityDao.Properties.Account.eq(account))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            nodeDao.detachAll();
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
    }

    /**
     * A stored node is usable when it names the web server, which the account API runs on.
     */
    public boolean isValid(ServerNodeEntity entity) {
        return entity != null && !TextUtils.isEmpty(entity.getWeb());
    }
}
