/*
 * Robolectric tests of the app's helpers and widgets: decodeResponse turning a DESede-encrypted
 * Base64 payload into a typed bean, a list row click reaching the adapter's listener, SESber's
 * callbacks on success and error, circular clipping in CircleImageView, and double-tap zoom in
 * TouchImageView. The private helpers build inputs the way the real sources would: encrypt
 * produces the payload, recorder logs callbacks in order, layOut gives views a fixed size, scaleOf
 * reads the image matrix and doubleTap sends a timed touch sequence.
 */
package com.melnelix.zhuoyuenovel.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelix.zhuoyuenovel.AppTestBase;
import com.melnelix.zhuoyuenovel.bookcase.adapter.FeedbackAdapter;
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean;
import com.melnelix.zhuoyuenovel.bookcase.bean.FeedbackBean;
import com.melnelix.zhuoyuenovel.library.api.bean.OneChannelResponse;
import com.melnelix.zhuoyuenovel.utils.widget.CircleImageView;
import com.melnelix.zhuoyuenovel.utils.widget.TouchImageView;
import com.mivabex.xsyread.tools.BaBe;
import com.mivabex.xsyread.tools.SESber;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import rx.Observable;

public class AppRulesTest extends AppTestBase {
    @Test
    public void des3PayloadDecodesIntoTheBeanItCarries() throws Exception {
        Des3Bean reply = new Des3Bean();
        // The JSON is encrypted the way the server would send it; the fields below can only match
        // if decodeResponse undoes the same cipher, key, IV and Base64.
        reply.setData(encrypt("{\"chan\":[{\"gender\":\"1\",\"chan_id\":\"3\",\"chan_name\":\"都市\"}],\"chan_version\":\"2\"}"));

        OneChannelResponse channels = (OneChannelResponse) CommonExtKt.decodeResponse(reply, OneChannelResponse.class);

        assertEquals("2", channels.getChan_version());
        assertEquals("都市", channels.getChan().get(0).getChan_name());
        assertEquals("3", channels.getChan().get(0).getChan_id());
    }

    @Test
    public void rowClickReachesTheItemListenerWithItsItemAndPosition() {
        AppCompatActivity activity = open(AppCompatActivity.class, null);
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        FeedbackAdapter adapter = new FeedbackAdapter(activity);
        CommonExtKt.setVerticalLinearRecyclerView(list, activity, adapter);
        // The list is copied into an ArrayList because Arrays.asList alone gives a fixed-size list
        // the adapter could not grow or shrink.
        adapter.setData(new ArrayList<>(Arrays.asList(
                new FeedbackBean(1, "错别字", false), new FeedbackBean(2, "内容缺失", false))));
        List<Object> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((item, position) -> {
            clicked.add(item);
            clicked.add(position);
        });
        // Without a measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        layOut(list, 480, 800);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The listener must get the very object at index 1 of the adapter's data together with
        // position 1.
        assertEquals(Arrays.asList(adapter.getDataList().get(1), 1), clicked);
    }

    @Test
    public void sdkSubscriberHandsOnTheResponseAndFinishesEitherWay() {
        BaBe response = new BaBe();
        List<Object> events = new ArrayList<>();
        Observable.just(response).subscribe(recorder(events));
        RuntimeException failure = new RuntimeException("offline");
        Observable.<BaBe>error(failure).subscribe(recorder(events));

        // Success calls onSuccess and then onFinish(true, response, null); an error skips
        // onSuccess and calls onFinish(false, null, failure).
        assertEquals(Arrays.asList("success", response, "finish", true, response, null,
                "finish", false, null, failure), events);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void circleImageViewShowsItsImageOnlyInsideTheCircle() {
        AppCompatActivity activity = open(AppCompatActivity.class, null);
        CircleImageView avatar = new CircleImageView(activity);
        avatar.setImageDrawable(new ColorDrawable(Color.RED));
        layOut(avatar, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

        avatar.draw(new Canvas(bitmap));

        // In a 100 by 100 view the circle has centre (50, 50) and radius 50: (50, 3) lies 47 from
        // the centre, so inside, while the corners (3, 3) and (96, 96) lie about 66 away and must
        // stay transparent.
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        assertEquals(Color.RED, bitmap.getPixel(50, 3));
        assertEquals(0, Color.alpha(bitmap.getPixel(3, 3)));
        assertEquals(0, Color.alpha(bitmap.getPixel(96, 96)));
    }

    @Test
    public void touchImageViewDoubleTapZoomsAndASecondOneFitsAgain() {
        AppCompatActivity activity = open(AppCompatActivity.class, null);
        TouchImageView image = new TouchImageView(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(image);
        activity.setContentView(frame);
        // A 100 by 50 image in a 200 by 200 frame fits at min(200/100, 200/50) = 2, which is the
        // value checked for fitted.
        image.setImageDrawable(new BitmapDrawable(activity.getResources(),
                Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
        layOut(frame, 200, 200);
        float fitted = scaleOf(image);

        doubleTap(image, 100, 100);
        float zoomed = scaleOf(image);
        doubleTap(image, 100, 100);

        // The first double tap doubles the fitted scale to 4 and the second one returns to the
        // fitted 2.
        assertEquals(2f, fitted, 0.001f);
        assertEquals(4f, zoomed, 0.001f);
        assertEquals(fitted, scaleOf(image), 0.001f);
    }

    private static String encrypt(String json) throws Exception {
        // DESede in CBC mode has an 8-byte block, so the IV is 8 bytes.
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("DESede").generateSecret(
                        new DESedeKeySpec("ZhuoyueNovelDes3Key2026X".getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec("01234567".getBytes(StandardCharsets.UTF_8)));
        // Standard Base64 of the ciphertext is what Des3Bean carries as data.
        return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }

    private static SESber<BaBe> recorder(List<Object> events) {
        // Each callback appends a tag and its arguments, so the events list shows both the call
        // order and the values passed.
        return new SESber<BaBe>() {
            @Override
            public void onSuccess(BaBe t) {
                events.addAll(Arrays.asList("success", t));
            }

            @Override
            public void onFinish(boolean suc, BaBe result, Throwable throwable) {
                events.addAll(Arrays.asList("finish", suc, result, throwable));
            }
        };
    }

    private static void layOut(View view, int width, int height) {
        // EXACTLY specs give the view this size no matter what it asks for, so results do not
        // depend on layout params.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static float scaleOf(TouchImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // The image matrix holds 9 values in row order; MSCALE_X is the horizontal scale factor.
        return values[Matrix.MSCALE_X];
    }

    /** Two taps 100 ms apart, as a finger gives them. */
    private static void doubleTap(View view, float x, float y) {
        long start = SystemClock.uptimeMillis();
        // Down at 0, up at 50, down at 150 and up at 200 ms, leaving 100 ms between the taps,
        // within the platform's default double-tap timeout of 300 ms.
        long[] times = {start, start + 50, start + 150, start + 200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < times.length; i++) {
            // Each event carries its own gesture's down time, so both events of the second tap use
            // times[2].
            long downTime = i < 2 ? times[0] : times[2];
            MotionEvent event = MotionEvent.obtain(downTime, times[i], actions[i], x, y, 0);
            view.dispatchTouchEvent(event);
            // The event goes back to the pool once dispatched, so none leaks across the four loop
            // passes.
            event.recycle();
        }
    }
}
