/*
 * Checks under Robolectric that the generated data-binding mapper agrees with the R.layout table.
 * The mapper is created by reflection and asked for a layout id for each layout name's tag. For
 * each layout the mapper recognises, the test compares that id with the R field. It then inflates
 * the layout into a detached parent and compares the binding's class with a name derived from the
 * layout name.
 */
package com.obsavo.intimradar;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;

public class LayoutsTest extends AppTest {

    /** Each layout the mapper knows by its tag inflates into the binding class of its name. */
    @Test
    public void everyBindingLayoutInflatesIntoItsBindingClass() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);

        // The mapper is looked up by class name, and setAccessible opens its declared constructor
        // and getLayoutId for calls from the test.
        Constructor<?> constructor = Class.forName("android.databinding.DataBinderMapper").getDeclaredConstructor();
        constructor.setAccessible(true);
        Object mapper = constructor.newInstance();
        Method getLayoutId = mapper.getClass().getDeclaredMethod("getLayoutId", String.class);
        getLayoutId.setAccessible(true);

        int known = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // A tag such as "layout/activity_main_0" is queried. A result of 0 means the mapper
            // has no binding for that layout, so the layout is skipped and not counted.
            int layoutId = (int) getLayoutId.invoke(mapper, "layout/" + name + "_0");
            if (layoutId == 0) {
                continue;
            }
            assertEquals(name, field.getInt(null), layoutId);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            assertEquals(name, bindingClassName(name), binding == null ? null : binding.getClass().getName());
            known++;
        }
        // Pins the number of binding layouts at 48, so adding or removing one requires changing
        // this count.
        assertEquals(48, known);
    }

    /**
     * Turns the snake_case layout name into the binding class name: "activity_main" gives
     * "com.obsavo.intimradar.databinding.ActivityMainBinding".
     */
    private static String bindingClassName(String layout) {
        StringBuilder name = new StringBuilder("com.obsavo.intimradar.databinding.");
        for (String word : layout.split("_")) {
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.append("Binding").toString();
    }
}
