/*
 * Checks state set from code on the app's own views without a layout pass: a SwitchSettingItem's
 * description row, and a custom TextView whose highlight is set before it has a theme. It also
 * checks two helpers: isDark on black and white, and measureListHeight on an empty ListView.
 */
package ee.britebex.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.palette.ThemeRepository;
import app.theme.Theme;
import app.util.ColorUtilsKt;
import app.util.ViewAnimations;
import ee.britebex.android.dustlandsudoku.R;
import ee.britebex.android.ui.settingitem.SwitchSettingItem;
import ee.britebex.android.view.text.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app's own views and view helpers show for a state set from code. */
@RunWith(RobolectricTestRunner.class)
public class ViewStateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aDescriptionSetFromCodeShows() {
        SwitchSettingItem item = new SwitchSettingItem(context, null);
        // With no description set, the row is GONE, so it takes no space in the item.
        assertEquals(View.GONE, item.findViewById(R.id.description).getVisibility());
        item.setDescription("On every board");
        assertEquals(View.VISIBLE, item.findViewById(R.id.description).getVisibility());
    }

    @Test
    public void aHighlightSetBeforeAThemeShowsOnceTheThemeComes() {
        TextView text = new TextView(context, null);
        // At this point the view has no theme, so there is no highlight colour to apply. setTheme
        // has to pick up the stored flag.
        text.setHighlighted(true);
        Theme theme = ThemeRepository.standardThemes(context).get(0);
        text.setTheme(theme);
        // The text colour comes from the theme's highlight colour, not its normal text colour.
        assertEquals(theme.getHighlightTextColor(), text.getCurrentTextColor());
    }

    @Test
    public void darkMeansLowLuminanceAndAnEmptyListMeasuresZero() {
        assertTrue(ColorUtilsKt.isDark(Color.BLACK));
        assertFalse(ColorUtilsKt.isDark(Color.WHITE));
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1));
        // A nonzero divider height still adds nothing when there are no rows.
        list.setDividerHeight(4);
        // Zero rows and zero dividers measure 0.
        assertEquals(0, ViewAnimations.measureListHeight(list));
    }
}
