/*
 * Shows chat conversations in a ListView styled from XML attributes. The constructors read colour
 * and size attributes once. init(List, helper) then wraps the given list in a
 * DocConversationAdapter, passes those styles and the helper to it and installs it, so init must
 * run before getItem or filter. refresh() posts a message to an internal Handler that calls
 * notifyDataSetChanged, and repeated calls made before that message is handled collapse into one.
 */
package com.elrivia.help.fragment.hx;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.List;

/**
 * conversation list it's including a listview
 * 
 */
public class DocConversationList extends ListView {
	protected Context context;
	protected DocConversationAdapter adapter;
	
	/**
	 * Text colours and sizes are read in init(Context, AttributeSet) and copied into each adapter
	 * that init(List, ...) creates; the sizes are in pixels and are 0 when the attribute is
	 * absent.
	 */
	protected int primaryColor;
	protected int secondaryColor;
	protected int timeColor;
	protected int primarySize;
	protected int secondarySize;
	protected float timeSize;
	protected final int MSG_REFRESH_ADAPTER_DATA = 0;
	/**
	 * Kept across init calls, so a helper set through setConversationListHelper survives a later
	 * init that passes null.
	 */
	private EaseConversationList.EaseConversationListHelper conversationListHelper;

	protected List<EMConversation> conversations = new ArrayList<EMConversation>();
	protected List<EMConversation> passedListRef = null;

	public DocConversationList(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	public DocConversationList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		this.context = context;
		
		// init styled attributes
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.DocConversationList);
		primaryColor = ta.getColor(R.styleable.DocConversationList_docConversationList_primaryColor, getResources().getColor(com.elrivia.help.R.color.list_itease_primary_color));
		secondaryColor = ta.getColor(R.styleable.DocConversationList_docConversationList_secondaryColor, getResources().getColor(com.elrivia.help.R.color.list_itease_secondary_color));
		timeColor = ta.getColor(R.styleable.DocConversationList_docConversationList_timeColor, getResources().getColor(com.elrivia.help.R.color.list_itease_secondary_color));
		primarySize = ta.getDimensionPixelSize(R.styleable.DocConversationList_docConversationList_primarySize, 0);
		secondarySize = ta.getDimensionPixelSize(R.styleable.DocConversationList_docConversationList_secondarySize, 0);
		timeSize = ta.getDimension(R.styleable.DocConversationList_docConversationList_timeSize, 0);
		ta.recycle();
	}

	/**
	 * init
	 * 
	 * @param conversationList
	 *            all conversations
	 */
	public void init(List<EMConversation> conversationList) {
		init(conversationList, null);
	}
	
	public void init(List<EMConversation> conversationList, EaseConversationList.EaseConversationListHelper helper){
		conversations = conversationList;
		// A null helper leaves any helper set earlier in place instead of clearing it.
		if(helper != null){
		    conversationListHelper = helper;
		}
		adapter = new DocConversationAdapter(context, 0, conversations);
		adapter.setCvsListHelper(conversationListHelper);
		//set adapter attributes from xml
		adapter.setPrimaryColor(primaryColor);
		adapter.setPrimarySize(primarySize);
		adapter.setSecondaryColor(secondaryColor);
		adapter.setSecondarySize(secondarySize);
		adapter.setTimeColor(timeColor);
		adapter.setTimeSize(timeSize);
		setAdapter(adapter);
	}
	public EMConversation getItem(int position){
		// Throws NullPointerException if init(List...) has not run yet, because adapter is still
		// null.
		return adapter.getItem(position);
	}

	/**
	 * refresh conversation list
	 */
	public void refresh() {
		// If a refresh is already queued, nothing more is added: three calls before the handler
		// runs give one notifyDataSetChanged.
		if (!handler.hasMessages(MSG_REFRESH_ADAPTER_DATA)) {
			handler.sendEmptyMessage(MSG_REFRESH_ADAPTER_DATA);
		}
	}
	
	/**
	 * Created with the no-argument constructor, so messages are delivered on the looper of the
	 * thread that constructs this view.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case MSG_REFRESH_ADAPTER_DATA:
				// Covers a refresh() issued before init(List...) has created the adapter.
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		}
	};

	public void filter(CharSequence str) {
		adapter.getFilter().filter(str);
	}
	
	public void setConversationListHelper(EaseConversationList.EaseConversationListHelper helper){
	    conversationListHelper = helper;
	}
}
