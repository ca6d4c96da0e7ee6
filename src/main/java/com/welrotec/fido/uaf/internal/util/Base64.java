package com.welrotec.fido.uaf.internal.util;

import java.nio.charset.StandardCharsets;

/**
 * URL-safe Base64 without padding, the encoding of UAF messages' binary fields.
 */
public final class Base64 {

    private static final Base64 INSTANCE = new Base64();

    private Base64() {
    }

    public static Base64 getInstance() {
        return INSTANCE;
    }

    public String encodeUrlSafe(byte[] data) {
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }

    public String encodeUtf8UrlSafe(String text) {
        return encodeUrlSafe(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * @throws IllegalArgumentException if the text is not URL-safe Base64
     */
    public byte[] decodeUrlSafe(String text) {
        return java.util.Base64.getUrlDecoder().decode(text);
    }
}
