/*
 * Builds synthetic luminance frames from a QR bit matrix and decodes them through a
 * BarcodeReaderFactory limited to QR. A blank frame must give null. An inverted code must be read
 * only by a reader built with inversion on. A second test confirms the writer also makes EAN-8,
 * Aztec and Data Matrix codes at the requested sizes.
 */
package util.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.ImageFormat;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The activation QR as the scan reads it: a preview frame, cropped, through the reader factory. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BarcodesScanTest {
    /**
     * Frames and QR matrices share this size, so matrix coordinates map one-to-one onto frame
     * pixels.
     */
    private static final int SIZE = 240;

    /** A camera frame (luminance plane only) showing the matrix; dark modules bright when inverted. */
    private static PreviewFrame frame(BitMatrix matrix, boolean inverted) {
        byte[] y = new byte[SIZE * SIZE];
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                // Comparing with inverted flips every module when inverted is true: a set module
                // then gives dark false and a pixel of 255.
                boolean dark = matrix.get(col, row) != inverted;
                y[row * SIZE + col] = (byte) (dark ? 0 : 255);
            }
        }
        // The array holds only width * height luminance bytes, the only part the test fills.
        PreviewFrame frame = new PreviewFrame(y, SIZE, SIZE, ImageFormat.NV21, 0);
        frame.setCropRect(new Rect(0, 0, SIZE, SIZE));
        return frame;
    }

    private static Result scan(PreviewFrame frame, boolean invertedReader) {
        BarcodeReaderFactory factory = new BarcodeReaderFactory(
                Collections.singleton(BarcodeFormat.QR_CODE), null, null, invertedReader);
        return factory.createDecoder(Collections.emptyMap()).decode(frame.toLuminanceSource());
    }

    @Test
    public void blankFrameGivesNoResultAndInvertedCodeNeedsInvertedReader() throws Exception {
        BitMatrix blank = new BitMatrix(SIZE, SIZE);
        // Finding nothing gives null rather than an exception.
        assertNull(scan(frame(blank, false), false));

        BitMatrix matrix = new MultiFormatWriter().encode("inverted", BarcodeFormat.QR_CODE, SIZE, SIZE);
        // The same inverted frame is unreadable by the normal reader and readable by the inverting
        // one.
        assertNull(scan(frame(matrix, true), false));
        assertEquals("inverted", scan(frame(matrix, true), true).getText());
    }

    @Test
    public void otherEncodersOfTheAppWriteTheirFormats() throws Exception {
        MultiFormatWriter writer = new MultiFormatWriter();
        // The seven data digits with weights 3,1,3,1,3,1,3 sum to 60, so the check digit is 0. The
        // result is at least as wide as requested, here exactly 240.
        assertEquals(SIZE, writer.encode("12345670", BarcodeFormat.EAN_8, SIZE, 40).getWidth());
        BitMatrix aztec = writer.encode("aztec", BarcodeFormat.AZTEC, 60, 60);
        BitMatrix dataMatrix = writer.encode("TEXT text", BarcodeFormat.DATA_MATRIX, 60, 60);
        assertEquals(60, aztec.getWidth());
        assertEquals(60, dataMatrix.getWidth());
    }
}
