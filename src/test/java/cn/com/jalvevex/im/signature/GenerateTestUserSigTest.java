/*
 * Decodes a signature from GenerateTestUserSig.genTestUserSig and checks it without using the
 * generator's own logic. It undoes the URL-safe base64 alphabet, inflates the zlib stream and
 * parses the JSON. Then it recomputes the HMAC-SHA256 over the fields and compares the two
 * results.
 */
package cn.com.jalvevex.im.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.Inflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The IM login signature: URL-safe base64 of a zlib JSON whose TLS.sig is the documented HMAC. */
@RunWith(RobolectricTestRunner.class)
public class GenerateTestUserSigTest {

    @Test
    public void signatureDecodesToTheUsersFieldsAndItsHmacVerifies() throws Exception {
        long before = System.currentTimeMillis() / 1000;
        String userSig = GenerateTestUserSig.genTestUserSig("user_17");
        // Only the URL-safe alphabet may appear: '*' and '-' replace '+' and '/', and '_' replaces
        // the '=' padding, all of which the decode below reverses.
        assertTrue(userSig.matches("[A-Za-z0-9*\\-_]+"));

        byte[] zipped = Base64.getDecoder().decode(userSig.replace('*', '+').replace('-', '/').replace('_', '='));
        Inflater inflater = new Inflater();
        inflater.setInput(zipped);
        ByteArrayOutputStream json = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        // inflate fills at most 256 bytes per call and returns how many it wrote, so the loop
        // keeps collecting output until the stream ends.
        while (!inflater.finished()) {
            json.write(buf, 0, inflater.inflate(buf));
        }
        JSONObject doc = new JSONObject(new String(json.toByteArray(), StandardCharsets.UTF_8));

        assertEquals("2.0", doc.getString("TLS.ver"));
        assertEquals("user_17", doc.getString("TLS.identifier"));
        assertEquals(GenerateTestUserSig.SDKAPPID, doc.getLong("TLS.sdkappid"));
        assertEquals(GenerateTestUserSig.EXPIRETIME, doc.getLong("TLS.expire"));
        long time = doc.getLong("TLS.time");
        // The embedded time must fall between the seconds read before the call and the current
        // time.
        assertTrue(time >= before && time <= System.currentTimeMillis() / 1000);

        // The fields, in this fixed order and each written as name:value with a trailing newline,
        // form the signed content; the key is SECRETKEY as UTF-8 bytes, and the result is standard
        // base64.
        String signed = "TLS.identifier:user_17\nTLS.sdkappid:" + GenerateTestUserSig.SDKAPPID
                + "\nTLS.time:" + time + "\nTLS.expire:" + GenerateTestUserSig.EXPIRETIME + "\n";
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(GenerateTestUserSig.SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String expected = Base64.getEncoder().encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
        assertEquals(expected, doc.getString("TLS.sig"));
    }
}
