#!/bin/bash
# Android build steps that Maven lacks: puts the unpacked AARs' classes on the class path (the build's classes
# directory), runs aapt once over the app's and the AARs' resources (writing every R class and the resource table
# app.ap_), and tells Robolectric where those are (test_config.properties).
set -euo pipefail
T="$1"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Packages of the app's own code that use an R class of their own (besides com.selrovik.creatrix).
APP_EXTRA_PACKAGES="com.example.vidplayer"

mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools" "$ROOT/src/main/res"
SRES=()
PKGS=()
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
mkdir -p "$T/test-aars"
for f in "$T"/test-aar-files/*.aar; do
  [ -f "$T/test-aars/$(basename "$f" .aar).jar" ] || unzip -p "$f" classes.jar > "$T/test-aars/$(basename "$f" .aar).jar"
done
# AARs whose classes only are wanted (their resources clash with the androidx ones)
mkdir -p "$T/aar-classes-files"
for f in "$T"/aar-classes-files/*.aar; do
  [ -e "$f" ] || continue
  stamp="$T/aars/.classes-$(basename "$f" .aar).done"
  [ -f "$stamp" ] || { unzip -p "$f" classes.jar > "$T/aars/classes-only.jar" && unzip -qo "$T/aars/classes-only.jar" -x 'META-INF/*' -d "$T/classes" && touch "$stamp"; }
done
for aar in "$T"/aars/*/; do
  name=$(basename "$aar")
  stamp="$T/aars/.$name.done"
  if [ ! -f "$stamp" ]; then
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -x 'META-INF/*' -d "$T/classes"
    for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$T/classes"; done
    # aapt 1 reads no <id name="x"/> in values files
    if [ -d "$aar/res" ]; then
      find "$aar/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$stamp"
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then SRES+=(-S "$aar/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
for p in $APP_EXTRA_PACKAGES; do PKGS+=("$p"); done
ASSETS=()
[ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
EXTRA=$(IFS=:; echo "${PKGS[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${SRES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "$EXTRA"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.selrovik.creatrix
PROPS
