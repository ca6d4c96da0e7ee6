package util.codec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * An implementation of the {@link DecoderFactory} interface, which yields instances of {@link BarcodeDecoder}.
 */
public final class BarcodeReaderFactory implements DecoderFactory {
	/**
	 * The barcode formats to be set within the decoder.
	 *
	 * @see DecodeHintType#POSSIBLE_FORMATS
	 */
	private Collection<BarcodeFormat> formats;
	/**
	 * Custom decoder hints.
	 *
	 * @see DecodeHintType
	 */
	private Map<DecodeHintType, ?> hints;
	/**
	 * The character set to be set within the decoder.
	 *
	 * @see DecodeHintType#CHARACTER_SET
	 */
	private String charset;
	/**
	 * A flag indicating if the input images should be inverted before being sent to the decoder(s).
	 */
	private boolean inverted;

	/**
	 * Creates a new instance of the {@link BarcodeReaderFactory} class, with default settings.
	 */
	public BarcodeReaderFactory() {
	}

	/**
	 * Creates a new instance of the {@link BarcodeReaderFactory} class, with custom settings.
	 *
	 * @param formats  the barcode formats to be set within the decoder.
	 * @param hints    custom decoder hints.
	 * @param charset  the character set to be set within the decoder.
	 * @param inverted a flag indicating if the input images should be inverted before being sent to the decoder(s).
	 */
	public BarcodeReaderFactory(Collection<BarcodeFormat> formats, Map<DecodeHintType, ?> hints, String charset, boolean inverted) {
		this.formats = formats;
		this.hints = hints;
		this.charset = charset;
		this.inverted = inverted;
	}

	/**
	 * Creates a new {@link BarcodeDecoder} with custom barcode decoding settings.
	 * Also checks if this instance should create an inverted decoder.
	 *
	 * @param extraHints Additional decoder hints, complementary to the previously configured.
	 * @return A new {@link BarcodeDecoder} with custom barcode decoding settings.
	 * @see InvertedBarcodeDecoder
	 */
	@Override
	public final BarcodeDecoder createDecoder(Map<DecodeHintType, ?> extraHints) {
		Map<DecodeHintType, Object> decodeHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

		decodeHints.putAll(extraHints);

		if (hints != null) {
			decodeHints.putAll(hints);
		}

		if (formats != null) {
			decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
		}

		if (charset != null) {
			decodeHints.put(DecodeHintType.CHARACTER_SET, charset);
		}

		MultiFormatReader multiFormatReader = new MultiFormatReader();
		multiFormatReader.setHints(decodeHints);

		return inverted ? new InvertedBarcodeDecoder(multiFormatReader) : new BarcodeDecoder(multiFormatReader);
	}

}
