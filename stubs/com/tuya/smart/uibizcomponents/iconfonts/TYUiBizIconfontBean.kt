// Stand-in for the Tuya SDK (not served here): an icon font's glyph table as read from its JSON file (the iconfont.cn layout): each glyph's name and code point; with the text of a code point and a plain-function form of TextView.setIconfont.
package com.tuya.smart.uibizcomponents.iconfonts

import android.widget.TextView

/** One icon font: its name and glyphs. */
class TYUiBizIconfontBean {
    var id: String? = null
    var name: String? = null
    var font_family: String? = null
    var css_prefix_text: String? = null
    var glyphs: List<Glyph>? = null

    /** One glyph: its name and its code point as hex text, e.g. "e6a1". */
    class Glyph {
        var icon_id: String? = null
        var name: String? = null
        var font_class: String? = null
        var unicode: String? = null
        var unicode_decimal: Int = 0
    }
}

/** The text of a glyph from its hex code point: "e6a1" gives "\ue6a1"; text that is not hex is returned as it is. */
fun String.encode(): String = toIntOrNull(16)?.let { String(Character.toChars(it)) } ?: this

/** Shows the glyph key of the icon font iconfontStyle (null: the app's) in textView. */
fun setIconfont(textView: TextView, iconfontStyle: String?, key: String) = textView.setIconfont(iconfontStyle, key)
