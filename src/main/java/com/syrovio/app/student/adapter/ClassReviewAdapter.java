/*
 * Shows one row per Score with a name and five star images. When clickable is true, tapping the
 * n-th star sets that score to n. The click handler writes into the shared Score object and calls
 * notifyDataSetChanged, so the new rating appears when the list redraws. scores is public and read
 * on every call, so it must be set before the list asks for a count.
 */
package com.syrovio.app.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.app.student.R;
import com.syrovio.app.student.bean.Score;

import java.util.List;

public class ClassReviewAdapter extends BaseAdapter implements View.OnClickListener {

	public List<Score> scores;
	private Context context;
	public boolean clickable;
	ImageView extraIcon;

	public void setScores(List<Score> scores) {
		this.scores = scores;
	}

	@Override
	public Object getItem(int position) {
		return getScore(position);
	}

	public ClassReviewAdapter(Context context) {
		this.context = context;
	}

	public void refreshScores(List<Score> scores) {
		this.scores = scores;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return scores.size();
	}

	public Score getScore(int position) {
		return scores.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Score score = scores.get(position);
		ViewHolder holder;
		// 不复用convertView，每次重新创建
		if (true) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.class_review_item, null);

			holder.nameText = (TextView) convertView.findViewById(R.id.tv_review_name);
			holder.star1 = (ImageView) convertView.findViewById(R.id.iv_star1);
			holder.star2 = (ImageView) convertView.findViewById(R.id.iv_star2);
			holder.star3 = (ImageView) convertView.findViewById(R.id.iv_star3);
			holder.star4 = (ImageView) convertView.findViewById(R.id.iv_star4);
			holder.star5 = (ImageView) convertView.findViewById(R.id.iv_star5);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// UI绘制
		if (score != null) {
			holder.nameText.setText(score.name);
			// Lights the first score stars in order, so score 3 lights star1 to star3 and leaves
			// the other two at the layout image. Values above 5 only pass through the empty cases.
			for (int i = 0; i < score.score; i++) {
				switch (i) {
				case 0:
					holder.star1.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_star_highted));
					break;
				case 1:
					holder.star2.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_star_highted));
					break;
				case 2:
					holder.star3.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_star_highted));
					break;
				case 3:
					holder.star4.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_star_highted));
					break;
				case 4:
					holder.star5.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_star_highted));
					break;
				case 5:
					break;
				default:
					break;
				}
			}
		}
		// 事件注册
		if(clickable) {
			holder.star1.setTag(position+"|"+R.id.iv_star1);
			holder.star2.setTag(position+"|"+R.id.iv_star2);
			holder.star3.setTag(position+"|"+R.id.iv_star3);
			holder.star4.setTag(position+"|"+R.id.iv_star4);
			holder.star5.setTag(position+"|"+R.id.iv_star5);
			holder.star1.setOnClickListener(this);
			holder.star2.setOnClickListener(this);
			holder.star3.setOnClickListener(this);
			holder.star4.setOnClickListener(this);
			holder.star5.setOnClickListener(this);
		}
		
		return convertView;
	}

	@Override
	public void onClick(View v) {
		String[] tagValues = ((String) v.getTag()).split("\\|");
		int position = Integer.parseInt(tagValues[0]);
		int mark = Integer.parseInt(tagValues[1]);
		Score score = getScore(position);
		// The star's view id picks the new score from 1 to 5; a tag with any other id sets 0.
		switch (mark) {
		case R.id.iv_star1:
			score.score = 1;
			break;
		case R.id.iv_star2:
			score.score = 2;
			break;
		case R.id.iv_star3:
			score.score = 3;
			break;
		case R.id.iv_star4:
			score.score = 4;
			break;
		case R.id.iv_star5:
			score.score = 5;
			break;
		default:
			score.score = 0;
			break;
		}
		notifyDataSetChanged();
	}

	static final class ViewHolder {
		TextView nameText;
		ImageView star1;
		ImageView star2;
		ImageView star3;
		ImageView star4;
		ImageView star5;
	}

}
