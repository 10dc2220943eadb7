/*
 * Shows a block of payment-method rows plus a toggle row that opens a second panel, inflating its
 * layout into itself and acting as the one click listener for every row. A click is routed by the
 * clicked view's id. Each payment row starts its own activity through AppUtils.startActivity with
 * no extras. The toggle row flips the panel between shown and gone and swaps the arrow image. Both
 * constructors store the context before initViews runs, because inflation and every later activity
 * start use that field.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarevio.lottery.R;
import com.brarevio.lottery.pay.AlipayFastActivity;
import com.brarevio.lottery.pay.AlipayWapActivity;
import com.brarevio.lottery.pay.AlipayWapFastActivity;
import com.brarevio.lottery.pay.ChongzhikaActivity;
import com.brarevio.lottery.pay.CreditcardYuyinActivity;
import com.brarevio.lottery.pay.TenpayWapActivity;
import com.brarevio.lottery.pay.YeepayCreditcardActivity;
import com.brarevio.lottery.pay.YinlianMobileActivity;
import com.brarevio.lottery.pay.YinlianYuyinActivity;
import com.brarevio.lottery.uitl.AppUtils;

/**
 * Implements OnClickListener itself, so initViews can pass this to all ten clickable rows and a
 * single onClick serves them.
 */
public class RechargeMoreView extends LinearLayout implements
        View.OnClickListener {
    
    /**
     * Used for inflation and for starting activities from onClick; it is the context the view was
     * built with.
     */
    private Context context;
    private RelativeLayout alipayFastLayout;
    private RelativeLayout alipayWapLayout;
    private RelativeLayout alipayWapFastLayout;
    private RelativeLayout tenpayWapLayout;
    private RelativeLayout yinlianYuyinLayout;
    private RelativeLayout chongzhikaLayout;
    private RelativeLayout yinlianMobileLayout;
    private RelativeLayout yeepayCreditcardLayout;
    private RelativeLayout creditcardYuyinLayout;
    /**
     * Row that toggles expandPanel; expandArrow is updated in the same click so its image matches
     * the panel state.
     */
    private RelativeLayout expandButton;
    private LinearLayout expandPanel;
    private ImageView expandArrow;
    
    public RechargeMoreView (Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }
    
    public RechargeMoreView (Context context){
        super(context);
        this.context = context;
        initViews();
    }
    
    private void initViews() {
        // Inflates with this view as the root, so the layout's children become children of this
        // LinearLayout and the findViewById calls below search them.
        inflate(context, R.layout.view_recharge_more, this);
        // Each cast assumes the layout declares that id with the matching class; a different
        // widget type throws ClassCastException here, and a missing id leaves null, which makes
        // the setOnClickListener calls below throw.
        alipayFastLayout = (RelativeLayout) findViewById(R.id.alipay_fast);
        alipayWapLayout = (RelativeLayout) findViewById(R.id.alipay_wap);
        alipayWapFastLayout = (RelativeLayout) findViewById(R.id.alipay_wap_fast);
        tenpayWapLayout = (RelativeLayout) findViewById(R.id.tenpay_wap);
        yinlianYuyinLayout = (RelativeLayout) findViewById(R.id.yinlian_yuyin);
        chongzhikaLayout = (RelativeLayout) findViewById(R.id.chongzhika);
        yinlianMobileLayout = (RelativeLayout) findViewById(R.id.yinlian_mobile);
        yeepayCreditcardLayout = (RelativeLayout) findViewById(R.id.yeepay_creditcard);
        creditcardYuyinLayout = (RelativeLayout) findViewById(R.id.creditcard_yuyin);
        expandButton = (RelativeLayout) findViewById(R.id.expand_button);
        expandPanel = (LinearLayout) findViewById(R.id.expand_panel);
        expandArrow = (ImageView) findViewById(R.id.expand_arrow);
        
        alipayFastLayout.setOnClickListener(this);
        alipayWapLayout.setOnClickListener(this);
        alipayWapFastLayout.setOnClickListener(this);
        tenpayWapLayout.setOnClickListener(this);
        yinlianYuyinLayout.setOnClickListener(this);
        chongzhikaLayout.setOnClickListener(this);
        yinlianMobileLayout.setOnClickListener(this);
        yeepayCreditcardLayout.setOnClickListener(this);
        creditcardYuyinLayout.setOnClickListener(this);
        expandButton.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {

        // Java case labels must be compile-time constants, so this switch depends on the R.id
        // fields being final; a click on a view with any other id matches no case and does
        // nothing.
        switch (v.getId()) {
        case R.id.yinlian_yuyin: {
            // Each payment case only opens its activity with null extras; nothing from this view
            // is passed along.
            AppUtils.startActivity(context, YinlianYuyinActivity.class, null);
            break;
        }
        case R.id.creditcard_yuyin: {
            AppUtils.startActivity(context, CreditcardYuyinActivity.class, null);
            break;
        }
        case R.id.alipay_fast: {
            AppUtils.startActivity(context, AlipayFastActivity.class, null);
            break;
        }
        case R.id.alipay_wap: {
            AppUtils.startActivity(context, AlipayWapActivity.class, null);
            break;
        }
        case R.id.alipay_wap_fast: {
            AppUtils.startActivity(context, AlipayWapFastActivity.class, null);
            break;
        }
        case R.id.tenpay_wap: {
            AppUtils.startActivity(context, TenpayWapActivity.class, null);
            break;
        }
        case R.id.chongzhika: {
            AppUtils.startActivity(context, ChongzhikaActivity.class, null);
            break;
        }
        case R.id.yeepay_creditcard: {
            AppUtils.startActivity(context, YeepayCreditcardActivity.class, null);
            break;
        }
        case R.id.yinlian_mobile: {
            AppUtils.startActivity(context, YinlianMobileActivity.class, null);
            break;
        }
        case R.id.expand_button: {
            // Only VISIBLE counts as open: a panel that is GONE or INVISIBLE becomes VISIBLE on
            // the next click, and the arrow image is set in the same branch so it stays in step
            // with the panel.
            if (expandPanel.getVisibility() == View.VISIBLE) {
                expandPanel.setVisibility(View.GONE);
                expandArrow.setImageResource(R.drawable.arrow_expand_down);
            } else {
                expandPanel.setVisibility(View.VISIBLE);
                expandArrow.setImageResource(R.drawable.arrow_collapse_up);
            }
            break;
        }
        }
        
    }
    
}
