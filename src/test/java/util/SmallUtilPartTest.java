package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import util.validation.IpAddressValidator;
import util.vm.StackInterpreter;

/** The small util jobs: the stack interpreter's register and stack ops, and IP validation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmallUtilPartTest {

    @Test
    public void interpreterPushesRegisterAndReadsItBackAfterDrop() {
        StackInterpreter vm = new StackInterpreter("first", "second");

        vm.execute(4);            // object register 9 pushed twice
        vm.operand = 2;
        vm.execute(1);            // drop two slots, read from the new top
        vm.execute(2);            // take the next object as the result

        assertEquals("first", vm.resultObject);
        vm.execute(2);
        assertEquals("first", vm.resultObject);
        assertEquals(0, vm.execute(0));   // unknown op: default branch, nothing changes
    }

    @Test
    public void interpreterReadsNothingBeforeAnyDrop() {
        StackInterpreter vm = new StackInterpreter("only");
        // readIndex starts at -1: reading before op 1 runs off the stack
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> vm.execute(2));
        assertNull(vm.resultObject);
    }

    @Test
    public void ipValidatorStopsAtItsHiddenPatternTable() {
        // the address pattern is a hidden string: its lookup fails like a missing class
        assertThrows(NoClassDefFoundError.class, IpAddressValidator::getInstance);
    }
}
