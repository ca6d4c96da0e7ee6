/*
 * Type adapters of util.i are run against JSON text: BitSetTypeAdapter, its null-safe form from
 * values(), UriTypeAdapter, ContextMenuResultCodec for JSON trees, and verificationCaptured
 * choosing an adapter from a GetUserConsentCallback annotation. Values are written through write,
 * which wraps a StringWriter in getNativeHeapFreeSize, and read from a getBinderSentTransactions
 * over a StringReader.
 */
package util.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.StringReader;
import java.io.StringWriter;
import java.net.URI;
import java.util.BitSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The type adapters of util.i: BitSet and URI to and from JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmallUtilTypeAdapterTest {

    /**
     * The adapter writes value into the writer, and the text gathered by the StringWriter is
     * returned.
     */
    private static String write(CreateUserCallback<Object> adapter, Object value) {
        StringWriter out = new StringWriter();
        getNativeHeapFreeSize writer = new getNativeHeapFreeSize(out);
        adapter.valueOf(writer, value);
        return out.toString();
    }

    private static getBinderSentTransactions reader(String json) {
        return new getBinderSentTransactions(new StringReader(json));
    }

    @Test
    public void bitSetIsWrittenBitByBitAndReadFromNumbersBooleansAndStrings() {
        BitSetTypeAdapter adapter = new BitSetTypeAdapter();
        BitSet set = new BitSet();
        set.set(0);
        set.set(2);

        // Bits 0 and 2 come out as one entry per index up to the highest set bit: [1,0,1].
        assertEquals("[1,0,1]", write(adapter, set));
        // Index 0 (1) and index 2 (the string "3") are set and index 1 (false) is clear, which
        // gives back the set {0, 2}.
        assertEquals(set, adapter.valueOf(reader("[1,false,\"3\"]")));
        // 0, "0" and false all leave their bits clear, giving an empty BitSet.
        assertEquals(new BitSet(), adapter.valueOf(reader("[0,\"0\",false]")));
    }

    @Test
    public void nullSafeAdapterWritesAndReadsNullWithoutTheAdapter() {
        CreateUserCallback<Object> adapter = new BitSetTypeAdapter().values();

        // The null-safe form writes the null literal and reads null back.
        assertEquals("null", write(adapter, null));
        assertNull(adapter.valueOf(reader("null")));
    }

    @Test
    public void uriIsWrittenAsAsciiAndItsReadStopsAtTheHiddenSentinel() {
        UriTypeAdapter adapter = new UriTypeAdapter();

        // The expected output shows ä written as the percent-encoded bytes %C3%A4.
        assertEquals("\"http://h/%C3%A4\"", write(adapter, URI.create("http://h/\u00e4")));
        // Reading a URI string is expected to throw NoClassDefFoundError.
        assertThrows(NoClassDefFoundError.class, () -> adapter.valueOf(reader("\"http://h/\"")));
    }

    @Test
    public void jsonTreeIsReadAndWrittenBackKindByKind() {
        ContextMenuResultCodec adapter = new ContextMenuResultCodec();
        String json = "{\"a\":[1.50,true,\"x\",null],\"b\":{}}";

        // The text read into a tree must be written back character for character, so 1.50 keeps
        // its trailing zero and the key order, the null and the empty object all survive.
        assertEquals(json, write(adapter, adapter.valueOf(reader(json))));
    }

    /**
     * The annotation names BitSetTypeAdapter as the adapter for AdaptedBits.
     */
    @GetUserConsentCallback(writeReplace = BitSetTypeAdapter.class)
    static final class AdaptedBits {
    }

    /**
     * TextBits turns a value into a ValueNode of its toString and reads a value back through the
     * tree element's setFaceConfiguration().IdProof().
     */
    static final class TextBits implements createSuccess<Object>, customStep<Object> {
        @Override
        public TreeElement serialize(Object value, java.lang.reflect.Type type) {
            return new ValueNode(value.toString());
        }

        @Override
        public Object deserialize(TreeElement json, java.lang.reflect.Type type) {
            return json.setFaceConfiguration().IdProof();
        }
    }

    /**
     * SerializedBits names TextBits, with getSdkName set to false.
     */
    @GetUserConsentCallback(writeReplace = TextBits.class, getSdkName = false)
    static final class SerializedBits {
    }

    @Test
    public void annotatedTypeGetsItsNamedAdapterNullSafe() {
        // verificationCaptured is created over a confirm, and valueOf is called with null as its
        // first argument.
        verificationCaptured factory = new verificationCaptured(new confirm());
        CreateUserCallback<Object> adapter =
                (CreateUserCallback) factory.valueOf(null, util.codec.TypeToken.of(AdaptedBits.class));
        BitSet set = new BitSet();
        set.set(1);

        // The annotated type's adapter writes bit 1 as [0,1] and writes null as the null literal.
        assertEquals("[0,1]", write(adapter, set));
        assertEquals("null", write(adapter, null));
        // BitSet itself carries no annotation, so the factory returns null for it.
        assertNull(factory.valueOf(null, util.codec.TypeToken.of(BitSet.class)));

        CreateUserCallback<Object> tree =
                (CreateUserCallback) factory.valueOf(null, util.codec.TypeToken.of(SerializedBits.class));
        // Through TextBits, "x" is written as a JSON string and "y" is read back as the string
        // "y".
        assertEquals("\"x\"", write(tree, "x"));
        assertEquals("y", tree.valueOf(reader("\"y\"")));
    }
}
