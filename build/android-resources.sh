#!/usr/bin/env bash
# Called by exec-maven-plugin in the generate-sources phase:
#   bash build/android-resources.sh <basedir> <build dir>
# Inputs  (copied by maven-dependency-plugin copy-dependencies in the initialize phase):
#   <build>/aar/main/<g>/<a>/<v>/<a>-<v>.aar  every AAR of compile or runtime scope
#   <build>/aar/all/<g>/<a>/<v>/<a>-<v>.aar   every AAR of any scope (incl. test)
# Outputs:
#   <build>/classes/**                classes of main AARs (classes.jar + libs/*.jar)
#   <build>/test-classes/**           classes of test-only AARs (androidx.test:monitor, ...)
#   <build>/generated-sources/r/**    R.java for the app package and every extra package
#   <build>/resources.ap_             binary resources + manifest + assets, read by Robolectric
#   <build>/test-classes/com/android/tools/test_config.properties
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
BUILD=$(cd "$2" && pwd)
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
MAIN="$BUILD/aar/main-unpacked"
ALL="$BUILD/aar/all-unpacked"
STAMP="$BUILD/android-resources.stamp"
# Extra own packages that get a copy of the app R class (colon separated).
OWN_EXTRA_PACKAGES=${OWN_EXTRA_PACKAGES:-com.torlanex.workspaceimpl:com.torlanex.workerimpl:com.jz.common:com.jz.mqtt:com.torlanex.useri:com.torlanex.userimpl:com.torlanex.signimpl:com.torlanex.scaffold:com.torlanex.library.signin.client:com.example.library_teach:com.hcs.library_base:com.hcs.library_notebook:com.umeng:com.dtf.face.ocr}

# unzip is ~15x faster than `jar xf` here (JVM start per call); fall back to jar
if command -v unzip >/dev/null; then unjar() { unzip -q -o "$1" -d "$2"; }; else unjar() { (cd "$2" && jar xf "$1"); }; fi

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$BUILD/classes" "$BUILD/test-classes/com/android/tools" "$BUILD/generated-sources/r" "$BUILD/merged-assets"

# Unpack each copied .aar once (into <build>/aar/{main,all}-unpacked/<g>/<a>/<v>/)
for kind in main all; do
  src="$BUILD/aar/$kind"; dst="$BUILD/aar/$kind-unpacked"
  [ -d "$src" ] || continue
  find "$src" -name '*.aar' | sort | while read -r aar; do
    rel=$(dirname "${aar#"$src"/}")
    [ -f "$dst/$rel/AndroidManifest.xml" ] && continue
    mkdir -p "$dst/$rel"; unjar "$aar" "$dst/$rel"
    # aapt2 syntax that aapt 10 (v1) rejects, rewritten in the unpacked copy only:
    #  - <id name="x"/>                           -> <item type="id" name="x"/>  ("Found tag id where item is expected")
    #  - <attr format="..." name="android:x"/> in a declare-styleable -> <attr name="android:x"/>  ("Attribute ... has already been defined")
    if [ -d "$dst/$rel/res" ]; then
      find "$dst/$rel/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"[[:space:]]*/>#<attr name="\1"/>#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"[[:space:]]*/>#<attr name="\1"/>#g' {} +
      #  - ="@id/x" used before the @+id/x that defines it, in a layout  -> ="@+id/x"  ("No resource found that matches the given name")
      find "$dst/$rel/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    fi
  done
done

# Library dirs, one per AAR (a dir holding AndroidManifest.xml).  Sorted for a stable order.
mapfile -t MAIN_LIBS < <(find "$MAIN" -name AndroidManifest.xml -printf '%h\n' 2>/dev/null | sort)
mapfile -t ALL_LIBS  < <(find "$ALL"  -name AndroidManifest.xml -printf '%h\n' 2>/dev/null | sort)
STATE=$(printf '%s\n' "${MAIN_LIBS[@]}" "--" "${ALL_LIBS[@]}")

# 1. AAR classes -> target/classes (main) and target/test-classes (test only), on every build:
#    build/ready-src.sh empties target/classes first, so no class of a file that went back to pending stays behind
extract_jars() {  # <aar dir> <dest dir>
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unjar "$j" "$dest"
  done
}

for d in "${MAIN_LIBS[@]}"; do extract_jars "$d" "$BUILD/classes"; done
for d in "${ALL_LIBS[@]}"; do
  rel=${d#"$ALL"/}
  [ -d "$MAIN/$rel" ] && continue
  extract_jars "$d" "$BUILD/test-classes"
done
# Up to date? (same AAR set, and nothing in src/main/res, the manifest or assets newer than the stamp)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$STATE" ] && [ -f "$BUILD/resources.ap_" ] \
   && [ -f "$BUILD/test-classes/com/android/tools/test_config.properties" ] \
   && [ -z "$(find "$APP_RES" "$MANIFEST" $( [ -d "$APP_ASSETS" ] && echo "$APP_ASSETS") -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  echo "[android-resources] up to date"
  exit 0
fi

# extraction also leaves each AAR's META-INF/MANIFEST.MF; harmless.

# 2. Resource dirs and R packages of the main AARs
S_ARGS=(-S "$APP_RES")
PKGS=()
for d in "${MAIN_LIBS[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # R only for libraries whose R.txt is not empty (it lists the R symbols the library code uses)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
[ -n "$OWN_EXTRA_PACKAGES" ] && EXTRA="$OWN_EXTRA_PACKAGES${EXTRA:+:$EXTRA}"

# 3. Assets: app first, then every AAR's assets (first copy wins)
rm -rf "$BUILD/merged-assets"; mkdir -p "$BUILD/merged-assets"
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS/." "$BUILD/merged-assets/"
for d in "${MAIN_LIBS[@]}"; do [ -d "$d/assets" ] && cp -rn "$d/assets/." "$BUILD/merged-assets/"; done

# 4. aapt: compile app + library resources into one table, R.java for all packages
rm -rf "$BUILD/generated-sources/r"; mkdir -p "$BUILD/generated-sources/r"
set -x
"$AAPT" package -f -m \
  --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${S_ARGS[@]}" \
  -A "$BUILD/merged-assets" \
  -J "$BUILD/generated-sources/r" \
  --extra-packages "$EXTRA" \
  -F "$BUILD/resources.ap_"
{ set +x; } 2>/dev/null
# aapt v1 puts long javadoc on every R field (2.3 MB per R.java here); drop it (0.4 MB) to speed up kotlinc/javac
find "$BUILD/generated-sources/r" -name R.java -exec sed -i -e '/^[[:space:]]*\/\*\*/,/\*\//d' {} +

# 5. Robolectric's build-system config (read from the test class path)
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$BUILD/resources.ap_
android_custom_package=$PKG
EOF
printf '%s' "$STATE" > "$STAMP"
echo "[android-resources] ${#MAIN_LIBS[@]} main AARs, ${#PKGS[@]} R packages, $(find "$BUILD/generated-sources/r" -name R.java | wc -l) R.java files"
