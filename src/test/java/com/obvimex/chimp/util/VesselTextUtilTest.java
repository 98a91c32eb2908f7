/*
 * Checks VesselTextUtil.encodeId: 0 gives nine 'A' digits, 65 = 1×64+1 ends in "BB", and 4095 =
 * 63×64+63 ends in two '_' digits.
 */
package com.obvimex.chimp.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VesselTextUtilTest {
    @Test
    public void encodeIdWritesNineBase64DigitsMostSignificantFirst() {
        assertEquals("AAAAAAAAA", VesselTextUtil.encodeId(0));
        assertEquals("AAAAAAABB", VesselTextUtil.encodeId(65));
        assertEquals("AAAAAAA__", VesselTextUtil.encodeId(4095));
    }
}
