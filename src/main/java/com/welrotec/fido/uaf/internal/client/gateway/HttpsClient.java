/*
 * Performs an HTTP GET and returns the body as a UTF-8 string, handling redirects itself: each hop
 * opens a new connection with platform redirects off, checks the scheme, and checks status,
 * redirect header and content type again. The setters must be called before get, since get reads
 * those fields on every hop. The connection in use is kept in a volatile field so that cancel,
 * called from another thread, can disconnect it.
 */
package com.welrotec.fido.uaf.internal.client.gateway;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Fetches a document over HTTPS: trusts only the pinned certificates where any are given (the
 * platform's otherwise), accepts only the expected content types, and follows a redirect only
 * when the response carries the expected redirect header, and only to another https address
 * unless plain http is allowed.
 */
public class HttpsClient {
    /**
     * Counts hops already followed, so the sixth redirect response in a row is refused.
     */
    private static final int MAX_REDIRECTS = 5;

    public static class InvalidMimeTypeException extends IOException {
        InvalidMimeTypeException(String message) {
            super(message);
        }
    }

    public static class UnExpectedResponseException extends IOException {
        UnExpectedResponseException(String message) {
            super(message);
        }
    }

    public static class RedirectException extends IOException {
        RedirectException(String message) {
            super(message);
        }
    }

    private final Certificate[] pinned;
    private final List<String> mimeTypes = new ArrayList<String>();
    private String redirectHeader;
    private String redirectValue;
    private boolean followsRedirect;
    private boolean allowsHttp;
    private boolean useCaches = true;
    /**
     * Holds only the connection of the hop in progress; null between hops and after get returns or
     * throws.
     */
    private volatile HttpURLConnection connection;

    public HttpsClient(Certificate[] pinned) {
        this.pinned = pinned;
    }

    public void addExpectedMimeType(String mimeType) {
        mimeTypes.add(mimeType);
    }

    public void setExpectedRedirectHeader(String name, String value) {
        redirectHeader = name;
        redirectValue = value;
    }

    public void setFollowsRedirect(boolean follows, boolean allowsHttp) {
        this.followsRedirect = follows;
        this.allowsHttp = allowsHttp;
    }

    public void disableCache() {
        useCaches = false;
    }

    public void cancel() {
        // Reads the field once, so get clearing it at the same time cannot lead to a null
        // dereference.
        HttpURLConnection current = connection;
        if (current != null) {
            current.disconnect();
        }
    }

    public String get(String url) throws IOException {
        for (int redirects = 0; ; redirects++) {
            HttpURLConnection conn = open(new URL(url));
            connection = conn;
            try {
                int code = conn.getResponseCode();
                // Any 3xx status counts as a redirect, including 304.
                if (code >= 300 && code < 400) {
                    String location = conn.getHeaderField("Location");
                    // Refused when following is off, the response has no Location header, or the
                    // hop limit is reached.
                    if (!followsRedirect || location == null || redirects >= MAX_REDIRECTS) {
                        throw new RedirectException("redirect not followed: " + code);
                    }
                    // With a redirect header configured, the response must carry it with exactly
                    // the configured value; a missing header fails too, since equals(null) is
                    // false.
                    if (redirectHeader != null && !redirectValue.equals(conn.getHeaderField(redirectHeader))) {
                        throw new RedirectException("redirect not authorized");
                    }
                    // A relative Location resolves against the current URL and keeps its scheme
                    // and host; the scheme of the new URL is checked by open on the next hop.
                    url = new URL(new URL(url), location).toString();
                    continue;
                }
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new UnExpectedResponseException("response code " + code);
                }
                String type = conn.getContentType();
                // Parameters after a semicolon are dropped, so "application/json; charset=utf-8"
                // compares as "application/json"; a missing content type becomes an empty string.
                String bare = type == null ? "" : type.split(";")[0].trim();
                // With no expected types any content type passes; otherwise the match is exact and
                // case-sensitive.
                if (!mimeTypes.isEmpty() && !mimeTypes.contains(bare)) {
                    throw new InvalidMimeTypeException("content type " + type);
                }
                return read(conn.getInputStream());
            } finally {
                // Each hop's connection is disconnected and the field cleared whether the hop
                // returns, throws or continues to a redirect.
                conn.disconnect();
                connection = null;
            }
        }
    }

    private HttpURLConnection open(URL url) throws IOException {
        boolean https = "https".equalsIgnoreCase(url.getProtocol());
        // Only https passes, or http when allowed; any other scheme fails even when http is
        // allowed.
        if (!https && !(allowsHttp && "http".equalsIgnoreCase(url.getProtocol()))) {
            throw new UnExpectedResponseException("not an https address: " + url);
        }
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Redirects are followed by the loop in get, not by the platform, so that every hop goes
        // through the scheme and header checks.
        conn.setInstanceFollowRedirects(false);
        conn.setUseCaches(useCaches);
        // Pinning applies only to https connections with at least one certificate; otherwise the
        // platform's default trust is used.
        if (https && pinned != null && pinned.length > 0) {
            ((HttpsURLConnection) conn).setSSLSocketFactory(pinnedContext().getSocketFactory());
        }
        return conn;
    }

    /**
     * Builds a new trust store holding only the pinned certificates, under aliases pinned0,
     * pinned1 and so on, so the trust managers accept only chains that end at one of them; a new
     * context is made for every pinned https hop.
     */
    private SSLContext pinnedContext() throws IOException {
        try {
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) initializes an empty store, which must be done before entries can
            // be set.
            store.load(null, null);
            for (int i = 0; i < pinned.length; i++) {
                store.setCertificateEntry("pinned" + i, pinned[i]);
            }
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(store);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, factory.getTrustManagers(), null);
            return context;
        } catch (GeneralSecurityException e) {
            // Failures in the security setup surface as IOException, the only checked exception
            // get declares.
            throw new IOException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the content type states.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
