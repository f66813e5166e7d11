#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes), rewrites their res/ for Debian's aapt1, and links the app's resources:
# R.java for the app and every library package, target/resources.ap_, and Robolectric's
# test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-target}"
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T"/aar-x "$T"/generated-sources/r
mkdir -p "$T"/aar-x "$T"/classes/com/android/tools "$T"/generated-sources/r
RES_ARGS=()
PKGS=()
# AARs on the old support library (copied by the pom to aar-support): jetify them into aar.
J=()
for aar in "$T"/aar-support/*.aar; do J+=("$aar" "$T/aar/$(basename "$aar")"); done
java -cp "$T/jetifier/*" build/Jetify.java "${J[@]}"
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T"/aar-x/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$T"/classes; fi
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T"/classes; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g'
    find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    RES_ARGS+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I $FW -J "$T"/generated-sources/r -F "$T"/resources.ap_ --extra-packages "$EXTRA"
cat > "$T"/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath "$T")/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.bravofen.theapplock
PROPS
