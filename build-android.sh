#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven copies the AARs into target/aars; this unpacks their classes
# into target/classes (androidx.test's into target/test-libs, on the tests' class path) and runs Debian's aapt over the app's
# and the libraries' resources: R for com.t440.main (also as com.t440 and unnamed) and for each library,
# and target/app.ap_ with the assets, which Robolectric reads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-libs $T/test-classes/com/android/tools $T/generated-sources/r
res=()
pkgs=com.t440:unnamed
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  dest=$T/classes
  case "$(basename "$a")" in androidx.test.*) dest=$T/test-libs;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
  done
  rm -rf "$dest/META-INF"
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --auto-add-overlay \
  --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r "${assets[@]}" -F $T/app.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.t440.main
PROPS
