#!/usr/bin/env bash
# Unpacks each AAR that Maven copied into target/aar: its classes.jar into target/classes (so javac
# and surefire see it) and its res/ beside it; then runs aapt once to write R for the app and the
# libraries, and the resource package and test_config.properties Robolectric reads.
set -eu
target=$1 framework=$2
root=$(pwd)
mkdir -p "$target/classes" "$target/aar-res" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-res/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'res/*' -d "$dir" 2>/dev/null || true
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes"; fi
  fi
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
done
for d in "$target"/apklib-res/*/res; do
  if [ -d "$d" ]; then res_args+=(-S "$d"); fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay \
  --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.compat:android.support.v4:android.support.transition:android.support.v7.cardview:android.support.coreui:android.support.coreutils:android.support.fragment:android.support.mediacompat:android.support.graphics.drawable:android.support.graphics.drawable.animated:android.arch.lifecycle:com.etsy.android.grid:com.tencent.bugly.crashreport:com.viewpagerindicator \
  -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" "${assets[@]}" -F "$target/resources.ap_"
{
  echo "android_resource_apk=$target/resources.ap_"
  echo "android_merged_manifest=$root/src/main/AndroidManifest.xml"
  echo "android_custom_package=com.torvara.android.hoteldaquan"
  if [ -d src/main/assets ]; then echo "android_merged_assets=$root/src/main/assets"; fi
} > "$target/test-classes/com/android/tools/test_config.properties"
