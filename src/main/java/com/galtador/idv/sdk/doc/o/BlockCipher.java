package com.galtador.idv.sdk.doc.o;

/**
 * The block cipher the camera code decodes its hidden strings with. This build decodes none:
 * each call fails the way a class that is not there does.
 */
final class BlockCipher {

    private BlockCipher() {
    }

    static void transform(char[] block, int[] key, boolean encrypt) {
        throw new NoClassDefFoundError();
    }
}
