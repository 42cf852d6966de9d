/*
 * Exercises the shared constants from the command line. Server NAME=URL arguments are stored as
 * two separator-joined lists plus a selected URL, then printed, split back and paired by index.
 * The first argument is then matched against the navigation ids, and a few other constants are
 * printed.
 */
package com.lanredor.alwesal.example

import com.lanredor.alwesal.data.global.Constants
import java.util.Properties

// Shows the constants in use: args are a navigation id, then servers as NAME=URL.
fun main(args: Array<String>) {
    // An argument without '=' yields the whole argument as both name and URL, because
    // substringAfter returns the string itself when the delimiter is missing.
    val servers = args.drop(1).map { it.substringBefore('=') to it.substringAfter('=') }

    // The Properties plays the app's preference store; lists are stored joined with the separator.
    val store = Properties()
    store.setProperty(Constants.SERVER_NAMES, servers.joinToString(Constants.STRING_SEPARATOR) { it.first })
    store.setProperty(Constants.SERVER_URLS, servers.joinToString(Constants.STRING_SEPARATOR) { it.second })
    // At least one server argument is required, since first() throws on an empty list; the first
    // server given becomes the selected one.
    store.setProperty(Constants.SELECTED_SERVER_URL, servers.first().second)
    for (key in listOf(Constants.SERVER_NAMES, Constants.SERVER_URLS, Constants.SELECTED_SERVER_URL)) {
        println("$key = ${store.getProperty(key)}")
    }

    // Read back: names and URLs are paired by their index in the two lists.
    val names = store.getProperty(Constants.SERVER_NAMES).split(Constants.STRING_SEPARATOR)
    // A name or URL that contains the separator splits into extra items and shifts the pairing;
    // zip also stops at the shorter list.
    val urls = store.getProperty(Constants.SERVER_URLS).split(Constants.STRING_SEPARATOR)
    names.zip(urls).forEach { (name, url) -> println("$name -> $url") }

    // args[0] must parse as a Long, or toLong throws NumberFormatException; an id matching no
    // branch gives null.
    val destination = when (args[0].toLong()) {
        Constants.NAV_ID_FRAG_TRADE -> "trade"
        Constants.NAV_ID_FRAG_QUOTES -> "quotes"
        Constants.NAV_ID_FRAG_CHART -> "chart"
        Constants.NAV_ID_FRAG_NETTRADE -> "net trade"
        Constants.NAV_ID_FRAG_HISTORY -> "history"
        Constants.NAV_ID_FRAG_ACCOUNTS -> "accounts"
        Constants.NAV_ID_FRAG_MAILS -> "mails"
        Constants.NAV_ID_FRAG_NEWS -> "news"
        Constants.NAV_ID_FRAG_SETTING -> "setting"
        Constants.NAV_ID_FRAG_ABOUT -> "about"
        Constants.NAV_ID_ACT_LOGOUT -> "logout"
        Constants.NAV_SHARE_ID -> "share"
        else -> null
    }
    println(destination?.let { "navigation id ${args[0]} -> $it" } ?: "no destination has navigation id ${args[0]}")

    println("widget update action: ${Constants.ACTION_WIDGET_UPDATE}")
    println("quotes price font: ${Constants.QUOTES_PRICE_FONT}")
    println("terms: ${Constants.termsText.lineSequence().first()} (${Constants.termsText.length} characters)")
}
