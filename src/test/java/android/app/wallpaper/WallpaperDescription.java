// Stand-in for an API 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in its signatures: without it WallpaperManager fails to load on sdk 35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
