#!/usr/bin/env bash
# Called by pom.xml at generate-sources: unpacks each AAR's classes into target/classes (test-only AARs into
# target/test-classes) and runs Debian's aapt over the app's and the AARs' resources, which makes R.java for the
# app, for the in-tree libraries whose code reads an R and for each AAR whose classes read their own R, and
# target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar/unpacked $T/generated-sources/r
# In-tree library packages whose code reads an R of its own.
extra="com.lanberen.nimuilibrary:com.lanberen.imagelibrary:com.lanberen.nimavchatlibrary"
resdirs=()
unpack() { # $1 = aar, $2 = where its classes go
  local aar=$1 out=$2 dir=$T/aar/unpacked/$(basename "$1" .aar)
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.copied-$(basename "$out")" ]; then
    unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$out"
    # Kotlin finds a library's top-level functions (e.g. RxBinding's extensions) through its module file.
    unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$out"; done
    touch "$dir/.copied-$(basename "$out")"
  fi
}
for aar in $T/aar/main/*.aar; do
  unpack "$aar" $T/classes
  dir=$T/aar/unpacked/$(basename "$aar" .aar)
  # support-compat is there for its classes only (swipy reads android.support); its resources clash with androidx core's.
  case "$aar" in */support-compat-*) continue ;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && resdirs+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -f "$dir/classes.jar" ] && { unzip -p "$dir/classes.jar" || true; } | grep -aq "${pkg//.//}/R\\$"; then
    extra="$extra:$pkg"
  fi
done
for aar in $T/aar/test/*.aar; do [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes; done
stamp=$T/resources.stamp
if [ ! -f $stamp ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer $stamp 2>/dev/null | head -1)" ]; then
  rm -rf $T/generated-sources/r/*
  aapt package -f -m --auto-add-overlay --no-version-vectors -I $FRAMEWORK -M src/main/AndroidManifest.xml \
    -S src/main/res "${resdirs[@]}" -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
  # The app keeps its own Manifest.java (its permission names) in the tree.
  rm -f $T/generated-sources/r/com/jalrarix/propertyconsultant/Manifest.java
  touch $stamp
fi
