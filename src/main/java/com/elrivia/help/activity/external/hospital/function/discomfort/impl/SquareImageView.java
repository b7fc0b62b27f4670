/*
 * An ImageView that measures itself against its width constraint in both directions, so it comes
 * out square.
 */
package com.elrivia.help.activity.external.hospital.function.discomfort.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
	public SquareImageView(Context context) {
		super(context);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	// 重写宽，实现高=宽

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Passing the width spec twice makes the height follow the same constraint; the height
		// spec is ignored.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
