/*
 * Binds chat messages to list rows. Each row contains both a master layout and a guest layout, and
 * getView shows one of them according to msg.master. Master rows show either an image loaded
 * through FinalBitmap or text with emoticons. Guest rows show a name, an avatar, an optional
 * title, content with link spans and an optional image. Links are MsgLinkSpan objects that call
 * back into this adapter's context and listener, and tapped images reach onClick through the URL
 * kept in the view's tag. The messages list is held by reference.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.brarevio.lottery.FeedbackActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.TouchImageViewActivity;
import com.brarevio.lottery.listener.IndexListener;
import com.brarevio.lottery.model.MsgModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.SmileUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalBitmap;

public final class MsgListAdapter extends BaseAdapter implements View.OnClickListener {   
    /**
     * Package-visible so MsgLinkSpan and onClick can start activities with it.
     */
    Context context;
    
    private ArrayList<MsgModel> messages;
    private LayoutInflater inflater;
    
    private FinalBitmap imageLoader;
    
    /**
     * Read by MsgLinkSpan for actions 3 to 6. It may be null, and those links then do nothing.
     */
    IndexListener listener;
    
    public MsgListAdapter(Context context, ArrayList<MsgModel> messages) {
        
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.messages = messages;
        imageLoader = FinalBitmap.create(context);
        imageLoader.b(R.drawable.detail_newloading_img);
        imageLoader.a(R.drawable.detail_newloading_img);
    }
    
    public void setListener(IndexListener listener)
    {
    	this.listener = listener;
    }
    
    public int getCount() {   
        return messages.size();   
    }   
    
    public Object getItem(int position) {   
        return messages.get(position);   
    }   
    
    public long getItemId(int position) {   
        return position;   
    }   
    
    public View getView(int position, View convertView, ViewGroup parent) {  
        
    	MsgViewHolder viewHolder = null;
    	// The whole bind is wrapped so that a message with a null field, such as info, ico or
    	// content, is logged and its row returned partly bound instead of crashing the list.
    	try{
	    	
    		if (convertView == null) {   
    			viewHolder = new MsgViewHolder(this);
    			  convertView = inflater.inflate(R.layout.dg_msg_item, null);   
	    		  viewHolder.masterLayout = (RelativeLayout) convertView.findViewById(R.id.master_msg_layout);
	    		  viewHolder.guestLayout = (RelativeLayout) convertView.findViewById(R.id.guest_msg_layout);   
	    		                    
	    		  viewHolder.masterText = (TextView) convertView.findViewById(R.id.masterTextView);   
	    		  viewHolder.masterImage = (ImageView) convertView.findViewById(R.id.masterImageView);   
	    		  viewHolder.contentText = (TextView) convertView.findViewById(R.id.contentTextView);   
	    		  viewHolder.masterTime = (TextView) convertView.findViewById(R.id.masterTimeTextView);   
	    		  viewHolder.guestTime = (TextView) convertView.findViewById(R.id.guestTimeTextView);   
	    		  viewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatarImageView);  
	    		  viewHolder.guestName = (TextView) convertView.findViewById(R.id.guestNameTextView);
	    		  viewHolder.titleLayout = (LinearLayout) convertView.findViewById(R.id.title_layout);
	    		  viewHolder.titleText = (TextView) convertView.findViewById(R.id.titleTextView);
	    		  viewHolder.contentImage = (ImageView) convertView.findViewById(R.id.contentImageView);   
	    		  
	    		  convertView.setTag(viewHolder);   
	        } else {   
	        	viewHolder = (MsgViewHolder) convertView.getTag();   
	        } 
    		 
    			 
    			MsgModel msg = messages.get(position); 
    			// A null entry returns the view as it stands, which for a recycled view may still
    			// show an earlier message.
    			if(msg == null)
    			{
    				return convertView;
    			}
    			// Master messages hide the guest layout and show exactly one of image or text.
    			if (msg.master) {
    				viewHolder.masterLayout.setVisibility(View.VISIBLE);   
    				viewHolder.guestLayout.setVisibility(View.GONE);
    				
    				if(msg.info.img != null && !msg.info.img.equals(""))
        			{
    					viewHolder.masterImage.setVisibility(View.VISIBLE);
    					viewHolder.masterText.setVisibility(View.GONE);
        				
    					// The tag keeps the image URL that onClick reads when this image is
    					// tapped.
    					viewHolder.masterImage.setTag(msg.info.img);	                      
	                    imageLoader.display(viewHolder.masterImage, msg.info.img);	                    
	                    viewHolder.masterImage.setOnClickListener(this);	                    
        			}
        			else
        			{
        				// Plain master text gets emoticons through SmileUtils but no link spans.
        				Spannable span = SmileUtils.getSmiledText(context, msg.info.content);
        				viewHolder.masterImage.setVisibility(View.GONE);
    					viewHolder.masterText.setVisibility(View.VISIBLE);
   
    					viewHolder.masterText.setText(span, BufferType.SPANNABLE);
    					
        			}
    				
    				viewHolder.masterTime.setText(msg.ct);   
    			} else {   
    				viewHolder.masterLayout.setVisibility(View.GONE);   
    				viewHolder.guestLayout.setVisibility(View.VISIBLE);   
    				viewHolder.guestName.setText(msg.cn);     			

    				// Known ico values pick fixed avatar drawables, and any other value falls back
    				// to touxiang5. A null ico throws here and lands in the catch.
    				if(msg.ico.equals("userdefault"))
    				{
    					viewHolder.avatar.setImageResource(R.drawable.userpic_default);    				
    				}
    				else if(msg.ico.equals("staff1"))
    				{
    					viewHolder.avatar.setImageResource(R.drawable.touxiang1);    				
    				}
    				else if(msg.ico.equals("staff2"))
    				{
    					viewHolder.avatar.setImageResource(R.drawable.touxiang2);    				
    				}
    				else if(msg.ico.equals("staff3"))
    				{
    					viewHolder.avatar.setImageResource(R.drawable.touxiang3);    				
    				}
    				else if(msg.ico.equals("staff4"))
    				{
    					viewHolder.avatar.setImageResource(R.drawable.touxiang4);    				
    				}
    				else
    				{
    					viewHolder.avatar.setImageResource(R.drawable.touxiang5);    				
    				}

    				// With a title, the title is shown and content gets one colour. Without one,
    				// the title is hidden and content gets the other colour.
    				if(!msg.info.title.equals(""))
    				{
    					viewHolder.titleText.setVisibility(View.VISIBLE);
    					viewHolder.titleText.setText(msg.info.title);
    					viewHolder.contentText.setTextColor(0xFF9C9C9C);
    				}
    				else
    				{
    					viewHolder.titleText.setVisibility(View.GONE);
    					viewHolder.contentText.setTextColor(0xFF625E5B);
    				}


	      			  // Empty content hides the content view. Otherwise link spans are built over
	      			  // it before it is shown.
	      			  if(!msg.info.content.equals(""))
	      			  {
	      				viewHolder.contentText.setVisibility(View.VISIBLE);
	    				 String content = msg.info.content;    				
	    	      		 SpannableString span = new SpannableString(content);    	      		 
	    	      		 
	 	            	 int begin = content.indexOf("http:");   	 	          
	 	  	           	 if(begin >= 0)
	 	  	           	 {
	 	  	      		 	int end = content.indexOf(" ", begin);
	 	  	      		 	if(end==-1)
	 	  	      		 	{
	 	  	      		 		end = content.indexOf(" ", begin);
	 	  	      		 	}
	 	  	      		 	if(end==-1)
	 	  	      		 	{
	 	  	      		 		end = content.length();
	 	  	      		 	}
	 	  	           		
	 	  			       span.setSpan(new MsgLinkSpan(this, content.substring(begin,end), 0), begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	 	  	           	 }
	 	  	           	 	 
	    	      		 // Each match becomes a dial link with action 2. The span start comes from
	    	      		 // content.indexOf of the matched text, so it covers the first place that
	    	      		 // text appears.
	    	      		 Pattern pattern = Pattern.compile("\\d{4}-\\d{4}-\\d{2}");
	    	      		 Matcher matcher = pattern.matcher(content); 
	    	      		 while(matcher.find())
	    	      		 {
	    	      			 span.setSpan(new MsgLinkSpan(this, matcher.group(), 2), content.indexOf(matcher.group()),
	    	      					content.indexOf(matcher.group())+matcher.group().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    	      		 }
	    	      		 
	    	      		// Matches any eleven consecutive digits and links them for dialling the
	    	      		// same way.
	    	      		pattern = Pattern.compile("\\d{11}");// 11位手机号   	      		 
	    	      		matcher = pattern.matcher(content);	    	    	      		
	    	      		while(matcher.find())
	    	      		{
	    	      			span.setSpan(new MsgLinkSpan(this, matcher.group(),2), content.indexOf(matcher.group()),
	    	      					content.indexOf(matcher.group())+matcher.group().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    	      		}
	    	      		 
	    	      		// Both landline forms also dial through action 2.
	    	      		pattern = Pattern.compile("\\d{3}-\\d{8}|\\d{4}-\\d{8}");// 座机号 010-12345678 或 0311-12345678  	      		 
	 	      		   matcher = pattern.matcher(content);	    	    	      		
	 	      		 
	 	      		while(matcher.find())
	 	      		{
	 	      			span.setSpan(new MsgLinkSpan(this, matcher.group(),2), content.indexOf(matcher.group()),
	 	      					content.indexOf(matcher.group())+matcher.group().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	 	      		}
	     	      		 
	     	      		         	      		 
	     	      		 
	     	      		 // A message with a url gets a suffix that links to it with action 1. The
	     	      		 // suffix text depends on whether the url contains "&action001=".
	     	      		 if(msg.info.url != null && !msg.info.url.equals(""))
			             {
			            	 if(!msg.info.url.contains("&action001="))
			            	 {
			            		 content = content + "  点击详情>>"; 
			            	 }
			            	 else
			            	 {
			            		 content = content + "  马上查看>>"; 
			            	 }
			            	 
			            	 span = new SpannableString(content);
			            	 // Each suffix is eight characters: two spaces, four characters and
			            	 // ">>". So length - 8 to length covers exactly the suffix.
			            	 int begin2 = content.length()-8;
			            	 int end2 = content.length();
			            	 span.setSpan(new MsgLinkSpan(this, msg.info.url, 1), begin2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			             }
	     	      		 
	 	      		 // Content equal to one of FeedbackActivity's help texts gets four question
	 	      		 // links. The check runs on content after any url suffix was added.
	 	      		 if(content.equals(FeedbackActivity.welcomeText) || 
                              content.equals(FeedbackActivity.claimHelp) ||
                             content.equals(FeedbackActivity.withdrawHelp) ||
                              content.equals(FeedbackActivity.rechargeHelp) ||
                              content.equals(FeedbackActivity.securityHelp))
	 	      		 {
	 	      			// Each question is seven characters: four characters, a full-width
	 	      			// question mark and two spaces. The four spans therefore split the last 28
	 	      			// characters into blocks of seven, with length - 28 to - 21 as action 3,
	 	      			// then actions 4, 5 and 6.
	 	      			content += "如何领奖？  ";	
	 	      			    content += "如何提款？  ";
	 	      			 content += "如何充值？  ";
	 	      			content += "购彩安全？  ";
	 	      			span = new SpannableString(content);
	 	      			
	 	      			span.setSpan(new MsgLinkSpan(this, msg.info.url, 3), content.length()-28, content.length()-21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	 	      		span.setSpan(new MsgLinkSpan(this, msg.info.url, 4), content.length()-21, content.length()-14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	 	      		span.setSpan(new MsgLinkSpan(this, msg.info.url, 5), content.length()-14, content.length()-7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	 	      		span.setSpan(new MsgLinkSpan(this, msg.info.url, 6), content.length()-7, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	 	      		 
	 	      		 }
	     	      		 
	     	      		 
	     	      		// Emoticon conversion runs on the span once all links are placed.
	     	      		Spannable ssss = SmileUtils.getSmiledText(context, span);
	     	      		
	     	      		 
	     	      		 viewHolder.contentText.setText(ssss, BufferType.SPANNABLE);
	     	      		 
	     	      		 // LinkMovementMethod is needed for taps on the spans to reach
	     	      		 // MsgLinkSpan.onClick.
	     	      		 viewHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());   
	      			  }
	      			  else
	      			  {
	      				 viewHolder.contentText.setVisibility(View.GONE);
	      			  }
	      			  
	      			  
	 	      		 // Guest messages can carry an image. Its URL goes into the tag for onClick,
	 	      		 // as with master images.
	 	      		 if(msg.info.img != null && !msg.info.img.equals(""))
	        			{
	 	      			viewHolder.contentImage.setVisibility(View.VISIBLE);
	        				
	 	      			viewHolder.contentImage.setTag(msg.info.img);
	 	      			imageLoader.display(viewHolder.contentImage, msg.info.img);	                    
		                    viewHolder.contentImage.setOnClickListener(this);	
	        			}
	      			  else
	      			  {
	      				// Hidden when there is no image, so a recycled row does not keep showing
	      				// an earlier one.
	      				viewHolder.contentImage.setVisibility(View.GONE);
	      			  }
	     	      		 
	    				
    				viewHolder.guestTime.setText(msg.ct);   
    			}   
    			
		}
    	
        catch(Exception e){
    		  Log.e("iws", "msglistadapter e:" + e);
    	}
        
        return convertView;   
    }
    
    @Override
	public void onClick(View v) {
    	// Depends on getView having stored the image URL string as the tag. Only masterImage and
    	// contentImage register this listener.
    	String imageUrl = (String) v.getTag();
    	
    	Intent intent = new Intent();
        intent.setClass(context, TouchImageViewActivity.class);
        intent.putExtra("data", imageUrl);
        AppUtils.startIntentSafely(context, intent); 
	}
}
