/*
 * Runs as one worker of a pool owner: it takes a permit from the owner's semaphore, then drains
 * tasks from a shared blocking queue on this thread and sets its priority per task. When the queue
 * is empty it waits on its own lock for up to 30 seconds, or until zza() wakes it. It then exits
 * if the queue is still empty. Leaving run always goes through zzb, which releases the permit,
 * wakes waiters on the owner's monitor and clears the owner's reference to this thread, at most
 * once. A static helper builds the text of its log messages.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;
import java.util.concurrent.BlockingQueue;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

/**
 * Task processing thread that holds a permit of its owner's semaphore while it runs and gives it back once it is
 * finished.
 */
final class zzfx extends Thread
{

	private final Object zza; // Lock used to wait for and wake up on new tasks.
	private final BlockingQueue <zzfy <?>> zzb; // Queue to get tasks from.
	private final zzft zzd; // "Parent" pool.
	/**
	 * Read and set only inside zzb while holding the owner's monitor, so the finishing steps run
	 * once even though run can call zzb twice.
	 */
	private boolean zzc = false; // Boolean determining whether a particular instance has finished execution or not.

	// @formatter:off
	private static int $10, $11 = 1, c, d = 1; // State updated while decoding strings.
	private static char[] b = new char[] {}; // Keys used to decode strings.
	private static char a = '\u67e9'; // Key character used to decode strings.
	// @formatter:on

	public zzfx(zzft executor, String threadName, BlockingQueue taskQueue)
	{
		super();
		this.zzd = executor;
		// A null name or queue fails here, after zzd is already assigned.
		Preconditions.checkNotNull(threadName);
		Preconditions.checkNotNull(taskQueue);
		this.zza = new Object();
		this.zzb = taskQueue;
		this.setName(threadName);
	}

	@Override
	public final void run()
	{
		boolean semaphoreAcquired = false;

		// An interrupt while acquiring is logged and the acquire is retried, so tasks never run
		// without a permit.
		do
		{
			try
			{
				zzft.access$2500(this.zzd).acquire();
				semaphoreAcquired = true;
			}
			catch (InterruptedException exception)
			{
				this.zza(exception);
			}
		}
		while (semaphoreAcquired == false);

		// The finally releases the permit on every exit, including an exception thrown by a task.
		try
		{
			// Store default thread priority for this thread.
			int originalPriority = Process.getThreadPriority(Process.myTid());
			
			while (true)
			{
				// Urgent tasks keep the thread's original priority, the others run in the background.
				zzfy <?> task = this.zzb.poll();

				if (task != null)
				{
					Process.setThreadPriority((task.zza == true ? originalPriority : Process.THREAD_PRIORITY_BACKGROUND));
					// The task runs on this thread; an exception from it ends the loop and goes
					// through the finally.
					task.run();
				}
				else
				{
					synchronized(this.zza)
					{
						// Checks again under the same lock that zza() notifies on. A task added
						// and signalled between the poll and the wait then shows up in the peek or
						// ends the wait. No wait happens while the owner's flag from access$2600
						// is true.
						if (this.zzb.peek() == null && zzft.access$2600(this.zzd) == false)
						{
							try
							{
								this.zza.wait(30000L);
							}
							catch (InterruptedException exception)
							{
								this.zza(exception);
							}
						}
					}

					// The exit decision is made under the owner's monitor, the same one zzb holds.
					// If a task arrived during the wait, the loop polls again instead of exiting.
					synchronized(zzft.access$2700(this.zzd))
					{
						if (this.zzb.peek() == null)
						{
							// Finish right away when the flag is enabled; the finally block covers the other case.
							if (this.zzd.zzt().zza(zzap.zzco) == true)
								this.zzb();

							// The return still runs the finally; zzc turns that second zzb call
							// into a no-op.
							return;
						}
					}
				}
			}
		}
		finally
		{
			this.zzb();
		}
	}

	/**
	 * Finishes this {@link zzfx} instance's execution once: gives back the semaphore permit, wakes up waiting threads
	 * and clears the owner's reference to this thread.
	 */
	private final void zzb()
	{
		// Holding the owner's monitor makes the release, notify, reference clearing and the zzc
		// update one step as seen by other threads on that monitor.
		synchronized(zzft.access$2700(this.zzd))
		{
			if (this.zzc == false)
			{
				zzft.access$2500(this.zzd).release();
				zzft.access$2700(this.zzd).notifyAll();

				// Compares this thread to the two references the owner exposes through access$2800
				// and access$3000, and nulls the matching one. If neither matches, an error is
				// logged instead.
				if (this == zzft.access$2800(this.zzd))
					zzft.access$2900(this.zzd, null);
				else if (this == zzft.access$3000(this.zzd))
					zzft.access$3100(this.zzd, null);
				else
				{
					// @formatter:off
					zzey logger = this.zzd.zzr().zzf();
					Object[] output = new Object[1];
					// The arguments evaluate to a length of 54, since lastIndexOf on an empty
					// string gives -1, and a key of 46, since the trimmed length of an empty
					// string is 0.
					f(new char[] {}, TextUtils.lastIndexOf("", '0') + 55, (byte) (46 - TextUtils.getTrimmedLength("")), output);
					logger.zza(((String) output[0]).intern());
					// @formatter:on
				}

				this.zzc = true;
			}
		}
	}

	/**
	 * Wakes a worker blocked in its 30-second wait so that it polls the queue again.
	 */
	public final void zza()
	{
		synchronized(this.zza)
		{
			this.zza.notifyAll();
		}
	}

	/**
	 * Logs a thread interruption together with this thread's name.
	 * 
	 * @param exception the interruption to log
	 */
	private final void zza(InterruptedException exception)
	{
		// @formatter:off
		c = (d + 65) % 128;
		zzey logger = this.zzd.zzr().zzi();
		String threadName = String.valueOf(this.getName());
		// Converting zero quarter-seconds gives 0.0, so the sign term is 0 and the length is 16.
		// The indexOf on empty strings is 0, so the key is 89. The message is the thread name
		// followed by the built text, logged at the zzi level with the exception.
		double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		Object[] output = new Object[1];
		f(new char[] {}, 16 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), (byte) (89 - TextUtils.indexOf("", "", 0)), output);
		logger.zza(threadName.concat(((String) output[0]).intern()), exception);
		d = (c + 51) % 128;
		// @formatter:on
	}

	/**
	 * Decodes an obfuscated string and stores it in output[0].
	 */
	// @formatter:off
	private static void f(char[] input, int length, byte key, Object[] output)
	{
		// Builds the result by mapping each char of b and the char a through reflective methods.
		// Chars of input are then processed in pairs, each pair either shifted by key or looked up
		// in the mapped table as rows and columns of width mask. A final XOR pass runs before the
		// String is stored in output[0].
		try
		{
			ScanRegion region = new ScanRegion();
			char[] keys = b;
			if (keys != null)
			{
				char[] decodedKeys = new char[keys.length];
				for (int i = 0; i < decodedKeys.length; i++)
				{
					char decoded;
					try
					{
						// The method is resolved once and cached in ReflectionCache.methodCache
						// under an int id, so later calls skip the lookup.
						Object method = ReflectionCache.methodCache.get(-61759546);
						if (method == null)
						{
							method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16, (char) (54145 - (Process.myTid() >> 22)), 11 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("", int.class);
							ReflectionCache.methodCache.put(-61759546, method);
						}
						decoded = (Character) ((Method) method).invoke(null, new Object[] {(int) keys[i]});
					}
					catch (Throwable exception)
					{
						// Throws the cause so the underlying exception surfaces rather than the
						// reflection wrapper around it.
						Throwable cause = exception.getCause();
						throw (cause != null ? cause : exception);
					}
					decodedKeys[i] = decoded;
				}
				keys = decodedKeys;
			}

			char mask;
			try
			{
				Object method = ReflectionCache.methodCache.get(-61759546);
				if (method == null)
				{
					long elapsedCpuTime = Process.getElapsedCpuTime();
					method = ((Class) ReflectionCache.loadClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) (TextUtils.indexOf("", "", 0) + 54145), TextUtils.indexOf("", '0', 0) + 12)).getMethod("", int.class);
					ReflectionCache.methodCache.put(-61759546, method);
				}
				mask = (Character) ((Method) method).invoke(null, new Object[] {(int) a});
			}
			catch (Throwable exception)
			{
				Throwable cause = exception.getCause();
				throw (cause != null ? cause : exception);
			}

			char[] data = new char[length];
			int pairLength;
			// With an odd length, the last char is only shifted down by key, and the even prefix
			// before it is processed in pairs.
			if (length % 2 != 0)
			{
				pairLength = length - 1;
				data[pairLength] = ((char) (input[pairLength] - key));
			}
			else
				pairLength = length;
			if (pairLength > 1)
			{
				for (region.left = 0; region.left < pairLength; region.left += 2)
				{
					region.topEdge = input[region.left];
					region.leftEdge = input[region.left + 1];
					// Equal chars in a pair are both shifted down by key, with no table lookup.
					if (region.topEdge == region.leftEdge)
					{
						$10 = ($11 + 39) % 128;
						data[region.left] = ((char) (region.topEdge - key));
						data[region.left + 1] = ((char) (region.leftEdge - key));
					}
					else
					{
						int position;
						try
						{
							Object method = ReflectionCache.methodCache.get(1683327277);
							if (method == null)
							{
								float minVolume = AudioTrack.getMinVolume();
								method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16, (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), 10 - TextUtils.lastIndexOf("", '0'))).getMethod("", Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class);
								ReflectionCache.methodCache.put(1683327277, method);
							}
							position = (Integer) ((Method) method).invoke(null, new Object[] {region, region, (int) mask, region, region, (int) mask, region, region, (int) mask, region, region, (int) mask, region});
						}
						catch (Throwable exception)
						{
							Throwable cause = exception.getCause();
							throw (cause != null ? cause : exception);
						}
						// When the position from the first reflective call equals region.bottom,
						// the first char's index comes from a second call. The second char's index
						// is row top, column bottom, width mask.
						if (position == region.bottom)
						{
							int keyIndex;
							try
							{
								Object method = ReflectionCache.methodCache.get(2135900775);
								if (method == null)
								{
									float pointLength = PointF.length(0.0F, 0.0F);
									float maxVolume = AudioTrack.getMaxVolume();
									method = ((Class) ReflectionCache.loadClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1, (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), (ViewConfiguration.getPressedStateDuration() >> 16) + 11)).getMethod("", Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class);
									ReflectionCache.methodCache.put(2135900775, method);
								}
								keyIndex = (Integer) ((Method) method).invoke(null, new Object[] {region, region, (int) mask, (int) mask, region, region, (int) mask, (int) mask, region, (int) mask, region});
							}
							catch (Throwable exception)
							{
								Throwable cause = exception.getCause();
								throw (cause != null ? cause : exception);
							}
							int secondIndex = (region.top * mask) + region.bottom;
							data[region.left] = keys[keyIndex];
							data[region.left + 1] = keys[secondIndex];
						}
						else if (region.right == region.top)
						{
							$11 = ($10 + 99) % 128;
							region.depth = ((region.depth + mask) - 1) % mask;
							region.bottom = ((region.bottom + mask) - 1) % mask;
							data[region.left] = keys[(region.right * mask) + region.depth];
							data[region.left + 1] = keys[(region.top * mask) + region.bottom];
							$10 = ($11 + 93) % 128;
						}
						else
						{
							// Otherwise the columns are crossed: the first char takes row right
							// with column bottom, and the second takes row top with column depth.
							data[region.left] = keys[(region.right * mask) + region.bottom];
							data[region.left + 1] = keys[(region.top * mask) + region.depth];
						}
					}
				}
			}
			// The parity of $10 picks the XOR constant and the step. An odd value XORs one char
			// and skips the next, and an even value XORs a single char.
			int i = 0;
			while (i < length)
			{
				$10 = ($11 + 47) % 128;
				if ($10 % 2 != 0)
				{
					data[i] = ((char) (data[i] ^ '\u1e6b'));
					i += 2;
				}
				else
				{
					data[i] = ((char) (data[i] ^ '\u359a'));
					i++;
				}
			}
			output[0] = new String(data);
		}
		catch (Throwable throwable)
		{
			// Any failure, checked or not, leaves through rethrow without a throws clause.
			throw rethrow(throwable);
		}
	}
	// @formatter:on

	/**
	 * Rethrows any throwable without having to declare it.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The cast to T is erased at runtime, so any Throwable passes through unchanged. The
		// RuntimeException return type lets callers write throw rethrow(t).
		throw (T) thrown;
	}
}
