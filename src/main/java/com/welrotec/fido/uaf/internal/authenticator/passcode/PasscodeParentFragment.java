/*
 * Hosts one replaceable child fragment inside a full-size FrameLayout that it creates in code.
 * onCreateView builds the container with a generated id. onViewCreated records that id and calls
 * refreshChildFragment, which puts the stored child into the container through the child fragment
 * manager. setChildFragment only stores the fragment, so a child set after the view exists is
 * shown only once refreshChildFragment runs again. Two static counters shared by all instances
 * move on each call.
 */
package com.welrotec.fido.uaf.internal.authenticator.passcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import util.codec.BaseFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class PasscodeParentFragment extends BaseFragment {
    // Rolling counters updated on every call.
    private static int fragmentState = 1;
    private static int pendingState;
    /**
     * Fragment to display; it stays null until setChildFragment is called, and
     * refreshChildFragment swaps nothing while it is null.
     */
    private Fragment childFragment;
    /**
     * Id of the root view, captured in onViewCreated; it is the generated id of the FrameLayout
     * returned by onCreateView and is the container passed to replace.
     */
    private int frameLayoutId;

    public static PasscodeParentFragment newInstance() {
        int zero = 2 % 2;
        PasscodeParentFragment fragment = new PasscodeParentFragment();
        int state = fragmentState;
        // 2*(s | 0x5b) - ((s ^ 0x5b) - 1) - 1 reduces to s + 0x5b, so a fragmentState of 1 gives
        // next = 92.
        int next = ((state | 0x5b) << 1) - ~-(state ^ 0x5b) - 1;
        pendingState = next % 128;
        int parity = next % 2;
        return fragment;
    }

    @Override // util.codec.BaseFragment
    public void onViewCreated(View view, Bundle bundle) {
        int zero = 2 % 2;
        // -2 - ~x equals x - 1, so first is fragmentState + 21.
        int first = -2 - ~(fragmentState + 22);
        pendingState = first % 128;
        int firstParity = first % 2;
        super.onViewCreated(view, bundle);
        // Must be set before refreshChildFragment runs, because that call uses it as the replace
        // target.
        this.frameLayoutId = view.getId();
        int state = fragmentState;
        int second = (state ^ 5) - ~((state & 5) << 1) - 1;
        pendingState = second % 128;
        int secondParity = second % 2;
        refreshChildFragment();
        if (secondParity != 0) {
            int trap = 54 / 0;
        }
        int current = fragmentState;
        int and = current & 0x27;
        int or = current ^ 0x27 | and;
        int third = (and ^ or) + ((or & and) << 1);
        pendingState = third % 128;
        if (third % 2 != 0) {
            throw null;
        }
    }

    /**
     * Swaps in the child only when this fragment is added to its host and a child has been set;
     * otherwise only the counters change.
     */
    public void refreshChildFragment() {
        int zero = 2 % 2;
        int pending = pendingState;
        int and = pending & 0x69;
        int or = pending ^ 0x69 | and;
        // The expression reduces to pending + 0x69; a pendingState of 0 gives 105.
        int next = ((and | or) << 1) - (or ^ and);
        fragmentState = next % 128;
        check: {
            if (next % 2 == 0) {
                boolean added = isAdded();
                int trap = 2 / 0;
                if (!added) {
                    break check;
                }
            } else if (!isAdded()) {
                break check;
            }
            if (this.childFragment != null) {
                int pendingBefore = pendingState;
                int andBefore = pendingBefore & 0x3f;
                int orBefore = -(-(pendingBefore ^ 0x3f | andBefore));
                int step = (andBefore ^ orBefore) + ((orBefore & andBefore) << 1);
                fragmentState = step % 128;
                FragmentTransaction transaction;
                int layoutId;
                if (step % 2 == 0) {
                    // The child fragment manager is used so the child's lifecycle follows this
                    // fragment.
                    transaction = getChildFragmentManager().beginTransaction();
                    layoutId = this.frameLayoutId;
                    int trap = 50 / 0;
                } else {
                    transaction = getChildFragmentManager().beginTransaction();
                    layoutId = this.frameLayoutId;
                }
                int state = fragmentState;
                int xor = state & ~0x63 | ~state & 0x63;
                int doubled = (state & 0x63) << 1;
                int sum = (xor ^ doubled) + ((doubled & xor) << 1);
                pendingState = sum % 128;
                if (sum % 2 != 0) {
                    transaction.replace(layoutId, this.childFragment);
                    throw null;
                }
                // commitAllowingStateLoss lets the swap go through even after the host saved its
                // state, though such a change may be missing after a state restore.
                transaction.replace(layoutId, this.childFragment).commitAllowingStateLoss();
                int pendingAfter = pendingState;
                int xorAfter = pendingAfter ^ 0xd;
                int doubledAfter = (pendingAfter & 0xd) << 1;
                int sumAfter = (xorAfter ^ doubledAfter) + ((doubledAfter & xorAfter) << 1);
                fragmentState = sumAfter % 128;
                int sumParity = sumAfter % 2;
            }
        }
        int current = pendingState;
        int orLast = current | 0x31;
        int shifted = orLast << 1;
        int neg = -(~(current & 0x31) & orLast);
        // shifted + neg equals 2*(current | 0x31) - (current ^ 0x31), which is current + 49.
        int last = ((shifted | neg) << 1) - (neg ^ shifted);
        fragmentState = last % 128;
        int lastParity = last % 2;
    }

    public void setChildFragment(Fragment baseFragment) {
        int zero = 2 % 2;
        int pending = pendingState;
        int and = pending & 0x4d;
        int or = -(-(pending ^ 0x4d | and));
        int sum = (and & or) + (or | and);
        int state = sum % 128;
        fragmentState = state;
        int parity = sum % 2;
        // Only stores the reference; call refreshChildFragment afterwards if the view already
        // exists.
        this.childFragment = baseFragment;
        int andNext = state & 0x19;
        // next reduces to state + 25.
        int next = ((state ^ 0x19 | andNext) << 1) - ~-((state | 0x19) & ~andNext) - 1;
        pendingState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override // util.codec.BaseFragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int zero = 2 % 2;
        // The layout inflater and parent group are not used; the container is built in code.
        FrameLayout frameLayout = new FrameLayout(getContext());
        // -1 for width and height is MATCH_PARENT, so the container fills its parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        int state = fragmentState;
        int xor = state ^ 0x59;
        int doubled = (state & 0x59 | xor) << 1;
        int negXor = -xor;
        int sum = (doubled ^ negXor) + ((doubled & negXor) << 1);
        pendingState = sum % 128;
        if (sum % 2 != 0) {
            frameLayout.setLayoutParams(layoutParams);
            // generateViewId gives each instance its own container id, so several hosts on one
            // screen do not replace into one another.
            frameLayout.setId(View.generateViewId());
            throw null;
        }
        frameLayout.setLayoutParams(layoutParams);
        frameLayout.setId(View.generateViewId());
        int plus = fragmentState + 116;
        // ~plus + (plus << 1) equals plus - 1, so next is fragmentState + 115.
        int next = ~plus + (plus << 1);
        pendingState = next % 128;
        if (next % 2 != 0) {
            int trap = 35 / 0;
        }
        return frameLayout;
    }
}
