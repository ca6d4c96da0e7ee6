/*
 * A Number backed by its decimal string, which is parsed again on every conversion and is
 * serialized as a BigDecimal.
 */
package util.i;

import java.math.BigDecimal;

public final class LazyNumber extends Number {
	private final String value;
	
	public LazyNumber(String value) {
		this.value = value;
	}
	
	/**
	 * Tries int, then long truncated to int, then BigDecimal, so "4294967297" gives 1 and "1.5"
	 * gives 1; text that none of them accepts throws NumberFormatException.
	 */
	@Override public final int intValue() {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException nfe1) {
			try {
				return (int)Long.parseLong(value);
			} catch (NumberFormatException nfe2) {
				return new BigDecimal(value).intValue();
			}
		}
	}
	
	@Override public final long longValue() {
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException nfe) {
			return new BigDecimal(value).longValue();
		}
	}
	
	@Override public final float floatValue() {
		return Float.parseFloat(value);
	}
	
	@Override public final double doubleValue() {
		return Double.parseDouble(value);
	}
	
	@Override public final String toString() {
		return value;
	}
	
	/**
	 * Serialization writes a BigDecimal in place of this object, so deserializing yields a
	 * BigDecimal.
	 */
	private Object writeReplace() {
		return new BigDecimal(value);
	}
	
	@Override
	public final int hashCode() {
		return value.hashCode();
	}
	
	@Override
	public final boolean equals(Object o) {
		if (this == o)
			return true;
		if (o instanceof LazyNumber)
			return value == ((LazyNumber)o).value || value.equals(((LazyNumber)o).value);
		else
			return false;
	}
}
