package util.codec;

import android.view.ViewConfiguration;

public interface Logger2 {
	
	public boolean isEnabled();

	public String getName2();
	
    /**
     * <p>
     * Log a message at the DEBUG level.
     * </p>
     * 
     * @param msg the message string to be logged
     */
	public void debug(String msg);

    /**
     * <p>
     * Log a message at the INFO level.
     * </p>
     * 
     * @param msg the message string to be logged
     */
    public void info(String msg);

    /**
     * Log a message at the WARN level.
     * 
     * @param msg the message string to be logged
     */	
    public void warn(String msg);

    /**
     * Log an error message together with a throwable.
     * 
     * @param msg the message string to be logged
     * @param t the throwable to be logged
     */
    public void error(String msg, Throwable t);
    
	/**
	 * Static fields initialize in declaration order. The marker chars are therefore set before
	 * markersReady runs checkMarkers, which depends on them through CharDecoder.
	 */
	static char initMarkerB() {
		return '\u6c0b';
	}

	static final char  markerB      = initMarkerB();
	static char initMarkerC() {
		return '\u8433';
	}

	static final char  markerC      = initMarkerC();
	static char initMarkerD() {
		return '\u533a';
	}

	static final char  markerD      = initMarkerD();
	static char initMarkerE() {
		return '\u089b';
	}

	static final char  markerE      = initMarkerE();
	/**
	 * Forces one CharDecoder run when the interface is initialized. The decoded string is
	 * discarded and the value is always true.
	 */
	static final boolean             markersReady = checkMarkers();
	static boolean checkMarkers()
	{
		final char[] encoded = new char[] {'\uce24', '\u3e28', '\u804e', '\u1e49'};
		final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		final Object[] result = new Object[1];
		// CharDecoder reads chars in pairs, so this four-element array is valid input. The size is
		// 3 plus the sign of the timeout, so it is at most 4.
		CharDecoder.decodeString(encoded, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3, result);
		String s = (String) result[0];
		return true;
	}
}
