/*
 * Drives the choice screen through its five kinds, chosen by the "type" extra "1" to "5", and
 * checks what each lists and which row carries the check mark. rows and labels build strings in
 * the same "name,name*" form, so one assertEquals compares a whole list with what is expected. The
 * address list comes from the teacher's synced info, so the test waits for that sync before
 * opening the address screen. Schools and specialties arrive later, so waitForRows runs before
 * they are read.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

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

	/**
	 * "type" picks which list the screen shows and "id" the row that starts checked, both passed
	 * as strings; id "2" with type "1" checks row 2 of the reminder labels, as the first assertion
	 * shows.
	 */
	static ChoiseActivity choise(String type, String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiseActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		return start(ChoiseActivity.class, intent);
	}

	/** The rows, the checked ones marked with *. */
	static String rows(ListView list) {
		// For three rows where only the second is checked this gives "a,b*,c"; an empty list gives
		// "". Every adapter item is cast to BaseBean, so any other row type would throw here.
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
			// A checked index outside 0 to names.length - 1 marks no row. For example,
			// labels({"A","B"}, 1) gives "A,B*", the same form rows produces.
			b.append(i > 0 ? "," : "").append(names[i]).append(i == checked ? "*" : "");
		}
		return b.toString();
	}

	static void waitForRows(final ListView list, final int n) {
		waitFor(n + " rows", new Callable<Boolean>() {
			public Boolean call() {
				// Only an exact count ends the wait, so a list that passes n keeps waiting rather
				// than matching.
				return list.getCount() == n;
			}
		});
	}

	@Test
	public void theChoiceScreenListsLabelsAddressesSchoolsAndSpecialtiesAndChecksThePickedRow() throws Exception {
		String phone = newTeacher();
		// The address is sent before log-in, so it only reaches AppStore through the sync; the
		// address screen must not open until the count below reaches one.
		send(30000, "{\"address\":\"琴房一\"}");
		IndexActivity index = logInSynced(phone, 0, 0);
		waitFor("the synced address", new Callable<Boolean>() {
			public Boolean call() {
				return AppStore.getMyInfo().getAddresses().size() == 1;
			}
		});

		ChoiseActivity remind = choise("1", "2");
		ListView list = (ListView) remind.findViewById(R.id.lv_choises);
		assertEquals("提醒", text(remind, R.id.tv_title));
		assertEquals(labels(AppConfig.reminderLabels, 2), rows(list));
		// Clicking row 4 moves the single check from row 2 to row 4, so at most one row is ever
		// marked.
		clickRow(list, 4);
		assertEquals(labels(AppConfig.reminderLabels, 4), rows(list));
		click(remind, R.id.tv_ok);
		assertEquals(Activity.RESULT_OK, shadowOf(remind).getResultCode());
		// The result carries the clicked position as a string, "4", under the same "id" key the
		// screen was started with.
		assertEquals("4", shadowOf(remind).getResultIntent().getStringExtra("id"));
		assertTrue(remind.isFinishing());
		// Only the choice screen finishes; the index screen under it stays open.
		assertFalse(index.isFinishing());
		ChoiseActivity repeat = choise("2", "0");
		assertEquals(labels(AppConfig.repeatLabels, 0), rows((ListView) repeat.findViewById(R.id.lv_choises)));

		ChoiseActivity address = choise("3", "0");
		list = (ListView) address.findViewById(R.id.lv_choises);
		// The one synced address shows checked, because id "0" selects the first row.
		assertEquals("琴房一*", rows(list));
		click(address, R.id.rl_address_add);
		// The add dialog's input is the first child of its content group.
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.content);
		((EditText) content.getChildAt(0)).setText("琴房二");
		clickDialog(R.id.positiveB);
		// The new address is clicked only after its row exists; the check then moves off "琴房一"
		// onto it.
		waitForRows(list, 2);
		settle();
		clickRow(list, 1);
		assertEquals("琴房一,琴房二*", rows(list));

		ChoiseActivity school = choise("4", "0");
		list = (ListView) school.findViewById(R.id.lv_choises);
		assertEquals("请选择毕业院校", text(school, R.id.tv_title));
		waitForRows(list, 6);
		settle();
		clickRow(list, 1);
		// Six schools load, and clicking row 1 checks "理工大学" while every other row stays unmarked.
		assertEquals("师范大学,理工大学*,综合大学,外国语学院,音乐学院,美术学院", rows(list));
		ChoiseActivity specialty = choise("5", "0");
		list = (ListView) specialty.findViewById(R.id.lv_choises);
		assertEquals("请选择专业特长", text(specialty, R.id.tv_title));
		waitForRows(list, 7);
		assertEquals("语文", ((BaseBean) list.getItemAtPosition(0)).name);
	}
}
