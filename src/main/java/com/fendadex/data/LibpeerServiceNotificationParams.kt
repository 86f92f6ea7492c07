/*
 * Carries optional settings for the foreground notification that LibpeerService shows. Callers
 * fill it through Builder, and LibpeerService.createIntent copies each field into an intent extra
 * keyed by a Key constant name. Any field left null reaches the service as an absent extra, so the
 * service falls back to its manifest metadata or its built-in default.
 */
package com.fendadex.data

data class LibpeerServiceNotificationParams(
    val title: String? = null,
    val text: String? = null,
    val smallIconResId: Int? = null,
    val largeIconResId: Int? = null,
    val category: String? = null,
    val color: Int? = null,
    val priority: Int? = null,
    val visibility: Int? = null
) {
    /**
     * Each setter stores its value and returns the same builder through apply, so calls chain;
     * setting a field twice keeps the last value.
     */
    class Builder {
        private var _title: String? = null
        private var _text: String? = null
        private var _smallIconResId: Int? = null
        private var _largeIconResId: Int? = null
        private var _category: String? = null
        private var _color: Int? = null
        private var _priority: Int? = null
        private var _visibility: Int? = null

        fun setTitle(title: String?) = apply { _title = title }
        fun setText(text: String?) = apply { _text = text }
        fun setSmallIconResId(smallIconResId: Int?) = apply { _smallIconResId = smallIconResId }
        fun setLargeIconResId(largeIconResId: Int?) = apply { _largeIconResId = largeIconResId }
        fun setCategory(category: String?) = apply { _category = category }
        fun setColor(color: Int?) = apply { _color = color }
        fun setPriority(priority: Int?) = apply { _priority = priority }
        fun setVisibility(visibility: Int?) = apply { _visibility = visibility }
        /**
         * Any field whose setter was never called stays null in the result.
         */
        fun build() = LibpeerServiceNotificationParams(
            title = _title,
            text = _text,
            smallIconResId = _smallIconResId,
            largeIconResId = _largeIconResId,
            category = _category,
            color = _color,
            priority = _priority,
            visibility = _visibility
        )
    }

    /**
     * The constant names are the intent extra keys: createIntent writes them and onStartCommand
     * reads them, so renaming a constant changes the key on both sides.
     */
    enum class Key {
        TITLE,
        TEXT,
        SMALL_ICON,
        LARGE_ICON,
        CATEGORY,
        COLOR,
        PRIORITY,
        VISIBILITY
    }
}
