#!/usr/bin/env bash
# Unpacks the library AARs onto the class path and runs aapt once for the app and every library:
# R for all packages in target/generated-sources/r, the resource APK in target/resources.ap_.
set -e
base=$1; target=$2
cd "$target"
rm -rf aar generated-sources/r
mkdir -p aar classes test-classes generated-sources/r merged-assets
res=(); pkgs=()
unpack() { # aar, class folder
  local n; n=$(basename "$1" .aar)
  mkdir -p "aar/$n"; unzip -qo "$1" -d "aar/$n"
  for j in "aar/$n/classes.jar" aar/"$n"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -d "$2" -x 'META-INF/*' || [ $? = 11 ]; fi
  done
  if [ -d "aar/$n/res" ]; then res+=(-S "aar/$n/res"); fi
  if [ -s "aar/$n/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$n/AndroidManifest.xml" | head -1)")
  fi
}
for f in aars/*.aar; do unpack "$f" classes; done
for f in test-aars/*.aar; do [ -f "$f" ] && unpack "$f" test-classes; done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." merged-assets/
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res[@]}" -A merged-assets \
  --extra-packages "$extra" -J generated-sources/r -F resources.ap_
# The app's Manifest class stands in src/main/java already.
rm -f generated-sources/r/com/example/administrator/policemap/Manifest.java
