/*
 * Reads the generated mapper's private table of layout ids by reflection and checks its size, then
 * inflates each layout through a themed inflater and inspects the binding it returns. Each binding
 * class is walked up to, but not including, ViewDataBinding, and every public final instance field
 * still null is recorded, as is any runtime exception from inflating. All problems are collected
 * first and reported together in one assertion message, so a run names every failing layout rather
 * than only the first.
 */
package com.melnovik;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every layout the mapper knows inflates through DataBindingUtil into its binding class, with
 * every view and included binding field set.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutBindsAllItsFields() throws Exception {
        // The table is a private static field, so it is opened with setAccessible and read with a
        // null receiver.
        Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookup.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) lookup.get(null);
        // Pinning the count makes any change in the set of mapped layouts fail here.
        assertEquals(94, layouts.size());
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> problems = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            int layoutId = layouts.keyAt(i);
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layoutId);
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
                if (binding == null) {
                    problems.add(name + ": no binding");
                    continue;
                }
                // Stopping at ViewDataBinding checks the generated class and its generated parent
                // but not the library base's own fields.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        int m = f.getModifiers();
                        if (Modifier.isPublic(m) && Modifier.isFinal(m) && !Modifier.isStatic(m) && f.get(binding) == null) {
                            problems.add(name + ": " + f.getName() + " is null");
                        }
                    }
                }
            } catch (RuntimeException e) {
                problems.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", problems), problems.isEmpty());
    }
}
