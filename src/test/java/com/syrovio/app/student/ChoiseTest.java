package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.syrovio.app.student.bean.BaseBean;
import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.util.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ChoiseTest extends StudentSteps {

	static ChoiseActivity choise(String type, String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiseActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		return start(ChoiseActivity.class, intent);
	}

	/** The rows, the checked ones marked with *. */
	static String rows(ListView list) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			BaseBean item = (BaseBean) list.getItemAtPosition(i);
			b.append(i > 0 ? "," : "").append(item.name).append(item.ischeck ? "*" : "");
		}
		return b.toString();
	}

	static String labels(String[] names, int checked) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < names.length; i++) {
			b.append(i > 0 ? "," : "").append(names[i]).append(i == checked ? "*" : "");
		}
		return b.toString();
	}

	static void waitForRows(final ListView list, final int n) {
		waitFor(n + " rows", new Callable<Boolean>() {
			public Boolean call() {
				return list.getCount() == n;
			}
		});
	}

	@Test
	public void theChoiceScreenListsLabelsAddressesSchoolsAndSpecialtiesAndChecksThePickedRow() throws Exception {
		String phone = newTeacher();
		System.out.println("DBG T1 " + System.currentTimeMillis());
		send(30000, "{\"address\":\"琴房一\"}");
		System.out.println("DBG T2 " + System.currentTimeMillis());
		logInSynced(phone, 0, 0);
		System.out.println("DBG T3 " + System.currentTimeMillis());
		waitFor("the synced address", new Callable<Boolean>() {
			public Boolean call() {
				return AppStore.getMyInfo().getAddresses().size() == 1;
			}
		});
		System.out.println("DBG T4 " + System.currentTimeMillis());

		ChoiseActivity remind = choise("1", "2");
		System.out.println("DBG T5 " + System.currentTimeMillis());
		ListView list = (ListView) remind.findViewById(R.id.lv_choises);
		System.out.println("DBG T6 " + System.currentTimeMillis());
		assertEquals("提醒", text(remind, R.id.tv_title));
		System.out.println("DBG T7 " + System.currentTimeMillis());
		assertEquals(labels(AppConfig.REMIND_ITEMS, 2), rows(list));
		System.out.println("DBG T8 " + System.currentTimeMillis());
		clickRow(list, 4);
		System.out.println("DBG T9 " + System.currentTimeMillis());
		assertEquals(labels(AppConfig.REMIND_ITEMS, 4), rows(list));
		System.out.println("DBG T10 " + System.currentTimeMillis());
		ChoiseActivity repeat = choise("2", "0");
		System.out.println("DBG T11 " + System.currentTimeMillis());
		assertEquals(labels(AppConfig.REPEAT_ITEMS, 0), rows((ListView) repeat.findViewById(R.id.lv_choises)));
		System.out.println("DBG T12 " + System.currentTimeMillis());

		ChoiseActivity address = choise("3", "0");
		System.out.println("DBG T13 " + System.currentTimeMillis());
		list = (ListView) address.findViewById(R.id.lv_choises);
		System.out.println("DBG T14 " + System.currentTimeMillis());
		assertEquals("琴房一*", rows(list));
		System.out.println("DBG T15 " + System.currentTimeMillis());
		click(address, R.id.rl_address_add);
		System.out.println("DBG T16 " + System.currentTimeMillis());
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.content);
		System.out.println("DBG T17 " + System.currentTimeMillis());
		((EditText) content.getChildAt(0)).setText("琴房二");
		System.out.println("DBG T18 " + System.currentTimeMillis());
		clickDialog(R.id.positiveB);
		System.out.println("DBG T19 " + System.currentTimeMillis());
		waitForRows(list, 2);
		System.out.println("DBG T20 " + System.currentTimeMillis());
		clickRow(list, 1);
		System.out.println("DBG T21 " + System.currentTimeMillis());
		assertEquals("琴房一,琴房二*", rows(list));
		System.out.println("DBG T22 " + System.currentTimeMillis());

		ChoiseActivity school = choise("4", "0");
		System.out.println("DBG T23 " + System.currentTimeMillis());
		list = (ListView) school.findViewById(R.id.lv_choises);
		System.out.println("DBG T24 " + System.currentTimeMillis());
		assertEquals("请选择毕业院校", text(school, R.id.tv_title));
		System.out.println("DBG T25 " + System.currentTimeMillis());
		waitForRows(list, 6);
		System.out.println("DBG T26 " + System.currentTimeMillis());
		clickRow(list, 1);
		System.out.println("DBG T27 " + System.currentTimeMillis());
		assertEquals("师范大学,理工大学*,综合大学,外国语学院,音乐学院,美术学院", rows(list));
		System.out.println("DBG T28 " + System.currentTimeMillis());
		ChoiseActivity specialty = choise("5", "0");
		System.out.println("DBG T29 " + System.currentTimeMillis());
		list = (ListView) specialty.findViewById(R.id.lv_choises);
		System.out.println("DBG T30 " + System.currentTimeMillis());
		assertEquals("请选择专业特长", text(specialty, R.id.tv_title));
		System.out.println("DBG T31 " + System.currentTimeMillis());
		waitForRows(list, 7);
		System.out.println("DBG T32 " + System.currentTimeMillis());
		assertEquals("语文", ((BaseBean) list.getItemAtPosition(0)).name);
		System.out.println("DBG T33 " + System.currentTimeMillis());
	}
}
