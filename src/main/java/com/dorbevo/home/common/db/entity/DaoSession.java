/*
 * Builds one greenDAO session over a single Database and holds a data access object for each of
 * ten entity tables, all sharing that database. The constructor runs three ordered phases: copy
 * each table's config from the supplied map and give it an identity scope of the requested type,
 * build each DAO around its copy, then register every DAO under its entity class. Callers reach
 * tables through the getters, and clear() empties all ten identity scopes in one call.
 */
package com.dorbevo.home.common.db.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the table configs; each one carries this session's identity scope, so
     * clear() works through these fields rather than through the DAOs.
     */
    private final DaoConfig countryCodeEntityDaoConfig;
    private final DaoConfig danaleDevReportEntityDaoConfig;
    private final DaoConfig deviceCmdResultEntityDaoConfig;
    private final DaoConfig deviceConfigureEntityDaoConfig;
    private final DaoConfig deviceEntityDaoConfig;
    private final DaoConfig deviceGuideEntityDaoConfig;
    private final DaoConfig gatewayDeviceEntityDaoConfig;
    private final DaoConfig logEntityDaoConfig;
    private final DaoConfig serverNodeEntityDaoConfig;
    private final DaoConfig userInfoEntityDaoConfig;

    /**
     * Created once in the constructor and final, so every getter returns the same instance for the
     * whole life of the session.
     */
    private final CountryCodeEntityDao countryCodeEntityDao;
    private final DanaleDevReportEntityDao danaleDevReportEntityDao;
    private final DeviceCmdResultEntityDao deviceCmdResultEntityDao;
    private final DeviceConfigureEntityDao deviceConfigureEntityDao;
    private final DeviceEntityDao deviceEntityDao;
    private final DeviceGuideEntityDao deviceGuideEntityDao;
    private final GatewayDeviceEntityDao gatewayDeviceEntityDao;
    private final LogEntityDao logEntityDao;
    private final ServerNodeEntityDao serverNodeEntityDao;
    private final UserInfoEntityDao userInfoEntityDao;

    /**
     * The map must hold an entry for all ten DAO classes; a missing key makes get return null and
     * the following clone() throws a NullPointerException, so the session is never half built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning lets this session attach its own identity scope without changing the config
        // stored in the shared map, which other sessions built from the same map read as well.
        countryCodeEntityDaoConfig = daoConfigMap.get(CountryCodeEntityDao.class).clone();
        countryCodeEntityDaoConfig.initIdentityScope(type);

        danaleDevReportEntityDaoConfig = daoConfigMap.get(DanaleDevReportEntityDao.class).clone();
        danaleDevReportEntityDaoConfig.initIdentityScope(type);

        deviceCmdResultEntityDaoConfig = daoConfigMap.get(DeviceCmdResultEntityDao.class).clone();
        deviceCmdResultEntityDaoConfig.initIdentityScope(type);

        deviceConfigureEntityDaoConfig = daoConfigMap.get(DeviceConfigureEntityDao.class).clone();
        deviceConfigureEntityDaoConfig.initIdentityScope(type);

        deviceEntityDaoConfig = daoConfigMap.get(DeviceEntityDao.class).clone();
        deviceEntityDaoConfig.initIdentityScope(type);

        deviceGuideEntityDaoConfig = daoConfigMap.get(DeviceGuideEntityDao.class).clone();
        deviceGuideEntityDaoConfig.initIdentityScope(type);

        gatewayDeviceEntityDaoConfig = daoConfigMap.get(GatewayDeviceEntityDao.class).clone();
        gatewayDeviceEntityDaoConfig.initIdentityScope(type);

        logEntityDaoConfig = daoConfigMap.get(LogEntityDao.class).clone();
        logEntityDaoConfig.initIdentityScope(type);

        serverNodeEntityDaoConfig = daoConfigMap.get(ServerNodeEntityDao.class).clone();
        serverNodeEntityDaoConfig.initIdentityScope(type);

        userInfoEntityDaoConfig = daoConfigMap.get(UserInfoEntityDao.class).clone();
        userInfoEntityDaoConfig.initIdentityScope(type);

        // Must follow the config phase, because each DAO is handed its config with the identity
        // scope already in place; passing this links the DAO back to the session.
        countryCodeEntityDao = new CountryCodeEntityDao(countryCodeEntityDaoConfig, this);
        danaleDevReportEntityDao = new DanaleDevReportEntityDao(danaleDevReportEntityDaoConfig, this);
        deviceCmdResultEntityDao = new DeviceCmdResultEntityDao(deviceCmdResultEntityDaoConfig, this);
        deviceConfigureEntityDao = new DeviceConfigureEntityDao(deviceConfigureEntityDaoConfig, this);
        deviceEntityDao = new DeviceEntityDao(deviceEntityDaoConfig, this);
        deviceGuideEntityDao = new DeviceGuideEntityDao(deviceGuideEntityDaoConfig, this);
        gatewayDeviceEntityDao = new GatewayDeviceEntityDao(gatewayDeviceEntityDaoConfig, this);
        logEntityDao = new LogEntityDao(logEntityDaoConfig, this);
        serverNodeEntityDao = new ServerNodeEntityDao(serverNodeEntityDaoConfig, this);
        userInfoEntityDao = new UserInfoEntityDao(userInfoEntityDaoConfig, this);

        // Registration maps each entity class to its DAO so that the session's generic
        // entity-based operations inherited from AbstractDaoSession can find the right table; this
        // needs the DAOs to exist, hence it comes last.
        registerDao(CountryCodeEntity.class, countryCodeEntityDao);
        registerDao(DanaleDevReportEntity.class, danaleDevReportEntityDao);
        registerDao(DeviceCmdResultEntity.class, deviceCmdResultEntityDao);
        registerDao(DeviceConfigureEntity.class, deviceConfigureEntityDao);
        registerDao(DeviceEntity.class, deviceEntityDao);
        registerDao(DeviceGuideEntity.class, deviceGuideEntityDao);
        registerDao(GatewayDeviceEntity.class, gatewayDeviceEntityDao);
        registerDao(LogEntity.class, logEntityDao);
        registerDao(ServerNodeEntity.class, serverNodeEntityDao);
        registerDao(UserInfoEntity.class, userInfoEntityDao);
    }
    
    /**
     * Drops every entity cached in the ten identity scopes; later loads read fresh from the
     * database, so an object fetched before the call is no longer the same instance as one fetched
     * after it.
     */
    public void clear() {
        countryCodeEntityDaoConfig.clearIdentityScope();
        danaleDevReportEntityDaoConfig.clearIdentityScope();
        deviceCmdResultEntityDaoConfig.clearIdentityScope();
        deviceConfigureEntityDaoConfig.clearIdentityScope();
        deviceEntityDaoConfig.clearIdentityScope();
        deviceGuideEntityDaoConfig.clearIdentityScope();
        gatewayDeviceEntityDaoConfig.clearIdentityScope();
        logEntityDaoConfig.clearIdentityScope();
        serverNodeEntityDaoConfig.clearIdentityScope();
        userInfoEntityDaoConfig.clearIdentityScope();
    }

    public CountryCodeEntityDao getCountryCodeEntityDao() {
        return countryCodeEntityDao;
    }

    public DanaleDevReportEntityDao getDanaleDevReportEntityDao() {
        return danaleDevReportEntityDao;
    }

    public DeviceCmdResultEntityDao getDeviceCmdResultEntityDao() {
        return deviceCmdResultEntityDao;
    }

    public DeviceConfigureEntityDao getDeviceConfigureEntityDao() {
        return deviceConfigureEntityDao;
    }

    public DeviceEntityDao getDeviceEntityDao() {
        return deviceEntityDao;
    }

    public DeviceGuideEntityDao getDeviceGuideEntityDao() {
        return deviceGuideEntityDao;
    }

    public GatewayDeviceEntityDao getGatewayDeviceEntityDao() {
        return gatewayDeviceEntityDao;
    }

    public LogEntityDao getLogEntityDao() {
        return logEntityDao;
    }

    public ServerNodeEntityDao getServerNodeEntityDao() {
        return serverNodeEntityDao;
    }

    /**
     * Like the other getters, returns the DAO built in the constructor rather than creating a new
     * one.
     */
    public UserInfoEntityDao getUserInfoEntityDao() {
        return userInfoEntityDao;
    }

}
