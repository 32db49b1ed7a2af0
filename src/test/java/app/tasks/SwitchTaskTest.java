/*
 * Robolectric tests, with native graphics, for SwitchTask, whose kind number picks what invoke
 * runs. Kind 20 decodes an image, kind 18 nested in another SwitchTask turns an unverified SSL
 * peer into an empty list, and kind 2 runs against an object whose flag a must end false. Native
 * graphics mode lets the PNG encode and decode produce real pixels.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import coil.decode.ExifOrientationPolicy;
import coil.size.Scale;

import imagedecode.BitmapDecodeTask;
import imagedecode.DecodeOptions;
import coil.decode.DecodeResult;
import imagedecode.ImageData;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import sizing.TargetSize;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwitchTaskTest {

    /**
     * Encodes a solid red bitmap of the given size as PNG, then decodes it through kind 20 with
     * EXIF orientation ignored and with the given target size and scale.
     */
    private static DecodeResult decode(int width, int height, TargetSize size, Scale scale) {
        Bitmap source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        BitmapDecodeTask task = new BitmapDecodeTask();
        task.imageSource = new ImageData(png.toByteArray(), null);
        task.exifPolicy = ExifOrientationPolicy.IGNORE;
        task.requestOptions = new DecodeOptions();
        task.requestOptions.context = RuntimeEnvironment.getApplication();
        task.requestOptions.size = size;
        task.requestOptions.scale = scale;
        return (DecodeResult) new SwitchTask(task, 20).invoke();
    }

    @Test
    public void decodeSamplesDownToTheTarget() {
        // A 400 by 200 source with a 100 by 100 FIT target scales by the smaller ratio, 100/400 =
        // 0.25, which gives 100 by 50 and marks the result as sampled.
        DecodeResult fit = decode(400, 200, new TargetSize(100, 100), Scale.FIT);
        Bitmap bitmap = ((BitmapDrawable) fit.getDrawable()).getBitmap();
        assertTrue(fit.isSampled());
        assertEquals(100, bitmap.getWidth());
        assertEquals(50, bitmap.getHeight());
        // The red fill must survive decoding, checked at a single pixel.
        assertEquals(Color.RED, bitmap.getPixel(10, 10));

        // The ORIGINAL size keeps the 40-pixel width and does no sampling.
        DecodeResult original = decode(40, 20, TargetSize.ORIGINAL, Scale.FIT);
        assertFalse(original.isSampled());
        assertEquals(40, ((BitmapDrawable) original.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void unverifiedPeerGivesAnEmptyList() {
        // A Kotlin function that throws a checked exception through the sneaky helper, since this
        // lambda has no way to declare it.
        kotlin.jvm.functions.Function0<Object> failing = () -> {
            throw sneaky(new SSLPeerUnverifiedException("peer"));
        };
        // The nested pair of SwitchTasks must turn the SSLPeerUnverifiedException into an empty
        // list instead of letting it escape.
        assertEquals(Collections.emptyList(), new SwitchTask(new SwitchTask(failing, 18)).invoke());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }

    @Test
    public void missingLoggingPropertyLeavesLoggingOff() {
        com.moloco.sdk.internal.a_2 logging = new com.moloco.sdk.internal.a_2();
        logging.a = true;
        // Kind 2 must turn a from true to false here.
        new SwitchTask(logging, 2).invoke();
        assertFalse(logging.a);
    }
}
