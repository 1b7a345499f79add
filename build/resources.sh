#!/usr/bin/env bash
# Resource step: unpacks the AARs' classes, builds the resource table with Debian's aapt and tells Robolectric
# where it is. Run by Maven in generate-sources; everything it writes is under target/.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-res $T/gen $T/lstar
mkdir -p $T/classes $T/test-classes $T/aar-res $T/gen $T/lstar/res/values

packages=()
res_args=()
for aar in $T/aars/main/*.aar $T/aars/test/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    case "$aar" in */test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    tmp=$(mktemp -d)
    unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$tmp" 2>/dev/null || true
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$out" > /dev/null 2>&1 || true
    done
    if [ "$out" = "$T/classes" ] && [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
        mv "$tmp/res" "$T/aar-res/$name"
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)")
        res_args+=(-S "$T/aar-res/$name")
    fi
    rm -rf "$tmp"
done

# aapt v1 reads resources up to API 29: drop newer folders and rewrite the forms it can't read.
find $T/aar-res -maxdepth 2 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
find $T/aar-res -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr [^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g' {} +
find $T/aar-res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +

# android:lStar (API 31) as a tiny second "android" package pinned to the platform's value.
cat > $T/lstar/AndroidManifest.xml <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > $T/lstar/res/values/values.xml <<'EOF'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x0101064d"/>
</resources>
EOF
aapt package -f -x -M $T/lstar/AndroidManifest.xml -S $T/lstar/res -F $T/lstar/lstar.apk

extra=$(IFS=:; echo "${packages[*]}")
rm -f $T/resources.ap_
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -I $FRAMEWORK -I $T/lstar/lstar.apk \
    -S src/main/res "${res_args[@]}" \
    -J $T/gen --extra-packages "$extra" -F $T/resources.ap_ > $T/aapt.log 2>&1 || { grep -iv warn $T/aapt.log >&2; exit 1; }
# The app's own R.java is hand-written in src/main/java and pinned by values/public.xml.
rm -f $T/gen/purple/night/videopriva/R.java

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=purple.night.videopriva
EOF
