package util.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * UserCreationCallback's own paths: a request that holds no value is handled here; any other
 * goes to a class looked up by a hidden name, which this build does not decode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdProofUserCreationTest {

    @Test
    public void aCancelledCreateRequestIsConsumedAndCreatesNothing() {
        List<String> calls = new ArrayList<>();
        CreateRequest request = new CreateRequest() {
            @Override
            public UserStatus createUser() {
                calls.add("status");
                return UserStatus.cancelCreation;
            }

            @Override
            public void setPublicKey() {
                calls.add("consumed");
            }
        };
        assertNull(new UserCreationCallback(null, null, null).create(request));
        assertEquals(Arrays.asList("status", "consumed"), calls);
    }

    @Test
    public void bindingNoValueRecordsNoConsent() {
        List<String> calls = new ArrayList<>();
        new UserCreationCallback(null, null, null).bind(() -> calls.add("no consent"), null);
        new UserCreationCallback(null, null, null).bind(() -> calls.add("no consent"), null);
        assertEquals(Arrays.asList("no consent", "no consent"), calls);
    }
}
