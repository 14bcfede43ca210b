/*
 * Checks how QRCodeUtils reads scanned text and draws QR images under Robolectric. isPrize and
 * getBatchAndTicket must accept only a link on the expected host whose page name is numeric, and
 * split it into that number and the c query value. isGuideQrcode must give a user id only for
 * guide JSON and 0 otherwise. createQRCodeBitmap must give an image of the asked size in both
 * colours.
 */
package cn.com.jalvevex.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ticket links (prize job), guide QR texts and the QR images the write-off and invite screens show. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeUtilsTest {

    @Test
    public void prizeLinkIsRecognisedAndSplitIntoBatchAndTicket() {
        String url = "https://p.vendor.example/123.html?c=Ab9";
        assertTrue(QRCodeUtils.isPrize(url));
        assertArrayEquals(new String[]{"123", "Ab9"}, QRCodeUtils.getBatchAndTicket(url));
        // Without a c parameter the expected array has one element, not an empty or null second
        // entry.
        assertArrayEquals(new String[]{"123"}, QRCodeUtils.getBatchAndTicket("https://p.vendor.example/123.html"));
        assertFalse(QRCodeUtils.isPrize("https://p.vendor.example/abc.html"));
        assertFalse(QRCodeUtils.isPrize("https://other.example/123.html"));
    }

    @Test
    public void guideQrTextGivesTheUserIdOnlyForTheExactShape() {
        assertEquals(42L, QRCodeUtils.isGuideQrcode("{\"type\":\"guide\",\"userId\":42}"));
        // Key order in the JSON must not matter, while a missing type field gives 0 just as text
        // that is not JSON does.
        assertEquals(42L, QRCodeUtils.isGuideQrcode("{\"userId\":42,\"type\":\"guide\"}"));
        assertEquals(0L, QRCodeUtils.isGuideQrcode("{\"userId\":42}"));
        assertEquals(0L, QRCodeUtils.isGuideQrcode("not json"));
    }

    @Test
    public void qrBitmapHasTheAskedSizeAndBothColours() {
        Bitmap bmp = QRCodeUtils.createQRCodeBitmap("write-off 1001", 200, 200, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        assertNotNull(bmp);
        assertEquals(200, bmp.getWidth());
        assertEquals(200, bmp.getHeight());
        boolean black = false, white = false;
        // Sampling every third pixel in both directions finds at least one pixel of each colour
        // without reading all 40000.
        for (int x = 0; x < 200; x += 3) {
            for (int y = 0; y < 200; y += 3) {
                int c = bmp.getPixel(x, y);
                black |= c == Color.BLACK;
                white |= c == Color.WHITE;
            }
        }
        assertTrue(black && white);
        // Empty content with the other options left null is expected to give null rather than a
        // blank image.
        assertNull(QRCodeUtils.createQRCodeBitmap("", 200, 200, null, null, null, Color.BLACK, Color.WHITE));
    }
}
