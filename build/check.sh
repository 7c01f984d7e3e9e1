#!/usr/bin/env bash
# Developer check without Maven: compiles every source into a private folder and prints javac's errors.
# Usage: bash build/check.sh OUTDIR [path filter]   (needs one `mvn compile` run first for target/aars and target/cp.txt)
set -uo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
out=${1:?outdir}; filter=${2:-}
mkdir -p "$out/r" "$out/classes"
if [ ! -d "$out/aar-classes" ]; then
  mkdir -p "$out/aar-classes"
  for j in target/aars/*/classes.jar target/aars/*/libs/*.jar; do unzip -qo "$j" -d "$out/aar-classes"; done
fi
res=(-S src/main/res); pkgs=()
for d in target/aars/*/; do
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
    res+=(-S "${d}res"); p=$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ "$p" != androidx.cardview ]; then pkgs+=("$p"); fi
  fi
done
rm -rf "$out/r"; mkdir -p "$out/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" 2>&1 | grep -v "nothing matches overlay"
find src/main/java stubs/java "$out/r" -name '*.java' | grep -vE '/(Wear|MyWear|IcaWear)[^/]*\.java$|/kindwoodapp/(notifications|ramadantimetable|services/wearservice)/' > "$out/files.txt"
javac -nowarn -sourcepath src/main/java:stubs/java:"$out/r" -Xmaxerrs 100000 -encoding UTF-8 --release 17 -proc:none -d "$out/classes" -cp "$(cat target/cp.txt):$out/aar-classes" @"$out/files.txt" 2> "$out/errors.txt"
grep -E '\.java:[0-9]+: error' "$out/errors.txt" | grep -F -- "$filter" | sort -u > "$out/mine.txt"
echo "errors (all): $(grep -cE '\.java:[0-9]+: error' "$out/errors.txt")  matching '$filter': $(wc -l < "$out/mine.txt")  (full list: $out/mine.txt, javac output: $out/errors.txt)"
