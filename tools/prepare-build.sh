#!/bin/bash
# Build step run by Maven (generate-sources): copies the sources that compile into
# target/included-src, links the app's and the AARs' resources with Debian's aapt
# into one resource APK, unzips each AAR's classes into target/classes (the class path), writes R for the app and each library package, and writes
# Robolectric's test_config.properties.
# Usage: prepare-build.sh <basedir> <target dir> <excluded sources>
set -euo pipefail
base=$1 target=$2 excluded=$3

rm -rf "$target/included-src"
cp -r "$base/src/main/java" "$target/included-src"
for f in $excluded; do rm -f "$target/included-src/$f"; done

# Each AAR's res/, with the fixes this aapt needs.
rm -rf "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/aar-res" "$target/generated-sources/r"
res_args=() packages=()
mkdir -p "$target/classes"
for file in "$target"/aars/*.aar; do
  name=$(basename "$file" .aar) aar="$target/aars/$(basename "$file" .aar)"
  rm -rf "$aar"; unzip -q "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -o -q "$aar/classes.jar" -x 'META-INF/*' -d "$target/classes"
  # Kotlin finds an AAR's top-level functions (core-ktx extensions...) only through its module file.
  [ -f "$aar/classes.jar" ] && { unzip -o -q "$aar/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -d "$aar/res" ] || continue
  [ -n "$(ls -A "$aar/res")" ] || continue
  cp -r "$aar/res" "$target/aar-res/$name"
  find "$target/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
  find "$target/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$target/aar-res/$name")
  packages+=("$pkg")
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.velvavo.velvavo
PROPS
