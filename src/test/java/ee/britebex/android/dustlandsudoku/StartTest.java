/*
 * Starts the launcher activity through StartApp.launch, which resumes it and idles the main looper
 * for five seconds, then checks that the logo, difficulty selector, start button and theme
 * selector are all shown at once.
 */
package ee.britebex.android.dustlandsudoku;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherActivityOpensTheMainMenu() throws Exception {
        Activity activity = StartApp.launch();

        // isShown is true only when the view and every ancestor are visible and attached to the
        // window, so the five-second idle has to leave the menu in place.
        assertTrue(activity.findViewById(R.id.logo_view).isShown());
        assertTrue(activity.findViewById(R.id.difficulty_selector).isShown());
        assertTrue(activity.findViewById(R.id.main_start_game_button).isShown());
        assertTrue(activity.findViewById(R.id.theme_selector).isShown());
    }
}
