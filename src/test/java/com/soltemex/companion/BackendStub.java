package com.soltemex.companion;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.Provider;
import java.security.Security;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/**
 * Starts the backend stub (stubs/server) once per JVM, for tests to call in @BeforeClass.
 * It listens where the hosts file sends the app's host names. Robolectric loads test classes anew
 * in each sandbox, so a listener there on port 443 is taken as the stub already running. Also makes the default HostnameVerifier check the certificate's names, as
 * Android's does; the JDK's refuses every name.
 */
public final class BackendStub {

    private BackendStub() {
    }

    public static synchronized void start() throws Exception {
        HttpsURLConnection.setDefaultHostnameVerifier(BackendStub::verify);
        // Where the hosts file sends the app.
        InetAddress address = InetAddress.getByName("live.pettrack.example");
        try (Socket ignored = new Socket(address, 443)) {
            return;
        } catch (IOException notListening) {
            // The stub's TLS (SunJSSE) reads its named curves once, when its first engine or
            // socket is made, from the first provider with EC parameters. Conscrypt, which
            // Robolectric puts first once a test has run, fails on the binary ones, so it steps
            // aside while an engine is made.
            Provider conscrypt = Security.getProvider("Conscrypt");
            int position = Arrays.asList(Security.getProviders()).indexOf(conscrypt) + 1;
            Security.removeProvider("Conscrypt");
            try {
                SSLContext jsse = SSLContext.getInstance("TLS", "SunJSSE");
                jsse.init(null, null, null);
                jsse.createSSLEngine();
            } finally {
                if (conscrypt != null) {
                    Security.insertProviderAt(conscrypt, position);
                }
            }
            backend.Main.start(address);
        }
    }

    private static boolean verify(String host, SSLSession session) {
        try {
            Collection<List<?>> names =
                    ((X509Certificate) session.getPeerCertificates()[0]).getSubjectAlternativeNames();
            for (List<?> name : names == null ? Collections.<List<?>>emptyList() : names) {
                // 2 is a DNS name
                if (Integer.valueOf(2).equals(name.get(0)) && host.equalsIgnoreCase((String) name.get(1))) {
                    return true;
                }
            }
        } catch (SSLPeerUnverifiedException | CertificateParsingException e) {
            return false;
        }
        return false;
    }
}
