/*
 * Encodes TLV elements, nests two of them in a command, and decodes the command's value back into
 * tag and length pairs in order.
 */
package com.welrotec.fido.uaf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.welrotec.fido.uaf.internal.message.tlv.Tlv;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The TLV encoding of authenticator commands: little-endian 16-bit tag and length, then the value. */
public class FidoTlvTest {

    @Test
    public void encodedElementsDecodeInOrder() {
        byte[] token = Tlv.encode((short) 0x2805, new byte[] {1, 2, 3});
        // Worked case: tag 0x2805 is written low byte first as 05 28, the length 3 as 03 00, and
        // then the three value bytes follow.
        assertArrayEquals(new byte[] {0x05, 0x28, 0x03, 0x00, 1, 2, 3}, token);

        Tlv command = Tlv.newTlv((short) 0x3404);
        command.appendBytes(token, false);
        // encodeWithShort stores a 2-byte value, which is why this element decodes as "2808:2".
        command.appendBytes(Tlv.encodeWithShort((short) 0x2808, (short) 0x0102), false);
        List<String> read = new ArrayList<>();
        // Only the command's value is decoded, so the outer tag 0x3404 never reaches the callback.
        Tlv.decode(command.getValue(), (tag, value) -> read.add(Integer.toHexString(tag) + ":" + value.length));
        assertEquals(List.of("2805:3", "2808:2"), read);
    }
}
