/*
 * Lists class schedule entries, one ClassButlerInfo per row, under date headers that appear only
 * on the first row of each tag. Each row shows the lesson name, number, time span, a done marker
 * and the avatar of the lesson's user. Lessons that are not registered get an invite icon. onClick
 * decodes that icon's tag, finds the matching user in AppStore.getMyInfo() and opens the SMS app
 * with a share text. The context must be an Activity because the SMS screen is started for a
 * result.
 */
package com.syrovio.app.student.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.app.student.LessonInfoActivity;
import com.syrovio.app.student.R;
import com.syrovio.app.student.bean.ClassButlerInfo;
import com.syrovio.app.student.bean.Lesson;
import com.syrovio.app.student.bean.User;
import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.util.AppStore;

import java.util.List;

public class ClassButlerAdapter extends BaseAdapter implements View.OnClickListener {

	private List<ClassButlerInfo> infos;
	private Context context;
	
	public void setInfos(List<ClassButlerInfo> infos) {
		this.infos = infos;
	}

	@Override
	public Object getItem(int position) {
		return getInfo(position);
	}

	public ClassButlerAdapter(Context context) {
		this.context = context;
	}

	public void refreshInfos(List<ClassButlerInfo> infos) {
		this.infos = infos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	public ClassButlerInfo getInfo(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassButlerInfo info = infos.get(position);
		ViewHolder holder;
		Lesson lesson = info.lesson;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.class_info_item, null);

			holder.dateText = (TextView) convertView.findViewById(R.id.tv_event_date);
			holder.eventNameText = (TextView) convertView.findViewById(R.id.tv_event_name);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_event_icon);
			holder.classTimeText = (TextView) convertView.findViewById(R.id.tv_class_time);
			holder.dateLayout = (RelativeLayout) convertView.findViewById(R.id.rl_event_date);
			holder.inviteIcon = (ImageView) convertView.findViewById(R.id.iv_invite);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String cTime = "";
		// Status 1 appends five spaces and 已上 to the class time line; any other status adds
		// nothing.
		if(info.lesson.getStatus() == 1) {
			cTime = "     "+"已上";
		}
		
		holder.dateText.setText(info.getDate());
		holder.classTimeText.setText("第"+info.lesson.getNum()+"节  "+info.lesson.getsTime()+"-"+info.lesson.geteTime()
									 +cTime);
		holder.eventNameText.setText(lesson.getName());
		
		// 刷新头像
		ServiceManager.getInstance().getImageLoader().display(holder.icon, lesson.getUser_id() + ".png", R.drawable.img_defult_head);
		// The header hides only on repeats of a tag. Tags A, A, B give running counts 1, 2, 1, so
		// rows 0 and 2 show their headers and row 1 hides its header. Both branches set visibility
		// because a recycled row keeps its previous state.
		if(position == findDuplicateTagIndex(info.getTag(), position)){
			holder.dateLayout.setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.rl_event_date).setVisibility(View.VISIBLE);
			holder.dateText.setText(info.getDate());
		}
		
		// Registered lessons hide the invite icon. Other lessons tag it as position|viewId so that
		// onClick can recover both the row and the view.
		if(lesson.isRegister()) {
			convertView.findViewById(R.id.iv_invite).setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.iv_invite).setVisibility(View.VISIBLE);
			holder.inviteIcon.setTag(position+"|"+R.id.iv_invite);
			holder.inviteIcon.setOnClickListener(this);
		}
		return convertView;
	} 

	/**
	 * 找出当前位置之前与tag相同的个数 超出1则返回
	 * @param tag 要比较的标签
	 * @param currentPosition 当前位置
	 * @return 超出1时返回当前位置，否则返回-1
	 */
	public int findDuplicateTagIndex(String tag, int currentPosition) {
		int num = 0;
		// Counts rows with the same tag from the start of the list. The count at index
		// currentPosition includes that row itself, so it passes 1 only when an earlier row shares
		// the tag. tag must not be null because equals is called on it.
		for (int i = 0; i < getCount(); i++) {
			if (tag.equals(infos.get(i).getTag())) {
				num++;
			}
			if (num > 1 && currentPosition == i) {
				return currentPosition;
			}
		}
		return -1;
	}
	@Override
	public void onClick(View v) {
		String[] tagValues = ((String) v.getTag()).split("\\|");
		int position = Integer.parseInt(tagValues[0]);
		int mark = Integer.parseInt(tagValues[1]);
		switch (mark) {
		case R.id.iv_invite:
			// 短信邀请此课程的用户
			int userId = getInfo(position).lesson.getUser_id();
			List<User> users = AppStore.getMyInfo().getUsers();
			// Only the first user whose id matches gets the SMS; if no user matches, nothing
			// happens.
			for(User user : users) {
				if(userId == user.userId) {
					sendInviteSms(userId, user.phone);
					break;
				}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * The message body is the course share text with the user id appended, and the phone number
	 * goes into the address extra of an smsto: view intent. Casting context to Activity throws if
	 * the adapter was built with a different context. The result returns with request code 1002.
	 */
	private void sendInviteSms(long userId,String phone){
		String message = AppConfig.courseShareText+userId;
		Uri smsToUri = Uri.parse("smsto:");
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
		intent.putExtra("address",phone);
		intent.putExtra("sms_body", message);
		intent.setType("vnd.android-dir/mms-sms");
		((Activity) context).startActivityForResult(intent, 1002);
	}
	static final class ViewHolder {
		TextView dateText;
		TextView eventNameText;
		ImageView icon;
		ImageView extraIcon;
		TextView classTimeText;
		ImageView inviteIcon;
		RelativeLayout dateLayout;
	}
	
	private void openLessonInfo(ClassButlerInfo info) {
		Bundle b = new Bundle();
		// LessonInfoActivity reads the lesson id. FLAG_ACTIVITY_NEW_TASK allows starting from a
		// context that is not an activity.
		b.putLong("lessonId", info.lesson.getId());
		Intent intent = new Intent(context, LessonInfoActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtras(b);
		context.startActivity(intent);
	}
}
