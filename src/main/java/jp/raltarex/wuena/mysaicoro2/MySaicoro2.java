/*
 * Draws a two-dice experiment in a 720 by 1200 layout centred on the view. Each onDraw, once the
 * face images exist, rolls both dice, shows their faces, adds the pair to a 6 by 6 tally, and
 * reports how many rolls gave an odd product and what fraction of all rolls that is. The counters
 * are fields, so they last across frames and are shared by onDraw and onTouchEvent. Each tap
 * advances flag and syoki and asks for a redraw, which is one more roll. At flag 5, onDraw keeps
 * calling invalidate() so rolls run by themselves; the sixth tap stops them and the seventh clears
 * every count.
 */
package jp.raltarex.wuena.mysaicoro2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MySaicoro2 extends View {
    /**
     * Loop counters for the table grid lines, kept as fields and overwritten on every frame.
     */
    int xx, yy;
    int height, width;

    /**
     * Source face images, where bitmapN shows face N. They are decoded once in init and scaled
     * again on every frame.
     */
    private Bitmap bitmap1 = null, bitmap2 = null, bitmap3 = null, bitmap4 = null, bitmap5 = null, bitmap6 = null;
    /**
     * flag is the tap count modulo 6 and turns on auto rolling at 5. syoki counts taps since the
     * last reset. ct1 counts the rolls that were drawn.
     */
    int flag = 0, syoki = 0, ct1 = 0; // ctは抽選回数
    int r1, r2;
    int d11 = 0, d21 = 0, d31 = 0, d41 = 0, d51 = 0, d61 = 0;
    int d12 = 0, d22 = 0, d32 = 0, d42 = 0, d52 = 0, d62 = 0;
    int d13 = 0, d23 = 0, d33 = 0, d43 = 0, d53 = 0, d63 = 0;
    int d14 = 0, d24 = 0, d34 = 0, d44 = 0, d54 = 0, d64 = 0;
    int d15 = 0, d25 = 0, d35 = 0, d45 = 0, d55 = 0, d65 = 0;
    int d16 = 0, d26 = 0, d36 = 0, d46 = 0, d56 = 0, d66 = 0;
    int d = 0;
    /**
     * Odd-product ratio d / ct1, recomputed in onDraw whenever at least one roll has been counted.
     */
    float ritu = 0;


    /**
     * All three standard View constructors call init, so the face images load whether the view is
     * built in code or inflated from a layout.
     */
    public MySaicoro2(Context context) {
        super(context);
        init(context);
    }

    public MySaicoro2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MySaicoro2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Runs before the first onDraw, which needs bitmap1 to bitmap6 to build its scaled copies.
     */
    private void init(Context context) {
        Resources r = context.getResources();

        bitmap1 = BitmapFactory.decodeResource(r, R.drawable.sai1);
        bitmap2 = BitmapFactory.decodeResource(r, R.drawable.sai2);
        bitmap3 = BitmapFactory.decodeResource(r, R.drawable.sai3);
        bitmap4 = BitmapFactory.decodeResource(r, R.drawable.sai4);
        bitmap5 = BitmapFactory.decodeResource(r, R.drawable.sai5);
        bitmap6 = BitmapFactory.decodeResource(r, R.drawable.sai6);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画面の初期化
        canvas.drawColor(Color.WHITE);
        // One Paint carries every draw below, so each colour, alpha and text size stays set until
        // changed again.
        Paint paint1 = new Paint();

        //座布団の表示
        paint1.setColor(Color.BLUE);
        // Alpha 50 of 255 gives a faint panel. Coordinates are offsets from (getWidth()/2 - 360,
        // getHeight()/2 - 600), so a 1080-wide view puts the origin at x 540 - 360 = 180 and the
        // panel's left edge at 200.
        paint1.setAlpha(50);
        canvas.drawRect(getWidth() / 2 - 360 + (20), getHeight() / 2 - 600 + (10), getWidth() / 2 - 360 + (700), getHeight() / 2 - 600 + (1190), paint1);
        paint1.setAlpha(10000);
        // Color.BLUE is fully opaque, so this setColor also replaces the alpha, and the border
        // draws at full strength.
        paint1.setColor(Color.BLUE); // 青でラインを出力
        // Two passes, the second inset by 1 px on every side, give a border 2 px thick along the
        // panel edge.
        for (int i = 0; i < 2; i++) {
            // 外側の四角を描画
            canvas.drawLine(getWidth() / 2 - 360 + (20) + i, getHeight() / 2 - 600 + (10) + i, getWidth() / 2 - 360 + (20) + i, getHeight() / 2 - 600 + (1190) - i, paint1);
            canvas.drawLine(getWidth() / 2 - 360 + (20) + i, getHeight() / 2 - 600 + (1190) - i, getWidth() / 2 - 360 + (700) - i, getHeight() / 2 - 600 + (1190) - i, paint1);
            canvas.drawLine(getWidth() / 2 - 360 + (700) - i, getHeight() / 2 - 600 + (1190) - i, getWidth() / 2 - 360 + (700) - i, getHeight() / 2 - 600 + (10) + i, paint1);
            canvas.drawLine(getWidth() / 2 - 360 + (700) - i, getHeight() / 2 - 600 + (10) + i, getWidth() / 2 - 360 + (20) + i, getHeight() / 2 - 600 + (10) + i, paint1);
        }

        //タイトルを表示
        paint1.setColor(Color.BLUE);
        paint1.setTextSize(45);
        canvas.drawText("【積が奇数の２個のさいころ】", getWidth() / 2 - 360 + (60), getHeight() / 2 - 600 + (80), paint1);

        //「さいころⅠ」「さいころⅡ」の表示
        paint1.setColor(Color.BLACK);
        paint1.setTextSize(20);
        canvas.drawText("さいころＩ", getWidth() / 2 - 360 + (135 + 10 + 110), getHeight() / 2 - 600 + (188 + 30), paint1); //上
        canvas.drawText("さいころⅡ", getWidth() / 2 - 360 + (255 + 10 + 110), getHeight() / 2 - 600 + (188 + 30), paint1); //上

        // サイコロの大きさ(縦と横の倍率の定義)
        float scaleX, scaleY;
        // Die size follows a static value in MainActivity. For example, ritsu 640 gives 320 / 640
        // = 0.5, half-size faces. At 0 the faces stay at their decoded size, which also avoids
        // dividing by zero.
        if (MainActivity.ritsu != 0) { //ここでサイコロの大きさを変更
            scaleX = 320f / MainActivity.ritsu;
            scaleY = 320f / MainActivity.ritsu;
        } else {
            scaleX = 1;
            scaleY = 1;
        }

        // 行列
        Matrix matrix1 = new Matrix();

        // 画像の拡大縮小
        matrix1.postScale(scaleX, scaleY);

        // 拡大縮小した画像
        Bitmap bitmap11 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix1, true);
        // Like the copy above, each face is resampled through matrix1 with filtering on. This runs
        // on every onDraw, so a change to MainActivity.ritsu shows on the next frame.
        Bitmap bitmap21 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix1, true);
        Bitmap bitmap31 = Bitmap.createBitmap(bitmap3, 0, 0, bitmap3.getWidth(), bitmap3.getHeight(), matrix1, true);
        Bitmap bitmap41 = Bitmap.createBitmap(bitmap4, 0, 0, bitmap4.getWidth(), bitmap4.getHeight(), matrix1, true);
        Bitmap bitmap51 = Bitmap.createBitmap(bitmap5, 0, 0, bitmap5.getWidth(), bitmap5.getHeight(), matrix1, true);
        Bitmap bitmap61 = Bitmap.createBitmap(bitmap6, 0, 0, bitmap6.getWidth(), bitmap6.getHeight(), matrix1, true);

        //「さいころⅠ」の表示
        if (bitmap11 != null && bitmap21 != null && bitmap31 != null && bitmap41 != null && bitmap51 != null && bitmap61 != null) {
            // Counted only inside this check, so ct1 is the number of frames where both dice were
            // actually drawn.
            ct1++;
            // Math.random() lies in [0, 1), so the value lies in [1, 7) and the cast truncates it
            // to 1..6. For example, 0.99 * 6 + 1 = 6.94 gives 6.
            r1 = (int) ((Math.random() * 6) + 1);
            if (r1 == 1) {
                canvas.drawBitmap(bitmap11, getWidth() / 2 - 360 + (160 + 120 - 10), getHeight() / 2 - 600 + (130 - 5), paint1); //上
            } else if (r1 == 2) {
                canvas.drawBitmap(bitmap21, getWidth() / 2 - 360 + (160 + 120 - 10), getHeight() / 2 - 600 + (130 - 5), paint1); //上
            } else if (r1 == 3) {
                canvas.drawBitmap(bitmap31, getWidth() / 2 - 360 + (160 + 120 - 10), getHeight() / 2 - 600 + (130 - 5), paint1); //上
            } else if (r1 == 4) {
                canvas.drawBitmap(bitmap41, getWidth() / 2 - 360 + (160 + 120 - 10), getHeight() / 2 - 600 + (130 - 5), paint1); //上
            } else if (r1 == 5) {
                canvas.drawBitmap(bitmap51, getWidth() / 2 - 360 + (160 + 120 - 10), getHeight() / 2 - 600 + (130 - 5), paint1); //上
            } else if (r1 == 6) {
                canvas.drawBitmap(bitmap61, getWidth() / 2 - 360 + (160 + 120 - 10), getHeight() / 2 - 600 + (130 - 5), paint1); //上
            }

            //「さいころⅡ」の表示
            r2 = (int) ((Math.random() * 6) + 1);
            // Rolled independently of r1, so all 36 ordered pairs are equally likely.
            if (r2 == 1) {
                canvas.drawBitmap(bitmap11, getWidth() / 2 - 360 + (280 + 120 - 10), getHeight() / 2 - 600 + (130 - 5), paint1); //上
            } else if (r2 == 2) {
                canvas.drawBitmap(bitmap21, getWidth() / 2 - 360 + (280 + 120 - 10), getHeight() / 2 - 600 + (130 - 5), paint1); //上
            } else if (r2 == 3) {
                canvas.drawBitmap(bitmap31, getWidth() / 2 - 360 + (280 + 120 - 10), getHeight() / 2 - 600 + (130 - 5), paint1); //上
            } else if (r2 == 4) {
                canvas.drawBitmap(bitmap41, getWidth() / 2 - 360 + (280 + 120 - 10), getHeight() / 2 - 600 + (130 - 5), paint1); //上
            } else if (r2 == 5) {
                canvas.drawBitmap(bitmap51, getWidth() / 2 - 360 + (280 + 120 - 10), getHeight() / 2 - 600 + (130 - 5), paint1); //上
            } else if (r2 == 6) {
                canvas.drawBitmap(bitmap61, getWidth() / 2 - 360 + (280 + 120 - 10), getHeight() / 2 - 600 + (130 - 5), paint1); //上
            }
        }
        //結果の表を埋める
        if (r1 == 1 && r2 == 1) {
            // Exactly one branch matches each pair: first digit r1, second r2, so r1 3 with r2 5
            // raises d35. Both start at 0, which matches no branch until the first roll.
            d11++;
        } else if (r1 == 2 && r2 == 1) {
            d21++;
        } else if (r1 == 3 && r2 == 1) {
            d31++;
        } else if (r1 == 4 && r2 == 1) {
            d41++;
        } else if (r1 == 5 && r2 == 1) {
            d51++;
        } else if (r1 == 6 && r2 == 1) {
            d61++;
        } else if (r1 == 1 && r2 == 2) {
            d12++;
        } else if (r1 == 2 && r2 == 2) {
            d22++;
        } else if (r1 == 3 && r2 == 2) {
            d32++;
        } else if (r1 == 4 && r2 == 2) {
            d42++;
        } else if (r1 == 5 && r2 == 2) {
            d52++;
        } else if (r1 == 6 && r2 == 2) {
            d62++;
        } else if (r1 == 1 && r2 == 3) {
            d13++;
        } else if (r1 == 2 && r2 == 3) {
            d23++;
        } else if (r1 == 3 && r2 == 3) {
            d33++;
        } else if (r1 == 4 && r2 == 3) {
            d43++;
        } else if (r1 == 5 && r2 == 3) {
            d53++;
        } else if (r1 == 6 && r2 == 3) {
            d63++;
        } else if (r1 == 1 && r2 == 4) {
            d14++;
        } else if (r1 == 2 && r2 == 4) {
            d24++;
        } else if (r1 == 3 && r2 == 4) {
            d34++;
        } else if (r1 == 4 && r2 == 4) {
            d44++;
        } else if (r1 == 5 && r2 == 4) {
            d54++;
        } else if (r1 == 6 && r2 == 4) {
            d64++;
        } else if (r1 == 1 && r2 == 5) {
            d15++;
        } else if (r1 == 2 && r2 == 5) {
            d25++;
        } else if (r1 == 3 && r2 == 5) {
            d35++;
        } else if (r1 == 4 && r2 == 5) {
            d45++;
        } else if (r1 == 5 && r2 == 5) {
            d55++;
        } else if (r1 == 6 && r2 == 5) {
            d65++;
        } else if (r1 == 1 && r2 == 6) {
            d16++;
        } else if (r1 == 2 && r2 == 6) {
            d26++;
        } else if (r1 == 3 && r2 == 6) {
            d36++;
        } else if (r1 == 4 && r2 == 6) {
            d46++;
        } else if (r1 == 5 && r2 == 6) {
            d56++;
        } else if (r1 == 6 && r2 == 6) {
            d66++;
        }
        // A product is odd only when both faces are odd (1, 3, 5). That is 3 × 3 = 9 of 36 cells,
        // which is why the hint text expects 0.25.
        d = d11 + d13 + d15 + d31 + d33 + d35 + d51 + d53 + d55;

        // 積が奇数の回数
        paint1.setColor(Color.BLACK);
        paint1.setTextSize(40);
        canvas.drawText("積が奇数の回数＝  " + d, getWidth() / 2 - 360 + (100 - 20), getHeight() / 2 - 600 + (590 + 50), paint1);

        // 積が奇数の割合
        if (ct1 != 0) {
            // Cast before dividing to keep the fraction. For example, d 3 and ct1 10 give 0.3. The
            // ct1 check keeps the ratio line hidden until a roll has been counted.
            ritu = (float) d / ct1;
            paint1.setColor(Color.BLUE);
            paint1.setTextSize(40);
            canvas.drawText("積が奇数の割合＝  " + ritu, getWidth() / 2 - 360 + (100 - 20), getHeight() / 2 - 600 + (630 + 30 + 50), paint1);
        }

        // 試行回数の表示
        paint1.setColor(Color.BLACK);
        paint1.setTextSize(40);
        // The three result lines are stacked at y 570 (rolls), 640 (odd count) and 710 (ratio).
        canvas.drawText("実験回数＝ " + ct1, getWidth() / 2 - 360 + (100 - 20), getHeight() / 2 - 600 + (550 - 30 + 50), paint1);

        //表示(1)
        paint1.setColor(Color.BLACK);
        // The table spans offsets x 120..580 and y 260..500. Its 260..320 band holds the header,
        // split by a short rule and a slanted stroke between the two die labels.
        canvas.drawLine(getWidth() / 2 - 360 + 120, getHeight() / 2 - 600 + 260, getWidth() / 2 - 360 + 580, getHeight() / 2 - 600 + 260, paint1);
        canvas.drawLine(getWidth() / 2 - 360 + 120, getHeight() / 2 - 600 + 290, getWidth() / 2 - 360 + 210, getHeight() / 2 - 600 + 290, paint1);
        canvas.drawLine(getWidth() / 2 - 360 + 210, getHeight() / 2 - 600 + 290, getWidth() / 2 - 360 + 220, getHeight() / 2 - 600 + 320, paint1);
        for (yy = 320; yy <= 500; yy = yy + 30) {
            canvas.drawLine(getWidth() / 2 - 360 + 120, getHeight() / 2 - 600 + yy, getWidth() / 2 - 360 + 580, getHeight() / 2 - 600 + yy, paint1);
        }
        // xx takes 220, 280, ..., 580, seven lines bounding six 60-wide columns for die II faces
        // 1..6.
        for (xx = 220; xx <= 580; xx = xx + 60) {
            canvas.drawLine(getWidth() / 2 - 360 + xx, getHeight() / 2 - 600 + 260, getWidth() / 2 - 360 + xx, getHeight() / 2 - 600 + 500, paint1);
        }
        canvas.drawLine(getWidth() / 2 - 360 + 120, getHeight() / 2 - 600 + 260, getWidth() / 2 - 360 + 120, getHeight() / 2 - 600 + 500, paint1);

        // 表示（2）
        paint1.setTextSize(19);
        // Column headings sit 20 px right of each column's left line (240 + 60k), matching the
        // cell values placed at 225 + 60k.
        canvas.drawText("さいころⅡ", getWidth() / 2 - 360 + 120 + 5, getHeight() / 2 - 600 + 260 + 20, paint1);
        paint1.setTextSize(25);
        canvas.drawText("１", getWidth() / 2 - 360 + (240), getHeight() / 2 - 600 + (280 + 20), paint1);
        canvas.drawText("２", getWidth() / 2 - 360 + (300), getHeight() / 2 - 600 + (280 + 20), paint1);
        canvas.drawText("３", getWidth() / 2 - 360 + (360), getHeight() / 2 - 600 + (280 + 20), paint1);
        canvas.drawText("４", getWidth() / 2 - 360 + (420), getHeight() / 2 - 600 + (280 + 20), paint1);
        canvas.drawText("５", getWidth() / 2 - 360 + (480), getHeight() / 2 - 600 + (280 + 20), paint1);
        canvas.drawText("６", getWidth() / 2 - 360 + (540), getHeight() / 2 - 600 + (280 + 20), paint1);

        //表示（3）
        paint1.setTextSize(18);
        // Row headings run down at y 345 + 30k, matching the baselines of the cell values in each
        // row.
        canvas.drawText("さいころＩ", getWidth() / 2 - 360 + (125), getHeight() / 2 - 600 + (290 + 25), paint1);
        paint1.setTextSize(25);
        canvas.drawText("１", getWidth() / 2 - 360 + (125 + 35), getHeight() / 2 - 600 + (305 + 40), paint1);
        canvas.drawText("２", getWidth() / 2 - 360 + (125 + 35), getHeight() / 2 - 600 + (335 + 40), paint1);
        canvas.drawText("３", getWidth() / 2 - 360 + (125 + 35), getHeight() / 2 - 600 + (365 + 40), paint1);
        canvas.drawText("４", getWidth() / 2 - 360 + (125 + 35), getHeight() / 2 - 600 + (395 + 40), paint1);
        canvas.drawText("５", getWidth() / 2 - 360 + (125 + 35), getHeight() / 2 - 600 + (425 + 40), paint1);
        canvas.drawText("６", getWidth() / 2 - 360 + (125 + 35), getHeight() / 2 - 600 + (455 + 40), paint1);

        //表示（4）
        paint1.setTextSize(30);
        paint1.setColor(Color.BLUE); //青

        // Cell dXY is drawn at x 225 + 60(Y - 1), y 345 + 30(X - 1). For example, d35 lands at
        // (465, 405). Colour is reset before every value because the Paint is shared: blue marks
        // the nine odd-product cells summed into d, and black marks the rest.
        canvas.drawText("" + d11, getWidth() / 2 - 360 + (225), getHeight() / 2 - 600 + (345), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d12, getWidth() / 2 - 360 + (285), getHeight() / 2 - 600 + (345), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d21, getWidth() / 2 - 360 + (225), getHeight() / 2 - 600 + (375), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d22, getWidth() / 2 - 360 + (285), getHeight() / 2 - 600 + (375), paint1);
        paint1.setColor(Color.BLUE); //青
        canvas.drawText("" + d31, getWidth() / 2 - 360 + (225), getHeight() / 2 - 600 + (405), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d32, getWidth() / 2 - 360 + (285), getHeight() / 2 - 600 + (405), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d41, getWidth() / 2 - 360 + (225), getHeight() / 2 - 600 + (435), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d42, getWidth() / 2 - 360 + (285), getHeight() / 2 - 600 + (435), paint1);
        paint1.setColor(Color.BLUE); //青
        canvas.drawText("" + d51, getWidth() / 2 - 360 + (225), getHeight() / 2 - 600 + (465), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d52, getWidth() / 2 - 360 + (285), getHeight() / 2 - 600 + (465), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d61, getWidth() / 2 - 360 + (225), getHeight() / 2 - 600 + (495), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d62, getWidth() / 2 - 360 + (285), getHeight() / 2 - 600 + (495), paint1);

        // Columns 3 and 4 (die II), rows 1 to 6 (die I), using the same colour rule as above.
        paint1.setColor(Color.BLUE); //青
        canvas.drawText("" + d13, getWidth() / 2 - 360 + (345), getHeight() / 2 - 600 + (345), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d14, getWidth() / 2 - 360 + (405), getHeight() / 2 - 600 + (345), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d23, getWidth() / 2 - 360 + (345), getHeight() / 2 - 600 + (375), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d24, getWidth() / 2 - 360 + (405), getHeight() / 2 - 600 + (375), paint1);
        paint1.setColor(Color.BLUE); //青
        canvas.drawText("" + d33, getWidth() / 2 - 360 + (345), getHeight() / 2 - 600 + (405), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d34, getWidth() / 2 - 360 + (405), getHeight() / 2 - 600 + (405), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d43, getWidth() / 2 - 360 + (345), getHeight() / 2 - 600 + (435), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d44, getWidth() / 2 - 360 + (405), getHeight() / 2 - 600 + (435), paint1);
        paint1.setColor(Color.BLUE); //青
        canvas.drawText("" + d53, getWidth() / 2 - 360 + (345), getHeight() / 2 - 600 + (465), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d54, getWidth() / 2 - 360 + (405), getHeight() / 2 - 600 + (465), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d63, getWidth() / 2 - 360 + (345), getHeight() / 2 - 600 + (495), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d64, getWidth() / 2 - 360 + (405), getHeight() / 2 - 600 + (495), paint1);

        // Columns 5 and 6, ending with d66 in the bottom-right cell at (525, 495).
        paint1.setColor(Color.BLUE); //青
        canvas.drawText("" + d15, getWidth() / 2 - 360 + (465), getHeight() / 2 - 600 + (345), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d16, getWidth() / 2 - 360 + (525), getHeight() / 2 - 600 + (345), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d25, getWidth() / 2 - 360 + (465), getHeight() / 2 - 600 + (375), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d26, getWidth() / 2 - 360 + (525), getHeight() / 2 - 600 + (375), paint1);
        paint1.setColor(Color.BLUE); //青
        canvas.drawText("" + d35, getWidth() / 2 - 360 + (465), getHeight() / 2 - 600 + (405), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d36, getWidth() / 2 - 360 + (525), getHeight() / 2 - 600 + (405), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d45, getWidth() / 2 - 360 + (465), getHeight() / 2 - 600 + (435), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d46, getWidth() / 2 - 360 + (525), getHeight() / 2 - 600 + (435), paint1);
        paint1.setColor(Color.BLUE); //青
        canvas.drawText("" + d55, getWidth() / 2 - 360 + (465), getHeight() / 2 - 600 + (465), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d56, getWidth() / 2 - 360 + (525), getHeight() / 2 - 600 + (465), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d65, getWidth() / 2 - 360 + (465), getHeight() / 2 - 600 + (495), paint1);
        paint1.setColor(Color.BLACK);
        canvas.drawText("" + d66, getWidth() / 2 - 360 + (525), getHeight() / 2 - 600 + (495), paint1);

        //説明文の表示
        paint1.setColor(Color.BLACK);
        paint1.setTextSize(30);
        // The target 0.25 stated here is the 9/36 share of odd-product cells summed into d.
        canvas.drawText("■積が奇数の割合が 0.25（9/36）に近づく", getWidth() / 2 - 360 + (50 + 20), getHeight() / 2 - 600 + (800 + 50), paint1);
        canvas.drawText("　様子を観察してみましょう。", getWidth() / 2 - 360 + (50 + 20), getHeight() / 2 - 600 + (830 + 50), paint1);
        // These instructions describe onTouchEvent: five taps start auto rolling, the sixth stops
        // it, and the seventh resets.
        canvas.drawText("※ 画面を５回タッチすると自動になります。", getWidth() / 2 - 360 + (50), getHeight() / 2 - 600 + (950), paint1);
        canvas.drawText("※ 画面をタッチすると自動が止まります。", getWidth() / 2 - 360 + (50), getHeight() / 2 - 600 + (990), paint1);
        canvas.drawText("※ 更に画面をタッチすると初期化されます。", getWidth() / 2 - 360 + (50), getHeight() / 2 - 600 + (1030), paint1);
        canvas.drawText("※ 画面が暗くなったらタイトルバーをタッチ！", getWidth() / 2 - 360 + (50), getHeight() / 2 - 600 + (1070), paint1);

        //Copyright
        paint1.setColor(Color.BLUE);
        paint1.setTextSize(30);
        canvas.drawText("Copyright(C) A.Example 2021.2.20", getWidth() / 2 - 360 + (150 + 5), getHeight() / 2 - 600 + (1130), paint1);

        // フラグと回数で画面再描画制御
        if ((flag >= 5 && d11 < 999 && d21 < 999 && d31 < 999 && d41 < 999 && d51 < 999 && d61 < 999) &&
                (d12 < 999 && d22 < 999 && d32 < 999 && d42 < 999 && d52 < 999 && d62 < 999) &&
                (d13 < 999 && d23 < 999 && d33 < 999 && d43 < 999 && d53 < 999 && d63 < 999) &&
                (d14 < 999 && d24 < 999 && d34 < 999 && d44 < 999 && d54 < 999 && d64 < 999) &&
                (d15 < 999 && d25 < 999 && d35 < 999 && d45 < 999 && d55 < 999 && d65 < 999) &&
                (d16 < 999 && d26 < 999 && d36 < 999 && d46 < 999 && d56 < 999 && d66 < 999)) {
            // flag never exceeds 5 because of the modulo, so this runs only while flag is 5.
            // Calling invalidate() inside onDraw queues another frame, one roll per frame. It
            // stops once any single cell reaches 999 or a tap moves flag off 5.
            invalidate();
        }
    }

    /**
     * Every tap requests exactly one redraw, and so one more roll, whatever the state of flag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 画面をタッチした時に呼び出される
        flag++;
        // flag cycles 1, 2, 3, 4, 5, 0 over successive taps. The fifth tap reaches 5 and starts
        // auto rolling, and the sixth wraps to 0 and stops it.
        flag %= 6;
        // Together with the reset below, flag and syoki stay in step, so the seventh tap is always
        // the one that clears the counts.
        syoki++;

        // ７回目のタッチで初期化を実施
        if (syoki > 6) {
            // Clears the tap counters, ct1, every cell, d and ritu. The invalidate() below then
            // draws one fresh roll, so the display restarts from 1 roll.
            flag = 0; //初期化
            syoki = 0;
            ct1 = 0;
            d11 = 0; //初期化
            d21 = 0;
            d31 = 0;
            d41 = 0;
            d51 = 0;
            d61 = 0;
            d12 = 0;
            d22 = 0;
            d32 = 0;
            d42 = 0;
            d52 = 0;
            d62 = 0;
            d13 = 0;
            d23 = 0;
            d33 = 0;
            d43 = 0;
            d53 = 0;
            d63 = 0;
            d14 = 0;
            d24 = 0;
            d34 = 0;
            d44 = 0;
            d54 = 0;
            d64 = 0;
            d15 = 0;
            d25 = 0;
            d35 = 0;
            d45 = 0;
            d55 = 0;
            d65 = 0;
            d16 = 0;
            d26 = 0;
            d36 = 0;
            d46 = 0;
            d56 = 0;
            d66 = 0;
            d = 0;
            ritu = 0;
        }
        // 再描画=onDraw()=>動的に)
        invalidate();

        // Returning false for the down event means the rest of that gesture is not delivered here,
        // so a single tap advances the counters only once.
        return false;

    }
}
