/*
 * Starts FIDO UAF operations. respondWithArgs validates a request, builds a
 * ClientOperationEnvironment from the caller's callbacks, UI callbacks, passcode authenticator and
 * an ASM port from the ClientFactory, then runs the factory's response task on the AsyncTask
 * thread pool and returns that task. Errors reach the caller through FidoResponseCallbackWrapper,
 * which converts exceptions with FidoErrorFactory before passing them on. Class loading first
 * fills the static cipher state and then loads a native library. Construction tries to install a
 * DRBG provider and to initialize biometrics, and carries on if either fails.
 */
package com.welrotec.fido.uaf.internal;

import android.content.Context;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.biometric.crypto.Biometric;
import com.welrotec.fido.uaf.FidoClient;
import com.welrotec.fido.uaf.FidoRespondArgs;
import com.welrotec.fido.uaf.FidoResponse;
import com.welrotec.fido.uaf.FidoResponseCallback;
import com.welrotec.fido.uaf.FidoResponseTask;
import com.welrotec.fido.uaf.internal.client.AbstractFidoResponseTask;
import com.welrotec.fido.uaf.internal.client.ClientFactory;
import com.welrotec.fido.uaf.internal.client.ClientOperationEnvironment;
import com.welrotec.fido.uaf.internal.client.FidoErrorFactory;
import com.welrotec.fido.uaf.internal.conformance.ConformanceMode;
import com.welrotec.fido.uaf.internal.rasp.RaspWrapper;

import java.lang.reflect.Method;

import util.codec.ConfigHolder;
import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * Implementation of a FidoClient.
 */
public final class FidoClientImpl implements FidoClient {
    /**
     * Supplies the ASM port and the response task that respondWithArgs uses for each request.
     */
    private final ClientFactory clientFactory;
    /**
     * Application context used for the provider install, the biometric setup and each operation
     * environment.
     */
    private final Context context;
    private ConfigHolder environmentDetector = null;
    public FidoClientImpl(Context context, ClientFactory clientFactory) {
        this.context = context;
        this.clientFactory = clientFactory;

        try {
            // Catching Error covers linkage failures such as a missing class or native code, and
            // NullPointerException is swallowed as well, so neither stops construction.
            FidoNISTDRBG.installFidoNISTDRBGProvider(context);
        } catch (Error | NullPointerException e) {
            // ignored: continue without the provider
        }

        try {
            // Only UnsatisfiedLinkError and NoClassDefFoundError are absorbed here; any other
            // exception from tryInitialize propagates out of the constructor.
            Biometric.tryInitialize(new Biometric.Config(context));
        } catch (UnsatisfiedLinkError e) {
            // ignored: biometric support unavailable
        } catch (NoClassDefFoundError e) {
            // ignored: biometric support unavailable
        }
    }

    static {
        // initTable runs first, so the cipher fields hold their values before anything in the
        // class can call decodeString.
        initTable();
        init();
    }

    private static void init() {
        try {
            // If the library cannot be linked, the UnsatisfiedLinkError is swallowed and class
            // loading completes; the RaspWrapper call is skipped in that case because it follows
            // loadLibrary inside the same try.
            System.loadLibrary("e551f5");
            RaspWrapper.getRaspDetectionMode(4);
        } catch (UnsatisfiedLinkError ex) {
            // native library unavailable
        }
    }

    @Override
    public final FidoResponseTask respondWithArgs(final FidoRespondArgs requestArgs) {

        // A null args object skips all work and ends in IllegalArgumentException, with the message
        // decoded at call time.
        if (requestArgs != null) {
            // validate request
            FidoRequestValidator validator = new FidoRequestValidator();
            // Validation runs before the cast and before any environment or task is built.
            validator.validate(requestArgs.getRequest());

            // The request must be a FidoRequestImpl; any other implementation fails here with
            // ClassCastException.
            FidoRequestImpl requestImpl = (FidoRequestImpl) requestArgs.getRequest();

            // The caller's response callback is wrapped so that errors pass through
            // FidoErrorFactory, and an ASM port is requested from the factory on each call.
            final ClientOperationEnvironment environment = new ClientOperationEnvironment.Builder(this.context)
                .responseCallback(new FidoResponseCallbackWrapper(requestArgs.getResponseCallback()))
                .uiCallbacks(requestArgs.getUiCallbacks())
                .asmPort(clientFactory.createAsmPort())
                .authenticator(requestArgs.getPasscodeAuthenticator())
                .build();

            final AbstractFidoResponseTask responseTask = clientFactory.createResponseTask(environment,
                    requestImpl.getOperationType(), requestImpl.getFidoMessageRequest());

            // Conformance mode is applied before the task starts, because once executeOnExecutor
            // returns the task may already be running on a pool thread.
            if (requestImpl instanceof ConformanceMode.ConformanceRequest) {
                responseTask.setConformanceMode(((ConformanceMode.ConformanceRequest) requestImpl).getConformanceMode());
            }

            // THREAD_POOL_EXECUTOR lets several operations run at once instead of queueing on
            // AsyncTask's serial executor.
            responseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            return responseTask;
        } else {
            Object[] decoded = new Object[1];
            decodeString(new byte[]{-110, -110, -113, -119, -115, -122, -111, -115, -112, -124, -119, -115, -112, -121,
                    -113, -114, -115, -121, -116, -117, -118, -125, -119, -124, -120, -121, -122, -123, -124, -125, -126,
                    -127}, null, null, 127 - TextUtils.getTrimmedLength(""), decoded);
            // intern returns the canonical String instance for the decoded message.
            throw new IllegalArgumentException(((String) decoded[0]).intern());
        }
    }

    /**
     * Adapts the caller's callback: responses pass through unchanged, and exceptions are converted
     * first.
     */
    class FidoResponseCallbackWrapper implements FidoResponseCallback {
        private static int stateCounter = 1;
        FidoResponseCallback callback;

        public FidoResponseCallbackWrapper(FidoResponseCallback responseCallback) {
            this.callback = responseCallback;
        }

        @Override
        public void onResponded(FidoResponseTask task, FidoResponse response) {
            callback.onResponded(task, response);
        }

        @Override
        public void onError(FidoResponseTask task, Exception ex) {
            // The caller sees only the converted exception, never the raw one from the task.
            callback.onError(task, FidoErrorFactory.convertException(ex));
        }
    }

    /**
     * Source table indexed by decodeString; when it is not null, each call maps it through a
     * reflective call into a new array and leaves this one unchanged.
     */
    private static char[] cipherTable;

    /**
     * Passed through a reflective call to get the offset that is subtracted from every decoded
     * char.
     */
    private static int cipherKey;

    private static boolean reverseDecode;

    /**
     * These flags select which decodeString branch runs; forwardDecode is tested first, so it wins
     * when both are set.
     */
    private static boolean forwardDecode;

    private static int scrambleSeed;

    private static int scrambleIndex = 1;

    private static int stateCounter = 1;

    private static int lastState;

    // Decodes an encoded string through the cipher table and stores it in arr[0].
    private static void decodeString(byte[] in, int[] keys, char[] seed, int base, Object[] arr) {
        // Every Throwable, including checked ones from reflection, is handed to rethrow, so the
        // method needs no throws clause.
        try {
            Cursor2 cp = new Cursor2();
            char[] ip = cipherTable;
            // A null table skips the mapping, and cipherTable is used as it is.
            if (ip != null) {
                int n3 = scrambleSeed + 3;
                scrambleIndex = n3 % 128;
                char[] table = new char[ip.length];
                for (int k = 0; k < ip.length; k++) {
                    int n5 = scrambleSeed + 97;
                    scrambleIndex = n5 % 128;
                    try {
                        // Each Method is looked up once and cached in ReflectionCache.methods
                        // under a fixed int key; later calls reuse the cached one.
                        Object method = ReflectionCache.methods.get(-61640382);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
                                    .getMethod("r", int.class);
                            ReflectionCache.methods.put(-61640382, method);
                        }
                        // The null receiver means a static method is invoked; its boxed Character
                        // result is unboxed into the new table.
                        table[k] = (Character) ((Method) method).invoke(null, (int) ip[k]);
                    } catch (Throwable t) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException, so
                        // rethrowing the cause surfaces the original; a Throwable without a cause,
                        // such as a lookup failure, is rethrown as it is.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                ip = table;
            }
            int cp2;
            try {
                Object method = ReflectionCache.methods.get(-61610591);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                            11 - ExpandableListView.getPackedPositionGroup(0L))).getMethod("s", int.class);
                    ReflectionCache.methods.put(-61610591, method);
                }
                // cp2 is computed once per call and subtracted from every output char.
                cp2 = (Integer) ((Method) method).invoke(null, cipherKey);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            if (forwardDecode) {
                cp.length = in.length;
                char[] out = new char[cp.length];
                cp.index = 0;
                while (cp.index < cp.length) {
                    // Input is read back to front, so out[0] comes from the last byte; base is
                    // added to each signed byte to form the table index.
                    out[cp.index] = (char) (ip[in[cp.length - 1 - cp.index] + base] - cp2);
                    try {
                        // cp.index is not incremented in this loop; instead, cp is handed to the
                        // cached method on each pass.
                        Object method = ReflectionCache.methods.get(-1369455126);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                    (char) ((android.os.Process.myTid() >> 22) + 54145),
                                    59 - AndroidCharacter.getMirror('0')))
                                    .getMethod("y", Object.class, Object.class);
                            ReflectionCache.methods.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, cp, cp);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                // The forward branch returns here, so the later branches run only when
                // forwardDecode is false.
                arr[0] = new String(out);
                return;
            }
            // Same walk as the forward branch, but over seed, with base subtracted rather than
            // added.
            if (reverseDecode) {
                cp.length = seed.length;
                char[] out = new char[cp.length];
                cp.index = 0;
                while (cp.index < cp.length) {
                    out[cp.index] = (char) (ip[seed[cp.length - 1 - cp.index] - base] - cp2);
                    try {
                        Object method = ReflectionCache.methods.get(-1369455126);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                    (char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10))
                                    .getMethod("y", Object.class, Object.class);
                            ReflectionCache.methods.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, cp, cp);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                arr[0] = new String(out);
                return;
            }
            // The last branch reads keys and advances cp.index itself.
            cp.length = keys.length;
            char[] out = new char[cp.length];
            cp.index = 0;
            while (cp.index < cp.length) {
                out[cp.index] = (char) (ip[keys[cp.length - 1 - cp.index] - base] - cp2);
                cp.index++;
            }
            arr[0] = new String(out);
        } catch (Throwable t) {
            // rethrow always throws; the throw keyword here only satisfies the compiler's flow
            // analysis.
            throw rethrow(t);
        }
    }

    /**
     * Sets both flags to true, which makes decodeString take its forward branch.
     */
    static void initTable() {
        cipherTable = new char[]{'\uac90', '\uac6d', '\uac76', '\uac6b', '\uac84', '\uac71', '\uac67', '\uac6a', '\uac68',
                '\uac95', '\uac64', '\uac73', '\uacba', '\uac69', '\uac61', '\uac66', '\uac74', '\uac6e'};
        cipherKey = -1232098086;
        reverseDecode = true;
        forwardDecode = true;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable, even a checked exception, leaves
        // unchanged and undeclared.
        throw (T) thrown;
    }

}
