package purple.night.videopriva.bean

/** `name` is the fully qualified class name of the logo's launcher entry. */
data class SelectLogoBean(val id: Int, val name: String, val iconRes: Int)
