/*
 * ViewOffsetHelper moves a laid-out view so that its top sits at initialTop plus targetTop. The
 * test sets both fields directly and applies the offsets twice to show that the result is
 * absolute, not added again.
 */
package util.codec;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** util.codec rest: a view kept at its target offset from where it was first laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilCodecRestViewTest {

    @Test
    public void offsetsMoveTheViewToItsTargetFromTheInitialPlace() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 110, 50, 160);
        ViewOffsetHelper helper = new ViewOffsetHelper(view);
        helper.initialTop = 100;
        helper.targetTop = 30;
        helper.applyOffsets();
        // 100 + 30 = 130; the view was at 110, so it moves down 20, and the second call finds it
        // already at 130 and leaves it there with left unchanged.
        assertEquals(130, view.getTop());
        helper.applyOffsets();
        assertEquals(130, view.getTop());
        assertEquals(0, view.getLeft());
    }
}
