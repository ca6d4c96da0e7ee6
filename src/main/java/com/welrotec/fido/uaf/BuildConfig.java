package com.welrotec.fido.uaf;

import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public final class BuildConfig {
    private static int decodeState;
    private static int decodeSeed = 1;
    public static final boolean DEBUG = false;
    private static long key;
    public static final boolean conformanceTesting = false;
    private static int initCounter = 1;
    public static final String VERSION_NAME;
    public static final String LIBRARY_PACKAGE_NAME;
    public static final String FLAVOR_scope;
    public static final String FLAVOR_faceprint;
    public static final String FLAVOR;
    public static final String BUILD_TYPE;
    private static int initState;

    static {
        initKey();
        char[] versionChars = {};
        int versionMode = View.combineMeasuredStates(0, 0) + 1;
        Object[] versionResult = new Object[1];
        decodeString(versionChars, versionMode, versionResult);
        VERSION_NAME = ((String) versionResult[0]).intern();
        char[] packageChars = {};
        int packageMode = 1 - View.resolveSizeAndState(0, 0, 0);
        Object[] packageResult = new Object[1];
        decodeString(packageChars, packageMode, packageResult);
        LIBRARY_PACKAGE_NAME = ((String) packageResult[0]).intern();
        char[] scopeChars = {};
        int scopeMode = 1 - ExpandableListView.getPackedPositionType(0L);
        Object[] scopeResult = new Object[1];
        decodeString(scopeChars, scopeMode, scopeResult);
        FLAVOR_scope = ((String) scopeResult[0]).intern();
        char[] faceprintChars = {};
        int faceprintMode = -ImageFormat.getBitsPerPixel(0);
        Object[] faceprintResult = new Object[1];
        decodeString(faceprintChars, faceprintMode, faceprintResult);
        FLAVOR_faceprint = ((String) faceprintResult[0]).intern();
        char[] flavorChars = {};
        int flavorMode = 1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] flavorResult = new Object[1];
        decodeString(flavorChars, flavorMode, flavorResult);
        FLAVOR = ((String) flavorResult[0]).intern();
        char[] buildTypeChars = {};
        int buildTypeMode = -(byte) KeyEvent.getModifierMetaStateMask();
        Object[] buildTypeResult = new Object[1];
        decodeString(buildTypeChars, buildTypeMode, buildTypeResult);
        BUILD_TYPE = ((String) buildTypeResult[0]).intern();
        int step = initCounter + 45;
        initState = step % 128;
        if (step % 2 != 0) {
            int unreachable = 53 / 0;
        }
    }

    private static void decodeString(char[] encoded, int mode, Object[] result) {
        try {
            int zero = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.permuteChars(BuildConfig.key ^ 0x47351cb05eac36feL, encoded, mode);
            permuter.position = 4;
            while (permuter.position < chars.length) {
                int step = decodeSeed + 37;
                decodeState = step % 128;
                int parity = step % 2;
                permuter.offset = permuter.position - 4;
                int position = permuter.position;
                long mixed = chars[permuter.position] ^ chars[permuter.position % 4];
                long offset = permuter.offset;
                long currentKey = BuildConfig.key;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = currentKey;
                    args[1] = offset;
                    args[0] = mixed;
                    Object method = ReflectionCache.cache.get(457956036);
                    if (method == null) {
                        int classIndex = ViewConfiguration.getPressedStateDuration() >> 16;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                + 54145), 10 - TextUtils.indexOf("", '0', 0)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                chars[position] = decoded;
                try {
                    Object[] args = {permuter, permuter};
                    Object method = ReflectionCache.cache.get(-40014884);
                    if (method == null) {
                        int classIndex = ViewConfiguration.getJumpTapTimeout() >> 16;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                (char) (54145
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int nextStep = decodeSeed + 95;
                decodeState = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initKey() {
        key = 377328691853231153L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
