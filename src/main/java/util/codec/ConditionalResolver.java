package util.codec;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Resolves a request against a list of conditional branches, each guarded by expected parameter values.
 */
public final class ConditionalResolver extends AbstractRequest {
	
	/**
	 * The logger for this class.
	 */
	private static final Logger2 logger = LoggerFactory2.getLogger(MissingResolver.class);
	
	/**
	 * A branch whose handler applies when the request's string fields equal the expected parameters.
	 */
	static final class Branch {
		
		// Mask parts used when decoding obfuscated strings.
		private static int intMask = -166967874;
		private static long longMask = -1881291483650439746L;
		private static char charMask = '\u346f';
		
		private final Map<String, String> params;
		
		private final RuleContext handler;
		
		Branch(final JsonNode request, final RuleContext parent, final CallRouter index, final RuleContext handler) {
			
			JsonNode key = request.get(RuleType2.RESOLVER.getName());
			RuleContext params = null;
			
			// If the request holds a string reference, we resolve the context it points to.
			
			if (key != null) {
				if (key.getNodeType() == JsonNodeType.STRING)
					params = ResourceResolver.resolveRoute(parent, index, key.textValue()).node;
			}
			
			this.params = mergeParams(request, params);
			this.handler = handler;
		}
		
		/**
		 * Merges the parameters of the request with those of the referenced context; the context's values win.
		 */
		private Map<String, String> mergeParams(final JsonNode request, final RuleContext context) {
			
			Map<String, String> values = context != null ? readParams(context.getRequest()) : Collections.emptyMap();
			Map<String, String> response = readParams(request);
			
			if (values.isEmpty())
				return response;
			if (response.isEmpty())
				return values;
			
			Map<String, String> result = new HashMap<String, String>();
			
			result.putAll(response);
			result.putAll(values);
			return result;
		}
		
		private Map<String, String> readParams(final JsonNode request) {
			
			Map<String, String> result = new HashMap<String, String>();
			
			if (!request.isObject())
				return result;
			
			Object[] decoded = new Object[1];
			decode(new char[] {}, new char[] {}, ViewConfiguration.getTapTimeout() >> 16, new char[] {},
					(char) (android.os.Process.getThreadPriority(0) + 20 >> 6), decoded);
			JsonNode with = request.get(((String) decoded[0]).intern());
			
			if (with != null && with.isObject()) {
				for (final Iterator<String> i = with.fieldNames(); i.hasNext();) {
					String key = i.next();
					String value = lookupValue(with.get(key));
					
					if (value != null && !value.isEmpty())
						result.put(key, value);
				}
			}
			
			return result;
		}
		
		private static String lookupValue(final JsonNode request) {
			
			if (request == null || !request.isObject())
				return null;
			
			float friction = ViewConfiguration.getScrollFriction();
			Object[] decoded = new Object[1];
			decode(new char[] {}, new char[] {}, (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) - 1, new char[] {},
					(char) (18826 - View.MeasureSpec.makeMeasureSpec(0, 0)), decoded);
			
			if (!request.has(((String) decoded[0]).intern()))
				return null;
			
			Object[] decodedKey = new Object[1];
			decode(new char[] {}, new char[] {}, ViewConfiguration.getJumpTapTimeout() >> 16, new char[] {},
					(char) (18826 - (ViewConfiguration.getJumpTapTimeout() >> 16)), decodedKey);
			JsonNode head = request.get(((String) decodedKey[0]).intern());
			
			// Only an array holding exactly one string yields a value.
			
			if (head == null || !head.isArray() || head.size() != 1)
				return null;
			
			JsonNode target = head.get(0);
			
			if (target == null || target.getNodeType() != JsonNodeType.STRING)
				return null;
			
			return target.textValue();
		}
		
		/**
		 * Decodes an obfuscated string and stores it in the first slot of the output array.
		 */
		@SuppressWarnings("rawtypes")
		private static void decode(char[] data, char[] seed, int shift, char[] table, char mask, Object[] out) {
			try {
				CipherState state = new CipherState();
				int seedLength = seed.length;
				char[] keys = new char[seedLength];
				int tableLength = table.length;
				char[] values = new char[tableLength];
				System.arraycopy(seed, 0, keys, 0, seedLength);
				System.arraycopy(table, 0, values, 0, tableLength);
				keys[0] ^= mask;
				values[2] += (char) shift;
				int length = data.length;
				char[] result = new char[length];
				state.index = 0;
				
				while (state.index < length) {
					int first;
					int second;
					char next;
					
					try {
						Object method = MethodCache.methods.get(-1010293658);
						if (method == null) {
							method = ((Class) MethodCache.loadClass(Color.blue(0), (char) (54145 - Color.red(0)),
									11 - KeyEvent.normalizeMetaState(0))).getMethod("", Object.class);
							MethodCache.methods.put(-1010293658, method);
						}
						first = (Integer) ((Method) method).invoke(null, new Object[] {state});
						
						method = MethodCache.methods.get(-1221644571);
						if (method == null) {
							int offset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
							float origin = PointF.length(0.0F, 0.0F);
							float maxVolume = AudioTrack.getMaxVolume();
							method = ((Class) MethodCache.loadClass(offset,
									(char) (54145 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1)),
									12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
									.getMethod("", Object.class);
							MethodCache.methods.put(-1221644571, method);
						}
						second = (Integer) ((Method) method).invoke(null, new Object[] {state});
						
						int keyed = keys[state.index % 4] * 32718;
						char entry = values[first];
						method = MethodCache.methods.get(2000121538);
						if (method == null) {
							method = ((Class) MethodCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
									(char) (Drawable.resolveOpacity(0, 0) + 54145),
									11 - (android.os.Process.myPid() >> 22)))
									.getMethod("", Object.class, int.class, int.class);
							MethodCache.methods.put(2000121538, method);
						}
						((Method) method).invoke(null, new Object[] {state, keyed, (int) entry});
						
						int mixed = keys[second] * 32718;
						char previous = values[first];
						method = MethodCache.methods.get(600798867);
						if (method == null) {
							method = ((Class) MethodCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
									(char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)),
									TextUtils.indexOf("", "", 0, 0) + 11)).getMethod("", int.class, int.class);
							MethodCache.methods.put(600798867, method);
						}
						next = (Character) ((Method) method).invoke(null, new Object[] {mixed, (int) previous});
					} catch (Throwable failure) {
						Throwable cause = failure.getCause();
						if (cause != null)
							throw cause;
						throw failure;
					}
					
					values[second] = next;
					keys[second] = state.value;
					int position = state.index;
					char current = data[state.index];
					result[position] = (char) (int) (keys[second] ^ current ^ (longMask ^ 0xe5e44f5cf60c45beL)
							^ (int) (intMask ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (charMask ^ 0xe5e44f5cf60c45beL));
					state.index++;
				}
				
				out[0] = new String(result);
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		
		/**
		 * Checks the expected parameters against the request's string fields.
		 */
		public boolean matches(final JsonNode request) {
			
			for (final Map.Entry<String, String> i : params.entrySet()) {
				JsonNode prefix = request.get(i.getKey());
				
				// Only a present string field is compared; any other field is skipped.
				
				if (prefix != null && prefix.getNodeType() == JsonNodeType.STRING && !i.getValue().equals(prefix.textValue()))
					return false;
			}
			
			return true;
		}
		
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
		
	}
	
	private List<Branch> branches = new ArrayList<Branch>();
	
	/**
	 * Constructs an instance of the handler.
	 * @param path a context path for the handler.
	 * @param request the request holding the branches.
	 * @param parent the parent of the handler.
	 * @param index the router passed on to each branch.
	 */
	public ConditionalResolver(String path, JsonNode request, RuleContext parent, CallRouter index) {
		super(path, request, parent, RuleType2.CONDITIONAL, index);

		// We register all of the handlers for conditional rule management.

        for (int i = 0, l = request.size(); i < l; i++) {
            JsonNode child = request.get(i);
            RuleContext context = new RuleContext(index, getSession().getName(), parent.getBaseUri(), child, parent);

            branches.add(new Branch(child, parent, index, context));
        }

        applyLocation(getSession().getCode());
	}
	
	/**
	 * Resolves the matching branches against the specified request and collects their results.
	 * @param request the request that we wish to match.
	 * @param leaf the leaf-level composite of the request.
	 * @param match the string representation of the match type.
	 * @return an unmodifiable set of the collected results.
	 */
	@Override
	public final Set<Message2> validate(final JsonNode request, final JsonNode leaf, final String match) {
        logIfEnabled(logger, request, leaf, match);
		Flags state = new Flags();
		
		state.hidden = true;
		threadState.set(state);
		
		Set<Message2> response = new LinkedHashSet<Message2>();
		int matches = 0;
		
		for (final Branch branch : branches) {
			
			// If the handler does not match against the request, we continue.
			
			if (!branch.matches(request))
				continue;
			
			Set<Message2> result = branch.handler.validate(request, leaf, match);
			
			if (result.isEmpty()) {
				if (state.enabled) {
					matches++;
					response = new LinkedHashSet<Message2>();
				}
				
				continue;
			}
			
			response.addAll(result);
		}
		
		if (matches == 0) {
			for (final Iterator<Message2> i = response.iterator(); i.hasNext();) {
				Message2 param = i.next();
				
				if (RuleType2.PATTERN.getName().equals(param.key))
					i.remove();
			}
			
			if (response.isEmpty())
				response.add(buildParam(match, ""));
			
		} else response.clear();
		
		if (matches > 1)
			response = Collections.singleton(buildParam(match, ""));
		threadState.remove();
		return Collections.unmodifiableSet(response);
	}
}
