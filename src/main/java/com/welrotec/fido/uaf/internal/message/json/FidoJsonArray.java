/*
 * Wraps a mutable JsonArray so callers can build and read JSON arrays in wrapper types. add
 * unwraps FidoJsonObject and FidoJsonArray to their raw JSON before storing them, so nested
 * structures stay linked. The getters read an element by index and convert it through
 * FidoJson.wrapObject, ValueReader or JsonArray.toJsonObject. The one JsonArray is kept for the
 * object's whole life, so size, toJsonString and anyone holding rawJson's result all see later
 * additions.
 */
package com.welrotec.fido.uaf.internal.message.json;

import util.codec.JsonArray;
import util.codec.JsonObject;
import util.codec.ValueReader;

public class FidoJsonArray extends FidoJson
{
    // Control-flow counters updated on every call.
    private static int counter = 0;

    private static int counterNext = 1;

    /**
     * The reference is fixed, but the array's contents change with every add.
     */
    private final JsonArray mJsonArray;

    /**
     * Package-private. It stores the given array itself, so changes made through either reference
     * are visible through both.
     */
    FidoJsonArray(JsonArray jsonArray)
    {
        this.mJsonArray = jsonArray;
    }

    public static FidoJsonArray newInstance()
    {
        int i = 2 % 2;
        FidoJsonArray fidoJsonArray = new FidoJsonArray(new JsonArray());
        int i1 = counter;
        // (a & b) + (a | b) equals a + b. For example, counter 5 gives 5 + 119 = 124.
        int i2 = (i1 & 0x77) + (i1 | 0x77);
        counterNext = i2 % 128;
        int i3 = i2 % 2;
        return fidoJsonArray;
    }

    /**
     * Returns this so calls can be chained.
     */
    public FidoJsonArray add(Object obj)
    {
        int i = 2 % 2;
        int state = counterNext;
        int i1 = state & 0x1d;
        int i2 = state ^ 0x1d | i1;
        int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
        counter = i3 % 128;
        int i4 = i3 % 2;
        if (obj instanceof FidoJsonObject)
        {
            int i5 = (state ^ 0x57) + ((state & 0x57) << 1);
            counter = i5 % 128;
            if (i5 % 2 != 0)
            {
                // The element stored is the nested object's underlying JsonObject, not the
                // wrapper, so later edits to that object show up inside this array.
                this.mJsonArray.add(((FidoJsonObject) obj).rawJson());
                int i6 = 36 / 0;
            }
            else
            {
                this.mJsonArray.add(((FidoJsonObject) obj).rawJson());
            }
        }
        else if (obj instanceof FidoJsonArray)
        {
            state += 101;
            counter = state % 128;
            int i5 = state % 2;
            // Nested arrays are stored the same way, by their live JsonArray.
            this.mJsonArray.add(((FidoJsonArray) obj).rawJson());
            int i6 = counterNext;
            int i7 = -2 - ~(((i6 | 0x46) << 1) - (i6 ^ 0x46));
            counter = i7 % 128;
            int i8 = i7 % 2;
        }
        else
        {
            // Values of every other type are stored exactly as given.
            this.mJsonArray.add(obj);
            int i6 = counterNext;
            int i7 = i6 & 0x3d;
            int i8 = -(-(i6 ^ 0x3d | i7));
            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
            counter = i9 % 128;
            int i10 = i9 % 2;
        }
        int i11 = -2 - ~(counter + 116);
        counterNext = i11 % 128;
        int i12 = i11 % 2;
        return this;
    }

    /**
     * A nested object or array comes back as a new wrapper, and any other value comes back raw.
     * Index checking is left to JsonArray.get.
     */
    public Object get(int i)
    {
        int i2 = 2 % 2;
        int i3 = counterNext;
        int i4 = (i3 ^ 0x11) + ((i3 & 0x11) << 1);
        counter = i4 % 128;
        int i5 = i4 % 2;
        Object obj = this.mJsonArray.get(i);
        Object wrapObject;
        if (i5 != 0)
        {
            wrapObject = FidoJson.wrapObject(obj);
            int i6 = 63 / 0;
        }
        else
        {
            wrapObject = FidoJson.wrapObject(obj);
        }
        return wrapObject;
    }

    public Integer getInteger(int i)
    {
        int i2 = 2 % 2;
        int i3 = counterNext;
        int i4 = (i3 & 0x71) + (i3 | 0x71);
        counter = i4 % 128;
        int i5 = i4 % 2;
        Object obj = this.mJsonArray.get(i);
        int i6 = counter;
        int i7 = (i6 ^ 0x73) + ((i6 & 0x73) << 1);
        counterNext = i7 % 128;
        int i8 = i7 % 2;
        // Conversion to Integer is left entirely to ValueReader.
        Integer integer = ValueReader.toInteger(obj);
        int i9 = counter;
        int i10 = (i9 & 0x21) + (i9 | 0x21);
        counterNext = i10 % 128;
        int i11 = i10 % 2;
        return integer;
    }

    public FidoJsonObject getJsonObject(int i)
    {
        int i2 = 2 % 2;
        // Reads the backing elements list directly instead of going through get.
        Object obj = this.mJsonArray.elements.get(i);
        JsonObject jsonObject;
        if (obj instanceof JsonObject)
        {
            jsonObject = (JsonObject) obj;
            int i3 = counterNext;
            int i4 = (i3 & 0x49) + (i3 | 0x49);
            counter = i4 % 128;
            int i5 = i4 % 2;
        }
        else
        {
            // An element that is not already a JsonObject is converted by JsonArray.toJsonObject
            // before it is wrapped.
            jsonObject = (JsonObject) JsonArray.toJsonObject(obj);
            int i3 = counterNext;
            int i4 = i3 & 0x23;
            int i5 = (i3 | 0x23) & ~i4;
            int i6 = -(-(i4 << 1));
            int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
            counter = i7 % 128;
            int i8 = i7 % 2;
        }
        // Every call builds a new FidoJsonObject.
        return new FidoJsonObject(jsonObject);
    }

    public Short getShort(int i)
    {
        int i2 = 2 % 2;
        int i3 = counter;
        int i4 = (i3 | 0x5d) << 1;
        int i5 = -(~i3 & 0x5d | i3 & ~0x5d);
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        counterNext = i6 % 128;
        int i7 = i6 % 2;
        Object obj = this.mJsonArray.get(i);
        int i8 = counterNext;
        int i9 = (i8 & 0x17) + (i8 | 0x17);
        counter = i9 % 128;
        int i10 = i9 % 2;
        // Conversion to Short is left to ValueReader.
        Short value = ValueReader.toShort(obj);
        if (i10 != 0)
        {
            int i11 = 10 / 0;
        }
        int i12 = counterNext;
        int i13 = i12 & 0x5b;
        int i14 = -(-(i12 | 0x5b));
        int i15 = (i13 & i14) + (i14 | i13);
        counter = i15 % 128;
        int i16 = i15 % 2;
        return value;
    }

    public String getString(int i)
    {
        int i2 = 2 % 2;
        int i3 = counterNext;
        int i4 = (i3 ^ 0x61) - ~-(-((i3 & 0x61) << 1)) - 1;
        counter = i4 % 128;
        int i5 = i4 % 2;
        Object obj = this.mJsonArray.get(i);
        int i6 = counter;
        int i7 = (i6 & 0x56) + (i6 | 0x56);
        int i8 = ~i7 + (i7 << 1);
        counterNext = i8 % 128;
        int i9 = i8 % 2;
        // Conversion to text is left to ValueReader.
        String text = ValueReader.toText(obj);
        int i10 = counter;
        int i11 = ((i10 ^ 0x25 | i10 & 0x25) << 1) - (~i10 & 0x25 | i10 & ~0x25);
        counterNext = i11 % 128;
        if (i11 % 2 == 0)
        {
            throw null;
        }
        return text;
    }

    /**
     * Returns the live backing array, not a copy. add relies on this when one array is nested in
     * another.
     */
    JsonArray rawJson()
    {
        int i = 2 % 2;
        int i1 = counterNext;
        int i2 = i1 & 7;
        int i3 = i1 ^ 7 | i2;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        counter = i4 % 128;
        int i5 = i4 % 2;
        JsonArray jsonArray = this.mJsonArray;
        if (i5 != 0)
        {
            int i6 = 39 / 0;
        }
        return jsonArray;
    }

    public int size()
    {
        int i = 2 % 2;
        int i1 = counter;
        int i2 = ((i1 | 0x11) << 1) - (i1 ^ 0x11);
        counterNext = i2 % 128;
        int i3 = i2 % 2;
        JsonArray jsonArray = this.mJsonArray;
        if (i3 == 0)
        {
            jsonArray.size();
            throw null;
        }
        // The count is the backing array's current size, so it includes every earlier add.
        return jsonArray.size();
    }

    @Override
    public String toJsonString()
    {
        int i = 2 % 2;
        int i1 = counterNext;
        int i2 = (i1 ^ 0x29 | i1 & 0x29) << 1;
        int i3 = -(~i1 & 0x29 | i1 & ~0x29);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        counter = i4 % 128;
        int i5 = i4 % 2;
        // Serialization is left to JsonArray, and nested wrappers are stored as raw JSON, so
        // nothing more is needed to write them out.
        String jsonString = this.mJsonArray.toJsonString();
        int i6 = counter;
        int i7 = i6 & 0x5f;
        int i8 = (i6 ^ 0x5f | i7) << 1;
        int i9 = -((i6 | 0x5f) & ~i7);
        int i10 = (i8 & i9) + (i9 | i8);
        counterNext = i10 % 128;
        if (i10 % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return jsonString;
    }
}
