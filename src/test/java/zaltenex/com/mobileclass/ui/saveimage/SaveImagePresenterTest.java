/*
 * Tests SaveImagePresenter through a fake view that records each callback, in order, in events.
 * save() hands the presenter a 3×2 bitmap and a target file, then blocks until a second event
 * (success or failure) follows the progress event. One test reads the written PNG's size back; the
 * other uses a path whose folder does not exist and checks the failure message and that the
 * progress dialog is gone.
 */
package zaltenex.com.mobileclass.ui.saveimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zaltenex.com.mobileclass.Waits;
import zaltenex.com.mobileclass.utils.ProgressDialogUtil;

@RunWith(RobolectricTestRunner.class)
public class SaveImagePresenterTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();

    private void save(File file) throws InterruptedException {
        new SaveImagePresenter(new SaveImageContract.View() {
            public void setPresenter(SaveImagePresenter p) {}
            public boolean isActive() { return true; }
            public void onSaveImageSuccess() { events.add("success"); }
            public void onSaveImageFailure(String m) { events.add("failure " + m); }
            public void showSavingProgress() {
                events.add("progress");
                // A real progress dialog on a new activity, so the failure test can check that it
                // is dismissed afterwards.
                ProgressDialogUtil.show(Robolectric.setupActivity(Activity.class));
            }
        }).saveImage(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888), file);
        // The count reaches two only once the presenter reports its outcome after showing
        // progress.
        Waits.until(() -> events.size() >= 2);
    }

    @Test
    public void savesBitmapThenReportsSuccess() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.png");
        save(file);
        assertEquals(List.of("progress", "success"), events);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Decodes only the bounds, so the file is checked as a 3×2 image without loading its
        // pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), size);
        assertEquals(3, size.outWidth);
        assertEquals(2, size.outHeight);
    }

    @Test
    public void unwritableFileReportsFailure() throws Exception {
        // The folder "none" is never created under the cache dir, so the write has to fail.
        save(new File(RuntimeEnvironment.getApplication().getCacheDir(), "none/a.png"));
        assertEquals("progress", events.get(0));
        // The failure text must name the file. The event itself is passed as the assertion message
        // so a mismatch shows it.
        assertTrue(events.get(1), events.get(1).startsWith("failure ") && events.get(1).contains("a.png"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
