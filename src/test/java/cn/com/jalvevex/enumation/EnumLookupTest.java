/*
 * Pins the code-to-text lookups of several enums and checks that the cache key prefixes of
 * MMKVKeyPrefixEnum are unique.
 */
package cn.com.jalvevex.enumation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import offline.enumation.OfflineOrderTypeEnum;
import offline.enumation.OfflineRefundStatusEnum;

/** Lookups the offline order detail and the media cache rest on. */
public class EnumLookupTest {

    @Test
    public void offlineOrderTextsByCodeWithNothingForUnknownOrNull() {
        assertEquals("已支付", PayStatusEnum.getDescByCode(1));
        // A null or unknown code gives an empty string rather than null; isValid is false both for
        // null and for 3.
        assertEquals("", PayStatusEnum.getDescByCode(null));
        assertEquals("理疗", OfflineOrderTypeEnum.getNameByCode(1));
        assertEquals("", OfflineOrderTypeEnum.getNameByCode(7));
        assertEquals("退款中", OfflineRefundStatusEnum.getNameByCode(1));
        assertTrue(OfflineRefundStatusEnum.isValid(2));
        assertFalse(OfflineRefundStatusEnum.isValid(3));
        assertFalse(OfflineRefundStatusEnum.isValid(null));
    }

    @Test
    public void mediaCacheKeyPrefixesAreDistinct() {
        Set<String> prefixes = new HashSet<>();
        for (MMKVKeyPrefixEnum e : MMKVKeyPrefixEnum.values()) {
            // Set.add returns false for a repeated prefix, so a duplicate fails the test with that
            // prefix as the message.
            assertTrue(e.getPrefix(), prefixes.add(e.getPrefix()));
        }
    }
}
