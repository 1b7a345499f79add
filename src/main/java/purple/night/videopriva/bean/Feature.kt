/*
 * Numbered app features; Wallpaper, for one, tags banner ad reports.
 */
package purple.night.videopriva.bean

enum class Feature(val entryId: Int) {
    StartUp(1),
    PrivacyFilm(2),
    PrivacyGallery(3),
    PlayerEncrypt(4),
    Mine(5),
    ReplaceAppIcon(6),
    Wallpaper(7),
    HotVideo(8),
    MainScreenButton(9),
    MainScreen(10),
}
