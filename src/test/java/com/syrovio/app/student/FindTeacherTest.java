/*
 * Checks that the find-teacher tab pages its list. Ten "pw1234" accounts fill a first page of ten
 * rows, and a load-more that brings nothing leaves the footer offering to load again. One more
 * account then comes in as an eleventh row, after which the footer goes away. The row at position
 * 1 is the first account made, and tapping it opens TeacherActivity with that account's id. rows
 * counts only data rows, leaving out header and footer views.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.syrovio.app.student.view.CustomListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class FindTeacherTest extends PeopleSteps {

    @Test
    public void findTeacherTabPagesTeachersAndOpensOne() throws Exception {
        String first = newAccount("pw1234");
        for (int i = 0; i < 9; i++) {
            newAccount("pw1234");
        }
        IndexActivity index = logIn(newAccount("abc123"), "abc123");
        click(index, R.id.lv_findTeacher);
        final CustomListView list = (CustomListView) index.findViewById(R.id.find_teacher_detail);
        waitFor("the first page", new Callable<Boolean>() {
            public Boolean call() {
                return rows(list) == 10;
            }
        });
        loaded();
        // the next page is empty: the footer offers to load more again
        final View loadMore = list.findViewById(R.id.footer_tipsTextView_loadmore);
        // While a load runs, the load-more text is hidden; it showing again marks that the empty
        // page has been answered.
        list.findViewById(R.id.footer_contentLayout).performClick();
        assertEquals(View.GONE, loadMore.getVisibility());
        waitFor("the empty page", new Callable<Boolean>() {
            public Boolean call() {
                return loadMore.getVisibility() == View.VISIBLE;
            }
        });
        newAccount("pw1234");
        list.findViewById(R.id.footer_contentLayout).performClick();
        waitFor("the next page", new Callable<Boolean>() {
            public Boolean call() {
                return rows(list) == 11;
            }
        });
        // Once a page brings a row, the footer is gone.
        assertEquals(View.GONE, list.findViewById(R.id.footer_contentLayout).getVisibility());
        // setSelection followed by idle lays out the rows. ListView children are only the visible
        // rows, so the child index is the position minus the first visible position.
        list.setSelection(1);
        idle(0);
        View row = list.getChildAt(1 - list.getFirstVisiblePosition());
        assertEquals(first, ((TextView) row.findViewById(R.id.findteacher_name)).getText().toString());
        list.performItemClick(row, 1, 0);
        Activity teacher = follow();
        assertEquals(TeacherActivity.class, teacher.getClass());
        // The intent's "userid" extra equals the id of the first account, so position 1 is that
        // account.
        assertEquals(idOf(first, "pw1234"), teacher.getIntent().getIntExtra("userid", 0));
    }

    static int rows(CustomListView list) {
        ListAdapter a = list.getAdapter();
        // A null adapter counts as 0. For example, 10 data rows with one header and one footer
        // give an adapter count of 12, which is reported as 10.
        return a == null ? 0 : a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
