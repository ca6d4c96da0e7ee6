/*
 * Carries one camera frame and its capture state across to native code, through
 * NativeCameraProxy.onCameraFrame. Size, pixel buffer and the two orientations sit beside the
 * region-of-interest and autofocus modes and the autofocus, exposure and white-balance states. A
 * caller fills an instance through the setters before passing it on. The three convergence flags
 * are AtomicBoolean values, so one thread can set them while another reads them. The int fields
 * and the buffer have no such guarantee.
 */
package com.galtador.idv.sdk.doc.jna.Camera;

import java.util.concurrent.atomic.AtomicBoolean;

public class MetaImage {

    private int roiMode;
    private int afMode;
    /**
     * Each flag starts true, so a frame whose flags are never set reports itself as focused,
     * exposed and white-balanced.
     */
    private AtomicBoolean isFocused = new AtomicBoolean(true);
    private AtomicBoolean isExposed = new AtomicBoolean(true);
    private AtomicBoolean isWhiteBalanced = new AtomicBoolean(true);
    private int afState;
    private int aeState;
    private int awbState;

    private int width;
    private int height;
    /**
     * setBuffer stores the array reference itself, and getBuffer returns that same reference, so
     * changes to the array after it is set are seen by every reader.
     */
    private byte[] buffer;
    private int orientation;
    private int interfaceOrientation;

    public int getRoiMode() {
        return roiMode;
    }
    public void setRoiMode(int roiMode) {
        this.roiMode = roiMode;
    }

    public int getAfMode() {
        return afMode;
    }
    public void setAfMode(int afMode) {
        this.afMode = afMode;
    }

    public boolean getIsFocused() {
        return isFocused.get();
    }
    /**
     * The setter changes the value inside the existing AtomicBoolean; the field keeps pointing at
     * the same object for the life of the instance.
     */
    public void setIsFocused(boolean isFocused) {
        this.isFocused.set(isFocused);
    }

    public boolean getIsExposed() {
        return isExposed.get();
    }
    public void setIsExposed(boolean isExposed) {
        this.isExposed.set(isExposed);
    }

    public boolean getIsWhiteBalanced() {
        return isWhiteBalanced.get();
    }
    public void setIsWhiteBalanced(boolean isWhiteBalanced) {
        this.isWhiteBalanced.set(isWhiteBalanced);
    }

    public int getAfState() {
        return afState;
    }
    public void setAfState(int afState) {
        this.afState = afState;
    }

    public int getAeState() {
        return aeState;
    }
    public void setAeState(int aeState) {
        this.aeState = aeState;
    }

    public int getAwbState() {
        return awbState;
    }
    public void setAwbState(int awbState) {
        this.awbState = awbState;
    }

    public int getWidth() {
        return width;
    }
    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }
    public void setHeight(int height) {
        this.height = height;
    }

    public byte[] getBuffer() {
        return buffer;
    }
    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    public int getOrientation() {
        return orientation;
    }
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getInterfaceOrientation() {
        return interfaceOrientation;
    }
    public void setInterfaceOrientation(int interfaceOrientation) {
        this.interfaceOrientation = interfaceOrientation;
    }
}
