package com.galtador.idv.sdk.doc.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A document format to capture, by its size in millimetres (ICAO 9303 sizes). */
public enum Document {
    ID1(85.60, 53.98),
    ID2(105.0, 74.0),
    ID3(125.0, 88.0);

    /** Every ICAO document format. */
    public static final List<Document> DocumentModeICAO = Collections.unmodifiableList(Arrays.asList(values()));

    private final double width;
    private final double height;

    Document(double width, double height) {
        this.width = width;
        this.height = height;
    }

    /** Width over height, as the native detection expects it. */
    public double aspectRatio() {
        return width / height;
    }
}
