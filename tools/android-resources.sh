#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their classes
# on the class path (target/classes), and links the app's and the AARs' resources with Debian's aapt 1
# into target/resources.ap_ (read by Robolectric) and the libraries' R classes (the app keeps its own R.java).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aar gen=target/generated-sources/r
rm -rf "$out" "$gen" && mkdir -p "$out" "$gen" target/classes
res=() pkgs=()
for aar in target/aars/*.aar; do
  dir=$out/$(basename "$aar" .aar)
  mkdir -p "$dir" && (cd "$dir" && jar xf "../../../$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd target/classes && jar xf "../../$jar")
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 knows neither <id name=".."/> nor a format on a redeclared android: attr.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"([^/]*)/>#<item type="id" name="\1"\2/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -f "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
rm -f target/classes/META-INF/MANIFEST.MF
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$extra" -J "$gen" -F target/resources.ap_
rm -f "$gen/com/pelritec/history/R.java"
