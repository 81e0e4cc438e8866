/*
 * Lets the user pick one item and returns it to the calling screen. The string extras "type" and
 * "id" choose the list and the preselected id. Type 1 and types 2/6 show fixed label sets from
 * AppConfig, and type 3 shows the user's addresses with an add button. Types 4/5 show an empty
 * list that an ActionLoader request with code 10008 or 10009 fills later through setItems. OK
 * returns the choice only once selectedItem is set. The screen is registered with ActivityManager2
 * and removed again when it leaves.
 */
package com.syrovio.app.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.app.student.adapter.ChoiceAdapter;
import com.syrovio.app.student.bean.Address;
import com.syrovio.app.student.bean.BaseBean;
import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.state.DialogHelper;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util2.ActivityManager2;

import java.util.ArrayList;
import java.util.List;

public class ChoiseActivity extends Activity implements View.OnClickListener {

	private TextView titleView;
	BaseBean selectedItem;
	private List<BaseBean> items;
	private List<Address> addresses;
	private RelativeLayout addAddressView;
	private TextView okView;
	ChoiceAdapter choiseAdapter;
	private ListView listView = null;
	private int choiseType = 0;
	private int choiseId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choise);
		ActivityManager2.getInstance().addActivity(this);
		items = new ArrayList<BaseBean>();

		Bundle param = getIntent().getExtras();
		// Both extras arrive as strings. A missing or non-numeric value makes parseInt throw.
		choiseType = Integer.parseInt(param.getString("type"));
		choiseId = Integer.parseInt(param.getString("id"));

		// This step must come after choiseType is parsed, because initViews checks for type 3. It
		// must also come before the switch, which uses titleView and listView.
		initViews();

		switch (choiseType) {
		case 1:
			titleView.setText("提醒");
			loadStrings(AppConfig.reminderLabels);
			break;
		case 2:
		case 6:
			titleView.setText("重复提醒");
			loadStrings(AppConfig.repeatLabels);
			break;
		case 3:
			titleView.setText("选择上课地址");
			addresses = AppStore.getMyInfo().getAddresses();
			loadAddresses(addresses);
			break;
		case 4:
		case 5:
			titleView.setText("请选择毕业院校");
			// The adapter starts on the empty items list and is refilled when the loader's result
			// arrives through setItems.
			choiseAdapter = new ChoiceAdapter(this);
			choiseAdapter.setItems(items);
			listView.setAdapter(choiseAdapter);
			int actionType = 10008;
			if (choiseType == 5) {
				titleView.setText("请选择专业特长");
				actionType = 10009;
			}
			new ActionLoader(this, actionType, "").showProgress(getString(R.string.loading));
			break;
		default:
			break;
		}
	}

	/**
	 * The items reference is replaced, so clearChecks and addAddress work on the loaded list from
	 * then on.
	 */
	public void setItems(List<BaseBean> list) {
		this.items = list;
		choiseAdapter.refreshItems(items);
	}

	private void initViews() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		okView = (TextView) findViewById(R.id.tv_ok);
		okView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		listView = (ListView) findViewById(R.id.lv_choises);
		listView.setOnItemClickListener(new ChoiseItemClickListener(this));

		if (choiseType == 3) {
			addAddressView = (RelativeLayout) findViewById(R.id.rl_address_add);
			addAddressView.setVisibility(View.VISIBLE);
			addAddressView.setOnClickListener(this);
		}
	}

	/**
	 * Unchecks every checked item. Items that are already unchecked are left alone.
	 */
	final void clearChecks() {
		for (BaseBean item : items) {
			if (item.ischeck) {
				item.ischeck = !item.ischeck;
			}
		}
	}

	private void loadStrings(String[] labels) {
		choiseAdapter = new ChoiceAdapter(this);
		for (int i = 0; i < labels.length; i++) {
			// Each label's index becomes its id, and choiseId is passed as the preselected id. For
			// example, three labels get ids 0, 1 and 2.
			BaseBean item = new BaseBean(i, choiseId, labels[i]);
			items.add(item);
		}
		choiseAdapter.setItems(items);
		listView.setAdapter(choiseAdapter);
	}

	private void loadAddresses(List<Address> addresses) {
		choiseAdapter = new ChoiceAdapter(this);
		for (Address address : addresses) {
			// A choiseId of 0 means nothing was preselected, so the first address becomes the
			// default. Example: with choiseId 0 and address ids 12 and 15, choiseId becomes 12 and
			// selectedItem is address 12.
			if (choiseId == 0) {
				choiseId = address.id;
			}
			if (choiseId == address.id) {
				selectedItem = new BaseBean(choiseId, address.name);
			}
			BaseBean item = new BaseBean(address.id, choiseId, address.name);
			items.add(item);
		}
		choiseAdapter.setItems(items);
		listView.setAdapter(choiseAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			ActivityManager2.getInstance().removeActivity(this);
			onBackPressed();
			break;
		case R.id.tv_ok:
			// Without a selection, OK does nothing and the screen stays open.
			if (selectedItem != null) {
				switch (choiseType) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					confirmSelection();
					ActivityManager2.getInstance().removeActivity(this);
					onBackPressed();
					break;
				default:
					break;
				}
			}
			break;
		case R.id.rl_address_add:
			DialogHelper.showTextInputDialog(this, "新增上课地点", "", new SaveAddressCallback(this));
			break;
		default:
			break;
		}
	}

	/**
	 * Hands the picked item back to the screen that started this one: extras "type", "id" and "name".
	 */
	public void confirmSelection() {
		// Type and id are returned as strings, the same form in which this screen receives them.
		setResult(RESULT_OK, new Intent().putExtra("type", String.valueOf(choiseType))
				.putExtra("id", String.valueOf(selectedItem.id)).putExtra("name", selectedItem.name));
	}

	@Override
	protected void onDestroy() {
		// However the picker is left (the system back key too), it leaves the screen stack.
		if (isFinishing()) {
			ActivityManager2.getInstance().removeActivity(this);
		}
		super.onDestroy();
	}

	public void addAddress(Address address) {
		// The new address is appended and the adapter is refreshed with the enlarged list.
		items.add(new BaseBean(address.id, address.name));

		choiseAdapter.refreshItems(items);
		choiseAdapter.notifyDataSetChanged();
	}

}
