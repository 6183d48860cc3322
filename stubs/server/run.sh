#!/usr/bin/env bash
# Part of the stand-in for the app's servers: compiles it into a temporary folder and starts it,
# with Gson and commons-compress taken from the project's Maven class path (offline: run the build once first).
# Usage: stubs/server/run.sh [port]   (default: $STUB_SERVER_PORT or 18080; 0 picks a free port)
set -euo pipefail
here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
out="${STUB_SERVER_CLASSES:-${TMPDIR:-/tmp}/stub-server-classes}"
rm -rf "$out"
mkdir -p "$out"
mvn -B -o -q -f "$here/../../pom.xml" dependency:build-classpath -Dmdep.outputFile="$out/classpath.txt" \
  -DincludeArtifactIds=gson,commons-compress >&2
cp="$(cat "$out/classpath.txt")"
javac -encoding UTF-8 -cp "$cp" -d "$out" "$here"/src/stubserver/*.java
exec java -Dfile.encoding=UTF-8 -Dstubserver.data="$here/data" -cp "$out:$cp" stubserver.Main "$@"
