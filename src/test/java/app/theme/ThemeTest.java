/*
 * A Robolectric test of Theme.blend, which mixes every colour of one theme towards another's by a
 * factor, marks the result as transitional and makes it match only its target.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    @Test
    public void blendMixesTheColoursTowardsTheTarget() {
        Theme from = new Theme("A", false, 0xFF000000, 0xFF000000, 0xFF000000, 0xFF000000, 0xFF000000,
                0xFF000000, 0xFF000000, 0xFF000000, 0xFF000000, 0xFF000000, 0xFF000000, 0xFF000000);
        Theme to = new Theme("B", false, 0xFFC8640A, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF,
                0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF);

        // Each channel moves halfway: 0xC8 (200) gives 0x64 (100), 0x64 gives 0x32 and 0x0A gives
        // 0x05.
        Theme half = from.blend(to, 0.5f);

        assertEquals(0xFF643205, half.getColor());
        assertTrue(half.isTransitional());
        // A blend stands for the theme it goes to, so a later switch can tell it is superseded.
        assertTrue(half.matches(to));
        assertFalse(half.matches(from));
        // A factor above 1 is clamped: 1.5 gives the target colour exactly.
        assertEquals(to.getColor(), from.blend(to, 1.5f).getColor());
        // A snapshot of a blend is still transitional.
        assertTrue(half.snapshot().isTransitional());
    }
}
