/*
 * Inflates every layout file in the module, each the way the app would, and collects every failure
 * into one list, so a single run reports all broken layouts together. The binding class, if any,
 * is found by turning the file name into the generated class name. The four branches then cover
 * data bindings, a binding whose inflate takes a parent, other view bindings, and layouts with no
 * binding.
 */
package com.melnelix.zhuoyuenovel;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LayoutsTest extends AppTestBase {
    /**
     * Every layout of src/main/res/layout is inflated in an activity with the app theme: through DataBindingUtil when
     * its binding is a data binding, through the view binding's inflate otherwise (load_more_view into a parent), and
     * plainly when the code finds its views itself. Every public final field of a binding must hold its view, so a
     * missing id or a view of another type fails (a wrong type fails in the binding with a ClassCastException).
     */
    @Test
    public void everyLayoutInflatesWithEachBoundView() throws Exception {
        AppCompatActivity activity = open(AppCompatActivity.class, null);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative to the working directory, so the test must run from the module
        // root; list() returns null anywhere else.
        String[] files = new File("src/main/res/layout").list();
        // Sorted so that failures come out in a stable, alphabetical order.
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            // Strips the extension, so common_title.xml gives common_title, which is also its
            // R.layout field name.
            String name = file.substring(0, file.length() - ".xml".length());
            try {
                // getField throws NoSuchFieldException for a file with no R.layout entry, and that
                // is recorded as a failure below.
                int layoutId = R.layout.class.getField(name).getInt(null);
                Class<?> bindingClass = bindingClassOf(name);
                Object binding;
                if (bindingClass == null) {
                    binding = null;
                    // Given a parent and attach false, the root gets its layout params from the
                    // parent without being added to it.
                    inflater.inflate(layoutId, new FrameLayout(activity), false);
                } else if (ViewDataBinding.class.isAssignableFrom(bindingClass)) {
                    binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
                } else if (name.equals("load_more_view")) {
                    // This binding is reached through its two-argument inflate, which takes a
                    // parent; the last branch uses the one-argument form.
                    binding = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(activity));
                } else {
                    binding = bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                }
                // Catches a data binding that comes back null or as another class, instead of
                // failing later on a field read.
                if (bindingClass != null && !bindingClass.isInstance(binding)) {
                    failures.add(name + ": bound as " + (binding == null ? "null" : binding.getClass().getName()));
                    continue;
                }
                // A layout with no binding has no fields to check.
                for (Field field : bindingClass == null ? new Field[0] : bindingClass.getFields()) {
                    int modifiers = field.getModifiers();
                    // Public final instance fields are the views and the root that a binding
                    // holds; static fields are skipped.
                    if (Modifier.isFinal(modifiers) && !Modifier.isStatic(modifiers) && field.get(binding) == null) {
                        failures.add(name + ": " + field.getName() + " not found");
                    }
                }
            } catch (Throwable t) {
                // Reflection wraps whatever the inflate throws, so the cause is reported instead
                // of the wrapper.
                Throwable cause = t instanceof InvocationTargetException ? t.getCause() : t;
                failures.add(name + ": " + cause);
            }
        }
        // Compared with an empty list, so the failure message prints every broken layout.
        assertEquals(new ArrayList<String>(), failures);
    }

    /** The binding class the build names after the layout (e.g. common_title: CommonTitleBinding), or null. */
    private static Class<?> bindingClassOf(String layout) {
        StringBuilder name = new StringBuilder("com.melnelix.zhuoyuenovel.databinding.");
        // An empty part, from a doubled or trailing underscore, throws on charAt(0), and the
        // test's catch records that as a failure.
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return Class.forName(name.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            // No class means the layout has no binding, and the caller inflates it plainly.
            return null;
        }
    }
}
