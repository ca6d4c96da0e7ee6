package com.google.android.gms.measurement.internal;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbr;
import com.google.android.gms.internal.measurement.zzfd;
import java.nio.channels.FileLock;
import java.util.List;

public class zzke implements zzgt {
	/**
	 * b and c are stepped modulo 128 throughout, so they stay in 0..127, and their parity selects
	 * between otherwise equivalent branches.
	 */
	static int b;
	static int c = 1;
	private static volatile zzke zza;
	private zzac zzd;
	private boolean zzm;
	private boolean zzr;
	private FileLock zzu;
	private List<Long> zzw;
	private final zzga zzj;
	private final zzki zzh;
	private zzfu zzb;

	// Resets the bundle's bounds to the minimum and maximum zze() value of its events.
	private static void zza(zzbr.zzg.zza bundle){
		int unused = 2 % 2;
		bundle.zzb(Long.MAX_VALUE).zzc(Long.MIN_VALUE);
		int counter = b + 73;
		c = counter % 128;
		if(counter % 2 == 0){
			int ignored = 3 / 4;
		}
		int index = 0;
		while(index < bundle.zzb()){
			int step = c + 23;
			b = step % 128;
			int parity = step % 2;
			zzbr.zzc event = bundle.zzb(index);
			// The comparisons are strict, so equal values leave the bounds unchanged.
			if(event.zze() < bundle.zzf()){
				bundle.zzb(event.zze());
			}
			if(event.zze() > bundle.zzg()){
				bundle.zzc(event.zze());
			}
			index++;
			int next = b + 37;
			c = next % 128;
			int nextParity = next % 2;
		}
	}

	/**
	 * Adds amount to a stored counter property for the bundle's app, then writes the running total
	 * into the bundle as a property. The total is persisted and logged only when amount is
	 * positive.
	 */
	private final void zza(zzbr.zzg.zza bundle, long amount, boolean useFirstKey){
		int unused = 2 % 2;
		String propertyName;
		// useFirstKey chooses which property name f produces. Within that branch, counter parity
		// changes only the arguments passed to f.
		if(useFirstKey){
			int counter = zzke.c + 5;
			b = counter % 128;
			Object decoded;
			if(counter % 2 != 0){
				long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
				int start = 16384 % (elapsedRealtimeNanos < 1L ? -1 : elapsedRealtimeNanos == 1L ? 0 : 1);
				char seed = (char) (ViewConfiguration.getMinimumFlingVelocity() % 94);
				int size = 2 - (ViewConfiguration.getScrollBarSize() << 120);
				Object[] result = new Object[1];
				f(start, seed, size, result);
				decoded = result[0];
			}else{
				long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
				int start = 373 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
				char seed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
				int size = 3 - (ViewConfiguration.getScrollBarSize() >> 8);
				Object[] result = new Object[1];
				f(start, seed, size, result);
				decoded = result[0];
			}
			propertyName = ((String) decoded).intern();
		}else{
			int start = 375 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
			double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			char seed = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
			int size = (android.os.Process.myTid() >> 22) + 4;
			Object[] result = new Object[1];
			f(start, seed, size, result);
			propertyName = ((String) result[0]).intern();
		}

		// The stored value is looked up by the bundle's zzj() and the property name.
		zzkn stored = zze().zzc(bundle.zzj(), propertyName);
		zzkn updated;
		lookup: {
			// A missing entry or a null value falls through to the fresh-total path, which starts
			// the count at amount.
			if(stored != null){
				int counter = b + 97;
				zzke.c = counter % 128;
				if(counter % 2 == 0){
					Object storedValue = stored.zze;
					throw null;
				}
				if(stored.zze != null){
					String appId = bundle.zzj();
					long now = zzj.zzm().currentTimeMillis();
					Long previous = (Long) stored.zze;
					float length = PointF.length(0.0F, 0.0F);
					int start = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 379;
					char seed = (char) (36834 - KeyEvent.getDeadChar(0, 0));
					long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					int size = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4;
					Object[] result = new Object[1];
					f(start, seed, size, result);
					String origin = ((String) result[0]).intern();
					// stored.zze is cast to Long, so any other type throws ClassCastException.
					// Example: stored 3, amount 2 gives 5.
					Long total = previous + amount;
					updated = new zzkn(appId, origin, propertyName, now, total);
					break lookup;
				}
			}
			String appId = bundle.zzj();
			long now = zzj.zzm().currentTimeMillis();
			int start = ExpandableListView.getPackedPositionGroup(0L) + 379;
			char seed = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 36834);
			int size = TextUtils.lastIndexOf("", '0') + 5;
			Object[] result = new Object[1];
			f(start, seed, size, result);
			String origin = ((String) result[0]).intern();
			Long total = amount;
			updated = new zzkn(appId, origin, propertyName, now, total);
		}

		zzbr.zzk property = (zzbr.zzk)((zzfd)zzbr.zzk.zzj().zza(propertyName)
				.zza(zzj.zzm().currentTimeMillis()).zzb(((Long) updated.zze).longValue()).zzu());
		// A negative index means the bundle lacks the property, so it is appended. Otherwise it is
		// replaced in place, which prevents a duplicate entry.
		int propertyIndex = zzki.zza(bundle, propertyName);
		if(propertyIndex >= 0){
			bundle.zza(propertyIndex, property);
		}else{
			bundle.zza(property);
			int counter = b + 95;
			zzke.c = counter % 128;
			if(counter % 2 == 0){
				int ignored = 4 % 2;
			}
		}

		// With zero or negative amount, the bundle still receives the property, but nothing is
		// stored or logged.
		if(amount > 0L){
			zze().zza(updated);
			String label;
			if(useFirstKey){
				int counter = zzke.c + 43;
				b = counter % 128;
				int parity = counter % 2;
				long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
				int start = 382 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
				char seed = (char) (63422 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
				int size = 14 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
				Object[] result = new Object[1];
				f(start, seed, size, result);
				label = ((String) result[0]).intern();
			}else{
				int start = ExpandableListView.getPackedPositionType(0L) + 397;
				char seed = (char) (29396 - TextUtils.getCapsMode("", 0, 0));
				int size = 7 - ImageFormat.getBitsPerPixel(0);
				Object[] result = new Object[1];
				f(start, seed, size, result);
				label = ((String) result[0]).intern();
			}
			zzey logger = zzj.zzr().zzw();
			Object value = updated.zze;
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			int start = 406 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
			char seed = (char) (21727 - TextUtils.indexOf("", '0'));
			int size = 46 - View.resolveSize(0, 0);
			Object[] result = new Object[1];
			f(start, seed, size, result);
			logger.zza(((String) result[0]).intern(), label, value);
		}
	}

	/**
	 * Returns true only if both events carry the parameter named by f and its string values are
	 * equal and non-null. In that case the events are merged through zzb.
	 */
	private final boolean zza(zzbr.zzc.zza first, zzbr.zzc.zza second){
		int unused = 2 % 2;
		int counter = b + 59;
		zzke.c = counter % 128;
		int parity = counter % 2;
		int start = TextUtils.indexOf("", '0', 0) + 647;
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		char seed = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
		int size = 2 - TextUtils.getCapsMode("", 0, 0);
		Object[] result = new Object[1];
		f(start, seed, size, result);
		// first.zzd() must match the f-produced name, otherwise checkArgument throws
		// IllegalArgumentException.
		Preconditions.checkArgument(((String) result[0]).intern().equals(first.zzd()));
		zzh();
		zzbr.zzc firstEvent = (zzbr.zzc)((zzfd)first.zzu());
		int firstStart = 647 - android.os.Process.getGidForName("");
		char firstSeed = (char) (View.MeasureSpec.getSize(0) + 20580);
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		int firstSize = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2;
		Object[] firstResult = new Object[1];
		f(firstStart, firstSeed, firstSize, firstResult);
		zzbr.zze firstParam = zzki.zza(firstEvent, ((String) firstResult[0]).intern());
		String name = null;
		String firstName;
		if(firstParam == null){
			int step = zzke.c + 13;
			b = step % 128;
			int stepParity = step % 2;
			firstName = null;
		}else{
			firstName = firstParam.zzc();
		}
		zzh();
		zzbr.zzc secondEvent = (zzbr.zzc)((zzfd)second.zzu());
		int secondStart = 651 - TextUtils.indexOf("", "", 0, 0);
		char secondSeed = (char) Color.red(0);
		int secondSize = 3 - ExpandableListView.getPackedPositionType(0L);
		Object[] secondResult = new Object[1];
		f(secondStart, secondSeed, secondSize, secondResult);
		zzbr.zze secondParam = zzki.zza(secondEvent, ((String) secondResult[0]).intern());
		if(secondParam != null){
			name = secondParam.zzc();
		}
		// A null value on the second event yields false, even when the first is null too.
		if(name != null && name.equals(firstName)){
			zzb(first, second);
			return true;
		}
		return false;
	}

	/**
	 * Moves the first event's numeric parameter onto the second event as a sum, then sets a marker
	 * parameter to 1 on the first event. first.zzd() must match the f-produced name.
	 */
	private final void zzb(zzbr.zzc.zza first, zzbr.zzc.zza second){
		int unused = 2 % 2;
		int counter = b + 53;
		zzke.c = counter % 128;
		int parity = counter % 2;
		float minVolume = AudioTrack.getMinVolume();
		int start = 646 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
		char seed = (char) Color.green(0);
		int size = android.os.Process.getGidForName("") + 3;
		Object[] result = new Object[1];
		f(start, seed, size, result);
		Preconditions.checkArgument(((String) result[0]).intern().equals(first.zzd()));
		zzh();
		zzbr.zzc firstEvent = (zzbr.zzc)((zzfd)first.zzu());
		int firstStart = 1736 - View.resolveSizeAndState(0, 0, 0);
		char firstSeed = (char) (21616 - TextUtils.indexOf("", '0', 0));
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int firstSize = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3;
		Object[] firstResult = new Object[1];
		f(firstStart, firstSeed, firstSize, firstResult);
		zzbr.zze firstParam = zzki.zza(firstEvent, ((String) firstResult[0]).intern());
		// Only a set, positive value is carried over. Otherwise neither event is changed.
		if(firstParam.zzd() && firstParam.zze() > 0L){
			long firstValue = firstParam.zze();
			zzh();
			zzbr.zzc secondEvent = (zzbr.zzc)((zzfd)second.zzu());
			int secondStart = 1736 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
			char secondSeed = (char) (21617 - (ViewConfiguration.getTapTimeout() >> 16));
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			int secondSize = 2 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
			Object[] secondResult = new Object[1];
			f(secondStart, secondSeed, secondSize, secondResult);
			zzbr.zze secondParam = zzki.zza(secondEvent, ((String) secondResult[0]).intern());
			// A missing or non-positive value on the second event is ignored. Example: 100 and 50
			// give 150; 100 and none give 100.
			long sum = secondParam != null && secondParam.zze() > 0L ? firstValue + secondParam.zze() : firstValue;
			zzh();
			int sumStart = 1736 - View.MeasureSpec.getMode(0);
			char sumSeed = (char) (21617 - (KeyEvent.getMaxKeyCode() >> 16));
			int sumSize = 3 - (android.os.Process.myPid() >> 22);
			Object[] sumResult = new Object[1];
			f(sumStart, sumSeed, sumSize, sumResult);
			zzki.zza(second, ((String) sumResult[0]).intern(), Long.valueOf(sum));
			zzh();
			int flagStart = 1730 - (ViewConfiguration.getJumpTapTimeout() >> 16);
			char flagSeed = (char) View.MeasureSpec.getMode(0);
			long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
			int flagSize = 2 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1);
			Object[] flagResult = new Object[1];
			f(flagStart, flagSeed, flagSize, flagResult);
			zzki.zza(first, ((String) flagResult[0]).intern(), Long.valueOf(1L));
		}
		int step = zzke.c + 3;
		b = step % 128;
		if(step % 2 != 0){
			((Object) null).hashCode();
			throw null;
		}
	}

	// Removes the first parameter whose name equals the given one.
	private static void zza(zzbr.zzc.zza event, String name){
		int unused = 2 % 2;
		int counter = c + 109;
		b = counter % 128;
		int parity = counter % 2;
		List<zzbr.zze> list = event.zza();
		// size() is read on each pass, so the bound follows the live list.
		for(int i = 0; i < list.size(); i++){
			int step = b + 77;
			c = step % 128;
			int stepParity = step % 2;
			if(name.equals(list.get(i).zza())){
				int found = b + 79;
				c = found % 128;
				int foundParity = found % 2;
				event.zzb(i);
				if(foundParity == 0){
					int ignored = 31 / 0;
				}
				return;
			}
		}
	}

	/**
	 * Appends a status parameter and a name parameter, unless the event already has a parameter
	 * with the f-produced name. That check keeps repeated calls from adding duplicates.
	 */
	private static void zza(zzbr.zzc.zza event, int status, String name){
		int unused = 2 % 2;
		List<zzbr.zze> list = event.zza();
		int counter = zzke.c + 119;
		b = counter % 128;
		int parity = counter % 2;
		for(int i = 0; i < list.size(); i++){
			int step = b + 89;
			zzke.c = step % 128;
			int stepParity = step % 2;
			long elapsedRealtime = SystemClock.elapsedRealtime();
			int start = 366 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
			char seed = (char) (Drawable.resolveOpacity(0, 0) + 27126);
			int size = Drawable.resolveOpacity(0, 0) + 4;
			Object[] result = new Object[1];
			f(start, seed, size, result);
			if(((String) result[0]).intern().equals(list.get(i).zza())){
				return;
			}
		}

		zzbr.zze.zza statusBuilder = zzbr.zze.zzh();
		int statusStart = 364 - TextUtils.lastIndexOf("", '0', 0);
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		char statusSeed = (char) (27127 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
		int statusSize = 3 - ExpandableListView.getPackedPositionChild(0L);
		Object[] statusResult = new Object[1];
		f(statusStart, statusSeed, statusSize, statusResult);
		zzbr.zze.zza namedStatusBuilder = statusBuilder.zza(((String) statusResult[0]).intern());
		// The int status is widened to long for the numeric parameter value.
		long statusValue = status;
		zzbr.zze statusParam = (zzbr.zze)((zzfd)namedStatusBuilder.zza(statusValue).zzu());
		zzbr.zze.zza nameBuilder = zzbr.zze.zzh();
		int nameStart = 369 - Color.green(0);
		char nameSeed = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
		int nameSize = 3 - (ViewConfiguration.getJumpTapTimeout() >> 16);
		Object[] nameResult = new Object[1];
		f(nameStart, nameSeed, nameSize, nameResult);
		zzbr.zze nameParam = (zzbr.zze)((zzfd)nameBuilder.zza(((String) nameResult[0])
				.intern()).zzb(name).zzu());
		// The status parameter is appended before the name parameter.
		event.zza(statusParam).zza(nameParam);
		int tail = b + 41;
		zzke.c = tail % 128;
		if(tail % 2 == 0){
			((Object) null).hashCode();
			throw null;
		}
	}
}
