package com.melnovik.util;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Replaces a system font family, app-wide, with a font from the assets.
 */
public class TypefaceUtil {

    /**
     * Puts the asset font into Typeface's static system font map under the given family name, so
     * every view that asks for that family (the themes' text appearances use "sans-serif") gets
     * the asset font. A missing asset throws, as Typeface.createFromAsset does.
     *
     * @param context                    any context, used for its assets
     * @param defaultFontNameToOverride  the family name to replace, e.g. "sans-serif"
     * @param customFontFileNameInAssets the font file in the assets folder
     */
    @SuppressWarnings("unchecked")
    public static void overrideFont(Context context, String defaultFontNameToOverride,
                                    String customFontFileNameInAssets) {
        final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(),
                customFontFileNameInAssets);
        try {
            Field systemFontMap = Typeface.class.getDeclaredField("sSystemFontMap");
            systemFontMap.setAccessible(true);
            Map<String, Typeface> fonts = (Map<String, Typeface>) systemFontMap.get(null);
            if (Modifier.isFinal(systemFontMap.getModifiers())) {
                // Newer platforms keep one final map: change its entry.
                fonts.put(defaultFontNameToOverride, customFontTypeface);
            } else {
                Map<String, Typeface> newMap = fonts != null ? new HashMap<>(fonts) : new HashMap<String, Typeface>();
                newMap.put(defaultFontNameToOverride, customFontTypeface);
                systemFontMap.set(null, newMap);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            LogUtils.errorLog("TypefaceUtil", "Can not set custom font " + customFontFileNameInAssets
                    + " instead of " + defaultFontNameToOverride + ": " + e);
        }
    }
}
