/*
 * Builds a row of draw results inside the container open_layout, which it inflates. The row can
 * hold plain text items, dice images, numbered balls in a front and a back group, or Klpk3BallView
 * balls. Every show and add method appends to container and removes nothing, so a caller that
 * refreshes the row calls clear() first; clear() also drops the stored arrays. init() creates the
 * layout parameters once, and the same two objects are handed to every child. Items placed with
 * itemParams share a weight of 1 and split the row width evenly.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.buy.klpk3.Klpk3BallView;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;

public class BallOpenView extends LinearLayout{
	private LinearLayout container;
	private LinearLayout.LayoutParams itemParams,halfParams;
	private Context context = null;
	private LayoutInflater inflater = null;
	private String[] firstItems = null,secondItems = null;
	private TextView[] textViews = null;
	private boolean animated = false;
	
	public BallOpenView(Context context) {
		super(context);
		this.context = context;
		init();
	}
	
	public BallOpenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
		
	}
	
	private void init() {
		itemParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		itemParams.weight = 1;
		// Fixed square whose side is open_ball_size2 in pixels, used for fastmode balls;
		// getDimensionPixelOffset truncates the dimension to an int.
		halfParams = new LinearLayout.LayoutParams(context.getResources()
				.getDimensionPixelOffset(R.dimen.open_ball_size2),
				context.getResources().getDimensionPixelOffset(
						R.dimen.open_ball_size2));
		halfParams.weight = 1;
		inflater = LayoutInflater.from(context);
		// Inflating with this as root attaches the layout to this view, so the lookup on the
		// returned view finds open_layout.
		View view = inflater.inflate(R.layout.ball_open_view2, this);
		container = (LinearLayout)view.findViewById(R.id.open_layout);
	}

	public final void clear() {
		firstItems = null;
		secondItems = null;
		textViews = null;
		container.removeAllViews();
		
	}

	/**
	 * Shows only name[0] as a single ball-style label; a null or empty array, as TextUtil judges
	 * it, adds nothing. A type of 3 picks the ball drawable and any other value picks ball2. The
	 * left padding is 50 dp converted to pixels, so a density of 2.0 gives 100 px.
	 */
	public final void addText(int type, String[] name) {
		if(TextUtil.isNotEmptyArray(name)){
			TextView textView = new TextView(context);
			textView.setText(name[0]);
			textView.setGravity(Gravity.CENTER);
			textView.setLayoutParams(itemParams);
			textView.setPadding((int) (50 * AppUtils.getDensity(context)), 0, 0, 0);
			textView.setTextColor(context.getResources().getColor(R.color.ball_text_color));
			if(3 == type){
				textView.setBackgroundResource(R.drawable.ball);
			}else{
				textView.setBackgroundResource(R.drawable.ball2);
			}
			container.addView(textView);
		}
	}
	public final void setBallsClickListener(OnClickListener onClickListener) {
		// The listener goes on the whole container, so a click anywhere in the row fires it rather
		// than a click on one ball.
		container.setOnClickListener(onClickListener);
	}

	/**
	 * Adds one ImageView per entry, tagged with its index. Only "1" to "6" set a face image; any
	 * other string still adds an image view with no picture. A null entry throws
	 * NullPointerException from equals, and a null array adds nothing.
	 */
	public final void showDice(String[] numbers) {
		if(numbers != null){
			ImageView[] imageView = new ImageView[numbers.length];
			for (int i = 0; i < numbers.length; i++) {
				imageView[i] = new ImageView(context);
				imageView[i].setLayoutParams(itemParams);
				imageView[i].setPadding(10, 0, 10, 0);
				imageView[i].setTag(i);
				if(numbers[i].equals("1")){
					imageView[i].setImageResource(R.drawable.pic_dice_1);
				}else if(numbers[i].equals("2")){
					imageView[i].setImageResource(R.drawable.pic_dice_2);
				}else if(numbers[i].equals("3")){
					imageView[i].setImageResource(R.drawable.pic_dice_3);
				}else if(numbers[i].equals("4")){
					imageView[i].setImageResource(R.drawable.pic_dice_4);
				}else if(numbers[i].equals("5")){
					imageView[i].setImageResource(R.drawable.pic_dice_5);
				}else if(numbers[i].equals("6")){
					imageView[i].setImageResource(R.drawable.pic_dice_6);
				}
				container.addView(imageView[i]);
			}
		}

	}

	/**
	 * Uses open_ball_margin_lr as the horizontal padding and keeps the colours of each mode,
	 * because bontResetColor is false.
	 */
	public final void showBalls(String[] front, String[] back, boolean fastmode) {
		showBalls(front, back, fastmode, this.context.getResources().getDimensionPixelOffset(R.dimen.open_ball_margin_lr)
				,false);
	}

	/**
	 * Stores front and back and sizes textViews for both groups together: 6 front and 1 back give
	 * 7 slots. It then appends the front balls followed by the back balls. fastmode draws small
	 * coloured circles on halfParams with ball_text_color. Otherwise each ball is 18sp text with
	 * margins, and front and back use different text colours.
	 */
	public final void showBalls(String[] front, String[] back, boolean fastmode,
			int padding,boolean bontResetColor) {
		this.firstItems = front;
		this.secondItems = back;
		int count = (firstItems != null ? firstItems.length : 0)
				+ (secondItems != null ? secondItems.length : 0);
		textViews = new TextView[count];
		if(firstItems != null){
			for (int i = 0; i < firstItems.length; i++) {
				textViews[i] = new TextView(context);
				textViews[i].setText(firstItems[i]);
				textViews[i].setGravity(Gravity.CENTER);
				if (fastmode) {
					textViews[i].setLayoutParams(halfParams);
					textViews[i].setPadding(2, 0, 2, 0);
					textViews[i].setTextColor(context.getResources().getColor(
							R.color.ball_text_color));
					textViews[i].setBackgroundResource(R.drawable.red_circle);
				} else {
					textViews[i].setLayoutParams(itemParams);
					textViews[i].setPadding(
							padding,
							context.getResources().getDimensionPixelOffset(
									R.dimen.open_ball_margin_tb),
							padding,
							context.getResources().getDimensionPixelOffset(
									R.dimen.open_ball_margin_tb));
					textViews[i].setTextSize(18);
					textViews[i].setTextColor(context.getResources().getColor(
							R.color.open_text_color));
				}
				// Runs after the mode branch, so it overrides both modes: a front ball goes back
				// to itemParams with the red_ball_select background whatever fastmode was. Back
				// balls get no such override.
				if (bontResetColor) {
					textViews[i].setLayoutParams(itemParams);
					textViews[i].setTextColor(context.getResources().getColor(
							R.color.ball_text_color));
					textViews[i].setBackgroundResource(R.drawable.red_ball_select);
				}
				// The tag is the index within the ball's own group, so a front ball and a back
				// ball can carry the same tag value.
				textViews[i].setTag(i);
				container.addView(textViews[i]);
			}
		}

		if(secondItems != null){
			for (int i = 0; i < secondItems.length; i++) {
				textViews[i] = new TextView(context);
				textViews[i].setText(secondItems[i]);
				textViews[i].setGravity(Gravity.CENTER);
				if (fastmode) {
					textViews[i].setLayoutParams(halfParams);
					textViews[i].setPadding(0, 0, 0, 0);
					textViews[i].setTextColor(context.getResources().getColor(
							R.color.ball_text_color));
					textViews[i].setBackgroundResource(R.drawable.blue_circle);
				} else {
					textViews[i].setLayoutParams(itemParams);
					textViews[i].setPadding(context.getResources().getDimensionPixelOffset(
							R.dimen.open_ball_margin_lr),
							context.getResources().getDimensionPixelOffset(
									R.dimen.open_ball_margin_tb),
							context.getResources().getDimensionPixelOffset(
									R.dimen.open_ball_margin_lr),
							context.getResources().getDimensionPixelOffset(
									R.dimen.open_ball_margin_tb));
					textViews[i].setTextSize(18);
					textViews[i].setTextColor(context.getResources().getColor(
							R.color.blue));
				}
				textViews[i].setTag(i);
				container.addView(textViews[i]);
			}
		}
		// The layout animation is set only when animated is true, and it plays on the container's
		// next layout pass.
		if (animated) {
			Animation animation = AnimationUtils.loadAnimation(context,
					R.anim.open_ball_anim);
			LayoutAnimationController controller = new LayoutAnimationController(
					animation);
			// 0 is ORDER_NORMAL, so children animate in the order they were added. A delay of 1
			// starts each child one full animation duration after the previous one.
			controller.setOrder(0);
			controller.setDelay(1);
			container.setLayoutAnimation(controller);
		}

	}

	/**
	 * Each entry must have at least one character. The rest of the string is passed as the first
	 * argument of bindBall and the first character as the second, so "a12" binds "12" with "a". An
	 * empty entry throws StringIndexOutOfBoundsException.
	 */
	public final void showKlpk3Balls(String[] submitNumber) {
		if (TextUtil.isEmptyArray(submitNumber)) {
			return;
		}
		for (String number : submitNumber) {
			Klpk3BallView ballView = new Klpk3BallView(context);
			ballView.applySelectedStyle();
			ballView.bindBall(number.substring(1), number.substring(0, 1));
			ballView.setPadding(10, 0, 10, 0);
			container.addView(ballView);
		}
	}
	

}
