/*
 * Caches the avatar, name, arrow and content views of one avatar list row, so an adapter can fill
 * them without repeated view lookups.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.view.CircleImageView;

/**
 * 头像列表项Holder
 */
final class AvatarHolder {
	public CircleImageView avatarView;
	public TextView nameView;
	public ImageView arrowView;
	public TextView contentView;
}
