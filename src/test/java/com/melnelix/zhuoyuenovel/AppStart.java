package com.melnelix.zhuoyuenovel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.melnelix.zhuoyuenovel.bookcase.ui.BookcaseFragment;
import com.melnelix.zhuoyuenovel.library.ui.LibraryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the program as a first-run user meets it (README "Start"): the stand-in server, then the app's launcher under
 * Robolectric with its settings pointing at that server (AppTestBase); it agrees to the protocol, reaches the main
 * screen and prints what its first tab shows, and the library's channels. Not a test: surefire's default names leave
 * it out of `mvn test`; run it with -Dtest=AppStart.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        FragmentActivity start = (FragmentActivity) Robolectric.buildActivity(launcherClass, launcher).setup().get();

        privacyDialog(start).findViewById(R.id.btn_app_private_agree).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();

        View bookcase = BookcaseFragment.Companion.getSBookcaseFragment().requireView();
        RecyclerView shelf = bookcase.findViewById(R.id.rvBook);
        View library = LibraryFragment.Companion.getSLibraryFragment().requireView();
        SlidingTabLayout channels = library.findViewById(R.id.ctType);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return !text(bookcase, R.id.tvBookTitle).isEmpty()
                    && shelf.getChildCount() > 0 && (shelf.getChildCount() > 1 || popups().size() > 0)
                    && channels.getTabCount() > 0 && shownBooks(library).size() > 0;
        });

        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        StringBuilder out = new StringBuilder("\n===== app start =====\n");
        out.append("server: ").append(host).append(" (stubs/server)\n");
        out.append("launcher: ").append(launcherClass.getSimpleName()).append(", privacy protocol agreed\n");
        out.append("screen: ").append(main.getClass().getSimpleName()).append(", tab ")
                .append(tabs.getTitleView(tabs.getCurrentTab()).getText()).append("\n");
        out.append("bookcase banner: ").append(texts(bookcase.findViewById(R.id.clBox))).append("\n");
        out.append("bookcase shelf: ").append(texts(shelf)).append("\n");
        for (View popup : popups()) out.append("bookcase popup: ").append(texts(popup)).append("\n");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < channels.getTabCount(); i++) names.add(channels.getTitleView(i).getText().toString());
        out.append("library channels: ").append(names).append("\n");
        out.append("library ").append(names.get(channels.getCurrentTab())).append(": ").append(shownBooks(library)).append("\n");
        out.append("===== end =====\n");
        System.out.println(out);
    }

    /** The popups open over the screen (windows that are no activity's own). */
    private static List<View> popups() {
        List<View> popups = new ArrayList<>();
        for (View root : windowRoots()) {
            int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
            if (type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION && root.isShown()) popups.add(root);
        }
        return popups;
    }

    /** The texts of the library's current channel page. */
    private static List<String> shownBooks(View library) {
        RecyclerView sections = library.findViewById(R.id.rvLibraryBook);
        return sections == null ? new ArrayList<>() : texts(sections);
    }

    /** The texts a view shows, in screen order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) texts.add(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
