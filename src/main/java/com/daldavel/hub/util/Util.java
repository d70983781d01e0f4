package com.daldavel.hub.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class Util {

	/**
	 * Returns a copy of the bitmap with rounded corners of the given radius, framed by a white
	 * border of the given width in pixels.
	 */
	public static Bitmap setRoundedCornerBitmap(Bitmap bitmap, float radius, int border) {
		final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(output);
		final RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		canvas.drawRoundRect(rect, radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);

		if(border > 0) {
			paint.setXfermode(null);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(border);
			paint.setColor(0xffffffff);
			rect.inset(border / 2f, border / 2f);
			canvas.drawRoundRect(rect, radius, radius, paint);
		}
		return output;
	}

	/**
	 * Unbinds the background and image drawables of a view and all its descendants.
	 */
	public static void recursiveRecycle(View root) {
		if(root == null) {
			return;
		}
		root.setBackgroundDrawable(null);
		if(root instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup) root;
			for (int count = 0; count < group.getChildCount(); ++count) {
				recursiveRecycle(group.getChildAt(count));
			}
		}
		if(root instanceof ImageView) {
			((ImageView) root).setImageDrawable(null);
		}
	}
}
