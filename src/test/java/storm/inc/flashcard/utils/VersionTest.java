/*
 * Checks that Version compares dotted parts as numbers, and that an absent part counts as zero.
 */
package storm.inc.flashcard.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersionTest {

    @Test
    public void partsCompareAsNumbersAndAMissingPartCountsZero() {
        // 9 is less than 10 numerically, although "1.9" would sort after "1.10" as text.
        assertEquals(-1, new Version("1.9").compareTo(new Version("1.10")));
        assertEquals(1, new Version("2.0.1").compareTo(new Version("2")));
        assertEquals(0, new Version("1.0").compareTo(new Version("1")));
    }
}
