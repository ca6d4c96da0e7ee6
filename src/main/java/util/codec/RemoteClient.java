package util.codec;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;

public final class RemoteClient {
    private CipherParams baseUrl = null;
    private CipherParams apiKey = null;
    private TrustStore trustStore = null;
    private XmlReader codec = null;
    
    public RemoteClient(CipherParams baseUrl, CipherParams apiKey) {
        Guard.logEach(baseUrl);
        Guard.logEach(apiKey);
        Guard.checkAll(baseUrl.toString());
        Guard.checkAll(apiKey.toString());
        codec = new XmlReader();
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        trustStore = null;
        
        // Builds the trust store from the four embedded certificates.
        InputStream stream = null;
        InputStream bufferedChain = null;
        
        try {
            java.security.cert.X509Certificate[] certs = new java.security.cert.X509Certificate[4];
            
            stream = new ByteArrayInputStream(decodeString(3093,'\u0000',1447).intern().getBytes());
            bufferedChain = new BufferedInputStream(stream);
            java.security.cert.CertificateFactory factory = java.security.cert.CertificateFactory.getInstance(decodeString(7413,'\u0000',5).intern());
            certs[0] = (java.security.cert.X509Certificate) factory.generateCertificate(bufferedChain);
            stream = new ByteArrayInputStream(decodeString(0,'\u603a',1366).intern().getBytes());
            bufferedChain = new BufferedInputStream(stream);
            certs[1] = (java.security.cert.X509Certificate) factory.generateCertificate(bufferedChain);
            stream = new ByteArrayInputStream(decodeString(1366,'\ucb0f',1727).intern().getBytes());
            bufferedChain = new BufferedInputStream(stream);
            certs[2] = (java.security.cert.X509Certificate) factory.generateCertificate(bufferedChain);
            stream = new ByteArrayInputStream(decodeString(4540,'\u6b69',1910).intern().getBytes());
            bufferedChain = new BufferedInputStream(stream);
            certs[3] = (java.security.cert.X509Certificate) factory.generateCertificate(bufferedChain);
            
            trustStore = new TrustStore(certs);
        } catch (java.security.cert.CertificateException ex) {
            throw new LicenseException(1005, 3222, decodeString(7389,'\uef0c',24).intern());
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (java.io.IOException ex) {
                    throw new LicenseException(1005, 3222, decodeString(7389,'\uef0c',24).intern());
                }
            }
            if (bufferedChain != null) {
                try {
                    bufferedChain.close();
                } catch (java.io.IOException ex) {
                    throw new LicenseException(1005, 3222, decodeString(7389,'\uef0c',24).intern());
                }
            }
        }
    }
    
    public final SlotState download() {
        try {
            HashMap headers = new HashMap();
            headers.put(decodeString(7418,'\u0000',3).intern(), apiKey.toString());
            String targetUrl = baseUrl.toString() + decodeString(6450,'\u0000',15).intern();
            
            java.net.URL url = new java.net.URL(targetUrl);
            HttpTransport transport = new HttpTransport(trustStore);
            CipherParams response = transport.fetchWith(url, headers);
            String xml = response.toString();
            return XmlReader.parseEnvelope(xml);
        } catch (java.net.MalformedURLException ex) {
            throw new LicenseException(1005, 3222, ex.getLocalizedMessage(), new Object[0]);
        } 
    }
    
    public final Feed sendRequest(SlotState entry) {
        Guard.logEach(entry);
        
        try {
            HashMap headers = new HashMap();
            headers.put(decodeString(7364,'\ubb37',6).intern(), new CipherParams(decodeString(7370,'\u0000',11).intern() + entry.first.toString()));
            
            String path = String.format(formatLocale, decodeString(6512,'\u0000',39).intern(), entry.second.toString());
            String targetUrl = baseUrl.toString() + path;
            
            java.net.URL url = new java.net.URL(targetUrl);
            HttpTransport transport = new HttpTransport(headers, trustStore);
            CipherParams response = transport.fetch(url);
            String xml = response.toString();
            return codec.parseFeed(xml);
        } catch (java.net.MalformedURLException ex) {
            throw new LicenseException(1005, 3222, ex.getLocalizedMessage(), new Object[0]);
        } 
    }
    
    public final CipherParams postRequest(SlotState entry, Feed token, ByteBundle data) {
        Guard.logEach(entry);
        Guard.logEach(token);
        Guard.logEach(data);
        
        try {
            String encoded = Guard.toBase64(data);
            HashMap headers = new HashMap();
            headers.put(decodeString(7364,'\ubb37',6).intern(), new CipherParams(decodeString(7370,'\u0000',11).intern() + entry.first.toString()));
            String targetUrl = baseUrl.toString() + decodeString(6465,'\u64b0',22).intern();
            
            java.net.URL url = new java.net.URL(targetUrl);
            HttpTransport transport = new HttpTransport(headers, trustStore);
            String payload = String.format(formatLocale, decodeString(6551,'\u0000',813).intern(), token.second, encoded, token.second);
            return transport.submit(url, payload, decodeString(7381,'\u0000',8).intern());
        } catch (java.net.MalformedURLException ex) {
            throw new LicenseException(1005, 3222, ex.getLocalizedMessage(), new Object[0]);
        } 
    }
    
    public final ByteBundle queryStatus(SlotState entry, CipherParams serial) {
        Guard.logEach(entry);
        Guard.logEach(serial);
        Guard.checkAll(serial.toString());
        
        try {
            HashMap headers = new HashMap();
            headers.put(decodeString(7364,'\ubb37',6).intern(), new CipherParams(decodeString(7370,'\u0000',11).intern() + entry.first.toString()));
            
            String path = String.format(formatLocale, decodeString(6487,'\u0000',25).intern(), serial.toString());
            String targetUrl = baseUrl.toString() + path;
            
            java.net.URL url = new java.net.URL(targetUrl);
            HttpTransport transport = new HttpTransport(headers, trustStore);
            CipherParams response = transport.fetch(url);
            String xml = response.toString();
            return XmlReader.parseBlob(xml);
        } catch (java.net.MalformedURLException ex) {
            throw new LicenseException(1005, 3222, ex.getLocalizedMessage(), new Object[0]);
        } 
    }
    private static long decodeKey = 4339487655693283072L;
    private static char[] charTable = null;
    static {
        try {
        byte[] input = ("".getBytes("ISO-8859-1"));
        char[] buffer = new char[7463];
        java.nio.CharBuffer view = java.nio.ByteBuffer.wrap(input).asCharBuffer();
        view.get(buffer, 0, buffer.length);
        charTable = new char[7463];
        System.arraycopy(buffer, 0, charTable, 0, buffer.length);
        
        } catch (java.io.UnsupportedEncodingException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
    // Decodes a string from the character table, masking each char with its position and the given mask.
    private static String decodeString(int offset, char mask, int length) {
        char[] chars = new char[length];
        for (int idx = 0; idx < chars.length; idx++) {
            char k = charTable[offset + idx];
            long keyVal = idx * decodeKey;
            chars[idx] = (char) (k ^ (int) keyVal ^ mask);
        }
        
        return new String(chars);
    }
    
private static final Locale formatLocale = Locale.US;public static final CipherParams defaultAgent = new CipherParams(decodeString(7421,'\ubcb3',42).intern());

}
