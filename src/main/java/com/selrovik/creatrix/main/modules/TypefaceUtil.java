/*
 * Loads Roboto font files from the app's assets and puts them in place of the platform's default
 * typefaces. It does this by writing Typeface's static fields through reflection, and on Lollipop
 * and later also the family-name entries of its private system font map. overrideFonts runs the
 * whole replacement and should run before views are created. The public getters return a styled
 * font directly and call createFromAsset on every call, with no caching in this class.
 */
package com.selrovik.creatrix.main.modules;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class TypefaceUtil {

    /**
     * These style codes are used only as switch keys in getTypeface. REGULAR, and any value that
     * no case matches, falls to the default branch and loads Roboto-Regular.
     */
    private static final int REGULAR = 1;
    private static final int BOLD = 2;
    private static final int ITALIC = 3;
    private static final int BOLD_ITALIC = 4;
    private static final int LIGHT = 5;
    private static final int CONDENSED = 6;
    private static final int THIN = 7;
    private static final int MEDIUM = 8;


    /**
     * Names of public static Typeface fields, looked up by reflection in overrideFont. A name that
     * does not exist only produces a log line.
     */
    private static final String FIELD_DEFAULT = "DEFAULT";
    private static final String FIELD_DEFAULT_BOLD = "DEFAULT_BOLD";
    private static final String FIELD_SANS_SERIF = "SANS_SERIF";
    private static final String FIELD_SERIF = "SERIF";

    /**
     * Family names used as keys in the system font map, the same names that a font family
     * attribute resolves against.
     */
    private static final String SANS_SERIF = "sans-serif";
    private static final String SANS_SERIF_CONDENSED = "sans-serif-condensed";
    private static final String SANS_SERIF_LIGHT = "sans-serif-light";
    private static final String SANS_SERIF_THIN = "sans-serif-thin";
    private static final String SANS_SERIF_MEDIUM = "sans-serif-medium";


    public static void overrideFonts(final Context context) {

        Typeface regular = getTypeface(REGULAR, context);
        Typeface light = getTypeface(LIGHT, context);
        Typeface condensed = getTypeface(CONDENSED, context);
        Typeface thin = getTypeface(THIN, context);
        Typeface medium = getTypeface(MEDIUM, context);

        // From Lollipop on, views resolve families by name through the system font map, so this
        // branch replaces those five entries. Older versions only get the SANS_SERIF and SERIF
        // fields rewritten.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Map<String, Typeface> newMap = new HashMap<>();
            newMap.put(SANS_SERIF, regular);
            newMap.put(SANS_SERIF_LIGHT, light);
            newMap.put(SANS_SERIF_CONDENSED, condensed);
            newMap.put(SANS_SERIF_THIN, thin);
            newMap.put(SANS_SERIF_MEDIUM, medium);
            overrideFontsMap(newMap);
        } else {
            overrideFont(FIELD_SANS_SERIF, getTypeface(REGULAR, context));
            overrideFont(FIELD_SERIF, getTypeface(REGULAR, context));
        }

        // DEFAULT and DEFAULT_BOLD are replaced on every version, after the version-specific step.
        overrideFont(FIELD_DEFAULT, getTypeface(REGULAR, context));
        overrideFont(FIELD_DEFAULT_BOLD, getTypeface(BOLD, context));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void overrideFontsMap(Map<String, Typeface> newMap) {
        try {
            // The field is private and not part of the public API. If it is absent,
            // NoSuchFieldException is caught and logged, and the system fonts stay as they were.
            final Field field = Typeface.class.getDeclaredField("sSystemFontMap");
            field.setAccessible(true);
            final Map<String, Typeface> oldFontsMap = (Map<String, Typeface>) field.get(null);
            final Map<String, Typeface> mergedFontsMap = new HashMap<>();

            // Copying the old map first keeps families this class does not replace. putAll from
            // newMap then overwrites the five sans-serif keys. For example, serif keeps its system
            // entry while sans-serif-light points to Roboto-Light.
            mergedFontsMap.putAll(oldFontsMap);
            if (mergedFontsMap.size() > 0) {
                mergedFontsMap.putAll(newMap);
                field.set(null, mergedFontsMap);
            } else {
                field.set(null, newMap);
            }

            // Access is switched back off only on the success path. If an exception is thrown
            // first, this line is skipped.
            field.setAccessible(false);

        } catch (NoSuchFieldException e) {
            android.util.Log.d("TypefaceUtil", "Can not set custom fonts, NoSuchFieldException");
        } catch (IllegalAccessException e) {
            android.util.Log.d("TypefaceUtil", "Can not set custom fonts, IllegalAccessException");
        }
    }

    public static void overrideFont(String defaultFontNameToOverride, Typeface customFontTypeface) {
        try {
            final Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            defaultFontTypefaceField.set(null, customFontTypeface);
            defaultFontTypefaceField.setAccessible(false);
        } catch (Exception e) {
            android.util.Log.d("TypefaceUtil", "Can not set custom font " + customFontTypeface.toString() + " instead of " + defaultFontNameToOverride);
        }
    }

    /**
     * Each call reads the font file from the assets again. A file missing from assets/fonts makes
     * createFromAsset fail instead of returning a fallback.
     */
    public static Typeface getTypeface(int style, Context context) {
        Typeface myTypeface;
        switch (style) {
            case BOLD:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Black.ttf");
                break;
            case ITALIC:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Italic.ttf");
                break;
            case BOLD_ITALIC:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-BoldItalic.ttf");
                break;
            case LIGHT:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
                break;
            case CONDENSED:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-MediumItalic.ttf");
                break;
            case THIN:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Thin.ttf");
                break;
            case MEDIUM:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
                break;
            default:
                myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
                break;
        }

        return myTypeface;

    }

    /**
     * These wrappers only pass the matching style code to getTypeface, so they load the same files
     * that overrideFonts uses for each style.
     */
    public static Typeface getTypefaceRegular(Context context) {
        return getTypeface(REGULAR,context);
    }

    public static Typeface getTypefaceLight(Context context) {
        return getTypeface(LIGHT,context);
    }

    public static Typeface getTypefaceBold(Context context) {
        return getTypeface(BOLD,context);
    }

    public static Typeface getTypefaceItalic(Context context) {
        return getTypeface(ITALIC,context);
    }

    public static Typeface getTypefaceBoldItalic(Context context) {
        return getTypeface(BOLD_ITALIC,context);
    }

    public static Typeface getTypefaceCondensed(Context context) {
        return getTypeface(CONDENSED,context);
    }
}
