/*
 * Feeds hand-made frames to FaceIdFramePickerDecorator over a stub enroller that records "add" for
 * each verify call and "apply" for each apply call. The first test checks that a failed result
 * sets the picker's count back to zero, and that five good frames in a row give four adds and then
 * one apply. The second test checks that a face at the edge and an empty face rectangle reach
 * neither method.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import util.codec.EnrollCallback;
import util.codec.EnrollFlag;
import util.codec.EnrollMarker;
import util.codec.EnrollResult;
import util.codec.EnrollTarget;
import util.codec.Observable3;
import util.codec.UnenrollListener;

/** Faceprint enrolment takes only whole-face frames, and completes after five good results in a row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FaceprintFramePickerTest {

    private final List<String> calls = new ArrayList<>();

    /**
     * isReady always answers true and the other hooks do nothing, so the recorded list holds only
     * the picker's verify and apply calls.
     */
    private final Observable3 enroller = new Observable3() {
        @Override public void removeObserver(EnrollMarker m) {}
        @Override public void addObserver(EnrollMarker m) {}
        @Override public void setCallback(UnenrollListener l) {}
        @Override public void notifyEvent(int i, EnrollCallback c) {}
        @Override public void apply(EnrollTarget t) { calls.add("apply"); }
        @Override public void verify(EnrollTarget t) { calls.add("add"); }
        @Override public boolean isReady() { return true; }
    };

    /**
     * Each frame has fixed bounds, a fixed result and an empty flag set.
     */
    private static EnrollTarget frame(Rect bounds, EnrollResult result) {
        return new EnrollTarget() {
            @Override public Rect getBounds() { return bounds; }
            @Override public EnrollResult getResult() { return result; }
            @Override public EnumSet<EnrollFlag> getFlags() { return EnumSet.noneOf(EnrollFlag.class); }
        };
    }

    @Test
    public void fiveGoodFramesInARowCompleteEnrolment() {
        FaceIdFramePickerDecorator picker = new FaceIdFramePickerDecorator(enroller);
        EnrollTarget good = frame(new Rect(10, 10, 90, 90), EnrollResult.SUCCESS);
        // Four good frames stop one short of the five that complete enrolment.
        for (int i = 0; i < 4; i++) {
            picker.onFrameReceived(good);
        }
        // A failed result starts the count again.
        picker.onFrameReceived(frame(new Rect(10, 10, 90, 90), EnrollResult.BAD_QUALITY));
        // After four good frames, one BAD_QUALITY result brings the count back to 0.
        assertEquals(0, picker.getCount());
        // Clears the adds left by the first run, so only the five frames that follow are compared.
        calls.clear();
        for (int i = 0; i < 5; i++) {
            picker.onFrameReceived(good);
        }
        // Worked case: frames one to four each call verify, and the fifth calls apply in place of
        // verify.
        assertEquals(List.of("add", "add", "add", "add", "apply"), calls);
    }

    @Test
    public void faceTouchingTheEdgeOrMissingIsNotAdded() {
        FaceIdFramePickerDecorator picker = new FaceIdFramePickerDecorator(enroller);
        // The left side of this face rectangle is at x = 0, so the face touches the edge of the
        // frame.
        picker.onFrameReceived(frame(new Rect(0, 10, 90, 90), EnrollResult.SUCCESS));
        // An empty Rect counts as no face at all, even though its result is SUCCESS.
        picker.onFrameReceived(frame(new Rect(), EnrollResult.SUCCESS));
        assertEquals(List.of(), calls);
    }
}
