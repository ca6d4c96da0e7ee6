/*
 * Defines attachment hints as int bit flags, each a distinct power of two from 0x01 to 0x0100, so
 * any set of hints packs into one int with bitwise OR and is tested with AND.
 */
package com.welrotec.fido.uaf.internal.constant;

/**
 * Provides the constants related to Attachment Hint
 *
 */
public class AttachmentHints {

  /*
   * Attachment Hint constants
   * 
   * Bit	Number	Name
   * 0	          1	ATTACHMENT_HINT_INTERNAL
   * 1	          2	ATTACHMENT_HINT_EXTERNAL
   * 2	          4	ATTACHMENT_HINT_WIRED
   * 3            8	ATTACHMENT_HINT_WIRELESS
   * 4	         16	ATTACHMENT_HINT_NFC
   * 5	         32	ATTACHMENT_HINT_BLUETOOTH
   * 6	         64	ATTACHMENT_HINT_NETWORK
   * 7	        128	ATTACHMENT_HINT_READY
   * 8	        256	ATTACHMENT_HINT_WIFI_DIRECT
   */

  public static final int ATTACHMENT_HINT_INTERNAL    = 0x01;       // 2^0 1
  public static final int ATTACHMENT_HINT_EXTERNAL    = 0x02;       // 2^1 2
  public static final int ATTACHMENT_HINT_WIRED       = 0x04;       // 2^2 4
  public static final int ATTACHMENT_HINT_WIRELESS    = 0x08;       // 2^3 8
  public static final int ATTACHMENT_HINT_NFC         = 0x10;       // 2^4 16
  /**
   * Example: a value carrying both the wireless and Bluetooth hints is 0x08 | 0x20 = 0x28 (40),
   * and (0x28 & ATTACHMENT_HINT_BLUETOOTH) != 0 confirms Bluetooth.
   */
  public static final int ATTACHMENT_HINT_BLUETOOTH   = 0x20;       // 2^5 32
  public static final int ATTACHMENT_HINT_NETWORK     = 0x40;       // 2^6 64
  public static final int ATTACHMENT_HINT_READY       = 0x80;       // 2^7 128
  public static final int ATTACHMENT_HINT_WIFI_DIRECT = 0x0100;     // 2^8 256

}
