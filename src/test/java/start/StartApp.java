package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app in its host here, Robolectric: the Application and the launcher Activity named by
 * the manifest, brought to resumed; then writes a PNG of the window to target/start.png and prints
 * the texts it shows. Nothing of the app is referred to by name.
 *
 * Run it with: mvn -B -ntp test -Dtest=StartApp -Dstart=true
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Unless -Dstart=true is given, the test is skipped rather than failed, so plain test runs
        // pass over it.
        Assume.assumeTrue("run with -Dstart=true", Boolean.getBoolean("start"));
        Activity activity = launch();
        File png = new File("target/start.png");
        screenshot(activity, png);
        System.out.println("Started " + activity.getClass().getName() + "; screenshot: " + png.getAbsolutePath());
        System.out.println("Texts shown:");
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    /** Starts the launcher activity of the manifest, resumed, and lets its start animations run. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest names no launcher activity; the next line then throws a
        // NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Five seconds of main looper time, so delayed posts within that span have run.
        ShadowLooper.idleMainLooper(Duration.ofSeconds(5).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        return activity;
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The @Config qualifiers give 411 × 891 dp at xhdpi (2×), about 822 × 1782 px; a window of
        // zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // target/ is taken relative to the working directory.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts of the shown views: any view's getText(), getLabels() or getContentDescription(). */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or fully transparent view is skipped together with all its children.
        if (!view.isShown() || view.getAlpha() == 0f) return;
        // The first of getText, getLabels and the content description that is not null wins, even
        // if it is empty.
        String text = call(view, "getText");
        if (text == null) text = call(view, "getLabels");
        if (text == null && view.getContentDescription() != null) text = view.getContentDescription().toString();
        if (text != null && !text.isEmpty()) {
            texts.add(view.getClass().getSimpleName() + ": " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private static String call(View view, String name) {
        try {
            // getMethod finds public methods only, inherited ones included; a getText that takes
            // arguments is not found.
            Method method = view.getClass().getMethod(name);
            Object value = method.invoke(view);
            return value == null ? null : value.toString();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
