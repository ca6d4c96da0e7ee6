/*
 * Gathers the state of one filter across results and turns it into a zzbr.zza message. zza(zzu)
 * folds one result into two BitSets, a map of the largest timestamp per index and a map of
 * timestamp lists per index, dividing each timestamp by 1000 first. zza(int, List) copies that
 * state into builders and sorts each list. Unless the zzmj and config check holds, it also merges
 * in the last timestamp of each sequence read back from the builder after zzc is applied. The
 * second constructor seeds the state from earlier values, so new results are added on top of them.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzbr;
import com.google.android.gms.internal.measurement.zzmj;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import util.codec.LinkedConcurrentMap;

final class zzp
{
	BitSet zzd;
	private BitSet zze;
	private Map<Integer, Long> zzf;
	private Map<Integer, List<Long>> zzg;
	private String zza_3;
	private boolean zzb_2;
	private zzbr.zzi zzc;
	private final zzn zzh;

	/**
	 * Starts with empty BitSets and maps, no base filter, and zzb_2 true.
	 */
	zzp(zzn configSource, String packageName)
	{
		this.zzh = configSource;
		this.zza_3 = packageName;
		this.zzb_2 = true;
		this.zzd = new BitSet();
		this.zze = new BitSet();
		this.zzf = new LinkedConcurrentMap();
		this.zzg = new LinkedConcurrentMap();
	}

	/**
	 * Keeps the given BitSets and latestTimestamps map as they are, so later zza(zzu) calls change
	 * the caller's objects. Each timestamps entry becomes a one-element list, so {3: 20} gives {3:
	 * [20]}. zzb_2 is false here.
	 */
	zzp(zzn configSource, String packageName, zzbr.zzi baseFilter, BitSet enabledFlags, BitSet appliedFlags, Map latestTimestamps, Map timestamps)
	{
		this.zzh = configSource;

		this.zza_3 = packageName;
		this.zzd = enabledFlags;
		this.zze = appliedFlags;
		this.zzf = latestTimestamps;
		this.zzg = new LinkedConcurrentMap();
		if (timestamps != null) {
			Iterator keys = timestamps.keySet().iterator();
			while (keys.hasNext()) {
				Integer integer = (Integer) keys.next();
				List list = new ArrayList();
				list.add((Long) timestamps.get(integer));
				this.zzg.put(integer, list);
			}
		}
		this.zzb_2 = false;
		this.zzc = baseFilter;
	}

	/**
	 * A null field in the result leaves that part of the state untouched; only set fields update
	 * the entry at result.zza().
	 */
	final void zza(zzu result) {
		int index = result.zza();
		if (result.zzc != null) {
			this.zze.set(index, result.zzc.booleanValue());
		}

		if (result.zzd_2 != null) {
			this.zzd.set(index, result.zzd_2.booleanValue());
		}

		if (result.zze != null) {
			Long latest = this.zzf.get(index);
			// Keeps the larger value after dividing by 1000 with truncation: a stored 5 is
			// replaced by 7000 (giving 7) but not by 4999 (giving 4).
			long seconds = result.zze.longValue() / 1000L;
			if ((latest == null) || (seconds > latest.longValue())) {
				this.zzf.put(index, Long.valueOf(seconds));
			}
		}

		if (result.zzf_2 != null) {
			List list = this.zzg.get(index);
			if (list == null) {
				list = new ArrayList();
				this.zzg.put(index, list);
			}

			// When zzmj.zzb(), the config check for zza_3 and result.zzb() all hold, the earlier
			// entries are dropped, so the list ends with only this timestamp.
			if ((zzmj.zzb()) && (this.zzh.zzt().zzd(this.zza_3, zzap.zzbs)) && (result.zzb()))
				list.clear();
			long seconds = result.zzf_2.longValue() / 1000L;
			list.add(Long.valueOf(seconds));
		}
	}

	final zzbr.zza zza(int id, List<Integer> skipIds) {
		zzbr.zza.zza_2 resultBuilder = zzbr.zza.zzh();
		resultBuilder.zza(id);
		// zzb_2 is true after the first constructor and false after the second.
		resultBuilder.zza(this.zzb_2);
		if (this.zzc != null) {
			resultBuilder.zza(this.zzc);
		}
		zzbr.zzi.zza filterBuilder = zzbr.zzi.zzi().zzb(zzki.zza(this.zzd)).zza(zzki.zza(this.zze));


		ArrayList latestEntries;
		// zzf can be null only through the second constructor; a null zzf gives a null list of
		// latest entries.
		if (this.zzf == null) {
			latestEntries = null;
		} else {
			latestEntries = new ArrayList(this.zzf.size());
			Integer key;
			for (Iterator keys = this.zzf.keySet().iterator(); keys.hasNext();
					latestEntries.add((zzbr.zzb) zzbr.zzb.zze().zza(key.intValue())
									.zza(((Long) this.zzf.get(key)).longValue())
							.zzu())) {
				key = (Integer) keys.next();
			}
		}
		filterBuilder.zzc(latestEntries);
		List sequences;
		if (this.zzg == null) {
			sequences = Collections.emptyList();
		} else {
			ArrayList built = new ArrayList(this.zzg.size());
			Iterator keys = this.zzg.keySet().iterator();
			while (keys.hasNext()) {
				Integer key = (Integer) keys.next();
				zzbr.zzj.zza sequenceBuilder = zzbr.zzj.zze().zza(key.intValue());
				List timestamps = this.zzg.get(key);
				if (timestamps != null) {
					// The sort works in place, so the lists stored in zzg stay sorted after this
					// call.
					Collections.sort(timestamps);
					sequenceBuilder.zza(timestamps);
				}
				built.add((zzbr.zzj) sequenceBuilder.zzu());
			}
			sequences = built;
		}

		// The merge runs only when the zzmj.zzb() and config check also used in zza(zzu) does not
		// fully hold.
		if ((!zzmj.zzb()) || (!this.zzh.zzt().zzd(this.zza_3, zzap.zzbs)))
		{
			if (resultBuilder.zza())
			{
				List previousSequences = resultBuilder.zzb().zzg();
				if (!previousSequences.isEmpty()) {
					// Carry the last timestamp of each earlier sequence over into the new ones.
					sequences = new ArrayList(sequences);
					Map lastTimestamps = new LinkedConcurrentMap();
					Iterator previousIterator = previousSequences.iterator();
					while (previousIterator.hasNext()) {
						zzbr.zzj previous = (zzbr.zzj) previousIterator.next();
						// Only earlier sequences that have an id and at least one timestamp
						// contribute their last timestamp.
						if ((previous.zza()) && (previous.zzd() > 0)) {
							Integer previousId = Integer.valueOf(previous.zzb());
							long last = previous.zza(previous.zzd() - 1);
							lastTimestamps.put(previousId, Long.valueOf(last));
						}
					}
					int j = 0;
					while (j < sequences.size()) {
						zzbr.zzj current = (zzbr.zzj) sequences.get(j);
						Integer currentId = current.zza() ? Integer.valueOf(current.zzb()) : null;
						// The entry is removed whether or not the id is in skipIds, so skipped ids
						// are neither merged nor appended below.
						Long lastTimestamp = (Long) lastTimestamps.remove(currentId);
						if ((lastTimestamp != null) && ((skipIds == null) || (!skipIds.contains(Integer.valueOf(current.zzb())))))
						{
							ArrayList merged = new ArrayList();
							// The carried timestamp is prepended only if it is strictly earlier
							// than the first new one. Previous [10, 20] with new [25, 30] gives
							// [20, 25, 30], while new [15] stays [15].
							if (lastTimestamp.longValue() < current.zza(0)) {
								merged.add(lastTimestamp);
							}
							merged.addAll(current.zzc());
							sequences.set(j, (zzbr.zzj) ((zzbr.zzj.zza) current.zzbm()).zza()
									.zza(merged).zzu());
						}
						j++;
					}

					// Earlier ids with no matching new sequence are appended as one-timestamp
					// sequences; for example, previous id 4 ending in 8 becomes id 4 [8].
					Iterator remaining = lastTimestamps.keySet().iterator();
					while (remaining.hasNext()) {
						Integer remainingId = (Integer) remaining.next();
						sequences.add((zzbr.zzj) zzbr.zzj.zze()
								.zza(remainingId.intValue())
								.zza(((Long) lastTimestamps.get(remainingId)).longValue()).zzu());
					}
				}
			}
		}
		// Merged or not, the sequences go into the filter builder, which is attached to the result
		// builder before the message is built.
		filterBuilder.zzd(sequences);
		resultBuilder.zza(filterBuilder);
		return (zzbr.zza) resultBuilder.zzu();
	}
}
