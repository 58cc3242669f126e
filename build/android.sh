#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (target/aar-test for the tests) onto the class
# path, then makes R for the app and every library, the resource apk and the merged assets with
# Debian's aapt, and the test_config.properties that Robolectric reads.
set -euo pipefail
shopt -s nullglob
target=target
android=$target/android
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$android/assets" "$target/generated-sources/r"

unpack() { # $1: folder of AAR folders, $2: classes folder
    for dir in "$1"/*/; do
        [ -f "$dir/AndroidManifest.xml" ] || (cd "$dir" && jar xf ./*.aar)
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            (cd "$2" && jar xf "$OLDPWD/$jar")
        done
    done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"
rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"

packages=()
resources=(-S src/main/res)
rm -rf "$android/assets" && mkdir -p "$android/assets"
for dir in "$target"/aar/*/; do
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then resources+=(-S "$dir/res"); fi
    if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$android/assets/"; fi
done
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$android/assets/"; fi

aapt package -f -m --auto-add-overlay --no-version-vectors \
    --min-sdk-version 21 --target-sdk-version 29 \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$android/resources.ap_" -A "$android/assets" "${resources[@]}"

here=$(pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$here/$android/resources.ap_
android_merged_assets=$here/$android/assets
android_custom_package=com.soltemex.companion
PROPERTIES
