#!/usr/bin/env bash
# Called by exec-maven-plugin in process-classes:  bash build/arouter.sh <build dir> <class path> <source dir>...
# Runs ARouter's annotation processor alone (after Kotlin and the Hilt pass, so that Hilt_X superclasses and
# Kotlin classes exist as classes), then compiles the route tables it generates into <build>/classes.
# Java sources that use ARouter's annotations are handed over as files; Kotlin classes, which javac's
# processors can't read as sources, by name (ARouter then reads their CLASS-retention annotations).
set -euo pipefail
BUILD=$(cd "$1" && pwd); CP=$2; shift 2
GEN="$BUILD/generated-sources/arouter"
rm -rf "$GEN" "$BUILD/arouter-proc"; mkdir -p "$GEN" "$BUILD/arouter-proc"
JAVA=(); KOTLIN=()
for dir in "$@"; do
  [ -d "$dir" ] || continue
  while IFS= read -r f; do JAVA+=("$f"); done < <(grep -rl --include='*.java' 'arouter.facade.annotation' "$dir" || true)
  while IFS= read -r f; do
    pkg=$(sed -n 's/^package[[:space:]]\+\([A-Za-z0-9_.]*\).*/\1/p' "$f" | head -1)
    for cls in $(grep -A3 '^@Route' "$f" | sed -n 's/^\(.*[[:space:]]\)\?class[[:space:]]\+\([A-Za-z0-9_]*\).*/\2/p'); do
      KOTLIN+=("${pkg:+$pkg.}$cls")
    done
  done < <(grep -rl --include='*.kt' '^@Route' "$dir" || true)
done
[ ${#JAVA[@]} -gt 0 ] || [ ${#KOTLIN[@]} -gt 0 ] || { echo "[arouter] no routes"; exit 0; }
javac -nowarn -proc:only -processorpath "$CP" -cp "$CP" -AAROUTER_MODULE_NAME=app -encoding UTF-8 \
  -s "$GEN" -d "$BUILD/arouter-proc" "${JAVA[@]}" "${KOTLIN[@]}"
mapfile -t OUT < <(find "$GEN" -name '*.java')
[ ${#OUT[@]} -gt 0 ] && javac -nowarn -proc:none --release 8 -cp "$CP" -encoding UTF-8 -d "$BUILD/classes" "${OUT[@]}"
echo "[arouter] ${#JAVA[@]} Java and ${#KOTLIN[@]} Kotlin classes processed, ${#OUT[@]} route classes"
