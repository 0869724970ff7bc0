#!/usr/bin/env bash
# Android build glue for a plain Maven build (no AGP). Called by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copied every AAR (transitive too) to target/aar-files/{main,test}/.
#   0. unzips each AAR to target/aars/{main,test}/<group.artifact-version>/
#   1. puts its classes.jar and libs/*.jar contents into target/classes (main) / target/test-classes (test):
#      both dirs are on the kotlinc, javac and surefire class paths without any further configuration
#   2. aapt2: compiles the app's and every AAR's res/, links them against android-all (R.java for the app
#      package and, via --extra-packages, for every AAR package with a non-empty R.txt, into
#      target/generated-sources/aapt) and writes the binary resources apk target/android/resources.ap_
#   3. writes com/android/tools/test_config.properties (Robolectric's binary-resources config) to test-classes
set -euo pipefail
TARGET=$1        # ${project.build.directory}
SRC_MAIN=$2      # ${project.basedir}/src/main  (AndroidManifest.xml, res/, assets/)
APP_PKG=$3       # app package (== the manifest's package)
ANDROID_JAR=$4   # -I for aapt2: org.robolectric:android-all jar (it holds resources.arsc)
AAPT2_DIR=$5     # where com.android.tools.build:aapt2:<v>:linux was unpacked
OWN_PKGS=${6:-}  # the project's own library packages (colon-separated) that get an R class of their own

# aapt2 is an x86-64 Linux binary: run it directly there, else under qemu-user (Debian: qemu-user libc6-amd64-cross)
chmod +x "$AAPT2_DIR/aapt2"
mkdir -p "$TARGET/android"; AAPT2="$TARGET/android/aapt2"
if [ "$(uname -m)" = x86_64 ]; then printf '#!/bin/sh\nexec "%s" "$@"\n' "$AAPT2_DIR/aapt2" > "$AAPT2"
else printf '#!/bin/sh\nexec qemu-x86_64 /usr/x86_64-linux-gnu/lib/ld-linux-x86-64.so.2 --library-path /usr/x86_64-linux-gnu/lib "%s" "$@"\n' "$AAPT2_DIR/aapt2" > "$AAPT2"; fi
chmod +x "$AAPT2"

# nothing to do when the AARs, the app's res/assets, the manifest and the package list are as at the last run;
# the AAR steps (unzip, classes, compiling their res) only when the AARs changed
libkey=$(ls -l "$TARGET"/aar-files/*/ 2>/dev/null | md5sum | cut -d' ' -f1)
key=$( { echo "$libkey"; find "$SRC_MAIN/res" "$SRC_MAIN/assets" "$SRC_MAIN/AndroidManifest.xml" -printf '%p %T@ %s\n' 2>/dev/null | sort; echo "$APP_PKG $OWN_PKGS"; } | md5sum | cut -d' ' -f1)
if [ -f "$TARGET/android/prep.key" ] && [ "$(cat "$TARGET/android/prep.key")" = "$key" ] && [ -f "$TARGET/android/resources.ap_" ]; then
  echo "android-prep: up to date"; exit 0
fi

A="$TARGET/android"
libs_done=false
[ -f "$A/lib.key" ] && [ "$(cat "$A/lib.key")" = "$libkey" ] && [ -d "$A/flat" ] && libs_done=true
if ! $libs_done; then
# --- 0. unzip the AARs -----------------------------------------------------------------
for scope in main test; do
  rm -rf "$TARGET/aars/$scope"; mkdir -p "$TARGET/aars/$scope"
  for f in "$TARGET/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    unzip -qqo "$f" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' \
      -d "$TARGET/aars/$scope/$(basename "$f" .aar)" 2>/dev/null || [ $? -eq 11 ]   # 11: a pattern matched nothing
  done
done

# --- 1. classes --------------------------------------------------------------------------
extract() { # $1 = dir of unzipped AARs, $2 = destination class dir
  local d j
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qqo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' '*module-info.class' 2>/dev/null || [ $? -eq 11 ]
    done
  done
}
rm -rf "$TARGET/classes"; mkdir -p "$TARGET/classes" "$TARGET/test-classes"   # (compiled classes are made anew)
# service registrations (META-INF/services): several jars register under one name (Coil's network and video fetchers):
# each file is the jars' lines together, where unzip would keep only the last jar's
services() { # $1 = dir of unzipped AARs, $2 = destination class dir
  local d j f
  rm -rf "$2/META-INF/services"
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      for f in $(unzip -Z1 "$j" 'META-INF/services/*' 2>/dev/null | grep -v '/$'); do
        mkdir -p "$2/META-INF/services"; { unzip -p "$j" "$f"; echo; } >> "$2/$f"
      done
    done
  done
}
extract "$TARGET/aars/main" "$TARGET/classes"; services "$TARGET/aars/main" "$TARGET/classes"
extract "$TARGET/aars/test" "$TARGET/test-classes"; services "$TARGET/aars/test" "$TARGET/test-classes"
# what the libraries put there: select-sources.py removes every other (= stale compiled) file before a compile
(cd "$TARGET/classes" && find . -type f | sort) > "$TARGET/android/lib-classes.txt"
fi

# --- 2. resources ---------------------------------------------------------------------------
rm -rf "$TARGET/generated-sources/aapt"; mkdir -p "$TARGET/generated-sources/aapt"
libs=(); assets=(); pkgs=()
for d in "$TARGET"/aars/main/*/ "$TARGET"/aars/test/*/; do
  [ -d "$d" ] || continue
  n=$(basename "$d")
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then libs+=("${d}res"); fi
  if [ -d "${d}assets" ]; then assets+=(-A "${d}assets"); fi
  if [ -s "${d}R.txt" ] && [ -f "${d}AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then pkgs+=("$p"); fi
  fi
done
# compile every res dir to a .flat zip, in parallel; the index in the name keeps the overlay order
if ! $libs_done; then
  rm -rf "$A/flat"; mkdir -p "$A/flat"
  i=0
  for r in "${libs[@]}"; do printf '%s\0%s\0' "$r" "$A/flat/$(printf %04d $i).zip"; i=$((i+1)); done |
    xargs -0 -n2 -P "$(nproc)" sh -c 'exec "$0" compile --dir "$1" -o "$2"' "$AAPT2"
  echo "$libkey" > "$A/lib.key"
fi
app=()
if [ -d "$SRC_MAIN/res" ]; then "$AAPT2" compile --dir "$SRC_MAIN/res" -o "$A/app-res.zip"; app=(-R "$A/app-res.zip"); fi
[ -d "$SRC_MAIN/assets" ] && assets=(-A "$SRC_MAIN/assets" "${assets[@]}")
extra=$( (printf '%s\n' "${pkgs[@]}"; printf '%s\n' "$OWN_PKGS" | tr : '\n') | grep . | sort -u | paste -sd: -)
lib_flats=(); for f in "$A"/flat/*.zip; do [ -f "$f" ] && lib_flats+=(-R "$f"); done
# later -R overlays earlier: libraries first, the app last
"$AAPT2" link -I "$ANDROID_JAR" --manifest "$SRC_MAIN/AndroidManifest.xml" --auto-add-overlay \
  ${extra:+--extra-packages "$extra"} --java "$TARGET/generated-sources/aapt" \
  "${lib_flats[@]}" "${app[@]}" "${assets[@]}" -o "$A/resources.ap_"

# --- 3. Robolectric config ---------------------------------------------------------------------
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$SRC_MAIN/AndroidManifest.xml
android_merged_resources=$SRC_MAIN/res
android_merged_assets=$SRC_MAIN/assets
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "$key" > "$TARGET/android/prep.key"
echo "android-prep: $(ls -d "$TARGET"/aars/*/*/ 2>/dev/null | wc -l) AARs, ${#libs[@]} res dirs, ${#pkgs[@]} library R packages"
