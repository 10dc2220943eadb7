/*
 * Shows a dice-rolling overlay for one to three dice. startRoll reveals the roll layout, shakes
 * each visible die with a chain of random translate steps, optionally plays the roll sound, and
 * starts a DiceAnimationThread with this view and the requested numbers. getDiceImageRes maps a
 * point value to a face image, and rotateDiceImage advances a rolling frame through the view tag.
 * When rollAnimation ends, its listener swaps the roll layout for the result layout and notifies
 * the FinishListener stored by the latest startRoll.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.InfoPushSettingCache;

import java.util.Random;

/**
 * 掷色子动画
 */
public class DiceAnimationView extends LinearLayout{
	
	private Context context = null;
	private LayoutInflater inflater = null;
	private RelativeLayout resultLayout = null;
	private Random random = new Random();
	
	//------------------------------------------------------
	RelativeLayout rollLayout = null;
	Animation rollAnimation = null;
	/**
	 * Replaced on each startRoll call and invoked from the rollAnimation end callback; a null
	 * listener is skipped.
	 */
	FinishListener listener = null;
	
	public DiceAnimationView(Context context) {
		super(context);
		this.context = context;
		initViews();		
	}
	
	public DiceAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	/**
	 * Total shake length in milliseconds; with stepDuration of 200, shakeView builds ten steps.
	 */
	int shakeDuration = 2000;
	ImageView dice1View, dice2View,dice3View;
	private int stepDuration = 200;
	Handler handler = new Handler();

	// 根据点数取对应的色子图片
	static int getDiceImageRes(int num) {
		// Face 1 is the fallback, so any value outside 2 to 6, such as 0 or 7, also yields
		// dice_face_1.
		int resId = R.drawable.dice_face_1;
		switch (num) {
			case 2:
				resId = R.drawable.dice_face_2;
				break;
			case 3:
				resId = R.drawable.dice_face_3;
				break;
			case 4:
				resId = R.drawable.dice_face_4;
				break;
			case 5:
				resId = R.drawable.dice_face_5;
				break;
			case 6:
				resId = R.drawable.dice_face_6;
				break;
			default:
				break;
		}
		return resId;
	}

	private void initViews(){
		inflater = LayoutInflater.from(context);
		
		View view = inflater.inflate(R.layout.diceanimationview, this);
		
		rollLayout = (RelativeLayout)view.findViewById(R.id.rollLayout);
		resultLayout = (RelativeLayout)view.findViewById(R.id.resultLayout);
		
		dice1View = (ImageView)view.findViewById(R.id.dice1View);
		dice2View = (ImageView)view.findViewById(R.id.dice2View);
		dice3View = (ImageView)view.findViewById(R.id.dice3View);
		
		// Registering a listener makes the layout clickable, so taps on the overlay are consumed
		// instead of reaching views behind it.
		rollLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 拦截点击
			}
		});
		
		rollAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
		
		rollAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// The result layout replaces the rolling layout before the listener is called, so
				// the callback sees the finished state.
				resultLayout.setVisibility(View.VISIBLE);
				rollLayout.setVisibility(View.GONE);
				// The caller of startRoll takes the rolled numbers from here.
				if (listener != null) {
					listener.onFinished();
				}
			}
		});
		
		// Up to two simultaneous streams on the music stream; the roll sound is loaded once here
		// and replayed by startRoll.
		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		soundPool.load(context, R.raw.roll, 1);
		settingCache = new InfoPushSettingCache(context);	
	}
	
	private SoundPool soundPool;
	private InfoPushSettingCache settingCache;

	// 按标签依次切换滚动中的色子图片
	static void rotateDiceImage(ImageView view) {
		// The tag must already hold "1" to "4", which startRoll sets; frames cycle 1, 2, 3, 4,
		// then 1, and any other tag leaves the image unchanged.
		if (view.getTag().toString().equals("1")) {
			view.setImageResource(R.drawable.dice_roll_2);
			view.setTag("2");
		} else if (view.getTag().toString().equals("2")) {
			view.setImageResource(R.drawable.dice_roll_3);
			view.setTag("3");
		} else if (view.getTag().toString().equals("3")) {
			view.setImageResource(R.drawable.dice_roll_4);
			view.setTag("4");
		} else if (view.getTag().toString().equals("4")) {
			view.setImageResource(R.drawable.dice_roll_1);
			view.setTag("1");
		}
	}
	
	private int randomOffset(int absOffset){	
		
		int scope = 100;
		// The magnitude lies in 0 to 99 and odd indices negate it, so i=0 gives 0 to 99 and i=1
		// gives -99 to 0, alternating the direction.
		int offset = random.nextInt(scope);
		return absOffset % 2 != 0 ? -offset : offset;
	}
	
	//晃动的方向交替变化
	private void shakeView(ImageView imageView){
		AnimationSet set = new AnimationSet(true);
		int time = 0;
		// Steps are laid end to end by start offset: with 2000 and 200 the loop runs for i = 0 to
		// 9, starting at 0, 200, up to 1800 ms.
		for(int i = 0; time < shakeDuration; i++){
			// x and y draw separate random magnitudes but share the sign chosen by i.
			Animation animation = new TranslateAnimation(0, randomOffset(i), 0, randomOffset(i));
			animation.setDuration(stepDuration);
			animation.setStartOffset(time);
			set.addAnimation(animation);
			time += stepDuration;
		}

		imageView.setAnimation(set);
		set.startNow();
	}
	
	public final void startRoll(int[] nums, FinishListener listener) {
		// 摇动动画
		rollLayout.setVisibility(View.VISIBLE);
		this.listener = listener;
		
		// Visibility follows nums.length: 0 hides all three dice, 1 or 2 show that many, and 3 or
		// more show all three.
		if(nums.length > 0){
			dice1View.setVisibility(View.VISIBLE);
			// Distinct starting tags put the dice on different rolling frames for rotateDiceImage.
			dice1View.setTag("1");			
			shakeView(dice1View);
		}else{
			dice1View.setVisibility(View.GONE);
		}
		if(nums.length >= 2){
			dice2View.setVisibility(View.VISIBLE);
			dice2View.setTag("2");
			shakeView(dice2View);
		}else{
			dice2View.setVisibility(View.GONE);
		}
		if(nums.length >= 3){
			dice3View.setVisibility(View.VISIBLE);
			dice3View.setTag("3");			
			shakeView(dice3View);

		}else{
			dice3View.setVisibility(View.GONE);
		}
		
		// The cache is reloaded on every roll, so a changed voice setting applies to the next
		// roll.
		settingCache.initCache();
		if(settingCache.voice){
			// Plays sound ID 1 at full left and right volume, priority 0, no loop, normal rate.
			soundPool.play(1, 1, 1, 0, 0, 1);
		}

		
		// Started only after the dice and sound are set up; it receives this view and the
		// requested numbers.
		Thread task = new DiceAnimationThread(this,nums);
		task.start();
	}
	
}
