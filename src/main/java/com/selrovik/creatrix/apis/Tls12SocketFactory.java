/*
 * Wraps another SSLSocketFactory and hands every socket it makes through patch, which adds TLSv1.2
 * to the enabled protocols when the socket supports it but has it off. Cipher suite queries go
 * straight to the wrapped factory, so only protocol settings change.
 */
package com.selrovik.creatrix.apis;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory that turns TLS 1.2 on for every socket the wrapped factory makes (Android 4.x
 * supports it but leaves it off).
 */
public class Tls12SocketFactory extends SSLSocketFactory {

    private static final String TLS_V12 = "TLSv1.2";

    /**
     * All socket creation is delegated; this class never opens connections itself.
     */
    private final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // The socket layered over s gets the same patch as the directly created ones.
        return patch(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return patch(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return patch(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return patch(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return patch(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket patch(Socket socket) {
        // Plain sockets from the delegate come back untouched.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // Copied into an ArrayList because Arrays.asList is fixed-size and add would throw.
            List<String> enabled = new ArrayList<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            // Enabling an unsupported protocol would make setEnabledProtocols throw, so both
            // checks are needed; e.g. enabled {TLSv1, TLSv1.1} with TLSv1.2 supported becomes
            // {TLSv1, TLSv1.1, TLSv1.2}.
            if (!enabled.contains(TLS_V12) && Arrays.asList(sslSocket.getSupportedProtocols()).contains(TLS_V12)) {
                enabled.add(TLS_V12);
                sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
            }
        }
        return socket;
    }
}
