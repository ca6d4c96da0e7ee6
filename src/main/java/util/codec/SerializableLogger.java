/*
 * On deserialization, readResolve replaces the instance with the logger that LoggerFactory2
 * creates for its name.
 */
package util.codec;

import java.io.Serializable;

abstract class SerializableLogger implements Logger2, Serializable {

    private String name;

	@Override
	public String getName2() {
		return name;
	}
	
	protected Object readResolve() {
		return LoggerFactory2.create(getName2());
	}

}
