/*
 * onDraw works inside the padding and draws three layers around one centre: the fill circle, the
 * image clipped to a circle through a BitmapShader, then the border stroke. super.onDraw is never
 * called, so ImageView's scaleType and image matrix have no effect. The radii depend on
 * borderWidth and borderOverlay. getBitmap turns any drawable into a bitmap for the shader.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brarevio.lottery.R;

/**
 * 圆形头像：图片按中心裁成圆形（centerCrop），可加边框（civ_border_width/color，overlay 时边框压在图片上）
 * 和圆内底色（civ_fill_color）。
 */
public class CircleImageView extends ImageView {
	private int borderWidth = 0;
	private int borderColor = Color.BLACK;
	private boolean borderOverlay = false;
	private int fillColor = Color.TRANSPARENT;

	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix shaderMatrix = new Matrix();

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Attributes missing from the layout keep the defaults shown, and the one-argument constructor
	 * reads no attributes at all.
	 */
	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
		borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
		borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK);
		borderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false);
		fillColor = a.getColor(R.styleable.CircleImageView_civ_fill_color, Color.TRANSPARENT);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float height = getHeight() - getPaddingTop() - getPaddingBottom();
		if (width <= 0 || height <= 0) {
			return;
		}
		float cx = getPaddingLeft() + width / 2f;
		float cy = getPaddingTop() + height / 2f;
		// Example: 100x80 content with borderWidth 4 gives outerRadius 40 and borderRadius 38, so
		// the stroke centred on it ends at 40. imageRadius is 36, or 40 when the border overlays
		// the image.
		float outerRadius = Math.min(width, height) / 2f;
		float borderRadius = outerRadius - borderWidth / 2f;
		float imageRadius = borderOverlay ? outerRadius : outerRadius - borderWidth;

		if (fillColor != Color.TRANSPARENT) {
			fillPaint.setColor(fillColor);
			// The fill is drawn first, so it shows through transparent parts of the image.
			canvas.drawCircle(cx, cy, imageRadius, fillPaint);
		}

		Bitmap bitmap = getBitmap(getDrawable());
		// A missing or unconvertible drawable, or a border at least as wide as the radius, skips
		// the image; the fill and border still draw.
		if (bitmap != null && imageRadius > 0) {
			BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			// centerCrop: scale so the bitmap covers the circle, then centre it
			float size = imageRadius * 2f;
			// Taking the larger scale makes the bitmap cover the whole circle. A 200x100 bitmap
			// with size 72 gets scale 0.72 and becomes 144x72; with centre (50, 40) it is shifted
			// by (-22, 4).
			float scale = Math.max(size / bitmap.getWidth(), size / bitmap.getHeight());
			shaderMatrix.setScale(scale, scale);
			shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
			shader.setLocalMatrix(shaderMatrix);
			bitmapPaint.setShader(shader);
			canvas.drawCircle(cx, cy, imageRadius, bitmapPaint);
		}

		if (borderWidth > 0) {
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setStrokeWidth(borderWidth);
			borderPaint.setColor(borderColor);
			canvas.drawCircle(cx, cy, borderRadius, borderPaint);
		}
	}

	/**
	 * The drawable as a bitmap: a BitmapDrawable's own bitmap, otherwise the drawable drawn onto
	 * a new bitmap of its intrinsic size (2x2 for a plain color).
	 */
	private static Bitmap getBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// A ColorDrawable reports no intrinsic size (-1), so a 2x2 bitmap is used, and the shader
		// stretches it across the circle.
		int w = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicWidth();
		int h = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicHeight();
		// Drawables without an intrinsic size, such as shapes with no size set, give null.
		if (w <= 0 || h <= 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
}
