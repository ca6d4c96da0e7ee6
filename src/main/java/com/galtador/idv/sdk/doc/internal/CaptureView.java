package com.galtador.idv.sdk.doc.internal;

import android.content.Context;
import android.view.TextureView;

/** The view a document capture shows its preview in, with the context it runs in. */
public final class CaptureView<T extends TextureView> {
    public final T view;
    public final Context context;

    public CaptureView(T view) {
        this.view = view;
        this.context = view.getContext();
    }
}
