/*
 * Builds a BarcodeDecoder from a map of decode hints.
 */
package util.codec;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public interface DecoderFactory {
    BarcodeDecoder createDecoder(Map<DecodeHintType, ?> map);
}
