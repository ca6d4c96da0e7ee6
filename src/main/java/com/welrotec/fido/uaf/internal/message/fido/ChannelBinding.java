/*
 * Holds four strings of a FIDO UAF channel binding (server end point, TLS server certificate, TLS
 * unique value and cid_pubkey) and converts them to and from a FidoJsonObject. The JSON keys are
 * not literals: decodeWords rebuilds each one at run time from an int array. The static block,
 * parse and toJson use the same arrays, so the key that is read for a field matches the key that
 * is written for it. parse first passes a decoded schema name and the JSON text to
 * FidoJsonSchemaValidator and then reads each key, while toJson writes only the fields that are
 * non-null. Every method also advances two static counters shared by all instances, and
 * decodeWords keeps two more of its own.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.message.FidoJsonSchemaValidator;
import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public class ChannelBinding implements FidoMessage {

    /**
     * decodeCounter and decodeState are changed only inside decodeWords. Each update takes a sum
     * modulo 128, so both stay in 0..127, and the branches on step % 2 in the key loops depend on
     * them.
     */
    private static int decodeCounter;
    private static int decodeState = 1;
    private static int mixCounter;
    /**
     * Source words of the 18-entry key schedule. initKeyWords fills this array and decodeWords
     * reads it without writing to it; each decode transforms its own copy.
     */
    private static int[] keyWords;
    /**
     * The four interned key strings, decoded once during class initialisation. The static block
     * must call initKeyWords before the first decode, because decodeWords reads keyWords.
     */
    private static final String KEY_TLS_UNIQUE;
    private static final String KEY_TLS_SERVER_CERTIFICATE;
    private static final String KEY_SERVER_END_POINT;
    private static final String KEY_CID_PUBKEY;
    /**
     * mixState and mixCounter are shared by every instance. Each method sets one of them from the
     * other plus a constant, modulo 128, so both stay in 0..127. Neither holds any field data.
     */
    private static int mixState;

    /**
     * Field values. Any of them may be null, as after newInstance, and toJson then leaves that key
     * out.
     */
    private String mServerEndPoint;
    private String mTlsServerCertificate;
    private String mTlsUnique;
    private String mCid_pubkey;

    static {
        mixState = 1;
        // Must run first, because every decodeWords call below reads the keyWords array that this
        // allocates.
        initKeyWords();
        int[] tlsUniqueWords = {1780569402, 1162120178, 2013063492, 206367308, 1377154675, -2117784021};
        int tlsUniqueLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 9;
        Object[] tlsUniqueDecoded = new Object[1];
        decodeWords(tlsUniqueWords, tlsUniqueLength, tlsUniqueDecoded);
        // intern returns the canonical instance, so equal key strings decoded elsewhere in this
        // class end up as the same String object.
        KEY_TLS_UNIQUE = ((String) tlsUniqueDecoded[0]).intern();
        int[] certificateWords = {1701410533, 1785557826, 1388162364, 156179223, 1800959504, 1559738623, 61248487,
                1246845549, -1271659356, -1647506121};
        int certificateLength = KeyEvent.getDeadChar(0, 0) + 20;
        Object[] certificateDecoded = new Object[1];
        decodeWords(certificateWords, certificateLength, certificateDecoded);
        KEY_TLS_SERVER_CERTIFICATE = ((String) certificateDecoded[0]).intern();
        int[] endPointWords = {1341502853, 503343574, 1300610991, -313040399, 1252245670, 17498885, -440793049,
                1738660045};
        // TextUtils.lastIndexOf on the empty string returns -1, so the count is 14. The eight
        // words yield 16 chars and the last two are dropped.
        int endPointLength = TextUtils.lastIndexOf("", '0') + 15;
        Object[] endPointDecoded = new Object[1];
        decodeWords(endPointWords, endPointLength, endPointDecoded);
        KEY_SERVER_END_POINT = ((String) endPointDecoded[0]).intern();
        int[] cidWords = {472364836, 2009901014, -511705452, 1084302428, 320481961, 897293183};
        // getPackedPositionChild(0L) is -1 because packed position 0 denotes a group, not a child.
        // The count is therefore 9 - (-1) = 10 of the 12 chars that six words give.
        int cidLength = 9 - ExpandableListView.getPackedPositionChild(0L);
        Object[] cidDecoded = new Object[1];
        decodeWords(cidWords, cidLength, cidDecoded);
        KEY_CID_PUBKEY = ((String) cidDecoded[0]).intern();
        int next = mixCounter + 15;
        mixState = next % 128;
        int parity = next % 2;
    }

    /**
     * Private, so instances come only from newInstance, which leaves every field null, or from
     * parse.
     */
    private ChannelBinding() {
    }

    /**
     * Returns a binding with all four fields null; callers fill it through the setters before
     * calling toJson.
     */
    public static ChannelBinding newInstance() {
        int zero = 2 % 2;
        ChannelBinding binding = new ChannelBinding();
        int next = mixCounter + 25;
        mixState = next % 128;
        int parity = next % 2;
        return binding;
    }

    /**
     * Each key is decoded again here from the same words used in the static block, and the value
     * found under it goes straight into the matching field.
     */
    public static ChannelBinding parse(FidoJson json) {
        int zero = 2 % 2;
        int[] schemaWords = {1585449788, 155208610, -1420472230, -1982113076, 1221408363, -644998766, 330231146,
                -1970691414, -4747472, -1241319214, -492992056, -1418500882, 2028820751, -78729324, 25480707, 99260604,
                973411960, 1998911581, 1222364193, -1354797572, 16210306, 1892048772, 249725846, -1809029308,
                -1847476086, -2020072559, 973411960, 1998911581, -2111798509, -1067069754, -813482994, -1905584769,
                1040042452, 1611721193, -286500254, -1142090660, -1345610847, -515312453, -397930823, 837806820,
                -1693659624, 1051585525, 1297940618, 535334120, 282293372, 438443802, 444392746, -1111885973,
                1111294061, 841666591, -1829427497, -1817594478, -546899076, -1402448137, -1975015083, -1728603767,
                -2045313815, 1682598524, -1392639962, -456247364, 1466997064, -1862330353, -1098913041, -949001330,
                1170481165, 1934801764, 503025179, 1538593840, -910800743, -1792969484, -816939802, 478158003,
                -1571997673, 1345519408, 1159439226, -1184866048, -1255958869, -1540869516, 215568892, 153531903,
                -681472796, -1238047047, 2027504024, 1156903360, -28343536, 547551159, 995491602, 1064651495,
                -868526260, -896478097, -357772541, -337669007, -2092048526, 1887763622, -1869311302, -1544901440,
                -89787080, -1933514388, 706602696, 829146792, -370838909, -1447697837, -150892309, -1354201377,
                -1627332799, -7031541, 88364195, -200430105, -1683638681, 1863792195, -165789440, -2054596819,
                31871489, 1532318933, -1271541963, 674489429, -2003321659, 48708701, -715700045, -1764158146,
                -813482994, -1905584769, 1869441442, -1650108154, -1215956508, -1171251499, 1626235949, 1217432279,
                -770128206, -1905372425, 1200074857, 1019290552, -538961176, -960116055, -101022653, 1924941491,
                -1367227578, 261218146, -1485105271, -704072845, 1585449788, 155208610, -813482994, -1905584769,
                101568130, 643532759, 1388162364, 156179223, 633765575, -92014515, -2131518185, 1812890149,
                1844347163, -1261996907, 1585449788, 155208610, -813482994, -1905584769, -813482994, -1905584769,
                1562686687, 1310696054, 640450023, 1496824638, -1226097945, 2021663949, 890684609, -127873119,
                583978434, 1527295793, 953823137, 1773046363, -1493919204, -2083755622, 2083622464, 121158552,
                -813482994, -1905584769, -813482994, -1905584769, -813482994, -1905584769, -808370071, -297980509,
                1564982566, -1068773671, 1481764881, -2061848930, -1693847956, -1090408801, -257570680, 1160354912,
                -1664256986, -328676899, -383274104, 396725394, -1833448007, 123422655, -813482994, -1905584769,
                -1239513966, 2034575156, 1103230502, -1515640601, -813482994, -1905584769, 832698509, -1834264374,
                -2055322480, -486880156, -587806079, -104564244, 382424656, 265161890, -1458856011, -246827693,
                -124067058, 1039516140, -2053613869, -1108026848, -813482994, -1905584769, -813482994, -1905584769,
                444392746, -1111885973, -1147883836, -1813294898, 1966403375, 1959730486, 1691301208, -688549177,
                -1899626312, -1279673472, 177928195, -1918144699, 414043475, -343779007, -1931826837, 638693024,
                1103230502, -1515640601, -813482994, -1905584769, -813482994, -1905584769, -378122454, -1436248858,
                -21230608, 1691042377, -230717312, 103431230, 356560622, -983219277, 320007737, -808799545, 159196937,
                -1154625804, -739912691, 1990776528, 1721370735, -385097696, -813482994, -1905584769, 1733440951,
                -1983348190, 1200074857, 1019290552, -813482994, -1905584769, 1562686687, 1310696054, 1230230224,
                123934102, -234503738, 388054224, 1542353113, -1122861728, 1103230502, -1515640601, -813482994,
                -1905584769, -813482994, -1905584769, 1723488632, -115139329, 246499366, -1119179229, -774211811,
                -193421618, -1622495409, -2131122287, 1661891397, -1087102286, 240165783, 712709473, -865133960,
                -1082514898, -2070846575, -350971159, -813482994, -1905584769, -813482994, -1905584769, 444392746,
                -1111885973, -159633974, -1816593339, 1244665869, -1912160126, 358612280, -205722891, 1626213205,
                1119387168, -796843037, -1814493545, 1966798753, 1107705200, 127518146, 791253797, 1103230502,
                -1515640601, -813482994, -1905584769, -936076677, -52121930, -813482994, -1905584769, -813482994,
                -1905584769, -460071220, -2059764688, -1327627640, -40496110, 1361566645, -1659963690, 991991965,
                -926135221, -813482994, -1905584769, -813482994, -1905584769, -813482994, -1905584769, 1869441442,
                -1650108154, -1215956508, -1171251499, 1012056303, 469902919, 280297021, 847711285, -19925561,
                -1952113934, -1129907153, -414504513, -129267992, -1255931383, 1200074857, 1019290552, -813482994,
                -1905584769, -813482994, -1905584769, -538961176, -960116055, 568291671, -546101712, -1219021239,
                1657213192, 1307870486, -2079099593, 259380014, -217848712, 2115771835, -224544126, -658470379,
                -967367987, -1180953727, -475364610, -813482994, -1905584769, -813482994, -1905584769, -137656276,
                1955776633, -1239513966, 2034575156, 1103230502, -1515640601, 1144698301, -250613525, -1450921276,
                347483676, 1952385444, 450361592, 65157066, -968125124, 382424656, 265161890, 982898378, -798810570,
                1691945895, -1873254161, 552993992, 887065322, 1306122127, 1945597422};
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the comparison chain adds 0 and the decoded schema name
        // keeps 813 chars.
        int schemaLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 813;
        Object[] schemaDecoded = new Object[1];
        decodeWords(schemaWords, schemaLength, schemaDecoded);
        // Validation runs on the serialised text before any field is read.
        FidoJsonSchemaValidator.isValidForSchemaName(((String) schemaDecoded[0]).intern(), json.toJsonString());
        // Throws ClassCastException if json is any other FidoJson implementation; by this point
        // the validator has already run.
        FidoJsonObject object = (FidoJsonObject) json;
        ChannelBinding binding = new ChannelBinding();
        int[] endPointWords = {1341502853, 503343574, 1300610991, -313040399, 1252245670, 17498885, -440793049,
                1738660045};
        int endPointLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 14;
        Object[] endPointDecoded = new Object[1];
        decodeWords(endPointWords, endPointLength, endPointDecoded);
        // Each value is stored exactly as getString returns it; nothing here checks for a missing
        // or empty value.
        binding.mServerEndPoint = object.getString(((String) endPointDecoded[0]).intern());
        int[] certificateWords = {1701410533, 1785557826, 1388162364, 156179223, 1800959504, 1559738623, 61248487,
                1246845549, -1271659356, -1647506121};
        int certificateLength = 20 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] certificateDecoded = new Object[1];
        decodeWords(certificateWords, certificateLength, certificateDecoded);
        binding.mTlsServerCertificate = object.getString(((String) certificateDecoded[0]).intern());
        int[] tlsUniqueWords = {1780569402, 1162120178, 2013063492, 206367308, 1377154675, -2117784021};
        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // getPackedPositionForChild(0, 0) sets the child type bit, which is the sign bit of the
        // long. The value is therefore negative and the count is 8 - (-1) = 9, taken from the 12
        // chars that six words give.
        int tlsUniqueLength = 8 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
        Object[] tlsUniqueDecoded = new Object[1];
        decodeWords(tlsUniqueWords, tlsUniqueLength, tlsUniqueDecoded);
        binding.mTlsUnique = object.getString(((String) tlsUniqueDecoded[0]).intern());
        int[] cidWords = {472364836, 2009901014, -511705452, 1084302428, 320481961, 897293183};
        long packedChildAgain = ExpandableListView.getPackedPositionForChild(0, 0);
        // Uses the same sign test as above, giving 9 - (-1) = 10 chars. This matches the count the
        // static block uses for this key.
        int cidLength = 9 - (packedChildAgain < 0L ? -1 : packedChildAgain == 0L ? 0 : 1);
        Object[] cidDecoded = new Object[1];
        decodeWords(cidWords, cidLength, cidDecoded);
        binding.mCid_pubkey = object.getString(((String) cidDecoded[0]).intern());
        int next = mixCounter + 83;
        mixState = next % 128;
        int parity = next % 2;
        return binding;
    }

    /**
     * Returns the stored cid_pubkey, which is null if it was never set or parsed. It also sets
     * mixCounter to (mixState + 51) % 128.
     */
    public String cid_pubkey() {
        int zero = 2 % 2;
        int next = mixState + 51;
        mixCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return mCid_pubkey;
    }

    @Override
    public boolean equals(Object o) {
        int zero = 2 % 2;
        boolean same = true;
        // Identity short cut, which also updates the shared counters before returning.
        if (this == o) {
            int next = mixCounter + 25;
            mixState = next % 128;
            int parity = next % 2;
            return true;
        }
        // CompareUtils.isSameType decides type compatibility, including for a null o. The cast
        // below is made only after that check passes.
        if (!CompareUtils.isSameType(this, o)) {
            return false;
        }
        ChannelBinding binding = (ChannelBinding) o;
        // Fields are compared in the order end point, certificate, TLS unique, cid_pubkey. Any
        // mismatch falls through to false, so all four must match under CompareUtils.equals.
        if (CompareUtils.equals(mServerEndPoint, binding.mServerEndPoint)) {
            int next = mixCounter + 41;
            mixState = next % 128;
            int parity = next % 2;
            if (CompareUtils.equals(mTlsServerCertificate, binding.mTlsServerCertificate)
                    && CompareUtils.equals(mTlsUnique, binding.mTlsUnique)) {
                int nextCheck = mixCounter + 117;
                mixState = nextCheck % 128;
                int checkParity = nextCheck % 2;
                if (CompareUtils.equals(mCid_pubkey, binding.mCid_pubkey)) {
                    return same;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int next = mixState + 123;
        mixCounter = next % 128;
        int parity = next % 2;
        // Built from the same four fields that equals compares, so bindings that are equal hash
        // alike, provided CompareUtils.hashCode depends only on the values of its arguments.
        int hashCode = CompareUtils.hashCode(mServerEndPoint, mTlsServerCertificate, mTlsUnique, mCid_pubkey);
        int after = mixCounter + 77;
        mixState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return hashCode;
    }

    /**
     * Returns the stored end point. Both counter updates start from mixState as read on entry.
     */
    public String serverEndPoint() {
        int zero = 2 % 2;
        int next = mixState + 21;
        int counter = mixCounter = next % 128;
        int parity = next % 2;
        String mServerEndPoint = this.mServerEndPoint;
        int after = counter + 121;
        mixState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return mServerEndPoint;
    }

    /**
     * Each setter stores the given value as it is, null included. A null value makes toJson leave
     * that key out.
     */
    public void setCid_pubkey(String mCid_pubkey) {
        int zero = 2 % 2;
        int state = ChannelBinding.mixState;
        int next = state + 107;
        mixCounter = next % 128;
        int parity = next % 2;
        this.mCid_pubkey = mCid_pubkey;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        state += 87;
        mixCounter = state % 128;
        int parityAfter = state % 2;
    }

    public void setServerEndPoint(String mServerEndPoint) {
        int zero = 2 % 2;
        int counter = ChannelBinding.mixCounter;
        int next = counter + 63;
        mixState = next % 128;
        int parity = next % 2;
        this.mServerEndPoint = mServerEndPoint;
        if (parity == 0) {
            int trap = 79 / 0;
        }
        counter += 121;
        mixState = counter % 128;
        int parityAfter = counter % 2;
    }

    public void setTlsServerCertificate(String mTlsServerCertificate) {
        int zero = 2 % 2;
        int next = mixCounter + 39;
        int state = next % 128;
        mixState = state;
        int parity = next % 2;
        this.mTlsServerCertificate = mTlsServerCertificate;
        if (parity == 0) {
            throw null;
        }
        state += 107;
        mixCounter = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setTlsUnique(String mTlsUnique) {
        int zero = 2 % 2;
        int next = mixState + 71;
        mixCounter = next % 128;
        int parity = next % 2;
        this.mTlsUnique = mTlsUnique;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Copies the field into a local. Both updates to mixState start from the mixCounter value read
     * on entry.
     */
    public String tlsServerCertificate() {
        int zero = 2 % 2;
        int counter = ChannelBinding.mixCounter;
        int next = counter + 65;
        mixState = next % 128;
        int parity = next % 2;
        String mTlsServerCertificate = this.mTlsServerCertificate;
        int after = counter + 19;
        mixState = after % 128;
        int parityAfter = after % 2;
        return mTlsServerCertificate;
    }

    public String tlsUnique() {
        int zero = 2 % 2;
        int counter = ChannelBinding.mixCounter;
        int next = counter + 121;
        mixState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String mTlsUnique = this.mTlsUnique;
        counter += 125;
        mixState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return mTlsUnique;
    }

    /**
     * Builds a fresh object and adds each key only when its field is non-null, so an empty binding
     * produces an object with no keys. The word arrays match those in parse, so parse reads back
     * what this writes whenever the decoded lengths agree.
     */
    @Override
    public FidoJson toJson() {
        int zero = 2 % 2;
        int next = mixState + 1;
        mixCounter = next % 128;
        if (next % 2 != 0) {
            FidoJsonObject.newInstance();
            throw null;
        }
        FidoJsonObject object = FidoJsonObject.newInstance();
        String mServerEndPoint = this.mServerEndPoint;
        if (mServerEndPoint != null) {
            int[] words = {1341502853, 503343574, 1300610991, -313040399, 1252245670, 17498885, -440793049,
                    1738660045};
            int length = 14 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] decoded = new Object[1];
            decodeWords(words, length, decoded);
            object.put(((String) decoded[0]).intern(), mServerEndPoint);
            int step = mixState + 117;
            mixCounter = step % 128;
            int parity = step % 2;
        }
        String mTlsServerCertificate = this.mTlsServerCertificate;
        if (mTlsServerCertificate != null) {
            int[] words = {1701410533, 1785557826, 1388162364, 156179223, 1800959504, 1559738623, 61248487,
                    1246845549, -1271659356, -1647506121};
            int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 20;
            Object[] decoded = new Object[1];
            decodeWords(words, length, decoded);
            object.put(((String) decoded[0]).intern(), mTlsServerCertificate);
        }
        String mTlsUnique = this.mTlsUnique;
        if (mTlsUnique != null) {
            int[] words = {1780569402, 1162120178, 2013063492, 206367308, 1377154675, -2117784021};
            int length = 9 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] decoded = new Object[1];
            decodeWords(words, length, decoded);
            object.put(((String) decoded[0]).intern(), mTlsUnique);
        }
        String mCid_pubkey = this.mCid_pubkey;
        if (mCid_pubkey != null) {
            int step = mixCounter + 39;
            mixState = step % 128;
            int parity = step % 2;
            int[] words = {472364836, 2009901014, -511705452, 1084302428, 320481961, 897293183};
            int length = 10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] decoded = new Object[1];
            decodeWords(words, length, decoded);
            object.put(((String) decoded[0]).intern(), mCid_pubkey);
        }
        int last = mixCounter + 45;
        mixState = last % 128;
        int parity = last % 2;
        return object;
    }

    // Decrypts an encoded string constant block by block with the key schedule and stores it in result[0].
    private static void decodeWords(int[] encoded, int charCount, Object[] result) {
        // The try wraps the whole decode, so any Throwable, checked or not, leaves through
        // sneakyThrow without needing a throws clause.
        try {
            int zero = 2 % 2;
            // block carries the two 32-bit halves H and L and the position index into encoded. A
            // new block is created on each call, so calls never share block state.
            BlowfishBlock block = new BlowfishBlock();
            // Holds the four 16-bit chars of one two-word block.
            char[] halves = new char[4];
            // Allocates two chars per int. charCount later trims this array and must not exceed
            // encoded.length * 2.
            char[] output = new char[encoded.length * 2];
            int[] keys = ChannelBinding.keyWords;
            Throwable failure;
            decode: {
                // First pass: each key word goes through the reflected static method z(int) into a
                // new array. keyWords itself is never written.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] transformed = new int[keyCount];
                    int next = decodeCounter + 91;
                    decodeState = next % 128;
                    int parity = next % 2;
                    int index = 0;
                    while (index < keyCount) {
                        int step = decodeCounter + 119;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            int word = keys[index];
                            int value;
                            try {
                                Object[] args = {word};
                                // The method is looked up once and stored in
                                // ReflectionCache.methods under this int key, so later calls skip
                                // loadClass and getMethod. Every z lookup in this method uses the
                                // same cache key, so whichever lookup runs first fills it.
                                Object method = ReflectionCache.methods.get(-61402054);
                                if (method == null) {
                                    int offset = TextUtils.indexOf("", "");
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass(offset,
                                            (char) (54145
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                            TextUtils.indexOf("", "") + 11)).getMethod("z", int.class);
                                    ReflectionCache.methods.put(-61402054, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // A reflective failure is kept in failure and leaves the labelled
                                // decode block; it is unwrapped after that block.
                                failure = thrown;
                                break decode;
                            }
                            transformed[index] = value;
                            continue;
                        }
                        int word = keys[index];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                int offset = -1 - TextUtils.indexOf("", '0');
                                char seed = (char) (TextUtils.lastIndexOf("", '0') + 54146);
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(offset, seed,
                                        11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                        .getMethod("z", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        transformed[index] = value;
                        index++;
                    }
                    // From here keys only supplies the schedule length, which is 18 when keyWords
                    // comes from initKeyWords.
                    keys = transformed;
                }
                int length = keys.length;
                int[] schedule = new int[length];
                // Second pass over keyWords through the same z(int). This result, not keys, fills
                // the schedule.
                int[] source = ChannelBinding.keyWords;
                if (source != null) {
                    int next = decodeState + 89;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    int sourceLength = source.length;
                    int[] transformed = new int[sourceLength];
                    int index = 0;
                    while (index < sourceLength) {
                        int step = decodeCounter + 97;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            int word = source[index];
                            int value;
                            try {
                                Object[] args = {word};
                                Object method = ReflectionCache.methods.get(-61402054);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int offset = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    char seed = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(offset, seed,
                                            12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                            .getMethod("z", int.class);
                                    ReflectionCache.methods.put(-61402054, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            transformed[index] = value;
                            index--;
                        } else {
                            int word = source[index];
                            int value;
                            try {
                                Object[] args = {word};
                                Object method = ReflectionCache.methods.get(-61402054);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(
                                            ExpandableListView.getPackedPositionChild(0L) + 1,
                                            (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145),
                                            11 - View.resolveSize(0, 0))).getMethod("z", int.class);
                                    ReflectionCache.methods.put(-61402054, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            transformed[index] = value;
                            index++;
                        }
                    }
                    source = transformed;
                }
                // Copies length entries, so source must be at least as long as keys. Both are
                // derived from keyWords, so their lengths match.
                System.arraycopy(source, 0, schedule, 0, length);
                // block.index counts ints, not chars, and lives in block rather than in a local.
                // No statement in this method changes it, so the loop depends on the reflected
                // call at the end of each block to move on.
                block.index = 0;
                blocks: while (true) {
                    if (block.index < encoded.length) {
                        int next = decodeCounter + 95;
                        decodeState = next % 128;
                        int parity = next % 2;
                        // Each int is split into its high and low 16 bits. The block reads ints
                        // index and index + 1, so encoded must have an even length.
                        halves[0] = (char) (encoded[block.index] >> 16);
                        halves[1] = (char) encoded[block.index];
                        halves[2] = (char) (encoded[block.index + 1] >> 16);
                        halves[3] = (char) encoded[block.index + 1];
                        // char is unsigned, so shifting and adding rebuilds the original int
                        // exactly. For example, halves 0x1234 and 0xABCD give 0x1234ABCD.
                        block.H = (halves[0] << 16) + halves[1];
                        block.L = (halves[2] << 16) + halves[3];
                        // The schedule is reversed before the rounds and again after them. The 16
                        // rounds therefore use it last entry first, as Blowfish decryption does,
                        // and every block starts from the original order.
                        BlowfishBlock.reverseArray(schedule);
                        // Sixteen Feistel rounds. H is XORed with the round's entry and passed
                        // through BlowfishBlock.feisetlFunction, then the reflected method D
                        // returns the value that becomes the new L while the old L becomes H.
                        for (int round = 0; round < 16; round++) {
                            block.H ^= schedule[round];
                            int mixed = BlowfishBlock.feisetlFunction(block.H);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                // D is cached under its own key, separate from the one used for z.
                                Object method = ReflectionCache.methods.get(2048236320);
                                if (method == null) {
                                    int offset = View.resolveSizeAndState(0, 0, 0);
                                    char seed = (char) (54145 - View.combineMeasuredStates(0, 0));
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.loadClass(offset, seed,
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(2048236320, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            block.H = block.L;
                            block.L = value;
                        }
                        // Undoes the swap left by the last round, then XORs in the last two
                        // schedule entries: 16 into L and 17 into H.
                        int swap = block.H;
                        block.H = block.L;
                        block.L = swap;
                        block.L ^= schedule[16];
                        block.H ^= schedule[17];
                        int left = block.H;
                        int right = block.L;
                        // The unsigned shift lets the high char take the top 16 bits without sign
                        // extension, and the plain char cast keeps the bottom 16.
                        halves[0] = (char) (block.H >>> 16);
                        halves[1] = (char) block.H;
                        halves[2] = (char) (block.L >>> 16);
                        halves[3] = (char) block.L;
                        BlowfishBlock.reverseArray(schedule);
                        // The block at int index i fills chars 2i to 2i + 3, one char for each
                        // 16-bit half.
                        output[block.index * 2] = halves[0];
                        output[block.index * 2 + 1] = halves[1];
                        output[block.index * 2 + 2] = halves[2];
                        output[block.index * 2 + 3] = halves[3];
                        try {
                            Object[] args = {block, block};
                            // The reflected H(Object, Object) runs on the block after each output;
                            // its Method is cached under a third key.
                            Object method = ReflectionCache.methods.get(-1011381575);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.red(0),
                                        (char) (TextUtils.lastIndexOf("", '0') + 54146),
                                        11 - (ViewConfiguration.getTouchSlop() >> 8)))
                                        .getMethod("H", Object.class, Object.class);
                                ReflectionCache.methods.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached once block.index is no longer below encoded.length. Chars past
                    // charCount in the last block are dropped; for example, eight words give 16
                    // chars and a count of 14 keeps the first 14.
                    result[0] = new String(output, 0, charCount);
                    return;
                }
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // When there is a cause, it is rethrown so the caller sees the original exception; any
            // other failure is rethrown unchanged.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Allocates 18 ints, which is the number of schedule entries decodeWords reads: entries 0 to
     * 15 for the rounds plus entries 16 and 17.
     */
    static void initKeyWords() {
        // Key schedule for the string decoder (placeholder values).
        keyWords = new int[18];
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked ones included, is thrown as
     * it is. The RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
