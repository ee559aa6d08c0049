// Stand-in for the app's cloud (not reachable here): the server addresses, time, sign-up, sign-in,
// two-factor, token, profile and account-deletion paths of CloudServer (BrainModule,
// AccountModule, DeleteAccountService). A changed password reaches the Tuya stand-in too, as the
// app's server keeps its users' Tuya accounts.
package com.dorbevo.standin.cloud;

import static com.dorbevo.standin.cloud.CloudServer.ACCOUNT_EXIST;
import static com.dorbevo.standin.cloud.CloudServer.ACCOUNT_FORMAT_ERROR;
import static com.dorbevo.standin.cloud.CloudServer.ACCOUNT_NOT_EXIST;
import static com.dorbevo.standin.cloud.CloudServer.CODE_INCORRECT;
import static com.dorbevo.standin.cloud.CloudServer.PASSWORD_ERROR;
import static com.dorbevo.standin.cloud.CloudServer.TOKEN_EXPIRED;
import static com.dorbevo.standin.cloud.CloudServer.TWO_AUTH;
import static com.dorbevo.standin.cloud.CloudServer.store;

import com.dorbevo.standin.cloud.CloudServer.Call;
import com.dorbevo.standin.cloud.CloudServer.Reply;
import com.dorbevo.standin.cloud.CloudServer.Route;
import com.tuya.smart.home.sdk.TuyaCloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class AccountRoutes {

    /** A submitted deletion can be cancelled (by signing in) for this long; then the account is gone. */
    private static final long DELETE_GRACE_SECONDS = 7L * 24 * 3600;

    private AccountRoutes() {
    }

    static void register(Map<String, Route> r) {
        r.put("GET global/time", c -> map("time", CloudStore.now()));
        Route urls = c -> serverUrls();
        r.put("GET account/get-baseurl", urls);
        r.put("GET account/baseurl", urls);
        r.put("GET account/country", urls);
        r.put("GET server/region", urls);
        r.put("GET server/baseurls", c -> {
            Map<String, Object> all = new LinkedHashMap<>();
            all.put("cn", serverUrls());
            all.put("en", serverUrls());
            all.put("us", serverUrls());
            return all;
        });
        Route uidOf = c -> map("uid", known(c.required("account")).uid);
        r.put("GET account/tuya", uidOf);
        r.put("GET user/tuya", uidOf);
        r.put("GET user/account", c -> {
            CloudStore.Account a = store.accountByUid(c.required("uid"));
            if (a == null) {
                throw new Reply(ACCOUNT_NOT_EXIST, "account not exist");
            }
            return map("account", a.account);
        });

        r.put("POST register/send", c -> {
            String account = wellFormed(c.required("account"));
            if (store.account(account) != null) {
                throw new Reply(ACCOUNT_EXIST, "account exist");
            }
            store.issueCode("register", account);
            return null;
        });
        r.put("POST register/verify", c -> {
            checkCode(c, "register");
            return null;
        });
        r.put("POST register/register", c -> {
            String account = wellFormed(c.required("account"));
            String password = c.required("password");
            if (store.account(account) != null) {
                throw new Reply(ACCOUNT_EXIST, "account exist");
            }
            checkCode(c, "register");
            store.consumeCode("register", account);
            CloudStore.Account a = store.createAccount(account, password, c.str("country", ""));
            Map<String, Object> result = store.loginResult(a, store.newSession(a));
            result.remove("register_country");
            result.remove("delete_status");
            return result;
        });

        r.put("POST login/login", c -> {
            CloudStore.Account a = signIn(c);
            String phone = c.str("phone_code", "");
            if (a.twoAuth && trusted(a, phone) == null) {
                store.issueCode("two_auth", a.account);
                throw new Reply(TWO_AUTH, "two-factor verification needed");
            }
            touch(a, phone);
            return store.loginResult(a, store.newSession(a));
        });
        r.put("POST login/two_auth/mail", c -> {
            String account = c.required("account");
            known(account);
            store.issueCode("two_auth", account);
            return null;
        });
        r.put("POST login/two_auth", c -> {
            CloudStore.Account a = known(c.required("account"));
            String password = c.str("password");
            if (password != null && !password.isEmpty() && !password.equals(a.password)) {
                throw new Reply(PASSWORD_ERROR, "password error");
            }
            String code = firstOf(c, "code", "verify_code", "verifyCode", "email_code");
            if (!store.codeMatches("two_auth", a.account, code)) {
                throw new Reply(CODE_INCORRECT, "code incorrect");
            }
            store.consumeCode("two_auth", a.account);
            trust(a, c);
            touch(a, c.str("phone_code", ""));
            return store.loginResult(a, store.newSession(a));
        });
        r.put("POST two_auth/open", c -> {
            CloudStore.Account a = c.user();
            a.twoAuth = true;
            trust(a, c);
            return null;
        });
        r.put("POST two_auth/close", c -> {
            CloudStore.Account a = c.user();
            a.twoAuth = false;
            a.trustedPhones.clear();
            return null;
        });
        r.put("GET two_auth/devices", c -> new ArrayList<>(c.user().trustedPhones));
        r.put("POST two_auth/del", c -> {
            CloudStore.Account a = c.user();
            if (!a.trustedPhones.remove(trustedOrFail(a, c.required("phone_code")))) {
                throw new Reply(CloudServer.PARAM_LESS, "no such phone");
            }
            return null;
        });
        r.put("POST two_auth/update", c -> {
            CloudStore.Account a = c.user();
            trustedOrFail(a, c.required("phone_code")).put("phone_name", c.str("phone_name", ""));
            return null;
        });

        r.put("POST login/logout", c -> {
            c.user();
            store.sessions.remove(c.token);
            return null;
        });
        r.put("POST login/send", c -> {
            String account = c.required("account");
            known(account);
            store.issueCode("reset", account);
            return null;
        });
        r.put("POST login/verify", c -> {
            checkCode(c, "reset");
            return null;
        });
        Route reset = c -> {
            CloudStore.Account a = known(c.required("account"));
            String password = c.required("password");
            checkCode(c, "reset");
            store.consumeCode("reset", a.account);
            a.password = password;
            TuyaCloud.get().changePassword(a.uid, password);
            return null;
        };
        r.put("POST login/reset", reset);
        r.put("POST tuya/reset", reset);

        r.put("GET user/refresh", c -> refresh(store.sessionByRefresh(c.str("refresh_token", "")), c.str("uid")));
        r.put("POST login/refresh", c -> {
            c.user();
            return refresh(store.sessions.get(c.token), null);
        });

        r.put("GET user/read", c -> store.userInfo(c.user()));
        r.put("POST user/update", c -> {
            CloudStore.Account a = c.user();
            String oldPassword = c.str("oldpwd");
            String password = c.str("password");
            if (oldPassword != null) {
                if (!oldPassword.equals(a.password)) {
                    throw new Reply(PASSWORD_ERROR, "password error");
                }
                if (password == null || password.isEmpty()) {
                    throw new Reply(CloudServer.PARAM_LESS, "missing password");
                }
                a.password = password;
                TuyaCloud.get().changePassword(a.uid, password);
            }
            String nickname = c.str("nickname");
            if (nickname != null && !nickname.isEmpty()) {
                a.nickname = nickname;
            }
            String photo = c.str("photo");
            if (photo != null && !photo.isEmpty()) {
                a.photo = photo;
            }
            return null;
        });
        r.put("POST user/put", c -> {
            CloudStore.Account a = c.user();
            for (String k : c.body.keySet()) {
                a.report.put(k, c.str(k));
            }
            return null;
        });

        r.put("GET delete_account/status", c -> {
            CloudStore.Account a = c.user();
            Map<String, Object> m = map("status", a.deleteStatus);
            m.put("reason", a.deleteReason);
            m.put("submit_delete_time", (int) a.deleteTime);
            return m;
        });
        r.put("POST delete_account/cancel", c -> {
            CloudStore.Account a = c.user();
            a.deleteStatus = 0;
            Map<String, Object> m = map("status", 0);
            m.put("reason", a.deleteReason);
            m.put("cancel_delete_time", (int) CloudStore.now());
            return m;
        });
        r.put("POST delete_account/send", c -> {
            CloudStore.Account a = own(c);
            store.issueCode("delete", a.account);
            return null;
        });
        r.put("POST delete_account/verify", c -> {
            own(c);
            checkCode(c, "delete");
            return null;
        });
        r.put("POST delete_account/submit", c -> {
            CloudStore.Account a = own(c);
            checkCode(c, "delete");
            store.consumeCode("delete", a.account);
            a.deleteStatus = 1;
            a.deleteTime = CloudStore.now();
            a.deleteReason = c.str("reason", "");
            return null;
        });
    }

    /** BrainUrlResult: every HTTP address is this server, p2p as host:port; mq the MQTT broker set on it, mq2 its TLS port. */
    static Map<String, Object> serverUrls() {
        String root = CloudServer.root();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("web", root + "/v2");
        m.put("s3", root + "/v3/cloud");
        m.put("p2p", root.replace("http://", ""));
        m.put("p2p2", root.replace("http://", ""));
        m.put("ss", root + "/");
        m.put("datacollection", root + "/v2");
        m.put("mq", CloudServer.mqttHostPort());
        m.put("mq2", CloudServer.cameraMqttHostPort());
        m.put("region", "us");
        return m;
    }

    static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    static CloudStore.Account known(String account) {
        CloudStore.Account a = store.account(account);
        if (a == null) {
            throw new Reply(ACCOUNT_NOT_EXIST, "account not exist");
        }
        return a;
    }

    private static String wellFormed(String account) {
        if (!account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") && !account.matches("\\+?[0-9]{5,20}")) {
            throw new Reply(ACCOUNT_FORMAT_ERROR, "account format error");
        }
        return account;
    }

    private static void checkCode(Call c, String purpose) {
        if (!store.codeMatches(purpose, c.required("account"), c.str("code"))) {
            throw new Reply(CODE_INCORRECT, "code incorrect");
        }
    }

    /** The signed-in account, which must be the one the body names. */
    private static CloudStore.Account own(Call c) {
        CloudStore.Account a = c.user();
        String account = c.str("account");
        if (account != null && !CloudStore.key(account).equals(CloudStore.key(a.account))) {
            throw new Reply(CloudServer.PARAM_LESS, "not your account");
        }
        return a;
    }

    private static CloudStore.Account signIn(Call c) {
        CloudStore.Account a = known(c.required("account"));
        if (a.deleteStatus == 1 && CloudStore.now() - a.deleteTime > DELETE_GRACE_SECONDS) {
            store.removeAccount(a);
            throw new Reply(ACCOUNT_NOT_EXIST, "account not exist");
        }
        if (!a.password.equals(c.str("password"))) {
            throw new Reply(PASSWORD_ERROR, "password error");
        }
        return a;
    }

    private static String firstOf(Call c, String... names) {
        for (String n : names) {
            String v = c.str(n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    private static Map<String, Object> trusted(CloudStore.Account a, String phoneCode) {
        for (Map<String, Object> p : a.trustedPhones) {
            if (p.get("phone_code").equals(phoneCode)) {
                return p;
            }
        }
        return null;
    }

    private static Map<String, Object> trustedOrFail(CloudStore.Account a, String phoneCode) {
        Map<String, Object> p = trusted(a, phoneCode);
        if (p == null) {
            throw new Reply(CloudServer.PARAM_LESS, "no such phone");
        }
        return p;
    }

    /** Adds the phone the request describes to the account's two-factor devices (TwoAuthDevice). */
    private static void trust(CloudStore.Account a, Call c) {
        String phone = c.str("phone_code", "");
        if (trusted(a, phone) != null) {
            return;
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("phone_code", phone);
        p.put("phone_model", c.str("phone_model", ""));
        p.put("phone_brand", c.str("phone_brand", ""));
        p.put("phone_name", c.str("phone_name", c.str("phone_model", "")));
        p.put("add_time", CloudStore.now());
        p.put("last_login_time", CloudStore.now());
        p.put("last_login_ip", "127.0.0.1");
        a.trustedPhones.add(p);
    }

    private static void touch(CloudStore.Account a, String phoneCode) {
        Map<String, Object> p = trusted(a, phoneCode);
        if (p != null) {
            p.put("last_login_time", CloudStore.now());
        }
    }

    /**
     * RefreshTokenResult: a new token pair. The refresh token is spent; the old access token stays
     * good until it expires, as requests already sent with it may still be on their way.
     */
    private static Object refresh(CloudStore.Session old, String uid) {
        if (old == null || (uid != null && !uid.isEmpty() && !uid.equals(old.uid))) {
            throw new Reply(TOKEN_EXPIRED, "refresh token invalid");
        }
        CloudStore.Account a = store.accountByUid(old.uid);
        if (a == null) {
            throw new Reply(TOKEN_EXPIRED, "refresh token invalid");
        }
        old.refreshToken = null;
        CloudStore.Session s = store.newSession(a);
        Map<String, Object> m = map("api_token", s.token);
        m.put("refresh_token", s.refreshToken);
        m.put("expire_time", (int) store.tokenLifetimeSeconds);
        return m;
    }
}
