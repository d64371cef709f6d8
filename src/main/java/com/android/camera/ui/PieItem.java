/*
 * A Button that serves as a menu entry: its text is its label, followed by ": " and its value once
 * a value is set. It also holds its sub-items and a click listener of its own type, separate from
 * the View listener, which PieRenderer runs through performItemClick.
 */
package com.android.camera.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

/**
 * An item of the camera's menu: a button with its icon, label and value, and its sub-items.
 */
public class PieItem extends Button {

	public interface OnClickListener {
		void onClick(PieItem item);
	}

	private final List<PieItem> mItems = new ArrayList<PieItem>();
	/**
	 * Starts empty, so setValue before setLabel gives text such as ": auto" rather than "null:
	 * auto".
	 */
	private CharSequence mLabel = "";
	private CharSequence mValue;
	private OnClickListener mOnClickListener;

	public PieItem(Context context, Drawable icon) {
		super(context);
		setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
	}

	public void setLabel(CharSequence label) {
		mLabel = label;
		setText(mValue == null ? mLabel : mLabel + ": " + mValue);
	}

	public void setValue(CharSequence value) {
		mValue = value;
		setLabel(mLabel);
	}

	public void addItem(PieItem item) {
		mItems.add(item);
	}

	public List<PieItem> getItems() {
		return mItems;
	}

	public void setOnClickListener(OnClickListener listener) {
		mOnClickListener = listener;
	}

	public void performItemClick() {
		if (mOnClickListener != null) {
			mOnClickListener.onClick(this);
		}
	}
}
