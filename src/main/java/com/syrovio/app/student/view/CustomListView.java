/*
 * Loads further pages on demand. When scrolling stops with the last row visible, or the footer is
 * tapped, load() calls the OnLoadListener and switches the footer to its loading look. The
 * listener must call onLoadComplete after adding its rows; that clears loading and uses the row
 * count to decide whether more pages can exist. The flags loadEnable, loading and more are shared
 * by these steps and decide what showFooter draws.
 */
package com.syrovio.app.student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.syrovio.app.student.R;

/**
 * ListView with one header row (so item positions start at 1) and a load-more footer. Reaching the
 * end, or a tap on the footer, calls OnLoadListener.onLoad until a page comes back short.
 */
public class CustomListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

	public interface OnLoadListener {
		void onLoad();
	}

	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnLoadListener loadListener;
	private View footer;
	/**
	 * False removes the footer and stops all loads.
	 */
	private boolean loadEnable = true;
	/**
	 * True between load() and onLoadComplete; it only chooses which footer parts show.
	 */
	private boolean loading;
	/**
	 * Turns false once a short page arrives; it hides the footer content and stops load().
	 */
	private boolean more = true;
	/**
	 * Rows per full page; it must not be 0, because onLoadComplete takes the row count modulo it.
	 */
	private int pageSize = 10;

	public CustomListView(Context context) {
		this(context, null);
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		// The final false makes the header unselectable.
		addHeaderView(inflater.inflate(R.layout.listview_refresh_head, this, false), null, false);
		footer = inflater.inflate(R.layout.listview_load_footer, this, false);
		// Only the footer's content part takes taps, and that part is hidden once no more pages
		// exist.
		footer.findViewById(R.id.footer_contentLayout).setOnClickListener(this);
		addFooterView(footer, null, false);
		setOnScrollListener(this);
		// At start more is true and loading is false, so the "load more" text shows.
		showFooter();
	}

	public void setOnLoadListener(OnLoadListener listener) {
		this.loadListener = listener;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setLoadEnable(boolean enable) {
		loadEnable = enable;
		if (!enable) {
			// Once removed, the footer is never added back, even if true is passed later.
			removeFooterView(footer);
		}
	}

	/**
	 * A page whose rows do not fill whole pages ends the loading.
	 */
	public void onLoadComplete() {
		loading = false;
		// Counts only data rows: with one header and one footer, a getCount of 22 gives 20 rows.
		int rows = getCount() - getHeaderViewsCount() - getFooterViewsCount();
		// With pageSize 10, 20 rows keep more true, while 25 or 0 rows set it false.
		more = rows > 0 && rows % pageSize == 0;
		showFooter();
	}

	private void load() {
		// Does nothing without a listener, when loading is disabled, or after the last page.
		if (loadEnable && more && loadListener != null) {
			loading = true;
			showFooter();
			// Runs on the thread of the click or scroll callback that triggered it.
			loadListener.onLoad();
		}
	}

	private void showFooter() {
		footer.findViewById(R.id.footer_contentLayout).setVisibility(more ? VISIBLE : GONE);
		footer.findViewById(R.id.footer_tipsTextView_loadmore).setVisibility(loading ? GONE : VISIBLE);
		footer.findViewById(R.id.footer_progressBar).setVisibility(loading ? VISIBLE : GONE);
		footer.findViewById(R.id.footer_tipsTextView_loading).setVisibility(loading ? VISIBLE : GONE);
	}

	@Override
	public void onClick(View v) {
		load();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer, so this fires when the footer row, the last
		// child, is on screen.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			load();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
