/*
 * Wraps YuvConversionScript under the document camera's names. The U and V offset setters map onto
 * its Y-size and second-chroma-offset setters, and the two convert methods call its direct and
 * sized conversions.
 */
package com.galtador.idv.sdk.doc.o;

import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.Script;

import com.galtador.idv.sdk.face.internal.YuvConversionScript;

/** The document camera's frame conversion: the face SDK's planar YUV to RGBA conversion. */
final class FrameScript extends YuvConversionScript {

    FrameScript(RenderScript renderScript) {
        super(renderScript);
    }

    void setUOffset(int offset) {
        setYSize(offset);
    }

    void setVOffset(int offset) {
        setSecondChromaOffset(offset);
    }

    void convert(Allocation output, Script.LaunchOptions options) {
        convertDirect(output, options);
    }

    void convertPlanar(Allocation output, Script.LaunchOptions options) {
        convertSized(output, options);
    }
}
