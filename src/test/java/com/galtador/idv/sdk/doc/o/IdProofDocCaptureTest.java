package com.galtador.idv.sdk.doc.o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galtador.idv.sdk.doc.api.CaptureResult;
import com.galtador.idv.sdk.doc.api.Configuration;
import com.galtador.idv.sdk.doc.api.Document;
import com.sun.jna.Memory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Document capture: the configuration handed to the capture SDK and the result it hands back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IdProofDocCaptureTest {

    @Test
    public void theConfigurationReachesTheNativeSideWithEachDocumentsAspectRatio() {
        Configuration config = new Configuration();
        config.qualityChecks.photocopyDetectionMode = Configuration.Enabled;

        com.galtador.idv.sdk.doc.jna.SDK.Configuration nativeConfig = NativeMapper.toNative(config);

        assertEquals(Document.DocumentModeICAO.size(), nativeConfig.captureDocumentsSize);
        assertEquals(85.60 / 53.98, nativeConfig.captureDocuments.getDouble(0), 1e-9);
        assertEquals(125.0 / 88.0, nativeConfig.captureDocuments.getDouble(16), 1e-9);
        assertEquals(Configuration.MachineLearning, nativeConfig.detectionMode);
        assertEquals(Configuration.ImageProcessing, nativeConfig.cameraOrientation);
        assertEquals(Configuration.Enabled, nativeConfig.photocopyDetectionMode);
        assertEquals(config.qualityChecks.blurDetectionMode, nativeConfig.blurDetectionMode);
        assertEquals(config.qualityChecks.glareDetectionMode, nativeConfig.glareDetectionMode);
    }

    @Test
    public void aNativeResultBecomesTheApiResultWithItsOwnCopyOfTheCrop() {
        com.galtador.idv.sdk.doc.jna.SDK.CaptureResult nativeResult = new com.galtador.idv.sdk.doc.jna.SDK.CaptureResult();
        Memory crop = new Memory(3);
        crop.write(0, new byte[]{7, 8, 9}, 0, 3);
        nativeResult.cropFrame = crop;
        nativeResult.cropFrameSize = 3;
        nativeResult.errorCode = 5;
        nativeResult.quadrangle.bottomRight.x = 10.5;
        nativeResult.quadrangle.topLeft.y = 2.0;
        nativeResult.qualityCheckResults.glare = true;

        CaptureResult result = NativeMapper.fromNative(nativeResult);
        crop.setByte(0, (byte) 0);

        assertArrayEquals(new byte[]{7, 8, 9}, result.cropFrame);
        assertNull(result.fullFrame);
        assertEquals(5, result.errorCode);
        assertEquals(10.5f, result.quadrangle.bottomRight.x, 0f);
        assertEquals(2.0f, result.quadrangle.topLeft.y, 0f);
        assertEquals(true, result.qualityCheckResults.glare);
    }
}
