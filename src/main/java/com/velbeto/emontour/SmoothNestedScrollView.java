/*
 * A NestedScrollView that only passes on its two constructors; the one with attributes lets
 * layouts inflate it by this name, and scrolling is unchanged.
 */
package com.velbeto.emontour;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class SmoothNestedScrollView extends NestedScrollView {
	
	public SmoothNestedScrollView(Context context) {
		super(context);
	}
	
	public SmoothNestedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
