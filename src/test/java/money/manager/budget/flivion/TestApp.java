package money.manager.budget.flivion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: starts the app as a user does and follows the activities it starts. */
final class TestApp {

    private TestApp() {
    }

    /** The activities built here, destroyed by close(). */
    private static final List<ActivityController<? extends Activity>> built = new ArrayList<>();

    /** Launches SplashActivity and follows what it starts until a screen starts nothing more. */
    static Activity launch() {
        return follow(keep(Robolectric.buildActivity(SplashActivity.class)));
    }

    /** Builds each activity that screen started, in turn, and returns the last one. */
    static Activity follow(Activity screen) {
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null && next.getComponent() != null) {
            try {
                screen = keep(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            settle();
        }
        return screen;
    }

    /**
     * Taps a tab of MainActivity's own tab bar, the one beside the view pager (the transactions page
     * has a bar of its own under the same id), checks that the pager shows that page and returns it.
     */
    static Fragment showPage(Activity main, int position) {
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        TabLayout tabs = (TabLayout) ((ViewGroup) pager.getParent()).getChildAt(1);
        tabs.getTabAt(position).view.performClick();
        settle();
        assertEquals("the pager shows the tapped tab's page", position, pager.getCurrentItem());
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static Activity keep(ActivityController<? extends Activity> controller) {
        built.add(controller);
        return controller.setup().get();
    }

    /**
     * Destroys the activities built here. A later test must not meet them: a night-mode change
     * recreates every live AppCompat activity, and their windows stay attached to the main looper.
     */
    static void close() {
        for (ActivityController<? extends Activity> controller : built) {
            try {
                controller.destroy();
            } catch (RuntimeException alreadyDestroyed) {
                // destroyed by the app itself
            }
        }
        built.clear();
    }

    /**
     * Lets the app's worker threads (its Thread subclasses, default-named "Thread-N") finish and runs
     * what they posted to the main looper, so that nothing they post reaches a later test.
     */
    static void settle() {
        Set<Thread> joined = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread != Thread.currentThread() && thread.getName().startsWith("Thread-") && joined.add(thread)) {
                    try {
                        thread.join(2000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the shown TextViews below root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
