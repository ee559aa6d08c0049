/*
 * Supplies the TLS parts OkHttp is configured with: a socket factory of type
 * SSLSocketFactoryCompat and the platform's default X509 trust manager. Each call builds new
 * objects. The factory and the trust manager passed next to it are therefore separate instances,
 * built the same way.
 */
package com.dorbevo.network.base.core;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLSocketClient {
    public static javax.net.ssl.SSLSocketFactory createSocketFactory() {
        return new SSLSocketFactoryCompat(createTrustManager());
    }

    // Uses the platform's default trust store to verify server certificates.
    public static javax.net.ssl.X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Trust setup failures surface as an unchecked IllegalStateException, which makes
            // client creation fail.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No default X509TrustManager");
    }
}
