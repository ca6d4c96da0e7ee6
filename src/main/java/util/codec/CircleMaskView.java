/*
 * Draws an opaque white layer over the view with a transparent circle cut from its center, so only
 * the circle shows what lies beneath. onSizeChanged sizes an offscreen bitmap and canvas to the
 * view, and onDraw, which needs them to exist, repaints the mask there and then copies it onto the
 * screen canvas.
 */
package util.codec;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

/**
 * 원형 이미지마스킹 뷰
 */
public class CircleMaskView extends View {

	public CircleMaskView(Context context) {
		super(context);
		initPaint();
	}

	public CircleMaskView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public CircleMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		// this is the essential part, PorterDuff.Mode.CLEAR
		PorterDuffXfermode xform = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
		paint.setXfermode(xform);
		paint.setAntiAlias(true);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw || h != oldh) {
			maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			maskCanvas = new Canvas(maskBitmap);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		int radius;
		// Half the shorter side keeps the circle inside the view: 400 by 300 gives radius 150
		// centered at 200, 150.
		if (width > height) {
			radius = height / 2;
		} else {
			radius = width / 2;
		}

		maskBitmap.eraseColor(Color.TRANSPARENT);

		maskCanvas.drawColor(0xFFFFFFFF);
		maskCanvas.drawCircle(width / 2, height / 2, radius, paint);

		canvas.drawBitmap(maskBitmap, 0, 0, null);

		super.onDraw(canvas);
	}

	private Paint paint;
	private Bitmap maskBitmap;
	private Canvas maskCanvas;
}
