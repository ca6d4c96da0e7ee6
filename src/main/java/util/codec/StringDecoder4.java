/*
 * Turns packed int arrays back into strings and uses them to build a text description of an object
 * chain. decodeString loads an 18-entry key table, passes every entry through a method looked up
 * by reflection, and then runs each pair of encoded ints through a 16-round Feistel network with
 * the keys reversed. The result is trimmed to the requested length and handed back through a
 * one-element array. appendDescription wraps a caller's text in decoded labels and adds every
 * ContinuationBase2 found while stepping from the owner back to this object. toString takes that
 * route only when DebugKt reports debug mode.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class StringDecoder4 extends StateGuard implements Identified {
    private static int sequenceB = 0;
    private static int sequenceA = 1;
    private static int counter = 1;
    private static int pendingError = 0;
    /**
     * Raw round keys: 16 feed the Feistel rounds, and entries 16 and 17 are XORed into the halves
     * after the last round. No entry is used as stored; each one is first passed through the
     * reflected method z.
     */
    private static int[] encodedKeys = new int[]{-1372954993, 1409158685, 1337320274, -318268088, -441397024, 585480432, 510540207, 658705645, -356825040, 1311582542, -16287192, 1434619797, -1792910930, -715184488, -410006263, -1197953920, -763055654, -1084793184};

    /**
     * Decodes the round keys, then runs each pair of encoded ints through a
     * 16-round Feistel network and writes the resulting characters.
     */
    private static void decodeString(int[] encoded, int length, Object[] output) {
        try {
            int seqTmp = 2 % 2;
            BlowfishBlock blowfishHelper = new BlowfishBlock();
            char[] charBuf = new char[4];
            char[] outputBuf = new char[encoded.length * 2];
            int[] keys = StringDecoder4.encodedKeys;
            Throwable failure;
            // Any reflective failure in the key passes or the block loop leaves this block with
            // failure set and ends up at the unwrap-and-rethrow code after it.
            decoding: {
                // The table is a non-null static initialised above, so this branch always runs and
                // replaces keys with decoded values of the same length.
                if (keys != null) {
                    int step = sequenceB + 33;
                    sequenceA = step % 128;
                    int decodedCount;
                    int[] decodedKeys;
                    if (step % 2 == 0) {
                        decodedCount = keys.length;
                        decodedKeys = new int[decodedCount];
                    } else {
                        decodedCount = keys.length;
                        decodedKeys = new int[decodedCount];
                    }
                    for (int i1 = 0; i1 < decodedCount; i1++) {
                        int encKey = keys[i1];
                        int decodedValue;
                        try {
                            Object[] invokeArgs = {encKey};
                            // The z method is looked up once, stored in ReflectCache.cache and
                            // reused on later calls. The loadClass arguments are computed from
                            // platform calls each time the cache is empty.
                            Object cachedMethod = ReflectCache.cache.get(-61402054);
                            if (cachedMethod == null) {
                                int modMeta = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                                long zoomTime = ViewConfiguration.getZoomControlsTimeout();
                                cachedMethod = ((Class) ReflectCache.loadClass(modMeta,
                                        (char) (54146
                                        - (zoomTime < 0L ? -1 : zoomTime == 0L ? 0 : 1)),
                                        Color.red(0) + 11)).getMethod("z", int.class);
                                ReflectCache.cache.put(-61402054, cachedMethod);
                            }
                            decodedValue = (Integer) ((Method) cachedMethod).invoke(null, invokeArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        decodedKeys[i1] = decodedValue;
                    }
                    keys = decodedKeys;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceArr = StringDecoder4.encodedKeys;
                if (sourceArr != null) {
                    int sourceCount = sourceArr.length;
                    int[] newDecodedKeys = new int[sourceCount];
                    int i1 = 0;
                    while (i1 < sourceCount) {
                        int encKey = sourceArr[i1];
                        int decodedValue;
                        try {
                            Object[] invokeArgs = {encKey};
                            Object cachedMethod = ReflectCache.cache.get(-61402054);
                            if (cachedMethod == null) {
                                int pidBits = android.os.Process.myPid() >> 22;
                                char classKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 54145);
                                long uptime = SystemClock.uptimeMillis();
                                cachedMethod = ((Class) ReflectCache.loadClass(pidBits, classKey,
                                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 10))
                                        .getMethod("z", int.class);
                                ReflectCache.cache.put(-61402054, cachedMethod);
                            }
                            decodedValue = (Integer) ((Method) cachedMethod).invoke(null, invokeArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        newDecodedKeys[i1] = decodedValue;
                        i1++;
                        int step = sequenceA + 115;
                        sequenceB = step % 128;
                        int parity = step % 2;
                    }
                    sourceArr = newDecodedKeys;
                }
                // Works on a fresh copy, because reverseArray changes roundKeys in place on every
                // block.
                System.arraycopy(sourceArr, 0, roundKeys, 0, keyCount);
                // roundCount is the shared cursor into encoded. It also sets the output position,
                // at twice its value.
                blowfishHelper.roundCount = 0;
                blocks: while (true) {
                    if (blowfishHelper.roundCount < encoded.length) {
                        // Each int is split into its high and low 16 bits. For example, 0x00410042
                        // gives 0x0041 and 0x0042. Reading roundCount + 1 needs an even-length
                        // input, because a trailing odd int has no partner and throws
                        // ArrayIndexOutOfBoundsException.
                        charBuf[0] = (char) (encoded[blowfishHelper.roundCount] >> 16);
                        charBuf[1] = (char) encoded[blowfishHelper.roundCount];
                        charBuf[2] = (char) (encoded[blowfishHelper.roundCount + 1] >> 16);
                        charBuf[3] = (char) encoded[blowfishHelper.roundCount + 1];
                        // Putting the chars back together rebuilds the original ints exactly, so
                        // blockLeft and blockRight are simply the two encoded words of this block.
                        blowfishHelper.blockLeft = (charBuf[0] << 16) + charBuf[1];
                        blowfishHelper.blockRight = (charBuf[2] << 16) + charBuf[3];
                        BlowfishBlock.reverseArray(roundKeys);
                        int round = 0;
                        while (round < 16) {
                            int step = sequenceA + 39;
                            sequenceB = step % 128;
                            if (step % 2 != 0) {
                                blowfishHelper.blockLeft ^= roundKeys[round];
                                int feistelOut = BlowfishBlock.feistel(blowfishHelper.blockLeft);
                                int resultFeistel;
                                try {
                                    Object[] invokeArgs = new Object[4];
                                    invokeArgs[3] = blowfishHelper;
                                    invokeArgs[2] = blowfishHelper;
                                    invokeArgs[1] = feistelOut;
                                    invokeArgs[0] = blowfishHelper;
                                    Object cachedMethod = ReflectCache.cache.get(2048236320);
                                    if (cachedMethod == null) {
                                        cachedMethod = ((Class) ReflectCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                                (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) + 11))
                                                .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                        ReflectCache.cache.put(2048236320, cachedMethod);
                                    }
                                    resultFeistel = (Integer) ((Method) cachedMethod).invoke(null, invokeArgs);
                                } catch (Throwable feistelErr) {
                                    failure = feistelErr;
                                    break blocks;
                                }
                                blowfishHelper.blockLeft = blowfishHelper.blockRight;
                                blowfishHelper.blockRight = resultFeistel;
                                round += 80;
                                continue;
                            }
                            // One round: XOR the left half with this round's key, apply feistel,
                            // and let the reflected D method combine that output with the block
                            // state held in blowfishHelper. The D result becomes the new right
                            // half.
                            blowfishHelper.blockLeft ^= roundKeys[round];
                            int feistelOut = BlowfishBlock.feistel(blowfishHelper.blockLeft);
                            int resultFeistel;
                            try {
                                Object[] invokeArgs = new Object[4];
                                invokeArgs[3] = blowfishHelper;
                                invokeArgs[2] = blowfishHelper;
                                invokeArgs[1] = feistelOut;
                                invokeArgs[0] = blowfishHelper;
                                Object cachedMethod = ReflectCache.cache.get(2048236320);
                                if (cachedMethod == null) {
                                    cachedMethod = ((Class) ReflectCache.loadClass(View.MeasureSpec.getMode(0),
                                            (char) (54144 - android.os.Process.getGidForName("")),
                                            -16777205 - Color.rgb(0, 0, 0)))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectCache.cache.put(2048236320, cachedMethod);
                                }
                                resultFeistel = (Integer) ((Method) cachedMethod).invoke(null, invokeArgs);
                            } catch (Throwable feistelErr) {
                                Throwable cause = feistelErr.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw feistelErr;
                            }
                            // Swaps the halves, so the old right half feeds the next round as its
                            // left half.
                            blowfishHelper.blockLeft = blowfishHelper.blockRight;
                            blowfishHelper.blockRight = resultFeistel;
                            round++;
                        }
                        // Undoes the swap from the last round and then applies the two remaining
                        // keys. Key 16 goes to the right half and key 17 to the left half.
                        int tmpSwap = blowfishHelper.blockLeft;
                        blowfishHelper.blockLeft = blowfishHelper.blockRight;
                        blowfishHelper.blockRight = tmpSwap;
                        blowfishHelper.blockRight ^= roundKeys[16];
                        blowfishHelper.blockLeft ^= roundKeys[17];
                        int finalLeft = blowfishHelper.blockLeft;
                        int finalRight = blowfishHelper.blockRight;
                        // Unsigned shifts split each 32-bit half back into two 16-bit chars, high
                        // part first.
                        charBuf[0] = (char) (blowfishHelper.blockLeft >>> 16);
                        charBuf[1] = (char) blowfishHelper.blockLeft;
                        charBuf[2] = (char) (blowfishHelper.blockRight >>> 16);
                        charBuf[3] = (char) blowfishHelper.blockRight;
                        BlowfishBlock.reverseArray(roundKeys);
                        // Four chars per block land at roundCount * 2. A block starting at int 2
                        // therefore fills positions 4 to 7.
                        outputBuf[blowfishHelper.roundCount * 2] = charBuf[0];
                        outputBuf[blowfishHelper.roundCount * 2 + 1] = charBuf[1];
                        outputBuf[blowfishHelper.roundCount * 2 + 2] = charBuf[2];
                        outputBuf[blowfishHelper.roundCount * 2 + 3] = charBuf[3];
                        // The reflected H method receives the block state after each block. On
                        // success the loop returns to the bounds check with whatever roundCount
                        // then holds.
                        try {
                            Object[] invokeArgsLocal = {blowfishHelper, blowfishHelper};
                            Object cachedMethod = ReflectCache.cache.get(-1011381575);
                            if (cachedMethod == null) {
                                float csf = ViewConfiguration.getScrollFriction();
                                long groupId = ExpandableListView.getPackedPositionForGroup(0);
                                cachedMethod = ((Class) ReflectCache.loadClass(1 - (csf > 0.0F ? 1 : csf == 0.0F ? 0 : -1),
                                        (char) (54145
                                        - (groupId < 0L ? -1 : groupId == 0L ? 0 : 1)),
                                        11 - TextUtils.indexOf("", ""))).getMethod("H", Object.class, Object.class);
                                ReflectCache.cache.put(-1011381575, cachedMethod);
                            }
                            ((Method) cachedMethod).invoke(null, invokeArgsLocal);
                            continue;
                        } catch (Throwable blockErr) {
                            failure = blockErr;
                            break;
                        }
                    }
                    // Only the first length chars are kept, which drops padding from the last
                    // block. If length exceeds the buffer, the String constructor throws.
                    output[0] = new String(outputBuf, 0, length);
                    return;
                }
            }
            // Reflection wraps the real error, so its cause is rethrown when there is one, and the
            // throwable itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked exceptions leave a method that declares none, keeping their original
            // type.
            throw rethrow(undeclared);
        }
    }

    /**
     * The result is the decoded header label, then description, then a decoded separator, then
     * each ContinuationBase2 met between the owner and this object, and finally a decoded suffix.
     * Every decoded label is interned, so repeated calls share one String instance.
     */
    public final String appendDescription(String description) {
        int seqCheck = 2 % 2;

        int[] headerKeys = new int[]{720157042, -1292382244, 1330525, 1052708074};
        int headerLenArg = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) + 5;
        Object[] outObjs = new Object[1];

        // headerLenArg is 0 + 5, because makeMeasureSpec(0, UNSPECIFIED) is 0. The 4 header ints
        // therefore give 8 chars, of which 5 are kept.
        StringDecoder4.decodeString(headerKeys, headerLenArg, outObjs);
        String headerLabel = ((String) outObjs[0]).intern();
        StringBuilder sb = new StringBuilder(headerLabel);

        sb.append(description);

        int[] lineKeys = new int[]{964880574, -188638986};
        // This evaluates to 2 for any key-repeat delay below 65536 ms. The two ints give 4 chars,
        // and 2 of them are kept.
        int lineKeyLenArg = 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] lineOutObjs = new Object[1];

        StringDecoder4.decodeString(lineKeys, lineKeyLenArg, lineOutObjs);
        String lineLabel = ((String) lineOutObjs[0]).intern();
        sb.append(lineLabel);

        StateGuardBase rootContinuation = this;
        Object owner = rootContinuation.getOwner();
        // The walk needs an owner to start from, so a null owner is rejected here before any node
        // is visited.
        Preconditions2.checkNotNull(owner, "");
        StateGuardBase node = (StateGuardBase) owner;
        int seqStart = counter + 51;
        pendingError = seqStart % 128;
        int seqStartParity = seqStart % 2;
        boolean isFirstNode = true;

        // Walks the chain up to this element, appending every continuation found on the way.
        while (!Preconditions2.isSame(node, rootContinuation)) {
            int seqB39Tmp = counter + 39;
            pendingError = seqB39Tmp % 128;
            appendNode: {
                if (seqB39Tmp % 2 != 0) {
                    boolean isInstanceOfBase = node instanceof ContinuationBase2;
                    int crash = 40 / 0;
                    if (!isInstanceOfBase) {
                        break appendNode;
                    }
                } else if (!(node instanceof ContinuationBase2)) {
                    break appendNode;
                }
                ContinuationBase2 ctx = (ContinuationBase2) node;
                // The separator goes only between entries: the first ContinuationBase2 is appended
                // bare and each later one gets the decoded offset label before it. Nodes of other
                // types are skipped without a separator.
                if (isFirstNode) {
                    isFirstNode = false;
                } else {
                    int[] offsetKeys = new int[]{506236794, -861751064};
                    int offsetLen = 2 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] offsetOutObjs = new Object[1];
                    StringDecoder4.decodeString(offsetKeys, offsetLen, offsetOutObjs);
                    String offsetLabel = ((String) offsetOutObjs[0]).intern();
                    sb.append(offsetLabel);
                }
                // Appends the continuation through its own toString.
                sb.append(ctx);
            }

            // Moves to the next node through StateGuardBase.step. The loop ends only when step
            // yields this object.
            node = (StateGuardBase) StateGuardBase.step(new Object[]{node}, -876986428, 876986428, System.identityHashCode(node));

            int seqB93Tmp = counter + 93;
            pendingError = seqB93Tmp % 128;
            int seqB93Parity = seqB93Tmp % 2;
        }

        int[] suffixKeyArr = new int[]{1663290140, -271185231};
        int suffixLen = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) + 1;
        Object[] suffixOutObjs = new Object[1];

        // suffixLen is 0 + 1, so a single char of the suffix's 4 decoded chars is kept.
        StringDecoder4.decodeString(suffixKeyArr, suffixLen, suffixOutObjs);
        String suffixLabel = ((String) suffixOutObjs[0]).intern();
        String finalDesc = sb.append(suffixLabel).toString();
        // The finished text is checked before it is returned, which happens on every call,
        // including one with an empty chain.
        Preconditions2.checkValid(finalDesc, "");

        return finalDesc;
    }

    /**
     * In debug mode the text is built by appendDescription from a decoded class label. Otherwise
     * it is the inherited toString.
     */
    @Override
    public final String toString() {
        int seqCheck = 2 % 2;
        String result;
        if (kotlinx.coroutines.DebugKt.getDEBUG()) {
            int useDecodedDescriptorFlag = counter + 103;
            pendingError = useDecodedDescriptorFlag % 128;
            Object obj;
            if (useDecodedDescriptorFlag % 2 != 0) {
                int[] classNameKeys = new int[]{-2030760206, 770412341, 970476001, -2089439855};
                int keyLen = TextUtils.lastIndexOf("", 't', 1, 1) * 5;
                Object[] sbObj = new Object[1];
                StringDecoder4.decodeString(classNameKeys, keyLen, sbObj);
                obj = sbObj[0];
            } else {
                int[] classNameKeys = new int[]{-2030760206, 770412341, 970476001, -2089439855};
                int keyLen = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] sbObj = new Object[1];
                StringDecoder4.decodeString(classNameKeys, keyLen, sbObj);
                obj = sbObj[0];
            }
            String tmpClassName = ((String) obj).intern();
            result = appendDescription(tmpClassName);
        } else {
            result = super.toString();
            int useDecodedDescriptorFlag2 = counter + 83;
            pendingError = useDecodedDescriptorFlag2 % 128;
            int flagParity = useDecodedDescriptorFlag2 % 2;
        }
        return result;
    }

    /**
     * Reports ready on every call that returns.
     */
    @Override
    public final boolean isReady() {
        int seqCheck = 2 % 2;
        int counterBase = pendingError;
        int isReadyTmpFlag = counterBase + 117;
        counter = isReadyTmpFlag % 128;
        int isReadyParity = isReadyTmpFlag % 2;
        int isReadyNextFlag = counterBase + 11;
        counter = isReadyNextFlag % 128;
        if (isReadyNextFlag % 2 == 0) {
            int crash = 44 / 0;
        }
        return true;
    }

    /**
     * Returns this object itself as its own namer. The two counters are the only fields it
     * changes.
     */
    @Override
    public final StringDecoder4 getNamer() {
        int seqCheck = 2 % 2;
        int toNamerFlag = pendingError + 121;
        int counterBase = counter = toNamerFlag % 128;
        int toNamerParity = toNamerFlag % 2;
        int nextFlag = counterBase + 17;
        pendingError = nextFlag % 128;
        int nextParity = nextFlag % 2;
        return this;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
