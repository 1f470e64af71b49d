#!/usr/bin/env bash
# Prepares the Android inputs of a plain Maven build (no Gradle, no Android SDK).
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aar-files (compile/runtime
#     scope) or only to target/aar-files-test (test scope) into target/aars/<groupId.artifactId>/
#  2. extracts each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs: into
#     target/test-classes); those folders are on the javac, surefire and exec:java classpaths,
#     while Maven never puts an .aar file itself on a classpath
#  3. runs Debian's aapt on the app's res/ plus every main AAR's res/: R.java for the manifest
#     package and for each AAR package that has resources, and the
#     binary resource APK target/resources.ap_ (resources.arsc, compiled res/, the app's and the
#     AARs' assets/) that Robolectric loads (see test_config.properties)
# usage: android-prepare.sh BUILD_DIR MANIFEST RES_DIR ASSETS_DIR FRAMEWORK_APK
set -euo pipefail
BUILD=$1; MANIFEST=$2; RES=$3; ASSETS=$4; FRAMEWORK=$5
AARS=$BUILD/aars; RDIR=$BUILD/generated-sources/r; APK=$BUILD/resources.ap_
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$AARS" "$RDIR" "$BUILD/classes" "$BUILD/test-classes"

unpack() { # $1 = aar file, $2 = classes dir; prints the unpacked folder
  local aar=$1 classes=$2 name dir j
  name=$(basename "$aar" .aar); dir=$AARS/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ] || [ ! -f "$classes/.aar-$name" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$classes" && jar xf "$j" && rm -f META-INF/MANIFEST.MF); fi
    done
    touch "$dir/.unpacked" "$classes/.aar-$name"
  fi
  echo "$dir"
}

res_args=(); asset_args=(); pkgs=()
for aar in "$BUILD"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  dir=$(unpack "$aar" "$BUILD/classes")
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then asset_args+=(-A "$dir/assets"); fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  fi
done
for aar in "$BUILD"/aar-files-test/*.aar; do
  [ -e "$aar" ] || continue
  [ -e "$BUILD/aar-files/$(basename "$aar")" ] && continue   # main-scope AAR, already done
  unpack "$aar" "$BUILD/test-classes" >/dev/null
done

extra=$(IFS=:; echo "${pkgs[*]:-}")
if [ -d "$ASSETS" ]; then asset_args=(-A "$ASSETS" "${asset_args[@]}"); fi
app_res=(); if [ -d "$RES" ]; then app_res=(-S "$RES"); fi
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$MANIFEST" -I "$FRAMEWORK"
  "${app_res[@]}" "${res_args[@]}" "${asset_args[@]}"
  -J "$RDIR" ${extra:+--extra-packages "$extra"}
  -F "$APK")
rm -f "$APK"
set +e
"${cmd[@]}" > "$BUILD/aapt.log" 2>&1; rc=$?
set -e
grep -v "libpng warning: iCCP: known incorrect sRGB profile" "$BUILD/aapt.log" || true
exit $rc
