package util.codec;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

/**
 * A wrapper class for a decoder of barcodes.
 */
public class BarcodeDecoder implements ResultPointCallback {
	/**
	 * A collection of points describing areas where a barcode was found.
	 */
	List<ResultPoint> results = new ArrayList<ResultPoint>();
	/**
	 * The underlying reader that performs the actual decoding.
	 *
	 * @see #BarcodeDecoder(Reader)
	 */
	private Reader reader;

	/**
	 * Creates a new instance of the {@link BarcodeDecoder} class.
	 *
	 * @param reader The actual decoding reader.
	 * @see #reader
	 */
	public BarcodeDecoder(Reader reader) {
		this.reader = reader;
	}

	/**
	 * Translates the provided luminance source in a {@link BinaryBitmap} and invokes the reader to perform that decoding.
	 *
	 * @see #createBitmap(LuminanceSource)
	 * @see #decodeBitmap(BinaryBitmap)
	 */
	public final Result decode(LuminanceSource source) {
		return decodeBitmap(createBitmap(source));
	}

	/**
	 * Creates a hybrid binary bitmap that will be used as input for reader.
	 */
	protected BinaryBitmap createBitmap(LuminanceSource source) {
		return new BinaryBitmap(new HybridBinarizer(source));
	}

	/**
	 * Invokes the reader to fetch barcodes from a raw image input.
	 *
	 * @param bitmap The raw image input.
	 * @return Returns the result of {@link MultiFormatReader#decodeWithState(BinaryBitmap)} if available, otherwise just {@link Reader#decode(BinaryBitmap)}; {@code null} if decoding fails
	 * @see Reader
	 * @see MultiFormatReader
	 */
	private Result decodeBitmap(BinaryBitmap bitmap) {
		Result output = null;
		results.clear();

		try {
			if (reader instanceof MultiFormatReader) {
				output = ((MultiFormatReader) reader).decodeWithState(bitmap);
			} else {
				output = reader.decode(bitmap);
			}
		} catch (Exception ex) {
			// a failed decoding yields no result
		} finally {
			reader.reset();
		}

		return output;
	}

	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		results.add(point);
	}

}
