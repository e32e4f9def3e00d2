#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:  bash build/ready-src.sh <basedir> <build dir> <pending list>
# Copies src/main/java to <build>/ready-src, less the files named in the pending list (one path a line,
# relative to src/main/java): the files that do not compile yet. Timestamps are kept, so javac's
# up-to-date check still works.
set -euo pipefail
BASEDIR=$(cd "$1" && pwd)
OUT="$2/ready-src"
LIST=$3
rm -rf "$OUT"; mkdir -p "$OUT"
# No compiled class may outlive its source (a file put back in the pending list): start the outputs afresh.
rm -rf "$2/classes" "$2/kotlin-classes" "$2/generated-sources/annotations" "$2/maven-status"
cp -rp "$BASEDIR/src/main/java/." "$OUT/"
if [ -f "$LIST" ]; then
  n=0
  while IFS= read -r f; do
    case "$f" in ''|'#'*) continue;; esac
    rm -f "$OUT/$f"; n=$((n+1))
  done < "$LIST"
  echo "[ready-src] $n pending file(s) left out ($LIST)"
fi
