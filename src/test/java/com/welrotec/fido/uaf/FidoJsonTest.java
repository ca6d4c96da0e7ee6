/*
 * Parses a UAF registration message with FidoJson, reads nested values from it and writes it back
 * to text. It also builds an object with the chained put and add calls and checks the exact text
 * they produce.
 */
package com.welrotec.fido.uaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;

import org.junit.Test;

/** The JSON layer that UAF messages are read from and written to. */
public class FidoJsonTest {

    @Test
    public void messageTextReadsAndWritesBack() {
        String text = "[{\"header\":{\"op\":\"Reg\",\"upv\":{\"major\":1,\"minor\":1}},\"challenge\":\"abc\",\"fail_if_unknown\":false}]";
        FidoJsonArray messages = (FidoJsonArray) FidoJson.parse(text);
        FidoJsonObject message = messages.getJsonObject(0);
        assertEquals("abc", message.getString("challenge"));
        FidoJsonObject header = (FidoJsonObject) message.get("header");
        assertEquals("Reg", header.getString("op"));
        assertEquals(Boolean.FALSE, message.getBoolean("fail_if_unknown"));
        // A key that is absent reads as null; it does not throw.
        assertNull(message.getString("missing"));
        // The output must equal the input character for character, so the parsed key order and
        // number forms are kept.
        assertEquals(text, messages.toJsonString());
    }

    @Test
    public void wrappersAreStoredAsJson() {
        FidoJsonObject version = FidoJsonObject.newInstance().put("major", 1).put("minor", 0);
        FidoJsonArray versions = FidoJsonArray.newInstance().add(version);
        FidoJsonObject out = FidoJsonObject.newInstance().put("upv", versions).put("text", "a\"b");
        // The nested array of objects is written inline, the keys keep their insertion order, and
        // the quote inside "a\"b" is escaped with a backslash.
        assertEquals("{\"upv\":[{\"major\":1,\"minor\":0}],\"text\":\"a\\\"b\"}", out.toJsonString());
    }
}
