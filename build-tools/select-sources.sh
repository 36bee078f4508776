#!/usr/bin/env bash
# Maven calls this first in generate-sources: the build compiles src/main/java minus the files named in
# build-tools/excluded-sources.txt (one path under src/main/java a line; '#' starts a comment, which gives
# the reason). The selected tree is copied to <dest>, Maven's sourceDirectory, together with the sources
# of the stand-ins for outside libraries (stubs/<name>/src, see README.md). The stand-in servers that tests
# and the run command start (stubs/<name>/server) are copied to <servers-dest>, a test source root.
# Usage: select-sources.sh <basedir> <dest> <servers-dest>
set -euo pipefail
BASE=$1; DEST=$2; SERVERS=$3
rm -rf "$DEST" "$SERVERS"
mkdir -p "$SERVERS"
for s in "$BASE"/stubs/*/server; do [ -d "$s" ] && cp -r "$s/." "$SERVERS/"; done
mkdir -p "$(dirname "$DEST")"
cp -r "$BASE/src/main/java" "$DEST"
for s in "$BASE"/stubs/*/src; do [ -d "$s" ] && cp -r "$s/." "$DEST/"; done
n=0
while IFS= read -r line; do
  f=${line%%#*}; f=$(echo "$f" | xargs)
  [ -n "$f" ] || continue
  [ -e "$DEST/$f" ] || { echo "excluded-sources.txt: $f does not exist" >&2; exit 1; }
  rm -rf "${DEST:?}/$f"; n=$((n + 1))
done < "$BASE/build-tools/excluded-sources.txt"
echo "select-sources: $(find "$DEST" -name '*.kt' -o -name '*.java' | wc -l) source files in the build, $n entries excluded"
