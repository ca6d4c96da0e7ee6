/*
 * Pairs a TextureView with the Context taken from it at construction. Both fields are public and
 * can be replaced later.
 */
package com.galtador.idv.sdk.doc.o;

import android.content.Context;
import android.view.TextureView;

public final class TextureViewHolder<T extends TextureView> {
    public Context context;
    public T view;

    public TextureViewHolder(T view) {
        this.view = view;
        this.context = view.getContext();
    }
}
