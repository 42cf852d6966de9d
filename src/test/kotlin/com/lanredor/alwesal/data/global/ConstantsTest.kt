/*
 * Checks the rules the shared constants rely on: string keys and actions are unique, and the
 * widget action equals the platform's. It also checks that navigation ids are distinct, that
 * joined server lists round-trip, and that the licence text has the expected first and last lines.
 * Each test is a standalone JUnit assertion set.
 */
package com.lanredor.alwesal.data.global

import android.appwidget.AppWidgetManager
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ConstantsTest {

    // Every String constant is its own key or action: two with one value would read each other's
    // entries. Collected by reflection, so a constant added later is checked too.
    @Test
    fun everyStringConstantIsDistinct() {
        // Only static String fields are kept, read with get(null) because they need no instance.
        val values = Constants::class.java.declaredFields
            .filter { Modifier.isStatic(it.modifiers) && it.type == String::class.java }
            .map { it.get(null) as String }
        // Ensures the reflection found fields at all, so the uniqueness check cannot pass on an
        // empty list.
        assertTrue(Constants.SESSION_ID in values)
        // Comparing against an empty list makes a failure print the duplicated values themselves.
        assertEquals(emptyList<String>(), values.groupBy { it }.filterValues { it.size > 1 }.keys.toList())
    }

    // The system sends its own action string to widget providers; ours must match it exactly.
    @Test
    fun widgetUpdateActionMatchesThePlatform() {
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, Constants.ACTION_WIDGET_UPDATE)
    }

    // Two destinations with one id could not be told apart.
    @Test
    fun navigationIdsAreDistinct() {
        val ids = listOf(
            Constants.NAV_ID_FRAG_TRADE, Constants.NAV_ID_FRAG_QUOTES, Constants.NAV_ID_FRAG_CHART,
            Constants.NAV_ID_FRAG_NETTRADE, Constants.NAV_ID_FRAG_HISTORY, Constants.NAV_ID_FRAG_ACCOUNTS,
            Constants.NAV_ID_FRAG_MAILS, Constants.NAV_ID_FRAG_NEWS, Constants.NAV_ID_FRAG_SETTING,
            Constants.NAV_ID_FRAG_ABOUT, Constants.NAV_ID_ACT_LOGOUT, Constants.NAV_SHARE_ID
        )
        // Twelve ids go in, so a set of twelve means none repeat; adding an id means updating this
        // count.
        assertEquals(12, ids.toSet().size)
    }

    // Server names and URLs, stored joined with the separator, split back into the same pairs.
    @Test
    fun storedServerListsSplitBackIntoTheSamePairs() {
        val names = listOf("Live: Amman", "Demo/Test")
        // The samples hold spaces, colons, slashes, '?', '&' and '=', so the check fails if the
        // separator appears in such text.
        val urls = listOf("https://live.example.com:8443/api?user=a&mode=1", "http://demo.example.com/x?y=2")
        val storedNames = names.joinToString(Constants.STRING_SEPARATOR)
        val storedUrls = urls.joinToString(Constants.STRING_SEPARATOR)
        val pairs = storedNames.split(Constants.STRING_SEPARATOR).zip(storedUrls.split(Constants.STRING_SEPARATOR))
        assertEquals(names.zip(urls), pairs)
    }

    // The agreement runs whole from its title line to its last paragraph, 15.7.
    @Test
    fun termsTextRunsFromTitleToLastSection() {
        val lines = Constants.termsText.lines()
        assertTrue(lines.first().startsWith("End User License Agreement"))
        // trimStart allows indentation, but a trailing line break would make the last line empty
        // and fail this.
        assertTrue(lines.last().trimStart().startsWith("15.7 "))
    }
}
