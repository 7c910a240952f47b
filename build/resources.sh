#!/bin/bash
# Links the app's resources with those of its AAR libraries: Debian's aapt generates R for the app and for each
# library package, and packs the resources and assets; each library's classes go onto the class path.
# Usage: resources.sh <project dir> <build dir> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; framework=$3
rdir="$target/generated-sources/r"; libs="$target/aar/libs"
mkdir -p "$rdir" "$target/classes"
args=(); packages=()
for aar in "$libs"/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  if [ -f "$dir/classes.jar" ]; then
    (cd "$target/classes" && jar xf "$dir/classes.jar" && rm -rf META-INF)
  fi
  if [ -d "$dir/res" ]; then
    args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$rdir" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${args[@]}" -A "$base/src/main/assets" -I "$framework" -F "$target/resources.ap_" --extra-packages "$extra"
