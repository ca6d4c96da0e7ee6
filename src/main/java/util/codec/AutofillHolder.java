/*
 * Holds an opaque handle and turns it into an AutofillId through CompatHelper.
 */
package util.codec;

import android.view.autofill.AutofillId;

public class AutofillHolder {
    private Object handle;

    public AutofillId getAutofillId() {
        return CompatHelper.toAutofillId(this.handle);
    }
}
