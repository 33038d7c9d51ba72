#!/usr/bin/env bash
# Engine stand-in: build script. Compiles the dispatcher into <install dir>/runtimecore.jar (with the
# natives.txt table), generates one C function per native of the internal.jni sources, and builds
# libruntimecore.so (empty) and libruntimecore_java.so with gcc into <install dir>/jniLibs/LX64.
# Point ARCGISRUNTIMESDKJAVA_200_6_0 (or setInstallDirectory) at the install dir and put
# runtimecore.jar on the class path.
# Usage: stubs/runtimecore/build.sh [install dir]     (default: target/runtimecore)
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
root=$(cd "$here/../.." && pwd)
out=${1:-$root/target/runtimecore}
mkdir -p "$out"
out=$(cd "$out" && pwd)
src=$root/src/main/java/com/esri/arcgisruntime/internal/jni
jdk=${JAVA_HOME:-}
if [ -z "$jdk" ] || [ ! -x "$jdk/bin/javac" ] || [ ! -f "$jdk/include/jni.h" ]; then
  jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
stamp=$out/.built
if [ -f "$stamp" ] && [ -z "$(find "$src" "$here" -newer "$stamp" -type f | head -n 1)" ]; then
  echo "runtimecore stand-in: up to date in $out"
  exit 0
fi
work=$out/build
lib=$out/jniLibs/LX64
rm -rf "$work"
mkdir -p "$work/classes/runtimecore" "$lib"
"$jdk/bin/javac" --release 17 -nowarn -d "$work/classes" "$here/Dispatcher.java"
"$jdk/bin/java" "$here/Generate.java" "$src" "$work/natives.c" "$work/classes/runtimecore/natives.txt"
"$jdk/bin/jar" cf "$out/runtimecore.jar" -C "$work/classes" .
echo '/* Engine stand-in: the Java side only loads this library. */' > "$work/empty.c"
cc=${CC:-gcc}
"$cc" -shared -fPIC -o "$lib/libruntimecore.so" "$work/empty.c"
"$cc" -shared -fPIC -O1 -I"$jdk/include" -I"$jdk/include/linux" \
  -o "$lib/libruntimecore_java.so" "$here/runtime.c" "$work/natives.c"
touch "$stamp"
echo "runtimecore stand-in: built in $out"
