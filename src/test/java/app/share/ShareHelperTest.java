/*
 * Writes a 1200x900 random-noise PNG into the cache directory, shares it to WEIXIN through
 * ShareHelper, and inspects what results. The intent that was started must carry the original file
 * untouched as its stream. The thumbnail directory must hold exactly one file whose name starts
 * with thumb_, scaled to fit a 300x300 box with the aspect ratio kept.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    /** A large photo goes out whole, with a thumbnail scaled into 300x300 beside it. */
    @Test
    public void sharedImageGetsAScaledThumbnail() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BufferedImage noise = new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        // Random noise keeps the PNG large and hard to compress, and the fixed seed 1 makes the
        // image identical on every run.
        for (int x = 0; x < 1200; x++) for (int y = 0; y < 900; y++) noise.setRGB(x, y, random.nextInt());
        File photo = new File(activity.getCacheDir(), "photo.png");
        ImageIO.write(noise, "png", photo);

        ShareHelper.shareImageFile(activity, SHARE_MEDIA.WEIXIN, photo);

        // The started intent wraps the actual send intent under EXTRA_INTENT, so the stream is
        // read from the inner intent.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(photo), send.getParcelableExtra(Intent.EXTRA_STREAM));
        File[] thumbs = new File(ShareHelper.getThumbDirectory()).listFiles();
        // Exactly one file means a single share writes one thumbnail; this holds only if the
        // directory starts the test empty.
        assertEquals(1, thumbs.length);
        assertTrue(thumbs[0].getName().startsWith("thumb_"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds, only the width and height are read and no pixels are allocated.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(thumbs[0].getPath(), bounds);
        // Fitting 1200x900 into 300x300 uses the scale 300/1200 = 0.25, which gives 300 by 225 and
        // keeps the 4:3 ratio.
        assertEquals(300, bounds.outWidth);
        assertEquals(225, bounds.outHeight);
    }
}
