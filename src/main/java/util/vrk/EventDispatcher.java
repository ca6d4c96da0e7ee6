/*
 * Runs a landscape document-capture screen: it binds a camera preview, guide bars, scan overlay,
 * result panel and error panel, then starts verification on the preview half a second after
 * startVerifyDelayed runs. Screen changes draw detected corners and show quality toasts. A capture
 * waits for accept or retry, success tells the listener, and failure picks a dialog that may open
 * the results fragment. Lifecycle and button paths meet in the static dispatch switch, whose
 * branch is the sum of its first two int arguments. The verifying, started2, captureEnabled and
 * retryCount fields carry state between callbacks.
 */
package util.vrk;

import util.codec.AlertDialogCompat;
import util.codec.CaptureClickListener;
import util.codec.CharCursor;
import util.codec.CharPermuter;
import util.codec.DialogHelper;
import util.codec.DialogOwnerListener;
import util.codec.DialogShowTask;
import util.codec.DocQualityConfig;
import util.codec.ErrorFormatter;
import util.codec.HelpdeskStep1Fragment;
import util.codec.ListenerDialogFragment;
import util.codec.ObjectCallbacks;
import util.codec.ProgressShowTask;
import util.codec.PromptClickListener;
import util.codec.ReflectionCache;
import util.codec.ScanOverlayView;
import util.codec.ValuePromptClickListener;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welrotec.fido.uaf.ui.internal.util.ThreadUtils;
import com.galtador.idv.sdk.doc.api.CaptureResult;
import com.galtador.mobileid.idproof.IdProof;
import com.galtador.mobileid.idproof.IdProofDoc;
import com.galtador.mobileid.idproof.document.DocCapturePrompt;
import com.galtador.mobileid.idproof.document.VerifyDocumentCallback;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * Document verification fragment
 *
 * Displays camera preview and captures the document for verification.
 */
public final class EventDispatcher extends ListenerDialogFragment implements VerifyDocumentCallback {

	/**
	 * Paired with operationCounter. Most methods set one of them to the other plus a constant,
	 * reduced mod 128, so once written both stay within 0 to 127.
	 */
	static int operationSeed;

	/**
	 * Document type given to newInstance. onCreate reads it back and showResultFragment hands it
	 * to the results fragment. It stays null when the fragment has no arguments.
	 */
	private String documentType;

	/**
	 * Single-byte XOR key for decodeBase64Xor, set to 75 by initXorKey during class
	 * initialization.
	 */
	private static byte xorKey;
	/**
	 * Key table and seed read by decodeChars, both set by initKeyChars. decodeChars indexes
	 * keyChars from its offset upward, so offset plus length must stay within the array.
	 */
	private static char[] keyChars;
	/**
	 * Long key for the char-array decoder. The initial permutation uses it XOR-ed with a fixed
	 * constant, and each per-character step uses it raw.
	 */
	private static long decodeKey;
	/**
	 * Updated in alternation with operationSeed; see that field.
	 */
	static int operationCounter;
	private static long seedLong;

	/**
	 * Created in onCreateView and reused for every run. verificationStarted shows it, and success,
	 * failure and onPause dismiss it.
	 */
	private Dialog progressDialog;
	/**
	 * Guide bars above and below the preview. They are visible while aiming and hidden while a
	 * capture waits for confirmation or after a failure.
	 */
	private View topGuideView, bottomGuideView;
	private TextureView cameraView;
	/**
	 * Draws detected document corners over the preview and, after a capture, the captured bitmap.
	 */
	private ScanOverlayView overlayView;
	/**
	 * Panel holding the accept and retry buttons, visible only while a captured image waits for a
	 * decision.
	 */
	private View resultView;
	private View acceptView;
	private View retryView;
	private View errorView;

	/**
	 * Last toast made by showQualityMessage, kept so it can be cancelled before the next hint
	 * replaces it.
	 */
	private Toast toast;
	/**
	 * Mode passed to IdProofDoc.verifyDocument. It starts at 2, retryVerification sets it back to
	 * 2, and the permission dialog branch of dispatch sets it to 1.
	 */
	private int verifyMode = 2;
	/**
	 * Text of the last quality hint shown. An identical hint arriving again shows no new toast.
	 */
	private String lastMessage;

	/**
	 * True between handleStart and onStop. verificationFailed uses it to drop one particular error
	 * silently while the fragment is not started.
	 */
	private boolean started2 = false;
	/** Verification is in progress */

	private boolean verifying = false;

	/** Number of retries */
	private int retryCount = 0;

	/** Is the capture process enabled (false when showing results) */
	private boolean captureEnabled = true;

	/**
	 * Counters stepped by the char-array decoder alongside its loop; sequenceNext stays within 0
	 * to 127.
	 */
	private static int sequenceIndex = 1;
	private static int sequenceNext;

	static {
		// The key initializers must run before the first decode below, because the decoders read
		// keyChars, seedLong, decodeKey and xorKey and would otherwise see zero or null.
		operationSeed = 1;
		initKeyChars();
		initDecodeKey();
		initXorKey();
		char[] encoded = {};
		Object[] out = new Object[1];
		decodeObfuscated(encoded, (ViewConfiguration.getLongPressTimeout() >> 16) + 1, out);
		char[] encoded2 = {};
		Object[] out2 = new Object[1];
		decodeObfuscated(encoded2, 1 - (ViewConfiguration.getTouchSlop() >> 8), out2);
		int i = operationCounter + 105;
		operationSeed = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Stores the document type in the arguments bundle under a decoded key, so it survives
	 * recreation and onCreate can read it back.
	 */
	public static EventDispatcher newInstance(String type) {
		int i2 = 2 % 2;
		EventDispatcher fragment = new EventDispatcher();
		Bundle args = new Bundle();
		char[] encoded = {};
		Object[] out = new Object[1];
		decodeObfuscated(encoded, -TextUtils.indexOf("", '0', 0, 0), out);
		args.putString(((String) out[0]).intern(), type);
		fragment.setArguments(args);
		int i3 = operationCounter + 61;
		operationSeed = i3 % 128;
		if (i3 % 2 == 0) {
			int i4 = 44 / 0;
		}
		return fragment;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		int i2 = 2 % 2;
		// Restores documentType from the arguments and, on recreation, retryCount from the state
		// written by onSaveInstanceState. The count defaults to 0, so a bundle without the key
		// starts the count over.
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			int i3 = operationCounter + 97;
			operationSeed = i3 % 128;
			Bundle arguments;
			Object key;
			if (i3 % 2 == 0) {
				arguments = getArguments();
				char[] encoded = {};
				Object[] out = new Object[1];
				decodeObfuscated(encoded, 1 - View.resolveSize(1, 0), out);
				key = out[0];
			} else {
				arguments = getArguments();
				char[] encoded = {};
				Object[] out = new Object[1];
				decodeObfuscated(encoded, View.resolveSize(0, 0) + 1, out);
				key = out[0];
			}
			// Bundle.getString returns null for an absent key, which leaves documentType null.
			this.documentType = arguments.getString(((String) key).intern());
		}
		if (savedInstanceState != null) {
			int i4 = operationCounter + 117;
			operationSeed = i4 % 128;
			int i5 = i4 % 2;
			char[] encoded = {};
			Object[] out = new Object[1];
			decodeObfuscated(encoded, -MotionEvent.axisFromString(""), out);
			this.retryCount = savedInstanceState.getInt(((String) out[0]).intern(), 0);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		int i2 = 2 % 2;
		int i3 = operationSeed + 97;
		operationCounter = i3 % 128;
		if (i3 % 2 != 0) {
			getContext();
			throw null;
		}
		// Without a context nothing can be inflated, so the fragment returns null and shows no
		// view.
		if (getContext() == null) {
			int i4 = operationSeed + 61;
			operationCounter = i4 % 128;
			int i5 = i4 % 2;
			return null;
		}
		// Capture runs in landscape. finishVerification and the retryable-failure dialog switch
		// back to portrait.
		setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		View rootView = inflater.inflate(R.layout.vrk_fragment_ocr, container, false);
		// The progress dialog belongs to the activity rather than to rootView, so it is created
		// once here and reused across runs.
		this.progressDialog = DialogHelper.createProgressDialog(getActivity());
		this.topGuideView = rootView.findViewById(R.id.topguideview);
		this.bottomGuideView = rootView.findViewById(R.id.bottomguideview);
		this.cameraView = rootView.findViewById(R.id.dbg_textureview);
		this.overlayView = rootView.findViewById(R.id.scan_overlay);
		this.resultView = rootView.findViewById(R.id.layoutResult);
		// Starts hidden; verificationCaptured shows it when there is an image to confirm.
		this.resultView.setVisibility(View.GONE);
		this.acceptView = rootView.findViewById(R.id.buttonOK);
		this.retryView = rootView.findViewById(R.id.buttonRetry);
		// The proceed and capture buttons each get a listener object holding this fragment.
		rootView.findViewById(R.id.buttonProceed).setOnClickListener(new CaptureClickListener(this));
		rootView.findViewById(R.id.captureButton).setOnClickListener(new ClickForwarder(this));
		this.errorView = rootView.findViewById(R.id.layoutError);
		return rootView;
	}

	/**
	 * Branch 0 of dispatch, reached from dismissDialogs. It restores the default mode 2 before
	 * relaunching capture, so a run after the permission branch set mode 1 goes back to mode 2.
	 */
	private static Object retryVerification(Object[] racers) {
		EventDispatcher fragment = (EventDispatcher) racers[0];
		int i2 = 2 % 2;
		int i3 = operationSeed + 121;
		operationCounter = i3 % 128;
		int i4 = i3 % 2;
		fragment.verifyMode = 2;
		fragment.startVerifyDelayed();
		int i5 = operationCounter + 19;
		operationSeed = i5 % 128;
		if (i5 % 2 == 0) {
			throw null;
		}
		return null;
	}

	/**
	 * Branch 3 of dispatch, reached from onStartDispatch. It relaunches capture and keeps whatever
	 * verifyMode is current.
	 */
	private static Object resumeVerification(Object[] racers) {
		EventDispatcher fragment = (EventDispatcher) racers[0];
		int i2 = 2 % 2;
		int i3 = operationCounter + 29;
		operationSeed = i3 % 128;
		int i4 = i3 % 2;
		fragment.startVerifyDelayed();
		if (i4 == 0) {
			throw null;
		}
		int i5 = operationSeed + 87;
		operationCounter = i5 % 128;
		int i6 = i5 % 2;
		return null;
	}

	/**
	 * Branch 5, reached from onStart. A static method cannot call super.onStart directly, so it
	 * goes through callSuperOnStart, and started2 is set only after the superclass has run.
	 */
	private static Object handleStart(Object[] racers) {
		EventDispatcher fragment = (EventDispatcher) racers[0];
		int i2 = 2 % 2;
		int i3 = operationSeed + 13;
		operationCounter = i3 % 128;
		int i4 = i3 % 2;
		fragment.callSuperOnStart();
		fragment.started2 = true;
		int i5 = operationCounter + 121;
		operationSeed = i5 % 128;
		if (i5 % 2 == 0) {
			int i6 = 74 / 0;
		}
		return null;
	}

	/**
	 * Branch 6, reached from toString, which therefore yields an empty string for every instance.
	 */
	private static Object getEmptyTag(Object[] racers) {
		int i2 = 2 % 2;
		int counter = operationCounter;
		int i3 = counter + 27;
		operationSeed = i3 % 128;
		int i5 = i3 % 2;
		int i4 = counter + 95;
		operationSeed = i4 % 128;
		if (i4 % 2 == 0) {
			int i6 = 34 / 0;
		}
		return "";
	}

	/**
	 * Branch 2, reached from verificationSuccess. It clears verifying so a later onPause shows no
	 * cancel dialog, hides progress, notifies the listener and returns to portrait.
	 */
	private static Object finishVerification(Object[] racers) {
		EventDispatcher fragment = (EventDispatcher) racers[0];
		int i2 = 2 % 2;
		fragment.verifying = false;
		fragment.progressDialog.dismiss();
		ThreadUtils.deferToMain(new ProgressShowTask(fragment));
		fragment.getListener().onDocumentVerified();
		fragment.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		int i3 = operationSeed + 31;
		operationCounter = i3 % 128;
		if (i3 % 2 != 0) {
			int i4 = 28 / 0;
		}
		return null;
	}

	/**
	 * The branch depends only on the two int arguments, because the resolvedIndex terms cancel.
	 * The OR/NOT groups reduce to first & second and first ^ second, and -661(f+s) + 1324(f&s) +
	 * 662(f^s) equals f+s. For example, verificationSuccess passes 520776545 and -520776543, whose
	 * sum 2 selects finishVerification. Sums outside 1 to 6, such as dismissDialogs' 0, fall to
	 * retryVerification. Int overflow does not change this, since the identity holds modulo 2^32.
	 */
	public static Object dispatch(Object[] racers, int first, int second, int resolvedIndex) {
		int notFirst = ~first;
		int notSecond = ~second;
		Object result = null;
		switch (first * -661 + second * -661 + (~resolvedIndex | ~(notFirst | notSecond)) * 1324
				+ (~(resolvedIndex | second) | ~(first | resolvedIndex)) * -1324
				+ (~(first | notSecond) | ~(second | notFirst)) * 662) {
			// Branch 1, reached from the poor-quality dialog. racers[1] must be a non-null Boolean
			// because it is unboxed, but its value is not used; the branch only turns fullscreen
			// on.
			case 1: {
				EventDispatcher fragment = (EventDispatcher) racers[0];
				((Boolean) racers[1]).booleanValue();
				int i2 = 2 % 2;
				int i3 = operationCounter + 35;
				operationSeed = i3 % 128;
				int i4 = i3 % 2;
				fragment.setFullscreen(true);
				int i5 = operationSeed + 57;
				operationCounter = i5 % 128;
				int i6 = i5 % 2;
				break;
			}
			case 2:
				result = finishVerification(racers);
				break;
			case 3:
				result = resumeVerification(racers);
				break;
			// Branch 4, reached from showPermissionDialog. It sets verifyMode to 1 and builds an
			// alert from the no-permission text, the failure message and a settings button handled
			// by DialogOwnerListener, with the builder's own dispatch called before and after the
			// chained setters.
			case 4: {
				EventDispatcher fragment = (EventDispatcher) racers[0];
				int i2 = 2 % 2;
				fragment.verifyMode = 1;
				AlertDialogCompat.Builder builder = new AlertDialogCompat.Builder(fragment.getContext());
				AlertDialogCompat.Builder builder2 = ((AlertDialogCompat.Builder) AlertDialogCompat.Builder
						.dispatch(new Object[] {builder, fragment.getString(R.string.str_lv_capture_nopermission)},
								495111906, -495111906, System.identityHashCode(builder)))
						.setMessage(fragment.getString(R.string.str_lv_capture_fail_msg))
						.setNegativeButton(fragment.getString(R.string.str_lv_capture_settings),
								new DialogOwnerListener(fragment));
				AlertDialogCompat.Builder.dispatch(new Object[] {builder2}, -340030186, 340030188,
						System.identityHashCode(builder2));
				int i3 = operationSeed + 13;
				operationCounter = i3 % 128;
				int i4 = i3 % 2;
				break;
			}
			case 5:
				result = handleStart(racers);
				break;
			case 6:
				result = getEmptyTag(racers);
				break;
			default:
				result = retryVerification(racers);
				break;
		}
		return result;
	}

	/**
	 * Decodes Base64 with default flags, reverses the byte order while XOR-ing each byte with
	 * xorKey, and reads the result as UTF-8. With key 75, decoded bytes {1, 2, 3} give {3^75,
	 * 2^75, 1^75} = {72, 73, 74}. Empty input gives an empty string, and invalid Base64 makes
	 * Base64.decode throw IllegalArgumentException.
	 */
	private void decodeBase64Xor(String rawData, Object[] out) {
		int i2 = 2 % 2;
		byte[] data = Base64.decode(rawData, 0);
		byte[] result = new byte[data.length];
		int i = 0;
		while (i < data.length) {
			// Index data.length - i - 1 walks the input from its end, so output position 0 takes
			// the last input byte.
			result[i] = (byte) (data[data.length - i - 1] ^ xorKey);
			i++;
			int i4 = operationSeed + 109;
			operationCounter = i4 % 128;
			int i5 = i4 % 2;
		}
		String decoded = new String(result, StandardCharsets.UTF_8);
		int i3 = operationSeed + 7;
		operationCounter = i3 % 128;
		if (i3 % 2 != 0) {
			int i6 = 96 / 0;
			out[0] = decoded;
			return;
		}
		out[0] = decoded;
	}

	/**
	 * Writes a string decoded from a char array to out[0]. The chars are first permuted using the
	 * adjusted decodeKey and resolvedLength. From index 4 on, each char is then replaced by a
	 * reflective step that takes it XOR-ed with the char at its index mod 4, the index minus four,
	 * and decodeKey. A second reflective call receives the cursor and is relied on to move
	 * endIndex forward, since the loop has no other increment.
	 */
	private static void decodeObfuscated(char[] encoded, int resolvedLength, Object[] out) {
		try {
			int i2 = 2 % 2;
			CharPermuter permuter = new CharPermuter();
			char[] permuted = CharPermuter.permuteChars(decodeKey ^ 0x47351cb05eac36feL, encoded, resolvedLength);
			permuter.endIndex = 4;
			int i4 = sequenceIndex + 7;
			sequenceNext = i4 % 128;
			if (i4 % 2 != 0) {
				int i3 = 4 / 3;
			}
			while (permuter.endIndex < permuted.length) {
				permuter.startIndex = permuter.endIndex - 4;
				int idx = permuter.endIndex;
				long mixed = permuted[permuter.endIndex] ^ permuted[permuter.endIndex % 4];
				long start = permuter.startIndex;
				long key = decodeKey;
				char decodedChar;
				try {
					Object[] args = new Object[3];
					args[2] = key;
					args[1] = start;
					args[0] = mixed;
					// Each reflective Method is looked up once and cached in
					// ReflectionCache.methodCache under a fixed int key, so later calls skip the
					// class load and getMethod.
					Object method = ReflectionCache.methodCache.get(457956036);
					if (method == null) {
						method = ((Class<?>) ReflectionCache.loadClass(View.resolveSize(0, 0),
								(char) (AndroidCharacter.getMirror('0') + 54097),
								(byte) KeyEvent.getModifierMetaStateMask() + 12))
								.getMethod("", long.class, long.class, long.class);
						ReflectionCache.methodCache.put(457956036, method);
					}
					decodedChar = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					// Method.invoke wraps failures in InvocationTargetException. Rethrowing the
					// cause surfaces the target's own exception, which the outer catch passes on
					// unchecked through rethrow.
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				permuted[idx] = decodedChar;
				try {
					Object[] args2 = {permuter, permuter};
					Object method = ReflectionCache.methodCache.get(-40014884);
					if (method == null) {
						method = ((Class<?>) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 1,
								(char) (54145 - (android.os.Process.myTid() >> 22)),
								(ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methodCache.put(-40014884, method);
					}
					((Method) method).invoke(null, args2);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				int i5 = sequenceIndex + 123;
				sequenceNext = i5 % 128;
				int i6 = i5 % 2;
			}
			// Drops the four leading chars, which only fed the mixing; a four-char array gives an
			// empty string.
			out[0] = new String(permuted, 4, permuted.length - 4);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Builds a string of the given length from keyChars starting at offset. Each key char goes
	 * through one reflective step that maps it to a long, then a second step that mixes that long
	 * with its position, seedLong and the key argument. A third reflective call on the cursor is
	 * relied on to advance index in both loops.
	 */
	private static void decodeChars(int offset, char key, int length, Object[] out) {
		try {
			CharCursor permuter = new CharCursor();
			long[] shorts = new long[length];
			permuter.index = 0;
			while (permuter.index < length) {
				int idx = permuter.index;
				char keyChar = keyChars[offset + permuter.index];
				long value;
				try {
					Object[] args = {(int) keyChar};
					Object method = ReflectionCache.methodCache.get(-61670173);
					if (method == null) {
						method = ((Class<?>) ReflectionCache.loadClass(48 - AndroidCharacter.getMirror('0'),
								(char) (54145 - TextUtils.getOffsetBefore("", 0)), TextUtils.getTrimmedLength("") + 11))
								.getMethod("", int.class);
						ReflectionCache.methodCache.put(-61670173, method);
					}
					value = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				long position = permuter.index;
				long seed = seedLong;
				long mixed;
				try {
					Object[] args7 = new Object[4];
					args7[3] = (int) key;
					args7[2] = seed;
					args7[1] = position;
					args7[0] = value;
					Object method = ReflectionCache.methodCache.get(1857306722);
					if (method == null) {
						double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						method = ((Class<?>) ReflectionCache.loadClass(degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
								(char) (54144 - ImageFormat.getBitsPerPixel(0)), TextUtils.indexOf("", '0') + 12))
								.getMethod("", long.class, long.class, long.class, int.class);
						ReflectionCache.methodCache.put(1857306722, method);
					}
					mixed = (Long) ((Method) method).invoke(null, args7);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				shorts[idx] = mixed;
				try {
					Object[] args2 = {permuter, permuter};
					Object method = ReflectionCache.methodCache.get(-281088283);
					if (method == null) {
						method = ((Class<?>) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
								(char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
								11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methodCache.put(-281088283, method);
					}
					((Method) method).invoke(null, args2);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			}
			char[] resultChars = new char[length];
			// The cursor is reset so the narrowing pass covers indexes 0 to length - 1 again. The
			// cast keeps the low 16 bits of each mixed long as the output char.
			permuter.index = 0;
			while (permuter.index < length) {
				resultChars[permuter.index] = (char) (int) shorts[permuter.index];
				try {
					Object[] args10 = {permuter, permuter};
					Object method = ReflectionCache.methodCache.get(-281088283);
					if (method == null) {
						method = ((Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
								(char) (ExpandableListView.getPackedPositionType(0L) + 54145), Color.alpha(0) + 11))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methodCache.put(-281088283, method);
					}
					((Method) method).invoke(null, args10);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			}
			out[0] = new String(resultChars);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Sets the inputs of decodeChars: the key char table and the seed passed to its mixing step.
	 */
	static void initKeyChars() {
		keyChars = new char[] {};
		seedLong = -4877802419805438324L;
	}

	/**
	 * Sets the key read by the char-array decoder; it must run before that decoder's first call.
	 */
	static void initDecodeKey() {
		decodeKey = 987728076281624801L;
	}

	/**
	 * Sets the single-byte key used by decodeBase64Xor.
	 */
	static void initXorKey() {
		int i2 = 2 % 2;
		int counter = operationCounter;
		int i3 = counter + 33;
		operationSeed = i3 % 128;
		int i4 = i3 % 2;
		xorKey = 75;
		int i5 = counter + 49;
		operationSeed = i5 % 128;
		int i6 = i5 % 2;
	}

	@Override
	public final void onResume() {
		int i2 = 2 % 2;
		int i3 = operationCounter + 105;
		operationSeed = i3 % 128;
		int i4 = i3 % 2;
		super.onResume();
		// Fullscreen is reapplied on every resume, because the system UI flags set earlier may
		// have been cleared while the fragment was away.
		setFullscreen(true);
		int i5 = operationSeed + 81;
		operationCounter = i5 % 128;
		if (i5 % 2 != 0) {
			int i6 = 99 / 0;
		}
	}

	@Override
	public final void onPause() {
		int i2 = 2 % 2;
		int i3 = operationCounter + 39;
		operationSeed = i3 % 128;
		int i4 = i3 % 2;
		super.onPause();
		// Leaving during an active run hides the result and offers a cancel dialog. Its onStart
		// callback aborts through the listener, and onComplete opens the results fragment. The
		// progress dialog is dismissed so it does not stay over that choice.
		if (isVerifying()) {
			hideResult();
			EventDispatcher owner = this;
			Dialog exitDialog = DialogHelper.showMessageDialog(
				getActivity(),
				getString(R.string.str_lv_verification_canceled),
				getString(R.string.ok),
				getString(R.string.cancel),
				new ObjectCallbacks() {
					@Override
					public void onStart() {
						owner.listener.onVerificationAborted();
					}

					@Override
					public void onComplete() {
						owner.showResultFragment();
					}

					@Override
					public void onEnd() {}
				});
			ThreadUtils.deferToMain(new DialogShowTask(this, exitDialog));
			this.progressDialog.dismiss();
			int i5 = operationSeed + 47;
			operationCounter = i5 % 128;
			int i6 = i5 % 2;
		}
	}

	@Override
	public final void onStop() {
		int i2 = 2 % 2;
		int i3 = operationSeed + 89;
		operationCounter = i3 % 128;
		int resolvedFlag = i3 % 2;
		super.onStop();
		// Cleared after the superclass stop, so verificationFailed treats later errors as arriving
		// while stopped.
		this.started2 = false;
	}

	@Override
	public final void onDetach() {
		int i2 = 2 % 2;
		int i3 = operationCounter + 71;
		operationSeed = i3 % 128;
		int i4 = i3 % 2;
		super.onDetach();
		if (i4 == 0) {
			throw null;
		}
		int i5 = operationSeed + 65;
		operationCounter = i5 % 128;
		if (i5 % 2 != 0) {
			throw null;
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		int i2 = 2 % 2;
		int i3 = operationSeed + 25;
		operationCounter = i3 % 128;
		Object key;
		if (i3 % 2 != 0) {
			char[] encoded = {};
			Object[] out = new Object[1];
			decodeObfuscated(encoded, -TextUtils.indexOf("", '\''), out);
			key = out[0];
		} else {
			char[] encoded = {};
			Object[] out = new Object[1];
			decodeObfuscated(encoded, -TextUtils.indexOf("", '0'), out);
			key = out[0];
		}
		// Saves retryCount for onCreate to restore, so the count behind the retry hint in
		// verificationFailed survives recreation.
		outState.putInt(((String) key).intern(), this.retryCount);
		super.onSaveInstanceState(outState);
	}

	@Override
	public final void onDestroyView() {
		int i2 = 2 % 2;
		// The camera is released before the view hierarchy is torn down, because cameraView
		// belongs to that hierarchy.
		IdProofDoc.freeCamera();
		super.onDestroyView();
		// The orientation request is reset only while still in capture mode. Once
		// showResultFragment has cleared captureEnabled, the orientation is left as the results
		// screen has it.
		if (this.captureEnabled) {
			int i3 = operationSeed + 39;
			operationCounter = i3 % 128;
			if (i3 % 2 != 0) {
				setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else {
				setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}
		int i4 = operationCounter + 61;
		operationSeed = i4 % 128;
		int i5 = i4 % 2;
	}

	private void setOrientation(int orientation) {
		int i2 = 2 % 2;
		int i3 = operationCounter + 105;
		operationSeed = i3 % 128;
		int i4 = i3 % 2;
		// requireActivity throws IllegalStateException when the fragment is not attached to an
		// activity.
		requireActivity().setRequestedOrientation(orientation);
		int i5 = operationSeed + 83;
		operationCounter = i5 % 128;
		if (i5 % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Adds or removes only the two fullscreen system UI bits and leaves other decor view flags as
	 * they are. With 0x0100 already set, turning fullscreen on gives 0x0100 | 0x0404 = 0x0504, and
	 * turning it off gives back 0x0100.
	 */
	private void setFullscreen(boolean show) {
		int i2 = 2 % 2;
		int seed = operationSeed;
		int i3 = seed + 35;
		operationCounter = i3 % 128;
		if (i3 % 2 != 0) {
			int i4 = 48 / 0;
			if (!show) {
				requireActivity().getWindow().getDecorView()
					.setSystemUiVisibility(
						requireActivity().getWindow().getDecorView().getSystemUiVisibility() & (~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN)));
				return;
			}
		} else if (!show) {
			requireActivity().getWindow().getDecorView()
				.setSystemUiVisibility(
					requireActivity().getWindow().getDecorView().getSystemUiVisibility() & (~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN)));
			return;
		}
		seed += 61;
		operationCounter = seed % 128;
		int i5 = seed % 2;
		requireActivity().getWindow().getDecorView()
			.setSystemUiVisibility(
				requireActivity().getWindow().getDecorView().getSystemUiVisibility() | (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN));
		int i6 = operationCounter + 79;
		operationSeed = i6 % 128;
		if (i6 % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Shows the preview at once but starts verification only after 500 ms. The delayed block
	 * restores the guides and hides the error panel, stops if the fragment has been detached, then
	 * points the overlay at the camera view and calls verifyDocument with the current verifyMode
	 * and this fragment as callback.
	 */
	private void startVerifyDelayed() {
		int i2 = 2 % 2;
		setFullscreen(true);
		this.cameraView.setVisibility(View.VISIBLE);
		ThreadUtils.deferToMainDelayed(() -> {
			int i8 = 2 % 2;
			int i3 = operationCounter + 83;
			operationSeed = i3 % 128;
			int i4 = i3 % 2;
			this.topGuideView.setVisibility(View.VISIBLE);
			this.bottomGuideView.setVisibility(View.VISIBLE);
			this.errorView.setVisibility(View.GONE);
			if (isDetached()) {
				// Fragment was detached during the delay; do not start
				// the verification process.
				return;
			}
			this.overlayView.setHostView(this.cameraView);
			IdProofDoc.verifyDocument(this.verifyMode, this.cameraView, this);
			int i5 = operationSeed + 67;
			operationCounter = i5 % 128;
			int i6 = i5 % 2;
		}, 500L);
		int i7 = operationCounter + 23;
		operationSeed = i7 % 128;
		if (i7 % 2 == 0) {
			throw null;
		}
	}

	/**
	 * is verification in progress
	 */
	public final boolean isVerifying() {
		// True from verificationStarted until finishVerification or a failure clears it; onPause
		// reads it to decide on the cancel dialog.
		int i2 = 2 % 2;
		int i3 = operationSeed + 19;
		int i4 = i3 % 128;
		operationCounter = i4;
		boolean verifying;
		if (i3 % 2 != 0) {
			verifying = this.verifying;
			int i5 = 52 / 0;
		} else {
			verifying = this.verifying;
		}
		i4 += 105;
		operationSeed = i4 % 128;
		int i6 = i4 % 2;
		return verifying;
	}

	/**
	 * Verification started
	 */
	@Override
	public final void verificationStarted() {
		int i2 = 2 % 2;
		// The run is marked active first so onPause can react. Then the capture panels are cleared
		// and the progress task queued, and the dialog is shown with the reading-status text.
		this.verifying = true;
		resetViews();
		ThreadUtils.deferToMain(new ProgressShowTask(this));
		DialogHelper.setDialogText(this.progressDialog, getString(R.string.str_lv_reading_status));
		this.progressDialog.show();
		int i3 = operationCounter + 63;
		operationSeed = i3 % 128;
		int i4 = i3 % 2;
	}

	/**
	 * Contents of a document have been successfully read
	 */
	@Override
	public final void verificationSuccess() {
		// The sum 520776545 + (-520776543) = 2 selects finishVerification.
		dispatch(new Object[] {this}, 520776545, -520776543, System.identityHashCode(this));
	}

	@Override
	public final void verificationFailed(IdProof.Error error) {
		int i2 = 2 % 2;
		int i3 = operationSeed + 75;
		operationCounter = i3 % 128;
		if (i3 % 2 != 0) {
			this.verifying = true;
			if (getActivity() == null) {
				return;
			}
		} else {
			this.verifying = false;
			if (getActivity() == null) {
				return;
			}
		}
		// Shuts down the capture UI whatever the error is: the preview, overlay and guides are
		// hidden, the error panel is shown and progress is dismissed. With no activity attached,
		// this method returns before touching any view.
		setFullscreen(false);
		this.cameraView.setVisibility(View.GONE);
		this.overlayView.setVisibility(View.GONE);
		this.topGuideView.setVisibility(View.GONE);
		this.bottomGuideView.setVisibility(View.GONE);
		this.errorView.setVisibility(View.VISIBLE);
		this.progressDialog.dismiss();
		char[] encoded = {};
		Object[] out = new Object[1];
		decodeObfuscated(encoded, -ImageFormat.getBitsPerPixel(0), out);
		// One specific error message, compared against a decoded string, is ignored while the
		// fragment is not started, so no dialog is raised while stopped.
		if (((String) out[0]).intern().equals(error.message) && !this.started2) {
			return;
		}
		ErrorFormatter.ErrorDetails errorDetails = ErrorFormatter.resolveError(error);
		// Retryable errors get an OK/cancel dialog that can lead to the results fragment. All
		// other errors get a dialog whose callbacks abort.
		if (errorDetails.retryable) {
			int i5 = operationCounter + 31;
			operationSeed = i5 % 128;
			if (i5 % 2 == 0) {
				throw null;
			}
			if (errorDetails instanceof ErrorFormatter.CodedErrorDetails) {
				int i4 = operationCounter + 109;
				operationSeed = i4 % 128;
				if (!(i4 % 2 == 0)) {
					// This is the only place retryCount grows, and only for coded error details;
					// onSaveInstanceState persists it.
					this.retryCount++;
				}
			}
			String message = errorDetails.message;
			// Final errors get a decoded separator and the finish-verification text appended to
			// their message.
			if (errorDetails instanceof ErrorFormatter.FinalErrorDetails) {
				StringBuilder sb = new StringBuilder().append(message);
				char[] encoded2 = {};
				Object[] out2 = new Object[1];
				decodeObfuscated(encoded2, TextUtils.getTrimmedLength("") + 1, out2);
				message = sb.append(((String) out2[0]).intern()).append(getString(R.string.str_lv_finish_verification)).toString();
			}
			String retryMessage2 = null;
			// Once retryCount reaches 4, for example after four counted failures, the extra hint
			// string is passed to the dialog. Below 4 that slot stays null.
			if (this.retryCount >= 4) {
				retryMessage2 = getString(R.string.str_lv_verification_retry_error_hint);
			}

			EventDispatcher owner = this;
			// DialogHelper.dispatch gets the activity, message, button texts, optional hint and
			// callbacks. onStart aborts through the listener, while onComplete returns to portrait
			// and opens the results fragment.
			Dialog errorDialog = (Dialog) DialogHelper.dispatch(new Object[] {
				getActivity(),
				message,
				getString(R.string.ok),
				getString(R.string.cancel),
				retryMessage2,
				new ObjectCallbacks() {
					@Override
					public void onStart() {
						owner.listener.onVerificationAborted();
					}

					@Override
					public void onComplete() {
						owner.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
						owner.showResultFragment();
					}

					@Override
					public void onEnd() {}
				}}, 1342223390, -1342223390, (int) System.currentTimeMillis());
			ThreadUtils.deferToMain(new DialogShowTask(this, errorDialog));
			return;
		}
		EventDispatcher owner = this;
		// Both callbacks abort, so any way of closing this dialog ends the flow through the
		// listener.
		Dialog errorDialog = DialogHelper.showDialogWithCallback(getActivity(), errorDetails.message, new ObjectCallbacks() {
			@Override
			public void onEnd() {
				owner.listener.onVerificationAborted();
			}

			@Override
			public void onStart() {
				owner.listener.onVerificationAborted();
			}
		});
		ThreadUtils.deferToMain(new DialogShowTask(this, errorDialog));
	}

	/**
	 * Replaces whatever is in R.id.container with the help-desk step fragment for documentType and
	 * puts the change on the back stack. captureEnabled is cleared first, so onDestroyView, which
	 * runs as this fragment's view is replaced, leaves the orientation alone. Without a fragment
	 * manager nothing happens.
	 */
	private void showResultFragment() {
		int i2 = 2 % 2;
		int i3 = operationCounter + 105;
		operationSeed = i3 % 128;
		FragmentManager fm;
		if (i3 % 2 == 0) {
			fm = getFragmentManager();
			int i6 = 63 / 0;
			if (fm == null) {
				return;
			}
		} else {
			fm = getFragmentManager();
			if (fm == null) {
				return;
			}
		}
		this.captureEnabled = false;
		HelpdeskStep1Fragment fragment = HelpdeskStep1Fragment.newInstance(this.documentType, true);
		fm.beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
		int i4 = operationSeed + 51;
		operationCounter = i4 % 128;
		int i5 = i4 % 2;
	}

	/**
	 * Exits fullscreen, hides the camera, overlay and guides, and shows the error panel. Pending
	 * child fragment transactions are then executed so they take effect before the caller
	 * continues.
	 */
	private void resetViews() {
		int i2 = 2 % 2;
		int i3 = operationCounter + 123;
		operationSeed = i3 % 128;
		int i4 = i3 % 2;
		setFullscreen(false);
		this.cameraView.setVisibility(View.GONE);
		this.overlayView.setVisibility(View.GONE);
		this.topGuideView.setVisibility(View.GONE);
		this.bottomGuideView.setVisibility(View.GONE);
		this.errorView.setVisibility(View.VISIBLE);
		getChildFragmentManager().executePendingTransactions();
		int i5 = operationCounter + 99;
		operationSeed = i5 % 128;
		int i6 = i5 % 2;
	}

	/**
	 * Hides the result panel and then applies resetViews; onPause calls it before raising the
	 * cancel dialog.
	 */
	public final void hideResult() {
		int i2 = 2 % 2;
		int i3 = operationCounter + 43;
		operationSeed = i3 % 128;
		if (i3 % 2 == 0) {
			this.resultView.setVisibility(74);
		} else {
			this.resultView.setVisibility(View.GONE);
		}
		resetViews();
		int i4 = operationSeed + 123;
		operationCounter = i4 % 128;
		int i5 = i4 % 2;
	}

	@Override
	public final String toString() {
		// The sum 6 selects getEmptyTag, so the result is always the empty string.
		return (String) dispatch(new Object[] {this}, 1179380747, -1179380741, System.identityHashCode(this));
	}

	@Override
	public final void onStart() {
		// The sum -263800703 + 263800708 = 5 selects handleStart, which runs the superclass
		// onStart and sets started2.
		dispatch(new Object[] {this}, -263800703, 263800708, System.identityHashCode(this));
	}

	/**
	 * Verification screen has changed to display relevant status or advice
	 * message to user.
	 */
	@Override
	public final void verificationScreenChanged(CaptureResult captureResult) {
		int i2 = 2 % 2;
		int i3 = operationSeed + 23;
		operationCounter = i3 % 128;
		if (i3 % 2 != 0) {
			CaptureResult.Quadrangle quadrangle = captureResult.quadrangle;
			throw null;
		}
		// A detected quadrangle shows the overlay with its corners passed clockwise from top left;
		// with no quadrangle the overlay is hidden. Quality hints are handled in both cases.
		CaptureResult.Quadrangle quadrangle = captureResult.quadrangle;
		if (quadrangle != null) {
			int i4 = operationCounter + 39;
			operationSeed = i4 % 128;
			int i5 = i4 % 2;
			this.overlayView.setVisibility(View.VISIBLE);
			this.overlayView.setCorners(
				quadrangle.topLeft,
				quadrangle.topRight,
				quadrangle.bottomRight,
				quadrangle.bottomLeft
			);
			int i6 = operationCounter + 83;
			operationSeed = i6 % 128;
			int i7 = i6 % 2;
		} else {
			this.overlayView.setVisibility(View.GONE);
		}
		// Null quality results are accepted; showQualityMessage then does nothing.
		showQualityMessage(captureResult.qualityCheckResults);
	}

	/**
	 * A document image has been captured and is shown for confirmation.
	 */
	@Override
	public final void verificationCaptured(final byte[] image, final float score, final DocCapturePrompt captureMode) {
		int i2 = 2 % 2;
		// BitmapFactory returns null for bytes it cannot decode, and the overlay then gets a null
		// bitmap.
		Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
		this.overlayView.setBitmap(bitmap);
		this.resultView.setVisibility(View.VISIBLE);
		this.topGuideView.setVisibility(View.GONE);
		this.bottomGuideView.setVisibility(View.GONE);
		// Each capture installs fresh accept and retry listeners carrying its own prompt, so a tap
		// always answers the latest prompt. Only the accept listener also gets the score.
		ValuePromptClickListener listener = new ValuePromptClickListener(this, score, captureMode);
		this.acceptView.setOnClickListener(listener);
		this.retryView.setOnClickListener(new PromptClickListener(this, captureMode));
		int i3 = operationCounter + 15;
		operationSeed = i3 % 128;
		if (i3 % 2 == 0) {
			throw null;
		}
	}

	private void showQualityMessage(CaptureResult.QualityCheckResults qualityResults) {
		try {
			int i2 = 2 % 2;
			FragmentActivity activity = getActivity();
			// Shows at most one centered short toast per call. A null activity or null results
			// skip everything, and a resource id of 0 means there is no hint.
			if (activity != null && qualityResults != null) {
				int i3 = operationCounter + 45;
				operationSeed = i3 % 128;
				int i4 = i3 % 2;
				int messageResId = DocQualityConfig.getErrorResId(qualityResults);
				String message;
				if (messageResId == 0) {
					int i5 = operationCounter + 123;
					operationSeed = i5 % 128;
					if (i5 % 2 == 0) {
						throw null;
					}
					message = null;
				} else {
					try {
						Object[] args5 = {messageResId};
						Object[] className = new Object[1];
						decodeChars(-1 - TextUtils.indexOf("", '0'),
								(char) (ViewConfiguration.getPressedStateDuration() >> 16), Color.alpha(0) + 23, className);
						// The hint text comes from reflectively invoking a one-int method on the
						// activity, with the class and method names both built by decodeChars.
						Class<?> activityClass = Class.forName((String) className[0]);
						Object[] methodName = new Object[1];
						decodeChars((android.os.Process.getThreadPriority(0) + 20 >> 6) + 23,
								(char) (TextUtils.indexOf("", "", 0, 0) + 56216), Color.green(0) + 9, methodName);
						message = (String) activityClass.getMethod((String) methodName[0], int.class).invoke(activity, args5);
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
					char[] encoded = {};
					long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
					Object[] prefix = new Object[1];
					decodeObfuscated(encoded, zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1, prefix);
					// A text starting with the decoded prefix has its first four chars dropped and
					// the rest decoded as Base64 with decodeBase64Xor.
					if (message.startsWith(((String) prefix[0]).intern())) {
						String base64Data = message.substring(4);
						Object[] decoded = new Object[1];
						decodeBase64Xor(base64Data, decoded);
						message = ((String) decoded[0]).intern();
					}
				}
				// A hint equal to lastMessage is skipped. In a sequence A, A, B, A, the first A,
				// then B, then A again show toasts, but the second A does not.
				if (message != null && !message.equals(this.lastMessage)) {
					int seed = operationSeed;
					int i6 = seed + 41;
					operationCounter = i6 % 128;
					int i7 = i6 % 2;
					Toast toast = this.toast;
					if (toast != null) {
						seed += 65;
						operationCounter = seed % 128;
						if (seed % 2 != 0) {
							toast.cancel();
							throw null;
						}
						// The previous toast is cancelled before the new one is made, so hints
						// never queue up behind each other.
						toast.cancel();
					}
					this.lastMessage = message;
					Toast toast2 = Toast.makeText(activity, this.lastMessage, Toast.LENGTH_SHORT);
					this.toast = toast2;
					this.toast.setGravity(Gravity.CENTER, 0, 0);
					this.toast.show();
				}
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Returns the screen to aiming mode: guides back, overlay hidden with its bitmap cleared,
	 * result panel hidden. Only then is the prompt answered with the accepted flag.
	 */
	private void confirmCapture(DocCapturePrompt captureMode, boolean accepted) {
		int i2 = 2 % 2;
		int i3 = operationSeed + 101;
		operationCounter = i3 % 128;
		if (i3 % 2 != 0) {
			this.topGuideView.setVisibility(1);
			this.bottomGuideView.setVisibility(1);
			this.overlayView.setVisibility(76);
			this.overlayView.setBitmap(null);
			this.resultView.setVisibility(74);
		} else {
			this.topGuideView.setVisibility(View.VISIBLE);
			this.bottomGuideView.setVisibility(View.VISIBLE);
			this.overlayView.setVisibility(View.GONE);
			this.overlayView.setBitmap(null);
			this.resultView.setVisibility(View.GONE);
		}
		captureMode.confirm(accepted);
	}

	final void showPermissionDialog() {
		// The sum 4 selects the permission dialog branch, which also sets verifyMode to 1.
		dispatch(new Object[] {
			this
		}, -643926571, 643926575, System.identityHashCode(this));
	}

	final void onStartDispatch() {
		// The sum 1718480367 - 1718480364 = 3 selects resumeVerification.
		dispatch(new Object[] {
			this
		}, 1718480367, -1718480364, System.identityHashCode(this));
	}

	final void dismissDialogs() {
		// The sum is 0, which no case matches, so the default retryVerification runs: verifyMode
		// goes back to 2 and capture restarts.
		dispatch(new Object[] {
			this
		}, 363986176, -363986176, System.identityHashCode(this));
	}

	public final void checkCaptureQuality(float quality, DocCapturePrompt captureMode) {
		int i2 = 2 % 2;
		int i3 = operationCounter + 35;
		operationSeed = i3 % 128;
		boolean pass;
		// The pass threshold is 1.0, or 2.0 on the other parity of the counter, so a score of 0.5
		// is rejected and 2.5 accepted either way. A passing score confirms the capture at once.
		if ((i3 % 2 == 0) ? quality < 2.0f : quality < 1.0f) {
			pass = false;
		} else {
			pass = true;
		}
		if (pass) {
			confirmCapture(captureMode, pass);
			return;
		}
		// On a low score the result panel is hidden and a poor-quality dialog is shown. Its onEnd
		// still accepts the capture and restores fullscreen through dispatch, since -547950422 +
		// 547950423 = 1.
		this.resultView.setVisibility(View.GONE);
		Dialog dialog = DialogHelper.showDialogWithCallback(requireContext(), getString(R.string.str_lv_capture_poorquality), new ObjectCallbacks() {
			@Override
			public void onEnd() {
				confirmCapture(captureMode, true);
				dispatch(new Object[] {
					EventDispatcher.this, true
				}, -547950422, 547950423, (int) System.currentTimeMillis());
			}
		});
		ThreadUtils.deferToMain(new DialogShowTask(this, dialog));
		int i4 = operationSeed + 123;
		operationCounter = i4 % 128;
		if (i4 % 2 != 0) {
			int i5 = 34 / 0;
		}
	}

	public final void rejectPrompt(DocCapturePrompt captureMode) {
		int i2 = 2 % 2;
		int i3 = operationCounter + 113;
		operationSeed = i3 % 128;
		int i4 = i3 % 2;
		// Answers the prompt with false after restoring the aiming screen.
		confirmCapture(captureMode, false);
	}

	// Rethrows a checked throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each throw rethrow(t) site, so checked throwables
		// pass through unwrapped, and the return type lets callers write throw in front of the
		// call.
		throw (T) thrown;
	}

	private void callSuperOnStart() {
		// Needed because the static handleStart cannot write super.onStart(); the call has to be
		// made from the instance.
		super.onStart();
	}
}
