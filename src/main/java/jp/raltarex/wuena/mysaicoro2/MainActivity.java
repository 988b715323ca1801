/*
 * Records the screen density in a static field, then shows a MySaicoro2 view as the activity's
 * whole content.
 */
package jp.raltarex.wuena.mysaicoro2;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    static int ritsu; // 画面の密度(dpi)、MySaicoro2がサイコロの大きさに使う

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ritsu = getResources().getDisplayMetrics().densityDpi;
        setContentView(new MySaicoro2(this));
    }
}
