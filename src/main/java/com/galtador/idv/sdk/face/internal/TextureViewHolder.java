/*
 * Pairs a TextureView with its Context, read once in the constructor, so reassigning view leaves
 * context unchanged.
 */
package com.galtador.idv.sdk.face.internal;

import android.content.Context;
import android.view.TextureView;

public final class TextureViewHolder<T extends TextureView> {
    public T view;
    public Context context;

    public TextureViewHolder(T textureView) {
        this.view = textureView;
        this.context = textureView.getContext();
    }
}
