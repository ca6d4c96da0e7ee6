package util.signature;

import java.util.ArrayList;

/**
 * The methods collected for one descriptor; prepare drops those collected so far, once the first
 * annotated method shows that only annotated ones count.
 */
final class MethodList extends ArrayList<Object> {

    void prepare() {
        clear();
    }
}
