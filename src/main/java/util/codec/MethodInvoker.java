/*
 * setClassName picks a class, and invokeStatic calls a named static method, throwing reflection
 * exceptions.
 */
package util.codec;

import java.lang.reflect.InvocationTargetException;

public interface MethodInvoker {

    void setClassName(String className);

    void invokeStatic(String methodName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
