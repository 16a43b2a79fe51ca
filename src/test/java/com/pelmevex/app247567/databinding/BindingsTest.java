/*
 * Finds every generated view binding class by listing the compiled folder that holds
 * ToastFailBinding, then calls each class's static inflate(LayoutInflater). For each binding it
 * checks that every public non-static View field is non-null and is the root or lies under it.
 * isInside walks a view's parent chain for that check. The final count guards against a run that
 * found no bindings and so checked nothing.
 */
package com.pelmevex.app247567.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app247567.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inflates every view binding in the build from its layout and checks each bound view. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application in AppTheme lets layouts that read theme attributes resolve
        // them as they would in a themed screen.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File folder = new File(ToastFailBinding.class.getResource("ToastFailBinding.class").toURI()).getParentFile();
        int count = 0;
        for (String name : folder.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            // The class name is the file name without .class, so ToastFailBinding.class gives
            // com.pelmevex.app247567.databinding.ToastFailBinding.
            Class<?> type = Class.forName("com.pelmevex.app247567.databinding." + name.replace(".class", ""));
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = binding.getRoot();
            assertNotNull(name, root);
            for (Field field : type.getFields()) {
                // Static fields and fields whose type is not a View are skipped, so only bound
                // views are checked.
                if (Modifier.isStatic(field.getModifiers()) || !View.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                View view = (View) field.get(binding);
                assertNotNull(name + "." + field.getName(), view);
                // The field name is added to the message, so a failure names the exact binding and
                // view.
                assertTrue(name + "." + field.getName(), view == root || isInside(view, root));
            }
            count++;
        }
        assertTrue("bindings found", count > 0);
    }

    private static boolean isInside(View view, View root) {
        // The walk ends when a parent is not a ViewGroup, which covers a null parent; a view never
        // matches itself here, which is why the caller also checks view == root.
        for (Object parent = view.getParent(); parent instanceof ViewGroup; parent = ((ViewGroup) parent).getParent()) {
            if (parent == root) {
                return true;
            }
        }
        return false;
    }
}
