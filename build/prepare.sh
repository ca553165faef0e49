#!/usr/bin/env bash
# The build's generate-sources step (pom.xml runs it): copies the sources that build/sources.txt
# lists into target/selected, puts the AARs' classes on the class path, compiles src/main/res with
# Debian's aapt into target/resources.ap_ and writes the R classes, and writes Robolectric's
# test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$1
src=$root/src/main/java
gen=$target/r/java

# Sources: one path a line under src/main/java (a folder or a file); "-path" takes one out again,
# wherever it stands in the list.
rm -rf "$target/selected" "$gen"
mkdir -p "$target/selected" "$gen" "$root/stubs/java"
while read -r line; do
  line=${line%%#*}
  line=${line//[[:space:]]/}
  if [[ -z $line || $line == -* ]]; then continue; fi
  if [ -e "$src/$line" ]; then (cd "$src" && cp -r --parents "$line" "$target/selected/")
  else echo "build/sources.txt: no $line" >&2; fi
done < "$root/build/sources.txt"
while read -r line; do
  line=${line%%#*}
  line=${line//[[:space:]]/}
  if [[ $line == -* ]]; then rm -rf "${target:?}/selected/${line#-}"; fi
done < "$root/build/sources.txt"

# Tests: src/test/java less the paths that build/tests-out.txt names (tests of code not yet in the build).
rm -rf "$target/selected-test"
mkdir -p "$target/selected-test"
[ -d "$root/src/test/java" ] && cp -r "$root/src/test/java/." "$target/selected-test/"
if [ -f "$root/build/tests-out.txt" ]; then
  grep -v "^#" "$root/build/tests-out.txt" | while read -r line; do if [ -n "$line" ]; then rm -rf "${target:?}/selected-test/$line"; fi; done || true
fi

# The AARs (copied by maven-dependency-plugin): each unpacked into target/aar/NAME (res, R.txt,
# manifest); classes.jar and libs/*.jar go to target/aar-classes (target/aar-test-classes for test
# ones), which the end of this script links into a fresh target/classes (target/test-classes).
unpack() {
  local from=$1 into=$2 classes=$3
  [ -d "$from" ] || return 0
  [ -f "$classes/.aars" ] && [ "$classes/.aars" -nt "$root/pom.xml" ] && return 0
  rm -rf "$into"
  mkdir -p "$into" "$classes"
  for aar in "$from"/*.aar; do
    local dir=$into/$(basename "$aar" .aar)
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' 'R.txt' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
  done
  rm -rf "$classes/module-info.class" "$classes/META-INF/MANIFEST.MF" "$classes/META-INF/versions"
  touch "$classes/.aars"
}
unpack "$target/aars" "$target/aar" "$target/aar-classes"
unpack "$target/aars-test" "$target/aar-test" "$target/aar-test-classes"

# Resources: the app's res first, then each AAR's as aapt v1 reads it (build/aar_res.py); the old
# support libraries' res clash with androidx's and stay out (only their classes are used).
res_args=(-S "$root/src/main/res")
for res in "$target"/aar/*/res; do
  [[ -d $res && $res != */aar/com.android.* ]] || continue
  [ -f "$res/../.fixed" ] || { python3 "$root/build/aar_res.py" "$res"; touch "$res/../.fixed"; }
  res_args+=(-S "$res")
done
platform=$target/platform/android-all-14.jar
# Assets: each AAR's and the app's (last, so they win), merged into one folder as Android's build
# merges them (ThreeTenABP reads its time-zone data from there).
rm -rf "$target/assets"
mkdir -p "$target/assets"
for dir in "$target"/aar/*/assets "$root/src/main/assets"; do
  if [ -d "$dir" ]; then cp -r "$dir/." "$target/assets/"; fi
done
assets=(-A "$target/assets")
mkdir -p "$target/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$platform" "${res_args[@]}" "${assets[@]}" \
  -J "$gen" --extra-packages "$(grep -v '^#' "$root/build/r-packages.txt" | paste -sd:)" \
  --output-text-symbols "$target/r" -F "$target/resources.ap_"
python3 "$root/build/aar_r.py" "$target/r/R.txt" "$target/aar" "$gen"
# The R classes are compiled here, once for each resource table, into target/r-classes.
sum=$(cat "$target/r/R.txt" "$root/build/r-packages.txt" | md5sum)
if [ "$sum" != "$(cat "$target/r/.compiled" 2>/dev/null)" ] || [ ! -d "$target/r-classes" ]; then
  find "$gen" -name '*.java' > "$target/r/sources"
  rm -rf "$target/r-classes"
  javac --release 17 -nowarn -encoding UTF-8 -d "$target/r-classes" @"$target/r/sources"
  echo "$sum" > "$target/r/.compiled"
fi

# Fresh class folders, so that no class of a source since taken out of the build stays behind.
rm -rf "$target/classes" "$target/test-classes"
mkdir -p "$target/classes" "$target/test-classes"
cp -al "$target/aar-classes/." "$target/r-classes/." "$target/classes/"
[ -d "$target/aar-test-classes" ] && cp -al "$target/aar-test-classes/." "$target/test-classes/"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=jwa.or.jp.valnoria
PROPS
