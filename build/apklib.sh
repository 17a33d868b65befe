#!/usr/bin/env bash
# Unpacks each apklib that Maven copied into target/aar (viewpagerindicator 2.4.1 is published only
# as an apklib: sources and resources, no jar or aar). Its src/ goes to
# target/generated-sources/apklib (a source root the pom adds) and its res/ to
# target/apklib-res/<name>/res, which build/aars.sh passes to aapt with -S; aapt's
# --extra-packages must name the apklib's package (com.viewpagerindicator) so its R is written.
# The apklib's bundled libs/ (an old android-support-v4.jar) are left out: support 27.0.2 is used.
# One line of its sources is mended for API 35 (see the end).
set -eu
target=$1
shopt -s nullglob
mkdir -p "$target/generated-sources/apklib" "$target/apklib-res"
for apklib in "$target"/aar/*.apklib; do
  name=$(basename "$apklib" .apklib)
  stamp="$target/apklib-res/$name/.unpacked"
  if [ -f "$stamp" ] && [ "$stamp" -nt "$apklib" ]; then continue; fi
  rm -rf "$target/apklib-res/$name"
  mkdir -p "$target/apklib-res/$name"
  unzip -q -o "$apklib" 'src/*' 'res/*' -d "$target/apklib-res/$name"
  if [ -d "$target/apklib-res/$name/src" ]; then
    cp -R "$target/apklib-res/$name/src/." "$target/generated-sources/apklib/"
    rm -rf "$target/apklib-res/$name/src"
  fi
  touch "$stamp"
done
# viewpagerindicator's IcsLinearLayout declares a private hasDividerBeforeChildAt(int), which
# LinearLayout has had as protected since API 11: javac then refuses the weaker access.
ics="$target/generated-sources/apklib/com/viewpagerindicator/IcsLinearLayout.java"
if [ -f "$ics" ]; then
  sed -i 's/private boolean hasDividerBeforeChildAt(/protected boolean hasDividerBeforeChildAt(/' "$ics"
fi
