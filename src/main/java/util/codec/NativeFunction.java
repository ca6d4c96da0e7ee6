/*
 * Adapts SessionBase to values held natively. Results are pulled from a buffer that openSession
 * returns for the session handle, and single records come from readRecord. Writes either copy from
 * that native buffer or, when not native-backed, take the count from the subclass's computeCount.
 * Each native return code passes NativeChecks.checkValid before any pointer is used. Ownership of
 * a returned buffer or handle moves to a wrapper as soon as one exists, and the locals are cleared
 * so the finally blocks pass the raw pointer on only if wrapping failed.
 */
package util.codec;

import util.vrk.BoxedObject;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

public abstract class NativeFunction extends SessionBase<java.lang.Object>
{
	protected NativeFunction(NormeRix2 sref)
	{
		super(java.lang.Object.class, sref);
	}
	

	@Override
	protected final java.lang.Object[] readResult()
	{
		PointerByReference ptrRef = new PointerByReference();
		IntByReference sizeRef = new IntByReference();
		// The return code is checked first, so ptrRef and sizeRef are read only after a successful
		// call.
		NativeChecks.checkValid(openSession(NormeRix2.handleOf(sessionRef), ptrRef, sizeRef));
		Pointer bufPtr = ptrRef.getValue();
		int bufSig = sizeRef.getValue();
		java.lang.Object[] results;
		try
		{	
			ObjectArray varray = new ObjectArray(bufPtr, bufSig, 0);
			// the array now owns the buffer
			bufPtr = null;
			// With both locals cleared, the outer finally passes null and 0 once ObjectArray holds
			// the buffer; if its constructor throws, the original pointer and size reach
			// freePointer instead.
			bufSig = 0;
			try
			{
				results = varray.toArray();
			}
			finally
			{
				// dispose runs even when toArray throws, so the wrapped buffer is released either
				// way.
				varray.dispose();
			}
		}
		finally
		{
			NormeRix2.freePointer(bufPtr, bufSig);
		}
		return results;
	}
	

	@Override
	protected final java.lang.Object readElement(int regIdx)
	{
		NormeRix sref = new NormeRix(0);
		NativeChecks.checkValid(readRecord(NormeRix2.handleOf(sessionRef), regIdx, sref));
		PointerRef3 valuePtr = sref.getHandle();
		java.lang.Object result;
		try
		{
			BoxedObject value = NormeRix2.obtain(valuePtr, true, false, BoxedObject.class);
			// Same handoff as readResult: once obtain succeeds, the outer finally releases null;
			// otherwise it releases the raw handle.
			valuePtr = null;
			try
			{
				result = BoxedObject.unwrap(value);
			}
			finally
			{
				// The null check lets a null result from obtain skip release.
				if (value != null)
					value.release();
			}
		}
		finally
		{
			NormeRix2.release(valuePtr);
		}
		return result;
	}

	@Override
	protected final int writeElements(java.lang.Object[] results)
	{
		if (isNativeBacked())
		{
			PointerByReference ptrRef = new PointerByReference();
			IntByReference sizeRef = new IntByReference();
			NativeChecks.checkValid(openSession(NormeRix2.handleOf(sessionRef), ptrRef, sizeRef));
			Pointer bufPtr = ptrRef.getValue();
			int bufSig = sizeRef.getValue();
			int count;
			try
			{
				ObjectArray varray = new ObjectArray(bufPtr, bufSig, 0);
				// the array now owns the buffer
				bufPtr = null;
				bufSig = 0;
				try
				{
					// Copies as many elements as the native array reports into results, and that
					// same count is returned.
					varray.copyTo(varray.getCount(), results);
					count = varray.getCount();
				}
				finally
				{
					varray.dispose();
				}
			}
			finally
			{
				NormeRix2.freePointer(bufPtr, bufSig);
			}
			return count;
		}
		else
		{
			int vno = results.length;
			ObjectArray varray = new ObjectArray(vno);
			try
			{
				NormeRix2.handleOf(sessionRef);
				// computeCount's value goes through checkValid, and its return is the number of
				// elements copied into results.
				int regCount = NativeChecks.checkValid(computeCount());
				varray.copyTo(regCount, results);
				return regCount;
			}
			finally
			{
				varray.dispose();
			}
		}

	}

	/**
	 * Supplies the element count for the non-native path of writeElements; the value is checked by
	 * NativeChecks.checkValid.
	 */
	protected abstract int computeCount();
	
}
