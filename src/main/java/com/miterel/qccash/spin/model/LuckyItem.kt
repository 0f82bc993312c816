package com.miterel.qccash.spin.model

/**
 * One slice of the lucky wheel: its two texts, their colour and the slice's fill colour.
 */
class LuckyItem {
    var topText: String = ""
    var secondaryText: String = ""
    var textColor: Int = 0
    /**
     * Both colours are ARGB ints as Paint takes them. The default 0 is fully transparent.
     */
    var color: Int = 0
}
