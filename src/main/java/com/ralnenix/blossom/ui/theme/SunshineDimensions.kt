/*
 * Holds a theme's size values as two immutable groups, shape and spacing, each built from Dp
 * fields with defaults. Every class overrides equals, hashCode and toString by hand, comparing
 * field by field like a data class, so that two instances built from the same values count as
 * equal. The top-level equals and hashCode delegate to the nested groups, which delegate in turn
 * to the Dp fields.
 */
package com.ralnenix.blossom.ui.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Since every field is a val and equality is by value, SunshineDimensions() ==
 * SunshineDimensions() is true even though they are separate objects.
 */
@Stable
class SunshineDimensions(
    val shape: Shape = Shape(),
    val spacing: Spacing = Spacing(),
) {
    @Stable
    class Shape(
        val full: Dp = 64.dp,
        val large: Dp = 32.dp,
        val medium: Dp = 8.dp,
        val none: Dp = 0.dp,
        val small: Dp = 4.dp,
        val extra: Extra = Extra(),
    ) {
        /**
         * Extra holds a single value, so its equals, hashCode and toString each rest on small
         * alone.
         */
        @Stable
        class Extra(
            val small: Dp = 2.dp,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Extra) return false

                if (small != other.small) return false

                return true
            }

            override fun hashCode(): Int = small.hashCode()

            override fun toString(): String = "Extra(small=$small)"
        }

        /**
         * Compares the six fields in declaration order and stops at the first mismatch; extra is
         * compared through Extra.equals, not by reference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Shape) return false

            if (full != other.full) return false
            if (large != other.large) return false
            if (medium != other.medium) return false
            if (none != other.none) return false
            if (small != other.small) return false
            if (extra != other.extra) return false

            return true
        }

        /**
         * Folds each field's hash as result = 31 * result + next, in the same order as equals, so
         * equal Shapes hash alike; a new field must be added to both methods.
         */
        override fun hashCode(): Int {
            var result = full.hashCode()
            result = 31 * result + large.hashCode()
            result = 31 * result + medium.hashCode()
            result = 31 * result + none.hashCode()
            result = 31 * result + small.hashCode()
            result = 31 * result + extra.hashCode()
            return result
        }

        override fun toString(): String =
            "Shape(full=$full, large=$large, medium=$medium, none=$none, small=$small, extra=$extra)"
    }

    /**
     * Each name only matches its default: Spacing(_8 = 10.dp) is allowed and gives _8 a value of
     * 10dp.
     */
    @Stable
    class Spacing(
        val _12: Dp = 12.dp,
        val _16: Dp = 16.dp,
        val _2: Dp = 2.dp,
        val _20: Dp = 20.dp,
        val _24: Dp = 24.dp,
        val _32: Dp = 32.dp,
        val _4: Dp = 4.dp,
        val _40: Dp = 40.dp,
        val _48: Dp = 48.dp,
        val _64: Dp = 64.dp,
        val _8: Dp = 8.dp,
        val none: Dp = 0.dp,
    ) {
        /**
         * Two Spacings are equal only if all twelve Dp values match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Spacing) return false

            if (_12 != other._12) return false
            if (_16 != other._16) return false
            if (_2 != other._2) return false
            if (_20 != other._20) return false
            if (_24 != other._24) return false
            if (_32 != other._32) return false
            if (_4 != other._4) return false
            if (_40 != other._40) return false
            if (_48 != other._48) return false
            if (_64 != other._64) return false
            if (_8 != other._8) return false
            if (none != other.none) return false

            return true
        }

        /**
         * Uses the same 31-based fold over the same twelve fields as equals, which keeps hashCode
         * consistent with it.
         */
        override fun hashCode(): Int {
            var result = _12.hashCode()
            result = 31 * result + _16.hashCode()
            result = 31 * result + _2.hashCode()
            result = 31 * result + _20.hashCode()
            result = 31 * result + _24.hashCode()
            result = 31 * result + _32.hashCode()
            result = 31 * result + _4.hashCode()
            result = 31 * result + _40.hashCode()
            result = 31 * result + _48.hashCode()
            result = 31 * result + _64.hashCode()
            result = 31 * result + _8.hashCode()
            result = 31 * result + none.hashCode()
            return result
        }

        override fun toString(): String =
            "Spacing(_12=$_12, _16=$_16, _2=$_2, _20=$_20, _24=$_24, _32=$_32, _4=$_4, _40=$_40, _48=$_48, _64=$_64, _8=$_8, none=$none)"
    }

    /**
     * Equal only when both nested groups are equal by their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SunshineDimensions) return false

        if (shape != other.shape) return false
        if (spacing != other.spacing) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shape.hashCode()
        result = 31 * result + spacing.hashCode()
        return result
    }

    /**
     * Builds its text from the nested toString results, so every Dp value appears in one line.
     */
    override fun toString(): String = "SunshineDimensions(shape=$shape, spacing=$spacing)"
}
