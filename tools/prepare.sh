#!/bin/bash
# Build step run by Maven (exec-maven-plugin) after the AARs are copied into $out/aar-files:
# unpacks them,
# puts each AAR's classes on the class path, runs Debian's aapt over the app's and the AARs' res/
# (R.java for the app, the library packages and com.zaaach.citypicker, plus the resources apk),
# and writes the test_config.properties that Robolectric reads.
set -e
out="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-config/com/android/tools"

if [ ! -f "$out/classes/.aar-classes" ]; then
  for a in "$out"/aar-files/*.aar; do
    d="$out/aars/$(basename "$a" .aar)"
    mkdir -p "$d" && unzip -qo "$a" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  done
  for j in "$out"/aars/*/classes.jar "$out"/aars/*/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out/classes" -x "META-INF/*" 2>/dev/null || true
  done
  for k in refresh-layout-kernel refresh-header-material; do
    python3 "$base/tools/jetify.py" "$out/aars/$k/classes.jar" "$out/classes"
  done
  touch "$out/classes/.aar-classes"
fi

res=(-S "$base/src/main/res")
pkgs=com.zaaach.citypicker
for d in "$out"/aars/*; do
  [ "$(basename "$d")" = material ] && continue  # its classes only (see pom.xml)
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && [ "$p" != com.tencent.rtmp.liteavsdk ] && pkgs="$pkgs:$p"
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" > "$out/aapt.log" 2>&1 || { cat "$out/aapt.log"; exit 1; }

cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.ixretro.teenagerapp
PROPS
