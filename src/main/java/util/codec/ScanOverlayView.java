/*
 * Draws on top of a camera TextureView in up to three layers. The first is a blue quadrilateral
 * from corner coordinates given as fractions of the view size. The second is an optional scanning
 * guide: a white frame, a translucent band and a red line that a ValueAnimator sweeps across the
 * band. The third is an optional bitmap fitted over a black fill. setHostView must be called
 * before setCorners for the view to resize itself to the host's bitmap; otherwise the corners are
 * scaled by the current size. The guide geometry is built lazily on the first draw from the canvas
 * clip bounds and cached, and refresh clears that cache so the next draw rebuilds it.
 */
package util.codec;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class ScanOverlayView
        extends View
        implements ValueAnimator.AnimatorUpdateListener
{
	private static long xorKeyLong = -1881291483650439746L;
	private static int xorKeyInt = -166967874;
	private static char xorKeyChar = '\u25d2';

	/**
	 * Closed outline stored as four segments in the (x0, y0, x1, y1) layout that Canvas.drawLines
	 * expects, with the last segment ending back at the top-left corner.
	 */
	private final float[] cornerPoints = new float[16];
	/**
	 * Last corners accepted for drawing; onDraw reads only this copy, and comparing against it
	 * skips redundant invalidations.
	 */
	private final float[] lastCornerPoints = new float[16];

	/**
	 * Reused for the clip bounds in onDraw so no Rect is allocated each frame.
	 */
	private final Rect drawRect = new Rect();

	private TextureView hostView;

	/**
	 * Created lazily in drawFrame and shared by the frame, band and sweep line, each of which sets
	 * its own color and style before drawing.
	 */
	private Paint strokePaint;
	private Paint borderPaint;

	/**
	 * Centered guide rectangle in pixels; null means it is recomputed on the next draw.
	 */
	private Rect clipRect;

	/**
	 * Endpoints of the vertical sweep line; both x values are replaced by animFraction on every
	 * frame after the first.
	 */
	private float[] linePoints;
	/**
	 * Holds an x coordinate in pixels, because the animator runs from frameRect.left to
	 * frameRect.right.
	 */
	private float animFraction;
	private ValueAnimator scanAnimator;
	private boolean scanning;

	private Rect frameRect;
	private Bitmap overlayBitmap;
	/**
	 * Set to false when every corner is exactly zero, which hides the outline while
	 * lastCornerPoints keeps its old values.
	 */
	private boolean drawReady;

	public ScanOverlayView(final Context context)
	{
		this(context, null);
	}

	public ScanOverlayView(
			final Context context,
			final AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ScanOverlayView(
			final Context context,
			final AttributeSet attrs,
			final int defStyle)
	{
		super(context, attrs, defStyle);

		initPaint(getResources().getDisplayMetrics());
	}

	private void initPaint(final DisplayMetrics dm)
	{

		// 2 dp converted to pixels, for example 6 px at a density of 3.
		final float strokeWidth = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 2.f, dm);

		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setStrokeWidth(strokeWidth);
		borderPaint.setColor(Color.BLUE);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeJoin(Paint.Join.ROUND);
		borderPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	public final String toString()
	{
		return super.toString();
	}

	public final void setHostView(final TextureView hostView)
	{
		this.hostView = hostView;
	}

	/**
	 * Matches this view's size to the host TextureView's current bitmap so the fractional corners
	 * map onto the same pixel grid. TextureView.getBitmap returns null while no surface content is
	 * available, so the method does nothing then. The new size applies only after layout, so
	 * getWidth in the same call still returns the old size. The view must have layout params,
	 * which means it must be attached to a parent.
	 */
	private void syncBitmapSize()
	{
		if (hostView == null)
		{
			return;
		}

		final Bitmap bmp = hostView.getBitmap();
		if (bmp == null)
		{
			return;
		}

		if (getWidth() != bmp.getWidth()
		    || getHeight() != bmp.getHeight())
		{
			final ViewGroup.LayoutParams lp = getLayoutParams();
			lp.width = bmp.getWidth();
			lp.height = bmp.getHeight();
			requestLayout();
		}
	}

	/**
	 * Corners are fractions of the view size, for example tl = (0.1, 0.2) on a 1080x1920 view
	 * becomes (108, 384) in pixels.
	 */
	public final void setCorners(
			final PointF tl,
			final PointF tr,
			final PointF br,
			final PointF bl)
	{
		// Exactly zero in all eight coordinates is treated as no detection, and nothing else is
		// changed.
		if (tl.x == 0.f
		    && tl.y == 0.f
		    && tr.x == 0.f
		    && tr.y == 0.f
		    && br.x == 0.f
		    && br.y == 0.f
		    && bl.x == 0.f
		    && bl.y == 0.f)
		{

			drawReady = false;
			return;
		}

		syncBitmapSize();

		final int bmpW = getWidth();
		final int bmpH = getHeight();

		cornerPoints[0] = tl.x * bmpW;
		cornerPoints[1] = tl.y * bmpH;
		cornerPoints[2] = tr.x * bmpW;
		cornerPoints[3] = tr.y * bmpH;
		// Each corner after the first is written twice, once as the end of one segment and once as
		// the start of the next.
		cornerPoints[4] = cornerPoints[2];
		cornerPoints[5] = cornerPoints[3];
		cornerPoints[6] = br.x * bmpW;
		cornerPoints[7] = br.y * bmpH;
		cornerPoints[8] = cornerPoints[6];
		cornerPoints[9] = cornerPoints[7];
		cornerPoints[10] = bl.x * bmpW;
		cornerPoints[11] = bl.y * bmpH;
		cornerPoints[12] = cornerPoints[10];
		cornerPoints[13] = cornerPoints[11];
		cornerPoints[14] = cornerPoints[0];
		cornerPoints[15] = cornerPoints[1];

		drawReady = true;

		// Redraw only when the corners changed.
		if (!Arrays.equals(lastCornerPoints, cornerPoints))
		{
			System.arraycopy(cornerPoints, 0, lastCornerPoints, 0, 16);
			postInvalidate();
		}
	}

	@Override
	protected final void onDraw(final Canvas canvas)
	{
		super.onDraw(canvas);

		// Draw edges
		if (drawReady)
		{
			canvas.drawColor(Color.TRANSPARENT);
			canvas.drawLines(lastCornerPoints, borderPaint);
		}

		if (scanning)
		{
			// The order is required: drawFrame creates strokePaint and clipRect, drawFill reads
			// clipRect and creates frameRect, and drawOverlay reads frameRect.
			drawFrame(canvas);
			drawFill(canvas);
			drawOverlay(canvas);
		}

		if (overlayBitmap != null)
		{
			// The black fill and the bitmap come last, so they cover both the outline and the
			// guide whenever a bitmap is set.
			canvas.drawColor(Color.BLACK);

			canvas.getClipBounds(drawRect);
			// fitBitmap changes drawRect in place, which works because it is refilled from the
			// clip bounds on every draw.
			fitBitmap(overlayBitmap, drawRect);
			canvas.drawBitmap(overlayBitmap, null, drawRect, null);
		}
	}

	/**
	 * Sets an image to be drawn over the view.
	 */
	public final void setBitmap(final Bitmap bmp)
	{
		// A null value removes the image; onDraw then skips the black fill and the bitmap.
		overlayBitmap = bmp;
		postInvalidate();
	}

	public final void setScanAnimation(final boolean enabled)
	{
		final Object[] result = new Object[1];
		decodeChars(new char[]{}, new char[]{}, 1143208054, new char[]{}, (char) 35418, result);
		final String decoded = (String) result[0];
		CipherDecryptor.logInfo();
		// refresh cancels any running animator and drops the cached geometry, so enabling starts
		// from freshly computed rectangles and disabling stops the sweep.
		this.scanning = enabled;
		refresh();
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator animation)
	{
		// Stores the animated x and schedules a redraw; postInvalidate may be called off the UI
		// thread.
		animFraction = (Float) animation.getAnimatedValue();
		postInvalidate();
	}

	private static void fitBitmap(Bitmap bitmap, Rect rect)
	{
		// Removes a sixth of the height from both top and bottom, for example 1080x1920 becomes
		// 1080x1280. The bitmap is then fitted inside that area at its aspect ratio, never larger
		// than its natural size, and centered. Example: an 800x600 bitmap gives 800x600, offset by
		// (140, 340).
		rect.inset(0, rect.height() / 6);

		final int imgWidth = bitmap.getWidth();
		final int imgHeight = bitmap.getHeight();
		final int areaWidth = rect.width();
		final int areaHeight = rect.height();
		final double imgAspectRatio = imgWidth / (double) imgHeight;

		// Capping at the bitmap's own height and then at the area width keeps the scaled size
		// within both the bitmap and the area.
		double scaledWidth = imgAspectRatio * Math.min(imgHeight, areaHeight);
		double scaledHeight;
		scaledWidth = Math.min(scaledWidth, areaWidth);
		scaledHeight = scaledWidth / imgAspectRatio;
		// When the fit fills the area exactly, the rect is left as it is.
		if (scaledWidth != areaWidth || scaledHeight != areaHeight)
		{
			rect.right = (int) (rect.left + scaledWidth);
			rect.bottom = (int) (rect.top + scaledHeight);
			rect.offset((int) ((areaWidth - scaledWidth) / 2),
			            (int) ((areaHeight - scaledHeight) / 2));
		}
	}

	private void refresh()
	{
		collect(new Object[]{this});
	}

	private void drawFrame(Canvas canvas)
	{
		if (strokePaint == null)
		{
			// 4 dp in pixels, also used for the sweep line's inset.
			final float strokeWidth = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 4.f,
					getResources().getDisplayMetrics());

			strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			strokePaint.setStrokeWidth(strokeWidth);
			strokePaint.setStrokeJoin(Paint.Join.ROUND);
			strokePaint.setStrokeCap(Paint.Cap.ROUND);
		}

		// Computed once per refresh from the first clip bounds seen. Example on 1920x1080: h = 810
		// and w = 1150.5, so the insets are 384.75 and 135, which round to the rect (385, 135,
		// 1535, 945).
		if (clipRect == null)
		{
			clipRect = canvas.getClipBounds();
			final Object[] result = new Object[1];
			decodeChars(new char[]{}, new char[]{}, -2089841987, new char[]{}, (char) 46062, result);
			final String decoded = (String) result[0];
			CipherDecryptor.logInfo();

			final RectF rect = new RectF(clipRect);

			// Shrink to 75% of the height with an aspect ratio of 1.4204, centered.
			final float h = 0.75f * rect.height();
			final float w = 1.4204f * h;
			rect.inset((rect.width() - w) * 0.5f, (rect.height() - h) * 0.5f);

			rect.round(clipRect);
			final Object[] result2 = new Object[1];
			decodeChars(new char[]{}, new char[]{}, 0, new char[]{}, (char) 20194, result2);
			final String decoded2 = (String) result2[0];
			CipherDecryptor.logInfo();
		}

		strokePaint.setColor(Color.WHITE);
		strokePaint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(clipRect, strokePaint);
	}

	private void drawFill(Canvas canvas)
	{
		if (frameRect == null)
		{
			RectF tmpRect = new RectF();
			tmpRect.set(clipRect);
			final Object[] result = new Object[1];
			decodeChars(new char[]{}, new char[]{}, -1761781553, new char[]{}, (char) 52192, result);
			final String decoded = (String) result[0];
			CipherDecryptor.logInfo();
			// Keeps only the bottom quarter of the frame. With the frame above, the height is 810,
			// so top becomes 742.5 and rounds to 743.
			tmpRect.top += 0.75f * tmpRect.height();
			frameRect = new Rect();
			tmpRect.round(frameRect);
			final Object[] result2 = new Object[1];
			decodeChars(new char[]{}, new char[]{}, 0, new char[]{}, (char) 51311, result2);
			final String decoded2 = (String) result2[0];
			CipherDecryptor.logInfo();
		}

		// An alpha of 0x66 is about 40% opaque white.
		strokePaint.setColor(0x66ffffff);
		strokePaint.setStyle(Paint.Style.FILL);
		canvas.drawRect(frameRect, strokePaint);
	}

	private void drawOverlay(Canvas canvas)
	{
		if (linePoints == null)
		{
			// Insets the line ends by half the stroke width so the round caps stay inside the
			// band.
			final float offset = 0.5f * strokePaint.getStrokeWidth();

			linePoints = new float[4];
			linePoints[0] = frameRect.left;
			linePoints[2] = frameRect.left;
			linePoints[1] = frameRect.top + offset;
			linePoints[3] = frameRect.bottom - offset;
		}

		// The first call only creates and starts the animator; the line is drawn from the next
		// frame, once animFraction holds an animated value.
		if (scanAnimator == null)
		{
			scanAnimator = ValueAnimator.ofFloat(frameRect.left, frameRect.right);
			// Each pass takes one second and reverses without end, so the line moves back and
			// forth across the band.
			scanAnimator.setDuration(TimeUnit.SECONDS.toMillis(1));
			scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
			scanAnimator.setRepeatMode(ValueAnimator.REVERSE);
			scanAnimator.addUpdateListener(this);
			scanAnimator.start();
		}
		else
		{
			// Setting both x values keeps the line vertical.
			linePoints[0] = linePoints[2] = animFraction;
			strokePaint.setColor(Color.RED);
			strokePaint.setStyle(Paint.Style.STROKE);
			canvas.drawLines(linePoints, strokePaint);
		}
	}

	/**
	 * args[0] must be a ScanOverlayView. Cancelling the animator before dropping it stops further
	 * update callbacks, and the next draw rebuilds the paint, rectangles, line and animator from
	 * the current clip bounds. The method always returns null.
	 */
	private static Object collect(final Object[] args)
	{
		ScanOverlayView view = (ScanOverlayView) args[0];
		view.strokePaint = null;
		view.clipRect = null;
		view.frameRect = null;
		view.linePoints = null;
		if (view.scanAnimator != null)
		{
			view.scanAnimator.cancel();
			view.scanAnimator = null;
		}
		view.postInvalidate();

		return null;
	}

	/**
	 * Because of erasure the cast to T is unchecked, so any Throwable, checked or not, is thrown
	 * without being declared; the return type lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable uncheckedException)
			throws T
	{
		throw (T) uncheckedException;
	}

	// Decodes an obfuscated char sequence and stores the resulting string in res[0].
	private static void decodeChars(char[] data, char[] seed, int a, char[] t1, char er, Object[] res)
	{
		try
		{
			final CipherState s = new CipherState();
			final int len = seed.length;
			char[] keyChars = new char[len];
			final int len1 = t1.length;
			char[] indexes = new char[len1];
			System.arraycopy(seed, 0, keyChars, 0, len);
			System.arraycopy(t1, 0, indexes, 0, len1);
			keyChars[0] ^= er;
			indexes[2] += (char) a;
			final int dataLen = data.length;
			char[] res1 = new char[dataLen];
			for (s.channel = 0; s.channel < dataLen; s.channel++)
			{
				try
				{
					// Each reflective Method is looked up once and then cached under a fixed
					// integer key.
					Object first = ReflectionCache.methodCache.get(-1010293658);
					if (first == null)
					{
						first = ((Class<?>) ReflectionCache.loadClass(0, (char) 54145, 11))
								.getMethod("", Object.class);
						ReflectionCache.methodCache.put(-1010293658, first);
					}
					final int index = (Integer) ((Method) first).invoke(null, new Object[]{s});

					Object second = ReflectionCache.methodCache.get(-1221644571);
					if (second == null)
					{
						second = ((Class<?>) ReflectionCache.loadClass(0, (char) 54145, 11))
								.getMethod("", Object.class);
						ReflectionCache.methodCache.put(-1221644571, second);
					}
					final int next = (Integer) ((Method) second).invoke(null, new Object[]{s});

					final int mixed = keyChars[s.channel % 4] * 32718;
					final char current = indexes[index];
					Object third = ReflectionCache.methodCache.get(2000121538);
					if (third == null)
					{
						third = ((Class<?>) ReflectionCache.loadClass(0, (char) 54145, 11))
								.getMethod("", Object.class, int.class, int.class);
						ReflectionCache.methodCache.put(2000121538, third);
					}
					((Method) third).invoke(null, s, mixed, (int) current);

					final int mixedNext = keyChars[next] * 32718;
					final char currentAgain = indexes[index];
					Object fourth = ReflectionCache.methodCache.get(600798867);
					if (fourth == null)
					{
						fourth = ((Class<?>) ReflectionCache.loadClass(0, (char) 54145, 11))
								.getMethod("", int.class, int.class);
						ReflectionCache.methodCache.put(600798867, fourth);
					}
					final char updated = (Character) ((Method) fourth).invoke(null, mixedNext, (int) currentAgain);

					indexes[next] = updated;
					keyChars[next] = s.keyChar;
					res1[s.channel] = (char) (int) (keyChars[next] ^ data[s.channel]
							^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
							^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL)
							^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));
				}
				catch (final Throwable e)
				{
					// Method.invoke wraps failures in InvocationTargetException, so the cause is
					// rethrown instead when there is one.
					final Throwable cause = e.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw e;
				}
			}
			final String value = new String(res1);
			res[0] = (value);
		}
		catch (final Throwable h)
		{
			// Any failure leaves res[0] unset and propagates unchecked to the caller.
			throw rethrowUnchecked(h);
		}
	}
}
