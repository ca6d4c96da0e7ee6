/*
 * Holds two String constants, decoded once when the interface initializes by
 * HeaderStringDecoder.decodeString, which reads xorKey from here. intern() returns the pooled copy
 * of each result.
 */
package com.facebook.stetho.server.http;

import android.view.View;
import android.widget.ExpandableListView;

public interface HttpHeaders {
  // Key mixed into the decoding of the header names below.
  long xorKey = 7494917901064347507L;

  /**
   * xorKey is a constant variable, so decodeString sees its value even while this interface is
   * still initializing.
   */
  String CONTENT_TYPE = HeaderStringDecoder.decodeString(
      new char[] {
          0xD776, 0xD735, 0x1DB8, 0xEA7D, 0x345A, 0xB909, 0x76B0, 0x0A63,
          0x7127, 0xD217, 0x1347, 0x2895, 0x9B4A, 0x6834, 0x758F, 0xC309,
      },
      1 - ExpandableListView.getPackedPositionType(0L)
      ).intern();
  String CONTENT_LENGTH = HeaderStringDecoder.decodeString(
      new char[] {
          0x0B2B, 0x0B68, 0x9FBF, 0x7457, 0xB65D, 0x2723, 0x0367, 0x7FB4,
          0xAD7A, 0x5010, 0x8D6D, 0x5D42, 0x470F, 0xEA2F, 0xEBBB, 0xB6DC,
          0xF9C3, 0x83FE,
      },
      View.MeasureSpec.getMode(0) + 1
      ).intern();
}
