package util.codec;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(JsonMapper gson, TypeToken<T> type) {
            if (type.getRawType() == Date.class) {
                return new DateTypeAdapter();
            }
            return null;
        }
    };
    private final List<DateFormat> formats = new ArrayList<>();

    @Override
    public final void write(JsonWriter out, Object value) {
        Date date = (Date) value;
        synchronized (this) {
            if (date == null) {
                out.nullValue();
            } else {
                out.value(this.formats.get(0).format(date));
            }
        }
    }

    public DateTypeAdapter() {
        this.formats.add(DateFormat.getDateTimeInstance(2, 2, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            this.formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (VersionCheck.isJava9OrLater()) {
            this.formats.add(Decoder.createFormat(2, 2));
        }
    }

    private Date parseDate(String json) {
        synchronized (this) {
            for (DateFormat format : this.formats) {
                try {
                    Date date = format.parse(json);
                    return date;
                } catch (ParseException e) {
                }
            }
            try {
                return ISO8601Utils.parse(json, new ParsePosition(0));
            } catch (ParseException e2) {
                throw new AdapterException(json, e2);
            }
        }
    }

    @Override
    public final Object read(JsonReader in) {
        if (in.peek() != JsonToken.NULL) {
            return parseDate(in.nextString());
        }
        in.nextNull();
        return null;
    }
}
