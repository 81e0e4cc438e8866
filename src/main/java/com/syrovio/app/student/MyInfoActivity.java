/*
 * Shows and edits the logged-in user's avatar, name and sex. onCreate takes MyInfo from AppStore
 * and, only when it exists, binds the rows to dialogs whose listeners (MyInfoPhotoSourceListener,
 * MyInfoNameListener, MyInfoSexListener) handle the choices. submitInfo sends request 30002 with
 * the user id filled in, and saveInfo applies the pending fields of updateBean to userInfo, the
 * AppStore copy and LessonRepository. Avatar changes run in order: request 0 (picked URI) or 1
 * (AppStore photo URI) leads to cropImage, and request 2 carries the cropped bitmap to saveAvatar,
 * which caches, uploads and redisplays it.
 */
package com.syrovio.app.student;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.app.student.bean.MyInfo;
import com.syrovio.app.student.bean.TeacherInfo;
import com.syrovio.app.student.db.LessonRepository;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.jsonBean.Json30002Bean;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.state.DialogHelper;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util.NoticeHelper;
import com.syrovio.app.student.util2.AsyncImageLoader;
import com.syrovio.app.student.view.CircularImage;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

public class MyInfoActivity extends BaseActivity implements View.OnClickListener {
	
	private MyInfo userInfo;
	private AsyncImageLoader imageLoader;
	private boolean dirty;
	
	private ImageView backButton;
	private CircularImage headImage;
	TextView nameText;
	TextView sexText;
	private RelativeLayout headLayout;
	private RelativeLayout nameLayout;
	private RelativeLayout sexLayout;
	
	private String[] photoOptions = { "拍照", "从相册选择" };
	String[] sexOptions = { "女", "男" };
	private String iconFileName;
	
	/**
	 * Holds pending edits; saveInfo applies only the fields that are non-null.
	 */
	Json30002Bean updateBean = new Json30002Bean();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_info);
		userInfo = AppStore.getMyInfo();
		// With no stored user only a toast appears; no views or listeners are bound, so no row
		// clicks reach onClick.
		if (userInfo == null) {
			
			NoticeHelper.showToast("请先登陆", this);
		} else {
			imageLoader = ServiceManager.getInstance().getImageLoader();
			// Example: id 42 gives "42.png", which serves as both the bitmap cache key and the
			// upload name.
			iconFileName = userInfo.getId() + ".png";
			initViews();
			showUserInfo();
		}
	}

	public void showUserInfo() {
		imageLoader.display(headImage, userInfo.getIcon(), R.drawable.img_defult_head);
		if (userInfo.getName() != null) {
			nameText.setText(userInfo.getName());
		}
		// A negative sex leaves the text unchanged. 0 shows 女 and any other value shows 男,
		// matching the index order of sexOptions.
		if (userInfo.getSex() >= 0) {
			sexText.setText(userInfo.getSex() == 0 ? "女" : "男");
		}
	}
	
	public void showTeacherInfo(TeacherInfo teacherInfo) {
		imageLoader.display(headImage, teacherInfo.getIcon(), R.drawable.img_defult_head);
		// Unlike showUserInfo, a negative sex clears the text instead of keeping the old value.
		if (teacherInfo.getSex() >= 0) {
			sexText.setText(teacherInfo.getSex() == 0 ? "女" : "男");
		} else {
			sexText.setText("");
		}
		if (teacherInfo.getName() != null) {
			nameText.setText(teacherInfo.getName());
		}
	}
	
	public void saveInfo() {
		if (updateBean.sex != null) {
			userInfo.setSex(updateBean.sex);
			AppStore.getMyInfo().setSex(updateBean.sex);
		}
		// The saved name is read from nameText, not from updateBean.name, so whatever the text
		// view shows now is what gets stored.
		if (updateBean.name != null) {
			userInfo.setName(nameText.getText().toString());
			AppStore.getMyInfo().setName(nameText.getText().toString());
		}
		LessonRepository.saveMyInfo(userInfo);
		IndexActivity.setTabFlag(0);
		IndexActivity.setTabFlag(4);
	}
	
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		headImage = (CircularImage) findViewById(R.id.iv_user_head);
		nameText = (TextView) findViewById(R.id.tv_my_name);
		sexText = (TextView) findViewById(R.id.tv_sex);
		headLayout = (RelativeLayout) findViewById(R.id.rl_my_head);
		nameLayout = (RelativeLayout) findViewById(R.id.rl_my_name);
		sexLayout = (RelativeLayout) findViewById(R.id.rl_sex);
		headLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			exitActivity();
			break;
		case R.id.rl_my_head:
			DialogHelper.showChoiceDialog(this, "", photoOptions, new MyInfoPhotoSourceListener(this));
			break;
		case R.id.rl_my_name:
			DialogHelper.showTextInputDialog(this, "修改名称", nameText.getText().toString(), new MyInfoNameListener(this));
			break;
		case R.id.rl_sex:
			DialogHelper.showChoiceDialog(this, "请选择性别", sexOptions, new MyInfoSexListener(this));
			break;
		default:
			break;
		}
	}
	
	public void submitInfo(Json30002Bean bean) {
		// The id is set here, so callers only fill in the changed fields.
		bean.id = userInfo.getId();
		new ActionLoader(this, 30002, bean).showProgress("努力保存中..");
	}
	
	public void saveAvatar(Bitmap bitmap) {

		if (imageLoader.bitmapCache.containsKey(iconFileName)) {
			imageLoader.bitmapCache.remove(iconFileName);
		}

		// A non-empty icon value is kept as it is. Only a null or empty one is replaced by
		// iconFileName and persisted.
		if (userInfo.getIcon() == null || userInfo.getIcon().length() == 0) {
			userInfo.setIcon(iconFileName);
			AppStore.getMyInfo().setIcon(iconFileName);
			LessonRepository.saveMyInfo(userInfo);
		}
		// The new bitmap goes into the cache under iconFileName before the upload and redisplay.
		imageLoader.bitmapCache.put(iconFileName, new SoftReference<Bitmap>(
				bitmap));
		ServiceManager.getInstance().uploadImage(5,
				bitmap, iconFileName);
		imageLoader.display(headImage, userInfo.getIcon(), R.drawable.img_defult_head);
	}

	public void cropImage(Uri uri) {
		// The aspect of 30:30 gives a square crop scaled to 300×300. return-data asks for the
		// bitmap in the result's "data" extra, which case 2 reads because the request code here is
		// 2.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 30);
		intent.putExtra("aspectY", 30);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		this.startActivityForResult(intent, 2);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for every request code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// 如果是直接从相册获取
			case 0:
				try {
					// 获得图片的uri
					Uri originalUri = data.getData();
					// 解析图片内容
					InputStream in = getContentResolver().openInputStream(originalUri);
					BitmapFactory.decodeStream(in);
					in.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The crop step gets the URI of the picked image.
				cropImage(data.getData());
				break;
			// 调用相机拍照
			case 1:
				try {
					// 读取拍摄的照片
					MediaStore.Images.Media.getBitmap(getContentResolver(),
							AppStore.getPhotoUri());
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The camera path crops the photo at the URI held by AppStore.
				cropImage(AppStore.getPhotoUri());
				break;
			case 2:
				// A crop result without data or extras leaves the avatar unchanged.
				if (data != null && data.getExtras() != null) {
					Bundle extras = data.getExtras();
					Bitmap cropBitmap = extras.getParcelable("data");
					saveAvatar(cropBitmap);
				}
				break;
			}
		}
	}
}
