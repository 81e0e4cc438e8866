/*
 * Tests the personal info screen against the test server: renaming through an input dialog,
 * choosing a sex from a list dialog, and changing the avatar through the gallery or the camera
 * followed by a crop. Each change is checked where it ends up: in the info LessonRepository saves
 * and, for the avatar, in the width of the PNG that the server's image endpoint returns. The
 * results of the system screens are fed back with receiveResult, so each step uses the intent the
 * previous step requested. loaded is called between edits so that choose and content never pick up
 * a progress dialog.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syrovio.app.student.db.LessonRepository;
import com.syrovio.app.student.util.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MyInfoTest extends PeopleSteps {

    @Test
    public void myInfoChangesNameSexAndAvatar() throws Exception {
        String phone = newAccount("abc123");
        IndexActivity index = logIn(phone, "abc123");
        click(index, R.id.index_myicon);
        final MyInfoActivity info = (MyInfoActivity) follow();
        assertEquals(phone, text(info, R.id.tv_my_name));

        click(info, R.id.rl_my_name);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) content(input)).setText("刘老师");
        input.findViewById(R.id.positiveB).performClick();
        // The name is saved only after the server replies, so the repository is polled for it.
        waitFor("the new name saved", new Callable<Boolean>() {
            public Boolean call() {
                return "刘老师".equals(LessonRepository.loadMyInfo().getName());
            }
        });

        // choose works on the last dialog shown, so the progress dialog must be closed before the
        // sex list opens.
        loaded();
        click(info, R.id.rl_sex);
        // Item 1 of the sex list must show the expected label. In the avatar list, item 0 requests
        // the camera and item 1 the gallery.
        choose(1);
        waitFor("the new sex saved", new Callable<Boolean>() {
            public Boolean call() {
                return LessonRepository.loadMyInfo().getSex() == 1;
            }
        });
        assertEquals("男", text(info, R.id.tv_sex));
        loaded();

        click(info, R.id.rl_my_head);
        choose(1);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The picked uri is given an empty stream so that the activity can open it. The crop
        // request must then carry the same uri.
        shadowOf(info.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[0]));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(photo, crop.getData());
        Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // assertSame requires the cropped bitmap object itself to be shown, not a copy decoded
        // again.
        assertSame(cropped, ((BitmapDrawable) ((ImageView) info.findViewById(R.id.iv_user_head)).getDrawable()).getBitmap());
        final String icon = LessonRepository.loadMyInfo().getIcon();
        waitFor("the uploaded avatar served", new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The upload finishes later, so the server is polled until it serves an image 300
                // pixels wide under the saved icon name.
                return pngSize(icon) == 300;
            }
        });
    }

    @Test
    public void aCameraPhotoIsCroppedAndACancelledCropChangesNothing() throws Exception {
        logIn(newAccount("abc123"), "abc123");
        // Registers MediaProvider under the media authority, so the camera flow's calls to that
        // authority get a uri back.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        MyInfoActivity info = start(MyInfoActivity.class);
        click(info, R.id.rl_my_head);
        choose(0);
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries no data. The crop request must carry AppStore's photo uri
        // instead.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(AppStore.getPhotoUri(), crop.getData());
        shadowOf(info).receiveResult(crop, Activity.RESULT_CANCELED, null);
        // A cancelled crop must leave the saved icon empty.
        assertEquals("", LessonRepository.loadMyInfo().getIcon());
    }

    /** Stands for the system's media provider, which gives the camera's output file a content uri. */
    public static class MediaProvider extends ContentProvider {
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle b = new Bundle();
            // Every call returns the same fixed image uri in EXTRA_STREAM, whatever method is
            // asked for.
            b.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return b;
        }

        public boolean onCreate() {
            return true;
        }

        /**
         * The remaining provider operations do nothing and return null or 0.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return null;
        }

        public String getType(Uri u) {
            return null;
        }

        public Uri insert(Uri u, ContentValues v) {
            return null;
        }

        public int delete(Uri u, String s, String[] a) {
            return 0;
        }

        public int update(Uri u, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** Picks an item of the choice dialog shown last. */
    static void choose(int item) {
        ListView list = (ListView) content(ShadowDialog.getLatestDialog());
        // performItemClick fires the list's item listener as a tap on that row would. item is
        // passed as both the position and the id.
        list.performItemClick(list.getChildAt(item), item, item);
    }

    static View content(Dialog dialog) {
        // R.id.content is the dialog's content area, and its first child is the custom view the
        // dialog shows.
        return ((ViewGroup) dialog.findViewById(R.id.content)).getChildAt(0);
    }

    /** The width of the PNG the stand-in's image endpoint serves under this name, or 0. */
    static int pngSize(String name) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/image").openConnection();
        c.setRequestProperty("name", name);
        // Any status other than 200 returns 0, so the waitFor that calls this keeps polling.
        if (c.getResponseCode() != 200) {
            return 0;
        }
        DataInputStream in = new DataInputStream(c.getInputStream());
        // A PNG starts with an 8-byte signature, then the IHDR chunk's 4-byte length and 4-byte
        // type. The big-endian int after those 16 bytes is the width.
        in.skipBytes(16);
        return in.readInt();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
