/*
 * Socket factory that delegates to an SSLContext built around a given trust manager, then limits
 * each SSLSocket it creates to a fixed protocol list. That list is computed once, when the class
 * loads, from the default factory's supported protocols, dropping any whose name contains "SSL".
 * Each of the five createSocket overloads follows the same steps: create through the delegate,
 * then apply the protocols if the result is an SSLSocket.
 */
package com.dorbevo.network.base.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SSLSocketFactoryCompat extends SSLSocketFactory {

    static String[] cipherSuites = null;
    static String[] enabledProtocols = null;

    private SSLSocketFactory delegate;

    // Enables every supported protocol except the SSL ones.
    static {
        try {
            // An unconnected socket from the platform default factory is used only to read the
            // supported protocol names, then closed. An IOException here makes class
            // initialisation fail, so the first use of this class throws.
            SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
            if (socket != null) {
                List<String> list = new LinkedList<String>();
                for (String s : socket.getSupportedProtocols()) {
                    // Upper-casing makes the test case-insensitive: "SSLv3" is dropped, while
                    // "TLSv1.2" and "TLSv1.3" are kept.
                    if (!s.toUpperCase().contains("SSL")) {
                        list.add(s);
                    }
                }
                enabledProtocols = new String[list.size()];
                enabledProtocols = list.toArray(enabledProtocols);
                socket.close();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public SSLSocketFactoryCompat(X509TrustManager tm) {
        SSLContext context;
        try {
            context = SSLContext.getInstance("TLS");
            // A null trust manager passes null to init, so the context falls back to the default
            // trust managers. The key managers and the random source are defaults as well.
            context.init(null, tm != null ? new X509TrustManager[]{tm} : null, null);
            delegate = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new AssertionError();
        }
    }

    private void applyProtocols(SSLSocket socket) {
        // enabledProtocols is null when the static block got no socket; the socket then keeps the
        // delegate's own protocol settings.
        if (enabledProtocols != null) {
            socket.setEnabledProtocols(enabledProtocols);
        }
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        // Layered form: puts TLS over an already connected plain socket, which is how OkHttp opens
        // its TLS connections. autoClose decides whether closing the TLS socket also closes s.
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        if (socket instanceof SSLSocket) {
            applyProtocols((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port)
            throws IOException {
        Socket socket = delegate.createSocket(host, port);
        if (socket instanceof SSLSocket) {
            applyProtocols((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, java.net.InetAddress localHost,
                               int localPort)
            throws IOException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        if (socket instanceof SSLSocket) {
            applyProtocols((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(java.net.InetAddress host, int port)
            throws IOException {
        Socket socket = delegate.createSocket(host, port);
        if (socket instanceof SSLSocket) {
            applyProtocols((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(java.net.InetAddress address, int port,
                               java.net.InetAddress localAddress, int localPort)
            throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        if (socket instanceof SSLSocket) {
            applyProtocols((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return cipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return cipherSuites;
    }

}
