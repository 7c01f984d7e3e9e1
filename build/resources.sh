#!/usr/bin/env bash
# Runs Debian's aapt over the app's res/ and every AAR's res/ (target/aar-files, copied by Maven):
# writes R.java for the app and each library package, and the resources apk Robolectric loads.
# It also puts each AAR's classes.jar (and libs/*.jar) into target/classes for the compiler.
# Usage: bash build/resources.sh [manifest] [apk name] [target folder] [res folders...]  (paths from the repo root;
# defaults: the phone app's src/main/AndroidManifest.xml, app.apk, target, src/main/res)
set -euo pipefail
cd "$(dirname "$0")/.."
manifest=${1:-src/main/AndroidManifest.xml}
apk=${2:-app.apk}
t=${3:-target}
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/aars"
res=()
for r in "${@:4}"; do res+=(-S "$r"); done
[ ${#res[@]} -gt 0 ] || res=(-S src/main/res)
pkgs=()
for f in "$t"/aar-files/*.aar; do
  d="$t/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
for d in "$t"/aars/*/; do
  if [ ! -f "$d.unpacked" ]; then
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes"; fi
    done
    # aapt cannot read <id name="x"/>
    if [ -d "${d}res" ]; then grep -rl '<id name=' "${d}res" | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' || true; fi
    touch "$d.unpacked"
  fi
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
    res+=(-S "${d}res")
    p=$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ "$p" != androidx.cardview ]; then pkgs+=("$p"); fi
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/$apk"
