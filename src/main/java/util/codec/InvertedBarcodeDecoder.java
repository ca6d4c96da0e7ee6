package util.codec;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;

/**
 * A decoder for inverted barcode images.
 *
 * @see BarcodeDecoder
 */
public final class InvertedBarcodeDecoder extends BarcodeDecoder {
	/**
	 * Constructs a new reader for inverted images.
	 *
	 * @param reader the reader to decode the barcodes after inversion
	 */
	public InvertedBarcodeDecoder(Reader reader) {
		super(reader);
	}

	/**
	 * Creates a bitmap from an inverted image.
	 *
	 * @param source The input image from which the {@link BinaryBitmap} will be created.
	 * @return The binary bitmap build from the inverted input.
	 */
	@Override
	protected final BinaryBitmap createBitmap(LuminanceSource source) {
		LuminanceSource inverted = source.invert();

		return new BinaryBitmap(new HybridBinarizer(inverted));
	}

}
