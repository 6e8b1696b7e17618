#!/bin/sh
# Called by the build (pom.xml, generate-sources): unpacks each AAR's classes, runs aapt for R and
# the resource APK, and tells Robolectric where the app's manifest and resources are.
# Usage: android-build.sh TARGET_DIR FRAMEWORK_RES_APK
set -e
t=$1
unpack() {
  mkdir -p "$t/aar/$1" "$2"
  for f in "$t"/aars/$1/*.aar; do
    d=$t/aar/$1/$(basename "$f" .aar)
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$2" && jar xf "$j"); fi
    done
  done
  rm -rf "$2/META-INF"
}
unpack main "$t/classes"
unpack test "$t/test-classes"

res=''; pkgs=''
for d in $(ls -d "$t"/aar/main/*/ | sort); do
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  pkgs="$pkgs${pkgs:+:}$p"
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$2" -S src/main/res $res \
  --extra-packages "$pkgs" -J "$t/generated-sources/r" -F "$t/sensor_x.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.teltario.sensor_x\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/sensor_x.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
