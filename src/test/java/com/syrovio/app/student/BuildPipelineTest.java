/*
 * Checks that the generated AppResources ids and app name equal those in R. It also checks that a
 * fresh database from DatabaseHelper seeds the friend-pattern table so that exactly five rows have
 * num 5, counted with a parameterized query.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syrovio.app.student.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildPipelineTest {

    @Test
    public void resourcesKeepAppResourcesIdsAndTheDatabaseSeedsTheFriendPatterns() {
        assertEquals(AppResources.Layout.main, R.layout.main);
        assertEquals(AppResources.Id.viewpager, R.id.viewpager);
        assertEquals("示例课堂", RuntimeEnvironment.getApplication().getString(AppResources.Str.app_name));

        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication(), "pipeline.db").getReadableDatabase();
        Cursor c = db.rawQuery("select count(*) from friends_pattern_pos where num = ?", new String[] {"5"});
        c.moveToFirst();
        assertEquals(5, c.getInt(0));
        c.close();
    }
}
