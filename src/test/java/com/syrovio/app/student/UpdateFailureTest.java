package com.syrovio.app.student;

import static org.junit.Assert.assertFalse;
import static com.syrovio.app.student.ShellSteps.*;

import android.app.Dialog;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 10 when the download fails (no storage); a class of its own, as request 9 goes once a run. */
@RunWith(RobolectricTestRunner.class)
public class UpdateFailureTest extends AppTest {

    @Test
    public void aFailedDownloadClosesItsProgressAndSaysSo() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        server.setLatestVersion(99, "9.9", "新的版本");
        startApp();
        dialogText(R.id.message);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveB).performClick();
        final Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("the failure notice", new Callable<Boolean>() {
            public Boolean call() {
                return "软件更新失败,稍候再试".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(progress.isShowing());
    }
}
