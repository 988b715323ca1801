/*
 * Robolectric tests that start MainActivity on a fixed screen, take its MySaicoro2 view and drive
 * it with simulated taps and off-screen draws. Each draw of the view is one roll of two dice.
 * Helpers read and write the 36 per-pair count fields by reflection and check them against the
 * trial count ct1, the odd-pair count d and its ratio ritu. The tests step through the tap
 * sequence: four single rolls, a fifth tap that keeps rolling until a cell reaches 999, a sixth
 * that stops, and a seventh that resets. Pixel checks cover where the first die is drawn and its
 * size.
 */
package jp.raltarex.wuena.mysaicoro2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest {
    private MainActivity activity;

    /**
     * setupActivity runs the activity through create and resume, so setContentView has already
     * placed the view as the only child of the content frame.
     */
    private MySaicoro2 start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (MySaicoro2) content.getChildAt(0);
    }

    /**
     * Drawing runs the view's onDraw, which is where the dice roll, so each call counts as one
     * frame; the view must already be laid out, since createBitmap rejects a zero width or height.
     */
    private static Bitmap frame(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Sends only an ACTION_DOWN at the view's centre in window coordinates, through the activity
     * so it takes the normal dispatch path.
     */
    private void touch(MySaicoro2 view) {
        long now = SystemClock.uptimeMillis();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
    }

    /**
     * The field name joins the two faces, e.g. faces 3 and 5 read field d35.
     */
    private static int cell(MySaicoro2 view, int die1, int die2) throws Exception {
        return MySaicoro2.class.getDeclaredField("d" + die1 + die2).getInt(view);
    }

    private static void setCell(MySaicoro2 view, int die1, int die2, int count) throws Exception {
        MySaicoro2.class.getDeclaredField("d" + die1 + die2).setInt(view, count);
    }

    /** Draws one frame and checks that it was one roll, counted in its own cell and in the odd figures. */
    private static void rollAndCheck(MySaicoro2 view) throws Exception {
        // Sized 7 so faces index directly from 1 to 6; row and column 0 stay unused.
        int[][] before = new int[7][7];
        for (int i = 1; i <= 6; i++) for (int j = 1; j <= 6; j++) before[i][j] = cell(view, i, j);
        int trials = view.ct1;
        frame(view);
        assertEquals(trials + 1, view.ct1);
        int sum = 0, odd = 0;
        for (int i = 1; i <= 6; i++) {
            for (int j = 1; j <= 6; j++) {
                // Only the cell of the pair just rolled may grow, and by exactly one.
                int rolled = (i == view.r1 && j == view.r2) ? 1 : 0;
                assertEquals("cell " + i + "" + j, before[i][j] + rolled, cell(view, i, j));
                sum += cell(view, i, j);
                if (i % 2 == 1 && j % 2 == 1) odd += cell(view, i, j);
            }
        }
        // The 36 cells must add up to the trial count, so no roll is lost or counted twice.
        assertEquals(view.ct1, sum);
        assertEquals(odd, view.d);
        // Compared with no tolerance, e.g. 2 odd pairs in 8 trials must give exactly 0.25.
        assertEquals((float) odd / view.ct1, view.ritu, 0f);
    }

    @Test
    public void startShowsTheViewAndOneFrameRollsTheDice() throws Exception {
        MySaicoro2 view = start();
        // The xxhdpi qualifier gives 480 dpi.
        assertEquals(DisplayMetrics.DENSITY_XXHIGH, MainActivity.ritsu);

        View window = activity.getWindow().getDecorView();
        Bitmap screen = frame(window);
        assertEquals(1, view.ct1);
        assertTrue(view.r1 >= 1 && view.r1 <= 6 && view.r2 >= 1 && view.r2 <= 6);

        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Ten pixels inside the spot where the first die's image should start, counted from the
        // view's centre.
        int x = at[0] + view.getWidth() / 2 - 360 + 270 + 10, y = at[1] + view.getHeight() / 2 - 600 + 125 + 10;
        int face = activity.getResources().getIdentifier("sai" + view.r1, "drawable", activity.getPackageName());
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), face).getPixel(0, 0), screen.getPixel(x, y));

        // FileOutputStream fails if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void touchesOneToFourRollOncePerFrame() throws Exception {
        MySaicoro2 view = start();
        for (int i = 0; i < 4; i++) {
            // Cleared first so the flag reflects only this tap.
            shadowOf(view).clearWasInvalidated();
            touch(view);
            assertTrue(shadowOf(view).wasInvalidated());
            rollAndCheck(view);
        }
    }

    @Test
    public void everyPairOfFacesCountsInItsOwnCell() throws Exception {
        MySaicoro2 view = start();
        boolean[][] seen = new boolean[7][7];
        int left = 36;
        // Stops once all 36 pairs are seen, or after 5000 frames, in which case the assert below
        // fails.
        for (int frames = 0; left > 0 && frames < 5000; frames++) {
            rollAndCheck(view);
            if (!seen[view.r1][view.r2]) left--;
            seen[view.r1][view.r2] = true;
        }
        assertEquals(0, left);
    }

    @Test
    public void fifthTouchRollsOnUntilACellReaches999AndSixthStops() throws Exception {
        MySaicoro2 view = start();
        for (int i = 0; i < 4; i++) touch(view);
        shadowOf(view).clearWasInvalidated();
        frame(view);
        // After four taps a plain frame must not ask for another draw.
        assertFalse(shadowOf(view).wasInvalidated());

        touch(view);
        for (int i = 0; i < 3; i++) {
            shadowOf(view).clearWasInvalidated();
            frame(view);
            assertTrue(shadowOf(view).wasInvalidated());
        }
        // A single cell at 999 must end the run; it is set back to 0 so only one cell at a time is
        // full.
        for (int i = 1; i <= 6; i++) {
            for (int j = 1; j <= 6; j++) {
                setCell(view, i, j, 999);
                shadowOf(view).clearWasInvalidated();
                frame(view);
                assertFalse("cell " + i + "" + j, shadowOf(view).wasInvalidated());
                setCell(view, i, j, 0);
            }
        }

        // The sixth tap stops the drawing.
        touch(view);
        shadowOf(view).clearWasInvalidated();
        frame(view);
        assertFalse(shadowOf(view).wasInvalidated());
    }

    @Test
    public void seventhTouchResetsEverything() throws Exception {
        MySaicoro2 view = start();
        // Six tap-and-draw rounds leave the view in the state after its sixth tap.
        for (int i = 0; i < 6; i++) {
            touch(view);
            frame(view);
        }
        touch(view);
        assertEquals(0, view.ct1);
        assertEquals(0, view.d);
        assertEquals(0f, view.ritu, 0f);
        assertEquals(0, view.flag);
        assertEquals(0, view.syoki);
        for (int i = 1; i <= 6; i++) for (int j = 1; j <= 6; j++) assertEquals(0, cell(view, i, j));
        frame(view);
        // Counting starts again at 1 on the first frame after the reset.
        assertEquals(1, view.ct1);
    }

    private int dieWidth() {
        MySaicoro2 view = start();
        Bitmap shot = frame(view);
        // Starts at the die's left edge, one pixel below its top, and counts the run of
        // same-coloured pixels to the right.
        int x = view.getWidth() / 2 - 360 + 270, y = view.getHeight() / 2 - 600 + 125 + 1;
        int colour = shot.getPixel(x, y), width = 0;
        while (shot.getPixel(x + width, y) == colour) width++;
        return width;
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp-mdpi")
    public void diceKeepTheirPixelSizeOnEveryDensity() {
        int mdpi = dieWidth();
        // Only activities started after this call use the new qualifiers, which is why dieWidth
        // starts a fresh one; the same 72 px at both densities shows the dice are not scaled by
        // density.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi");
        assertEquals(mdpi, dieWidth());
        assertEquals(72, mdpi);
    }
}
