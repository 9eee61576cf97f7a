#!/usr/bin/env bash
# Android build step, run by Maven in generate-sources: unpacks the AAR libraries that
# maven-dependency-plugin copied into target/aar, compiles and links all resources with aapt2
# against Debian's framework-res.apk (R.java into target/generated-sources/r), and writes the
# resource config that Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar-x" "$t/flat" "$t/classes" "$t/test-classes/com/android/tools" "$t/empty-assets"
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
packages=()
libraries=()
for scope in compile runtime test; do
  [ -d "$t/aar/$scope" ] || continue
  for aar in "$t/aar/$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar-x/$name
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
    dest=$t/classes
    [ "$scope" = test ] && dest=$t/test-classes
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
    [ "$scope" = test ] && continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      [ -f "$t/flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$t/flat/$name.zip"
      libraries+=(-R "$t/flat/$name.zip")
    fi
  done
done
rm -f "$t/flat-app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$t/flat-app.zip"
assets=$base/src/main/assets
[ -d "$assets" ] || assets=$t/empty-assets
# The SweetAlert library's code reads Rotate3dAnimation's attributes by fixed indices (its
# declaration order); aapt2 orders a styleable's attributes by id, so their ids follow that order.
printf 'ecom.balancika.com.android_pos:attr/%s = 0x7f03040%d\n' rollType 0 fromDeg 1 toDeg 2 pivotX 3 pivotY 4 \
  > "$t/stable-ids.txt"
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  --stable-ids "$t/stable-ids.txt" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${libraries[@]}" -R "$t/flat-app.zip" \
  -A "$assets" --java "$t/generated-sources/r" -o "$t/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_merged_assets=$assets
PROPS
