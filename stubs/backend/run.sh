#!/bin/sh
# Stand-in for the app's backend (the real server can't be had here): compiles stubs/backend/src
# with the JDK, Gson and sqlite-jdbc (from the local Maven repository) into a temporary folder and runs it.
# Usage: stubs/backend/run.sh [-Dbackend.port=8086] [-Dbackend.data=path/to/data.json]
set -e
here=$(cd "$(dirname "$0")" && pwd)
gson=${GSON_JAR:-$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar}
sqlite=${SQLITE_JAR:-$HOME/.m2/repository/org/xerial/sqlite-jdbc/3.50.3.0/sqlite-jdbc-3.50.3.0.jar}
out=${TMPDIR:-/tmp}/backend-stand-in-classes
rm -rf "$out" && mkdir -p "$out"
javac -nowarn -cp "$gson" -d "$out" "$here"/src/stubs/backend/*.java
cd "$here/../.."
exec java -Dbackend.data="$here/data.json" "$@" -cp "$out:$gson:$sqlite" stubs.backend.BackendServer
