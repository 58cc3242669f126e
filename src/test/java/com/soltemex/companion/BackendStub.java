package com.soltemex.companion;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.Provider;
import java.security.Security;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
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
            // The JDK's TLS (the stub's) reads its named curves once, from the first provider of
            // EC parameters; Conscrypt, which Robolectric puts first after a test, refuses some.
            Provider conscrypt = Security.getProvider("Conscrypt");
            Security.removeProvider("Conscrypt");
            try {
                SSLContext jdk = SSLContext.getInstance("TLS", "SunJSSE");
                jdk.init(null, null, null);
                jdk.createSSLEngine();
                backend.Main.start(address);
            } finally {
                if (conscrypt != null) {
                    Security.insertProviderAt(conscrypt, 1);
                }
            }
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
