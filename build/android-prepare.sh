#!/usr/bin/env bash
# Turns the AARs that Maven copied into class files on the class path and runs aapt over the app's res/ and every
# AAR's res/, giving R.java for the app, its extra packages and each AAR package, and the resource apk Robolectric loads.
# Arguments: <build dir> <AndroidManifest.xml> <app res dir> <extra R packages, colon-separated>
set -euo pipefail
target=$1 manifest=$2 appres=$3 extra=$4
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # <aar dir> <classes dir> [classes-only]
  local dir=$1 classes=$2
  mkdir -p "$target/aar" "$classes"
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    local out="$target/aar/$(basename "$aar" .aar)"
    rm -rf "$out" && unzip -qo "$aar" -d "$out"
    if [ -n "${3:-}" ]; then rm -rf "$out/res" "$out/R.txt"; fi
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF'
    done
    if [ -d "$out/res" ]; then # forms aapt 1 does not read
      find "$out/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
        -e 's/<attr format="[^"]*" name="android:([^"]*)"/<attr name="android:\1"/g' \
        -e 's/<attr name="android:([^"]*)" format="[^"]*"/<attr name="android:\1"/g' {} +
      find "$out/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  done
}
rm -rf "$target/aar"
unpack "$target/aar-files" "$target/classes"
unpack "$target/aar-classes-files" "$target/classes" classes-only
unpack "$target/aar-test-files" "$target/test-classes"

args=(-S "$appres")
packages=$extra
for dir in $(ls -d "$target"/aar/*/ | sort); do
  [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] || continue
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -I "$framework" "${args[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"
