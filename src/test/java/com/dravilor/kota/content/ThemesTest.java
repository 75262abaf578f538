/*
 * Robolectric tests of Themes' attribute readers against AppTheme, which appTheme applies to the
 * test application through a ContextThemeWrapper. The first test reads attributes the theme sets.
 * The second reads one it lacks and expects the passed default from a non-strict read, or null for
 * a string, and a NullPointerException from a strict read.
 */
package com.dravilor.kota.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.selrovik.creatrix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

    private Resources.Theme appTheme() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme).getTheme();
    }

    @Test
    public void readsTheAppThemesAttributes() {
        Resources.Theme theme = appTheme();
        assertEquals(0xFF1E5AA8, Themes.getColor(theme, R.attr.colorPrimary, true, 0));
        assertEquals(true, Themes.getBoolean(theme, R.attr.windowNoTitle, true, false));
    }

    @Test
    public void anAttributeTheThemeLacksGivesTheDefaultOrFailsWhenStrict() {
        Resources.Theme theme = appTheme();
        assertEquals(7, Themes.getColor(theme, R.attr.circleBorderColor, false, 7));
        assertNull(Themes.getString(theme, R.attr.circleBorderColor, false));
        try {
            Themes.getColor(theme, R.attr.circleBorderColor, true, 7);
            // This AssertionError is outside the catch's type, so it fails the test if the strict
            // read returns.
            throw new AssertionError("strict read of a missing attribute must fail");
        } catch (NullPointerException expected) {
            // strict
        }
    }
}
