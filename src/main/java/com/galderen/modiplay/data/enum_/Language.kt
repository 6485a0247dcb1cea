/*
 * Supported languages, each paired with a two-letter code such as ko.
 */
package com.galderen.modiplay.data.enum_

enum class Language (val abbreviation: String) {
    KOREAN("ko"), ENGLISH("en")
}
