/*
 * Mutable holder for one camera frame and its capture state, of the type passed to
 * NativeCameraProxy.onCameraFrame. It carries the image bytes with their size and orientation,
 * integer state and mode codes, and three flags for focus, exposure and white balance. The class
 * exposes only plain getters and setters and does no checking or conversion.
 */
package com.galtador.idv.sdk.face.jna.Camera;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Contains the image location and states
 * */
@SuppressWarnings("unused")
public class MetaImage {

    /**
     * The three flags start true and are AtomicBooleans, so a set on one thread is seen by a later
     * get on another; the int and array fields below have no such guarantee.
     */
    private AtomicBoolean isFocused = new AtomicBoolean( true );
    private AtomicBoolean isExposed = new AtomicBoolean( true );
    private AtomicBoolean isWhiteBalanced = new AtomicBoolean( true );

    /**
     * State and mode codes are stored exactly as given, with no range checks.
     */
    private int afState, aeState, awbState;
    private int afMode, roiMode;
    private int width, height;
    private byte[] buffer;
    private int orientation, interfaceOrientation;

    public int getRoiMode() {
        return roiMode;
    }

    public void setRoiMode(int mode) {
        this.roiMode = mode;
    }

    public int getAfMode() {
        return afMode;
    }

    public void setAfMode(int mode) {
        this.afMode = mode;
    }

    public boolean getIsFocused() {
        return isFocused.get();
    }

    public void setIsFocused(boolean event) {
        isFocused.set( event );
    }

    public boolean getIsExposed() {
        return isExposed.get();
    }

    public void setIsExposed(boolean event) {
        isExposed.set( event );
    }

    public boolean getIsWhiteBalanced() {
        return isWhiteBalanced.get();
    }

    public void setIsWhiteBalanced(boolean event) {
        isWhiteBalanced.set( event );
    }

    public int getAfState() {
        return afState;
    }

    public void setAfState( int state ) {
        afState = state;
    }

    public int getAeState() {
        return aeState;
    }

    public void setAeState( int state ) {
        aeState = state;
    }

    public int getAwbState() {
        return awbState;
    }

    public void setAwbState( int state ) {
        awbState = state;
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

    /**
     * The array itself is kept, not copied, so later writes to it by the caller show up through
     * getBuffer.
     */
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

    /**
     * The value given as deviceOrientation is stored as the interface orientation.
     */
    public void setInterfaceOrientation(int deviceOrientation ) {
        this.interfaceOrientation = deviceOrientation;
    }
}
