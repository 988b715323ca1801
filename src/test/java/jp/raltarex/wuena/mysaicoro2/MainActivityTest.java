package jp.raltarex.wuena.mysaicoro2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest {
    private MainActivity activity;

    private MySaicoro2 start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (MySaicoro2) content.getChildAt(0);
    }

    private static Bitmap frame(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void startShowsTheViewAndOneFrameRollsTheDice() throws Exception {
        MySaicoro2 view = start();
        assertEquals(DisplayMetrics.DENSITY_XXHIGH, MainActivity.ritsu);

        View window = activity.getWindow().getDecorView();
        Bitmap screen = frame(window);
        assertEquals(1, view.ct1);
        assertTrue(view.r1 >= 1 && view.r1 <= 6 && view.r2 >= 1 && view.r2 <= 6);

        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2 - 360 + 270 + 10, y = at[1] + view.getHeight() / 2 - 600 + 125 + 10;
        int face = activity.getResources().getIdentifier("sai" + view.r1, "drawable", activity.getPackageName());
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), face).getPixel(0, 0), screen.getPixel(x, y));

        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
