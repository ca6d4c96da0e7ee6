/*
 * Keeps KeyItem entries under their name and, when they have one, their id, plus an ordered list
 * of the names of listed items. register fills both maps and the list. find and contains normalize
 * the query with StringDecoder14.stripPrefix and check the name map before the id map; find is
 * routed through dispatch and findDispatch. INSTANCE is one shared registry whose maps are plain
 * HashMaps with no locking. decrypt produces the fixed text pieces that toString places around the
 * two map dumps.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Registry
  implements Serializable
{
  /**
   * seedA and seedB are stepped by decrypt; seedC and seedD are stepped by the lookup and
   * registration methods.
   */
  private static int seedA;
  private static int seedB = 1;
  /**
   * Key shared by every decrypt call: it is XORed with a constant to seed the initial permutation
   * and passed whole to each per-character step.
   */
  private static long mask = -8446595101113817248L;
  private static int seedC;
  private static int seedD = 1;
  /**
   * Created during class initialization, after the static fields declared above it are set.
   */
  public static final Registry INSTANCE = new Registry();
  
  /**
   * Primary index from name to KeyItem; registering the same name again replaces the earlier item.
   */
  private Map entriesByName = new HashMap();
  
  
  
  /**
   * Secondary index, filled only for items whose hasId() is true and keyed by getId().
   */
  private Map entriesById = new HashMap();
  
  
  /**
   * Names of listed items in registration order, each held at most once.
   */
  private List names = new ArrayList();
  /**
   * Maps item names to KeyRegistry objects, read by getBinding.
   */
  private Map bindings = new HashMap();
  
	
	/**
	 * Forwards the packed arguments to findDispatch; the three int parameters are not read.
	 */
	public static Object dispatch(Object[] args, int first, int second, int third) {
		return findDispatch(args);
	}
	
	// Decrypts an encoded character array into result[0]
	private static void decrypt(char[] encoded, int length, Object[] result)
	{
		try
		{
			int unused = 2 % 2;
			CharPermuter permuter = new CharPermuter();
			// The input is first permuted under a key derived from mask; the first four resulting
			// chars act as a header that keys the rest and is left out of the output.
			char[] chars = CharPermuter.permuteChars(mask ^ 0x47351cb05eac36feL, encoded, length);
			permuter.endIndex = 4;
			
			int seed = seedA + 103;
			seedB = seed % 128;
			int seedParity = seed % 2;
			while (permuter.endIndex < chars.length) {
				int step = seedA + 101;
				seedB = step % 128;
				int stepParity = step % 2;
				// For each position i from 4 on, the char is XORed with header char i % 4 and
				// sent, with offset i − 4 and mask, to a reflectively resolved method whose result
				// replaces it.
				permuter.startIndex = permuter.endIndex - 4;
				int position = permuter.endIndex;
				long value = chars[permuter.endIndex] ^ chars[permuter.endIndex % 4];
				long offset = permuter.startIndex;
				long key = mask;
				char decoded;
				try
				{
					Object[] args = new Object[3];
					args[2] = key;
					args[1] = offset;
					args[0] = value;
					// Resolved methods are cached in ReflectionCache.methods, so resolution runs
					// only on a cache miss.
					Object method = ReflectionCache.methods.get(457956036);
					if (method == null) {
						int keyCode = KeyEvent.keyCodeFromString("");
						long threadTime = SystemClock.currentThreadTimeMillis();
						method = ((Class) ReflectionCache.resolveClass(keyCode,
								(char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
								+ 54144), Color.argb(0, 0, 0, 0) + 11))
								.getMethod("", long.class, long.class, long.class);
						ReflectionCache.methods.put(457956036, method);
					}
					decoded = (Character) ((Method) method).invoke(null, args);
				}
				catch (Throwable thrown)
				{
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
				chars[position] = decoded;
				
				try
				{
					// Within the loop, only this reflective call changes permuter.endIndex, so the
					// loop advances through it.
					Object[] args = {permuter, permuter};
					Object method = ReflectionCache.methods.get(-40014884);
					if (method == null) {
						int capsMode = TextUtils.getCapsMode("", 0, 0);
						char classKey = (char) (54145 - KeyEvent.normalizeMetaState(0));
						long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
						method = ((Class) ReflectionCache.resolveClass(capsMode, classKey,
								(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 12))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methods.put(-40014884, method);
					}
					((Method) method).invoke(null, args);
				}
				catch (Throwable thrown)
				{
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
			}
			// Returns everything after the four header chars.
			result[0] = new String(chars, 4, chars.length - 4);
		}
		catch (Throwable failure)
		{
			throw rethrow(failure);
		}
	}
  

  
  
  /**
   * Adds or replaces an item and returns this registry, so calls can be chained.
   */
  public final Registry register(KeyItem item)
  {
	  int unused = 2 % 2;
	  String name = item.getName();
	  
	  // Items without an id can be reached only by name.
	  if (item.hasId())
      {
		  int counter = seedD + 71;
		  seedC = counter % 128;
		  int parity = counter % 2;
		  entriesById.put(item.getId(), item);
		  int next = seedC + 95;
		  seedD = next % 128;
		  int nextParity = next % 2;
       }
	  
	  if (item.isListed())
      {
		  int counter = seedD + 9;
		  seedC = counter % 128;
		  if (counter % 2 != 0) {
			  this.names.contains(name);
			  ((Object) null).hashCode();
			  throw null;
		  }
		  // Removing an existing copy first keeps each name in the list once and moves it to the
		  // end: registering a, b, then a again leaves [b, a].
		  if (this.names.contains(name)) {
			  List list = this.names;
			  list.remove(list.indexOf(name));
		  }
		  this.names.add(name);
      }
		entriesByName.put(name, item);
		
		return this;
	}

  
  /**
   * Returns a new ArrayList of the name map's values, so changing the list does not touch the
   * registry.
   */
  final List copyValues()
  {
    int unused = 2 % 2;
    ArrayList values = new ArrayList(entriesByName.values());
    int counter = seedD + 53;
    seedC = counter % 128;
    int parity = counter % 2;
    return values;
  }
  
  /**
   * Returns the internal names list itself, not a copy, so callers see later registrations and any
   * change they make alters the registry.
   */
  public final List getNames()
  {
    int unused = 2 % 2;
    int counter = seedD + 31;
    int previous = seedC = counter % 128;
    int parity = counter % 2;
    List current = this.names;
    int next = previous + 73;
    seedD = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return current;
  }
  
  
  /**
   * Looks up the stripped key in the name map first and falls back to the id map, giving null when
   * neither holds it.
   */
  private static Object findDispatch(Object[] args) {
		Registry registry = (Registry) args[0];
		String key = (String) args[1];
		
		int unused = 2 % 2;
		int counter = seedC + 29;
		seedD = counter % 128;
		if (counter % 2 == 0) {
			String ignored = StringDecoder14.stripPrefix(key);
			registry.entriesByName.containsKey(ignored);
			throw null;
		}
		String normalized = StringDecoder14.stripPrefix(key);
		if (registry.entriesByName.containsKey(normalized)) {
			return (KeyItem) registry.entriesByName.get(normalized);
		}
		KeyItem item = (KeyItem) registry.entriesById.get(normalized);
		int next = seedC + 33;
		seedD = next % 128;
		int parity = next % 2;
		return item;
  }
  


  /**
   * Normalizes the key the same way find does, then checks the name map and the id map.
   */
  public final boolean contains(String str)
  {
    int unused = 2 % 2;
    String key = StringDecoder14.stripPrefix(str);
    boolean byName = entriesByName.containsKey(key);
    boolean found = true;
    if (!byName && !entriesById.containsKey(key))
    {
      int counter = seedC + 27;
      int next = counter % 128;
      seedD = next;
      if (counter % 2 != 0) {
        found = false;
      }
      next += 75;
      seedC = next % 128;
      int parity = next % 2;
    }
    else
    {
      int counter = seedC + 49;
      seedD = counter % 128;
      int parity = counter % 2;
    }
    return found;
  }
  
  
  

  /**
   * Looks up the binding under the item's name; HashMap.get gives null when none was stored.
   */
  public final KeyRegistry getBinding(KeyItem item)
  {
    int unused = 2 % 2;
    int counter = seedC + 93;
    seedD = counter % 128;
    int parity = counter % 2;
    KeyRegistry binding = (KeyRegistry) bindings.get(item.getName());
    int next = seedD + 39;
    seedC = next % 128;
    if (next % 2 != 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }
  
  


  /**
   * Joins a prefix, the name map, a separator, the id map and a suffix, with the three text pieces
   * produced by decrypt.
   */
  @Override
  public String toString()
  {
    int unused = 2 % 2;
    char[] prefixChars = {};
    int prefixLength = TextUtils.indexOf("", '0') + 1;
    Object[] prefixResult = new Object[1];
    decrypt(prefixChars, prefixLength, prefixResult);
    String prefix = ((String) prefixResult[0]).intern();
    StringBuffer buffer = new StringBuffer(prefix).append(entriesByName.toString());
    
    char[] separatorChars = {};
    int separatorLength = KeyEvent.normalizeMetaState(0);
    Object[] separatorResult = new Object[1];
    decrypt(separatorChars, separatorLength, separatorResult);
    StringBuffer withIds = buffer.append(((String) separatorResult[0]).intern()).append(entriesById);
    
    char[] suffixChars = {};
    int suffixLength = Drawable.resolveOpacity(0, 0);
    Object[] suffixResult = new Object[1];
    decrypt(suffixChars, suffixLength, suffixResult);
    String text = withIds.append(((String) suffixResult[0]).intern()).toString();
    
    int counter = seedC + 21;
    seedD = counter % 128;
    int parity = counter % 2;
    return text;
  }
  
  /**
   * Public lookup by name or id; it packs this registry and the string for dispatch, whose int
   * arguments do not affect the result.
   */
  public final KeyItem find(String str)
  {
	  return (KeyItem) dispatch(new Object[] { this, str }, -344936777, 344936777, System.identityHashCode(this));
  }
  
  /**
   * Rethrows any Throwable unchecked through an erased generic cast, so decrypt can pass
   * reflective failures on without a throws clause.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    throw (T) t;
  }
}
